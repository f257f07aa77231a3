/*
 * Checks the home page for a returning guest, whose stored flags skip the guide and privacy
 * dialog. Each test starts its own backend server and reads what the home page shows after
 * loading. Articles are added or cleared on the server between pulls to check refresh and the
 * empty state. The server is stopped and restarted to check the offline path, and the back button
 * is timed to check exit.
 */
package uni.UNID3380F0

import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The home page for a returning guest: its lists, refresh, links and exit. */
class HomeTest {
    @Test
    fun showsLatestAndRecommendedFromTheServer() {
        // One second is enough for both home lists to load from the server.
        val home = AppHarness().returningGuest().start().run("wait 1000")
        // A guest has no level yet; the server answers for A1.
        assertTrue(home, home.contains("Tom Rides a Bike") && home.contains("A Day at the Market"))
        assertTrue(home, home.contains("My Cat Likes the Sun"))
        assertFalse(home, home.contains("== dialog"))
    }

    @Test
    fun pullReloadsAndAnEmptyReplyShowsTheEmptyState() {
        val app = AppHarness().returningGuest().start()
        app.run("wait 1000")
        // The new article is put first and dated far ahead, so it comes first in the next reply.
        app.server.articles.add(0, JsonParser.parseString("""{"id":"n1","titleEN":"Fresh News","titleCN":"新闻","level":"A1","lexile":100,"wordCount":50,"source":"Daily Reader","categories":["Nature"],"createdAt":"2099-01-01 08:00:00","coverUrl":"/static/cover/1.png"}""").asJsonObject)
        val refreshed = app.run("pull", "wait 3000")
        assertTrue(refreshed, refreshed.contains("Fresh News"))
        // With no articles on the server, the next pull gets an empty reply.
        app.server.articles.clear()
        val empty = app.run("pull", "wait 3000")
        // No cards and no categories; the section headers stay.
        assertFalse(empty, empty.contains("Fresh News") || empty.contains("Tom Rides a Bike") || empty.contains("Daily Reader"))
        assertTrue(empty, empty.contains("\"More\""))
    }

    @Test
    fun linksNavigateAndBackReturns() {
        val app = AppHarness().returningGuest().start()
        app.run("wait 1000")
        var mark = app.host.log.size
        app.run("tap \"Tom Rides a Bike\"")
        // Tapping an article stores its id under "articleId" before the phone reader page is
        // opened.
        assertEquals("a3", app.stored("articleId"))
        assertTrue(app.logSince(mark).toString(), app.logSince(mark).contains("[page] /pages/read/article/phone"))
        app.run("back")
        assertEquals("pages/index/home", app.page())
        app.run("tap \"搜索\"")
        assertEquals("pages/index/search", app.page())
        app.run("back")
        app.run("open /pages/common/webview?url=https%3A%2F%2Fexample.org&title=T", "back")
        assertEquals("pages/index/home", app.page())
    }

    @Test
    fun reloadsWhenTheNetworkComesBack() {
        val app = AppHarness().returningGuest()
        // The server is stopped before the app starts, so the first loads fail with the network
        // toast.
        app.server.stop()
        val offline = app.start().run("wait 3000")
        assertTrue(app.host.log.contains("[toast] 网络连接失败"))
        assertFalse(offline, offline.contains("Tom Rides a Bike"))
        // A new server is started on the same port, because the app's base URL was set from that
        // port in start.
        server.BackendServer(java.io.File("stubs/server/seed.json")).start(app.port)
        // The network coming back is what triggers the reload; without this event the page would
        // stay empty.
        io.dcloud.uniapp.extapi.HostDevice.setNetwork(true)
        val online = app.run("wait 2000")
        assertTrue(online, online.contains("Tom Rides a Bike"))
    }

    @Test
    fun doubleBackWithinTwoSecondsExits() {
        val app = AppHarness().returningGuest().start()
        val mark = app.host.log.size
        app.run("back")
        assertTrue(app.logSince(mark).contains("[toast] 再按一次退出应用"))
        assertFalse(app.host.exited)
        // After the 3 s wait the two-second window has passed, so this back counts as a first
        // press again.
        app.run("wait 3000", "back")
        assertFalse(app.host.exited)
        app.run("back")
        assertTrue(app.host.exited)
    }
}
