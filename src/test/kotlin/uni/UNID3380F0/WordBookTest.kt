/*
 * Puts word book entries for a user code on the server, then drives the word tab. The tests cover
 * grouping by date across two loaded pages, search and its clear icon, the three display modes and
 * the speaker's voice cache. They also cover exporting the selected words to an xlsx file,
 * deleting them and refusing an export of more than 50 words. Each test uses its own user code and
 * harness.
 */
package uni.UNID3380F0

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import server.WordBookEntry
import java.io.File

/** The word book tab, for a reader whose words are on the server. */
class WordBookTest {
    /**
     * Only twelve words are named; entries beyond them are named "word" plus their index.
     */
    private val words = listOf("cat", "sun", "tree", "bird", "apple", "river", "moon", "water", "music", "clock", "bus", "snow")

    /** [count] words: the first [newer] on 2025-03-02, the rest on 2025-03-01. */
    private fun reader(code: String, count: Int = words.size, newer: Int = 0): AppHarness {
        val app = AppHarness().signedIn(code)
        val id = app.server.userForCode(code).id
        for (i in 0 until count) {
            val day = if (i < newer) "2025-03-02" else "2025-03-01"
            // The entry id is the code plus the index, and the seconds are 10 + i % 50, so i = 3
            // gives 08:00:13.
            app.server.wordBook += WordBookEntry("$code$i", id, if (i < words.size) words[i] else "word$i", "$day 08:00:${(10 + i % 50)}", i.toLong())
        }
        return app.start()
    }
    private fun AppHarness.logged(vararg commands: String): List<String> { val m = host.log.size; run(*commands); return logSince(m) }

    @Test
    fun wordsAreGroupedByDateWithMeaningsAndAPageSplitDateMerges() {
        // 25 words: the newest 15 on one day, so the second page starts inside that day's group.
        val app = reader("grouped", 25, newer = 22)
        // The first page shows the total count.
        val first = app.run("open /pages/index/word")
        assertTrue(first, first.contains("\"25词\""))
        // Meanings are shown by default; the first entry is cat or snow depending on the order.
        assertTrue(first, first.contains("n. 猫") || first.contains("n. 雪"))
        val all = app.run("scroll 4 bottom")
        // After the second page has loaded, each date heading appears once, so the group split by
        // the page boundary is merged.
        assertEquals(1, Regex("text \"2025.03.02\"").findAll(all).count())
        assertEquals(1, Regex("text \"2025.03.01\"").findAll(all).count())
        // After the second page, the list shows that there is nothing more to load.
        assertTrue(all, all.contains("loadmore \"没有更多了\""))
    }

    @Test
    fun searchClearDisplayModesAndTheSpeaker() {
        val app = reader("search")
        app.run("open /pages/index/word")
        // Searching "ri" in input node 1 leaves river and drops cat.
        val found = app.run("input 1 ri", "confirm 1")
        assertTrue(found, found.contains("\"river\""))
        assertFalse(found, found.contains("\"cat\""))
        // The clear icon's number is taken from the search result, and tapping it brings back the
        // full list.
        val cleared = app.run("tap ${Regex("text icon=close-circle-fill \\[(\\d+)]").find(found)!!.groupValues[1]}")
        assertTrue(cleared, cleared.contains("\"cat\""))
        // The mode button's label changes with each tap, from 完整展示 to 隐藏释义 to 隐藏单词.
        assertTrue(app.run("tap \"完整展示\"").contains("隐藏释义"))
        val hidden = app.host.show()
        assertFalse(hidden, hidden.contains("n. 猫"))
        assertTrue(app.run("tap \"隐藏释义\"").contains("隐藏单词"))
        // Takes the numbered node above the voice icon next to "cat"; if there is no match, it
        // falls back to the last numbered view holding a voice icon.
        val speaker = Regex("\\[(\\d+)]\n\\s+text icon=voice_2\\s*\n\\s+\"cat\"").find(app.run("tap \"隐藏单词\""))?.groupValues?.get(1)
            ?: Regex("view \\[(\\d+)]\n\\s+text icon=voice_2").findAll(app.host.show()).last().groupValues[1]
        app.run("tap $speaker")
        // Playing a word leaves a file whose name begins with "uk_" in the voice cache.
        assertTrue(File(app.data, "cache/temp/voice").listFiles()!!.any { it.name.startsWith("uk_") })
    }

    @Test
    fun exportAndDeleteTheSelectedWords() {
        val app = reader("export")
        app.run("open /pages/index/word", "tap \"编辑\"", "tap \"全选\"")
        val log = app.logged("tap \"导出\"", "wait 1000", "modal ok")
        assertTrue(log.toString(), log.contains("[modal] 导出成功: 文档已准备就绪,是否打开？ [ok|cancel]"))
        // Exactly one file was written under files, and it is the one checked below.
        val file = File(app.data, "files").listFiles()!!.single()
        assertTrue(file.name.endsWith(".xlsx"))
        // Confirming the modal opens that document, as the "[openDocument]" log line ending in its
        // name shows.
        assertTrue(log.toString(), log.any { it.startsWith("[openDocument] ") && it.endsWith(file.name) })
        // An xlsx is a zip holding the sheet.
        java.util.zip.ZipFile(file).use { z -> assertTrue(z.entries().toList().any { it.name.startsWith("xl/worksheets/") }) }
        // Cancelling the delete modal shows no toast and, as the next check shows, leaves all 12
        // words on the server.
        assertTrue(app.logged("tap \"删除\"", "modal cancel").none { it.startsWith("[toast]") })
        val id = app.server.userForCode("export").id
        assertEquals(12, app.server.wordBook.count { it.userId == id })
        assertTrue(app.logged("tap \"删除\"", "modal ok", "wait 1000").contains("[toast] 删除成功"))
        assertEquals(0, app.server.wordBook.count { it.userId == id })
        // After the delete, the page shows a count of 0 words.
        assertTrue(app.host.show().contains("\"0词\""))
    }

    @Test
    fun exportRefusesMoreThanFiftyWords() {
        val app = reader("many", 51)
        // The two scrolls load the rest of the 51 words before "全选" selects them all.
        app.run("open /pages/index/word", "scroll 4 bottom", "scroll 4 bottom", "tap \"编辑\"", "tap \"全选\"")
        assertTrue(app.logged("tap \"导出\"").contains("[toast] 超过50个单词，请分批导出"))
        // The refused export did not create the files folder, so listFiles returns null.
        assertEquals(null, File(app.data, "files").listFiles())
    }
}
