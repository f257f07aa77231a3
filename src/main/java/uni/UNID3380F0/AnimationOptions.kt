/*
 * Bundles optional animation settings: duration, loop count, alternate and sequential flags, a
 * timing function name or bezier points, and start, per-frame and completion callbacks.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class AnimationOptions(
    open var duration: Number? = null,
    open var loop: Number? = null,
    open var alternate: Boolean? = null,
    open var sequential: Boolean? = null,
    open var timingFunction: String? = null,
    open var bezier: UTSArray<Number>? = null,
    open var complete: (() -> Unit)? = null,
    open var start: (() -> Unit)? = null,
    open var frame: ((Number) -> Unit)? = null
) : UTSObject()
