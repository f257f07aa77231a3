// Stand-in for the uni-app x runtime (not the real one): the canvas context of a canvas element
// and the options of createCanvasContextAsync.
@file:Suppress("PackageDirectoryMismatch")
package uts.sdk.modules.DCloudUniCanvas

import io.dcloud.uniapp.runtime.CanvasRenderingContext2D
import io.dcloud.uniapp.runtime.UniCanvasElement
import io.dcloud.uts.HostLoop

/** The context of one canvas element: its drawing contexts, and animation frames on the app's clock. */
open class CanvasContext(val canvas: UniCanvasElement) {
    /** The element's 2D context for "2d"; null for any other type. */
    fun getContext(type: String): CanvasRenderingContext2D? = if (type == "2d") canvas.context2d else null

    /** Calls callback with the clock's time at the next frame (every 16 ms of the app's clock); returns its id. */
    fun requestAnimationFrame(callback: (Number) -> Unit): Number = HostLoop.setTimer(16) { callback(HostLoop.now) }
}

open class CreateCanvasContextAsyncOptions(var id: String, var component: Any? = null, var success: ((CanvasContext) -> Unit)? = null, var fail: Function<*>? = null, var complete: Function<*>? = null)
