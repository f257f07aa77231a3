// Stand-in for the app's backend server, continued: what the article reader calls (shared/notes/api.md
// §2 limits, §4 article, §6 quiz, §11 TranslateImage): article details with paragraphs, sentence
// timings and translations, the article's silent audio and drawn images (/media/...), opinions,
// reading sessions, level variants, share title and thumbnail, quizzes and their scoring, the daily
// free-use limits, translated images and the article and quiz PDFs (Apache PDFBox).
package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.font.PDFont
import org.apache.pdfbox.pdmodel.font.PDType0Font
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory
import java.awt.BasicStroke
import java.awt.Color
import java.awt.Font
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URI
import java.time.LocalDate
import javax.imageio.ImageIO
import kotlin.math.roundToInt

/** A reading session (AddSession); [duration] is the seconds UpdateSession has added up. */
class ReadSession(val id: String, val userId: String, val contentId: String, val startedAt: String, var duration: Int = 0)

/** A user's answer to one quiz question, from the latest submission. */
class QuizAnswer(val userId: String, val contentId: String, val quizId: String, val optionId: String, val letter: String, val isCorrect: Boolean, val createdAt: String)

/** One quiz submission: [type] 1 article, 2 chapter; [groupId] the article's group or the chapter's book. */
class QuizRecord(val id: String, val userId: String, val contentId: String, val type: Int, val groupId: String, val level: String,
                 val correct: Int, val total: Int, val accuracy: Int, val createdAt: String)

/** A paragraph as the reader gets it: type 1 text ([sentences] as [EN, CN] pairs) or 2 image ([caption]). */
class Para(val index: Int, val type: Int, val sentences: List<Pair<String, String>>, val caption: Pair<String, String>?)

/** When a sentence is read out in the article's recordings, in seconds. */
class Timing(val startUK: Double, val endUK: Double, val startUS: Double, val endUS: Double)

class ArticleReader(private val server: BackendServer) {
    companion object {
        /** Quiz type names by type id 1..10 (the report page's list of skills). */
        val QUIZ_TYPES = listOf("细节", "总结", "预测", "事实观点", "因果关系", "对比", "推测", "同义词", "近义词", "推测词义")
        /** Limit types: 1 finish reading, 2 translation, 3 word look-up, 4 print. */
        val LIMIT_TYPES = 1..4
        const val WAV_RATE = 8000
        val LETTERS = listOf("A", "B", "C", "D", "E", "F")
        /** PDFBox warns on every standard font it has no file for; the built-in metrics are enough here. */
        private val pdfFontLog = java.util.logging.Logger.getLogger("org.apache.pdfbox.pdmodel.font").apply { level = java.util.logging.Level.SEVERE }
    }

    // ---- state (public so a test can look at it or change it) ----
    val sessions = LinkedHashMap<String, ReadSession>()
    val quizAnswers = LinkedHashMap<String, QuizAnswer>() // "userId/quizId"
    val quizRecords = mutableListOf<QuizRecord>()
    val limitUsage = HashMap<String, Int>() // "userId/type/day" -> uses
    /** Free uses a day per limit type (seed.json `dailyLimits`); a type the seed lacks has none. */
    val dailyLimits: Map<Int, Int> = server.seed.getAsJsonObject("dailyLimits")?.entrySet()
        ?.associate { it.key.toInt() to it.value.asInt } ?: emptyMap()
    private val translatedImages = HashMap<String, String>() // source image URL -> translated image URL
    private var counter = 0L

    init {
        server.route("GET", "/api/Article/Detail", ::detail)
        server.route("GET", "/api/Article/SameGroupArticle", ::sameGroup)
        server.route("GET", "/api/Article/GetTitle", ::groupTitle)
        server.route("GET", "/api/Article/GetThumbnail", ::thumbnail)
        server.route("POST", "/api/Article/AddOpinion") { opinion(it, false) }
        server.route("POST", "/api/Article/UpdateOpinion") { opinion(it, true) }
        server.route("POST", "/api/Article/AddSession", ::addSession)
        server.route("POST", "/api/Article/UpdateSession", ::updateSession)
        server.route("GET", "/api/Article/DownloadPDF", ::articlePdf)
        server.route("GET", "/api/Quiz/List", ::quizList)
        server.route("POST", "/api/Quiz/Submit", ::submitQuiz)
        server.route("GET", "/api/Quiz/DownloadPDF", ::quizPdf)
        server.route("GET", "/api/User/CheckLimit") { limit(it, false) }
        server.route("POST", "/api/User/AddLimit") { limit(it, true) }
        server.route("POST", "/api/File/TranslateImage", ::translateImage)
    }

    /** Drops a deleted user's sessions, answers, records and limit counts. */
    fun forget(userId: String) {
        sessions.values.removeIf { it.userId == userId }
        quizAnswers.values.removeIf { it.userId == userId }
        quizRecords.removeIf { it.userId == userId }
        limitUsage.keys.removeIf { it.startsWith("$userId/") }
    }

    // ---- content ----

    private fun str(o: JsonObject, key: String): String = o.get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: ""
    private fun base() = "http://127.0.0.1:${server.port}"
    private fun nextId(prefix: String) = prefix + (++counter)
    private fun round2(v: Double) = (v * 100).roundToInt() / 100.0

    fun article(id: String?): JsonObject =
        server.articles.firstOrNull { str(it, "id") == id } ?: throw ApiError(404, "文章不存在")

    /** An article, or a book's chapter (the classic readers use article endpoints with chapter ids). */
    class Content(val o: JsonObject, val bookId: String?) { val isArticle get() = bookId == null }

    fun content(id: String?): Content {
        server.articles.firstOrNull { str(it, "id") == id }?.let { return Content(it, null) }
        for (b in server.books) b.getAsJsonArray("chapters")?.forEach { c ->
            if (str(c.asJsonObject, "id") == id) return Content(c.asJsonObject, str(b, "id"))
        }
        throw ApiError(404, "文章不存在")
    }

    /** The group an article's level variants share; an article without one is a group of its own. */
    fun groupIdOf(a: JsonObject): String = str(a, "groupId").ifEmpty { str(a, "id") }

    /** Level sort index: A1 1 … C1 5. */
    fun levelSort(a: JsonObject): Int = BackendServer.LEVELS.indexOf(str(a, "level")) + 1

    /** The paragraphs of an article or chapter, in order (seed format: see seed.json `_about`). */
    fun paragraphs(o: JsonObject): List<Para> = (o.getAsJsonArray("paragraphs") ?: JsonArray()).mapIndexed { i, p ->
        if (p.isJsonObject) {
            val c = p.asJsonObject.getAsJsonArray("image")
            Para(i, 2, emptyList(), (c?.get(0)?.asString ?: "") to (c?.takeIf { it.size() > 1 }?.get(1)?.asString ?: ""))
        } else Para(i, 1, p.asJsonArray.map { s -> s.asJsonArray.let { it[0].asString to (it.takeIf { a -> a.size() > 1 }?.get(1)?.asString ?: "") } }, null)
    }

    fun stripTags(t: String) = t.replace(Regex("<[^>]*>"), "")

    /** Sentence timings in the recordings (the silent WAVs at /media/<id>/uk.wav and us.wav): from
     *  0.5 s, a sentence lasts 0.3 s plus 0.38 s a word (UK) or 0.36 s a word (US), 0.35 s between
     *  sentences and 0.6 s more between paragraphs; the recording ends 0.5 s after the last sentence.
     *  Returns the timings by paragraph and sentence, and the UK and US lengths. */
    fun timings(paras: List<Para>): Triple<Map<Int, List<Timing>>, Double, Double> {
        var uk = 0.5
        var us = 0.5
        val out = LinkedHashMap<Int, List<Timing>>()
        for (p in paras) {
            if (p.type != 1) continue
            out[p.index] = p.sentences.map { (en, _) ->
                val words = stripTags(en).split(Regex("\\s+")).count { it.isNotBlank() }
                val t = Timing(round2(uk), round2(uk + 0.3 + 0.38 * words), round2(us), round2(us + 0.3 + 0.36 * words))
                uk = t.endUK + 0.35
                us = t.endUS + 0.35
                t
            }
            uk += 0.6
            us += 0.6
        }
        val lastUK = out.values.flatten().maxOfOrNull { it.endUK } ?: 0.0
        val lastUS = out.values.flatten().maxOfOrNull { it.endUS } ?: 0.0
        return Triple(out, round2(lastUK + 0.5), round2(lastUS + 0.5))
    }

    /** ArticleDetailContent: every paragraph with its sentences (text, translation, timings). */
    fun detailContent(id: String, o: JsonObject): JsonObject {
        val paras = paragraphs(o)
        val times = timings(paras).first
        val list = JsonArray()
        for (p in paras) list.add(JsonObject().apply {
            addProperty("type", p.type)
            if (p.type == 2) addProperty("mediaUrl", "${base()}/media/$id/image-${p.index}.png") else add("mediaUrl", JsonNull.INSTANCE)
            add("sentences", JsonArray().also { arr ->
                p.sentences.forEachIndexed { i, (en, cn) ->
                    val t = times[p.index]!![i]
                    arr.add(JsonObject().apply {
                        addProperty("text", en); addProperty("translation", cn)
                        addProperty("startUK", t.startUK); addProperty("endUK", t.endUK)
                        addProperty("startUS", t.startUS); addProperty("endUS", t.endUS)
                    })
                }
            })
            addProperty("paragraphIndex", p.index)
        })
        return JsonObject().apply {
            addProperty("count", paras.size)
            addProperty("paragraphCount", paras.size)
            add("paragraphs", list)
        }
    }

    /** Share of readers of [articleId] who gave both opinions and changed theirs, in % (0 when none did both). */
    fun changeOpinionRate(articleId: String): Int {
        val both = server.userArticles.filterKeys { it.substringAfter('/') == articleId }.values
            .filter { it.beforeOpinion != null && it.afterOpinion != null }
        return if (both.isEmpty()) 0 else (100.0 * both.count { it.beforeOpinion != it.afterOpinion } / both.size).roundToInt()
    }

    // ---- article endpoints ----

    /** GET /api/Article/Detail?id: ArticleDetail for the signed-in user (status 0 and no favourite for a guest). */
    private fun detail(req: Req): Any? {
        val a = article(req.param("id"))
        val id = str(a, "id")
        a.addProperty("viewCount", (a.get("viewCount")?.asInt ?: 0) + 1)
        val ua = req.userId?.let { server.userArticles["$it/$id"] }
        val (_, uk, us) = timings(paragraphs(a))
        return JsonObject().apply {
            addProperty("id", id)
            addProperty("coverUrl", str(a, "coverUrl"))
            addProperty("titleEN", str(a, "titleEN"))
            addProperty("titleCN", str(a, "titleCN"))
            add("categories", a.get("categories") ?: JsonArray())
            addProperty("level", str(a, "level"))
            add("lexile", a.get("lexile"))
            add("wordCount", a.get("wordCount"))
            addProperty("createdAt", str(a, "createdAt"))
            addProperty("status", ua?.status ?: 0)
            addProperty("opinionEN", str(a, "opinionEN"))
            addProperty("opinionCN", str(a, "opinionCN"))
            addProperty("audioUK", "${base()}/media/$id/uk.wav")
            addProperty("audioUS", "${base()}/media/$id/us.wav")
            addProperty("durationUK", uk)
            addProperty("durationUS", us)
            addProperty("source", str(a, "source"))
            addProperty("isFavorite", ua?.favorite == true)
            add("detail", detailContent(id, a))
            addProperty("beforeOpinion", ua?.beforeOpinion)
            addProperty("afterOpinion", ua?.afterOpinion)
            addProperty("changeOpinionRate", changeOpinionRate(id))
            addProperty("summary", str(a, "summary"))
            addProperty("groupId", groupIdOf(a))
        }
    }

    /** GET /api/Article/SameGroupArticle?id: the article's level variants (itself included) as
     *  [{id, sort}], sort being the level index 1..5, lowest level first. */
    private fun sameGroup(req: Req): Any? {
        val g = groupIdOf(article(req.param("id")))
        return server.articles.filter { groupIdOf(it) == g }.sortedBy { levelSort(it) }
            .map { linkedMapOf("id" to str(it, "id"), "sort" to levelSort(it)) }
    }

    /** GET /api/Article/GetTitle?groupId&level: {titleCN, titleEN} of the group's article at that
     *  level, else of its lowest level. */
    private fun groupTitle(req: Req): Any? {
        val g = req.param("groupId") ?: throw ApiError(400, "缺少groupId")
        val group = server.articles.filter { groupIdOf(it) == g }.sortedBy { levelSort(it) }
        val a = group.firstOrNull { str(it, "level").equals(req.param("level") ?: "", ignoreCase = true) }
            ?: group.firstOrNull() ?: throw ApiError(404, "文章不存在")
        return linkedMapOf("titleCN" to str(a, "titleCN"), "titleEN" to str(a, "titleEN"))
    }

    /** POST AddOpinion {id, opinion} (before reading: status 1) or UpdateOpinion (after the quiz:
     *  status 4; answers the share of readers who changed their opinion, in %). Opinion 1 agree,
     *  2 disagree, 3 unsure. */
    private fun opinion(req: Req, after: Boolean): Any? {
        val u = req.user()
        val id = str(article(req.param("id")), "id")
        val op = req.param("opinion")?.toDoubleOrNull()?.toInt()?.takeIf { it in 1..3 } ?: throw ApiError(400, "观点无效")
        val ua = server.userArticle(u.id, id)
        if (after) ua.afterOpinion = op else ua.beforeOpinion = op
        ua.status = maxOf(ua.status, if (after) 4 else 1)
        ua.lastReadAt = now()
        return if (after) changeOpinionRate(id) else true
    }

    /** POST AddSession {id} (article or chapter): a new session id. */
    private fun addSession(req: Req): Any? {
        val u = req.user()
        val c = content(req.param("id"))
        val id = str(c.o, "id")
        if (c.isArticle) server.userArticle(u.id, id).lastReadAt = now()
        return ReadSession(nextId("s"), u.id, id, now()).also { sessions[it.id] = it }.id
    }

    /** POST UpdateSession {sessionId, duration}: adds the seconds to the session and to the
     *  reader's time on that article or chapter. */
    private fun updateSession(req: Req): Any? {
        val u = req.user()
        val s = sessions[req.param("sessionId") ?: throw ApiError(400, "缺少sessionId")]?.takeIf { it.userId == u.id }
            ?: throw ApiError(404, "会话不存在")
        val d = req.param("duration")?.toDoubleOrNull()?.roundToInt()?.takeIf { it >= 0 } ?: throw ApiError(400, "时长无效")
        s.duration += d
        server.userArticle(u.id, s.contentId).readMs += d * 1000L
        return true
    }

    // ---- quizzes ----

    fun quizzes(o: JsonObject): List<JsonObject> = (o.getAsJsonArray("quizzes") ?: JsonArray()).map { it.asJsonObject }

    fun quizId(contentId: String, i: Int) = "$contentId-q${i + 1}"
    fun optionId(contentId: String, i: Int, j: Int) = "${quizId(contentId, i)}-o${j + 1}"

    /** The user's answer as Answer: {articleId, quizId, userAnswer (letter), quizOptionId, isCorrect 1/0, createdAt}. */
    private fun answerJson(a: QuizAnswer) = linkedMapOf(
        "articleId" to a.contentId, "quizId" to a.quizId, "userAnswer" to a.letter,
        "quizOptionId" to a.optionId, "isCorrect" to if (a.isCorrect) 1 else 0, "createdAt" to a.createdAt,
    )

    /** GET /api/Quiz/List?articleId (article or chapter): [QuizListItem], each with the signed-in
     *  user's last submitted answer (null before). */
    private fun quizList(req: Req): Any? {
        val c = content(req.param("articleId"))
        val cid = str(c.o, "id")
        return quizzes(c.o).mapIndexed { i, q ->
            val qid = quizId(cid, i)
            val type = q.get("type")?.asInt?.takeIf { it in 1..QUIZ_TYPES.size } ?: 1
            linkedMapOf(
                "id" to qid, "articleId" to cid, "titleEN" to str(q, "titleEN"), "titleCN" to str(q, "titleCN"),
                "answer" to str(q, "answer"), "explanationEN" to str(q, "explanationEN"), "explanationCN" to str(q, "explanationCN"),
                "sort" to i + 1, "type" to type, "quizType" to QUIZ_TYPES[type - 1],
                "options" to q.getAsJsonArray("options").mapIndexed { j, op ->
                    linkedMapOf("optionId" to optionId(cid, i, j), "quizId" to qid, "articleId" to cid,
                        "optionEN" to op.asJsonArray[0].asString, "optionCN" to (op.asJsonArray.takeIf { it.size() > 1 }?.get(1)?.asString ?: ""),
                        "sort" to j + 1, "userAnswer" to null)
                },
                "userAnswer" to req.userId?.let { quizAnswers["$it/$qid"] }?.let { answerJson(it) },
            )
        }
    }

    /** POST /api/Quiz/Submit {articleId, data:[{quizId, optionId|quizOptionId, answer|userAnswer}]}:
     *  scores each answer against the correct letter (options lettered A, B, … in order), replaces
     *  the user's earlier answers, keeps a record and, for an article, sets status 3.
     *  Answers {correctCount, total, accuracy} (accuracy in % of all the questions). */
    private fun submitQuiz(req: Req): Any? {
        val u = req.user()
        val c = content(req.param("articleId"))
        val cid = str(c.o, "id")
        val qs = quizzes(c.o)
        if (qs.isEmpty()) throw ApiError(400, "该文章没有练习")
        val data = req.json.get("data")?.takeIf { it.isJsonArray }?.asJsonArray ?: throw ApiError(400, "缺少答案")
        val at = now()
        val answers = LinkedHashMap<String, QuizAnswer>()
        for (el in data) {
            val o = el.takeIf { it.isJsonObject }?.asJsonObject ?: throw ApiError(400, "答案格式错误")
            fun field(vararg names: String) = names.firstNotNullOfOrNull { n -> o.get(n)?.takeIf { it.isJsonPrimitive }?.asString?.ifBlank { null } }
            val qid = field("quizId") ?: continue
            val i = qs.indices.firstOrNull { quizId(cid, it) == qid } ?: throw ApiError(400, "题目不存在: $qid")
            val count = qs[i].getAsJsonArray("options").size()
            val j = field("optionId", "quizOptionId")?.let { oid -> (0 until count).firstOrNull { optionId(cid, i, it) == oid } }
                ?: field("answer", "userAnswer")?.let { l -> LETTERS.indexOf(l.uppercase()).takeIf { it in 0 until count } }
                ?: continue // not answered
            answers[qid] = QuizAnswer(u.id, cid, qid, optionId(cid, i, j), LETTERS[j], LETTERS[j] == str(qs[i], "answer").uppercase(), at)
        }
        if (answers.isEmpty()) throw ApiError(400, "请先完成练习")
        for (a in answers.values) quizAnswers["${u.id}/${a.quizId}"] = a
        val correct = answers.values.count { it.isCorrect }
        val accuracy = (100.0 * correct / qs.size).roundToInt()
        quizRecords += QuizRecord(nextId("r"), u.id, cid, if (c.isArticle) 1 else 2, if (c.isArticle) groupIdOf(c.o) else c.bookId!!,
            str(c.o, "level"), correct, qs.size, accuracy, at)
        if (c.isArticle) server.userArticle(u.id, cid).apply { status = maxOf(status, 3); lastReadAt = at }
        return linkedMapOf("correctCount" to correct, "total" to qs.size, "accuracy" to accuracy)
    }

    // ---- limits ----

    /** CheckLimit (GET) / AddLimit (POST) {type}: the user's free uses of that kind today against
     *  the seed's daily allowance; a member is never limited. AddLimit counts one use (refused once
     *  the allowance is spent). Both answer {canUse, used, limit}: canUse whether a (further) use is free. */
    private fun limit(req: Req, add: Boolean): Any? {
        val u = req.user()
        val type = req.param("type")?.toDoubleOrNull()?.toInt()?.takeIf { it in LIMIT_TYPES } ?: throw ApiError(400, "类型无效")
        val allowance = dailyLimits[type] ?: 0
        if (u.isVip()) return linkedMapOf("canUse" to true, "used" to 0, "limit" to allowance)
        val key = "${u.id}/$type/${LocalDate.now()}"
        var used = limitUsage[key] ?: 0
        if (add) {
            if (used >= allowance) throw ApiError(403, "今日免费次数已用完")
            limitUsage[key] = ++used
        }
        return linkedMapOf("canUse" to (used < allowance), "used" to used, "limit" to allowance)
    }

    // ---- media: audio, images, thumbnails ----

    /** A WAV of silence [seconds] long (8 kHz, 8-bit mono). */
    fun silentWav(seconds: Double): ByteArray {
        val samples = (seconds * WAV_RATE).roundToInt()
        val b = java.nio.ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + samples).put("WAVE".toByteArray()).put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(WAV_RATE).putInt(WAV_RATE).putShort(1).putShort(8).put("data".toByteArray()).putInt(samples)
        repeat(samples) { b.put(128.toByte()) }
        return b.array()
    }

    /** GET /media/<id>/uk.wav | us.wav (the article's recordings, silent, as long as its timings) |
     *  image-<paragraphIndex>.png (an image paragraph, drawn). */
    fun media(req: Req): Any? {
        val parts = req.path.removePrefix("/media/").split('/')
        if (parts.size != 2) throw ApiError(404, "文件不存在")
        val c = content(parts[0])
        val paras = paragraphs(c.o)
        return when (val name = parts[1]) {
            "uk.wav", "us.wav" -> timings(paras).let { Raw(silentWav(if (name == "uk.wav") it.second else it.third), "audio/wav") }
            else -> {
                val n = Regex("image-(\\d+)\\.png").matchEntire(name)?.groupValues?.get(1)?.toInt() ?: throw ApiError(404, "文件不存在")
                val p = paras.getOrNull(n)?.takeIf { it.type == 2 } ?: throw ApiError(404, "文件不存在")
                Raw(png(drawPicture(str(c.o, "id") + "/" + n, p.caption!!.first)), "image/png")
            }
        }
    }

    private fun png(img: BufferedImage): ByteArray = ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()

    /** A soft colour picked by [key]. */
    private fun colourOf(key: String, brightness: Float = 0.92f) = Color.getHSBColor((key.hashCode() and 0xffff) / 65535f, 0.35f, brightness)

    /** A 640×360 picture for an image paragraph: sky, sun, ground and the caption on a band. */
    fun drawPicture(key: String, caption: String): BufferedImage {
        val img = BufferedImage(640, 360, BufferedImage.TYPE_INT_RGB)
        val g = img.createGraphics()
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
        g.color = colourOf(key); g.fillRect(0, 0, 640, 360)
        g.color = Color(0xF6, 0xC3, 0x3B); g.fillOval(480, 40, 90, 90)
        g.color = colourOf(key + "ground", 0.7f); g.fillRect(0, 230, 640, 130)
        g.color = Color(0, 0, 0, 150); g.fillRect(0, 300, 640, 60)
        g.color = Color.WHITE; g.font = Font(Font.SANS_SERIF, Font.PLAIN, 22)
        g.drawString(fit(g, caption, 600), 20, 338)
        g.dispose()
        return img
    }

    private fun fit(g: java.awt.Graphics2D, text: String, width: Int): String {
        var t = text
        while (t.length > 1 && g.fontMetrics.stringWidth(t) > width) t = t.dropLast(2) + "…"
        return t
    }

    /** GET /api/Article/GetThumbnail?id: a 150×150 JPEG for shares (the title's initials and level). */
    private fun thumbnail(req: Req): Any? {
        val a = article(req.param("id"))
        val img = BufferedImage(150, 150, BufferedImage.TYPE_INT_RGB)
        val g = img.createGraphics()
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
        g.color = colourOf(groupIdOf(a), 0.8f); g.fillRect(0, 0, 150, 150)
        g.color = Color.WHITE; g.font = Font(Font.SERIF, Font.BOLD, 56)
        val initials = str(a, "titleEN").split(' ').filter { it.firstOrNull()?.isLetter() == true }.take(2).joinToString("") { it.take(1).uppercase() }
        g.drawString(initials, (150 - g.fontMetrics.stringWidth(initials)) / 2, 90)
        g.font = Font(Font.SANS_SERIF, Font.BOLD, 18)
        g.drawString(str(a, "level"), (150 - g.fontMetrics.stringWidth(str(a, "level"))) / 2, 130)
        g.dispose()
        return Raw(ByteArrayOutputStream().also { ImageIO.write(img, "jpg", it) }.toByteArray(), "image/jpeg")
    }

    /** A font file for Chinese text (the first TrueType/OpenType file `fc-list :lang=zh` names), or
     *  null: then PDFs and translated images carry English text only. */
    val cjkFontFile: File? by lazy {
        runCatching {
            val p = ProcessBuilder("fc-list", ":lang=zh", "file").redirectErrorStream(true).start()
            val out = p.inputStream.bufferedReader().readText()
            p.waitFor()
            out.lines().map { it.substringBefore(':').trim() }
                .firstOrNull { it.endsWith(".ttf", true) || it.endsWith(".otf", true) }?.let(::File)?.takeIf { it.isFile }
        }.getOrNull()
    }
    private val cjkAwtFont: Font? by lazy { cjkFontFile?.let { f -> runCatching { Font.createFont(Font.TRUETYPE_FONT, f) }.getOrNull() } }

    /** POST /api/File/TranslateImage {sourceLanguage, targetLanguage, imageUrl}: the address of the
     *  image "translated": the same picture re-encoded with a marker of the target language and, for
     *  an article picture whose caption the server knows and with a Chinese font at hand, the
     *  caption in Chinese. The image must be one this server serves (/media/… or /files/…). */
    private fun translateImage(req: Req): Any? {
        val url = req.param("imageUrl") ?: throw ApiError(400, "缺少图片地址")
        val target = req.param("targetLanguage") ?: "zh"
        translatedImages["$target $url"]?.let { return it }
        val path = runCatching { URI(url).path }.getOrNull() ?: throw ApiError(400, "图片地址无效")
        var captionCN: String? = null
        val source: BufferedImage = when {
            path.startsWith("/media/") -> {
                val parts = path.removePrefix("/media/").split('/')
                val c = content(parts.getOrNull(0))
                val n = Regex("image-(\\d+)\\.png").matchEntire(parts.getOrNull(1) ?: "")?.groupValues?.get(1)?.toInt()
                val p = n?.let { paragraphs(c.o).getOrNull(it) }?.takeIf { it.type == 2 } ?: throw ApiError(404, "图片不存在")
                captionCN = p.caption!!.second.ifEmpty { null }
                drawPicture(str(c.o, "id") + "/" + n, p.caption.first)
            }
            path.startsWith("/files/") -> server.files[path.removePrefix("/files/").substringBefore('/')]
                ?.let { ImageIO.read(it.bytes.inputStream()) } ?: throw ApiError(404, "图片不存在")
            else -> throw ApiError(400, "只能翻译本服务器的图片")
        }
        val img = BufferedImage(source.width, source.height, BufferedImage.TYPE_INT_RGB)
        val g = img.createGraphics()
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
        g.drawImage(source, 0, 0, null)
        val cjk = cjkAwtFont
        if (captionCN != null && cjk != null && img.height >= 360) {
            g.color = Color(0x1E, 0x3A, 0x8A); g.fillRect(0, img.height - 60, img.width, 60)
            g.color = Color.WHITE; g.font = cjk.deriveFont(Font.PLAIN, 22f)
            g.drawString(fit(g, captionCN, img.width - 40), 20, img.height - 22)
        }
        val mark = "EN → " + target.uppercase()
        g.font = Font(Font.SANS_SERIF, Font.BOLD, maxOf(12, img.width / 40))
        val w = g.fontMetrics.stringWidth(mark) + 16
        val h = g.fontMetrics.height + 8
        g.color = Color(0xE1, 0x1D, 0x48); g.fillRoundRect(8, 8, w, h, 10, 10)
        g.color = Color.WHITE; g.stroke = BasicStroke(1f); g.drawString(mark, 16, 8 + g.fontMetrics.ascent + 4)
        g.dispose()
        val f = StoredFile(server.newToken(8), "translated-$target.png", "image/png", png(img)).also { server.files[it.id] = it }
        return "${base()}/files/${f.id}/${f.name}".also { translatedImages["$target $url"] = it }
    }

    // ---- PDFs ----

    /** Lays out lines of text and images on A4 pages. Chinese lines need [cjk]; without it they are left out. */
    private class PdfWriter(val doc: PDDocument, val cjk: PDFont?) {
        val regular: PDFont = PDType1Font(Standard14Fonts.FontName.HELVETICA)
        val bold: PDFont = PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD)
        val margin = 50f
        val width = PDRectangle.A4.width - 2 * margin
        var cs: PDPageContentStream? = null
        var y = 0f

        fun newPage() {
            cs?.close()
            val page = PDPage(PDRectangle.A4).also { doc.addPage(it) }
            cs = PDPageContentStream(doc, page)
            y = PDRectangle.A4.height - margin
        }

        fun room(h: Float) { if (cs == null || y - h < margin) newPage() }

        private val encodable = HashMap<Pair<PDFont, Char>, Boolean>()
        private fun has(font: PDFont, ch: Char) = encodable.getOrPut(font to ch) { runCatching { font.encode(ch.toString()) }.isSuccess }

        /** Whether [font] has every character of [t]. */
        fun canShow(font: PDFont, t: String) = t.all { has(font, it) }

        /** [t] cut into runs, each in the first of [fonts] that has its characters; characters none has are left out. */
        private fun runs(t: String, fonts: List<PDFont>): List<Pair<PDFont, String>> {
            val out = mutableListOf<Pair<PDFont, StringBuilder>>()
            for (ch in t.replace('\u00A0', ' ')) {
                val f = fonts.firstOrNull { has(it, ch) } ?: continue
                if (out.lastOrNull()?.first == f) out.last().second.append(ch) else out += f to StringBuilder().append(ch)
            }
            return out.map { it.first to it.second.toString() }
        }

        private fun w(t: String, fonts: List<PDFont>, size: Float) = runs(t, fonts).sumOf { (f, r) -> f.getStringWidth(r).toDouble() }.toFloat() / 1000f * size

        /** Writes [text] wrapped to the page width; Chinese ([cn]) wraps at any character and is left
         *  out without [cjk]. Characters a line's font lacks come from the other font if it has them. */
        fun text(text: String, size: Float = 12f, isBold: Boolean = false, cn: Boolean = false, after: Float = 4f, indent: Float = 0f) {
            val latin = if (isBold) bold else regular
            val fonts = if (cn) listOf(cjk ?: return, latin) else listOfNotNull(latin, cjk)
            val lines = mutableListOf<String>()
            var line = ""
            val tokens = if (cn) text.map { it.toString() } else text.split(' ')
            for (tok in tokens) {
                val next = if (line.isEmpty()) tok else if (cn) line + tok else "$line $tok"
                if (line.isNotEmpty() && w(next, fonts, size) > width - indent) { lines += line; line = tok.trimStart() } else line = next
            }
            if (line.isNotEmpty()) lines += line
            val leading = size * 1.4f
            for (l in lines) {
                room(leading)
                y -= leading
                cs!!.beginText(); cs!!.newLineAtOffset(margin + indent, y + size * 0.3f)
                for ((f, r) in runs(l, fonts)) { cs!!.setFont(f, size); cs!!.showText(r) }
                cs!!.endText()
            }
            y -= after
        }

        fun image(img: BufferedImage) {
            val h = width * img.height / img.width
            room(h + 8)
            y -= h
            cs!!.drawImage(LosslessFactory.createFromImage(doc, img), margin, y, width, h)
            y -= 8
        }

        fun bytes(): ByteArray {
            if (cs == null) newPage()
            cs!!.close()
            return ByteArrayOutputStream().also { doc.save(it) }.toByteArray()
        }
    }

    private fun pdf(build: (PdfWriter) -> Unit): ByteArray = PDDocument().use { doc ->
        val cjk = cjkFontFile?.let { f -> runCatching { PDType0Font.load(doc, f) }.getOrNull() }
        val w = PdfWriter(doc, cjk)
        build(w)
        w.bytes()
    }

    private fun pdfReply(bytes: ByteArray, name: String) =
        Raw(bytes, "application/pdf", headers = mapOf("Content-Disposition" to "attachment; filename=\"$name.pdf\""))

    /** GET /api/Article/DownloadPDF?id&type&isIncludeUser: the article as a PDF: title, level and
     *  source, the paragraphs and pictures, with type 2 each paragraph's Chinese translation, and
     *  with isIncludeUser=true the signed-in user's word-book words that occur in it. */
    fun articlePdf(req: Req, idParam: String = "id"): Any? {
        val c = content(req.param(idParam))
        val o = c.o
        val withTranslation = req.param("type") == "2"
        val uid = if (server.boolParam(req, "isIncludeUser") == true) req.user().id else null
        val paras = paragraphs(o)
        return pdfReply(pdf { w ->
            w.text(str(o, "titleEN"), 20f, isBold = true)
            w.text(str(o, "titleCN"), 14f, cn = true)
            w.text(listOf("Level " + str(o, "level"), str(o, "wordCount").ifEmpty { null }?.let { "$it words" }, str(o, "source").ifEmpty { null })
                .filterNotNull().joinToString("  ·  "), 10f, after = 12f)
            val cnShown = withTranslation && w.cjk != null
            if (withTranslation && !cnShown) w.text("(Chinese translations left out: the server has no Chinese font.)", 9f, after = 10f)
            for (p in paras) {
                if (p.type == 2) {
                    w.image(drawPicture(str(o, "id") + "/" + p.index, p.caption!!.first))
                    continue
                }
                w.text(p.sentences.joinToString(" ") { stripTags(it.first) }, 12f, after = if (cnShown) 2f else 10f)
                if (cnShown) w.text(p.sentences.joinToString("") { it.second }, 11f, cn = true, after = 10f)
            }
            if (uid != null) {
                val tokens = paras.flatMap { p -> p.sentences.flatMap { stripTags(it.first).lowercase().split(Regex("[^a-z'-]+")) } }.filter { it.isNotEmpty() }.toSet()
                val lemmas = tokens.mapNotNull { server.dictEntry(it)?.let { e -> str(e, "word").lowercase() } }.toSet()
                val mine = server.wordBook.filter { it.userId == uid && it.word.lowercase().let { x -> x in tokens || x in lemmas } }
                if (mine.isNotEmpty()) {
                    w.text("My words", 14f, isBold = true, after = 6f)
                    for (e in mine) {
                        val d = server.dictEntry(e.word)
                        // IPA only where the font has its letters
                        val phonetic = d?.let { str(it, "phonetic") }?.ifEmpty { null }?.let { " /$it/" }?.takeIf { w.canShow(w.regular, it) } ?: ""
                        w.text(e.word + phonetic + (d?.let { " - " + str(it, "definition") } ?: ""), 11f, after = 1f)
                        d?.let { w.text(str(it, "translation"), 10f, cn = true, after = 4f) }
                    }
                }
            }
        }, str(o, "titleEN"))
    }

    /** GET /api/Quiz/DownloadPDF?articleId: the article's (or chapter's) questions with their options
     *  to answer on paper, then the answer key with the explanations. */
    private fun quizPdf(req: Req): Any? {
        val c = content(req.param("articleId"))
        val qs = quizzes(c.o)
        if (qs.isEmpty()) throw ApiError(404, "该文章没有练习")
        return pdfReply(pdf { w ->
            w.text("Quiz: " + str(c.o, "titleEN"), 18f, isBold = true)
            w.text(str(c.o, "titleCN"), 13f, cn = true)
            w.text("Level " + str(c.o, "level") + "  ·  ${qs.size} questions", 10f, after = 14f)
            qs.forEachIndexed { i, q ->
                w.text("${i + 1}. " + str(q, "titleEN"), 12f, isBold = true, after = 1f)
                w.text(str(q, "titleCN"), 11f, cn = true, after = 2f, indent = 14f)
                q.getAsJsonArray("options").forEachIndexed { j, op -> w.text(LETTERS[j] + ". " + op.asJsonArray[0].asString, 11f, after = 1f, indent = 14f) }
                w.text("Answer: ____", 11f, after = 12f, indent = 14f)
            }
            w.text("Answer key", 14f, isBold = true, after = 6f)
            qs.forEachIndexed { i, q ->
                w.text("${i + 1}. " + str(q, "answer") + "  " + str(q, "explanationEN"), 11f, after = 1f)
                w.text(str(q, "explanationCN"), 10f, cn = true, after = 4f, indent = 14f)
            }
        }, "Quiz - " + str(c.o, "titleEN"))
    }
}
