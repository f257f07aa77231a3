package uni.UNID3380F0

import io.dcloud.uniapp.UniError
import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.createSelectorQuery
import io.dcloud.uniapp.extapi.getStorage
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.setStorage
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.getCurrentInstance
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
import io.dcloud.uts.indexOf
import io.dcloud.uts.match
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.setTimeout
import io.dcloud.uts.times
import io.dcloud.uts.toLowerCase
import kotlin.reflect.KFunction0
import kotlin.reflect.KFunction1
import uts.sdk.modules.DCloudUniNetwork.RequestFail
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess
import uts.sdk.modules.DCloudUniNetwork.request as uni_request
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniStorage.GetStorageOptions
import uts.sdk.modules.DCloudUniStorage.GetStorageSuccess
import uts.sdk.modules.DCloudUniStorage.SetStorageOptions

open class GenPagesReadClassicPhone : Page {
    companion object {
//region 请求单词解释（带本地缓存优化）
        fun fetchWordExplain(word: String): UTSPromise<WordExplain?> {
            // No path calls reject: cache misses, HTTP errors and parse failures all resolve null,
            // so callers only ever see a value or null.
            return UTSPromise(fun(resolve, reject){
                // The key is lowercased so "Apple" and "apple" share one cache entry, while the
                // network URL keeps the word as typed.
                val cacheKey = "word_explain_" + word.toLowerCase()
                // 1. 先查本地缓存 (Storage)
                getStorage(GetStorageOptions(key = cacheKey, success = { res: GetStorageSuccess ->
                    if (res.data != null) {
                        // 缓存命中：直接返回
                        resolve(JSON.parse<WordExplain>(JSON.stringify(res.data)))
                    } else {
                        // A successful read with null data resolves null without trying the
                        // network; only a failed read falls through to the request.
                        resolve(null)
                    }
                }
                , fail = { _: UniError ->
                    // 读取缓存失败，尝试网络请求
                    uni_request<Any>(RequestOptions(url = "https://dict.reader.example/api/w/" + encodeURIComponent(word), method = "GET", success = { res: RequestSuccess<Any> ->
                        if (numberEquals(res.statusCode, 200) && res.data != null) {
                            val response = JSON.parse<WordExplainResponse>(JSON.stringify(res.data))
                            if (response != null) {
                                val data = response.data
                                // Null data is not cached, so a word with no result is requested
                                // again on the next lookup.
                                if (data != null) {
                                    // 写入本地缓存
                                    setStorage(SetStorageOptions(key = cacheKey, data = data))
                                }
                                resolve(data)
                            } else {
                                resolve(null)
                            }
                        } else {
                            resolve(null)
                        }
                    }
                    , fail = { _: RequestFail -> resolve(null) }
                    ))
                }
                ))
            }
            )
        }
        fun getWordExplain(function: KFunction1<String, UTSPromise<WordExplain?>>, ref: Ref<WordExplain?>, wordStr: String) {
            function(wordStr).then(fun (res: WordExplain?) {
                // A null result leaves the previous value in place rather than clearing it.
                if (res != null) {
                    ref.value = res
                }
            }
            )
        }
        fun checkWordExist(ref: Ref<String?>, wordStr: String) {
            request(RequestOptions__1(url = "/api/WordBook/Exists", method = "GET", data = _uO("word" to wordStr))).then(fun (res: Any?) {
                ref.value = res as String?
            }
            ).`catch`(fun (e: Any?) {
                formatErrorToast(e)
            }
            )
        }
        fun onWordClick(ref: Ref<HighlightInfo?>, function: (String, (exists: Boolean) -> Unit) -> UTSPromise<Unit>, ref1: Ref<String?>, ref2: Ref<WordExplain?>, ref3: Ref<String?>, refs: Refs, function1: KFunction1<String, Unit>, function2: KFunction1<String, Unit>, info: HighlightInfo) {
            // Only an explicit false blocks the dictionary; a missing preference object or field
            // allows it.
            if (userPreferences?.value?.allowDictBeforeQuiz == false) {
                showToast(ShowToastOptions(title = "请阅读完成后查看词典", icon = "none"))
                return
            }
            // The highlight is recorded before the word is filtered, so it stays set even when no
            // lookup follows.
            ref.value = info
            // Takes the first run of letters, apostrophes and hyphens, e.g. "\"well-known,\""
            // becomes "well-known"; no match gives "".
            var cleanWord = ref.value!!.word.match(UTSRegExp("[A-Z'-]+", "gi"))?.get(0) ?: ""
            // Rejects runs with no letter, such as "--" or "'".
            if (UTSRegExp("[A-Z]+", "i").test(cleanWord) && cleanWord.trim().length > 0) {
                function(cleanWord, { exists -> onWordClickResult(ref1, cleanWord, ref2, ref3, refs, function1, function2, exists) })
            }
        }
        private fun onWordClickResult(ref: Ref<String?>, cleanWord: String, ref2: Ref<WordExplain?>, ref3: Ref<String?>, refs: Refs, function: KFunction1<String, Unit>, function1: KFunction1<String, Unit>, z: Boolean) {
            // The popup opens only when the callback reports the word exists.
            if (z) {
                ref.value = cleanWord
                // Old explanation fields are cleared before opening so the previous word's data is
                // not shown while the new one loads.
                ref2.value = null
                ref3.value = null
                refs.`open`("wordPopup")
                function(cleanWord)
                function1(cleanWord)
            }
        }
        fun onHeaderClick(ref: Ref<String?>) {
            val pages = getCurrentPages()
            // pages[length - 2] is the page below this one; if it is the book detail page, going
            // back avoids stacking a second copy.
            if (pages.length > 1) {
                val route = pages[pages.length - 2].route
                if ((route ?: "").indexOf("pages/detail/book") > -1) {
                    navigateBack(null)
                    return
                }
            }
            if (ref.value != "") {
                router.to("/pages/detail/book?bookId=" + ref.value)
            }
        }
        fun onTabChange(ref: Ref<Number>, ref1: Ref<Number>, currentIndexAny: Any?) {
            val currentIndex = currentIndexAny as Number
            // Tab index 2 stays locked until ref.value reaches 2.
            if (numberEquals(currentIndex, 2) && ref.value < 2) {
                showToast(ShowToastOptions(title = "请先完成阅读", icon = "none"))
                return
            }
            ref1.value = currentIndex
        }
        fun startReadSession(ref: Ref<String?>, ref1: Ref<String?>) {
            if (ref.value == "") {
                return
            }
            request(RequestOptions__1(url = "/api/Article/AddSession", method = "POST", data = _uO("id" to ref.value))).then(fun (res: Any?) {
                // A null response leaves any existing session id unchanged.
                if (res != null) {
                    ref1.value = res as String
                }
            }
            ).`catch`(fun (e: Any?) {
                formatErrorToast(e)
            }
            )
        }
        fun updateReadSession(ref: Ref<String?>, function: KFunction0<Unit>, ref1: Ref<Number>) {
            var id = ref.value
            if (id == "") {
                return
            }
            // Runs first so any change it makes to the timer value is included in the duration,
            // e.g. 12.6 rounds to 13.
            function()
            val duration = Math.round(ref1.value)
            id = ref.value
            // Session id and timer are reset before the request, so a repeated call returns early
            // instead of sending the same session twice.
            ref.value = ""
            ref1.value = 0
            request(RequestOptions__1(url = "/api/Article/UpdateSession", method = "POST", data = _uO("sessionId" to id, "duration" to duration))).then(fun () {}).`catch`(fun (e: Any?) {
                formatErrorToast(e)
            }
            )
        }
        fun getChapterQuizList(ref: Ref<Boolean?>, ref1: Ref<UTSArray<QuizListItem>?>, ref2: ComputedRef<Boolean>, articleId: String) {
            // Reset first; it becomes true only when ref2 is true or a non-blank local draft
            // exists.
            ref.value = false
            request(RequestOptions__1(url = "/api/Quiz/List", data = _uO("articleId" to articleId))).then(fun (res: Any?) {
                if (res != null) {
                    val quizList = JSON.parse<UTSArray<QuizListItem>>(JSON.stringify(res))
                    if (quizList != null) {
                        val uInfo = userInfo.value as UserInfo?
                        val userId = uInfo?.id ?: "guest"
                        // Drafts are keyed per user and article, with "guest" when no user id is
                        // available.
                        val draftKey = "quiz_draft_v3_" + userId + "_" + articleId
                        val localDraft = getStorageSync(draftKey) as String?
                        val hasDraft = localDraft != null && localDraft.trim() != ""
                        ref1.value = quizList
                        if (ref2.value || hasDraft) {
                            ref.value = true
                        }
                    }
                }
            }
            ).`catch`(fun (e: Any?) {
                formatErrorToast(e)
            }
            )
        }
        fun updateReadingProgress(ref: Ref<String?>, ref1: Ref<String?>, ref2: Ref<Number>, ref3: Ref<Number>, index: Number, total: Number) {
            if (ref.value == "" || ref1.value == "") {
                return
            }
            request(RequestOptions__1(url = "/api/Literature/UpdateProgress", method = "POST", data = _uO("ariticleId" to ref.value, "literatureId" to ref1.value, "paragraphIndex" to index, "paragraphCount" to total, "offset" to ref2.value, "limit" to ref3.value))).then(fun (res: Any?) {
                // Progress is a percentage, e.g. index 3 of total 12 gives 25; a total of 0 gives
                // 0 instead of dividing by zero.
                `$emit`("updateChapterList", _uO("bookId" to ref1.value, "chapterId" to ref.value, "progress" to (if (total > 0) {
                    index / total * 100
                } else {
                    0
                }
                ), "paragraphIndex" to index))
            }
            ).`catch`(fun (e: Any?) {
                formatErrorToast(e)
            }
            )
        }
        fun onScrollCheckVisibility(ref: Ref<Number?>, delay: Number, ref1: Ref<Number>, ref2: Ref<Number>, function: (Number, Number) -> Unit, ref3: Ref<Number>) {
            if (ref.value != null) {
                // Cancelling the pending check means only the last scroll within the delay
                // triggers a measurement.
                clearTimeout(ref.value!!)
            }
            ref.value = setTimeout({ scrollCheckTimeout(ref, ref1, ref2, function, ref3) }, delay)
        }
        private fun scrollCheckTimeout(ref: Ref<Number?>, ref1: Ref<Number>, ref2: Ref<Number>, function: (Number, Number) -> Unit, ref3: Ref<Number>) {
            createSelectorQuery().`in`(getCurrentInstance()?.proxy).selectAll(".chapter-paragraph-item").boundingClientRect{ rects -> `setup$lambda$132$gen_onScrollCheckVisibility_fn$lambda$68$lambda$67`(ref1, ref2, function, ref3, rects)
             }.exec()
            // Cleared once the query is dispatched, so the next scroll does not try to cancel a
            // timer that has already fired.
            ref.value = null
        }
    }
}
