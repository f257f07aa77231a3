// Stand-in for the uni-app x runtime (not the real one): a web-view's context and its message
// event. The context runs a script in the page the web-view shows: here the page is whoever
// shows it (a component standing in for a page's scripts) and receives the script's text.
@file:Suppress("PackageDirectoryMismatch")
package uts.sdk.modules.DCloudUniWebView

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

open class WebviewContext(private val page: (script: String) -> Unit) {
    open fun evalJS(js: String) = page(js)
}

/** What the page posted: its messages, in order. */
open class UniWebViewMessageEventDetail(var data: UTSArray<UTSJSONObject>)

open class UniWebViewMessageEvent(var detail: UniWebViewMessageEventDetail)
