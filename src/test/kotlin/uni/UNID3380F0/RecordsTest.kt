/*
 * Writes one reader's history straight into the server's records (quiz submissions with answers
 * per question, reading sessions and article statuses) before the app starts. The tests then open
 * the quiz record, statistics, monthly report, report and read history pages and check what they
 * show. Dates are built from the current month and day, so the same records fall into "last month"
 * and "today" on every run. The report tests open the report page with lastMonth's year and month
 * in the query.
 */
package uni.UNID3380F0

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import server.QuizAnswer
import server.QuizRecord
import server.ReadSession
import java.time.LocalDate
import java.time.YearMonth

/** Quiz records, reading statistics and monthly reports, from what the reader did. */
class RecordsTest {
    /**
     * Computed when the test instance is created; JUnit 4 makes a new instance for each test
     * method.
     */
    private val lastMonth: YearMonth = YearMonth.now().minusMonths(1)
    /**
     * Formats as the YearMonth's own text, a dash, the day padded to two digits and a fixed
     * 10:00:00, so day 3 ends in "-03 10:00:00".
     */
    private fun at(ym: YearMonth, day: Int) = "%s-%02d 10:00:00".format(ym, day)

    /** A signed-in reader (level A1) who read and answered a1 and a2 last month, a1 again this month,
     *  and a chapter of b1; the records are put in the server's state as the reader would leave them. */
    private fun reader(): AppHarness {
        // Signed in but not yet started, so the records below are in place before the app's first
        // load.
        val app = AppHarness().signedIn("records")
        val u = app.server.userForCode("records").apply { level = "A1" }
        val r = app.server.records
        // Each submission has 2 questions and a score of correct * 50. Its two answers are keyed
        // "userId/content-qN", and the first `correct` of them are marked right: with correct = 1,
        // the score is 50, q1 is right and q2 is wrong.
        fun submit(id: String, content: String, type: Int, group: String, level: String, correct: Int, createdAt: String) {
            r.quizRecords += QuizRecord(id, u.id, content, type, group, level, correct, 2, correct * 50, createdAt)
            for (q in 1..2) r.quizAnswers["${u.id}/$content-q$q"] = QuizAnswer(u.id, content, "$content-q$q", "$content-q$q-o1", "A", q <= correct, createdAt)
        }
        submit("r1", "a1", 1, "a1", "A1", 2, at(lastMonth, 3))
        submit("r2", "a2", 1, "a2", "A1", 1, at(lastMonth, 5))
        // A type-2 record for content c1 in group b1 at A2, with both questions right; the book
        // detail test opens group b1.
        submit("r3", "c1", 2, "b1", "A2", 2, at(lastMonth, 6))
        // Today's submission at A2 with none right; it is outside last month's report.
        submit("r4", "a4", 1, "a4", "A2", 0, LocalDate.now().toString() + " 09:00:00")
        // Today's session gives the week chart its single reading day.
        r.sessions["s1"] = ReadSession("s1", u.id, "a4", LocalDate.now().toString() + " 09:00:00", 300)
        // A session 400 days old, which falls outside the year's count of reading days.
        r.sessions["s2"] = ReadSession("s2", u.id, "a1", LocalDate.now().minusDays(400).toString() + " 09:00:00", 60)
        app.server.userArticle(u.id, "a1").apply { status = 3; lastReadAt = at(lastMonth, 3) }
        app.server.userArticle(u.id, "a2").apply { status = 3; lastReadAt = at(lastMonth, 5) }
        app.server.userArticle(u.id, "a4").apply { status = 3; lastReadAt = LocalDate.now().toString() + " 09:00:00" }
        // The tests start from the "my" page and tap their way in.
        app.start().run("open /pages/index/my")
        return app
    }

    @Test
    fun quizRecordsListTheArticlesByLevelAndReopenOneOnItsQuizTab() {
        val app = reader()
        val list = app.run("tap \"答题记录\"")
        assertEquals("pages/user/quiz-record", app.page())
        // The list opens filtered to the reader's level A1, so the A2 article is not shown yet.
        assertTrue(list, list.contains("My Cat Likes the Sun") && list.contains("A Day at the Market"))
        assertFalse(list, list.contains("Why Leaves Change Colour"))
        // Opens the level picker, changes A1 to A2 and confirms.
        val a2 = app.run("tap \"A1\"", "tap \"A2\"", "tap \"确定\"")
        assertTrue(a2, a2.contains("Why Leaves Change Colour"))
        assertFalse(a2, a2.contains("My Cat Likes the Sun"))
        app.run("tap \"Why Leaves Change Colour\"")
        // Tapping a record stores the article id and opens the phone reader.
        assertEquals("a4", app.stored("articleId"))
        assertEquals("pages/read/article/phone", app.page())
    }

    @Test
    fun bookQuizRecordsOpenTheirDetailPage() {
        val app = reader()
        // The book tab's row (toDetail) hands the book over in the router's params.
        io.dcloud.uniapp.extapi.setStorageSync("router-params", io.dcloud.uts._uO("id" to "b1"))
        // The detail page reads b1 from the router params stored above and shows that book, not an
        // A1 article.
        app.run("open /pages/detail/quiz-record", "wait 500")
        val detail = app.host.show()
        assertEquals("pages/detail/quiz-record", app.page())
        assertTrue(detail, detail.contains("The Tortoise and the Hare"))
        assertFalse(detail, detail.contains("My Cat Likes the Sun"))
    }

    @Test
    fun readingStatsShowTheWeekTheYearAndTheRecentArticles() {
        val app = reader()
        val stat = app.run("tap \"阅读统计\"", "wait 500")
        assertEquals("pages/user/stat", app.page())
        // dayOfWeek.value runs from 1 for Monday to 7 for Sunday, so subtracting 1 gives a 0-based
        // index into the week: on a Wednesday the index is 2 and the line reads "0, 0, 1, 0, 0, 0,
        // 0".
        val today = LocalDate.now().dayOfWeek.value - 1
        val week = (0 until 7).map { if (it == today) 1 else 0 }.joinToString(", ")
        assertTrue(stat, stat.contains("line: $week"))
        // Four days with reading within the year (last month's three and today); the older session is out.
        assertTrue(stat, stat.contains("\"4天\""))
        // The recent articles are the reader's level's (A1).
        assertTrue(stat, stat.contains("A Day at the Market") && stat.contains("My Cat Likes the Sun"))
        app.run("tap \"My Cat Likes the Sun\"")
        // Tapping a recent article stores its id and opens the reader, as the quiz record list
        // does.
        assertEquals("a1", app.stored("articleId"))
        assertEquals("pages/read/article/phone", app.page())
    }

    @Test
    fun monthlyReportsListThePastMonthsAndOpenOne() {
        val app = reader()
        val months = app.run("tap \"月度报告\"", "wait 500")
        assertEquals("pages/report/monthly", app.page())
        // The month number is matched as quoted text in the month list.
        assertTrue(months, months.contains("\"${lastMonth.monthValue}\""))
        app.run("open /pages/report/report?year=${lastMonth.year}&month=${lastMonth.monthValue}", "wait 500")
        val overview = app.host.show()
        assertEquals("pages/report/report", app.page())
        // a1, a2 and the chapter: 3 completed, 6 questions, 5 of them right.
        assertTrue(overview, overview.contains("\"3\"") && overview.contains("\"6\"") && overview.contains("\"83%\""))
        // a2 had one of two questions right, hence its 50%.
        assertTrue(overview, overview.contains("A Day at the Market") && overview.contains("\"50%\""))
    }

    @Test
    fun theReportsTabsShowTheSkillsAndTheLevelPlan() {
        val app = reader()
        app.run("open /pages/report/report?year=${lastMonth.year}&month=${lastMonth.monthValue}", "wait 500")
        val skills = app.run("tap \"核心技能\"")
        // 83% is 5 right out of 6, rounded down.
        assertTrue(skills, skills.contains("细节") && skills.contains("\"83%\"") && skills.contains("继续保持"))
        val advice = app.run("tap \"提升建议\"", "wait 500")
        // A1 is the month's level (two submissions) at 75%: the comfort level stays A1.
        assertTrue(advice, advice.contains("bar: 50, 80, 120, 170, 230, 300"))
        // The radar shows the same 83.
        assertTrue(advice, advice.contains("radar: 83"))
        assertTrue(advice, advice.contains("舒适区为") && advice.contains("\"A1\""))
        // The month before has no quizzes: its own empty figures replace this month's plan.
        val earlier = app.run("tap " + Regex("text icon=left \\[(\\d+)]").find(advice)!!.groupValues[1], "wait 500")
        assertFalse(earlier, earlier.contains("舒适区为"))
    }

    @Test
    fun quizTypeIntensityChangesOnTheServerAndNeverGoesBelowZero() {
        val app = reader()
        val uid = app.server.userForCode("records").id
        app.run("open /pages/report/report?year=${lastMonth.year}&month=${lastMonth.monthValue}", "wait 500", "tap \"提升建议\"", "wait 500")
        // The subtract and add icons carry no number of their own, so the number on the line
        // before each icon, its parent, is used.
        val minus = Regex("\\[(\\d+)]\n\\s+text icon=subtract-line").find(app.host.show())!!.groupValues[1]
        val plus = Regex("\\[(\\d+)]\n\\s+text icon=add-line").find(app.host.show())!!.groupValues[1]
        app.run("tap $plus", "wait 500")
        // One plus tap raises type 1's intensity on the server to 2.
        assertEquals(2, app.server.records.intensity(uid, 1))
        val mark = app.host.log.size
        app.run("tap $minus", "wait 500", "tap $minus", "wait 500", "tap $minus", "wait 500", "tap $minus", "wait 500")
        assertEquals(0, app.server.records.intensity(uid, 1))
        // Of the four minus taps, only two give the success toast: 2 goes to 1 and then 0, and the
        // next two taps leave 0 with no success toast.
        assertEquals(2, app.logSince(mark).count { it.contains("[toast] 调节成功") })
    }

    @Test
    fun theReportStopsAtTheCurrentMonthAndWrapsBackAcrossTheYear() {
        val app = reader()
        val now = YearMonth.now()
        // The report's month picture is named after the month in lowercase English.
        fun image() = Regex("image src=/static/report/(\\w+).png").find(app.host.show())!!.groupValues[1]
        fun name(ym: YearMonth) = ym.month.getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH).lowercase()
        val current = app.run("open /pages/report/report", "wait 500")
        // With no query, the report opens on the current month with the notice that it updates on
        // the 1st of the next month.
        assertTrue(current, current.contains("本月报告次月1日更新"))
        assertEquals(name(now), image())
        fun arrow(name: String) = Regex("text icon=$name \\[(\\d+)]").find(app.host.show())!!.groupValues[1]
        app.run("tap ${arrow("right")}", "wait 500")
        // The right arrow on the current month does not move past it.
        assertEquals(name(now), image())
        app.run("tap ${arrow("left")}", "wait 500")
        // The left arrow goes back one month.
        assertEquals(name(now.minusMonths(1)), image())
        app.run("open /pages/report/report?year=2025&month=1", "wait 500")
        app.run("tap ${arrow("left")}", "wait 500")
        // The left arrow from January wraps to December of the year before.
        assertEquals("december", image())
    }

    @Test
    fun readHistoryStagesEachShowOnlyTheirArticles() {
        val app = reader()
        val uid = app.server.userForCode("records").id
        // a1 stays at status 3, a2 moves to 5, and a3 is set to status 1 below, so each stage has
        // one article of its own.
        app.server.userArticle(uid, "a2").status = 5
        app.server.userArticle(uid, "a3").apply { status = 1; lastReadAt = at(lastMonth, 7) }
        app.run("tap \"阅读记录\"")
        // Holds the filter label on screen. stage taps it to open the picker, picks the new label,
        // confirms and records it; the first label is "进度".
        var shown = "进度"
        fun stage(label: String): String = app.run("tap \"$shown\"", "tap \"$label\"", "tap \"确定\"").also { shown = label }
        val before = stage("读前观点")
        assertTrue(before, before.contains("Tom Rides a Bike") && !before.contains("My Cat Likes the Sun") && !before.contains("A Day at the Market"))
        val quiz = stage("同步练习")
        assertTrue(quiz, quiz.contains("My Cat Likes the Sun") && !quiz.contains("Tom Rides a Bike") && !quiz.contains("A Day at the Market"))
        val review = stage("复习强化")
        assertTrue(review, review.contains("A Day at the Market") && !review.contains("My Cat Likes the Sun"))
    }

    @Test
    fun monthlyReportsFallBackToTheirOwnMonthsOnAnError() {
        val app = reader()
        // Every call to this route now fails with a 500 carrying the message the toast shows.
        app.server.route("GET", "/api/Stats/YearMonth") { throw server.ApiError(500, "统计服务异常") }
        val mark = app.host.log.size
        val months = app.run("open /pages/report/monthly", "wait 500")
        assertTrue(app.logSince(mark).toString(), app.logSince(mark).contains("[toast] 统计服务异常"))
        // Even after the error, the page lists months 7 and 4.
        assertTrue(months, months.contains("\"7\"") && months.contains("\"4\""))
        app.run("tap \"7\"")
        assertEquals("pages/report/report", app.page())
    }
}
