/*
 * Drives a chart inside a web view. Each command becomes a JavaScript call string with JSON
 * arguments, run through ctx.evalJS, and replies arrive as message events handed to onWebviewMsg.
 * Replies find their callback by type name, in onEventMap for lasting handlers set by on, or in
 * onceEventMap for one-shot requests such as getOption.
 */
package uni.UNID3380F0

import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import io.dcloud.uts._uO
import io.dcloud.uts.resolveUTSValueIterator
import uts.sdk.modules.DCloudUniWebView.UniWebViewMessageEvent
import uts.sdk.modules.DCloudUniWebView.UniWebViewMessageEventDetail
import uts.sdk.modules.DCloudUniWebView.WebviewContext

open class WebviewEchart (ctx: WebviewContext) {
    private val ctx = ctx
    /**
     * Keyed by event name; a second call to on with the same name replaces the earlier handler.
     */
    private val onEventMap = Map<String, (data: UTSJSONObject) -> Unit>();
    // Handlers here are removed after their first call
    private val onceEventMap = Map<String, (data: UTSJSONObject) -> Unit>();
    open fun init(theme: String?, opts: UTSJSONObject = _uO()) {
        this.ctx.evalJS("init(" + JSON.stringify(_uO("theme" to theme, "opts" to opts)) + ")")
    }
    open fun onWebviewMsg(e: UniWebViewMessageEvent) {
        console.log("onWebviewMsg", (e.detail as UniWebViewMessageEventDetail).data)
        // The message data is iterated as a list. Each item needs a String type and an object
        // data, or the casts throw and the later items are skipped.
        for (item in resolveUTSValueIterator((e.detail as UniWebViewMessageEventDetail).data)) {
            val it = item as UTSJSONObject;
            val type = it.get("type") as String;
            val data = it.get("data") as UTSJSONObject;
            val func = this.onEventMap.get(type);
            if (func != null) {
                func(data);
            }
            // For a type present in both maps the lasting handler runs first. The one-shot entry
            // is deleted only after its callback returns, so a throwing callback leaves it in
            // place.
            val onceFunc = this.onceEventMap.get(type);
            if (onceFunc != null) {
                onceFunc(data);
                this.onceEventMap.delete(type);
            }
        }
    }
    open fun setOption(option: UTSJSONObject, notMerge: Boolean = false, lazyUpdate: Boolean = false) {
        // Booleans are joined into the script as text, so setOption(opt, true) runs
        // setOption({...}, true, false).
        this.ctx.evalJS("setOption(" + JSON.stringify(option) + ", " + notMerge + ", " + lazyUpdate + ")")
    }
    open fun getOption(success: (option: UTSJSONObject) -> Unit): Unit {
        // Only one pending callback per request type is kept: calling getOption again before the
        // reply arrives replaces the first callback, so that one never runs.
        this.onceEventMap.set("getOption", success);
        this.ctx.evalJS("getOption()")
    }
    open fun getWidth(success: (option: UTSJSONObject) -> Unit): Unit {
        this.onceEventMap.set("getWidth", success);
        this.ctx.evalJS("getWidth()")
    }
    open fun getHeight(success: (option: UTSJSONObject) -> Unit): Unit {
        this.onceEventMap.set("getHeight", success);
        this.ctx.evalJS("getHeight()")
    }
    open fun resize(option: UTSJSONObject = _uO()) {
        this.ctx.evalJS("resize(" + JSON.stringify(option) + ")")
    }
    open fun on(name: String, handler: (data: UTSJSONObject) -> Unit): Unit {
        this.onEventMap.set(name, handler);
        this.ctx.evalJS("on(" + JSON.stringify(_uO("name" to name)) + ")")
    }
    open fun on(name: String, query: Any, handler: (data: UTSJSONObject) -> Unit): Unit {
        this.onEventMap.set(name, handler);
        this.ctx.evalJS("on(" + JSON.stringify(_uO("name" to name, "query" to query)) + ")")
    }
    open fun off(name: String) {
        this.ctx.evalJS("off(" + JSON.stringify(_uO("name" to name)) + ")")
    }
    open fun dispatchAction(option: UTSJSONObject) {
        this.ctx.evalJS("dispatchAction(" + JSON.stringify(option) + ")")
    }
    open fun showLoading(option: UTSJSONObject) {
        this.ctx.evalJS("showLoading(" + JSON.stringify(option) + ")")
    }

    open fun hideLoading() {
        this.ctx.evalJS("hideLoading()")
    }
    open fun appendData(option: UTSJSONObject) {
        this.ctx.evalJS("appendData(" + JSON.stringify(option) + ")")
    }
    open fun canvasToTempFilePath(option: UTSJSONObject) {
        // Only success is read from option, and the cast throws when it is missing.
        val success = option.get("success") as (res: UTSJSONObject) -> Unit;
        this.onceEventMap.set("canvasToTempFilePath", success);
        this.ctx.evalJS("canvasToTempFilePath()")
    }
    open fun clear() {
        this.ctx.evalJS("clear()")
    }
    open fun dispose() {
        this.ctx.evalJS("dispose()")
    }
}
