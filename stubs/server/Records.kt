// Part of the backend replacement (stubs/server): the reader's records (reading sessions, quiz
// answers and submissions), the quiz-record lists, the reading statistics, the monthly report
// and the quiz-type intensities, all computed from what each user did. Registered by BackendServer.
package server

import com.google.gson.JsonObject
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.roundToInt

class Records(private val server: BackendServer) {
    companion object {
        /** Quiz type names by type id 1..10 (the report page's list of skills). */
        val QUIZ_TYPES = listOf("细节", "总结", "预测", "事实观点", "因果关系", "对比", "推测", "同义词", "近义词", "推测词义")
        /** A quiz type's intensity runs from 0 to 3; a user starts at 1 (normal). */
        const val MAX_INTENSITY = 3
        const val DEFAULT_INTENSITY = 1
    }

    // ---- state (public so a test can look at it or change it) ----
    // The article reader keeps these three as it records sessions and quiz submissions (its
    // AddSession, UpdateSession and Quiz/Submit); the statistics below read them.
    val sessions get() = server.reader.sessions
    val quizAnswers get() = server.reader.quizAnswers // "userId/quizId"
    val quizRecords get() = server.reader.quizRecords
    val intensities = HashMap<String, Int>() // "userId/type" -> 0..3

    init {
        server.route("GET", "/api/Quiz/Record", ::quizRecordList)
        server.route("GET", "/api/Quiz/LiteratureRecord") { req -> recordPage(req, 2, null) }
        server.route("GET", "/api/Article/LastWeekStats", ::lastWeekStats)
        server.route("GET", "/api/Article/LastYearStats", ::lastYearStats)
        server.route("GET", "/api/Stats/YearMonth", ::yearMonths)
        server.route("GET", "/api/Stats/MonthlyOverview", ::monthlyOverview)
        server.route("GET", "/api/Stats/QuizTypeStats", ::quizTypeStats)
        server.route("GET", "/api/Stats/LevelStats", ::levelStats)
        server.route("GET", "/api/Quiz/RecordByMonth", ::recordByMonth)
        server.route("GET", "/api/Quiz/QuizType", ::quizTypes)
        server.route("GET", "/api/Quiz/AddQuizType") { req -> changeIntensity(req, +1) }
        server.route("GET", "/api/Quiz/DeleteQuizType") { req -> changeIntensity(req, -1) }
    }

    /** Drops a deleted user's records and settings. */
    fun forget(userId: String) {
        sessions.values.removeIf { it.userId == userId }
        quizAnswers.values.removeIf { it.userId == userId }
        quizRecords.removeIf { it.userId == userId }
        intensities.keys.removeIf { it.startsWith("$userId/") }
    }

    private fun str(o: JsonObject?, key: String): String = o?.get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: ""
    private fun day(at: String): LocalDate = LocalDate.parse(at.take(10))
    private fun month(at: String): YearMonth = YearMonth.from(day(at))

    /** An article by id, else null. */
    fun article(id: String): JsonObject? = server.articles.firstOrNull { str(it, "id") == id }

    /** A chapter by id with its book, else null. */
    fun chapter(id: String): Pair<JsonObject, JsonObject>? = server.books.firstNotNullOfOrNull { b ->
        b.getAsJsonArray("chapters")?.map { it.asJsonObject }?.firstOrNull { str(it, "id") == id }?.let { it to b }
    }

    /** The type (1..10) of a quiz question "<contentId>-q<n>"; 1 when its content gives none. */
    fun quizType(contentId: String, quizId: String): Int {
        val content = article(contentId) ?: chapter(contentId)?.first
        val i = quizId.substringAfterLast("-q").toIntOrNull()?.minus(1) ?: return 1
        val q = content?.getAsJsonArray("quizzes")?.takeIf { i in 0 until it.size() }?.get(i)?.asJsonObject
        return q?.get("type")?.takeIf { it.isJsonPrimitive }?.asInt?.takeIf { it in 1..QUIZ_TYPES.size } ?: 1
    }

    /** A user's submissions, newest first. */
    fun recordsOf(userId: String): List<QuizRecord> = quizRecords.filter { it.userId == userId }.sortedByDescending { it.createdAt }

    /** A submission as QuizRecordItem. */
    private fun recordItem(r: QuizRecord): LinkedHashMap<String, Any?> {
        val a = if (r.type == 1) article(r.contentId) else null
        val c = if (r.type == 2) chapter(r.contentId) else null
        return linkedMapOf(
            "id" to r.id, "articleId" to r.contentId,
            "articleTitleEN" to (a?.let { str(it, "titleEN") } ?: str(c?.first, "titleEN")),
            "literatureTitleEN" to c?.let { str(it.second, "titleEN") },
            "articleLevel" to r.level, "createdAt" to r.createdAt, "type" to r.type, "groupId" to r.groupId,
            "coverId" to null, "coverUrl" to (a?.let { str(it, "coverUrl") } ?: str(c?.second, "coverUrl")),
        )
    }

    /** The user's latest submission on each article (type 1, at [level] when given) or chapter
     *  (type 2), newest first, paged, as QuizRecordItem. */
    private fun recordPage(req: Req, type: Int, level: String?): Any? {
        val latest = recordsOf(req.user().id).filter { it.type == type && (level == null || it.level.equals(level, ignoreCase = true)) }
            .distinctBy { it.contentId }
        return server.page(latest, req).map { recordItem(it) }
    }

    /** Quiz/Record: type 2 gives the chapter records; otherwise the article records at the level asked for. */
    private fun quizRecordList(req: Req): Any? =
        if (req.param("type")?.toDoubleOrNull()?.toInt() == 2) recordPage(req, 2, null) else recordPage(req, 1, server.levelFilter(req))

    // ---- reading statistics ----

    /** Each day the user read on, with the articles read that day and the seconds spent: a
     *  session started, a quiz submitted or progress saved that day counts the article as read. */
    fun readingDays(userId: String): Map<LocalDate, Pair<Set<String>, Int>> {
        val articles = HashMap<LocalDate, MutableSet<String>>()
        val seconds = HashMap<LocalDate, Int>()
        fun read(at: String, id: String) { articles.getOrPut(day(at)) { HashSet() } += id }
        sessions.values.filter { it.userId == userId }.forEach { s ->
            read(s.startedAt, s.contentId)
            seconds.merge(day(s.startedAt), s.duration, Int::plus)
        }
        quizRecords.filter { it.userId == userId }.forEach { read(it.createdAt, it.contentId) }
        server.userArticles.filterKeys { it.startsWith("$userId/") }.forEach { (key, ua) -> ua.lastReadAt?.let { read(it, key.substringAfter('/')) } }
        return articles.mapValues { (d, ids) -> ids to (seconds[d] ?: 0) }
    }

    /** This week, Monday to Sunday: the number of articles read each day. */
    private fun lastWeekStats(req: Req): Any? {
        val days = readingDays(req.user().id)
        val monday = LocalDate.now().with(DayOfWeek.MONDAY)
        return linkedMapOf("weekDays" to (0L until 7L).map { i ->
            val d = monday.plusDays(i)
            linkedMapOf("weekday" to d.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.ENGLISH), "count" to (days[d]?.first?.size ?: 0))
        })
    }

    /** The past year (today and the 364 days before): each reading day with the minutes read
     *  (at least 1 on a day with reading), and how many such days there were. */
    private fun lastYearStats(req: Req): Any? {
        val from = LocalDate.now().minusDays(364)
        val days = readingDays(req.user().id).filterKeys { !it.isBefore(from) && !it.isAfter(LocalDate.now()) }.toSortedMap()
        return linkedMapOf("totalDays" to days.size, "days" to days.map { (d, v) ->
            linkedMapOf("date" to "$d 00:00:00", "count" to maxOf(1, ceil(v.second / 60.0).toInt()))
        })
    }

    // ---- monthly report ----

    private fun monthParam(req: Req): YearMonth {
        val y = req.param("year")?.toDoubleOrNull()?.toInt() ?: throw ApiError(400, "缺少年份")
        val m = req.param("month")?.toDoubleOrNull()?.toInt()?.takeIf { it in 1..12 } ?: throw ApiError(400, "月份无效")
        return YearMonth.of(y, m)
    }

    private fun recordsIn(userId: String, ym: YearMonth) = recordsOf(userId).filter { month(it.createdAt) == ym }

    /** The months before this one in which the user submitted a quiz, newest first (a month's
     *  report is ready once the month is over). */
    private fun yearMonths(req: Req): Any? =
        recordsOf(req.user().id).map { month(it.createdAt) }.filter { it < YearMonth.now() }.distinct().sortedDescending()
            .map { linkedMapOf("year" to it.year, "month" to it.monthValue) }

    /** Signed change from [prev] to [cur] in % of [prev], rounded; 0 when there was nothing before. */
    fun growth(cur: Double, prev: Double): Int = if (prev == 0.0) 0 else (100 * (cur - prev) / prev).roundToInt()

    /** A month's figures: contents completed (quizzes submitted), questions, completed per day
     *  (one decimal) and accuracy (% of the month's questions answered right). */
    fun overviewOf(userId: String, ym: YearMonth): DoubleArray {
        val rs = recordsIn(userId, ym)
        val completed = rs.map { it.contentId }.distinct().size.toDouble()
        val questions = rs.sumOf { it.total }.toDouble()
        val perDay = (completed / ym.lengthOfMonth() * 10).roundToInt() / 10.0
        val accuracy = if (questions == 0.0) 0.0 else (100 * rs.sumOf { it.correct } / questions).roundToInt().toDouble()
        return doubleArrayOf(completed, questions, perDay, accuracy)
    }

    private fun monthlyOverview(req: Req): Any? {
        val uid = req.user().id
        val ym = monthParam(req)
        val cur = overviewOf(uid, ym)
        val prev = overviewOf(uid, ym.minusMonths(1))
        return linkedMapOf(
            "articleCount" to cur[0].toInt(), "articleCountGrowth" to growth(cur[0], prev[0]),
            "quizCount" to cur[1].toInt(), "quizGrowth" to growth(cur[1], prev[1]),
            "averageDailyCompleted" to cur[2], "averageDailyCompletedGrowth" to growth(cur[2], prev[2]),
            "accuracy" to cur[3].toInt(), "accuracyGrowth" to growth(cur[3], prev[3]),
        )
    }

    /** The month's answers by quiz type: questions answered and accuracy, in type order. */
    private fun quizTypeStats(req: Req): Any? {
        val uid = req.user().id
        val ym = monthParam(req)
        val byType = quizAnswers.values.filter { it.userId == uid && month(it.createdAt) == ym }.groupBy { quizType(it.contentId, it.quizId) }
        return byType.toSortedMap().map { (type, answers) ->
            linkedMapOf("type" to type, "typeName" to QUIZ_TYPES[type - 1], "count" to answers.size,
                "accuracy" to (100.0 * answers.count { it.isCorrect } / answers.size).roundToInt())
        }
    }

    /** The level the user practised most in the month (the higher one on a tie), with the
     *  accuracy of its questions and its number of submissions; no level and a count of 0 for a
     *  month without any. */
    private fun levelStats(req: Req): Any? {
        val rs = recordsIn(req.user().id, monthParam(req)).filter { it.level in BackendServer.LEVELS }
        val (level, atLevel) = rs.groupBy { it.level }.entries
            .maxWithOrNull(compareBy({ it.value.size }, { BackendServer.LEVELS.indexOf(it.key) }))?.toPair()
            ?: return linkedMapOf("level" to "", "accuracy" to 0, "levelCount" to 0)
        val total = atLevel.sumOf { it.total }
        return linkedMapOf("level" to level, "accuracy" to if (total == 0) 0 else (100.0 * atLevel.sumOf { it.correct } / total).roundToInt(),
            "levelCount" to atLevel.size)
    }

    /** The month's submissions, newest first, paged, as RecordByMonth. */
    private fun recordByMonth(req: Req): Any? =
        server.page(recordsIn(req.user().id, monthParam(req)), req).map { r ->
            val item = recordItem(r)
            linkedMapOf("id" to r.id, "articleId" to r.contentId, "articleTitleEN" to item["articleTitleEN"], "accuracy" to r.accuracy,
                "articleLevel" to r.level, "createdAt" to r.createdAt, "coverUrl" to item["coverUrl"])
        }

    // ---- quiz-type intensity ----

    fun intensity(userId: String, type: Int): Int = intensities["$userId/$type"] ?: DEFAULT_INTENSITY

    /** Every quiz type with the user's intensity (QuizType). */
    private fun quizTypes(req: Req): Any? {
        val uid = req.user().id
        return QUIZ_TYPES.mapIndexed { i, name -> linkedMapOf("type" to i + 1, "typeName" to name, "count" to intensity(uid, i + 1)) }
    }

    /** AddQuizType / DeleteQuizType {quizType}: one step up or down, kept within 0..3; the new intensity. */
    private fun changeIntensity(req: Req, step: Int): Any? {
        val uid = req.user().id
        val type = req.param("quizType")?.toDoubleOrNull()?.toInt()?.takeIf { it in 1..QUIZ_TYPES.size } ?: throw ApiError(400, "题型无效")
        return (intensity(uid, type) + step).coerceIn(0, MAX_INTENSITY).also { intensities["$uid/$type"] = it }
    }
}
