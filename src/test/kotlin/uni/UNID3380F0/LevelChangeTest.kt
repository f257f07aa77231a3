package uni.UNID3380F0

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A signed-in user changes the reading level from home's level popup. */
class LevelChangeTest {
    @Test
    fun choosingALevelUpdatesTheServerAndReloadsWithAToast() {
        val app = AppHarness().signedIn("wx-level").start()
        app.run("wait 1000")
        val mark = app.host.log.size
        val popup = app.run("tap \"LEVEL\"")
        assertTrue(popup, popup.contains("B2"))
        app.run("tap \"B2\"")
        val after = app.run("tap \"确定\"", "wait 3000")
        assertEquals("B2", app.server.userForCode("wx-level").level)
        assertEquals("B2", userLevel.value)
        assertTrue(app.logSince(mark).toString(), app.logSince(mark).contains("[toast] 已切换为 B2 级别"))
        assertTrue(after, after.contains("B2"))
    }
}
