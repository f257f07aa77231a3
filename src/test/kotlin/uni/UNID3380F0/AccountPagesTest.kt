/*
 * Drives the account pages through AppHarness with one signed-in user per test, each under its own
 * login code. Results are checked in three places: the current page through page(), storage
 * through stored(), and the records of the harness's local server. Commands are strings run in
 * order: a tap names either a visible label or an index, and modal ok or cancel answers a dialog.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.clipboard
import io.dcloud.uniapp.extapi.getSystemInfoSync
import io.dcloud.uniapp.extapi.setStorageSync
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/** The account pages a signed-in user opens from the My tab. */
class AccountPagesTest {
    private fun signedIn(code: String): AppHarness = AppHarness().signedIn(code).start()
    /**
     * Records the log length before running, so the returned lines belong to these commands only
     * and an earlier toast cannot satisfy an assertion.
     */
    private fun AppHarness.logged(vararg commands: String): List<String> { val m = host.log.size; run(*commands); return logSince(m) }

    @Test
    fun settingsOpensItsPagesAndClearCacheKeepsTheSession() {
        val app = signedIn("settings")
        app.run("open /pages/user/setting", "tap \"偏好设置\"")
        assertEquals("pages/user/preferences", app.page())
        app.run("back", "tap \"个人资料\"")
        assertEquals("pages/user/profile", app.page())
        app.run("back", "tap \"关于\"")
        assertEquals("pages/user/about", app.page())
        app.run("back")
        // Puts a file in the voice cache folder so clearing has something to delete. The folder
        // itself must be gone afterwards.
        val voice = File(app.data, "cache/temp/voice").apply { mkdirs(); File(this, "w.mp3").writeText("x") }
        setStorageSync("articleId", "a1")
        assertTrue(app.logged("tap \"清除缓存\"", "modal ok").contains("[toast] 清除成功"))
        assertFalse(voice.exists())
        // Clearing drops stored data such as articleId but keeps the session: token, launchFlag
        // and userInfo survive.
        assertNull(app.stored("articleId"))
        assertEquals("token-settings", app.stored("token"))
        assertEquals(true, app.stored("launchFlag"))
        assertTrue(app.stored("userInfo") != null)
        // Nothing left to clear.
        assertTrue(app.logged("tap \"清除缓存\"").contains("[toast] 暂无缓存"))
    }

    @Test
    fun preferencesPersistAndDarkModeHoldsAfterARestart() {
        val app = signedIn("prefs")
        app.run("open /pages/user/preferences", "tap 7", "tap \"美音\"")
        val prefs = app.stored("preferences") as io.dcloud.uts.UTSJSONObject
        assertEquals(true, prefs["allowExplanationDuringQuiz"])
        assertEquals("us", prefs["accent"])
        app.run("tap 2")
        assertTrue(isDark.value)
        assertTrue(app.run("open /pages/index/home").contains("image src=/static/dark_logo_with_desc.png"))
        // Calling start() again acts as a restart. The stored theme must come back as the system
        // app theme, and toggling again returns it to light.
        app.start()
        assertEquals("dark", getSystemInfoSync().appTheme)
        app.run("open /pages/user/preferences", "tap 2")
        assertFalse(isDark.value)
        assertEquals("light", getSystemInfoSync().appTheme)
    }

    @Test
    fun profileAvatarBirthYearNicknameAndId() {
        val app = signedIn("profile")
        File(app.data, "pick").mkdirs()
        // The image under pick/ is put there before the avatar tap. The server must then hold an
        // avatar served from its files path on the harness port.
        File(app.data, "pick/me.png").writeBytes(byteArrayOf(9, 8, 7))
        val profile = app.run("open /pages/user/profile", "tap 2")
        val avatar = app.server.userForCode("profile").avatar
        assertTrue(avatar, avatar.startsWith("http://127.0.0.1:${app.port}/files/"))
        assertTrue(profile, profile.contains("image src=$avatar"))
        app.run("tap \"出生年\"", "tap \"2010\"", "tap \"确定\"")
        assertEquals(2010, app.server.userForCode("profile").birthYear)
        // Saving stays off while the name is empty or unchanged.
        val name = app.server.userForCode("profile").nickname
        // Two saves are tried, one with empty input and one with the unchanged name. The page
        // staying on nickname shows both were refused.
        app.run("tap \"$name\"", "input 3 ", "tap \"保存\"", "input 3 $name", "tap \"保存\"")
        assertEquals("pages/user/nickname", app.page())
        val back = app.run("input 3 小读者", "tap \"保存\"")
        assertEquals("小读者", app.server.userForCode("profile").nickname)
        assertEquals("pages/user/profile", app.page())
        assertTrue(back, back.contains("小读者"))
        assertTrue(app.logged("tap \"用户ID\"", "tap \"复制ID\"").contains("[toast] 复制成功"))
        // Copying the ID puts the account, not the user id, on the clipboard.
        assertEquals(app.server.userForCode("profile").account, clipboard)
    }

    @Test
    fun deletingTheAccountNeedsBothConfirms() {
        val app = signedIn("leaving")
        // Deleting needs two confirms, so ok followed by cancel leaves the token in place.
        app.run("open /pages/user/profile", "tap \"注销账号\"", "modal ok", "modal cancel")
        assertEquals("token-leaving", app.stored("token"))
        app.run("tap \"注销账号\"", "modal ok", "modal ok")
        assertNull(app.stored("token"))
        // Once both dialogs are confirmed, the token is gone, the app is home, and the server no
        // longer has a user with this login code.
        assertEquals("pages/index/home", app.page())
        assertFalse(app.server.users.values.any { it.loginCode == "leaving" })
    }

    @Test
    fun feedbackIsCheckedAndSentWithScreenshots() {
        val app = signedIn("feedback")
        File(app.data, "pick").mkdirs()
        File(app.data, "pick/1.png").writeBytes(byteArrayOf(1))
        File(app.data, "pick/2.png").writeBytes(byteArrayOf(2))
        app.run("open /pages/user/feedback/index", "tap \"问题反馈\"")
        assertEquals("pages/user/feedback", app.page())
        assertTrue(app.logged("tap \"提交\"").contains("[toast] 请描述反馈问题"))
        val form = app.run("tap \"支付\"", "input 9 付款后没有会员", "tap 10")
        assertEquals(2, Regex("image src=.*/pick/").findAll(form).count())
        val log = app.logged("input 13 13800000000", "tap \"提交\"", "wait 2000")
        assertTrue(log.toString(), log.contains("[toast] 您的反馈已提交，非常感谢，我们会认真核对并处理。"))
        // After the wait the app is back on the help index page, and the server holds exactly one
        // feedback with its type, text, phone and both images.
        assertEquals("pages/user/feedback/index", app.page())
        val sent = app.server.feedbacks.single()
        assertEquals("支付", sent.type)
        assertEquals("付款后没有会员", sent.desc)
        assertEquals("13800000000", sent.telephone)
        assertEquals(2, sent.images.size)
    }

    @Test
    fun helpCentreContactAndAboutOpenTheirLinks() {
        val app = signedIn("links")
        assertTrue(app.logged("open /pages/user/feedback/index", "tap \"小红书客服\"", "tap \"打开小红书\"").contains("[openWeb] https://example.com/rednote/guide"))
        val contact = app.logged("open /pages/user/contact", "tap \"公众号\"", "tap \"复制公众号名\"", "tap \"小红书\"", "tap \"打开小红书\"")
        assertTrue(contact.toString(), contact.contains("[toast] 已复制公众号名"))
        assertTrue(contact.toString(), contact.contains("[openWeb] https://xhslink.com/m/example"))
        assertEquals("DemoLibrary演示书馆", clipboard)
        val doc = app.run("open /pages/user/about", "tap 2")
        assertTrue(doc, doc.contains("web-view src=https://"))
    }
}
