/*
 * Implements handlers lifted out of the article-reading page's setup. Each one takes the reactive
 * refs and callbacks it reads or writes as parameters, so they share page state only through those
 * refs. Closing a session posts the elapsed time, and quiz printing downloads a PDF, copies it
 * into user storage and offers to open it. The three touch handlers form one drag gesture and must
 * run start, move, end: start snapshots the base sizes, move derives sizes from them, and end
 * commits them. Glossary building and progressive loading both scan span-tagged words in type-1
 * paragraphs.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.downloadFile
import io.dcloud.uniapp.extapi.env
import io.dcloud.uniapp.extapi.getFileSystemManager
import io.dcloud.uniapp.extapi.getSystemInfoSync
import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.openDocument
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.Set
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.setTimeout
import io.dcloud.uts.times
import io.dcloud.uts.toLowerCase
import io.dcloud.uts.toString
import kotlin.reflect.KFunction
import kotlin.reflect.KFunction0
import kotlin.reflect.KFunction1
import uts.sdk.modules.DCloudUniFileSystemManager.CopyFileOptions
import uts.sdk.modules.DCloudUniFileSystemManager.FileManagerSuccessResult
import uts.sdk.modules.DCloudUniFileSystemManager.IFileSystemManagerFail
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniNetwork.DownloadFileFail
import uts.sdk.modules.DCloudUniNetwork.DownloadFileOptions
import uts.sdk.modules.DCloudUniNetwork.DownloadFileSuccess
import uts.sdk.modules.DCloudUniOpenDocument.IOpenDocumentError
import uts.sdk.modules.DCloudUniOpenDocument.OpenDocumentOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

// Handler functions of the read page's setup: session update, quiz printing, popover
// item clicks, font-size slider touches, glossary computation and progressive content loading.
@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class GenPagesReadArticlePad : io.dcloud.uniapp.framework.Page {
    companion object {
        @JvmStatic
        @JvmName("setup\$lambda\$211\$gen_updateReadSession_fn")
        fun setupLambda211GenUpdateReadSessionFn(currentSessionId: Ref<String>, stopHeartbeat: KFunction0<Unit>, sessionDuration: Ref<Number>) {
            // An empty id means no session is open, so a repeated call, or one made before any
            // session starts, does nothing.
            if (currentSessionId.value == "") {
                return
            }
            stopHeartbeat()
            // The duration is rounded to a whole number before it is posted, e.g. 12.6 becomes 13.
            val durationStr = Math.round(sessionDuration.value)
            // Id and duration are copied to locals and the refs are reset before the request goes
            // out. The session therefore counts as closed at once, and a second call stops at the
            // empty-id check even while this request is pending or after it fails.
            val sessionIdStr = currentSessionId.value
            currentSessionId.value = ""
            sessionDuration.value = 0
            // Only failure is handled here: the response is ignored and any error becomes a toast.
            request(RequestOptions__1(url = "/api/Article/UpdateSession", method = "POST", data = _uO("sessionId" to sessionIdStr, "duration" to durationStr)))
                .`catch`(fun(error: Any?) {
                    formatErrorToast(error)
                }
            )
        }
        @JvmStatic
        @JvmName("setup\$lambda\$211\$gen_printQuiz_fn")
        fun setupLambda211GenPrintQuizFn(article: Ref<ArticleDetail?>, articleId: Ref<String>) {
            // 显示“正在处理”提示
            showLoading(ShowLoadingOptions(title = "正在处理...", mask = true))
            // The file name comes from the sanitized English title, so articles with the same
            // title share one destination path.
            val fileNameStr = "" + sanitizeFilename(article.value?.titleEN as String) + ".pdf"
            val downloadUrl = config.baseUrl + "/api/Quiz/DownloadPDF?articleId=" + articleId.value
            // The bearer token and app version headers are set explicitly on this download.
            downloadFile(DownloadFileOptions(url = downloadUrl, header = _uO("Authorization" to "Bearer " + user.token, "AppVer" to config.version), success = fun(success: DownloadFileSuccess) {
                // A finished download with any status other than 200 is reported with its code,
                // and nothing is copied.
                if (!numberEquals(success.statusCode, 200)) {
                    showModal(ShowModalOptions(title = "打印失败", content = "服务器返回错误: " + success.statusCode.toString(10), showCancel = false))
                    return
                }
                val fs = getFileSystemManager()
                // The temporary download is copied to a path in USER_DATA_PATH built from the
                // title and .pdf, and that path is what openDocument later receives.
                val destPath = "" + env.USER_DATA_PATH + "/" + fileNameStr
                fs.copyFile(CopyFileOptions(srcPath = success.tempFilePath, destPath = destPath, success = fun(_result: FileManagerSuccessResult){
                    // The document is opened only if the user confirms; declining leaves the
                    // copied file in place.
                    showModal(ShowModalOptions(title = "打印成功", content = "文档已准备就绪,是否打开？", showCancel = true, success = fun(result: UniShowModalResult){
                        if (result.confirm) {
                            openDocument(OpenDocumentOptions(fileType = "pdf", filePath = destPath, fail = fun(error: IOpenDocumentError){
                                showModal(ShowModalOptions(title = "打印失败", content = error.errMsg, showCancel = false))
                            }))
                        }
                    }))
                }, fail = fun(error: IFileSystemManagerFail){
                    showModal(ShowModalOptions(title = "导出失败", content = error.errMsg, showCancel = false))
                }))
            }, fail = fun(_fail: DownloadFileFail){
                // Network-level failures get only a generic toast, not the modal used for status
                // and copy errors.
                showToast(ShowToastOptions(title = "打印文稿失败", icon = "none"))
            }, complete = fun(_res: Any){
                // 关闭“正在处理”提示
                hideLoading(null)
            }))
        }
        @JvmStatic
        @JvmName("setup\$lambda\$211\$gen_onPopoverItemClick_fn")
        fun setupLambda211GenOnPopoverItemClickFn(
            showMobileMoreMenu: Ref<Boolean>,
            showMobilePrintPopup: Ref<Boolean>,
            showDesktopPrintPopup: Ref<Boolean>,
            printQuiz: KFunction0<Unit>,
            isAutoTranslating: Ref<Boolean>,
            `$refs`: Refs,
            startSmartTranslation: KFunction1<(Boolean) -> Unit, UTSPromise<Unit>>,
            item: PopoverMenuItem__1
        ) {
            // The more menu closes for every item, including values matched by no branch below,
            // which otherwise have no effect.
            showMobileMoreMenu.value = false
            when (item.value) {
                "print" -> {
                    // Both print flags are raised. In either branch, $refs.open is deferred with
                    // nextTick so that a popup mounted by the flag just set exists before it is
                    // opened.
                    showMobilePrintPopup.value = true
                    if (!showDesktopPrintPopup.value) {
                        showDesktopPrintPopup.value = true
                        nextTick(fun() {
                            `$refs`.open("printPopup")
                        })
                    } else {
                        nextTick(fun() {
                            `$refs`.open("printPopup")
                        })
                    }
                }
                "print_quiz" -> {
                    printQuiz()
                }
                "translate" -> {
                    // The item toggles translation. While translating it only clears the flag.
                    // Otherwise the first-time check must pass and startSmartTranslation must
                    // report started before the flag is set.
                    if (!isAutoTranslating.value) {
                        checkFirstTimeTranslation(fun(proceed: Boolean) {
                            if (proceed) {
                                startSmartTranslation(fun(started: Boolean) {
                                    if (started) {
                                        isAutoTranslating.value = true
                                    }
                                })
                            }
                        })
                    } else {
                        isAutoTranslating.value = false
                    }
                }
                "level" -> {
                    // The level popup is reached through a global event, so whichever component
                    // listens for that event handles it.
                    uni__emit("toggle-level-popup", null)
                }
            }
        }
        @JvmStatic
        @JvmName("setup\$lambda\$211\$gen_onTouchStart_fn")
        fun setupLambda211GenOnTouchStartFn(
            isDraggingArticleFontSlider: Ref<Boolean>,
            articleFontSliderTouchStartX: Ref<Number>,
            temporaryArticleFontSize: Ref<Number>,
            articleFontSize: Ref<Number>,
            temporaryTitleFontSize: Ref<Number>,
            titleFontSize: Ref<Number>,
            e: UniTouchEvent
        ) {
            // Only the first touch point is used, and its x becomes the origin that move measures
            // from.
            isDraggingArticleFontSlider.value = true
            articleFontSliderTouchStartX.value = e.touches[0].clientX
            // The current sizes are snapshotted as the drag's base, so move computes from the
            // start values instead of adding up per-event deltas.
            temporaryArticleFontSize.value = articleFontSize.value
            temporaryTitleFontSize.value = titleFontSize.value
        }
        @JvmStatic
        @JvmName("setup\$lambda\$211\$gen_onTouchMove_fn")
        fun setupLambda211GenOnTouchMoveFn(
            isDraggingArticleFontSlider: Ref<Boolean>,
            articleFontSliderTouchStartX: Ref<Number>,
            temporaryArticleFontSize: Ref<Number>,
            temporaryTitleFontSize: Ref<Number>,
            minArticleFont: Number,
            offsetBase: Ref<Number>,
            maxArticleFont: Number,
            articleFontSize: Ref<Number>,
            titleFontSize: Ref<Number>,
            e: UniTouchEvent
        ) {
            // Moves without a preceding touch start are ignored.
            if (!isDraggingArticleFontSlider.value) {
                return
            }
            val screenWidth_1 = getSystemInfoSync().screenWidth
            val diff = e.touches[0].clientX - articleFontSliderTouchStartX.value
            // A drag across the full screen width shifts the sizes by 24
            val deltaSize = Math.round(diff / screenWidth_1 * 24)
            // Article and title shift in opposite directions by the same delta, so their sum stays
            // that of the snapshot unless a clamp applies. For example, on a 400-wide screen a 100
            // drag gives round(100 / 400 * 24) = 6: article +6, title −6. Dragging left gives a
            // negative delta.
            var newArticleFont = temporaryArticleFontSize.value + deltaSize
            var newTitleFont = temporaryTitleFontSize.value - deltaSize
            // When one side drops below the minimum it is pinned there, and the other becomes 24 -
            // offsetBase.value - minArticleFont. The pair is then rebuilt around that total rather
            // than from the snapshot.
            if (newArticleFont < minArticleFont) {
                newArticleFont = minArticleFont
                newTitleFont = 24 - offsetBase.value - minArticleFont
            } else if (newTitleFont < minArticleFont) {
                newTitleFont = minArticleFont
                newArticleFont = 24 - offsetBase.value - minArticleFont
            }
            // The maximum checks run after the minimum checks, so a maximum clamp on the article
            // overrides any minimum adjustment made above.
            if (newArticleFont > maxArticleFont) {
                newArticleFont = maxArticleFont
                newTitleFont = 24 - offsetBase.value - maxArticleFont
            } else if (newTitleFont > maxArticleFont) {
                newTitleFont = 24 - offsetBase.value - maxArticleFont
            }
            // Both refs are written on every move, so the text resizes live during the drag.
            articleFontSize.value = newArticleFont
            titleFontSize.value = newTitleFont
        }
        @JvmStatic
        @JvmName("setup\$lambda\$211\$gen_onTouchEnd_fn")
        fun setupLambda211GenOnTouchEndFn(isDraggingArticleFontSlider: Ref<Boolean>, temporaryArticleFontSize: Ref<Number>, articleFontSize: Ref<Number>, temporaryTitleFontSize: Ref<Number>, titleFontSize: Ref<Number>) {
            // A touch end without an active drag is ignored, so stray ends leave the snapshot
            // untouched.
            if (!isDraggingArticleFontSlider.value) {
                return
            }
            isDraggingArticleFontSlider.value = false
            // The final sizes become the new base, so the next drag starts from where this one
            // ended.
            temporaryArticleFontSize.value = articleFontSize.value
            temporaryTitleFontSize.value = titleFontSize.value
        }
        @JvmStatic
        @JvmName("setup\$lambda\$211\$gen_computeGlossary_fn")
        fun setupLambda211GenComputeGlossaryFn(
            article: Ref<ArticleDetail?>,
            glossaryCache: Ref<Map<String, UTSArray<GlossaryItem>>>,
            wordExplainsMap: Ref<Map<String, String>>
        ) {
            // The article id is the cache key; with no article the key is empty and nothing is
            // computed.
            val cacheKey = article.value?.id ?: ""
            // Once a glossary is cached for an article it is never rebuilt here. Explanations that
            // reach wordExplainsMap later therefore do not appear in it.
            if (cacheKey == "" || glossaryCache.value.has(cacheKey)){
                return
            }

            val glossary = UTSArray<GlossaryItem>()
            // The global flag makes exec advance through a text. One regex can serve every
            // sentence because each inner loop runs until exec returns null, and that resets
            // lastIndex to zero.
            val tagRegex = UTSRegExp("<span[^>]*>(.*?)<\\/span>", "g")

            article.value?.detail?.paragraphs?.let { paragraphs ->
                for (para in paragraphs) {
                    // Only paragraphs of type 1 are scanned.
                    if (numberEquals(para.type, 1)) {
                        para.sentences?.let { sentences ->
                            for (sentence in sentences) {
                                sentence.text?.let { text ->
                                    var match = tagRegex.exec(text)
                                    while (match != null) {
                                        val word = match[1]
                                        if (word != null && word != "") {
                                            val lowerCaseWord = word.toLowerCase()
                                            // Duplicates are found with a case-insensitive linear
                                            // search, so the glossary keeps one entry per word
                                            // regardless of case.
                                            val existingIndex = glossary.findIndex(fun(item: GlossaryItem): Boolean { return item.word.toLowerCase() == lowerCaseWord })
                                            if (existingIndex == -1) {
                                                // The explanation is looked up with the spelling as
                                                // written, falling back to an empty string when none
                                                // is known.
                                                glossary.push(GlossaryItem(word, wordExplainsMap.value.get(word) ?: ""))
                                            } else {
                                                // Prefer the lower-case spelling of a word
                                                val isCurrentLowerCase = word == lowerCaseWord
                                                val isExistingLowerCase = glossary[existingIndex].word == lowerCaseWord
                                                // For example, 'Apple' then 'apple' yields one
                                                // entry, 'apple', because the later lower-case form
                                                // replaces the capitalized one. 'apple' then 'Apple'
                                                // leaves 'apple' unchanged.
                                                if (isCurrentLowerCase && !isExistingLowerCase) {
                                                    glossary[existingIndex] = GlossaryItem(word, wordExplainsMap.value.get(word) ?: "")
                                                }
                                            }
                                        }
                                        match = tagRegex.exec(text)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The cached map is mutated in place under the article's key rather than replaced.
            glossaryCache.value.set(cacheKey, glossary)
        }
        private fun setupLambda211Lambda82Lambda81_fn(
            isUnmounted: Ref<Boolean>,
            articleChunkCount: Ref<Number>,
            article: Ref<ArticleDetail?>,
            chunkTimer: kotlin.jvm.internal.Ref.ObjectRef<Number?>,
            userHasScrolled: Ref<Boolean>,
            isScrollListenerAttached: Ref<Boolean>,
            handleScroll: KFunction0<Unit>,
            onBatchLoaded: KFunction<Unit>,
            fetchWordExplain: KFunction<UTSPromise<WordExplain>>,
            wordExplainsMap: Ref<Map<String, String>>,
            batchTimer: kotlin.jvm.internal.Ref.ObjectRef<Number?>
        ) {
            // Nothing is scheduled or fetched once the page has been unmounted.
            if (isUnmounted.value) {
                return
            }
            // Render the first chunks right away, the rest progressively
            articleChunkCount.value = 15
            // Paragraphs serve as chunks, so totalChunks is their count, and the timers below run
            // only when the article has paragraphs.
            if (article.value?.detail?.paragraphs != null) {
                val totalChunks = article.value!!.detail!!.paragraphs.length
                // After 100 ms the page is treated as scrolled, and handleScroll runs once
                // directly if no listener is attached. The count is also raised to at least 5 when
                // there are more than 5 chunks, which matters only if it has dropped below 5 since
                // being set to 15.
                setTimeout(fun() {
                    if (isUnmounted.value) {
                        return
                    }
                    userHasScrolled.value = true
                    if (!isScrollListenerAttached.value) {
                        handleScroll()
                    }
                    if (articleChunkCount.value < 5 && totalChunks > 5) {
                        articleChunkCount.value = 5
                    }
                }, 100)
                // Articles of 5 chunks or fewer skip the progressive reveal.
                if (totalChunks > 5) {
                    // Holds itself so that each step can schedule the next one
                    val checkAndEnableAllWordSpansRAF = kotlin.jvm.internal.Ref.ObjectRef<() -> Unit>()
                    // The holder first gets a no-op so it has a value before the real step is
                    // assigned, and the real step refers back to the holder to reschedule itself.
                    checkAndEnableAllWordSpansRAF.element = fun() {}
                    checkAndEnableAllWordSpansRAF.element = fun() {
                        setupLambda211Lambda82Lambda81Lambda73_fn(isUnmounted, articleChunkCount, totalChunks, chunkTimer, checkAndEnableAllWordSpansRAF)
                    }
                    // The first reveal step waits 300 ms, and its timer id goes into chunkTimer.
                    chunkTimer.element = setTimeout(fun() {
                        checkAndEnableAllWordSpansRAF.element()
                    }, 300)
                }
            }

            // Word collection runs whatever the chunk count, using the same span pattern as the
            // glossary.
            val tagRegex = UTSRegExp("<span[^>]*>(.*?)<\\/span>", "g")

            article.value?.detail?.paragraphs?.let { paragraphs ->
                val allWords = Set<String>()
                for (para in paragraphs) {
                    if (numberEquals(para.type, 1)) {
                        para.sentences?.let { sentences ->
                            for (sentence in sentences) {
                                sentence.text?.let { text ->
                                    var match = tagRegex.exec(text)
                                    while (match != null) {
                                        // Unlike the glossary, the Set is case-sensitive, so
                                        // 'Apple' and 'apple' are both kept for fetching.
                                        if (match[1] != null) {
                                            allWords.add(match[1]!!)
                                        }
                                        match = tagRegex.exec(text)
                                    }
                                }
                            }
                        }
                    }
                }
                // The Set becomes an array so the batch loader can walk it by index. batchIndex is
                // passed as a mutable holder starting at 0, with a batch size of 5.
                val uniqueWords = UTSArray.from(allWords)
                val batchSize: Number = 5
                val batchIndex = kotlin.jvm.internal.Ref.ObjectRef<Number>()
                batchIndex.element = 0
                `setup$lambda$211$lambda$82$lambda$81$loadNextBatch`(isUnmounted, uniqueWords, batchIndex, batchSize, onBatchLoaded, fetchWordExplain, wordExplainsMap, batchTimer)
            }
        }
        // Reveals 8 more chunks every 50 ms until all are shown
        private fun setupLambda211Lambda82Lambda81Lambda73_fn(
            isUnmounted: Ref<Boolean>,
            articleChunkCount: Ref<Number>,
            totalChunks: Number,
            chunkTimer: kotlin.jvm.internal.Ref.ObjectRef<Number?>,
            checkAndEnableAllWordSpansRAF: kotlin.jvm.internal.Ref.ObjectRef<() -> Unit>
        ) {
            // A pending step that fires after unmount ends the chain.
            if (isUnmounted.value) {
                return
            }
            // Each step adds 8 and the chain stops once the count reaches the total, which it can
            // overshoot. With 40 chunks the count goes 15, 23, 31, 39, 47 and then stops.
            if (articleChunkCount.value < totalChunks) {
                articleChunkCount.value += 8
                // Each reschedule overwrites chunkTimer, so it always holds the id of the latest
                // pending step.
                chunkTimer.element = setTimeout(fun() {
                    checkAndEnableAllWordSpansRAF.element()
                }, 50)
            }
        }
    }
}
