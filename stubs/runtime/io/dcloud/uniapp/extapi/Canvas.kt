// Stand-in for the uni-app x runtime (not the real one): createCanvasContextAsync. It finds the
// canvas element with the given id among what the component has rendered.
package io.dcloud.uniapp.extapi

import io.dcloud.uniapp.runtime.UniCanvasElement
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.callFn
import io.dcloud.uts.HostLoop
import uts.sdk.modules.DCloudUniCanvas.CanvasContext
import uts.sdk.modules.DCloudUniCanvas.CreateCanvasContextAsyncOptions

/** Answers, on the loop, with the context of the canvas whose id is options.id in options.component; fails when there is none. */
fun createCanvasContextAsync(options: CreateCanvasContextAsyncOptions) {
    HostLoop.post {
        val scope = (options.component as? VueComponent)?.`$` ?: options.component as? ComponentInternalInstance
        val el = scope?.subTree?.let { findCanvas(it, options.id) }
        if (el != null) {
            options.success?.invoke(CanvasContext(el))
            callFn(options.complete, AsyncApiResult("createCanvasContextAsync:ok"))
        } else {
            callFn(options.fail, io.dcloud.uniapp.UniError("createCanvasContextAsync", 4, "canvas not found: " + options.id))
            callFn(options.complete, AsyncApiResult("canvas not found: " + options.id))
        }
    }
}

private fun findCanvas(v: VNode, id: String): UniCanvasElement? {
    if (v.props?.get("id") == id && v.el is UniCanvasElement) return v.el as UniCanvasElement
    for (c in v.children) findCanvas(c, id)?.let { return it }
    return v.component?.subTree?.let { findCanvas(it, id) }
}
