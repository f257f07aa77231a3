package uni.UNID3380F0

import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.reLaunch
import io.dcloud.uniapp.extapi.redirectTo
import io.dcloud.uniapp.extapi.switchTab
import io.dcloud.uniapp.framework.extapi.NavigateBackOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.ReLaunchOptions
import io.dcloud.uniapp.framework.extapi.RedirectToOptions
import io.dcloud.uniapp.framework.extapi.SwitchTabOptions
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uts.Date
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals

/**
 * Navigation on top of the page stack. Paths are routes with a leading "/"; query values are
 * appended to the url as given, and params travel through storage under "router-params".
 */
open class Router {
    // the page to return to after login, and when login was last opened (to debounce it)
    private var beforeLogin: String? = null
    private var lastLogin: Number = 0

    open fun to(path: String) {
        this.push(PushOptions(path))
    }

    open fun push(options: PushOptions) {
        var url = options.path
        val query = options.query
        if (query != null) {
            val parts = query.keys.map { key -> key + "=" + (query[key] ?: "").toString() }
            if (parts.isNotEmpty()) {
                url += (if (url.contains("?")) "&" else "?") + parts.joinToString("&")
            }
        }
        if (options.params != null) {
            storage.set("router-params", options.params!!, 0)
        }
        val success = fun(res: Any) { options.success?.invoke(res) }
        val fail = fun(err: Any) { options.fail?.invoke(err) }
        val complete = fun(res: Any) { options.complete?.invoke(res) }
        // A tab page can only be reached by switchTab, whatever mode was asked for.
        val mode = if (isTabPage(options.path)) "switchTab" else (options.mode ?: "navigateTo")
        when (mode) {
            "redirectTo" -> redirectTo(RedirectToOptions(url = url, success = success, fail = fail, complete = complete))
            "reLaunch" -> reLaunch(ReLaunchOptions(url = url, success = success, fail = fail, complete = complete))
            "switchTab" -> switchTab(SwitchTabOptions(url = url, success = success, fail = fail, complete = complete))
            else -> navigateTo(NavigateToOptions(url = url, animationType = options.animationType, animationDuration = options.animationDuration, success = success, fail = fail, complete = complete))
        }
    }

    open fun isTabPage(path: String): Boolean {
        val route = path.split("?")[0].trimStart('/')
        return ctx.tabBar.list.any { item -> item["pagePath"] == route }
    }

    open fun params(): UTSJSONObject {
        return (storage.get("router-params") as UTSJSONObject?) ?: _uO()
    }

    open fun query(): UTSJSONObject {
        val pages = getCurrentPages()
        return if (pages.isEmpty()) _uO() else pages[pages.size - 1].options
    }

    open fun path(): String {
        val pages = getCurrentPages()
        return if (pages.isEmpty()) "" else "/" + pages[pages.size - 1].route
    }

    open fun back(options: BackOptions? = null) {
        // With only one page there is nothing to go back to, so home opens instead.
        if (getCurrentPages().size <= 1) {
            this.home()
            return
        }
        navigateBack(NavigateBackOptions(delta = options?.delta, animationType = options?.animationType, animationDuration = options?.animationDuration,
            success = { res -> options?.success?.invoke(res) }, fail = { err -> options?.fail?.invoke(err) }, complete = { res -> options?.complete?.invoke(res) }))
    }

    open fun home() {
        this.push(PushOptions("/" + ctx.pages[0].path))
    }

    open fun login() {
        // Several requests may fail together; one trip to the login page is enough.
        val now = Date.now()
        if (this.path() == "/pages/user/login" || now - this.lastLogin < 1000) {
            return
        }
        this.lastLogin = now
        this.beforeLogin = this.path()
        this.push(PushOptions("/pages/user/login", "reLaunch"))
    }

    open fun nextLogin() {
        val target = this.beforeLogin
        this.beforeLogin = null
        if (target == null || target == "" || target == "/pages/user/login") {
            this.home()
        } else {
            this.push(PushOptions(target, "reLaunch"))
        }
    }
}
