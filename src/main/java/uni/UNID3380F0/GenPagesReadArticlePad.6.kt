/*
 * Holds the logic behind the article reading page as companion functions that receive the page's
 * reactive refs and change them in place. The functions keep no state of their own. They share an
 * article status value: 2 after reading is finished, 3 after a quiz is submitted, and 4 or more
 * once the opinion result applies. Reading, quiz submission and favorite changes send a server
 * request, update local refs only when it succeeds, and then emit "refresh-list-data" with null.
 * The scan animation moves speedPercent from 0 to 100 over 2.5 seconds, then clears the article
 * details and closes or redirects depending on status.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.hideLoading as uni_hideLoading
import io.dcloud.uniapp.extapi.showLoading as uni_showLoading
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.runtime.cancelAnimationFrame
import io.dcloud.uniapp.runtime.requestAnimationFrame
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.div
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.setTimeout
import io.dcloud.uts.times
import io.dcloud.uts.wrapUTSPromise
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.reflect.KFunction
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

open class GenPagesReadArticlePad : io.dcloud.uniapp.framework.Page() {

    companion object {
        /**
         * The returned promise settles once the limit check is done and the progress request is
         * sent. It does not wait for that request's response, because the then chain is not
         * awaited.
         */
        val gen_finishRead_fn = fun (currentArticleStatus: Ref<Number>, notVipVisible: Ref<Boolean>, currentArticleId: Ref<String>, isFullScreenLayout: Ref<Boolean>): UTSPromise<Unit> {
            return wrapUTSPromise(suspend w@{
                // A status of 2 or more means reading is already recorded, so it returns before
                // any loading indicator is shown.
                if (currentArticleStatus.value >= 2) {
                    return@w;
                }
                // 显示加载提示
                uni_showLoading(ShowLoadingOptions(title = "正在处理..."));
                // 1. 检查阅读次数限制
                val userInfo = getUserInfo();
                // A missing user or a missing isVip flag both count as non-VIP, so the limit check
                // runs.
                val isVip = userInfo?.value?.isVip == true;
                if (!isVip) {
                    try {
                        val checkRes = await(request<UTSJSONObject>(RequestOptions__1(url = "/api/User/CheckLimit", method = "GET", data = _uO("type" to 1))));
                        // Only an explicit true for canUse lets reading continue. False or a
                        // missing field hides loading and opens the non-VIP prompt instead.
                        if (checkRes.get("canUse") as Boolean? != true) {
                            uni_hideLoading(null);
                            notVipVisible.value = true;
                            return@w;
                        }
                    }
                    catch (err: Throwable) {
                        // Every early exit hides the loading indicator first so it is never left
                        // on screen.
                        uni_hideLoading(null);
                        formatErrorToast(err as Any);
                        return@w;
                    }
                }
                // 2. 更新阅读进度
                request<UTSJSONObject>(RequestOptions__1(url = "/api/Article/UpdateProgess", method = "POST", data = _uO("id" to currentArticleId.value, "status" to 2))).then(fun(_res){
                    uni_hideLoading(null);
                    // A null response still hides loading but leaves the status and the layout
                    // unchanged.
                    if (_res != null) {
                        currentArticleStatus.value = 2;
                        isFullScreenLayout.value = false;
                        // 非 VIP 在后台记录一次阅读次数（不用管响应）
                        val userInfo2 = getUserInfo();
                        // User info is read again after the response, so the VIP check uses the
                        // latest value rather than the one from before the request.
                        val isVip2 = userInfo2?.value?.isVip == true;
                        if (!isVip2) {
                            request<UTSJSONObject>(RequestOptions__1(url = "/api/User/AddLimit", method = "POST", data = _uO("type" to 1))).`catch`(fun(err){
                                // A failure here is only logged. Status 2 has already been set and
                                // is not rolled back.
                                console.error("[finishRead] 增加阅读次失败", err);
                            }
                            );
                        }
                        // 静默刷新列表（传 null）
                        `$emit`("refresh-list-data", null);
                    }
                }
                ).`catch`(fun(err){
                    uni_hideLoading(null);
                    formatErrorToast(err);
                }
                );
            }
            );
        }
        ;
        /**
         * Only opens the modal; loading the questions happens elsewhere.
         */
        val gen_startQuiz_fn = fun (showQuizModal: Ref<Boolean>) {
            showQuizModal.value = true;
        }
        ;
        /**
         * On success, builds the cache keys from the user id (or "guest") and the article id. For
         * example, user 42 and article "a1" give "quiz_draft_v3_42_a1" and "quiz_list_v3_42_a1".
         * Both keys and the in-memory cache entry are removed before getArticleQuizList is called
         * again.
         */
        val gen_submitQuiz_fn = fun (id: Ref<String>, quizCache: Map<String, UTSArray<QuizListItem>>, currentArticleStatus: Ref<Number>, quizList: Ref<UTSArray<QuizListItem>>, isQuizValid: ComputedRef<Boolean>, isLoadingQuiz: Ref<Boolean>, array: UTSArray<QuizUserAnswer>) {
            request<UTSJSONObject>(RequestOptions__1(url = "/api/Quiz/Submit", method = "POST", data = _uO("articleId" to id.value, "data" to array))).then(fun(){
                // 提交成功，清空缓存
                val userInfo = getUserInfo().value
                val uidForCache = userInfo?.id ?: "guest";
                val draftKey = "quiz_draft_v3_${uidForCache}_${id.value}";
                storage.remove(draftKey);
                // 清空题目列表缓存
                val listKey = "quiz_list_v3_${uidForCache}_${id.value}";
                storage.remove(listKey);
                quizCache.delete(id.value);
                // Status becomes 3 before the list refresh and the re-fetch, so both see the
                // submitted state.
                currentArticleStatus.value = 3;
                // 静默刷新列表（传 null）
                `$emit`("refresh-list-data", null);
                // 重新获取最新状态
                getArticleQuizList(currentArticleStatus, quizCache, quizList, isQuizValid, isLoadingQuiz, id.value, true);
            }
            ).`catch`(fun(err: Any?){
                formatErrorToast(err);
            }
            );
        }
        ;
        val gen_finishQuiz_fn = fun (currentArticleStatus: Ref<Number>, showQuizModal: Ref<Boolean>, showReadAfterOption: Ref<Boolean>, articleDetail: Ref<ArticleDetail?>, currentArticleId: Ref<String>, quizCorrectRate: ComputedRef<String>, quizTotalScore: Ref<Number>, `$refs`: Refs) {
            // At status 4 or above, it skips the modal and goes straight to the opinion result
            // page.
            if (currentArticleStatus.value >= 4) {
                openOpinionResultPage(articleDetail, currentArticleId, quizCorrectRate, quizTotalScore);
                return;
            }
            showQuizModal.value = true;
            // The popup is opened inside nextTick so that the component has rendered after its
            // visibility flag is switched on. Both branches end in that same deferred open call.
            if (!showReadAfterOption.value) {
                showReadAfterOption.value = true;
                nextTick(fun(){
                    `$refs`.open("readAfterOption");
                }
                );
            } else {
                nextTick(fun(){
                    `$refs`.open("readAfterOption");
                }
                );
            }
        }
        ;
        val gen_handleFavoriteClick_fn = fun (articleDetail: Ref<ArticleDetail?>) {
            if (articleDetail.value == null) {
                return;
            }
            // The new favorite value is computed from the current one before the request. It is
            // applied locally only when the response is not null.
            var newFav = !(articleDetail.value!!.isFavorite as Boolean);
            request<UTSJSONObject>(RequestOptions__1(url = "/api/Article/AddFavorite", method = "POST", data = _uO("id" to articleDetail.value!!.id))).then(fun(_res){
                if (_res != null) {
                    uni_showToast(ShowToastOptions(title = if (newFav) {
                        "已收藏"
                    } else {
                        "已取消收藏"
                    }
                        , icon = "none"));
                    articleDetail.value!!.isFavorite = newFav;
                    `$emit`("refresh-list-data", null);
                }
            }
            ).`catch`(fun(err: Any?){
                formatErrorToast(err);
            }
            );
        }
        ;
        val gen_prefetchGroupArticles_fn = fun (groupArticles: Ref<UTSArray<Any>>, id: String) {
            request<Any>(RequestOptions__1(url = "/api/Article/SameGroupArticle", data = _uO("id" to id))).then(fun(groupRes){
                if (groupRes != null) {
                    // The response is copied by stringify and parse. A null parse result or a null
                    // response both give an empty list. On error the previous list is kept.
                    groupArticles.value = JSON.parse<UTSArray<Any>>(JSON.stringify(groupRes)) ?: UTSArray<Any>();
                } else {
                    groupArticles.value = UTSArray<Any>();
                }
            }
            ).`catch`(fun(err: Any?){
                formatErrorToast(err);
            }
            );
        }
        ;
        val gen_startScanAnimation_fn = fun (animationFrameId: ObjectRef<Number>, animationTimeoutId: ObjectRef<Number>, isSwitching: Ref<Boolean>, speedPercent: Ref<Number>, isFlipped: Ref<Boolean>, articleDetail: Ref<ArticleDetail?>, previousArticleDetail: Ref<ArticleDetail?>, status: ComputedRef<Number>, closeArticleFn: KFunction<Unit>, switchingState: Ref<Boolean>, opinionArticleDetail: Ref<ArticleDetail?>, articleId: Ref<String>, quizCorrectRate: ComputedRef<String>, quizTotalScore: Ref<Number>) {
            // Zero means "nothing scheduled". Any pending frame or timeout is cancelled first, so
            // repeated calls never run two loops at once.
            if (!animationFrameId.element.numberEquals(0)) {
                cancelAnimationFrame(animationFrameId.element);
                animationFrameId.element = 0;
            }
            if (!animationTimeoutId.element.numberEquals(0)) {
                clearTimeout(animationTimeoutId.element);
                animationTimeoutId.element = 0;
            }
            // The start time is taken on the first frame rather than at call time, so the 2500 ms
            // is measured from when drawing begins.
            var startTimestamp: Number = 0;
            val duration: Number = 2500;
            fun animate() {
                // When isSwitching is set, the loop stops scheduling frames and speedPercent keeps
                // its last value.
                if (isSwitching.value) return;
                val currentTime = Date.now();
                if (startTimestamp.numberEquals(0)) {
                    startTimestamp = currentTime;
                }
                val elapsed = currentTime - startTimestamp;
                // Progress is capped at 1. For example, 1250 ms elapsed gives 0.5, which sets
                // speedPercent to 50.
                val progress = Math.min(elapsed / duration, 1);
                speedPercent.value = progress * 100;
                if (progress < 1) {
                    animationFrameId.element = requestAnimationFrame(fun(_: Number){
                        animate();
                    }
                    );
                } else {
                    animationFrameId.element = 0;
                    // Once progress reaches 100%, there is a 300 ms pause before cleanup. The
                    // stored id lets a later call cancel this pause.
                    animationTimeoutId.element = setTimeout(fun(){
                        // isSwitching is checked again because it may have changed during the
                        // pause.
                        if (isSwitching.value) {
                            return;
                        }
                        isFlipped.value = false;
                        // 清空详情数据
                        articleDetail.value = null;
                        previousArticleDetail.value = null;
                        // The status checks run after both details are cleared. Status 0 closes
                        // the article and status 4 redirects to the opinion result page.
                        if (status.value.numberEquals(0)) {
                            (closeArticleFn as () -> Unit)();
                        }
                        if (status.value.numberEquals(4)) {
                            openOpinionResultPage(opinionArticleDetail, articleId, quizCorrectRate, quizTotalScore, "redirectTo");
                        }
                        // Cleared last, after any close or redirect has been triggered.
                        switchingState.value = false;
                    }
                    , 300);
                }
            }
            // The first frame's id is stored so that a later call to this function can cancel it.
            animationFrameId.element = requestAnimationFrame(fun(_: Number){
                animate();
            }
            );
        }
        ;
    }
}
