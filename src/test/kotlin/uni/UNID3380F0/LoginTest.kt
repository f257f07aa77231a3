/*
 * Covers signing in from the login page: WeChat sign-in behind the terms popup, sign-in with the
 * terms already ticked, QR-code sign-in completed by posting to the server as the scanning phone
 * would, QR expiry and refresh, and leaving as a guest. Each test reaches the login page through
 * atLogin from a returning guest. Each test then checks the stored token against the server's
 * token map, and the number of QR sessions.
 */
package uni.UNID3380F0

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** A guest signs in from the login page: WeChat, the QR scan, the terms gate and browsing as a guest. */
class LoginTest {
    /**
     * A returning guest skips the guide and privacy dialog. The login page is reached through the
     * "点击登录" entry on the my page.
     */
    private fun atLogin(): AppHarness {
        val app = AppHarness().returningGuest().start()
        app.run("open /pages/index/my", "tap \"点击登录\"")
        assertEquals("pages/user/login", app.page())
        return app
    }

    @Test
    fun weChatLoginAsksForTheTermsThenSignsInAndGoesHome() {
        val app = atLogin()
        // Without the terms ticked, WeChat sign-in first shows the terms popup and stores no
        // token.
        val popup = app.run("tap \"微信登录\"")
        assertTrue(popup, popup.contains("个人信息保护指引"))
        assertNull(app.stored("token"))
        val mark = app.host.log.size
        app.run("tap \"同意\"")
        assertEquals("pages/index/home", app.page())
        assertTrue(app.logSince(mark).toString(), app.logSince(mark).contains("[toast] 登录成功"))
        assertEquals(true, app.stored("isAgreePrivacyLogin"))
        // "wechat-reader" is the server user that the WeChat sign-in resolves to.
        val user = app.server.userForCode("wechat-reader")
        // The stored token must map to that user's id in the server's token table.
        assertEquals(user.id, app.server.tokens[app.stored("token")])
        assertTrue(app.run("open /pages/index/my").contains(user.nickname))
    }

    @Test
    fun tickedTermsSignInAtOnceAndTheOtherLinksWork() {
        val app = atLogin()
        assertTrue(app.run("tap \"用户协议\"").contains("web-view src=https://acme.example/terms.html"))
        // Node 5 ticks the terms box, so the next WeChat tap signs in without the popup.
        app.run("back", "tap 5")
        app.run("tap \"微信登录\"")
        assertEquals("pages/index/home", app.page())
        app.run("open /pages/index/my", "tap \"退出登录\"")
        assertEquals("pages/user/login", app.page())
        app.run("tap \"随便看看\"")
        assertEquals("pages/index/home", app.page())
        assertNull(app.stored("token"))
    }

    @Test
    fun scanningTheQrCodeSignsIn() {
        val app = atLogin()
        app.run("tap 5")
        val qr = app.run("tap \"其他方式登录\"")
        assertTrue(qr, qr.contains("image src=data:image/png;base64,…"))
        // Showing the QR code creates exactly one server session.
        val session = app.server.qrSessions.keys.single()
        // A post without a code only marks the session as scanned. The app's next poll then shows
        // "扫码成功".
        assertEquals(200, app.post("/api/User/UpdateSession", "{\"sessionId\":\"$session\"}"))
        assertTrue(app.run("wait 3000").contains("扫码成功"))
        // A post with a code completes the sign-in. The following poll stores the token and goes
        // home.
        assertEquals(200, app.post("/api/User/UpdateSession", "{\"sessionId\":\"$session\",\"code\":\"alice\"}"))
        app.run("wait 3000")
        assertEquals("pages/index/home", app.page())
        assertEquals(app.server.userForCode("alice").id, app.server.tokens[app.stored("token")])
        // The code was used once: the session is gone.
        assertTrue(app.server.qrSessions.isEmpty())
    }

    @Test
    fun leavingTheLoginPageStopsPollingTheQrCode() {
        val app = atLogin()
        app.run("tap 5", "tap \"其他方式登录\"", "tap \"随便看看\"")
        val session = app.server.qrSessions.keys.single()
        // Completing the session after leaving must not sign the app in, because polling stopped
        // with the page.
        assertEquals(200, app.post("/api/User/UpdateSession", "{\"sessionId\":\"$session\",\"code\":\"alice\"}"))
        app.run("wait 6000")
        assertNull(app.stored("token"))
    }

    @Test
    fun anExpiredQrCodeRefreshesOnTap() {
        val app = atLogin()
        app.run("tap 5", "tap \"其他方式登录\"")
        val first = app.server.qrSessions.keys.single()
        // Polling every 3 s gives up once a reply comes more than 60 s after the code was shown.
        val expired = app.run("wait 63000")
        assertTrue(expired, expired.contains("已过期"))
        app.run("tap \"点击刷新二维码\"")
        // A new code, polled again from the start.
        assertEquals(2, app.server.qrSessions.size)
        val again = app.run("wait 3000")
        assertFalse(again, again.contains("已过期"))
    }

    @Test
    fun anUnknownQrSessionShowsFailure() {
        val app = atLogin()
        app.run("tap 5", "tap \"其他方式登录\"")
        // With its session gone from the server, the next poll reports failure and offers the
        // refresh link.
        app.server.qrSessions.clear()
        val failed = app.run("wait 3000")
        assertTrue(failed, failed.contains("扫码失败"))
        assertTrue(failed, failed.contains("点击刷新二维码"))
    }
}
