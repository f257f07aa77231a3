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
import kotlin.reflect.KFunction0

/**
 * Loads one page of the current chapter's paragraphs and replaces chapterList instead of
 * appending, so both page cursors restart at params.page.
 */
suspend fun chapterListRefresh(articleLoading: Ref<Boolean>, prevPage: Ref<Number>, params: ListParam, nextPage: Ref<Number>, currentChapterId: Ref<String>, currentChapterOffset: Ref<Number>, currentChapterLimit: Ref<Number>, currentChapterParagraphCount: Ref<Number>, chapterList: Ref<UTSArray<paragraphContent>>, startReadSession: KFunction0<Unit>, hasMore: Ref<Boolean>, currentTotal: Ref<Number>, hasPrevious: Ref<Boolean>): Unit {
    articleLoading.value = true;
    prevPage.value = params.page;
    nextPage.value = params.page;
    try {
        // The offset is zero-based: page 3 with size 20 requests offset 40.
        val res = await(request(RequestOptions__1(url = "/api/Literature/ChapterContent", data = _uO("offset" to (params.page - 1) * params.size, "limit" to params.size, "articleId" to currentChapterId.value))));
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
        // Example: page 3, size 20 and 15 paragraphs returned gives 55.
        val receivedCount = (params.page - 1) * params.size + chapterDetail.length;
        // A short page means the chapter ended, so the total is exact.
        if (chapterDetail.length < params.size) {
            hasMore.value = false;
            currentTotal.value = receivedCount;
        } else {
            // A paragraphCount of 0 is treated as unknown, so a full page then keeps hasMore true.
            if (currentChapterParagraphCount.value > 0 && receivedCount >= currentChapterParagraphCount.value) {
                hasMore.value = false;
            } else {
                hasMore.value = true;
            }
            // Example: page 2, size 20 gives 41, one more than what is loaded.
            currentTotal.value = params.page * params.size + 1;
        }
        hasPrevious.value = params.page > 1;
    }
    catch (e: Throwable) {
        formatErrorToast(e);
    } finally {
        // This runs on every path, including the early returns above.
        articleLoading.value = false;
    }
}
