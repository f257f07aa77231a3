/*
 * Bundles the reading page's helpers as static functions that take the page's reactive refs as
 * parameters and write their results back into those refs instead of returning them. A word tap is
 * checked and cleaned up, then approved through getClozeWords; after that the popup state is reset
 * and the explanation lookup and word-book check run side by side. A read session is opened to get
 * a server id, and closing it sends the counted duration and clears that id so each open is closed
 * once. Scroll and read-status handlers debounce through timer handles kept in ObjectRef holders,
 * so one pending timer lasts across calls.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.`$emit` as uni_emit
import io.dcloud.uniapp.extapi.getStorage as uni_getStorage
import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.setStorage as uni_setStorage
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.JSON
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts._uO
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts.match
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.setTimeout
import io.dcloud.uts.times
import io.dcloud.uts.toLowerCase
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.request as uni_request
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniStorage.GetStorageOptions
import uts.sdk.modules.DCloudUniStorage.SetStorageOptions

open class GenPagesReadClassicPad : io.dcloud.uniapp.framework.Page() {
    companion object {
        // Looks the word up in the local cache first, then falls back to the dictionary service
        @JvmStatic
        fun setupLambda136GenFetchWordExplainFn(word: String): UTSPromise<WordExplain?> {
            // The promise always resolves and never calls reject; every failure path gives null,
            // so callers only need to check for null.
            return UTSPromise(fun(resolve: (WordExplain?) -> Unit, _reject: (Any?) -> Unit) {
                // The key is lowercased, so "Apple" and "apple" share one cache entry.
                val cacheKey = "word_explain_" + word.toLowerCase()
                uni_getStorage(GetStorageOptions(key = cacheKey, success = fun(res) {
                    // A stored entry whose data is null resolves to null without asking the
                    // network; only a failed storage read reaches the request below.
                    if (res.data != null) {
                        resolve(JSON.parse<WordExplain>(JSON.stringify(res.data)))
                    } else {
                        resolve(null)
                    }
                }, fail = fun(_err) {
                    val options: RequestOptions<Any?> = RequestOptions(url = "https://dict.example/api/w/" + encodeURIComponent(word), method = "GET", success = fun(res) {
                        // Anything but a 200 status with a body counts as "not found", the same as
                        // a network failure.
                        if (numberEquals(res.statusCode, 200) && res.data != null) {
                            val apiRes: WordExplainResponse? = JSON.parse<WordExplainResponse>(JSON.stringify(res.data))
                            if (apiRes == null) {
                                resolve(null)
                                return
                            }
                            val explain = apiRes.data
                            // Only non-null results are cached, so a miss is asked for again on
                            // the next lookup.
                            if (explain != null) {
                                uni_setStorage(SetStorageOptions(key = cacheKey, data = explain))
                            }
                            resolve(explain)
                        } else {
                            resolve(null)
                        }
                    }, fail = fun(_err) {
                        resolve(null)
                    })
                    uni_request<Any?>(options)
                }))
            })
        }
        /**
         * Writes only non-null results. onWordClick sets explainCache to null before calling this,
         * so a failed lookup leaves it null and never shows the previous word's explanation.
         */
        @JvmStatic
        fun setupLambda136GenGetWordExplainFn(fetchWordExplain: (word: String) -> UTSPromise<WordExplain?>, explainCache: Ref<WordExplain?>, word: String) {
            fetchWordExplain(word).then(fun(data: WordExplain?){
                if (data != null) {
                    explainCache.value = data
                }
            })
        }
        @JvmStatic
        fun setupLambda136GenCheckWordExistFn(wordExistMap: Ref<String?>, word: String) {
            // The raw response string is stored as is; a failed request leaves the previous value
            // in place and only shows a toast.
            request<String?>(RequestOptions__1(url = "/api/WordBook/Exists", method = "GET", data = _uO("word" to word))).then(fun(res: String?){
                wordExistMap.value = res
            }).`catch`(fun(err: Any?){
                formatErrorToast(err)
            }
            )
        }
        @JvmStatic
        fun setupLambda136GenOnWordClickFn(currentHighlight: Ref<HighlightInfo?>, getClozeWords: (word: String, callback: (allowed: Boolean) -> Unit) -> UTSPromise<Unit>, selectedWord: Ref<String>, explainCache: Ref<WordExplain?>, targetSentence: Ref<String?>, `$refs`: Refs, getWordExplain: (word: String) -> Unit, checkWordExist: (word: String) -> Unit, highlight: HighlightInfo) {
            // When the preference turns off lookups before the quiz, the tap is refused before any
            // state changes.
            if (!userPreferences.value.allowDictBeforeQuiz) {
                uni_showToast(ShowToastOptions(title = "请阅读完成后查看词典", icon = "none"))
                return
            }
            // The highlight is recorded before the token is checked, so it stays set even when the
            // token is rejected below.
            currentHighlight.value = highlight
            // Takes only the first run of letters, apostrophes or hyphens. For "don't," this gives
            // "don't", and for "well-known." it gives "well-known".
            val matches = highlight.word.match(UTSRegExp("[A-Z'-]+", "gi"))
            var targetWord = ""
            if (matches != null) {
                targetWord = matches[0] ?: ""
            }
            // Drops tokens made only of punctuation. For example, "--" matches the pattern above
            // but has no letter, so nothing opens.
            if (UTSRegExp("[A-Z]+", "i").test(targetWord) == false || targetWord.trim().length == 0) {
                return
            }
            // Popup state changes only inside this callback, so a refusal from getClozeWords
            // leaves the current popup contents as they were.
            getClozeWords(targetWord, fun(allowed: Boolean){
                if (allowed) {
                    selectedWord.value = targetWord
                    // Clearing these before opening the popup keeps the last word's explanation
                    // and sentence from showing while the new requests are still loading.
                    explainCache.value = null
                    targetSentence.value = null
                    `$refs`.open("wordPopup")
                    getWordExplain(targetWord)
                    checkWordExist(targetWord)
                }
            })
        }
        /**
         * Returns to the book detail page when it is directly below this one in the stack, rather
         * than pushing a second copy of it.
         */
        @JvmStatic
        fun setupLambda136GenOnHeaderClickFn(bookId: Ref<String>) {
            val pages = getCurrentPages()
            if (pages.length > 1) {
                val prevPage = pages[pages.length - 2]
                if ((prevPage.route ?: "").indexOf("pages/detail/book") > -1) {
                    uni_navigateBack(null)
                    return
                }
            }
            // With an empty book id and no detail page to go back to, the tap does nothing.
            if (bookId.value != "") {
                router.to("/pages/detail/book?bookId=" + bookId.value)
            }
        }
        @JvmStatic
        fun setupLambda136GenStartReadSessionFn(articleId: Ref<String>, currentReadSessionId: Ref<String>) {
            if (articleId.value == "") 
                return
            // A null response leaves currentReadSessionId as it was, so a later update call can
            // still close an earlier session.
            request<String?>(RequestOptions__1(url = "/api/Article/AddSession", method = "POST", data = _uO("id" to articleId.value))).then(fun(res: String?){
                if (res != null) {
                    currentReadSessionId.value = res
                }
            }).`catch`(fun(err: Any?){
                formatErrorToast(err)
            }
            )
        }
        @JvmStatic
        fun setupLambda136GenUpdateReadSessionFn(currentReadSessionId: Ref<String>, flushSupremeEnergy: () -> Unit, supremeEnergyCount: Ref<Number>) {
            // An empty id means no session is open, or it was already closed, so nothing is sent.
            if (currentReadSessionId.value == "") 
                return
            // The energy count is flushed first so the duration sent includes the time counted
            // most recently.
            flushSupremeEnergy()
            // Rounds the counted value, for example 12.6 becomes 13.
            val finalDuration: Number = Math.round(supremeEnergyCount.value)
            val sessionIdCopy = currentReadSessionId.value
            // The id and counter are cleared before the request is sent, so a second call that
            // arrives while it is in flight returns early and never reports the same session
            // twice.
            currentReadSessionId.value = ""
            supremeEnergyCount.value = 0
            request<Any>(RequestOptions__1(url = "/api/Article/UpdateSession", method = "POST", data = _uO("sessionId" to sessionIdCopy, "duration" to finalDuration))).`catch`(fun(err: Any?){
                formatErrorToast(err)
            }
            )
        }
        @JvmStatic
        fun setupLambda136GenGetChapterQuizListFn(isFinishedQuiz: Ref<Boolean>, quizList: Ref<UTSArray<QuizListItem>>, hasClickedDraftQuiz: ComputedRef<Boolean>, paperId: String) {
            // Reset first so the flag only turns true after the list loads; a failed request
            // leaves it false.
            isFinishedQuiz.value = false
            request<Any>(RequestOptions__1(url = "/api/Quiz/List", data = _uO("articleId" to paperId))).then(fun(res: Any?){
                if (res != null) {
                    val list = JSON.parse<UTSArray<QuizListItem>>(JSON.stringify(res))
                    if (list != null) {
                        quizList.value = list
                        val currentId = userInfo.value?.id ?: "guest"
                        // Drafts are kept per user and article, and signed-out readers share the
                        // "guest" id.
                        val draftKey = "quiz_draft_v3_" + currentId + "_" + paperId
                        val rawDraft: String? = uni_getStorageSync(draftKey) as String?
                        val hasDraft = (rawDraft != null && rawDraft.trim() != "")
                        // Either an earlier tap on the draft quiz or a saved draft that is not
                        // blank marks the quiz as finished.
                        if (hasClickedDraftQuiz.value || hasDraft) {
                            isFinishedQuiz.value = true
                        }
                    }
                }
            }).`catch`(fun(err: Any?){
                formatErrorToast(err)
            }
            )
        }
        @JvmStatic
        fun setupLambda136GenUpdateReadingProgressFn(currentReadArtId: Ref<String>, selectedBookId: Ref<String>, totalFragmentIndex: Ref<Number>, currentFragmentIndex: Ref<Number>, paragraphIndex: Number, paragraphCount: Number) {
            if (currentReadArtId.value == "" || selectedBookId.value == "") 
                return
            // The request sends totalFragmentIndex as "offset" and currentFragmentIndex as
            // "limit". Nothing is sent unless both the article id and the book id are set.
            request<Any>(RequestOptions__1(url = "/api/Literature/UpdateProgress", method = "POST", data = _uO("ariticleId" to currentReadArtId.value, "literatureId" to selectedBookId.value, "paragraphIndex" to paragraphIndex, "paragraphCount" to paragraphCount, "offset" to totalFragmentIndex.value, "limit" to currentFragmentIndex.value))).then(fun(_res: Any?){
                // Progress is a percentage. For example, paragraphIndex 3 of paragraphCount 12
                // gives 25, and a count of 0 gives 0, which avoids dividing by zero.
                uni_emit("updateChapterList", _uO("bookId" to selectedBookId.value, "chapterId" to currentReadArtId.value, "progress" to if (paragraphCount > 0) (paragraphIndex / paragraphCount) * 100 else 0, "paragraphIndex" to paragraphIndex))
            }).`catch`(fun(err: Any?){
                formatErrorToast(err)
            }
            )
        }
        @JvmStatic
        fun setupLambda136GenUpdateReadStatusFn(currentDocReadStatus: Ref<Number>, supremeTimer: kotlin.jvm.internal.Ref.ObjectRef<Number?>, checkVisibility: (screenBottom: Number, contentContainerNames: Number) -> Unit, topNum: Number, maxTop: Number) {
            // Returns early for a value already recorded, so repeated scroll events at one
            // position don't restart the timer.
            if (numberEquals(topNum, currentDocReadStatus.value)) 
                return
            currentDocReadStatus.value = topNum
            if (supremeTimer.element != null) {
                clearTimeout(supremeTimer.element!!)
            }
            // Debounces: each new position cancels the pending check, so checkVisibility runs only
            // after the position has held for 2000 ms, with the latest topNum and maxTop.
            supremeTimer.element = setTimeout(fun(){
                checkVisibility(topNum, maxTop)
            }
            , 2000)
        }
        @JvmStatic
        fun setupLambda136GenOnScrollCheckVisibilityFn(supremeEnergyTimer: kotlin.jvm.internal.Ref.ObjectRef<Number?>, delay: Number, currentReadIndex: Ref<Number>, hasUnreadNotifications: ComputedRef<Boolean>, docLuminance: Ref<Number>, FUnSnapshot: (contentContainerRect: Number, docSearchRect: Number) -> Unit, screenBottom: Ref<Number>) {
            // Each call cancels the pending run, so during steady scrolling only the last call
            // within `delay` runs setupLambda136GenOnScrollCheckVisibilityFnLambda65.
            if (supremeEnergyTimer.element != null) {
                clearTimeout(supremeEnergyTimer.element!!)
            }
            supremeEnergyTimer.element = setTimeout(fun(){
                setupLambda136GenOnScrollCheckVisibilityFnLambda65(supremeEnergyTimer, currentReadIndex, hasUnreadNotifications, docLuminance, FUnSnapshot, screenBottom)
            }
            , delay)
        }
    }
}
