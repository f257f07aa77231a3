/*
 * Bundles an optional delta, animation type and duration with success, fail and complete callbacks
 * taking Any; every field defaults to null, so any subset can be passed.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSObject

open class BackOptions (
    open var delta: Number? = null,
    open var animationType: String? = null,
    open var animationDuration: Number? = null,
    open var success: ((param: Any) -> Unit)? = null,
    open var fail: ((param: Any) -> Unit)? = null,
    open var complete: ((param: Any) -> Unit)? = null,
): UTSObject()
