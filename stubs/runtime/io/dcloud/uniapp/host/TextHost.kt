// Stand-in for the device (not part of the uni-app x runtime): the text host. It starts the app
// through its own entry, prints the current page as an indented tree, and takes the user's
// commands, one a line. Each command is followed by a second of the loop's clock.
package io.dcloud.uniapp.host

import io.dcloud.uniapp.extapi.HostDevice
import io.dcloud.uniapp.extapi.Prompts
import io.dcloud.uniapp.extapi.StorageFile
import io.dcloud.uniapp.framework.Pages
import io.dcloud.uniapp.framework.UniPage
import io.dcloud.uniapp.framework.__uniConfig
import io.dcloud.uniapp.runtime.UniInputConfirmEvent
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.runtime.UniInputEventDetail
import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uniapp.runtime.UniRefresherEvent
import io.dcloud.uniapp.runtime.UniScrollToLowerEvent
import io.dcloud.uniapp.vue.Comment
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.Text
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue.callFn
import io.dcloud.uniapp.vue.mountComponent
import io.dcloud.uts.UTSArray
import io.dcloud.uts.HostLoop
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.numberToString
import java.io.File

class TextHost(private val out: (String) -> Unit = { println(it) }) {
    /** Everything the host printed besides the trees: toasts, pages, errors. */
    val log = ArrayList<String>()
    private val numbered = ArrayList<VNode>()
    val exited: Boolean get() = Pages.exited

    fun start(dataDir: File, device: String = "phone", theme: String = "light") {
        Pages.reset()
        HostLoop.reset()
        io.dcloud.uniapp.vue.Renderer.reset()
        io.dcloud.uniapp.extapi.clearEvents()
        HostDevice.networkListeners.clear()
        HostDevice.dataDir = dataDir
        HostDevice.setProfile(device, theme)
        StorageFile.reset()
        Pages.log = { line -> log.add(line); out(line) }
        HostLoop.onError = { e -> val c = if (e is java.lang.reflect.InvocationTargetException) e.targetException else e; Pages.log("[error] " + c.toString()); if (System.getProperty("host.trace") != null) e.printStackTrace() }
        val entry = Class.forName("uni.UNID3380F0.IndexKt")
        val appClass = entry.getMethod("createApp").invoke(null) as CreateVueComponent
        val app = mountComponent(VNode(appClass, null, emptyList(), null, null, null), null)
        Pages.app = app
        app.callHook("onLaunch", UTSJSONObject())
        app.callHook("onShow", UTSJSONObject())
        Pages.reLaunch("/" + __uniConfig.entryPagePath)
        HostLoop.runFor(1000)
    }

    /** Runs one command and returns the page as printed after it. */
    fun command(line: String): String {
        val parts = line.trim().split(Regex("\\s+"), limit = 3)
        val arg = parts.getOrNull(1)
        when (parts[0]) {
            "show", "" -> {}
            "tap" -> target(line.trim().removePrefix("tap").trim())?.let { n ->
                val h = handler(n, "onClick", "onTap")
                if (h != null) callFn(h, UniPointerEvent()) else touch(n, listOf(200 to 400))
            }
            "swipe" -> node(arg)?.let { n -> touch(n, when (parts.getOrNull(2)) {
                "right" -> listOf(60 to 400, 180 to 400, 300 to 400)
                "up" -> listOf(200 to 600, 200 to 480, 200 to 360)
                "down" -> listOf(200 to 360, 200 to 480, 200 to 600)
                else -> listOf(300 to 400, 180 to 400, 60 to 400)
            }) }
            "input" -> node(arg)?.let { n ->
                val text = parts.getOrNull(2) ?: ""
                handler(n, "onInput")?.let { callFn(it, UniInputEvent(UniInputEventDetail(text))) }
                handler(n, "onUpdate:modelValue", "onUpdate:value")?.let { callFn(it, text) }
            }
            "confirm" -> node(arg)?.let { n -> handler(n, "onConfirm")?.let { callFn(it, UniInputConfirmEvent(UniInputEventDetail(""))) } }
            "scroll" -> node(arg)?.let { n ->
                if (parts.getOrNull(2) == "top") handler(n, "onScrolltoupper")?.let { callFn(it, UniScrollToLowerEvent()) }
                else handler(n, "onScrolltolower")?.let { callFn(it, UniScrollToLowerEvent()) }
            }
            "pull" -> if (arg == null) Pages.top?.ins?.callHook("onPullDownRefresh") else node(arg)?.let { n -> handler(n, "onRefresherrefresh")?.let { callFn(it, UniRefresherEvent()) } }
            "back" -> Pages.back()
            "open" -> if (arg != null) { if (Pages.isTab(arg)) Pages.switchTab(arg) else Pages.navigateTo(arg) }
            "wait" -> HostLoop.runFor(arg?.toLongOrNull() ?: 0)
            "modal" -> Prompts.answerModal(arg == "ok")
            "sheet" -> Prompts.answerSheet(arg?.toIntOrNull() ?: -1)
            else -> Pages.log("[error] unknown command: $line")
        }
        if (parts[0] != "wait" && parts[0] != "show") HostLoop.runFor(1000)
        return show()
    }

    /** A finger put down at the first point (x, y), moved through the others and lifted (one point: a tap). */
    private fun touch(n: VNode, points: List<Pair<Int, Int>>) {
        fun ev(type: String, p: Pair<Int, Int>) = io.dcloud.uniapp.runtime.UniTouchEvent(type, UTSArray<io.dcloud.uniapp.runtime.UniTouch>().apply { add(io.dcloud.uniapp.runtime.UniTouch(0, p.first, p.second)) },
            UTSArray<io.dcloud.uniapp.runtime.UniTouch>().apply { add(io.dcloud.uniapp.runtime.UniTouch(0, p.first, p.second)) })
        handler(n, "onTouchstart")?.let { callFn(it, ev("touchstart", points.first())) }
        for (p in points.drop(1)) handler(n, "onTouchmove")?.let { callFn(it, ev("touchmove", p)) }
        handler(n, "onTouchend")?.let { callFn(it, ev("touchend", points.last())) }
    }

    private fun node(arg: String?): VNode? = arg?.toIntOrNull()?.let { numbered.getOrNull(it - 1) }.also { if (it == null) Pages.log("[error] no node $arg") }

    private fun target(arg: String): VNode? {
        if (!arg.startsWith("\"")) return node(arg)
        val want = arg.trim('"')
        val found = numbered.filter { textOf(it).contains(want) }.minByOrNull { textOf(it).length }
        if (found == null) Pages.log("[error] nothing to tap shows \"$want\"")
        return found
    }

    private fun handler(n: VNode, vararg names: String): Any? = names.firstNotNullOfOrNull { n.props?.get(it) }

    /** All text under a node, components included. */
    fun textOf(v: VNode): String = when {
        v.type == Text -> v.text ?: ""
        v.type is CreateVueComponent -> v.component?.subTree?.let { textOf(it) } ?: ""
        else -> v.children.joinToString("") { textOf(it) }
    }

    private fun hasHandler(v: VNode) = v.props?.any { (k, x) -> k.startsWith("on") && k.length > 2 && x != null } == true

    /** The page (and any dialog pages over it) as an indented tree, with the tab bar. */
    fun show(): String {
        numbered.clear()
        val sb = StringBuilder()
        val page = Pages.top
        if (page == null) return "(no page)".also(out)
        sb.append("== /").append(page.route).append(if (page.title.isNotEmpty()) "  (${page.title})" else "").append('\n')
        page.ins.subTree?.let { print(it, 1, sb) }
        for (d in page.getDialogPages()) { sb.append("== dialog /").append(d.route).append('\n'); d.ins.subTree?.let { print(it, 1, sb) } }
        if (Pages.tabBarVisible && Pages.isTab(page.route)) {
            sb.append("-- tabbar: ").append(__uniConfig.tabBar.joinToString(" | ") { t -> (if (t.pagePath == page.route) "*" else "") + t.text }).append('\n')
        }
        val text = sb.toString()
        out(text)
        return text
    }

    private val shownProps = listOf("src", "value", "placeholder", "icon", "current", "checked", "disabled", "loading")

    private fun print(v: VNode, depth: Int, sb: StringBuilder) {
        when {
            v.type == Comment || v.props?.get("__hidden") == true -> return
            v.type == Text -> { if (!v.text.isNullOrBlank()) sb.append("  ".repeat(depth)).append('"').append(v.text!!.trim()).append("\"\n"); return }
            v.type == Fragment -> { v.children.forEach { print(it, depth, sb) }; return }
            v.type is CreateVueComponent -> { v.component?.subTree?.let { print(it, depth, sb) }; return }
        }
        val own = v.children.filter { it.type == Text }.joinToString("") { it.text ?: "" }.trim()
        val rest = v.children.filter { it.type != Text }
        val props = v.props?.filterKeys { it in shownProps }?.filterValues { it != null && it != "" && it != false }?.entries
            ?.joinToString(" ") { (k, x) -> k + "=" + (if (x is Number) numberToString(x) else x.toString().let { t -> if (t.startsWith("data:") && t.length > 40) t.substringBefore(',') + ",…" else t }) } ?: ""
        val num = if (hasHandler(v)) { numbered.add(v); "[${numbered.size}]" } else ""
        if (own.isEmpty() && props.isEmpty() && num.isEmpty()) { rest.forEach { print(it, depth, sb) }; return }
        sb.append("  ".repeat(depth)).append(v.tag)
        if (own.isNotEmpty()) sb.append(" \"").append(own).append('"')
        if (props.isNotEmpty()) sb.append(' ').append(props)
        if (num.isNotEmpty()) sb.append(' ').append(num)
        sb.append('\n')
        rest.forEach { print(it, depth + 1, sb) }
    }
}

/** Starts the app and reads commands from standard input until quit, exit or the input ends. */
fun main(args: Array<String>) {
    val host = TextHost()
    host.start(File(System.getProperty("app.data") ?: "data"), System.getProperty("app.device") ?: "phone", System.getProperty("app.theme") ?: "light")
    host.show()
    val reader = System.`in`.bufferedReader()
    while (!host.exited) {
        val line = reader.readLine() ?: break
        if (line.trim() == "quit") break
        host.command(line)
    }
}
