/*
 * Drives the membership and coupon pages through AppHarness. Each test signs in with a code,
 * starts the app and feeds it command strings such as open, wait, tap and input. It then checks
 * the page's text dump, the host log and the records on the harness server: orders, users and
 * coupons. The helpers turn that plumbing into one-liners: logged returns only the log lines a
 * batch of commands added, node finds a widget's node number in the dump so input can target it,
 * and uid maps a sign-in code to the server user id. Storage is written directly where a test
 * needs a state that the route would otherwise bring.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.setStorageSync
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import server.Coupon

/** Membership (plans, paying, referral codes, agreements, the success and fail pages) and coupons. */
class MembershipTest {
    /**
     * Records the log size before running, so the list holds only what these commands logged;
     * earlier toasts or payment lines from the same test cannot make an assertion pass.
     */
    private fun AppHarness.logged(vararg commands: String): List<String> { val m = host.log.size; run(*commands); return logSince(m) }
    /** The node number on the first line of the page that shows [text]. */
    private fun AppHarness.node(text: String): Int = Regex(Regex.escape(text) + "[^\n]*\\[(\\d+)]").find(host.show())!!.groupValues[1].toInt()
    /**
     * The server user id behind a sign-in code, used to reach that user's record in server.users
     * and to match coupons by owner.
     */
    private fun AppHarness.uid(code: String): String = server.userForCode(code).id

    @Test
    fun plansAreSortedTheThirdIsChosenAndAnUnpaidOrderEndsOnTheFailPage() {
        val app = AppHarness().signedIn("plans").start()
        val page = app.run("open /pages/member/subscribe", "wait 500")
        // [\s\S]* spans line breaks, so the regex checks order only: 包月会员, then 包季会员, then a
        // hot-tag marker, then 包年会员.
        assertTrue(page, Regex("包月会员[\\s\\S]*包季会员[\\s\\S]*hot-tag[\\s\\S]*包年会员").containsMatchIn(page))
        // With no plan tapped, the order carries goods 3, the third plan; nobody marks it paid, so
        // the app lands on the fail page.
        assertTrue(app.logged("tap \"立即支付\"").any { it.startsWith("[payment] wxpay") })
        assertEquals("pages/member/fail", app.page())
        assertEquals("3", app.server.orders.last().goodsId)
        assertFalse(app.server.orders.last().paid)
        // 重新支付 returns to the plans; another plan is ordered when chosen.
        app.run("tap \"重新支付\"")
        assertEquals("pages/member/subscribe", app.page())
        // Tapping 包月会员 changes the choice, so the new order carries goodsId 1.
        app.run("tap \"包月会员\"", "tap \"立即支付\"")
        assertEquals("1", app.server.orders.last().goodsId)
    }

    @Test
    fun bindingAPartnerCodeSwitchesToTheDiscountedPlans() {
        val app = AppHarness().signedIn("referred").start()
        app.run("open /pages/member/subscribe", "wait 500")
        // The node number of the referral-code input, found by its placeholder, is reused for both
        // input commands.
        val input = app.node("placeholder=请输入推荐码")
        app.run("input $input NOPE")
        val refused = app.logged("tap \"提交\"")
        // An unknown code is refused with a toast, and the input stays for a second try.
        assertTrue(refused.toString(), refused.contains("[toast] 推荐码无效"))
        app.run("input $input READ2025")
        // wait 500 gives the bind call and the plan reload time to finish before the page is read.
        assertTrue(app.logged("tap \"提交\"", "wait 500").contains("[toast] 绑定成功"))
        val page = app.host.show()
        // After binding, the page shows the discounted price ¥138 beside the original 198 a year,
        // hides the code input, and the server records user 2 as referrer.
        assertTrue(page, page.contains("原价198元/年") && page.contains("\"¥138\""))
        assertFalse(page, page.contains("请输入推荐码"))
        assertEquals("2", app.server.users[app.uid("referred")]!!.referrerId)
        // The third discounted plan is the one chosen; its order earns the partner a commission once paid.
        app.run("tap \"立即支付\"")
        val order = app.server.orders.last()
        // The discounted plans have their own goods ids, so the third is 13 rather than 3; the
        // order names promoter 2, and its Double commission is compared within 0.001.
        assertEquals("13", order.goodsId)
        assertEquals("2", order.promoterId)
        assertEquals(19.32, order.commission, 0.001)
    }

    @Test
    fun aPendingReferralCodeFromTheRouteOrStorageAndTheGiftPopup() {
        val app = AppHarness().signedIn("pending").start()
        // A referralCode query parameter is bound as soon as the page opens, with no tap.
        assertTrue(app.logged("open /pages/member/subscribe?referralCode=READ2025", "wait 500").contains("[toast] 绑定成功"))
        assertEquals("2", app.server.users[app.uid("pending")]!!.referrerId)

        // A second harness with its own user; both storage keys are written after start and before
        // the subscribe page opens, which then shows the popup.
        val other = AppHarness().signedIn("stored").start()
        setStorageSync("pendingReferralCode", "READ2025")
        setStorageSync("showSubscribeReferralPopup", true)
        val popup = other.run("open /pages/member/subscribe", "wait 500")
        assertTrue(popup, popup.contains("你收到一张阅读福利卡") && popup.contains("READ2025"))
        // The stored code only fills the input until the popup is confirmed.
        assertNull(other.server.users[other.uid("stored")]!!.referrerId)
        assertTrue(other.logged("tap \"确定\"", "wait 500").contains("[toast] 绑定成功"))
        assertEquals("2", other.server.users[other.uid("stored")]!!.referrerId)
        // Confirming removes both storage keys once the code is bound.
        assertNull(other.stored("pendingReferralCode"))
        assertNull(other.stored("showSubscribeReferralPopup"))
    }

    @Test
    fun theAgreementsOpen() {
        val app = AppHarness().signedIn("agreements").start()
        // Each agreement starts from a fresh visit to the subscribe page, since the previous tap
        // left the app on the webview page.
        for (name in listOf("用户协议", "隐私政策", "付费协议")) {
            app.run("open /pages/member/subscribe", "wait 500", "tap \"$name\"")
            assertEquals("pages/common/webview", app.page())
        }
    }

    @Test
    fun aPaidOrderShowsTheSuccessPageAndTheMyTabShowsTheMembership() {
        val app = AppHarness().signedIn("payer").start()
        app.run("open /pages/member/subscribe", "wait 500", "tap \"立即支付\"")
        // Billing is not rebuilt: the test pays the order on the server, as the payment service would.
        app.server.orders.last().paid = true
        // A vipUntil far ahead makes the user a member once the success page loads the user info.
        app.server.users[app.uid("payer")]!!.vipUntil = "2099-01-01 00:00:00"
        app.run("open /pages/member/success", "wait 500")
        // The app-wide user info, read after the success page has loaded, reports isVip.
        assertEquals(true, user.info.value?.isVip)
        app.run("tap \"我知道了\"")
        assertEquals("pages/index/my", app.page())
    }

    @Test
    fun couponViewsFromTheServer() {
        val app = AppHarness().signedIn("coupons").start()
        val id = app.uid("coupons")
        // With no coupons on the server the page offers 立即申请; each later step replaces the
        // server's coupon list and reopens the page: status 1 shows 审核中, status 3 shows its remark
        // and 重新申请, status 2 shows 立即使用.
        assertTrue(app.run("open /pages/user/coupons", "wait 500").contains("立即申请"))
        app.server.coupons += Coupon("c-pending", id, status = 1, viewed = true)
        assertTrue(app.run("open /pages/user/coupons", "wait 500").contains("审核中"))
        app.server.coupons.clear()
        app.server.coupons += Coupon("c-rejected", id, status = 3, viewed = true, remark = "笔记已删除")
        val rejected = app.run("open /pages/user/coupons", "wait 500")
        assertTrue(rejected, rejected.contains("笔记已删除") && rejected.contains("重新申请"))
        app.server.coupons.clear()
        app.server.coupons += Coupon("c-ok", id, status = 2, amount = 20.0, goodsId = "3")
        val coupon = app.run("open /pages/user/coupons", "wait 500")
        assertTrue(coupon, coupon.contains("立即使用"))
        // The approved coupon was added without viewed = true; after the page opens, the server's
        // only coupon is marked viewed.
        assertTrue(app.server.coupons.single().viewed)
    }

    @Test
    fun applyingForACouponNeedsANoteLink() {
        val app = AppHarness().signedIn("apply-coupon").start()
        app.run("open /pages/user/coupons", "wait 500", "tap \"立即申请\"")
        // An empty submit is refused with a toast.
        assertTrue(app.logged("tap \"提交\"").contains("[toast] 请输入笔记链接"))
        // node("placeholder=") matches the first input with a placeholder on the page, here the
        // note-link field.
        app.run("input ${app.node("placeholder=")} https://xhslink.com/m/note")
        assertTrue(app.logged("tap \"提交\"", "wait 500").contains("[toast] 提交成功"))
        // single fails if the refused submit had also created a coupon, so exactly one record
        // exists: in review (status 1), with the link as typed.
        val c = app.server.coupons.single { it.userId == app.uid("apply-coupon") }
        assertEquals(1, c.status)
        assertEquals("https://xhslink.com/m/note", c.noteUrl)
        assertTrue(app.host.show().contains("审核中"))
    }

    @Test
    fun payingWithTheCouponEndsOnTheFailPage() {
        val app = AppHarness().signedIn("partner").start()
        // No coupon is added here, so the 立即使用 button comes from the server data set up for the
        // partner code.
        app.run("open /pages/user/coupons", "wait 500", "tap \"立即使用\"")
        assertEquals("pages/member/fail", app.page())
        val order = app.server.orders.last()
        assertEquals("3", order.goodsId)
        // The order keeps goods 3, and its real amount 178.0 is compared within a tolerance;
        // unpaid, it ends on the fail page like any unpaid order.
        assertEquals(178.0, order.realAmount, 0.001)
        assertFalse(order.paid)
    }
}
