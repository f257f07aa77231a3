// Stand-in for the app's backend server, continued: what the classic readers call for a book's
// chapters (shared/notes/api.md §5): a chapter's details and its paragraphs by page, the reader's
// paragraph progress (shown again in the book's chapter list) and the chapter's status, and the
// chapter PDF. Sessions, quizzes, limits and the word book are ArticleReader's, with chapter ids.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** A reader's place in a chapter: the paragraph last reported of [count], the page it was on
 *  ([offset], [limit]) and the status (0 unread, 2 read to the end, 3 quiz done). */
class ChapterProgress(var paragraphIndex: Int = 0, var count: Int = 0, var offset: Int = 0, var limit: Int = 5, var status: Int = 0,
                      var firstReadCompletedAt: String? = null)

class ClassicReader(private val server: BackendServer) {
    /** "userId/chapterId" -> the reader's progress. */
    val progress = HashMap<String, ChapterProgress>()

    init {
        server.route("GET", "/api/Literature/ChapterDetail", ::chapterDetail)
        server.route("GET", "/api/Literature/ChapterContent", ::chapterContent)
        server.route("POST", "/api/Literature/UpdateProgress", ::updateProgress)
        server.route("POST", "/api/Literature/UpdateStatus", ::updateStatus)
        server.route("GET", "/api/Literature/DownloadPDF") { server.reader.articlePdf(it, "articleId") }
    }

    private fun str(o: JsonObject, key: String): String = o.get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: ""

    /** A chapter and its book, by the `articleId` parameter (a chapter id); 404 for anything else. */
    private fun chapter(req: Req): Pair<JsonObject, JsonObject> {
        val c = server.reader.content(req.param("articleId"))
        if (c.isArticle) throw ApiError(404, "章节不存在")
        return c.o to server.books.first { str(it, "id") == c.bookId }
    }

    fun progressOf(userId: String?, chapterId: String): ChapterProgress? = userId?.let { progress["$it/$chapterId"] }

    /** The chapter's row in the book's chapter list (ChapterItem), with the reader's place in it. */
    fun chapterRow(c: JsonObject, userId: String?): JsonObject {
        val p = progressOf(userId, str(c, "id"))
        val count = c.getAsJsonArray("paragraphs")?.size() ?: 0
        return JsonObject().apply {
            addProperty("ariticleId", str(c, "id"))
            addProperty("titleEN", str(c, "titleEN"))
            addProperty("titleCN", str(c, "titleCN"))
            addProperty("limit", p?.limit ?: 5)
            addProperty("offset", p?.offset ?: 0)
            addProperty("paragraphIndex", p?.paragraphIndex ?: 0)
            addProperty("paragraphCount", count)
            addProperty("hasQuiz", (c.getAsJsonArray("quizzes")?.size() ?: 0) > 0)
            add("sort", c.get("sort"))
            // In %, as the reader reports it while reading: the paragraph index over the count.
            addProperty("progress", if (p == null || count == 0) 0 else 100.0 * p.paragraphIndex / count)
            addProperty("firstReadCompletedAt", p?.firstReadCompletedAt)
        }
    }

    /** ChapterDetail: titles, the reader's status, words, cover, the book's favourite flag and level. */
    private fun chapterDetail(req: Req): Any? {
        val (c, b) = chapter(req)
        val fav = req.userId?.let { server.userBooks["$it/${str(b, "id")}"]?.favorite } ?: false
        return JsonObject().apply {
            addProperty("titleEN", str(c, "titleEN"))
            addProperty("titleCN", str(c, "titleCN"))
            addProperty("status", progressOf(req.userId, str(c, "id"))?.status ?: 0)
            add("wordCount", c.get("wordCount"))
            addProperty("cover", str(c, "cover").ifEmpty { str(b, "coverUrl") })
            addProperty("isFavorite", fav)
            addProperty("level", str(b, "level"))
        }
    }

    /** LiteratureChapterDetail: the paragraphs [offset, offset+limit) of the chapter, with the
     *  chapter's paragraph count; paragraph indexes are the chapter's. */
    private fun chapterContent(req: Req): Any? {
        val (c, _) = chapter(req)
        val offset = req.param("offset")?.toDoubleOrNull()?.toInt()?.coerceAtLeast(0) ?: 0
        val limit = req.param("limit")?.toDoubleOrNull()?.toInt()?.takeIf { it > 0 } ?: 5
        val all = server.reader.detailContent(str(c, "id"), c)
        val paras = all.getAsJsonArray("paragraphs")
        val slice = JsonArray().also { a -> (offset until minOf(paras.size(), offset + limit)).forEach { a.add(paras[it]) } }
        return JsonObject().apply {
            add("detail", JsonObject().apply {
                addProperty("count", slice.size())
                addProperty("paragraphCount", paras.size())
                add("paragraphs", slice)
            })
        }
    }

    /** POST UpdateProgress {ariticleId (sic), literatureId, paragraphIndex, paragraphCount, offset,
     *  limit}: keeps the reader's place; the last paragraph marks the chapter read (status 2). The
     *  book remembers it as the chapter last read. */
    private fun updateProgress(req: Req): Any? {
        val u = req.user()
        val id = req.param("ariticleId") ?: req.param("articleId") ?: throw ApiError(400, "缺少章节")
        val c = server.reader.content(id)
        if (c.isArticle) throw ApiError(404, "章节不存在")
        val count = c.o.getAsJsonArray("paragraphs")?.size() ?: 0
        fun int(name: String) = req.param(name)?.toDoubleOrNull()?.toInt()
        val index = int("paragraphIndex")?.takeIf { it >= 0 } ?: throw ApiError(400, "段落无效")
        val p = progress.getOrPut("${u.id}/$id") { ChapterProgress() }
        p.paragraphIndex = minOf(index, maxOf(0, count - 1))
        p.count = count
        int("offset")?.takeIf { it >= 0 }?.let { p.offset = it }
        int("limit")?.takeIf { it > 0 }?.let { p.limit = it }
        if (count > 0 && p.paragraphIndex >= count - 1) {
            if (p.status < 2) p.status = 2
            p.firstReadCompletedAt = p.firstReadCompletedAt ?: now()
        }
        server.userBook(u.id, c.bookId!!).apply { lastChapterId = id; lastReadAt = now() }
        return true
    }

    /** POST UpdateStatus {id (chapter), status}: the chapter's status only moves forward. */
    private fun updateStatus(req: Req): Any? {
        val u = req.user()
        val id = req.param("id") ?: throw ApiError(400, "缺少章节")
        val c = server.reader.content(id)
        if (c.isArticle) throw ApiError(404, "章节不存在")
        val status = req.param("status")?.toDoubleOrNull()?.toInt()?.takeIf { it in 0..3 } ?: throw ApiError(400, "状态无效")
        val p = progress.getOrPut("${u.id}/$id") { ChapterProgress() }
        p.status = maxOf(p.status, status)
        return linkedMapOf("status" to p.status)
    }

    fun forget(userId: String) { progress.keys.removeIf { it.startsWith("$userId/") } }
}
