// Stand-in for the WeChat open SDK's QR-code sign-in (diffdev OAuth), not the real one; written
// from the calls in uts.sdk.modules.lyzmlWeixin. auth() reports a QR image (a plain placeholder
// PNG), then, as if the code were scanned and confirmed on a phone, that it was scanned and an auth
// code "<openid>.<nonceStr>" (openid: -Dwechat.openid, default "wechat-reader"), on the host's loop.
@file:Suppress("PackageDirectoryMismatch")
package com.tencent.mm.opensdk.diffdev

import io.dcloud.uts.HostLoop
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

enum class OAuthErrCode(private val code: Int) {
    Ok(0), Exception(-1), Network(-2), Parse(-3), Cancel(-4), Timeout(-5);
    fun getCode(): Int = code
}

interface OAuthListener {
    fun onAuthGotQrcode(qrcodeImgPath: String?, imgBuf: ByteArray)
    fun onQrcodeScanned()
    fun onAuthFinish(authErrCode: OAuthErrCode, authCode: String?)
}

class DiffDevOAuth {
    private val timers = ArrayList<Int>()

    fun auth(appId: String, scope: String, nonceStr: String, timeStamp: String, signature: String, listener: OAuthListener): Boolean {
        detach()
        val img = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB).apply { createGraphics().run { color = java.awt.Color.BLACK; fillRect(8, 8, 48, 48) } }
        val png = ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
        val openid = System.getProperty("wechat.openid") ?: "wechat-reader"
        timers += HostLoop.setTimer(0) { listener.onAuthGotQrcode(null, png) }
        timers += HostLoop.setTimer(3000) { listener.onQrcodeScanned() }
        timers += HostLoop.setTimer(6000) { listener.onAuthFinish(OAuthErrCode.Ok, "$openid.$nonceStr") }
        return true
    }

    /** Stops reporting to the listener of the last auth. */
    fun detach() { timers.forEach { HostLoop.clearTimer(it) }; timers.clear() }
}

object DiffDevOAuthFactory {
    private val oauth = DiffDevOAuth()
    fun getDiffDevOAuth(): DiffDevOAuth = oauth
}
