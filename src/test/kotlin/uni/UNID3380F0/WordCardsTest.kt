package uni.UNID3380F0

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The word cards opened from the word book. */
class WordCardsTest {
    private fun cards(code: String): AppHarness {
        val app = AppHarness().signedIn(code)
        // The word book lists the newest first: river, bird, tree, sun, cat.
        for (w in listOf("cat", "sun", "tree", "bird", "river")) app.post("/api/WordBook/AddWord", "{\"word\":\"$w\"}", "token-$code")
        app.start().run("open /pages/index/word")
        return app
    }
    private fun loaded(page: String, word: String) = Regex("\"$word\"\n\\s+(view \\[\\d+]\n\\s+)?\"美/").containsMatchIn(page)

    @Test
    fun opensAtTheTappedWordAndSwipingLoadsTheCardsNearIt() {
        val app = cards("swipe")
        val opened = app.run("tap \"cat\"")
        assertEquals("pages/detail/word", app.page())
        assertTrue(opened, loaded(opened, "cat"))
        assertTrue(opened, loaded(opened, "sun"))
        assertFalse(opened, loaded(opened, "bird"))
        // The swiper is the page's second numbered node, after the back arrow.
        val swiperNode = Regex("\\[(\\d+)]").findAll(app.host.show()).map { it.groupValues[1] }.toList()[1]
        app.run("swipe $swiperNode right", "swipe $swiperNode right")
        assertTrue(app.host.show(), loaded(app.host.show(), "bird"))
        // A tap on a card shows its meaning in place of the hint.
        val card = Regex("view \\[\\d+]\n\\s+view \\[(\\d+)]\n\\s+\"5\"\n\\s+\"/\"\n\\s+\"5\"").find(app.host.show())!!.groupValues[1]
        assertTrue(app.run("tap $card").contains("n. 猫"))
        // The order switches to a shuffle.
        val page = app.host.show()
        val order = Regex("view \\[(\\d+)]\n\\s+text icon=shunxubofang").find(page)!!.groupValues[1]
        val m = app.host.log.size
        app.run("tap $order")
        assertTrue(app.logSince(m).contains("[toast] 已切换至乱序模式"))
    }

    @Test
    fun autoPlayGoesThroughTheCardsAndMuteKeepsItGoing() {
        val app = cards("auto")
        app.run("tap \"sun\"")
        val page = app.host.show()
        val play = Regex("view \\[(\\d+)]\n\\s+text icon=play_fill").find(page)!!.groupValues[1]
        val mute = Regex("view \\[(\\d+)]\n\\s+text icon=volume").find(page)!!.groupValues[1]
        app.run("tap $mute")
        val player = usePlayer()
        assertTrue(player.isMuted.value)
        app.run("tap $play")
        assertTrue(player.autoPlay.value)
        val log = run { val m = app.host.log.size; app.run("wait 10000"); app.logSince(m) }
        // sun is the fourth of five: it plays, then cat, then the list ends.
        assertTrue(log.toString(), log.contains("[toast] 播放完成"))
        assertFalse(player.autoPlay.value)
    }

    @Test
    fun swipingNearTheEndLoadsTheRestOfTheWordBookInItsOrder() {
        val app = AppHarness().signedIn("more")
        val words = listOf("sun", "market", "lighthouse", "pollen", "radar", "chlorophyll", "festival", "ethics", "tortoise", "grape", "cat", "sleep", "morning",
            "warm", "happy", "move", "ride", "bike", "school", "friend", "water", "tree", "bird", "food", "garden")
        for (w in words) app.post("/api/WordBook/AddWord", "{\"word\":\"$w\"}", "token-more")
        app.start().run("open /pages/index/word", "tap \"garden\"")
        val swiperNode = Regex("\\[(\\d+)]").findAll(app.host.show()).map { it.groupValues[1] }.toList()[1]
        repeat(19) { app.run("swipe $swiperNode left") }
        val page = app.run("wait 1000", "swipe $swiperNode left")
        // The newest first: garden … chlorophyll came with the word book, radar is the 21st card.
        assertTrue(page, Regex("\"21\"\\n\\s+\"/\"\\n\\s+\"25\"[\\s\\S]*?\"radar\"").containsMatchIn(page))
    }

    @Test
    fun aCardKeepsTheSavedWordOverTheDictionarysHeadword() {
        val app = AppHarness().signedIn("forms")
        app.post("/api/WordBook/AddWord", "{\"word\":\"friends\"}", "token-forms")
        val page = app.start().run("open /pages/index/word", "tap \"friends\"")
        assertTrue(page, loaded(page, "friends"))
    }
}
