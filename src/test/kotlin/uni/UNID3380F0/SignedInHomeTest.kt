/*
 * Covers the level popup and the referral popup on home for one signed-in user. Every test calls
 * start() on the same harness, so the server, the user and the stored values carry over from test
 * to test. The level tests tap a level card by its picture, confirm and check the server's level,
 * the shared userLevel and the toast; the referral tests put the flags in storage and emit the
 * check event.
 */
package uni.UNID3380F0

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Home for a signed-in user: the level popup and the referral welcome popup. */
class SignedInHomeTest {
    // The app keeps its session in a singleton, so the tests here share one signed-in user.
    companion object {
        /**
         * Built on first use only; every test gets this one harness and its server.
         */
        val shared: AppHarness by lazy { AppHarness().signedIn("wx-level") }
    }

    @Test
    fun choosingALevelUpdatesTheServerAndReloadsWithAToast() {
        val app = shared.start()
        app.run("wait 1000")
        val mark = app.host.log.size
        // The "LEVEL" tap opens the popup, and its rendered tree is searched for the cards.
        val popup = app.run("tap \"LEVEL\"")
        // Each level card is its picture.
        val card = Regex("\\[(\\d+)]\n\\s+image src=/static/level/B2.png").find(popup)!!.groupValues[1]
        app.run("tap $card")
        // The long wait covers the update and the reload, so the page rendered afterwards shows
        // B2.
        val after = app.run("tap \"完成\"", "wait 3000")
        assertEquals("B2", app.server.userForCode("wx-level").level)
        // The app's userLevel state follows the server's value.
        assertEquals("B2", userLevel.value)
        assertTrue(app.logSince(mark).toString(), app.logSince(mark).contains("[toast] 已切换为 B2 级别"))
        assertTrue(after, after.contains("B2"))
    }

    @Test
    fun c2IsSavedAsC1WithCongratulations() {
        val app = shared.start()
        app.run("wait 1000")
        val mark = app.host.log.size
        val popup = app.run("tap \"LEVEL\"")
        val card = Regex("\\[(\\d+)]\n\\s+image src=/static/level/C2.png").find(popup)!!.groupValues[1]
        app.run("tap $card", "tap \"完成\"", "wait 3000")
        // The C2 card was tapped, but the server holds C1.
        assertEquals("C1", app.server.userForCode("wx-level").level)
        assertTrue(app.logSince(mark).toString(), app.logSince(mark).contains("[toast] 恭喜您已阅读自由！"))
    }

    /** Home's referral check, with a pending code stored as the sign-up leaves it. */
    private fun referralPopup(app: AppHarness): String {
        app.run("wait 1000")
        // The two keys are set as the sign-up leaves them, and the event runs home's check on
        // them.
        io.dcloud.uniapp.extapi.setStorageSync("showReferralPopup", true)
        io.dcloud.uniapp.extapi.setStorageSync("pendingReferralCode", "READ2025")
        io.dcloud.uniapp.extapi.`$emit`("referralPopupCheck")
        return app.run("wait 500")
    }

    @Test
    fun referralCheckShowsTheCodeAndLaterKeepsItForSubscribing() {
        val app = shared.start()
        val popup = referralPopup(app)
        assertTrue(popup, popup.contains("READ2025"))
        // The flag is removed from storage once the popup has shown.
        assertEquals(null, app.stored("showReferralPopup"))
        app.run("tap \"以后再说\"")
        // "以后再说" keeps the code under the subscribe key and sets the subscribe popup flag.
        assertEquals("READ2025", app.stored("referralCodeForSubscribe"))
        assertEquals(true, app.stored("showSubscribeReferralPopup"))
    }

    @Test
    fun usingTheReferralCodeBindsItOnTheSubscribePage() {
        val app = shared.start()
        referralPopup(app)
        val mark = app.host.log.size
        app.run("tap \"使用\"", "wait 1000")
        // "使用" opens the subscribe page, where the code is bound, as the toast shows.
        assertEquals("pages/member/subscribe", app.page())
        assertTrue(app.logSince(mark).toString(), app.logSince(mark).contains("[toast] 绑定成功"))
    }
}
