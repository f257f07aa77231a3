/*
 * Fetches the next page of the current chapter's paragraphs and appends the new ones to the shared
 * chapter list. The Ref arguments are state shared with the page. articleLoading stops calls from
 * overlapping, hasMore stops requests at the end, and nextPage with currentChapterLimit gives the
 * request offset. Paragraphs whose paragraphIndex is already in the list are dropped, and batches
 * of more than five are appended in two steps.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uts.JSON
import io.dcloud.uts.Set
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.plus
import io.dcloud.uts.setTimeout
import io.dcloud.uts.times

suspend fun articleLoadMore(
    articleLoading: Ref<Boolean>,
    hasMore: Ref<Boolean>,
    nextPage: Ref<Number>,
    currentChapterLimit: Ref<Number>,
    currentChapterParagraphCount: Ref<Number>,
    currentChapterId: Ref<String>,
    chapterList: Ref<UTSArray<paragraphContent>>,
    currentChapterOffset: Ref<Number>,
    programmaticScrollTop: Ref<Number>,
) {
    if (articleLoading.value) {
        return
    }
    
    if (!hasMore.value) {
        return
    }

    articleLoading.value = true

    try {
        val loadNextPage = nextPage.value + 1
        // The offset is the number of pages already loaded times the page size, so nextPage 2 with
        // limit 20 gives offset 40.
        val offset = nextPage.value * currentChapterLimit.value

        // When the total is 0 or less it is treated as unknown, this check is skipped, and the
        // response decides.
        if (currentChapterParagraphCount.value > 0 && offset >= currentChapterParagraphCount.value) {
            hasMore.value = false
            return
        }

        val resResult = await( request(
            RequestOptions__1(
                url = "/api/Literature/ChapterContent",
                data = _uO(
                    "offset" to offset,
                    "limit" to currentChapterLimit.value,
                    "articleId" to currentChapterId.value,
                ),
            )
        ) )

        if (resResult == null) {
            return
        }

        val res = JSON.parseObject<LiteratureChapterDetail>(JSON.stringify(resResult))

        if (res == null) { return }

        val data = JSON.parseArray<paragraphContent>(JSON.stringify(res.detail.paragraphs))

        if (data != null) {
            val newData = data

            // An overlapping or repeated page therefore adds no paragraph twice.
            val existingIndices = Set(chapterList.value.map(fun(it): Any? { return it.paragraphIndex }));
            val uniqueNewData = newData.filter(fun(it): Boolean { return !existingIndices.has(it.paragraphIndex) });
            
            if (uniqueNewData.length > 0) {
                if (uniqueNewData.length > 5) {
                    // Append the first five paragraphs now and the rest after a short delay
                    chapterList.value = chapterList.value.concat(uniqueNewData.slice(0, 5))
                    
                    // The rest is appended after 200 ms, then programmaticScrollTop is set to 0.1
                    // and back to 0 on the next tick, so the value changes twice.
                    setTimeout(fun() {
                        if (uniqueNewData != null) {
                            chapterList.value = chapterList.value.concat(uniqueNewData.slice(5))
                            programmaticScrollTop.value = 0.1
                            nextTick(fun() { programmaticScrollTop.value = 0 })
                        }
                    }, 200)
                } else {
                    chapterList.value = chapterList.value.concat(uniqueNewData)
                }
            }

            nextPage.value = loadNextPage
            currentChapterOffset.value = offset

            // This uses the raw page length, not the deduplicated one: loadNextPage 3, limit 20
            // and 15 returned give 55.
            val actualLoadedCount = (loadNextPage - 1) * currentChapterLimit.value + newData.length

            // A page shorter than the limit means the end was reached.
            if (newData.length < currentChapterLimit.value) {
                hasMore.value = false
            } else if (currentChapterParagraphCount.value > 0 && actualLoadedCount >= currentChapterParagraphCount.value) {
                hasMore.value = false
            } else {
                hasMore.value = true
            }
        }
    } catch (error: Throwable) {
        formatErrorToast(error)
    } finally {
        // This is reset on every path, including early returns, so later calls are not blocked.
        articleLoading.value = false
    }
}
