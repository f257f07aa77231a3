/*
 * Checks the My tab against server records that signedInAtMy plants before the app starts: two
 * article records at different reading stages, one coupon and one rejected promotion audit. The
 * tab turns these into totals and badges. The tests then tap through the level picker, the rows,
 * log out and the reading history filter, and check the page dump, the current page and storage.
 */
package uni.UNID3380F0

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import server.Coupon
import server.PromotionAudit

/** The My tab for a signed-in user: statistics, badges, level, rows and log out. */
class MyTabTest {
    /**
     * Server data is set before start(), so the tab's first load already sees it.
     */
    private fun signedInAtMy(): AppHarness {
        val app = AppHarness().signedIn("my-tab")
        val id = app.server.userForCode("my-tab").id
        app.server.userArticle(id, "a1").apply { status = 3; lastReadAt = "2025-03-01 08:00:00"; readMs = 5_400_000 }
        app.server.userArticle(id, "a2").apply { status = 2; lastReadAt = "2025-03-02 08:00:00" }
        app.server.coupons += Coupon("c1", id)
        app.server.audits += PromotionAudit("p1", id, status = 3, remark = "资料不全")
        app.start().run("open /pages/index/my")
        return app
    }

    @Test
    fun showsTheUserStatisticsAndBadgesFromTheServer() {
        val app = signedInAtMy()
        val my = app.host.show()
        assertTrue(my, my.contains("微信用户"))
        assertTrue(my, my.contains("\"2 天\""))
        // 1.5 小时 is a1's readMs of 5_400_000 divided by 3_600_000 ms per hour.
        assertTrue(my, my.contains("\"1.5 小时\""))
        assertTrue(my, my.contains("\"2 篇\""))
        assertTrue(my, my.contains("\"1 次\""))
        // The regex ties a badge to its row: the row label's closing quote, a line break, then a
        // text node holding 1, here for the one coupon and the one rejected audit.
        assertTrue(my, Regex("优惠券\"\n\\s+text \"1\"").containsMatchIn(my))
        assertTrue(my, Regex("推广中心\"\n\\s+text \"1\"").containsMatchIn(my))
        // Opening the promotion entry clears its badge; a user without a promotion code goes to the landing page.
        app.run("tap \"推广中心\"", "wait 500")
        assertEquals("pages/promotion/landing", app.page())
        assertFalse(Regex("推广中心\"\n\\s+text \"1\"").containsMatchIn(app.run("back")))
    }

    @Test
    fun levelAndRowsAndLogOut() {
        val app = signedInAtMy()
        val popup = app.run("tap \"当前等级\"")
        // Level cards are found by their image; the card's node number sits in brackets on the
        // line above the image.
        val card = Regex("\\[(\\d+)]\n\\s+image src=/static/level/A2.png").find(popup)!!.groupValues[1]
        // wait 2000 gives the level change time to reach the server before the row and the user
        // record are read back.
        val after = app.run("tap $card", "tap \"完成\"", "wait 2000")
        assertEquals("A2", app.server.userForCode("my-tab").level)
        assertTrue(after, Regex("当前等级\"\n\\s+text \"A2\"").containsMatchIn(after))
        app.run("tap \"设置\"")
        assertEquals("pages/user/setting", app.page())
        app.run("back")
        app.run("tap \"开通会员\"")
        assertEquals("pages/member/subscribe", app.page())
        app.run("back")
        app.run("tap \"退出登录\"")
        assertEquals("pages/user/login", app.page())
        // Log out keeps only the first-run flag.
        assertNull(app.stored("token"))
        assertNull(app.stored("userInfo"))
        assertNull(app.stored("isAgreePrivacy"))
        assertEquals(true, app.stored("launchFlag"))
    }

    @Test
    fun readHistoryListsAndFiltersTheReadersArticles() {
        val app = signedInAtMy()
        // The history lists both planted articles by title.
        val history = app.run("tap \"阅读记录\"")
        assertEquals("pages/user/read-record", app.page())
        assertTrue(history, history.contains("My Cat Likes the Sun") && history.contains("A Day at the Market"))
        // a2 is at the reading stage (2), a1 past it (3).
        val filtered = app.run("tap \"进度\"", "tap \"精读文章\"", "tap \"确定\"")
        assertTrue(filtered, filtered.contains("A Day at the Market"))
        assertFalse(filtered, filtered.contains("My Cat Likes the Sun"))
        // The log size is taken before the tap, so only the navigation that the tap causes is
        // checked.
        val m = app.host.log.size
        app.run("tap \"A Day at the Market\"")
        assertTrue(app.logSince(m).contains("[page] /pages/read/article/phone"))
    }

    @Test
    fun aGuestsLevelChangeLeadsToLogin() {
        // A returning guest has no sign-in, and choosing a level and confirming sends the app to
        // the login page.
        val app = AppHarness().returningGuest().start()
        val popup = app.run("tap \"LEVEL\"")
        val card = Regex("\\[(\\d+)]\n\\s+image src=/static/level/B1.png").find(popup)!!.groupValues[1]
        app.run("tap $card", "tap \"完成\"", "wait 1000")
        assertEquals("pages/user/login", app.page())
    }
}
