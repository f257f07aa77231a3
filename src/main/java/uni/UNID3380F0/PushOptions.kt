/*
 * Holds the options for a push call. Only path has no default and must be given; success, fail and
 * complete take their result or error typed as Any.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class PushOptions(
    @JsonNotNull
    open var path: String,
    open var mode: String? = null,
    open var events: Any? = null,
    open var query: UTSJSONObject? = null,
    open var isAuth: Boolean? = null,
    open var params: UTSJSONObject? = null,
    open var animationType: String? = null,
    open var animationDuration: Number? = null,
    open var success: ((`res`: Any) -> Unit)? = null,
    open var fail: ((`err`: Any) -> Unit)? = null,
    open var complete: ((`res`: Any) -> Unit)? = null
) : UTSObject()
