/*
 * Drives the phone reader as a signed-in user who opens the cat article from home. The helpers
 * match the stages it passes: giveOpinionBefore submits Agree, finishReading also taps the finish
 * button, and answerAll answers the three quiz questions, tapping 下一题 only when the page offers
 * it. Each test checks the stage on the server's user-article record, the current page and tab,
 * storage, and the toasts logged since a mark.
 */
package uni.UNID3380F0

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The phone reader at /pages/read/article/phone, opened from home by a signed-in user. */
class PhoneReaderTest {
    private fun openCat(code: String): AppHarness {
        val app = AppHarness().signedIn(code).start()
        app.run("wait 2000", "tap \"My Cat Likes the Sun\"", "wait 3000")
        return app
    }
    /** Opens the header menu (the "rmore" icon). */
    private fun menu(app: AppHarness): String = app.run("tap " + Regex("\\[(\\d+)]\n\\s+text icon=rmore").find(app.host.show())!!.groupValues[1])
    private fun status(app: AppHarness, code: String, id: String = "a1") = app.server.userArticle(app.server.userForCode(code).id, id).status
    private fun giveOpinionBefore(app: AppHarness) = app.run("tap \"Agree\"", "tap \"提交\"", "wait 500")
    private fun finishReading(app: AppHarness): String { giveOpinionBefore(app); return app.run("tap \"完成阅读，继续\"", "wait 1000") }
    /**
     * The last question has no 下一题, so the page is checked before each tap; 提交 then sends all
     * three answers.
     */
    private fun answerAll(app: AppHarness): String {
        app.run("tap \"开始答题\"")
        for (answer in listOf("In the sun", "Warm and happy", "On my bed")) {
            app.run("tap \"$answer\"")
            val page = app.host.show()
            if (page.contains("下一题")) app.run("tap \"下一题\"")
        }
        return app.run("tap \"提交\"", "wait 2000")
    }

    @Test
    fun opensFromHomeAndTakesTheOpinionBeforeReading() {
        val app = openCat("phone-open")
        assertEquals("pages/read/article/phone", app.page())
        val page = app.host.show()
        assertTrue(page, page.contains("tab \"Read\" current=true"))
        assertTrue(page, page.contains("\"Do pets feel happy?\""))
        giveOpinionBefore(app)
        assertEquals(1, status(app, "phone-open"))
        // Agree is also saved in storage as readBeforeOpinion 1.
        assertEquals(1.0, (app.stored("readBeforeOpinion") as Number).toDouble(), 0.0)
    }

    @Test
    fun theQuizTabOpensOnlyAfterReadingIsFinished() {
        val app = openCat("phone-finish")
        giveOpinionBefore(app)
        val mark = app.host.log.size
        val locked = app.run("tap \"Quiz\"")
        assertTrue(app.logSince(mark).toString(), app.logSince(mark).contains("[toast] 请先完成阅读"))
        // The lock toast keeps the Read tab current.
        assertTrue(locked, locked.contains("tab \"Read\" current=true"))
        val quiz = app.run("tap \"完成阅读，继续\"", "wait 1000")
        // Finishing sets stage 2 and moves to the Quiz tab, where 开始答题 is offered.
        assertEquals(2, status(app, "phone-finish"))
        assertTrue(quiz, quiz.contains("tab \"Quiz\" current=true"))
        assertTrue(quiz, quiz.contains("开始答题"))
        // Back on the Read tab the finish button is gone.
        val read = app.run("tap \"Read\"")
        assertFalse(read, read.contains("完成阅读，继续"))
    }

    @Test
    fun submittingTheQuizShowsTheResult() {
        val app = openCat("phone-quiz")
        finishReading(app)
        val result = answerAll(app)
        assertEquals(3, status(app, "phone-quiz"))
        assertTrue(result, result.contains("完成练习，继续"))
    }

    @Test
    fun theOpinionAfterReadingOpensTheResultPage() {
        val app = openCat("phone-after")
        finishReading(app)
        answerAll(app)
        app.run("tap \"完成练习，继续\"", "wait 500")
        // Disagree as the after opinion sets stage 4 and opens the result page.
        app.run("tap \"Disagree\"", "tap \"提交\"", "wait 1000")
        assertEquals(4, status(app, "phone-after"))
        assertEquals("pages/read/article/opinion-result", app.page())
    }

    @Test
    fun aWordOpensItsPopupAndGoesIntoTheWordBook() {
        val app = openCat("phone-word")
        giveOpinionBefore(app)
        // The first look-up shows the dictionary tip first.
        app.run("tap \"window.\"", "wait 500")
        val popup = app.run("tap \"已设置好，不再提示\"", "wait 1000")
        assertTrue(popup, popup.contains("加入生词本"))
        // One mark covers both toasts, since adding and removing each log their own.
        val mark = app.host.log.size
        val added = app.run("tap \"加入生词本\"", "wait 500")
        assertTrue(app.logSince(mark).toString(), app.logSince(mark).contains("[toast] 添加成功"))
        assertTrue(added, added.contains("移出生词本"))
        app.run("tap \"移出生词本\"", "wait 500")
        assertTrue(app.logSince(mark).toString(), app.logSince(mark).contains("[toast] 删除成功"))
    }

    @Test
    fun textSettingsAreKeptAfterARestart() {
        val app = openCat("phone-font")
        menu(app)
        app.run("tap \"文字设置\"")
        // The slider at value 3 is the text size; its node number is taken from the dump.
        val slider = Regex("slider value=3[^\n]*\\[(\\d+)]").find(app.host.show())!!.groupValues[1]
        app.run("input $slider 4", "tap \"Poppins\"", "wait 500")
        assertEquals(4, userPreferences.value.fontSizeIndex.toInt())
        assertEquals("Poppins", userPreferences.value.enFont)
        // A new start of the app reads the preferences back from storage.
        app.start()
        assertEquals(4, userPreferences.value.fontSizeIndex.toInt())
        assertEquals("Poppins", userPreferences.value.enFont)
        app.run("wait 2000", "tap \"My Cat Likes the Sun\"", "wait 3000")
        menu(app)
        val settings = app.run("tap \"文字设置\"")
        // The settings panel reopens with the restored size 4.
        assertTrue(settings, settings.contains("slider value=4"))
    }

    @Test
    fun sharesToWeChatAndMoments() {
        val app = openCat("phone-share")
        val mark = app.host.log.size
        val page = app.host.show()
        // The share icons have no label, so each node number is taken from the line above its
        // image.
        val wechat = Regex("\\[(\\d+)]\n\\s+image src=/static/share/wechat.png").find(page)!!.groupValues[1]
        val moment = Regex("\\[(\\d+)]\n\\s+image src=/static/share/moment.png").find(page)!!.groupValues[1]
        app.run("tap $wechat", "wait 1000", "tap $moment", "wait 1000")
        val log = app.logSince(mark)
        // Each icon logs its own share line, one with 0 and one with 1.
        assertTrue(log.toString(), log.any { it.startsWith("[share] wechat 0 ") })
        assertTrue(log.toString(), log.any { it.startsWith("[share] wechat 1 ") })
    }

    @Test
    fun backReturnsToTheListWhichReloads() {
        val app = AppHarness().signedIn("phone-back").start()
        // The favorite list is loaded once before the article is favourited, so the later visit
        // shows whether it reloads.
        app.run("wait 2000", "open /pages/index/favorite", "wait 1000")
        app.run("open /pages/index/home", "wait 1000", "tap \"My Cat Likes the Sun\"", "wait 3000")
        menu(app)
        app.run("tap \"收藏文章\"", "wait 500")
        app.run("back", "wait 1000")
        assertEquals("pages/index/home", app.page())
        val favorites = app.run("open /pages/index/favorite", "wait 1000")
        assertTrue(favorites, favorites.contains("My Cat Likes the Sun"))
    }

    @Test
    fun pastTheDailyAllowanceFinishingReadingShowsTheMemberPopup() {
        val app = openCat("phone-limit")
        // The opinion is given within the allowance; the last free read goes before finishing.
        giveOpinionBefore(app)
        // Counter 1 is filled only after the opinion, so the opinion goes through and finishing is
        // refused.
        app.server.reader.limitUsage["${app.server.userForCode("phone-limit").id}/1/${java.time.LocalDate.now()}"] = app.server.reader.dailyLimits.getValue(1)
        val page = app.run("tap \"完成阅读，继续\"", "wait 1000")
        // The stage stays at 1, and the member popup shows while the Read tab stays current.
        assertEquals(1, status(app, "phone-limit"))
        assertTrue(page, page.contains("\"该内容为会员专享\""))
        assertTrue(page, page.contains("tab \"Read\" current=true"))
    }

    @Test
    fun theFooterGlossaryShowsOnTheFirstLoad() {
        val page = openCat("phone-glossary").host.show()
        // The glossary at the foot of the text lists window on the first load, with no taps.
        assertTrue(page, page.contains("\"window\""))
    }
}
