/*
 * Helpers for an article reading page that act only on refs, maps and callbacks passed in by the
 * caller, not on instance state. One routine fetches word explanations in fixed-size batches,
 * writes translations into a shared map and reschedules itself with timers until a done flag or an
 * empty slice stops it. Quiz loading tries the in-memory map, then a per-user storage cache, then
 * the server, and raises a hint dot when quizzes were used or a draft exists. Opinion submission
 * posts before and after choices, updates status in the page and the map, and the after path opens
 * a result page.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uts.*
import io.dcloud.uts.Map

open class GenPagesReadArticlePad : io.dcloud.uniapp.framework.Page {
    companion object {
        /**
         * offsetWrap and timerWrap are mutable holders, so every rescheduled call and the caller
         * share the same advancing offset and the latest timer id. Example with 25 words and BATCH
         * 10: slices 0–10, 10–20 and 20–25 are fetched, then the slice at 30 is empty and
         * onComplete runs.
         */
        private fun _loadNextBatch(isDone: Ref<Boolean>, enList: UTSArray<Any>, offsetWrap: kotlin.jvm.internal.Ref.ObjectRef<Number>, BATCH: Number, onComplete: () -> Unit, fetchExplain: (String) -> UTSPromise<WordExplain?>, wordTransMap: Ref<Map<String, String>>, timerWrap: kotlin.jvm.internal.Ref.ObjectRef<Number>) {
            if (isDone.value) {
                return;
            }
            // Slicing past the end yields a shorter or empty array, so the last partial batch
            // needs no special case.
            var batch = enList.slice(offsetWrap.element, offsetWrap.element + BATCH);
            if (numberEquals(batch.length, 0)) {
                onComplete();
                return;
            }
            UTSPromise.all(batch.map<UTSPromise<Unit>>(fun(key): UTSPromise<Unit> {
                return fetchExplain(key as String).then(fun(res: WordExplain?) {
                    // A null explanation leaves the map untouched; a result with no translation
                    // stores an empty string.
                    if (res != null) {
                        wordTransMap.value.set(key, res?.translation ?: "");
                    }
                }
                );
            }
            )).then(fun(results) {
                // Checked again because the done flag can be set while this batch's requests are
                // in flight; returning here keeps a stopped run from scheduling more work.
                if (isDone.value) {
                    return;
                }
                // The offset advances only after every request in the batch has settled, so
                // batches never overlap.
                offsetWrap.element = offsetWrap.element + BATCH;
                // schedule the next batch after a short pause
                timerWrap.element = /* setTimeout */ setTimeout(fun(){
                    _loadNextBatch(isDone, enList, offsetWrap, BATCH, onComplete, fetchExplain, wordTransMap, timerWrap);
                }
                , 100);
            }
            );
        }
        /**
         * Both cache keys include the user id, or "guest" when no user is set, so users on one
         * device do not share quiz caches or drafts.
         */
        private fun _getArticleQuizList(articleStatus: Ref<Number>, articleMap: Map<String, UTSArray<QuizListItem>>, currentQuizData: Ref<UTSArray<QuizListItem>>, isArrOfUsed: ComputedRef<Boolean>, showQuizHintDot: Ref<Boolean>, articleId: String, forceRefresh: Boolean = false) {
            val currentUser = /* userInfo */ userInfo.value;
            val userId = currentUser?.id ?: "guest";
            val cacheKey = (("quiz_list_v3_" + userId + "_") + articleId);
            // The in-memory entry is used only when status is below 3, no refresh is forced and
            // the entry exists; every other case loads from storage or the server.
            if (articleStatus.value >= 3 || forceRefresh || !articleMap.has(articleId)) {
                if (articleStatus.value < 3 && !forceRefresh) {
                    var cachedRaw = /* storage */ storage.get(cacheKey);
                    if (cachedRaw != null) {
                        var rawStr: String? = null;
                        // The stored value may be a string or an already decoded object;
                        // non-strings are serialized again so one parse path handles both.
                        if (UTSAndroid.`typeof`(cachedRaw) == "string") {
                            rawStr = cachedRaw as String;
                        } else {
                            rawStr = JSON.stringify(cachedRaw);
                        }
                        if (rawStr != null && rawStr.trim().toString() != "") {
                            try {
                                var cachedList = JSON.parse<UTSArray<QuizListItem>>(rawStr);
                                // An empty cached list, or a parse error swallowed by the catch,
                                // falls through to the network request.
                                if (cachedList != null && cachedList.length > 0) {
                                    articleMap.set(articleId, cachedList);
                                    currentQuizData.value = cachedList;
                                    // Any non-blank draft string counts as a draft in progress.
                                    var draftRaw = /* uni.getStorageSync */ uni_getStorageSync(("quiz_draft_v3_" + userId + "_") + articleId) as String?;
                                    var hasDraft = !(draftRaw == null || draftRaw.trim().toString() == "");
                                    if (isArrOfUsed.value || hasDraft) {
                                        showQuizHintDot.value = true;
                                    }
                                    return;
                                }
                            } catch (e: Throwable) {}
                        }
                    }
                }
                /* request */ request(RequestOptions__1(url = "/api/Quiz/List", data = _uO("articleId" to articleId))).then(fun(listData) {
                    if (listData != null) {
                        var list = JSON.parse<UTSArray<QuizListItem>>(JSON.stringify(listData));
                        if (list != null) {
                            // The user is read again inside the callback, so the cache key
                            // reflects the user at response time.
                            val currentUser = /* userInfo */ userInfo.value;
                            val userId = currentUser?.id ?: "guest";
                            val cacheKey = (("quiz_list_v3_" + userId + "_") + articleId);
                            // At status 3 or higher the list is shown but neither kept in the map
                            // nor stored, so every later call fetches it again.
                            if (articleStatus.value < 3) {
                                articleMap.set(articleId, list);
                            }
                            currentQuizData.value = list;
                            if (articleStatus.value < 3) {
                                /* storage */ storage.set(cacheKey, JSON.stringify(list), 0);
                            }
                            var draftRaw = /* uni.getStorageSync */ uni_getStorageSync(("quiz_draft_v3_" + userId + "_") + articleId) as String?;
                            var hasDraft = !(draftRaw == null || draftRaw.trim().toString() == "");
                            if (isArrOfUsed.value || hasDraft) {
                                showQuizHintDot.value = true;
                            }
                        }
                    }
                }).`catch`(fun(err) {
                    formatErrorToast(err);
                });
                return;
            }
            // The cast holds because reaching this line means the map already has this id.
            currentQuizData.value = articleMap.get(articleId) as UTSArray<QuizListItem>;
            var draftRaw = /* uni.getStorageSync */ uni_getStorageSync(("quiz_draft_v3_" + userId + "_") + articleId) as String?;
            var hasDraft = !(draftRaw == null || draftRaw.trim().toString() == "");
            if (isArrOfUsed.value || hasDraft) {
                showQuizHintDot.value = true;
            }
        }
        /**
         * On first use the popup is not rendered yet, so it is opened on the next tick after
         * setting show; later calls open it at once.
         */
        fun gen_showReadBeforeOption_fn(show: Ref<Boolean>, refs: Refs) {
            if (!show.value) {
                show.value = true;
                /* nextTick */ nextTick(fun(){
                    refs.open("readBeforeOption");
                }
                );
            } else {
                refs.open("readBeforeOption");
            }
        }
        /**
         * Stored opinions win over the article's fields, which fall back to 1; a nonzero
         * opinionChangeRate overrides the article's rate, which falls back to 0. Example: stored
         * before 2, nothing stored for after, article afterOpinion 3, ref rate 0 and article rate
         * 15 give before "2", after "3" and rate "15".
         */
        private fun _openOpinionResultPage(articleDetail: Ref<ArticleDetail>, currentId: Ref<String>, currentEN: ComputedRef<String>, opinionChangeRate: Ref<Number>, type: String = "navigateTo", customData: ArticleDetail? = null) {
            var beforeOpinion = /* storage */ storage.get("readBeforeOpinion");
            var afterOpinion = /* storage */ storage.get("readAfterOpinion");
            // customData lets the result page show an article other than the loaded one; its id
            // and question are used in place of the current ones when set.
            val targetArticle = if (customData != null) {
                customData;
            } else {
                /* articleDetail.value */ articleDetail.value;
            } as ArticleDetail?;
            val targetId = (customData?.id ?: /* currentId.value */ currentId.value);
            val targetEN = (customData?.opinionEN ?: /* currentEN.value */ currentEN.value);
            if (beforeOpinion == null) {
                beforeOpinion = if (targetArticle != null) {
                    targetArticle?.beforeOpinion ?: 1;
                } else {
                    1;
                };
            }
            if (afterOpinion == null) {
                afterOpinion = if (targetArticle != null) {
                    targetArticle?.afterOpinion ?: 1;
                } else {
                    1;
                };
            }
            var changeRate = if (targetArticle != null) {
                targetArticle?.changeOpinionRate ?: 0;
            } else {
                0;
            };
            if (!numberEquals(opinionChangeRate.value, 0)) {
                changeRate = opinionChangeRate.value;
            }
            /* router.push */ router.push(PushOptions(url = "/pages/read/article/opinion-result", type = type, data = _uO("id" to targetId, "question" to (targetEN ?: ""), "beforeOpinion" to (beforeOpinion as Number).toString(10), "afterOpinion" to (afterOpinion as Number).toString(10), "rate" to changeRate.toString(10))));
        }
        /**
         * Only a non-null response counts as success: status 1 is set on the page and on the map
         * entry, the popup is closed, the choice is stored for the result page, and list views are
         * told to refresh.
         */
        fun gen_submitBeforeOpinion_fn(currentId: Ref<String>, detailReadStatus: Ref<Number>, articleMap: Map<String, ArticleDetail>, refs: Refs, val0: Number) {
            /* request */ request(RequestOptions__1(url = "/api/Article/AddOpinion", method = "POST", data = _uO("id" to currentId.value, "opinion" to val0))).then(fun(result){
                if (result != null) {
                    detailReadStatus.value = 1;
                    if (articleMap.has(currentId.value)) {
                        var item = articleMap.get(currentId.value)!!;
                        item.status = 1;
                        articleMap.set(currentId.value, item);
                    }
                    refs.close("readBeforeOption");
                    /* storage */ storage.set("readBeforeOpinion", val0, 0);
                    uni__emit("refresh-list-data", null);
                }
            }).`catch`(fun(err) {
                formatErrorToast(err);
            });
        }
        /**
         * Status 4 or higher means the after opinion was already sent, so the result page opens
         * without posting again.
         */
        fun gen_submitAfterOpinion_fn(articleStatus: Ref<Number>, currentId: Ref<String>, articleDetail: Ref<ArticleDetail>, currentEN: ComputedRef<String>, opinionChangeRate: Ref<Number>, articleMap: Map<String, ArticleDetail>, refs: Refs, val0: Number) {
            if (articleStatus.value >= 4) {
                _openOpinionResultPage(articleDetail, currentId, currentEN, opinionChangeRate);
                return;
            }
            /* request */ request(RequestOptions__1(url = "/api/Article/UpdateOpinion", method = "POST", data = _uO("id" to currentId.value, "opinion" to val0))).then(fun(result){
                if (result != null) {
                    articleStatus.value = 4;
                    if (articleMap.has(currentId.value)) {
                        var item = articleMap.get(currentId.value)!!;
                        item.status = 4;
                        articleMap.set(currentId.value, item);
                        // The refresh event is only sent when the article is present in the map.
                        uni__emit("refresh-list-data", null);
                    }
                    // The response is taken as the change rate and written before the result page
                    // opens, so a nonzero value overrides the article's stored rate.
                    opinionChangeRate.value = result as Number;
                    refs.close("readAfterOption");
                    /* storage */ storage.set("readAfterOpinion", val0, 0);
                    _openOpinionResultPage(articleDetail, currentId, currentEN, opinionChangeRate);
                }
            }).`catch`(fun(err) {
                formatErrorToast(err);
            });
        }
    }
}
