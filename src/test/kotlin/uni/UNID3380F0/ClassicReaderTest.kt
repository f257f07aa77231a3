/*
 * Drives the classic book reader end to end through AppHarness and checks the results in the
 * rendered tree and in the backend server's in-memory records. Each test signs in with its own
 * code, so progress, daily usage and word-book entries belong to a separate server user. Most
 * tests open book b1, tap its first chapter, and then send taps, scrolls, swipes and waits through
 * the text host. Phone and pad layouts run the same flows by passing the device name to start. The
 * helpers read progress by user id and chapter "c1", and usage by user id, type number and today's
 * date.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uts._uO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The book page and the classic chapter reader. */
class ClassicReaderTest {
    /**
     * signedIn must come before start: start reads storage.json into the session globals, so
     * writing the session afterwards would leave the app signed out.
     */
    private fun reader(code: String, device: String = "phone"): AppHarness = AppHarness().signedIn(code).start(device)
    /**
     * The log size is taken before the commands run, so only lines those commands produced are
     * returned and earlier toasts cannot satisfy an assertion.
     */
    private fun AppHarness.logged(vararg commands: String): List<String> { val m = host.log.size; run(*commands); return logSince(m) }
    /**
     * Returns null until the server holds a record for this user and "c1". Callers use !!, so a
     * missing record fails the test at once.
     */
    private fun AppHarness.progress(code: String) = server.classic.progress[server.userForCode(code).id + "/c1"]
    /**
     * The key is built the same way the server stores it: for user "u1" and type 2 it is "u1/2/"
     * plus today's ISO date. A key that is absent counts as zero uses.
     */
    private fun AppHarness.usage(code: String, type: Int) = server.reader.limitUsage["${server.userForCode(code).id}/$type/${java.time.LocalDate.now()}"] ?: 0
    /**
     * Finds the first "view [n]" whose next dumped line is an indented "text icon=more", taps node
     * n and returns the page that results. The !! fails the test if the menu button is not shown.
     */
    private fun AppHarness.menu(): String = run("tap " + Regex("view \\[(\\d+)]\\n\\s+text icon=more").find(host.show())!!.groupValues[1])
    /**
     * The number of the first list-view in the dump. The scroll commands target that node to load
     * pages above or below.
     */
    private fun listView(app: AppHarness) = Regex("list-view \\[(\\d+)]").find(app.host.show())!!.groupValues[1]

    /** The book page of b1, then its first chapter in the reader. */
    private fun AppHarness.openChapter(): String {
        // The book page takes the book to show from the "router-params" storage entry, so the
        // entry is written before the page opens.
        setStorageSync("router-params", _uO("bookId" to "b1"))
        run("open /pages/detail/book")
        // Tapping the chapter title opens the reader. The 3 s wait covers the first page load and
        // the 2 s visibility report that saves progress.
        return run("tap \"龟兔赛跑\"", "wait 3000")
    }

    /** Reads the chapter to its end: the next page loads at the bottom of the list. */
    private fun AppHarness.readToEnd(): String = run("scroll ${listView(this)} bottom", "wait 3000")

    @Test
    fun readerOpensAtTheSavedParagraphAndSavesProgress() {
        val app = reader("chapter")
        val first = app.openChapter()
        assertEquals("pages/read/classic/phone", app.page())
        assertTrue(first, first.contains("\"Chapter 01\"") && first.contains("\"laughed\"") && first.contains("\"afternoon.\""))
        assertFalse(first, first.contains("\"won.\""))
        // The visible paragraphs are reported once they stay for 2 s: the last one of the first page.
        assertEquals(4, app.progress("chapter")!!.paragraphIndex)
        // Scrolling the list to its bottom loads the next page, which ends with "won.".
        assertTrue(app.readToEnd().contains("\"won.\""))
        // Paragraph 6 is the last paragraph reported, and status 2 is the value that reaching the
        // chapter's end produces.
        assertEquals(6, app.progress("chapter")!!.paragraphIndex)
        assertEquals(2, app.progress("chapter")!!.status)
        // The header goes back to the book, whose chapter row now holds the saved paragraph.
        app.run("tap \"The Tortoise and the Hare\"")
        assertEquals("pages/detail/book", app.page())
        app.run("tap \"龟兔赛跑\"", "wait 3000")
        // The book page stores the chosen chapter under "chapter". Its paragraphIndex may be any
        // Number type, so it is compared as a double with no tolerance.
        assertEquals(6.0, ((app.stored("chapter") as io.dcloud.uts.UTSJSONObject)["paragraphIndex"] as Number).toDouble(), 0.0)
        // Reopened on the page that holds paragraph 6; the page before it is loaded above.
        val again = app.host.show()
        assertTrue(again, again.contains("\"won.\"") && again.contains("\"laughed\""))
        // A fresh book page shows the server's record of it too.
        app.run("back")
        // A fresh book page needs its bookId again, since the entry is read when the page opens.
        setStorageSync("router-params", _uO("bookId" to "b1"))
        app.run("open /pages/detail/book")
        assertEquals(6, app.progress("chapter")!!.paragraphIndex)
    }

    @Test
    fun favouriteFromTheReaderMarksTheBook() {
        val app = reader("fav")
        val page = app.openChapter()
        // The star's node number is read from the dump, because node numbers depend on the layout.
        val star = Regex("text icon=star \\[(\\d+)]").find(page)!!.groupValues[1]
        assertTrue(app.logged("tap $star", "wait 500").contains("[toast] 已收藏"))
        // userBooks is keyed by user id and book id. The !! fails the test if favouriting created
        // no record.
        assertEquals(true, app.server.userBooks[app.server.userForCode("fav").id + "/b1"]!!.favorite)
    }

    @Test
    fun theReadingTimeIsKeptAsASessionOfTheChapter() {
        val app = reader("session")
        app.openChapter()
        // Timing runs while the page shows after its first load: from its return to the front.
        app.run("open /pages/user/about", "back", "wait 5000", "back", "wait 1000")
        val sessions = app.server.reader.sessions.values.filter { it.userId == app.server.userForCode("session").id }
        assertTrue(sessions.map { it.contentId + "/" + it.duration }.toString(), sessions.isNotEmpty() && sessions.all { it.contentId == "c1" })
        // The 5000 ms shown to the user must add up to at least 5, so durations are counted in
        // seconds.
        assertTrue(sessions.map { it.contentId + "/" + it.duration }.toString(), sessions.sumOf { it.duration } >= 5)
    }

    @Test
    fun quizStaysLockedUntilTheChapterIsReadThenIsSubmitted() {
        val app = reader("quiz")
        app.openChapter()
        // Before the end of the chapter has been reached, the quiz is refused with a toast and
        // nothing opens.
        assertTrue(app.logged("tap \"Quiz\"").contains("[toast] 请先完成阅读"))
        app.readToEnd()
        // After the end has been read, the quiz opens and is started. Then one answer is given on
        // each of the two questions.
        app.run("tap \"Quiz\"", "tap \"开始答题\"", "wait 500")
        app.run("tap \"The tortoise\"", "tap \"下一题\"", "tap \"Slept under a tree\"")
        assertTrue(app.run("tap \"提交\"", "wait 1000").contains("\"完成练习，继续\""))
        // single() also checks that exactly one quiz record was written for this submission.
        val record = app.server.reader.quizRecords.single()
        assertEquals(2, record.type)
        assertEquals("b1", record.groupId)
        assertEquals(2, record.correct)
        // Finishing marks the chapter's quiz done (status 3).
        app.run("tap \"完成练习，继续\"", "wait 500")
        assertEquals(3, app.progress("quiz")!!.status)
    }

    @Test
    fun wordLookUpIsGatedThenAddsAndReports() {
        val app = reader("words")
        app.openChapter()
        val uid = app.server.userForCode("words").id
        // The first look-up shows the dictionary tip; the next opens the word and spends a look-up.
        assertTrue(app.logged("wait 2000", "tap \"hare\"", "tap \"已设置好，不再提示\"", "tap \"hare\"", "wait 1000").contains("[loading] 加载中..."))
        assertTrue(app.host.show().contains("\"加入生词本\""))
        // Counts every type-3 usage of this user across all dates. The tip tap and the tap that
        // dismisses it must not spend a look-up; only the second tap on the word does.
        assertEquals(1, app.server.reader.limitUsage.filterKeys { it.startsWith("$uid/3/") }.values.sum())
        assertTrue(app.logged("tap \"加入生词本\"", "wait 500").contains("[toast] 添加成功"))
        assertTrue(app.server.wordBook.any { it.userId == uid && it.word == "hare" })
        assertTrue(app.logged("tap \"反馈\"", "wait 500").contains("[toast] 反馈成功"))
        // The preference that forbids the dictionary before the quiz.
        userPreferences.value.allowDictBeforeQuiz = false
        assertTrue(app.logged("tap \"tortoise.\"").contains("[toast] 请阅读完成后查看词典"))
        userPreferences.value.allowDictBeforeQuiz = true
    }

    /** The spans (of 24) of the pad's columns, from the classes cl-col gives its views. */
    private fun spans(): List<Int> {
        val found = mutableListOf<Int>()
        fun walk(v: io.dcloud.uniapp.vue.VNode) {
            // Nodes without a class prop give an empty string and add nothing.
            Regex("cl-col-(\\d+)").find(v.props?.get("class")?.toString() ?: "")?.let { found.add(it.groupValues[1].toInt()) }
            // A component node's visible content is its rendered subTree, not its children, so the
            // walk goes into the subTree to reach columns inside components.
            if (v.type is io.dcloud.uniapp.vue.CreateVueComponent) v.component?.subTree?.let { walk(it) } else v.children.forEach { walk(it) }
        }
        io.dcloud.uniapp.framework.Pages.top?.ins?.subTree?.let { walk(it) }
        return found
    }

    @Test
    fun padReaderShowsTheChapterBesideItsQuizColumnAndTheDividerMovesTheSplit() {
        val app = reader("pad", "pad")
        val first = app.openChapter()
        assertEquals("pages/read/classic/pad", app.page())
        assertTrue(first, first.contains("\"Chapter 01\"") && first.contains("\"laughed\"") && first.contains("\"开始答题\""))
        // 14 + 1 + 9 = 24: the chapter column, the one-unit divider and the quiz column fill the
        // row.
        assertEquals(listOf(14, 1, 9), spans())
        // The divider is the node that holds the split icon; a finger drawn left narrows the chapter.
        val divider = Regex("view \\[(\\d+)]\\n\\s+text icon=split").find(first)!!.groupValues[1]
        app.run("swipe $divider left")
        val narrowed = spans()
        // The divider keeps its single unit, so the chapter and quiz columns still share 23. The
        // chapter column stays at 6 or wider.
        assertTrue(narrowed.toString(), narrowed[0] < 14 && narrowed[0] >= 6 && narrowed[0] + narrowed[2] == 23)
        app.run("swipe $divider right", "swipe $divider right", "swipe $divider right")
        // Three swipes right end at 17 / 1 / 6, which still sums to 24.
        assertEquals(listOf(17, 1, 6), spans())
    }

    @Test
    fun readsBackPageByPageAtTheTop() {
        val app = reader("history")
        // Two paragraphs a page, the place saved at the last one: page 4 opens, with page 3 above it.
        app.server.classic.progress[app.server.userForCode("history").id + "/c1"] = server.ChapterProgress(paragraphIndex = 6, limit = 2)
        val first = app.openChapter()
        // With two paragraphs a page, paragraph 6 falls on zero-based page 6 / 2 = 3, the fourth
        // page. That page and the one above it hold "won." and "afternoon.", but not the earlier
        // "ahead.".
        assertTrue(first, first.contains("\"won.\"") && first.contains("\"afternoon.\""))
        assertFalse(first, first.contains("\"ahead.\""))
        // Scrolling to the top loads only one more page, the second, which holds "ahead.". The
        // first page, with "laughed", stays unloaded.
        val top = app.run("scroll ${listView(app)} top", "wait 2000")
        assertTrue(top, top.contains("\"ahead.\"") && top.contains("\"won.\""))
        assertFalse(top, top.contains("\"laughed\""))
    }

    @Test
    fun translationShowsAfterItsFirstTimeTipAndCountsOneUse() {
        val app = reader("trans")
        app.openChapter()
        app.menu()
        // The first request for a translation shows the translation settings tip instead of the
        // text.
        var page = app.run("tap \"查看翻译\"", "wait 1000")
        assertTrue(page, page.contains("\"翻译设置\""))
        page = app.run("tap \"已设置好，不再提示\"", "wait 1000")
        assertTrue(page, page.contains("一只跑得快的兔子嘲笑一只慢吞吞的乌龟。"))
        // Dismissing the tip shows the translation and spends exactly one type-2 use.
        assertEquals(1, app.usage("trans", 2))
    }

    @Test
    fun printsTheChapterAndItsQuizToPdfFiles() {
        val app = reader("print")
        app.openChapter()
        val mark = app.host.log.size
        app.menu()
        // Print, confirm, wait for the file, then accept the modal that opens it. The harness logs
        // each opened file as "[openDocument] <path>".
        app.run("tap \"打印文稿\"", "wait 500", "tap \"确定\"", "wait 2000", "modal ok", "wait 1000")
        app.menu()
        app.run("tap \"打印习题\"", "wait 2000", "modal ok", "wait 1000")
        val opened = app.logSince(mark).filter { it.startsWith("[openDocument]") }
        assertEquals(opened.toString(), 2, opened.size)
        // Each opened file must start with the five-byte PDF header.
        for (line in opened) assertEquals("%PDF-", String(java.io.File(line.removePrefix("[openDocument] ")).readBytes().copyOf(5)))
        // Two files are printed, but the test expects only one type-4 use, for the chapter print.
        assertEquals(1, app.usage("print", 4))
    }

    @Test
    fun padQuizIsAnsweredBesideTheChapter() {
        val app = reader("pad-quiz", "pad")
        app.openChapter()
        app.readToEnd()
        // On the pad, reading to the end gives status 2 as on the phone. The quiz is then answered
        // in its own column, without tapping "Quiz".
        assertEquals(2, app.progress("pad-quiz")!!.status)
        app.run("tap \"开始答题\"", "wait 500", "tap \"The tortoise\"", "tap \"下一题\"", "tap \"Slept under a tree\"")
        assertTrue(app.run("tap \"提交\"", "wait 1000").contains("\"完成练习，继续\""))
        val record = app.server.reader.quizRecords.single()
        assertEquals("b1", record.groupId)
        assertEquals(2, record.correct)
        app.run("tap \"完成练习，继续\"", "wait 500")
        assertEquals(3, app.progress("pad-quiz")!!.status)
    }

    @Test
    fun padWordLookUpAddsRemovesAndReports() {
        val app = reader("pad-words", "pad")
        app.openChapter()
        val uid = app.server.userForCode("pad-words").id
        app.run("wait 2000", "tap \"hare\"", "tap \"已设置好，不再提示\"", "tap \"hare\"", "wait 2000")
        assertEquals(1, app.usage("pad-words", 3))
        assertTrue(app.logged("tap \"加入生词本\"", "wait 500").contains("[toast] 添加成功"))
        assertTrue(app.server.wordBook.any { it.userId == uid && it.word == "hare" })
        // The same word can be taken back out, and the server list no longer holds it.
        assertTrue(app.logged("tap \"移出生词本\"", "wait 500").contains("[toast] 删除成功"))
        assertFalse(app.server.wordBook.any { it.userId == uid && it.word == "hare" })
        assertTrue(app.logged("tap \"反馈\"", "wait 500").contains("[toast] 反馈成功"))
    }

    @Test
    fun padPrintsTheChapterToAPdfFile() {
        val app = reader("pad-print", "pad")
        app.openChapter()
        val mark = app.host.log.size
        app.menu()
        app.run("tap \"打印文稿\"", "wait 500", "tap \"确定\"", "wait 2000", "modal ok", "wait 1000")
        val opened = app.logSince(mark).single { it.startsWith("[openDocument]") }
        assertEquals("%PDF-", String(java.io.File(opened.removePrefix("[openDocument] ")).readBytes().copyOf(5)))
    }

    @Test
    fun padTranslationPastTheAllowanceShowsThePaywall() {
        val app = reader("pad-gate", "pad")
        app.openChapter()
        // Sets today's type-2 usage to the server's daily limit, so the next translation is past
        // the allowance. getValue throws if the server has no limit for type 2.
        app.server.reader.limitUsage["${app.server.userForCode("pad-gate").id}/2/${java.time.LocalDate.now()}"] = app.server.reader.dailyLimits.getValue(2)
        app.menu()
        val page = app.run("tap \"查看翻译\"", "wait 1000", "tap \"已设置好，不再提示\"", "wait 1000")
        assertTrue(page, page.contains("\"该内容为会员专享\""))
        assertFalse(page, page.contains("一只跑得快的兔子嘲笑一只慢吞吞的乌龟。"))
    }

    @Test
    fun theHeaderOpensTheBookPageWhenTheReaderCameFromElsewhere() {
        for (device in listOf("phone", "pad")) {
            // Each device gets its own harness and its own code, so the two runs share no server
            // records.
            val app = reader("header-$device", device)
            app.openChapter()
            // Two backs leave the reader and then the book page. Opening the reader directly means
            // it was not reached from the book page, but the header still leads there.
            app.run("back", "back", "open /pages/read/classic/$device", "wait 3000", "tap \"The Tortoise and the Hare\"", "wait 1000")
            assertEquals("pages/detail/book", app.page())
            assertTrue(app.host.show(), app.host.show().contains("\"龟兔赛跑\""))
        }
    }

    @Test
    fun padChapterWithItsQuizDoneFirstIsMarkedReadAtItsEnd() {
        val app = reader("pad-early", "pad")
        app.openChapter()
        // The quiz is finished before the chapter is read, which already gives status 3.
        app.run("tap \"开始答题\"", "wait 500", "tap \"The tortoise\"", "tap \"下一题\"", "tap \"Slept under a tree\"", "tap \"提交\"", "wait 1000", "tap \"完成练习，继续\"", "wait 500")
        assertEquals(3, app.progress("pad-early")!!.status)
        app.readToEnd()
        // Reading to the end afterwards keeps status 3 instead of lowering it to 2, but still
        // records firstReadCompletedAt.
        assertEquals(3, app.progress("pad-early")!!.status)
        assertTrue(app.progress("pad-early")!!.firstReadCompletedAt != null)
    }
}
