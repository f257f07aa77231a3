// Stand-in for the ttWechatLite plugin (the WeChat open SDK bridge), not the real one; written from
// the app's calls. WeChat is always installed here and registering always succeeds. Login answers
// with a code made from its request: "<openid>.<state>", where the openid is this device's WeChat
// account (setting -Dwechat.openid, default "wechat-reader"); the backend replacement exchanges it
// for that account's user. A share succeeds and is printed as "[share] wechat <scene> <title>"
// (scene 0 a chat, 1 Moments).
@file:Suppress("PackageDirectoryMismatch")
package uts.sdk.modules.ttWechatLite

import io.dcloud.uts.HostLoop

open class TTWeChatRegisterOptions(var appId: String, var universalLink: String,
    var success: ((TTWeChatRegisterSuccess) -> Unit)? = null, var fail: ((TTWeChatRegisterFail) -> Unit)? = null)
open class TTWeChatRegisterSuccess
open class TTWeChatRegisterFail(val errCode: Number, val errMsg: String)

open class TTWeChatLoginOptions(var state: String, var success: ((TTWeChatLoginSuccess) -> Unit)? = null,
    var fail: ((TTWeChatLoginFail) -> Unit)? = null)
open class TTWeChatLoginSuccess(val code: String, val state: String)
open class TTWeChatLoginFail(val errCode: Number, val errMsg: String)

open class TTWeChatShareOptions(var type: Number, var scene: Number, var title: String, var description: String? = null,
    var imageUrl: String? = null, var targetUrl: String? = null,
    var success: ((TTWeChatShareSuccess) -> Unit)? = null, var fail: ((TTWeChatShareFail) -> Unit)? = null)
open class TTWeChatShareSuccess
open class TTWeChatShareFail(val errCode: Number, val errMsg: String)

open class TTWeChatSDK {
    open fun isInstall(): Boolean = true
    open fun register(options: TTWeChatRegisterOptions) {
        HostLoop.post { options.success?.invoke(TTWeChatRegisterSuccess()) }
    }
    open fun share(options: TTWeChatShareOptions) {
        io.dcloud.uniapp.framework.Pages.log("[share] wechat " + io.dcloud.uts.numberToString(options.scene) + " " + options.title)
        HostLoop.post { options.success?.invoke(TTWeChatShareSuccess()) }
    }
    open fun login(options: TTWeChatLoginOptions) {
        val openid = System.getProperty("wechat.openid") ?: "wechat-reader"
        HostLoop.post { options.success?.invoke(TTWeChatLoginSuccess(openid + "." + options.state, options.state)) }
    }
}

private val sdk = TTWeChatSDK()
fun getTTWeChatSDK(): TTWeChatSDK? = sdk
