/*
 * Holds handlers for an article reading page. Each handler takes the reactive refs it reads or
 * writes as parameters instead of owning state. Article details come from fetchArticleDetail,
 * which checks a shared Map cache before making a request. getArticleDetail and handleLevelChange
 * both go through it and then pass the result to a caller-supplied handleFirstResource.
 * onAudioOffset and jumpToSentence scroll the page from the audio position or a sentence index,
 * and onPageLoad registers a listener and starts the first load from the stored articleId.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.`$on`
import io.dcloud.uniapp.extapi.getSystemInfoSync
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.setTimeout
import io.dcloud.uts.times
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

/**
 * Page helpers that fetch and cache article details, handle level changes,
 * react to audio offsets, step through sentences, and run the page-load setup.
 */
open class GenPagesReadArticlePad : io.dcloud.uniapp.framework.Page {
    /**
     * When id is already cached, this resolves without a request. Otherwise the untyped response
     * goes through JSON.stringify and JSON.parse to become an ArticleDetail. Only a successful
     * parse is cached, so a failed id is requested again on the next call.
     */
    private fun fetchArticleDetail(cache: Map<String, ArticleDetail>, id: String): UTSPromise<ArticleDetail> {
        return UTSPromise<ArticleDetail>(fun(resolve, reject){
            if (cache.has(id)) {
                resolve(cache.get(id) as ArticleDetail);
                return;
            }
            request<Any>(RequestOptions__1(url = "/api/Article/Detail", params = _uO("id" to id))).then(fun(res){
                if (res !== null) {
                    val articleObj = JSON.stringify(res);
                    val articleData = JSON.parse<ArticleDetail>(articleObj);
                    if (articleData !== null) {
                        cache.set(id, articleData);
                        resolve(articleData);
                    } else {
                        reject("Parse failed");
                    }
                } else {
                    reject("Result is null");
                }
            }).`catch`(reject);
        });
    }
    /**
     * Does nothing while showAnalysisDialog_ is true or when newLevel equals the current article
     * id, so a repeat selection or one made during a pending load starts nothing. Otherwise it
     * sets the flag and the level before fetching. On success the player is reset before
     * handleFirstResource runs. On failure the flag is cleared so later changes are accepted.
     */
    private fun handleLevelChange(
        showAnalysisDialog_: Ref<Boolean>,
        currentArticle_: Ref<ArticleDetail?>,
        currentLevel_: Ref<String>,
        fetchArticleDetail: (String) -> UTSPromise<ArticleDetail>,
        resetPlayerState: () -> Unit,
        handleFirstResource: (ArticleDetail) -> UTSPromise<Unit>,
        newLevel: String
    ): Unit {
        if (showAnalysisDialog_.value) {
            return;
        }
        // A null article gives an empty id, so any non-empty newLevel passes the check below.
        val currentArticleId = currentArticle_.value?.id ?: "";
        if (newLevel == currentArticleId) {
            return;
        }
        showAnalysisDialog_.value = true;
        currentLevel_.value = newLevel;
        fetchArticleDetail(newLevel).then(fun(updatedArticle){
            resetPlayerState();
            handleFirstResource(updatedArticle);
        }).`catch`(fun(error: Any?){
            showAnalysisDialog_.value = false;
            formatErrorToast(error);
        });
    }
    private fun getArticleDetail(
        fetchArticleDetail: (String) -> UTSPromise<ArticleDetail>,
        handleFirstResource: (ArticleDetail) -> UTSPromise<Unit>,
        id: String
    ): Unit {
        // Request and parse failures from the fetch are both shown through formatErrorToast.
        fetchArticleDetail(id).then(fun(res){
            handleFirstResource(res);
        }).`catch`(fun(err: Any?){ formatErrorToast(err) })
    }
    /**
     * Copies the ref's value at this moment into the holder, so later changes to offset do not
     * reach localOffset.
     */
    private fun setFromRef(localOffset: kotlin.jvm.internal.Ref.ObjectRef<Number>, offset: Ref<Number>): Unit {
        localOffset.element = offset.value;
    }
    /**
     * Below 99% completion, offset is moved back to lastOffsetPx and afterRestore runs 300 ms
     * later, which gives the restored offset time to apply. At 0.99 or above, the callback runs at
     * once. The function is read from its holder when it is called, so whatever is stored there at
     * that moment is what runs.
     */
    private fun restoreOffsetThen(
        isCompleted: ComputedRef<Number>,
        offset: Ref<Number>,
        lastOffsetPx: ComputedRef<Number>,
        afterRestore: kotlin.jvm.internal.Ref.ObjectRef<() -> Unit>
    ): Unit {
        if (isCompleted.value < 0.99) {
            offset.value = lastOffsetPx.value;
            setTimeout(fun(){
                afterRestore.element();
            }, 300);
        } else {
            afterRestore.element();
        }
    }
    private fun onAudioOffset(
        showAnalysisDialog: Ref<Boolean>,
        isCompleted: ComputedRef<Number>,
        offset: Ref<Number>,
        lastOffsetPx: ComputedRef<Number>,
        scrollTop: Ref<Number>,
        lastSentenceId: Ref<Number>,
        data: AudioOffsetEvent
    ): Unit {
        // No scrolling happens while the analysis dialog is shown.
        if (showAnalysisDialog.value) {
            return;
        }
        if (isCompleted.value < 0.99) {
            offset.value = lastOffsetPx.value;
        }
        val systemInfo = getSystemInfoSync();
        val windowHeight = systemInfo.windowHeight as Number;
        // Keep the current sentence at 35% of the window height
        val targetPosition = windowHeight * 0.35;
        // Example: windowHeight 800 gives a target of 280. With scrollTop 1000 and data.top 500,
        // the new scroll top is 1220, which leaves the sentence 280px below the top. A negative
        // result is clamped to 0.
        var targetScrollTop = (scrollTop.value + data.top) - targetPosition;
        if (targetScrollTop < 0) {
            targetScrollTop = 0;
        }
        // Only scroll when the position moved by more than 10px
        if (Math.abs(lastSentenceId.value - targetScrollTop) > 10) {
            lastSentenceId.value = targetScrollTop;
            scrollTop.value = targetScrollTop;
        }
    }
    private fun onPlayStateChanged(
        playPromptActive: Ref<Boolean>,
        isPlaying: ComputedRef<Boolean>,
        hasBeenPaused: Ref<Boolean>,
        showPrompt: Ref<Boolean>,
        isPlay: Boolean
    ): Unit {
        // On play, the prompt is set only after 300 ms, and only if playback is still running, was
        // never paused and no other prompt is showing, so a quick play/pause does not raise it. On
        // stop it is cleared at once.
        if (isPlay) {
            setTimeout(fun(){
                if (isPlaying.value && !hasBeenPaused.value && !showPrompt.value) {
                    playPromptActive.value = true;
                }
            }, 300);
        } else {
            playPromptActive.value = false;
        }
    }
    private fun jumpToSentence(
        currentSentenceId: () -> Number,
        indexOfSentence: (Any?) -> Number?,
        sentenceList: ComputedRef<UTSArray<Sentence>>,
        scrollToSentence: (Number) -> Unit
    ): Unit {
        // The value is used as an index into sentenceList. At 0, a toast is shown and the view
        // scrolls back to the first sentence. Below 0, only the toast appears. Otherwise the
        // previous entry's startUK is mapped through indexOfSentence, and the view scrolls there
        // when a match is found.
        val currentIndex = currentSentenceId();
        if (currentIndex <= 0) {
            showToast(ShowToastOptions(title = "已是第一句", icon = "none"));
            if (numberEquals(currentIndex, 0)) {
                val firstSentenceId = indexOfSentence(sentenceList.value[0].startUK);
                if (firstSentenceId != null) {
                    scrollToSentence(firstSentenceId);
                }
            }
            return;
        }
        val prevSentence = sentenceList.value[currentIndex - 1];
        val prevId = indexOfSentence(prevSentence.startUK);
        if (prevId != null) {
            scrollToSentence(prevId);
        }
    }
    private fun onPageLoad(
        currentArticleId_: Ref<String>,
        getArticleDetail: (String) -> Unit,
        firstResourcePlayModel_: Ref<Number>,
        currentArticle_: Ref<ArticleDetail?>,
        followStudyPreStartPoint_: Ref<Number>,
        followStudyPreEndPoint_: Ref<Number>,
        playOffset_: Ref<Number>,
        options: OnLoadOptions
    ): Unit {
        // The optimizer is reset and INIT is recorded before anything else, so load metrics start
        // from this call.
        getPageLoadOptimizer().reset();
        getPageLoadOptimizer().recordMetric(PageLoadStage__1.INIT);
        showLoading(ShowLoadingOptions(title = "加载中...", mask = true));
        // Acts only for the article that is currently open. It sets the play model and article
        // status to 5 and zeroes the follow-study range and playOffset.
        `$on`("show-analysis", fun(id: String){
            if (currentArticleId_.value == id) {
                firstResourcePlayModel_.value = 5;
                if (currentArticle_.value != null) {
                    currentArticle_.value?.status = 5;
                }
                followStudyPreStartPoint_.value = 0;
                followStudyPreEndPoint_.value = 0;
                playOffset_.value = 0;
                // playOffset goes to 0.1 and back to 0 in 20 ms steps, so watchers see a change
                // even though it was already 0. refresh-list-data is emitted right away, before
                // these timers fire.
                setTimeout(fun(){
                    playOffset_.value = 0.1;
                    setTimeout(fun(){ playOffset_.value = 0 }, 20);
                }, 20);
                `$emit`("refresh-list-data", null);
            }
        });
        // Without a stored articleId, nothing is fetched.
        val articleId = getStorage().get("articleId") as String?;
        if (articleId != null) {
            currentArticleId_.value = articleId;
            getArticleDetail(currentArticleId_.value);
        }
    }
}
