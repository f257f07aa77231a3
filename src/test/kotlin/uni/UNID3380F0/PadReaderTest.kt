/*
 * Runs the pad reader end to end. reader() signs in, starts the app in pad mode, writes articleId
 * to storage and opens the pad page, which loads that article. The tests then walk the reading
 * stages that the server keeps per user and article: 0 before the opinion, 1 after it, 2 once
 * reading is finished, 3 after the quiz, 4 after the second opinion and 5 after the result. Along
 * the way they check the reader's sessions, quiz records, daily usage counters, word book and
 * printed files. Where a control has no label, its node number is read from the page dump with a
 * regex.
 */
package uni.UNID3380F0

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/** The article reader for pads, opened on the article the app last chose (storage articleId). */
class PadReaderTest {
    /**
     * articleId is written after start and before open, so the page finds it when it loads; wait
     * 3000 gives the article time to arrive.
     */
    private fun reader(code: String, article: String = "a1"): AppHarness {
        val app = AppHarness().signedIn(code).start("pad")
        io.dcloud.uniapp.extapi.setStorageSync("articleId", article)
        app.run("open /pages/read/article/pad", "wait 3000")
        return app
    }
    private fun AppHarness.uid(code: String) = server.userForCode(code).id
    /**
     * The reading stage of this user's record for the article, a1 by default.
     */
    private fun AppHarness.status(code: String, article: String = "a1") = server.userArticle(uid(code), article).status

    /** Opens the header's menu. */
    private fun AppHarness.menu() = run("tap " + Regex("view \\[(\\d+)]\n\\s*text icon=rmore").find(host.show())!!.groupValues[1], "wait 500")

    /** Before reading: the opinion is asked; reading finished: status 2 and the quiz tip. */
    private fun AppHarness.readThrough() {
        run("tap \"Unsure\"", "tap \"提交\"", "wait 1000", "tap \"完成阅读，继续\"", "wait 1000")
    }

    @Test
    fun loadsTheArticleAsksTheOpinionAndTimesTheSession() {
        val app = reader("pad-open")
        val page = app.host.show()
        assertTrue(page, page.contains("\"Level A1\"") && page.contains("我的猫喜欢晒太阳") && page.contains("Do pets feel happy?"))
        // Submitting without a choice leaves the stage at 0.
        app.run("tap \"提交\"")
        assertEquals(0, app.status("pad-open"))
        app.run("tap \"Unsure\"", "tap \"提交\"", "wait 1000")
        assertEquals(1, app.status("pad-open"))
        // Unsure is stored as beforeOpinion 3.
        assertEquals(3, (app.server.userArticle(app.uid("pad-open"), "a1").beforeOpinion))
        // Waiting 5000 and then going back ends the visit, and the durations of the user's
        // sessions must add up to at least 5.
        app.run("wait 5000", "back", "wait 1000")
        val sessions = app.server.reader.sessions.values.filter { it.userId == app.uid("pad-open") }
        // One session for the one visit: the page's first show waits for the article.
        assertEquals(1, sessions.size)
        assertTrue(sessions.all { it.contentId == "a1" })
        assertTrue("${sessions.map { it.duration }}", sessions.sumOf { it.duration } >= 5)
    }

    @Test
    fun quizIsScoredAndLeadsThroughTheOpinionToItsResult() {
        val app = reader("pad-quiz")
        app.readThrough()
        assertEquals(2, app.status("pad-quiz"))
        var page = app.run("tap \"开始答题\"", "wait 1000")
        assertTrue(page, page.contains("Where does Mimi sleep in the morning?"))
        // In the sun and On my bed are right and Cold is not, so two of three are correct: the
        // record counts 2, and 2/3 shows as 66%.
        app.run("tap \"In the sun\"", "tap \"下一题\"", "tap \"Cold\"", "tap \"下一题\"", "tap \"On my bed\"")
        page = app.run("tap \"提交\"", "wait 3000")
        assertTrue(page, page.contains("\"66%\""))
        // single fails if the submit stored more than one record for this user.
        val record = app.server.reader.quizRecords.single { it.userId == app.uid("pad-quiz") }
        assertEquals(2, record.correct)
        assertEquals(3, app.status("pad-quiz"))
        page = app.run("tap \"完成练习，继续\"", "wait 1000")
        assertTrue(page, page.contains("Do pets feel happy?"))
        app.run("tap \"Agree\"", "tap \"提交\"", "wait 2000")
        assertEquals("pages/read/article/opinion-result", app.page())
        assertEquals(4, app.status("pad-quiz"))
        // The only reader who gave both opinions changed theirs: 100%.
        assertTrue(app.host.show(), app.host.show().contains("\"100%\""))
        // On the pad, the result button leads back to the pad reader and sets stage 5.
        app.run("tap \"查看翻译和习题解析\"", "wait 1000")
        assertEquals("pages/read/article/pad", app.page())
        assertEquals(5, app.status("pad-quiz"))
    }

    @Test
    fun quizDraftsAreKeptAcrossARestart() {
        val app = reader("pad-draft")
        app.readThrough()
        app.run("tap \"开始答题\"", "wait 1000", "tap \"In the sun\"")
        // Tapping an answer writes a draft keyed by user and article under quiz_draft_v3_, and the
        // stored value names the chosen option a1-q1-o1.
        assertTrue(app.stored("quiz_draft_v3_${app.uid("pad-draft")}_a1").toString().contains("a1-q1-o1"))
        // Starting again in pad mode stands for a restart; articleId is written again before the
        // page is opened.
        app.start("pad")
        io.dcloud.uniapp.extapi.setStorageSync("articleId", "a1")
        val page = app.run("open /pages/read/article/pad", "wait 3000", "tap \"开始答题\"", "wait 1000")
        // The answered first question is kept, so the quiz goes on at the second.
        assertTrue(page, page.contains("How does Mimi feel in the sun?"))
    }

    @Test
    fun aWordShowsItsEntryAndGoesToAndFromTheWordBook() {
        val app = reader("pad-word")
        app.run("tap \"Unsure\"", "tap \"提交\"", "wait 1000", "tap \"cat\"", "wait 500")
        // The first look-up shows the dictionary tip once.
        app.run("tap \"已设置好，不再提示\"", "wait 500")
        // With the tip dismissed, a second tap shows the entry with its phonetic and meaning.
        var page = app.run("tap \"cat\"", "wait 1000")
        assertTrue(page, page.contains("\"英 /kæt/\"") && page.contains("\"n. 猫\""))
        // Each new mark limits the toast check to the action that follows it.
        var mark = app.host.log.size
        page = app.run("tap \"加入生词本\"", "wait 1000")
        assertTrue(app.logSince(mark).toString(), app.logSince(mark).contains("[toast] 添加成功"))
        assertTrue(app.server.wordBook.any { it.userId == app.uid("pad-word") && it.word == "cat" })
        mark = app.host.log.size
        app.run("tap \"移出生词本\"", "wait 1000")
        assertTrue(app.logSince(mark).toString(), app.logSince(mark).contains("[toast] 删除成功"))
        assertFalse(app.server.wordBook.any { it.userId == app.uid("pad-word") && it.word == "cat" })
        mark = app.host.log.size
        app.run("tap \"反馈\"", "wait 1000")
        assertTrue(app.logSince(mark).toString(), app.logSince(mark).contains("[toast] 反馈成功"))
        // Feedback is kept on the server as a pair of user id and word.
        assertTrue(app.server.wordFeedbacks.contains(app.uid("pad-word") to "cat"))
    }

    @Test
    fun printsTheArticleAndTheQuizToPdfFiles() {
        val app = reader("pad-print")
        app.run("tap \"Unsure\"", "tap \"提交\"", "wait 1000")
        // The mark is taken before both prints, so the two openDocument lines can be counted
        // together.
        val mark = app.host.log.size
        app.menu()
        // modal ok accepts the modal that follows the print.
        app.run("tap \"打印文稿\"", "wait 500", "tap \"确定\"", "wait 2000", "modal ok", "wait 1000")
        // The quiz entry shows once the quiz is loaded.
        app.run("tap \"完成阅读，继续\"", "wait 1000", "tap \"开始答题\"", "wait 1000")
        app.menu()
        app.run("tap \"打印习题\"", "wait 2000", "modal ok", "wait 1000")
        val opened = app.logSince(mark).filter { it.startsWith("[openDocument]") }
        assertEquals(opened.toString(), 2, opened.size)
        // Each opened path must be a file whose first five bytes are %PDF-, the PDF header; copyOf
        // pads a shorter file with zeros, so the comparison fails for it.
        for (line in opened) assertTrue(String(File(line.removePrefix("[openDocument] ")).readBytes().copyOf(5)) == "%PDF-")
    }

    @Test
    fun pastTheDailyAllowanceFinishingReadingShowsThePaywall() {
        val app = reader("pad-limit")
        // Usage keys read userId/counter/today. Counter 1 is the one that finishing reading checks
        // here, while translation counts under 2. Setting counter 1 to the daily limit leaves no
        // free read.
        val key = "${app.uid("pad-limit")}/1/${java.time.LocalDate.now()}"
        app.server.reader.limitUsage[key] = app.server.reader.dailyLimits.getValue(1)
        app.readThrough()
        // The stage stays at 1, and the paywall shows instead of the quiz.
        assertEquals(1, app.status("pad-limit"))
        val page = app.host.show()
        assertTrue(page, page.contains("\"该内容为会员专享\""))
        app.run("tap \"立即订阅\"", "wait 500")
        assertEquals("pages/member/subscribe", app.page())
    }

    @Test
    fun favouriteLevelChangeAndAudio() {
        val app = reader("pad-more")
        app.run("tap \"Unsure\"", "tap \"提交\"", "wait 1000")
        var mark = app.host.log.size
        // Node 2 is the favourite icon; after the tap it shows star-fill at [2] and the server
        // record is a favourite.
        var page = app.run("tap 2", "wait 1000")
        assertTrue(app.logSince(mark).contains("[toast] 已收藏"))
        assertTrue(page, page.contains("text icon=star-fill [2]"))
        assertTrue(app.server.userArticle(app.uid("pad-more"), "a1").favorite)
        // Playing switches the audio icon to pause.
        page = app.run("tap \"Listen now\"", "wait 3000")
        assertTrue(page, page.contains("icon=pause-circle-fill"))
        // The same article at A2 replaces it, from the level picker.
        page = app.run("tap \"Level A1\"", "wait 500", "tap 20", "tap \"确定\"", "wait 4000")
        assertTrue(page, page.contains("我的猫为什么追着太阳走") && page.contains("\"Level A2\""))
    }

    @Test
    fun afterTheQuizTheTranslationShowsAndCountsOneUse() {
        val app = reader("pad-trans")
        app.readThrough()
        // The quiz is answered and submitted, because the translation entry is tested after the
        // quiz.
        app.run("tap \"开始答题\"", "wait 1000", "tap \"In the sun\"", "tap \"下一题\"", "tap \"Cold\"", "tap \"下一题\"", "tap \"On my bed\"", "tap \"提交\"", "wait 3000")
        app.menu()
        // The first time, the translation tip shows once before the translation.
        var page = app.run("tap \"查看翻译\"", "wait 1000")
        assertTrue(page, page.contains("\"翻译设置\""))
        page = app.run("tap \"已设置好，不再提示\"", "wait 1000")
        assertTrue(page, page.contains("我的猫叫咪咪"))
        // Viewing the translation counts one use under counter 2 for today.
        assertEquals(1, app.server.reader.limitUsage["${app.uid("pad-trans")}/2/${java.time.LocalDate.now()}"])
    }

    @Test
    fun translatesAPictureInItsPreviewAndRestoresIt() {
        val app = reader("pad-image")
        app.run("tap \"Unsure\"", "tap \"提交\"", "wait 1000")
        // Opens the preview of the first image served from the article's media path.
        app.run("tap " + Regex("image src=\\S*/media/a1/\\S* \\[(\\d+)]").find(app.host.show())!!.groupValues[1], "wait 500")
        // Preview buttons are found by their label on the line below the button node, and they are
        // looked up anew from the current page for each tap.
        fun button(label: String) = Regex("button \\[(\\d+)]\\n\\s+\"$label\"").find(app.host.show())!!.groupValues[1]
        var page = app.run("tap ${button("翻译")}", "wait 4000")
        // Translating swaps the image source for a translated-zh.png file and offers 还原; restoring
        // brings back the original image and the 翻译 button.
        assertTrue(page, Regex("image src=\\S*/files/\\S*/translated-zh.png").containsMatchIn(page) && page.contains("\"还原\""))
        page = app.run("tap ${button("还原")}", "wait 4000")
        assertFalse(page, page.contains("translated-zh.png"))
        assertTrue(page, page.contains("\"翻译\""))
    }
}
