/*
 * Covers a guest's first start on an empty data folder: the guide pages, the privacy dialog that
 * follows home, and a later start on the same storage. Storage is read back through the harness to
 * check the launch and consent flags.
 */
package uni.UNID3380F0

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A guest's first start: the guide, privacy consent, and the next start. */
class FirstRunTest {
    @Test
    fun guideRunsOnceThenHomeLoads() {
        // A new harness has no storage.json, so the app opens on the guide.
        val app = AppHarness().start()
        assertEquals("pages/index/guide", app.page())
        // The guide is stepped by node numbers. The tap on node 4 ends it, stores launchFlag and
        // loads home.
        app.run("tap 2", "tap 3")
        val home = app.run("tap 4", "wait 1000")
        assertEquals(true, app.stored("launchFlag"))
        assertEquals("pages/index/home", app.page())
        assertTrue(home, home.contains("Tom Rides a Bike"))
        assertTrue(home, home.contains("tabbar: *首页"))
        // The next start on the same data goes straight to home.
        app.start()
        assertEquals("pages/index/home", app.page())
    }

    @Test
    fun privacyDialogAgreeStoresConsentAndCloses() {
        val app = AppHarness().start()
        app.run("tap 2", "tap 3", "tap 4", "wait 1000")
        val shown = app.host.show()
        assertTrue(shown, shown.contains("== dialog /pages/common/privacy-dialog"))
        // The leading quote in the search makes "同意" match only a node text that begins with it,
        // not "不同意".
        val after = app.run("tap " + app.last("\"同意"))
        assertEquals(true, app.stored("isAgreePrivacy"))
        assertFalse(after, after.contains("== dialog"))
    }

    @Test
    fun privacyDialogDeclineExitsAndLinksOpenTheWebPage() {
        val app = AppHarness().start()
        app.run("tap 2", "tap 3", "tap 4", "wait 1000")
        // The dialog's three links come last on the page, after the home page's own nodes.
        app.run("tap " + app.last("《隐私政策》"))
        assertEquals("pages/common/webview", app.page())
        val page = app.host.show()
        assertTrue(page, page.contains("web-view src=https://legal.app.example/privacy.html") && page.contains("隐私政策"))
        val options = io.dcloud.uniapp.framework.Pages.top!!.options
        // The webview page receives its url and title URI-encoded in its options.
        assertEquals("https://legal.app.example/privacy.html", io.dcloud.uts.decodeURIComponent(options["url"] as String))
        assertEquals("隐私政策", io.dcloud.uts.decodeURIComponent(options["title"] as String))
        app.run("back")
        // Declining exits the app, and consent is not stored as true.
        app.run("tap " + app.last("不同意"))
        assertTrue(app.host.exited)
        assertFalse(app.stored("isAgreePrivacy") == true)
    }
}
