/*
 * Loads one page of a chapter's paragraphs from the ChapterContent endpoint and publishes the
 * result through the caller's reactive refs. Both overloads follow the same path. Each raises the
 * loading flag, pins the previous and next page markers to the requested page and fetches. It then
 * stores the paragraphs, calls startReadSession and derives hasMore, currentTotal and hasPrevious.
 * Failures are handed to formatErrorToast, and the finally block clears the loading flag on every
 * exit.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.plus
import io.dcloud.uts.times

suspend fun chapterListRefresh(articleLoading: Ref<Boolean>, prevPage: Ref<Number>, params: ListParam__1, nextPage: Ref<Number>, currentChapterId: Ref<String>, currentChapterOffset: Ref<Number>, currentChapterLimit: Ref<Number>, currentChapterParagraphCount: Ref<Number>, chapterList: Ref<UTSArray<paragraphContent>>, startReadSession: () -> Unit, hasMore: Ref<Boolean>, currentTotal: Ref<Number>, hasPrevious: Ref<Boolean>) {
    articleLoading.value = true
    prevPage.value = params.page
    nextPage.value = params.page
    try {
        // The offset skips whole earlier pages: page 3 with size 20 requests offset 40 and limit
        // 20.
        val res = request(RequestOptions__1("/api/Literature/ChapterContent", null, _uO("offset" to (params.page - 1) * params.size, "limit" to params.size, "articleId" to currentChapterId.value))).await()
        if (res != null) {
            val data = JSON.parse<LiteratureChapterDetail>(JSON.stringify(res))
            if (data != null) {
                val d = data.detail
                currentChapterOffset.value = (params.page - 1) * params.size
                currentChapterLimit.value = params.size
                // A non-positive count is stored as 0, which the hasMore check below treats as an
                // unknown chapter length.
                currentChapterParagraphCount.value = if (d.paragraphCount > 0) {
                    d.paragraphCount
                } else {
                    0
                }
                val paragraphs = JSON.parse<UTSArray<paragraphContent>>(JSON.stringify(d.paragraphs))
                if (paragraphs != null) {
                    chapterList.value = paragraphs
                    // The read session starts after the list is replaced but before the paging
                    // flags are updated.
                    startReadSession()
                    // Counts everything up to the end of this page: page 2, size 20 and 15
                    // paragraphs gives 35.
                    val totalFetched = (params.page - 1) * params.size + paragraphs.length
                    val paragraphArrLen = paragraphs.length
                    // A short page means the chapter ended here, so the total is exact.
                    if (paragraphArrLen < params.size) {
                        hasMore.value = false
                        currentTotal.value = totalFetched
                    } else {
                        // A full page still ends the chapter when a known count is reached. With
                        // 40 paragraphs, page 2 of size 20 gives 40 and hasMore false; with a
                        // count of 0, hasMore stays true.
                        hasMore.value = !(currentChapterParagraphCount.value > 0 && totalFetched >= currentChapterParagraphCount.value)
                        // While more remains, the total is set one past the loaded range so more
                        // content appears available. For example, page 2 with size 20 gives 41.
                        currentTotal.value = if (hasMore.value) params.page * params.size + 1 else totalFetched
                    }
                    hasPrevious.value = params.page > 1
                }
            }
        }
    }
     catch (err: Throwable) {
        formatErrorToast(err)
    }
     finally {
        articleLoading.value = false
    }
}

/**
 * Same flow for a ListParam argument, but the paragraphs are parsed with JSON.parseArray and
 * missing data exits early instead of nesting.
 */
suspend fun chapterListRefresh(articleLoading: Ref<Boolean>, prevPage: Ref<Number>, params: ListParam, nextPage: Ref<Number>, currentChapterId: Ref<String>, currentChapterOffset: Ref<Number>, currentChapterLimit: Ref<Number>, currentChapterParagraphCount: Ref<Number>, chapterList: Ref<UTSArray<paragraphContent>>, startReadSession: () -> Unit, hasMore: Ref<Boolean>, currentTotal: Ref<Number>, hasPrevious: Ref<Boolean>): Unit {
    articleLoading.value = true;
    prevPage.value = params.page;
    nextPage.value = params.page;
    try {
        val res = await(request(RequestOptions__1(url = "/api/Literature/ChapterContent", data = _uO("offset" to (params.page - 1) * params.size, "limit" to params.size, "articleId" to currentChapterId.value))));
        // Returning here still runs the finally block, so the loading flag is cleared while the
        // page markers set above stay changed.
        if (res == null) {
            return;
        }
        // The response is re-serialized to map it onto the typed chapter detail
        val result = JSON.parse<LiteratureChapterDetail>(JSON.stringify(res));
        if (result == null) {
            return;
        }
        val detail = result.detail;
        currentChapterOffset.value = (params.page - 1) * params.size;
        currentChapterLimit.value = params.size;
        currentChapterParagraphCount.value = if (detail.paragraphCount > 0) {
            detail.paragraphCount;
        } else {
            0;
        };
        val chapterDetail = JSON.parseArray<paragraphContent>(JSON.stringify(detail.paragraphs));
        if (chapterDetail == null) {
            return;
        }
        chapterList.value = chapterDetail;
        startReadSession();
        val receivedCount = (params.page - 1) * params.size + chapterDetail.length;
        if (chapterDetail.length < params.size) {
            hasMore.value = false;
            currentTotal.value = receivedCount;
        } else {
            if (currentChapterParagraphCount.value > 0 && receivedCount >= currentChapterParagraphCount.value) {
                hasMore.value = false;
            } else {
                hasMore.value = true;
            }
            currentTotal.value = if (hasMore.value) params.page * params.size + 1 else receivedCount;
        }
        hasPrevious.value = params.page > 1;
    }
    catch (e: Throwable) {
        formatErrorToast(e);
    } finally {
        articleLoading.value = false;
    }
}
