/*
 * Checks the phone reader's rules on the Read and Quiz tabs and its text settings. openCat opens
 * the cat article from home and submits the before opinion, so every test starts at stage 1 with
 * reading not yet finished. Controls without labels are located in the page dump by regex through
 * node. pullUpAtTheEnd scrolls the text to its bottom before swiping the card that holds the Read
 * tab.
 */
package uni.UNID3380F0

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The phone reader's own rules: the Read / Quiz tabs and their lock, the pull-up switch, the text settings. */
class PhoneReaderRulesTest {
    private fun openCat(code: String): AppHarness {
        val app = AppHarness().signedIn(code).start()
        app.run("wait 2000", "tap \"My Cat Likes the Sun\"", "wait 3000", "tap \"Agree\"", "tap \"提交\"", "wait 500")
        return app
    }
    /**
     * The !! throws when the pattern is absent, so a missing control fails the test at the lookup.
     */
    private fun node(app: AppHarness, pattern: String): Int = Regex(pattern).find(app.host.show())!!.groupValues[1].toInt()
    /** Scrolls the Read tab to its end and pulls the content card up there. */
    private fun pullUpAtTheEnd(app: AppHarness): String {
        app.run("scroll " + node(app, "scroll-view \\[(\\d+)]") + " bottom")
        return app.run("swipe " + node(app, "view \\[(\\d+)]\\n\\s+tab \"Read\"") + " up", "wait 500")
    }

    @Test
    fun theTabsSwitchFreelyOnceReadingIsDone() {
        val app = openCat("rules-tabs")
        val mark = app.host.log.size
        app.run("tap \"Quiz\"")
        // Before reading is finished, tapping Quiz gives exactly one toast, the lock message.
        assertEquals(listOf("[toast] 请先完成阅读"), app.logSince(mark).filter { it.startsWith("[toast]") })
        app.run("tap \"完成阅读，继续\"", "wait 1000")
        val read = app.run("tap \"Read\"")
        assertTrue(read, read.contains("tab \"Read\" current=true"))
        val quiz = app.run("tap \"Quiz\"")
        assertTrue(quiz, quiz.contains("tab \"Quiz\" current=true"))
        // Counting from the same mark shows that the later switches added no second lock toast.
        assertEquals(1, app.logSince(mark).count { it == "[toast] 请先完成阅读" })
    }

    @Test
    fun pullingUpAtTheEndOfTheTextMovesToTheQuizOnlyAfterReading() {
        val app = openCat("rules-pull")
        // Not at the end: the pull moves the card, not the tab.
        val middle = app.run("swipe " + node(app, "view \\[(\\d+)]\\n\\s+tab \"Read\"") + " up", "wait 500")
        assertTrue(middle, middle.contains("tab \"Read\" current=true"))
        // At the end but before reading is finished: locked.
        val mark = app.host.log.size
        val locked = pullUpAtTheEnd(app)
        assertTrue(app.logSince(mark).toString(), app.logSince(mark).contains("[toast] 请先完成阅读"))
        assertTrue(locked, locked.contains("tab \"Read\" current=true"))
        // The pull-up hint is hidden while the quiz is locked, and it appears on the Read tab once
        // reading is done.
        assertFalse(locked, locked.contains("上拉进入练习"))
        app.run("tap \"完成阅读，继续\"", "wait 1000", "tap \"Read\"")
        assertTrue(app.host.show().contains("上拉进入练习"))
        val quiz = pullUpAtTheEnd(app)
        assertTrue(quiz, quiz.contains("tab \"Quiz\" current=true"))
    }

    @Test
    fun theTextSizeStaysWithinTheOffersAndTheFontIsKept() {
        val app = openCat("rules-font")
        app.run("tap " + node(app, "\\[(\\d+)]\\n\\s+text icon=rmore"), "tap \"文字设置\"")
        // The text-size slider starts at value 3.
        val slider = node(app, "slider value=3[^\\n]*\\[(\\d+)]")
        // Input 9 is past the last offer, so the index clamps to FONT_SIZE_OPTIONS.length - 1,
        // which maps to 24; input 0 maps to 14.
        app.run("input $slider 9")
        assertEquals(FONT_SIZE_OPTIONS.length.toInt() - 1, userPreferences.value.fontSizeIndex.toInt())
        assertEquals(24, getFontSizeByIndex(userPreferences.value.fontSizeIndex).toInt())
        app.run("input $slider 0")
        assertEquals(14, getFontSizeByIndex(userPreferences.value.fontSizeIndex).toInt())
        val chosen = app.run("tap \"Source Serif Pro\"", "wait 500")
        assertEquals("Source Serif Pro", userPreferences.value.enFont)
        assertTrue(chosen, Regex("\"Source Serif Pro\"\\n\\s+text icon=check-line").containsMatchIn(chosen))
        // Preferences are stored as one JSON object holding the font and the size index.
        val stored = app.stored("preferences") as io.dcloud.uts.UTSJSONObject
        assertEquals("Source Serif Pro", stored["enFont"])
        assertEquals(0, (stored["fontSizeIndex"] as Number).toInt())
    }
}
