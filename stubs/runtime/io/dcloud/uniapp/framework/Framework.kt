// Stand-in for the uni-app x runtime (not the real one): pages, their lifecycle, the page
// stack, navigation, dialog pages and the tab bar. The app's entry registers its routes in
// __uniRoutes and its tab bar in __uniConfig; the host starts the app through its entry.
package io.dcloud.uniapp.framework

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.GenericComponentInstance
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.addLifecycleHook
import io.dcloud.uniapp.vue.mountComponent
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.compareTo

open class Page(__ins: ComponentInternalInstance, __renderer: String? = null) : VueComponent(__ins)

open class BaseApp(__ins: ComponentInternalInstance) : VueComponent(__ins)

/** A page's query: every value is a string. */
class OnLoadOptions : UTSJSONObject() {
    override fun get(key: String): String? = super.get(key)?.toString()
}
class OnPageScrollOptions(val scrollTop: Number)
/**
 * In this stub the screen size defaults to the window size. On a device the screen size also
 * covers the bars that the window leaves out, so the two usually differ unless the caller passes
 * the screen size.
 */
class OnResizeSize(val windowWidth: Number, val windowHeight: Number, val screenWidth: Number = windowWidth, val screenHeight: Number = windowHeight)
class OnResizeOptions(val size: OnResizeSize, val deviceOrientation: String = if (size.windowWidth > size.windowHeight) "landscape" else "portrait")
class OnBackPressOptions(val from: String = "backbutton")

private fun hook(name: String, fn: Function<*>, target: GenericComponentInstance?) = addLifecycleHook(name, fn, target)
fun onLoad(fn: (OnLoadOptions) -> Unit, target: GenericComponentInstance? = null) = hook("onLoad", fn, target)
fun onShow(fn: () -> Unit, target: GenericComponentInstance? = null) = hook("onShow", fn, target)
fun onHide(fn: () -> Unit, target: GenericComponentInstance? = null) = hook("onHide", fn, target)
fun onPageShow(fn: () -> Unit, target: GenericComponentInstance? = null) = hook("onPageShow", fn, target)
fun onPageHide(fn: () -> Unit, target: GenericComponentInstance? = null) = hook("onPageHide", fn, target)
fun onReady(fn: () -> Unit, target: GenericComponentInstance? = null) = hook("onReady", fn, target)
fun onUnload(fn: () -> Unit, target: GenericComponentInstance? = null) = hook("onUnload", fn, target)
fun onPageScroll(fn: (OnPageScrollOptions) -> Unit, target: GenericComponentInstance? = null) = hook("onPageScroll", fn, target)
fun onResize(fn: (OnResizeOptions) -> Unit, target: GenericComponentInstance? = null) = hook("onResize", fn, target)
fun onBackPress(fn: (OnBackPressOptions) -> Boolean?, target: GenericComponentInstance? = null) = hook("onBackPress", fn, target)
fun onPullDownRefresh(fn: () -> Unit, target: GenericComponentInstance? = null) = hook("onPullDownRefresh", fn, target)
fun onLaunch(fn: (UTSJSONObject) -> Unit, target: GenericComponentInstance? = null) = hook("onLaunch", fn, target)

/** One route of the app: the page's path without the leading "/", and its component (null while the page is not built). */
class UniPageRoute(val path: String, val component: CreateVueComponent?, val style: UTSJSONObject = UTSJSONObject())
class UniTabBarItem(val pagePath: String, var text: String)
class UniAppConfig(var entryPagePath: String = "", val tabBar: UTSArray<UniTabBarItem> = UTSArray())

val __uniRoutes = UTSArray<UniPageRoute>()
val __uniConfig = UniAppConfig()

/** A page on the stack (or a dialog page over one). */
class UniPage(val route: String, val options: OnLoadOptions, val ins: ComponentInternalInstance, val isDialog: Boolean) {
    val vm: VueComponent get() = ins.proxy
    val `$vm`: VueComponent get() = ins.proxy
    private val dialogs = UTSArray<UniPage>()
    var title: String = ""
    fun getDialogPages(): UTSArray<UniPage> = dialogs
    val style: UTSJSONObject get() = Pages.routeOf(route)?.style ?: UTSJSONObject()
}

/** The page stack; a page being created counts as the top one from its onLoad on. */
fun getCurrentPages(): UTSArray<UniPage> = UTSArray(Pages.stack + listOfNotNull(Pages.creating))

/** The page stack and the navigation rules. Work is done on the loop, after the caller returns. */
object Pages {
    val stack = ArrayList<UniPage>()
    internal var creating: UniPage? = null
    private val tabPages = HashMap<String, UniPage>()
    var tabBarVisible = true
    var app: ComponentInternalInstance? = null
    /** Prints what the host shows: toasts, errors, page changes. */
    var log: (String) -> Unit = { println(it) }
    var exited = false

    fun routeOf(path: String): UniPageRoute? = __uniRoutes.find { it.path == path.trimStart('/') }
    fun isTab(path: String) = __uniConfig.tabBar.any { it.pagePath == path.trimStart('/') }
    val top: UniPage? get() = stack.lastOrNull()

    fun parse(url: String): Pair<String, OnLoadOptions> {
        val q = url.indexOf('?')
        val path = (if (q < 0) url else url.substring(0, q)).trimStart('/')
        val opts = OnLoadOptions()
        if (q >= 0) for (kv in url.substring(q + 1).split('&')) {
            if (kv.isEmpty()) continue
            val i = kv.indexOf('=')
            // The query reaches onLoad as written: callers encode and decode values themselves.
            if (i < 0) opts[kv] = "" else opts[kv.substring(0, i)] = kv.substring(i + 1)
        }
        return path to opts
    }

    /** Prints a failed navigation once and returns its message. */
    private fun fail(msg: String): String { log("[error] $msg"); return msg }

    /** Why [path] can't be opened: no such route, or its page is not built yet. */
    private fun missing(path: String): String? {
        val route = routeOf(path) ?: return fail("no such page: /$path")
        return if (route.component == null) fail("page not built yet: /$path") else null
    }

    private fun create(path: String, opts: OnLoadOptions, dialog: Boolean): UniPage? {
        val comp = routeOf(path)?.component ?: return null
        var page: UniPage? = null
        try {
            mountComponent(VNode(comp, null, emptyList(), null, null, null), null) { ins ->
                page = UniPage(path, opts, ins, dialog)
                if (!dialog) creating = page
                ins.callHook("onLoad", opts)
                ins.callHook("onShow"); ins.callHook("onPageShow")
            }
        } finally { creating = null }
        val p = page!!
        p.ins.callHook("onReady")
        log("[page] /$path")
        return p
    }

    private fun hide(p: UniPage?) { p?.ins?.let { it.callHookDeep("onHide"); it.callHookDeep("onPageHide") } }
    private fun show(p: UniPage?) { p?.ins?.let { it.callHookDeep("onShow"); it.callHookDeep("onPageShow") }; p?.let { log("[page] /${it.route}") } }
    private fun unload(p: UniPage) {
        for (d in p.getDialogPages().toList()) unload(d)
        p.ins.callHookDeep("onUnload"); p.ins.unmount()
        if (tabPages[p.route] === p) tabPages.remove(p.route)
    }

    fun navigateTo(url: String): String? {
        val (path, opts) = parse(url)
        if (isTab(path)) return fail("navigateTo:fail can not navigateTo a tabbar page")
        missing(path)?.let { return it }
        hide(top)
        stack.add(create(path, opts, false)!!)
        return null
    }

    fun redirectTo(url: String): String? {
        val (path, opts) = parse(url)
        if (isTab(path)) return fail("redirectTo:fail can not redirectTo a tabbar page")
        missing(path)?.let { return it }
        stack.removeLastOrNull()?.let { unload(it) }
        create(path, opts, false)?.let { stack.add(it) }
        return null
    }

    fun reLaunch(url: String): String? {
        val (path, opts) = parse(url)
        missing(path)?.let { return it }
        while (stack.isNotEmpty()) unload(stack.removeAt(stack.size - 1))
        for (t in tabPages.values.toList()) unload(t)
        tabPages.clear()
        val p = create(path, opts, false)!!
        if (isTab(path)) tabPages[path] = p
        stack.add(p)
        return null
    }

    fun switchTab(url: String): String? {
        val (path, _) = parse(url)
        if (!isTab(path)) return fail("switchTab:fail can not switch to no-tabBar page")
        missing(path)?.let { return it }
        val prev = top
        if (prev?.route == path) return null
        // Pages above the tab pages are closed; tab pages stay alive and are hidden.
        while (stack.isNotEmpty()) { val p = stack.removeAt(stack.size - 1); if (tabPages[p.route] === p) hide(p) else unload(p) }
        val existing = tabPages[path]
        if (existing != null) { stack.add(existing); show(existing) }
        else { val p = create(path, OnLoadOptions(), false)!!; tabPages[path] = p; stack.add(p) }
        return null
    }

    // In uni-app, uni.navigateBack also raises the top page's onBackPress with from
    // "navigateBack". This stub unloads the pages without calling onBackPress. Only back(), the
    // device key, asks onBackPress, and it always passes "backbutton".
    fun navigateBack(delta: Int = 1): String? {
        if (stack.size <= 1) return fail("navigateBack:fail cannot navigate back at first page.")
        repeat(minOf(delta, stack.size - 1)) { unload(stack.removeAt(stack.size - 1)) }
        show(top)
        return null
    }

    fun openDialog(url: String): String? {
        val (path, opts) = parse(url)
        val host = top ?: return fail("openDialogPage:fail no page")
        missing(path)?.let { return it }
        val d = create(path, opts, true)!!
        host.getDialogPages().add(d)
        return null
    }

    fun closeDialog(d: UniPage?) {
        val host = top ?: return
        val target = d ?: host.getDialogPages().lastOrNull() ?: return
        if (host.getDialogPages().remove(target)) { unload(target); log("[page] /${host.route}") }
    }

    /** The device's back key. */
    fun back() {
        val t = top ?: return
        val dialog = t.getDialogPages().lastOrNull()
        if (dialog != null) {
            if (dialog.ins.callHook("onBackPress", OnBackPressOptions()).contains(true)) return
            closeDialog(dialog); return
        }
        if (t.ins.callHook("onBackPress", OnBackPressOptions()).contains(true)) return
        if (stack.size > 1) navigateBack(1) else exit()
    }

    fun exit() { if (!exited) { exited = true; log("[exit]") } }

    fun reset() {
        for (p in stack.toList()) runCatching { unload(p) }
        for (p in tabPages.values.toList()) runCatching { unload(p) }
        stack.clear(); tabPages.clear(); tabBarVisible = true; exited = false; app = null
    }
}
