// Stand-in for the uni-app x runtime (not the real one): the uni.* APIs the app calls. Storage
// persists as a JSON file in the host's data folder; request does real HTTP; prompts print a
// line, and a modal waits for the host's user.
package io.dcloud.uniapp.extapi

import io.dcloud.uniapp.framework.Pages
import io.dcloud.uniapp.framework.extapi.CloseDialogPageOptions
import io.dcloud.uniapp.framework.extapi.HideTabBarOptions
import io.dcloud.uniapp.framework.extapi.NavigateBackOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.OpenDialogPageOptions
import io.dcloud.uniapp.framework.extapi.ReLaunchOptions
import io.dcloud.uniapp.framework.extapi.RedirectToOptions
import io.dcloud.uniapp.framework.extapi.SetTabBarItemOptions
import io.dcloud.uniapp.framework.extapi.ShowTabBarOptions
import io.dcloud.uniapp.framework.extapi.SwitchTabOptions
import io.dcloud.uniapp.framework.__uniConfig
import io.dcloud.uniapp.vue.callFn
import io.dcloud.uts.HostLoop
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.compareTo
import uts.sdk.modules.DCloudUniClipboard.SetClipboardDataOptions
import uts.sdk.modules.DCloudUniClipboard.SetClipboardDataSuccess
import uts.sdk.modules.DCloudUniGetNetworkType.OnNetworkStatusChangeCallbackResult
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniNetwork.RequestFail
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess
import uts.sdk.modules.DCloudUniNetwork.RequestTask
import uts.sdk.modules.DCloudUniPrompt.ShowActionSheetOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions
import uts.sdk.modules.DCloudUniPrompt.ShowActionSheetSuccess
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniStorage.GetStorageInfoSuccess
import uts.sdk.modules.DCloudUniSystemInfo.GetSystemInfoResult
import uts.sdk.modules.DCloudUniSystemInfo.GetWindowInfoResult
import uts.sdk.modules.DCloudUniSystemInfo.SafeAreaInsets
import java.io.File
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration

open class AsyncApiSuccessResult(val errMsg: String = "ok")
open class AsyncApiResult(val errMsg: String = "ok")

internal fun done(ok: Function<*>?, fail: Function<*>?, complete: Function<*>?, api: String, error: String?) {
    HostLoop.post {
        if (error == null) callFn(ok, AsyncApiSuccessResult("$api:ok")) else callFn(fail, io.dcloud.uniapp.UniError(api, 4, error))
        callFn(complete, AsyncApiResult(error ?: "$api:ok"))
    }
}

// Events
private val listeners = LinkedHashMap<String, MutableList<Function<*>>>()
fun `$on`(event: String, cb: Function<*>): Number { listeners.getOrPut(event) { ArrayList() }.add(cb); return 0 }
fun `$off`(event: String, cb: Function<*>? = null) { if (cb == null) listeners.remove(event) else listeners[event]?.remove(cb) }
fun `$emit`(event: String, vararg args: Any?) { for (l in listeners[event]?.toList() ?: emptyList()) callFn(l, *args) }
internal fun clearEvents() = listeners.clear()

// Storage: one JSON file in the data folder; values come back as they read after a JSON round trip.
object StorageFile {
    private var cache: UTSJSONObject? = null
    private val file get() = File(HostDevice.dataDir, "storage.json")
    fun all(): UTSJSONObject {
        cache?.let { return it }
        val f = file
        val o = if (f.exists()) (JSON.parse(f.readText()) as? UTSJSONObject ?: UTSJSONObject()) else UTSJSONObject()
        cache = o
        return o
    }
    fun save() { file.parentFile?.mkdirs(); file.writeText(JSON.stringify(all())) }
    fun reset() { cache = null }
}
// A missing key reads as null.
fun getStorageSync(key: String): Any? = StorageFile.all()[key].let { v -> if (v is UTSJSONObject || v is UTSArray<*>) JSON.parse(JSON.stringify(v)) else v }
fun setStorageSync(key: String, data: Any?) { StorageFile.all()[key] = JSON.parse(JSON.stringify(data)) ?: data; StorageFile.save() }
fun removeStorageSync(key: String) { StorageFile.all().remove(key); StorageFile.save() }
fun clearStorageSync() { StorageFile.all().clear(); StorageFile.save() }
/**
 * Both sizes are fixed at 0 in this stub, unlike uni-app, whose currentSize and limitSize report
 * the storage used and allowed.
 */
fun getStorageInfoSync(): GetStorageInfoSuccess = GetStorageInfoSuccess(UTSArray(StorageFile.all().keys.toList()), 0, 0)

// Navigation
private fun nav(api: String, success: Function<*>?, fail: Function<*>?, complete: Function<*>?, op: () -> String?) {
    HostLoop.post {
        done(success, fail, complete, api, op())
    }
}
fun navigateTo(o: NavigateToOptions) = nav("navigateTo", o.success, o.fail, o.complete) { Pages.navigateTo(o.url) }
fun redirectTo(o: RedirectToOptions) = nav("redirectTo", o.success, o.fail, o.complete) { Pages.redirectTo(o.url) }
fun reLaunch(o: ReLaunchOptions) = nav("reLaunch", o.success, o.fail, o.complete) { Pages.reLaunch(o.url) }
fun switchTab(o: SwitchTabOptions) = nav("switchTab", o.success, o.fail, o.complete) { Pages.switchTab(o.url) }
fun navigateBack(o: NavigateBackOptions? = null) = nav("navigateBack", o?.success, o?.fail, o?.complete) { Pages.navigateBack(o?.delta?.toInt() ?: 1) }
fun openDialogPage(o: OpenDialogPageOptions) = nav("openDialogPage", o.success, o.fail, o.complete) { Pages.openDialog(o.url) }
fun closeDialogPage(o: CloseDialogPageOptions? = null) = nav("closeDialogPage", o?.success, o?.fail, o?.complete) { Pages.closeDialog(o?.dialogPage); null }
fun exit(o: Any? = null) { HostLoop.post { Pages.exit() } }
fun showTabBar(o: ShowTabBarOptions? = null) { Pages.tabBarVisible = true }
fun hideTabBar(o: HideTabBarOptions? = null) { Pages.tabBarVisible = false }
/**
 * Only the item's text is applied here; icon paths and the other fields are ignored and no
 * callback is called, unlike uni-app, which applies them and answers.
 */
fun setTabBarItem(o: SetTabBarItemOptions) { __uniConfig.tabBar.getOrNull(o.index.toInt())?.let { t -> o.text?.let { t.text = it } } }
/**
 * This does nothing in this stub; in uni-app it ends the current page's pull-down refresh.
 */
fun stopPullDownRefresh() {}
fun setAppTheme(o: uts.sdk.modules.DCloudUniTheme.SetAppThemeOptions) { HostDevice.appTheme = o.theme; done(o.success, o.fail, o.complete, "setAppTheme", null) }
/**
 * The colors are ignored here and only success is called, never complete, unlike uni-app, which
 * recolors the navigation bar.
 */
fun setNavigationBarColor(o: io.dcloud.uniapp.framework.extapi.SetNavigationBarColorOptions) { HostLoop.post { callFn(o.success, AsyncApiSuccessResult("setNavigationBarColor:ok")) } }
fun setNavigationBarTitle(o: io.dcloud.uniapp.framework.extapi.SetNavigationBarTitleOptions) { Pages.top?.title = o.title }

// Prompts
fun showToast(o: ShowToastOptions) { Pages.log("[toast] " + o.title) ; done(o.success, o.fail, o.complete, "showToast", null) }
/**
 * This is empty because showToast only prints a line; uni-app hides the toast on screen.
 */
fun hideToast() {}
fun showLoading(o: ShowLoadingOptions) { Pages.log("[loading] " + o.title); done(o.success, o.fail, o.complete, "showLoading", null) }
fun hideLoading(o: Any? = null) {}

/** A modal or action sheet waiting for the host's user. */
object Prompts {
    var modal: ShowModalOptions? = null
    var sheet: ShowActionSheetOptions? = null
    fun answerModal(confirm: Boolean) {
        val m = modal ?: return
        modal = null
        callFn(m.success, UniShowModalResult(confirm, !confirm, null))
        callFn(m.complete, AsyncApiResult("showModal:ok"))
    }
    fun answerSheet(index: Int) {
        val s = sheet ?: return
        sheet = null
        if (index < 0) callFn(s.fail, io.dcloud.uniapp.UniError("showActionSheet", 1, "showActionSheet:fail cancel"))
        else callFn(s.success, ShowActionSheetSuccess(index))
        callFn(s.complete, AsyncApiResult("showActionSheet:ok"))
    }
}
fun showModal(o: ShowModalOptions) {
    Pages.log("[modal] " + listOfNotNull(o.title, o.content).joinToString(": ") + (if (o.showCancel == false) " [ok]" else " [ok|cancel]"))
    Prompts.modal = o
}
fun showActionSheet(o: ShowActionSheetOptions) {
    Pages.log("[sheet] " + o.itemList.mapIndexed { i, s -> "$i:$s" }.joinToString(" "))
    Prompts.sheet = o
}

// Clipboard
var clipboard: String = ""
fun setClipboardData(o: SetClipboardDataOptions) {
    clipboard = o.data
    if (o.showToast != false) Pages.log("[toast] 内容已复制")
    HostLoop.post { callFn(o.success, SetClipboardDataSuccess()); callFn(o.complete, AsyncApiResult()) }
}

// Network status
fun onNetworkStatusChange(cb: (OnNetworkStatusChangeCallbackResult) -> Unit) { HostDevice.networkListeners.add(cb) }
fun offNetworkStatusChange(cb: Function<*>?) { if (cb == null) HostDevice.networkListeners.clear() else HostDevice.networkListeners.remove(cb) }

// System information, from the device profile.
fun getWindowInfo(): GetWindowInfoResult = GetWindowInfoResult(
    windowWidth = HostDevice.windowWidth, windowHeight = HostDevice.windowHeight, screenWidth = HostDevice.windowWidth, screenHeight = HostDevice.windowHeight,
    statusBarHeight = 24, safeAreaInsets = SafeAreaInsets(0, 0, 0, 0), pixelRatio = 3)
/**
 * statusBarHeight 24, pixelRatio 3, zero safe-area insets, Android 14 and a screen size equal to
 * the window size are fixed in this stub, unlike uni-app, which reads them from the device.
 */
fun getSystemInfoSync(): GetSystemInfoResult = GetSystemInfoResult(
    deviceType = HostDevice.deviceType, windowWidth = HostDevice.windowWidth, windowHeight = HostDevice.windowHeight,
    screenWidth = HostDevice.windowWidth, screenHeight = HostDevice.windowHeight, statusBarHeight = 24,
    safeAreaInsets = SafeAreaInsets(0, 0, 0, 0), pixelRatio = 3,
    deviceOrientation = if (HostDevice.windowWidth > HostDevice.windowHeight) "landscape" else "portrait",
    osName = "android", osVersion = "14", osTheme = HostDevice.theme, appTheme = HostDevice.appTheme,
    deviceBrand = "host", deviceModel = HostDevice.deviceType, platform = "android", appVersion = "1.0.0", uniPlatform = "app")

// HTTP
internal val http: HttpClient by lazy { HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build() }

private fun queryOf(data: Any?): String = (data as? Map<*, *>)?.entries?.filter { it.value != null }?.joinToString("&") { (k, v) ->
    java.net.URLEncoder.encode(k.toString(), "UTF-8") + "=" + java.net.URLEncoder.encode(if (v is Number) io.dcloud.uts.numberToString(v) else if (v is String) v else JSON.stringify(v), "UTF-8")
} ?: ""

fun <T> request(options: RequestOptions<T>): RequestTask? {
    val method = (options.method ?: "GET").uppercase()
    var url = options.url
    var body: String? = null
    if (method == "GET" || method == "DELETE") {
        val q = queryOf(options.data)
        if (q.isNotEmpty()) url += (if (url.contains('?')) "&" else "?") + q
    } else if (options.data != null) body = if (options.data is String) options.data as String else JSON.stringify(options.data)
    val b = HttpRequest.newBuilder(URI.create(hostUrl(url))).timeout(Duration.ofMillis((options.timeout ?: 60000).toLong()))
    var hasType = false
    (options.header as? Map<*, *>)?.forEach { (k, v) -> if (v != null) { b.header(k.toString(), v.toString()); if (k.toString().equals("content-type", true)) hasType = true } }
    if (!hasType && body != null) b.header("Content-Type", "application/json")
    b.method(method, if (body == null) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofString(body))
    HostLoop.background({ http.send(b.build(), HttpResponse.BodyHandlers.ofString()) }) { r ->
        r.fold({ resp ->
            val text = resp.body()
            val data: Any? = if (options.dataType == "text") text else (JSON.parse(text) ?: text)
            // The response headers and cookies are always empty here, unlike uni-app, which passes
            // on the server's.
            @Suppress("UNCHECKED_CAST")
            callFn(options.success, RequestSuccess(data as T?, resp.statusCode(), UTSJSONObject(), UTSArray()))
            callFn(options.complete, AsyncApiResult("request:ok"))
        }, { e ->
            callFn(options.fail, RequestFail(600009, "request:fail " + (e.message ?: e.toString())))
            callFn(options.complete, AsyncApiResult("request:fail"))
        })
    }
    return RequestTask()
}
