// Stand-in for the Tencent QQ open SDK (com.tencent.tauth), not the real one; written from the calls
// of the QQ share module (uts/sdk/modules/laoqianjunziQq). QQ counts as installed. A share to QQ or
// Qzone is recorded (Tencent.shares), printed as "[share] qq|qzone <title>", and reported complete
// on the app's loop. Login signs in as this device's QQ account (setting -Dqq.openid, default
// "qq-reader"); the QQ open API (requestAsync) has no replacement here and reports an exception.
@file:Suppress("PackageDirectoryMismatch")
package com.tencent.tauth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import io.dcloud.uts.HostLoop
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.net.MalformedURLException
import java.net.SocketTimeoutException

interface IUiListener {
    fun onComplete(response: Any)
    fun onError(error: UiError)
    fun onCancel()
    fun onWarning(code: Int)
}

class UiError(@JvmField val errorCode: Int, @JvmField val errorMessage: String?)

interface IRequestListener {
    fun onComplete(response: JSONObject)
    fun onIOException(error: IOException)
    fun onMalformedURLException(error: MalformedURLException)
    fun onJSONException(error: JSONException)
    fun onSocketTimeoutException(error: SocketTimeoutException)
    fun onNetworkUnavailableException(error: com.tencent.open.utils.HttpUtils.NetworkUnavailableException)
    fun onHttpStatusException(error: com.tencent.open.utils.HttpUtils.HttpStatusException)
    fun onUnknowException(error: Exception)
}

class Tencent private constructor(val appId: String, val context: Context) {
    /** One share handed to QQ: "qq" (a friend) or "qzone", and the share's parameters. */
    class Share(val target: String, val appId: String, val params: Map<String, Any?>)

    private var openId: String? = null

    /** True between a login and a logout. */
    val isSessionValid: Boolean get() = openId != null

    fun isQQInstalled(activity: Activity): Boolean = true

    fun shareToQQ(activity: Activity, params: Bundle, listener: IUiListener) = share("qq", params, listener)
    fun shareToQzone(activity: Activity, params: Bundle, listener: IUiListener) = share("qzone", params, listener)

    private fun share(target: String, params: Bundle, listener: IUiListener) {
        val copy = params.keySet().associateWith { params.get(it) }
        shares.add(Share(target, appId, copy))
        io.dcloud.uniapp.framework.Pages.log("[share] $target ${copy["title"]}")
        HostLoop.post { listener.onComplete(JSONObject().put("ret", 0)) }
    }

    fun login(activity: Activity, scope: String, listener: IUiListener): Int {
        val id = System.getProperty("qq.openid") ?: "qq-reader"
        openId = id
        val token = java.util.UUID.randomUUID().toString().replace("-", "")
        HostLoop.post { listener.onComplete(JSONObject().put("openid", id).put("access_token", token).put("expires_in", "7776000")) }
        return 0
    }

    fun logout(activity: Activity) { openId = null }

    fun requestAsync(path: String, params: Bundle?, method: String, listener: IRequestListener) {
        HostLoop.post { listener.onUnknowException(Exception("the QQ open API ($path) is not reachable from this host")) }
    }

    companion object {
        private var permissionGranted = false
        /** Every share handed to QQ since the start, in order. */
        @JvmStatic val shares = ArrayList<Share>()

        @JvmStatic fun createInstance(appId: String, context: Context): Tencent = Tencent(appId, context)
        @JvmStatic fun isPermissionNotGranted(): Boolean = !permissionGranted
        @JvmStatic fun setIsPermissionGranted(granted: Boolean) { permissionGranted = granted }
        /** Shares and logins answer at once here, so no Activity result is ever waited for. */
        @JvmStatic fun onActivityResultData(requestCode: Int, resultCode: Int, data: Intent?, listener: IUiListener): Boolean = false
    }
}
