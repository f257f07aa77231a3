/*
 * Fetches the next page of paragraphs for the current chapter and appends them to a shared
 * paragraph list, with all paging state held in Refs supplied by the caller. articleLoading keeps
 * calls from overlapping, and hasMore stops further requests once the end is detected. Each
 * response is converted to typed objects through a JSON round trip, deduplicated by
 * paragraphIndex, and then shown in one or two batches. Errors go to formatErrorToast, and finally
 * always clears the loading flag.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.JSON
import io.dcloud.uts.Set
import io.dcloud.uts.UTSArray
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.plus
import io.dcloud.uts.setTimeout
import io.dcloud.uts.times
import io.dcloud.uts._uO

internal suspend fun loadMoreArticle(articleLoading: Ref<Boolean>, hasMore: Ref<Boolean>, nextPage: Ref<Number>, currentChapterLimit: Ref<Number>, currentChapterParagraphCount: Ref<Number>, currentChapterId: Ref<String>, chapterList: Ref<UTSArray<paragraphContent>>, currentChapterOffset: Ref<Number>) {
    // Returns at once while a load is running or after the end was reached, so the same page is
    // never requested twice at the same time.
    if (articleLoading.value == true || hasMore.value == false) {
        return
    }
    articleLoading.value = true;
    try {
        val nextPageNumber = nextPage.value + 1;
        // Example: nextPage 2 with limit 20 gives offset 40, and the page becomes 3 once the
        // request succeeds.
        val offset = nextPage.value * currentChapterLimit.value;
        // A count of zero is treated as unknown, so only a known count can end paging before a
        // request is made.
        if (currentChapterParagraphCount.value > 0 && offset >= currentChapterParagraphCount.value) {
            hasMore.value = false;
            articleLoading.value = false;
            return
        }
        val res = await(request<LiteratureChapterDetail>(RequestOptions__1(url = "/api/Literature/ChapterContent", method = null, data = _uO("offset" to offset, "limit" to currentChapterLimit.value, "articleId" to currentChapterId.value))));
        // A null response or detail returns without advancing the page, so the next call asks for
        // the same offset again.
        if (res == null) {
            return
        }
        // 响应通过 JSON 往返转换为章节详情
        val detail = JSON.parse<LiteratureChapterDetail>(JSON.stringify(res));
        if (detail == null) {
            return
        }
        val newChapterList = JSON.parse<UTSArray<paragraphContent>>(JSON.stringify(detail.detail.paragraphs));
        if (newChapterList != null) {
            // 去重处理
            val existingIndices = Set(chapterList.value.map(fun(paragraph): Number {
                return paragraph.paragraphIndex;
            }
            ));
            val uniqueNewList = newChapterList.filter(fun(paragraph): Boolean {
                return !existingIndices.has(paragraph.paragraphIndex);
            }
            );
            if (uniqueNewList.length > 0) {
                if (uniqueNewList.length > 5) {
                    // Five are shown now and the rest 200 ms later, placed right after the first
                    // five if the same chapter's list still holds them.
                    val firstBatch = uniqueNewList.slice(0, 5);
                    chapterList.value = chapterList.value.concat(firstBatch);
                    // The fifth paragraph serves as an anchor for the delayed insertion.
                    val lastShown = firstBatch[4];
                    val chapterIdAtLoad = currentChapterId.value;
                    // 异步添加剩余项目
                    setTimeout(fun(){
                        val insertAt = chapterList.value.indexOf(lastShown);
                        // If the chapter has changed or the anchor is no longer in the list, the
                        // rest of the batch is discarded.
                        if (currentChapterId.value != chapterIdAtLoad || insertAt < 0) {
                            return
                        }
                        val remainingBatch = uniqueNewList.slice(5);
                        // Inserting right after the anchor keeps the order correct even when other
                        // paragraphs were appended during the delay.
                        chapterList.value = chapterList.value.slice(0, insertAt + 1).concat(remainingBatch).concat(chapterList.value.slice(insertAt + 1));
                    }
                    , 200);
                } else {
                    chapterList.value = chapterList.value.concat(uniqueNewList);
                }
            }
            // The page advances even when every fetched paragraph was a duplicate.
            nextPage.value = nextPageNumber;
            // 同步更新章节偏移量
            currentChapterOffset.value = offset;
            // Example: page 3, limit 20, 20 paragraphs gives (3−1)×20+20 = 60, which is the offset
            // plus the number of paragraphs fetched.
            val totalRetrieved = (nextPageNumber - 1) * currentChapterLimit.value + newChapterList.length;
            // hasMore判断：基于实际获取的数据量
            if (newChapterList.length < currentChapterLimit.value) {
                hasMore.value = false;
            } else if (currentChapterParagraphCount.value > 0 && totalRetrieved >= currentChapterParagraphCount.value) {
                hasMore.value = false;
            } else {
                hasMore.value = true;
            }
        }
    } catch (err: Throwable) {
        // A failure leaves the page unchanged, so the next call retries the same offset.
        formatErrorToast(err);
    } finally{
        articleLoading.value = false;
    }
}
