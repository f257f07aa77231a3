/*
 * Drives the promotion pages through AppHarness: each test signs in a user code, starts the app,
 * runs text commands (open, tap, input, scroll, wait, back), then checks the rendered tree, the
 * log lines added since a mark, the current page and the server's state. The helpers turn text in
 * the rendered tree into node numbers, so taps can reach nodes that have no fixed label. Some
 * tests change server state directly, such as an audit's status, a WeChat binding or a withdrawal,
 * so that the next page load shows it.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.clipboard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import server.BackendServer
import java.io.File

/** The partner (promotion) pages: applying, earnings, records, orders, withdrawing and the payout binding. */
class PromotionTest {
    /**
     * Takes the log size before running, so the returned list holds only the lines these commands
     * added and an earlier toast cannot satisfy a later check.
     */
    private fun AppHarness.logged(vararg commands: String): List<String> { val m = host.log.size; run(*commands); return logSince(m) }
    /**
     * Returns the bracketed number at the end of the first rendered line that contains text, so a
     * line ending in "[12]" gives 12; the !! makes the test fail with an exception when the text
     * is not shown.
     */
    private fun AppHarness.node(text: String): Int = Regex(Regex.escape(text) + "[^\n]*\\[(\\d+)]").find(host.show())!!.groupValues[1].toInt()
    /** The node number of the tappable parent of the line that shows [text]. */
    private fun AppHarness.parentOf(text: String): Int = Regex("\\[(\\d+)]\n\\s+[^\n]*" + Regex.escape(text)).find(host.show())!!.groupValues[1].toInt()

    @Test
    fun aUserAppliesWithADescriptionAndScreenshotsAndWaits() {
        val app = AppHarness().signedIn("applicant").start()
        // Two one-byte PNGs go under pick in the app's data folder before the plus tap, and the
        // test then expects exactly two images on the page.
        File(app.data, "pick").mkdirs()
        File(app.data, "pick/1.png").writeBytes(byteArrayOf(1))
        File(app.data, "pick/2.png").writeBytes(byteArrayOf(2))
        app.run("open /pages/promotion/landing", "wait 500", "tap \"申请开通\"")
        assertEquals("pages/promotion/apply", app.page())
        // An empty description is refused before any screenshot is added.
        assertTrue(app.logged("tap \"提交申请\"").contains("[toast] 请填写申请描述"))
        // Two screenshots chosen.
        app.run("tap ${app.parentOf("icon=plus")}", "wait 500")
        assertEquals(2, Regex("image src=").findAll(app.host.show()).count())
        // The description field is found by its placeholder and filled in by node number.
        app.run("input ${app.node("placeholder=请填写")} 公众号：每日英语")
        val submitted = app.logged("tap \"提交申请\"", "wait 1000")
        assertTrue(submitted.toString(), submitted.contains("[toast] 提交成功，等待审核"))
        // The audit is found by the applicant's server id; single fails if the submission stored
        // none or more than one.
        val audit = app.server.audits.single { it.userId == app.server.userForCode("applicant").id }
        assertEquals("公众号：每日英语", audit.desc)
        assertEquals(2, audit.images.size)
        assertEquals("pages/promotion/landing", app.page())
        assertTrue(app.run("open /pages/promotion/landing", "wait 500").contains("申请已提交，等待审核中"))
        // A rejected application shows why.
        audit.status = 3; audit.remark = "粉丝数不足"
        // The audit object is changed in place on the server, and reopening the landing page shows
        // the remark set on it.
        assertTrue(app.run("open /pages/promotion/landing", "wait 500").contains("粉丝数不足"))
    }

    @Test
    fun thePartnerSeesEarningsCopiesTheCodeAndOpensTheSubPages() {
        val app = AppHarness().signedIn("partner").start()
        val home = app.run("open /pages/promotion/index", "wait 1000")
        // The three amounts come from the partner's server state; 36.56 is the figure later
        // checked as the withdrawal amount.
        assertTrue(home, home.contains("\"36.56\"") && home.contains("\"30.52\"") && home.contains("\"55.00\""))
        assertTrue(app.logged("tap \"复制\"", "wait 500").contains("[toast] 复制成功"))
        // The copy tap put the partner's code into the extapi clipboard value.
        assertEquals("READ2025", clipboard)
        val records = app.run("tap \"提现记录\"", "wait 500")
        assertTrue(records, records.contains("提现成功") && records.contains("提现失败"))
        app.run("back", "tap \"推荐订单\"", "wait 500")
        assertEquals(10, Regex("订单编号").findAll(app.host.show()).count())
        app.run("scroll ${app.node("scroll-view")} bottom", "wait 500")
        // The first load shows 10 orders; scrolling the list to the bottom adds 2 more, for 12.
        assertEquals(12, Regex("订单编号").findAll(app.host.show()).count())
        // The question icon's parent opens the settlement rules dialog, and the "好的" tap on the
        // next line closes it.
        assertTrue(app.run("tap ${app.parentOf("icon=question-line")}").contains("结算规则"))
        app.run("tap \"好的\"", "back", "tap \"使用指南\"")
        assertEquals("pages/promotion/guide", app.page())
        app.run("back", "tap \"《用户推广协议》\"")
        assertEquals("pages/common/webview", app.page())
        // A user without a promotion code is sent to the landing page.
        val other = AppHarness().signedIn("not-partner").start()
        other.run("open /pages/promotion/index", "wait 500")
        // The second harness has its own server and user, and the index page moves it to landing.
        assertEquals("pages/promotion/landing", other.page())
    }

    @Test
    fun withdrawingNeedsAWeChatBindingAndEndsAsACancelledTransfer() {
        val app = AppHarness().signedIn("partner").start()
        val partner = app.server.userForCode("partner")
        // The partner's account did not come from WeChat: the withdraw page asks for a WeChat account first.
        app.run("open /pages/promotion/index", "wait 1000", "tap \"立即提现\"", "wait 1000")
        // With no WeChat binding, the withdraw tap ends on the bind page, not on withdraw.
        assertEquals("pages/promotion/bind", app.page())
        assertTrue(app.logged("tap \"确认绑定提现账户\"", "wait 2500").contains("[toast] 绑定成功"))
        // The binding is stored under the partner's id with the account name "wechat-reader".
        assertEquals("wechat-reader", app.server.wechatBindings[partner.id])
        assertEquals("pages/promotion/withdraw", app.page())
        val cancelled = app.logged("tap \"申请提现\"", "wait 500")
        // A transfer is started, as the "[transfer]" log line shows, and cancelling it gives the
        // toast.
        assertTrue(cancelled.toString(), cancelled.any { it.startsWith("[transfer]") } && cancelled.contains("[toast] 取消提现"))
        val pending = app.server.withdrawals.last()
        // The cancelled transfer stays on the server as a withdrawal of status 1 for the whole
        // 36.56.
        assertEquals(1, pending.status)
        assertEquals(36.56, pending.amount, 0.001)
        // Reopened, the page offers the transfer still waiting for confirmation.
        assertTrue(app.logged("back", "tap \"立即提现\"", "wait 1000").contains("[toast] 取消提现"))
        // Reopening withdraw offers the waiting transfer again and does not add a second status-1
        // withdrawal.
        assertEquals(1, app.server.withdrawals.count { it.status == 1 })
    }

    @Test
    fun nothingToWithdrawIsRefused() {
        val app = AppHarness().signedIn("partner").start()
        val id = app.server.userForCode("partner").id
        // The binding is set directly, so the withdraw tap goes straight to the withdraw page.
        app.server.wechatBindings[id] = "wechat-reader"
        // A status-3 withdrawal of the full 36.56 leaves nothing to withdraw, as the toast below
        // confirms.
        app.server.withdrawals += BackendServer.Withdrawal("all", id, 36.56, 3)
        app.run("open /pages/promotion/index", "wait 1000", "tap \"立即提现\"", "wait 500")
        assertTrue(app.logged("tap \"申请提现\"").contains("[toast] 可提现金额为0"))
        // The refused request leaves no status-1 withdrawal behind.
        assertTrue(app.server.withdrawals.none { it.status == 1 })
    }
}
