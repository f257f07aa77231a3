/*
 * Holds the classic reader page, whose constructor registers page lifecycle hooks and whose
 * companion holds stateless helpers that the page setup calls with its reactive refs. Those refs
 * carry all state between calls, and several helpers are meant to run as pairs: start and stop
 * timing, then touch start, move and end for the content area and for the split divider. Touch
 * start records a baseline that move measures against and end settles. The translation-limit check
 * runs as a promise that reports its answer through a callback rather than a return value, and the
 * header measurement writes its result into refs once layout is done.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.AsyncApiSuccessResult
import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.createSelectorQuery as uni_createSelectorQuery
import io.dcloud.uniapp.extapi.getSystemInfoSync as uni_getSystemInfoSync
import io.dcloud.uniapp.extapi.hideLoading as uni_hideLoading
import io.dcloud.uniapp.extapi.setNavigationBarColor as uni_setNavigationBarColor
import io.dcloud.uniapp.extapi.showLoading as uni_showLoading
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NodeInfo
import io.dcloud.uniapp.framework.extapi.SetNavigationBarColorOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.runtime.UniTouch
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.div
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.times
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions
import io.dcloud.uniapp.extapi.`$emit` as uni_emit
import io.dcloud.uniapp.extapi.getStorage as uni_getStorage
import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.setStorage as uni_setStorage
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts.match
import io.dcloud.uts.setTimeout
import io.dcloud.uts.toLowerCase
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.request as uni_request
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniStorage.GetStorageOptions
import uts.sdk.modules.DCloudUniStorage.SetStorageOptions
import io.dcloud.uniapp.extapi.createSelectorQuery
import io.dcloud.uniapp.extapi.downloadFile
import io.dcloud.uniapp.extapi.env
import io.dcloud.uniapp.extapi.getFileSystemManager
import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.openDocument
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uts.*
import kotlin.reflect.KFunction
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
import io.dcloud.uts.UTSAndroid
import io.dcloud.uniapp.runtime.UniScrollEvent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.withScopedSlotCtx
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue._pS
import com.google.gson.reflect.TypeToken
import io.dcloud.uniapp.UniError
import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.`$on`
import io.dcloud.uniapp.extapi.`$off`
import io.dcloud.uniapp.extapi.downloadFile as uni_downloadFile
import io.dcloud.uniapp.extapi.env as uni_env
import io.dcloud.uniapp.extapi.getFileSystemManager as uni_getFileSystemManager
import io.dcloud.uniapp.extapi.getStorage
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.getSystemInfoSync
import io.dcloud.uniapp.extapi.hideToast
import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.openDocument as uni_openDocument
import io.dcloud.uniapp.extapi.setNavigationBarColor
import io.dcloud.uniapp.extapi.setStorage
import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onHide
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.framework.onShow
import io.dcloud.uniapp.framework.onUnload
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uniapp.vue.vShow
import io.dcloud.uniapp.vue.withDirectives
import io.dcloud.uts.Set
import io.dcloud.uts.globalError
import io.dcloud.uts.inc
import io.dcloud.uts.indexOf
import io.dcloud.uts.isNaN
import io.dcloud.uts.padStart
import io.dcloud.uts.parseInt
import io.dcloud.uts.split
import kotlin.reflect.KFunction0
import kotlin.reflect.KFunction1
import uts.sdk.modules.DCloudUniSystemInfo.GetSystemInfoResult
import uts.sdk.modules.DCloudUniNetwork.RequestFail
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess
import uts.sdk.modules.DCloudUniStorage.GetStorageSuccess

/*
 * Classic reader page. The constructor wires scroll, show, load and hide
 * handlers; the companion holds helpers for reading timing, the
 * translation-limit check, navigation bar colour and touch handling for the
 * content and the split divider.
 */
open class GenPagesReadClassicPad : Page {
    /**
     * Each hook is tied to this instance through __ins; the show, load and hide hooks also
     * broadcast a matching global "page.*" event with a null payload.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
        // Passes every scroll offset to scroller, so anything listening there follows the page
        // position.
        onPageScroll(fun(options: OnPageScrollOptions) {
            scroller.emit(options.scrollTop)
        }, __ins)
        onPageShow(fun() {
            updateTitle()
            uni__emit("page.onShow", null)
        }, __ins)
        onLoad(fun(options: OnLoadOptions) {
            // The watch is set up at load time, so the title follows later locale changes and not
            // only the refresh done on each show.
            watch(locale, fun() {
                updateTitle()
            })
            uni__emit("page.onLoad", null)
        }, __ins)
        onPageHide(fun() {
            uni__emit("page.onHide", null)
        }, __ins)
    }
    companion object {
        /**
         * Component options for the page: attributes are inherited, and no props, emits,
         * injections or child components are declared.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
        var setup: (GenPagesReadClassicPad) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesReadClassicPad
            val _cache = __ins.renderCache
            // Reading time: a segment runs while the page is shown; stopTiming adds it to
            // accumulatedDuration, which updateReadSession sends and resets.
            val isPageVisible = ref(false)
            val lastStartTime = ref<Number>(0)
            val accumulatedDuration = ref<Number>(0)
            val startTiming = StartTimingHandler(isPageVisible, lastStartTime)
            val stopTiming = StopTimingHandler(isPageVisible, lastStartTime, accumulatedDuration)
            val refs = useRefs()
            val scale = useUiScale()
            val device = useDevice()
            val deviceOrientation = device.deviceOrientation
            val windowHeight = device.windowHeight
            val statusBarRef = ref<Number>(44)
            val headerHeight = ref<Number>(44 + 76)
            val headerMeasured = ref(false)
            val currentHighlight = ref<HighlightInfo?>(null)
            val currentWord = ref("")
            val wordExplain = ref<WordExplain?>(null)
            val isWordInBook = ref<String?>(null)
            val tipTypeRef = ref("translation")
            val displayTranslation = ref(false)
            val hasCheckedTranslationLimit = ref(false)
            val notVipVisible = ref(false)
            val checkTranslationLimit = CheckTranslationLimit(hasCheckedTranslationLimit, notVipVisible)
            // The book and chapter come from storage (set by the book page); see initFromStorage.
            val currentBookId = ref("")
            val bookBgColor = ref("")
            val currentChapterObj = ref<ChapterItem?>(null)
            val currentChapterId = ref("")
            val currentChapterDetailObj = ref<ChapterDetail?>(null)
            // 0 unread, 2 read to the end, 3 quiz done.
            val currentChapterStatus = ref<Number>(0)
            val currentSessionId = ref("")
            val chapterList = ref(UTSArray<paragraphContent>())
            val articleLoading = ref(false)
            val prevPage = ref<Number>(1)
            val nextPage = ref<Number>(1)
            val currentChapterOffset = ref<Number>(0)
            val currentChapterLimit = ref<Number>(5)
            val currentChapterParagraphCount = ref<Number>(0)
            val currentTotal = ref<Number>(0)
            val hasMore = ref(true)
            val hasPrevious = ref(false)
            val paragraphIndex = ref<Number>(0)
            val scrollIntoViewId = ref("")
            val isContentReady = ref(false)
            val isPageLoaded = ref(false)
            val listViewRef = ref<GenUniModulesCoolUiComponentsClListViewClListView?>(null)
            val currentChapterQuizing = ref(false)
            val showPopover = ref(false)
            val currentChapterQuizObj = ref(UTSArray<QuizListItem>())
            val checkedWordsMap = ref(UTSArray<String>())
            // The split between the reading column and the quiz column, in 24ths of the width,
            // with a one-span divider between them; the divider drags the split.
            val leftSpan = ref<Number>(14)
            val middleSpan = ref<Number>(1)
            val rightSpan = ref<Number>(9)
            val minSpan: Number = 6
            val maxSpan: Number = 17
            val isDraggingSplit = ref(false)
            val splitStartX = ref<Number>(0)
            val startLeftSpan = ref<Number>(14)
            val startRightSpan = ref<Number>(9)
            val onTouchStart = OnTouchStartHandler(isDraggingSplit, splitStartX, startLeftSpan, leftSpan, startRightSpan, rightSpan)
            val onTouchMove = OnTouchMoveHandler(isDraggingSplit, splitStartX, startLeftSpan, startRightSpan, minSpan, middleSpan, maxSpan, leftSpan, rightSpan)
            val onTouchEnd = OnTouchEndHandler(isDraggingSplit, startLeftSpan, leftSpan, startRightSpan, rightSpan)
            val popoverOptions = computed(fun(): UTSArray<PopoverMenuItem> {
                val hasQuiz = currentChapterQuizObj.value.length > 0
                val opts = UTSArray<PopoverMenuItem>()
                if (currentChapterStatus.value >= 3 || userPreferences.value.allowTransBeforeQuiz) {
                    opts.push(PopoverMenuItem("fanyi", if (displayTranslation.value) "关闭翻译" else "查看翻译", "translate"))
                }
                opts.push(PopoverMenuItem("printer", "打印文稿", "print"))
                if (hasQuiz) {
                    opts.push(PopoverMenuItem("printer", "打印习题", "print_quiz"))
                }
                return opts
            }
            )
            // The collapsing header of the single-column layout (the classic background).
            val translationPanelDragging = ref(false)
            val displayScroll = ref<Number>(0)
            val touchStartY = ObjectRef<Number>()
            touchStartY.element = 0
            val touchStartX = ObjectRef<Number>()
            touchStartX.element = 0
            val touchStartScroll = ObjectRef<Number>()
            touchStartScroll.element = 0
            val touchMoved = BooleanRef()
            touchMoved.element = false
            // The pad opens in the split layout; nothing in the page's pieces switches it to the
            // single-column one.
            val showClassicBg = computed(fun(): Boolean {
                return false
            }
            )
            val maxScrollable = computed(fun(): Number {
                return scale.scale(180)
            }
            )
            val contentTranslateRatio = computed(fun(): Number {
                if (maxScrollable.value <= 0) {
                    return 0
                }
                return Math.min(1, Math.max(0, displayScroll.value / maxScrollable.value))
            }
            )
            val shouldShowTranslationPanel = computed(fun(): Boolean {
                return contentTranslateRatio.value > 0.5
            }
            )
            val contentOffset = computed(fun(): Number {
                return statusBarRef.value + scale.scale(80) + maxScrollable.value
            }
            )
            val chapterHeaderBgStyle = computed(fun(): UTSJSONObject {
                return _uO("width" to "100%", "height" to (contentOffset.value + scale.scale(40)).toString(10) + "px")
            }
            )
            val contentMaskStyle = computed(fun(): UTSJSONObject {
                return _uO("opacity" to contentTranslateRatio.value)
            }
            )
            val headerMaskStyle = computed(fun(): UTSJSONObject {
                return _uO("top" to (contentOffset.value - scale.scale(120)).toString(10) + "px", "height" to scale.px(200))
            }
            )
            val headerStyle = computed(fun(): UTSJSONObject {
                val top = statusBarRef.value + scale.scale(80)
                return _uO("top" to top.toString(10) + "px", "height" to (contentOffset.value - top).toString(10) + "px", "opacity" to 1 - contentTranslateRatio.value)
            }
            )
            val contentStyle = computed(fun(): UTSJSONObject {
                val top = Math.max(statusBarRef.value + scale.scale(80), contentOffset.value - displayScroll.value)
                return _uO("top" to top.toString(10) + "px", "bottom" to "0px", "transition" to if (translationPanelDragging.value) "none" else "top 0.3s ease-out")
            }
            )
            val topbarBackground = computed(fun(): String {
                return if (showClassicBg.value) "transparent" else "#ffffff"
            }
            )
            val titleColor = computed(fun(): String {
                return if (showClassicBg.value && contentTranslateRatio.value < 0.5) "#ffffff" else "#000000"
            }
            )
            watch(titleColor, fun(color: String){
                SetNavigationColorHandler(color == "#ffffff")
            }
            )
            val measureHeaderHeight = MeasureHeaderHeightRef(headerHeight, headerMeasured)
            val startReadSession = StartReadSessionHandler(currentChapterId, currentSessionId)
            val updateReadSession = UpdateReadSessionAdapter(currentSessionId, stopTiming, accumulatedDuration)
            val updateReadingProgress = UpdateReadingProgressAdapter(currentChapterId, currentBookId, currentChapterOffset, currentChapterLimit)
            // Reports the reading position 2 s after the visible paragraph changes; reaching the
            // chapter's last paragraph marks it read (status 2), which opens the quiz.
            val lastProgressIndex = ref<Number>(-1)
            val progressTimer = ObjectRef<Number?>()
            progressTimer.element = null
            val reportProgress = UpdateReadStatusAdapter(lastProgressIndex, progressTimer, updateReadingProgress)
            val updateReadStatus = fun(index: Number, total: Number){
                reportProgress(index, total)
                if (total > 0 && index >= total - 1 && currentChapterStatus.value < 2) {
                    currentChapterStatus.value = 2
                }
            }
            val scrollTimer = ObjectRef<Number?>()
            scrollTimer.element = null
            val onScrollCheckVisibility = OnScrollCheckVisibilityRef(scrollTimer, 100, windowHeight, computed(fun(): Boolean { return false }), statusBarRef, updateReadStatus, currentChapterParagraphCount)
            val onParagraphVisibleChange = OnParagraphVisibleChangeRef(updateReadStatus, currentChapterParagraphCount)::invoke
            val chapterListRefresh = fun(param: ListParam__1): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    chapterListRefresh(articleLoading, prevPage, param, nextPage, currentChapterId, currentChapterOffset, currentChapterLimit, currentChapterParagraphCount, chapterList, startReadSession, hasMore, currentTotal, hasPrevious)
                }
                )
            }
            val articleLoadMore = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    loadMoreArticle(articleLoading, hasMore, nextPage, currentChapterLimit, currentChapterParagraphCount, currentChapterId, chapterList, currentChapterOffset)
                }
                )
            }
            // Loads the page before the first loaded one and keeps the reading position
            val loadHistory = fun(){
                GenPagesReadClassicPhone.loadHistory(articleLoading, hasPrevious, prevPage, currentChapterLimit, chapterList, currentChapterId, currentChapterOffset, scrollIntoViewId)
            }
            val scrollTop = ref<Number>(0)
            val onContentTouchStart = OnContentTouchStartRef(touchStartY, touchStartX, touchStartScroll, displayScroll, touchMoved, translationPanelDragging)::invoke
            val onContentTouchMove = OnContentTouchMoveRef(touchStartY, touchStartX, touchMoved, shouldShowTranslationPanel, translationPanelDragging, scrollTop, hasPrevious, loadHistory, touchStartScroll, maxScrollable, displayScroll)::invoke
            val onContentTouchEnd = OnContentTouchEndRef(translationPanelDragging, contentTranslateRatio, displayScroll, maxScrollable)::invoke
            val onScroll = fun(event: UniScrollEvent){
                GenPagesReadClassicPhone.onScroll(scrollTop, hasPrevious, loadHistory, windowHeight, hasMore, articleLoading, articleLoadMore, onScrollCheckVisibility::invoke, event)
            }
            val throttledScroll = throttle(onScroll, 16, ThrottleOptions(true, true))
            val getWordExplain = GetWordExplainRef(fun(w: String): UTSPromise<WordExplain?> { return setupLambda136GenFetchWordExplainFn(w) }, wordExplain)::invoke
            val checkWordExist = CheckWordExist(isWordInBook)
            // The word gate: members and words already counted today pass; others spend a
            // look-up or open the not-VIP popup.
            val checkWordLimit = fun(word: String, onAllowed: (Boolean) -> Unit): UTSPromise<Unit> {
                return wrapUTSPromise(CheckWordLimitFn(onAllowed, checkedWordsMap, word, notVipVisible))
            }
            val onWordClick = OnWordClickHandler(currentHighlight, checkWordLimit, currentWord, wordExplain, isWordInBook, refs, getWordExplain, checkWordExist)
            val listData = computed(fun(): UTSArray<ClListViewItem> {
                return useListView(chapterList.value)
            }
            )
            // Position of the first text paragraph (type 1), or -1 when there is none.
            val firstTextIndex = computed(fun(): Number {
                val paragraphs = chapterList.value
                run {
                    var i: Number = 0
                    while(i < paragraphs.length){
                        if (numberEquals(paragraphs[i].type, 1)) {
                            return i
                        }
                        i++
                    }
                }
                return -1
            }
            )
            val showLazyPopups = computed(fun(): Boolean {
                return isContentReady.value
            }
            )
            // Answered when every question has an answer with a creation time.
            val currentChapterQuizAnswered = computed(fun(): Boolean {
                if (currentChapterQuizObj.value.length > 0) {
                    return currentChapterQuizObj.value.every(fun(item: QuizListItem): Boolean {
                        if (item.userAnswer != null) {
                            return item.userAnswer!!.createdAt != ""
                        }
                        return false
                    }
                    )
                }
                return false
            }
            )
            val titleEN = computed(fun(): String {
                return currentChapterObj.value?.titleEN ?: ""
            }
            )
            val onHeaderClick = OnHeaderClickRef(currentBookId)::invoke
            val getChapterQuizList = GetChapterQuizListRef(currentChapterQuizing, currentChapterQuizObj, currentChapterQuizAnswered)::invoke
            val shouldLoadHistory = ShouldLoadHistoryHandler(currentChapterObj)
            val startQuiz = StartQuizHandler(currentChapterQuizing)
            val submitQuiz = SubmitQuizAdapter(currentChapterId, getChapterQuizList)
            val finishQuiz = GenPagesReadClassicPadFinishQuiz(currentChapterId, currentChapterStatus)
            val chapterDetail = ChapterDetailFunction(currentChapterDetailObj)
            // The chapter's status comes with its detail.
            watch(currentChapterDetailObj, fun(detail: ChapterDetail?){
                val status = detail?.status
                if (status != null && status > currentChapterStatus.value) {
                    currentChapterStatus.value = status
                }
            }
            )
            val handleFavoriteClick = HandleFavoriteClickRef(currentChapterDetailObj, currentBookId)::invoke
            val printQuiz = PrintQuizHandler(currentChapterObj, currentChapterId)
            val onPopoverItemClick = OnPopoverItemClickRef(showPopover, refs, printQuiz, displayTranslation, checkTranslationLimit)::invoke
            val addWord = AddWordFunction(checkWordExist)
            val removeWord = RemoveWordHandler(isWordInBook)
            val feedback = Feedback(refs)
            val onWordPopupClose = OnWordPopupCloseHandler(currentHighlight)
            val printArticle = PrintArticleHandler(refs, notVipVisible, currentChapterObj, currentChapterId)
            val onShowArticleTip = fun(data: Any?){
                if (data == null) {
                    return
                }
                val options = data as UTSJSONObject
                tipTypeRef.value = options["type"] as String? ?: "translation"
                nextTick(fun(){
                    refs.open("articleTipPopup", options)
                }
                )
            }
            onLoad(fun(options: OnLoadOptions){
                initFromStorage(currentBookId, bookBgColor, currentChapterObj, currentChapterId, chapterDetail, chapterListRefresh, getChapterQuizList, shouldLoadHistory, loadHistory, isPageLoaded, paragraphIndex, scrollIntoViewId, options)
            }
            )
            onShow(fun(){
                if (isPageLoaded.value) {
                    startTiming()
                }
                pageLoadOptimizer.recordMetric(PageLoadStage__1.CONTENT_LOADED)
                if (currentSessionId.value == "" && currentChapterId.value != "" && isPageLoaded.value) {
                    startReadSession()
                }
            }
            )
            onHide(fun(){
                stopTiming()
                updateReadSession()
                wordExplain.value = null
                currentWord.value = ""
            }
            )
            onUnload(fun(){
                // A pending progress report is sent now rather than dropped.
                hideToast()
                hideLoading(null)
                `$off`("show-article-tip", onShowArticleTip)
                stopTiming()
                updateReadSession()
                if (progressTimer.element != null) {
                    clearTimeout(progressTimer.element!!)
                    progressTimer.element = null
                    updateReadingProgress(lastProgressIndex.value, currentChapterParagraphCount.value)
                }
                if (scrollTimer.element != null) {
                    clearTimeout(scrollTimer.element!!)
                    scrollTimer.element = null
                }
            }
            )
            onMounted(fun(){
                applyEmergencyOptimizations()
                val result: GetSystemInfoResult = getSystemInfoSync()
                if (result.statusBarHeight != null && result.statusBarHeight!! > 0) {
                    statusBarRef.value = result.statusBarHeight!!
                }
                setTimeout(fun(){
                    isContentReady.value = true
                }
                , 300)
                setTimeout(fun(){
                    measureHeaderHeight()
                }
                , 400)
            }
            )
            onReady(fun(){
                val result: GetSystemInfoResult = getSystemInfoSync()
                deviceOrientation.value = result.deviceOrientation
                windowHeight.value = result.windowHeight
                measureHeaderHeight()
                pageLoadOptimizer.recordMetric(PageLoadStage__1.INTERACTIVE)
                if (isPageLoaded.value && !isPageVisible.value) {
                    startTiming()
                }
                `$on`("show-article-tip", onShowArticleTip)
            }
            )
            onResize(fun(options: OnResizeOptions){
                if (options.size != null) {
                    deviceOrientation.value = if (options.size!!.windowWidth > options.size!!.windowHeight) "landscape" else "portrait"
                    windowHeight.value = options.size!!.windowHeight
                    measureHeaderHeight()
                }
            }
            )
            return fun(): Any? {
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_l_popover = resolveEasyComponent("l-popover", GenUniModulesLimePopoverComponentsLPopoverLPopoverClass)
                val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass)
                val _component_cl_list_view = resolveEasyComponent("cl-list-view", GenUniModulesCoolUiComponentsClListViewClListViewClass)
                val _component_cl_loadmore = resolveEasyComponent("cl-loadmore", GenUniModulesCoolUiComponentsClLoadmoreClLoadmoreClass)
                val _component_cl_col = resolveEasyComponent("cl-col", GenUniModulesCoolUiComponentsClColClColClass)
                val _component_cl_row = resolveEasyComponent("cl-row", GenUniModulesCoolUiComponentsClRowClRowClass)
                return _cV(resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass), _uM("id" to "classic-for-pad", "class" to "flex flex-col w-full h-full overflow-hidden"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return setupLambda136Lambda135Lambda134(showPopover, _component_cl_topbar, topbarBackground, titleColor, scale, showClassicBg, chapterHeaderBgStyle, bookBgColor, contentMaskStyle, headerMaskStyle, headerStyle, onHeaderClick, currentChapterDetailObj, deviceOrientation, currentChapterQuizAnswered, displayTranslation, contentStyle, onContentTouchStart, onContentTouchMove, onContentTouchEnd, _component_cl_list_view, listViewRef, listData, scrollIntoViewId, throttledScroll, loadHistory, articleLoadMore, _component_cl_row, showLazyPopups, notVipVisible, refs, tipTypeRef, _component_cl_icon, handleFavoriteClick, _component_l_popover, popoverOptions, onPopoverItemClick, currentChapterObj, titleEN, currentChapterStatus, onParagraphVisibleChange, currentHighlight, firstTextIndex, onWordClick, checkTranslationLimit, chapterList, _component_cl_loadmore, articleLoading, windowHeight, _component_cl_col, leftSpan, middleSpan, rightSpan, onTouchStart, onTouchMove, onTouchEnd, currentChapterQuizing, startQuiz, currentChapterQuizObj, finishQuiz, submitQuiz, isWordInBook, currentWord, wordExplain, addWord, removeWord, feedback, onWordPopupClose, printArticle)
                }
                ), "_" to 1))
            }
        }
        @Suppress("USELESS_CAST")
        fun setupGenStartTiming(
            readingTimerStarted: Ref<Boolean>,
            readingStartAt: Ref<Number>
        ) {
            // Returns early when the timer is already running, so a repeated start keeps the
            // earlier start time and nothing is counted twice.
            if (readingTimerStarted.value) {
                return
            }
            readingTimerStarted.value = true
            readingStartAt.value = Date.now()
        }
        fun setupGenStopTiming(
            readingTimerStarted: Ref<Boolean>,
            readingStartAt: Ref<Number>,
            accumulatedReadingSeconds: Ref<Number>
        ) {
            // Does nothing unless a start is pending, which keeps stop safe to call after a stop.
            if (!readingTimerStarted.value) {
                return
            }
            readingTimerStarted.value = false
            // The elapsed time is not rounded. A start at 10000 ms and a stop at 13500 ms add 3.5
            // seconds, and the start time is reset to 0 so it cannot be counted again.
            if (readingStartAt.value > 0) {
                val elapsed = (Date.now() - readingStartAt.value) / 1000
                accumulatedReadingSeconds.value = accumulatedReadingSeconds.value + elapsed
                readingStartAt.value = 0
            }
        }
        @Suppress("USELESS_CAST")
        fun setupGenCheckTranslationLimit(
            hasCheckedTranslationLimit: Ref<Boolean>,
            notVipVisible: Ref<Boolean>,
            callback: (canUse: Boolean) -> Unit
        ): UTSPromise<Unit> {
            // The answer always goes through callback on every path. The promise resolves with
            // Unit whether access was granted or refused.
            return wrapUTSPromise(suspend w@{
                // VIP users and sessions that already passed the check skip the server call
                if (userInfo?.value?.isVip == true) {
                    callback(true)
                    return@w
                }
                if (hasCheckedTranslationLimit.value) {
                    callback(true)
                    return@w
                }
                // The loading overlay is hidden on each exit below, and only after the overlay is
                // shown: the refusal branch, the error branch and the success tail.
                uni_showLoading(ShowLoadingOptions(title = "正在处理..."))
                try {
                    // If the response has no canUse field, or its value is not exactly true, the
                    // user is refused and the notVipVisible ref is set.
                    val result = request(RequestOptions__1(url = "/api/User/CheckLimit", method = "GET", data = _uO("type" to 2))).await() as UTSJSONObject
                    if ((result.get("canUse") as Boolean?) != true) {
                        uni_hideLoading(null)
                        notVipVisible.value = true
                        callback(false)
                        return@w
                    }
                } catch (e: Throwable) {
                    uni_hideLoading(null)
                    formatErrorToast(e)
                    callback(false)
                    return@w
                }
                // The usage increment is not awaited. A failure there is only logged and does not
                // change the result already granted to the caller.
                request(RequestOptions__1(url = "/api/User/AddLimit", method = "POST", data = _uO("type" to 2))).`catch`(fun(err) {
                    console.error("增加翻译次数失败", err)
                })
                uni_hideLoading(null)
                // Once set, this flag lets later calls in the session pass without a server round
                // trip.
                hasCheckedTranslationLimit.value = true
                callback(true)
            })
        }
        fun setupGenSetNavigationColor(isLight: Boolean) {
            // Light mode gets white front colour on a dark grey bar, otherwise black on a light
            // grey bar. Failures, reported either by callback or by an exception, are ignored.
            try {
                uni_setNavigationBarColor(SetNavigationBarColorOptions(frontColor = if (isLight) "#ffffff" else "#000000", backgroundColor = if (isLight) "#202020" else "#eaeaea", success = fun(res: AsyncApiSuccessResult) {}, fail = fun(err) {}))
            }
             catch (err: Throwable) {}
        }
        fun setupGenOnContentTouchStart(
            touchStartY: ObjectRef<Number>,
            touchStartX: ObjectRef<Number>,
            touchStartScroll: ObjectRef<Number>,
            displayScroll: Ref<Number>,
            touchMoved: BooleanRef,
            translationPanelDragging: Ref<Boolean>,
            event: UniTouchEvent
        ) {
            // Records the baseline that touch move measures against and resets the gesture state.
            // A touch event with no points leaves the previous baseline in place.
            if (event.touches.length > 0) {
                touchStartY.element = (event.touches[0] as UniTouch).clientY
                touchStartX.element = (event.touches[0] as UniTouch).clientX
                touchStartScroll.element = displayScroll.value
                touchMoved.element = false
                translationPanelDragging.value = false
            }
        }
        fun _setupParagraphContentIndex(
            contentIndex: Ref<String>,
            paraIndex: ObjectRef<Number>
        ) {
            // Builds the id from the paragraph index in base 10, so index 3 gives
            // "paragraph-content-index--3".
            contentIndex.value = "paragraph-content-index--" + paraIndex.element.toString(10)
        }
        fun setupGenOnContentTouchMove(
            touchStartY: ObjectRef<Number>,
            touchStartX: ObjectRef<Number>,
            touchMoved: BooleanRef,
            shouldShowTranslationPanel: ComputedRef<Boolean>,
            translationPanelDragging: Ref<Boolean>,
            displayScroll: Ref<Number>,
            hasPrevious: Ref<Boolean>,
            loadPreviousPage: (() -> Unit),
            touchStartScroll: ObjectRef<Number>,
            maxScrollable: ComputedRef<Number>,
            pageScrollTop: Ref<Number>,
            event: UniTouchEvent
        ) {
            if (numberEquals(event.touches.length, 0)) {
                return
            }
            val clientY = (event.touches[0] as UniTouch).clientY
            val clientX = (event.touches[0] as UniTouch).clientX
            // Positive differences mean the finger moved up or left. For example, a start at Y 300
            // and a current Y of 270 gives diffY 30.
            val diffY = touchStartY.element - clientY
            val diffX = touchStartX.element - clientX
            // The first significant move decides whether the gesture drags the panel
            if (!touchMoved.element) {
                // A move that is mostly sideways and over 5 px marks the gesture as moved but
                // never starts a panel drag. Moves under 5 px vertically stay undecided until a
                // later event.
                if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > 5) {
                    touchMoved.element = true
                    return
                }
                if (Math.abs(diffY) < 5) {
                    return
                }
                touchMoved.element = true
                // While the panel is shown, an upward move or a scrolled view never drags. When an
                // earlier page exists, a downward pull of more than 20 px with displayScroll under 5
                // loads it instead. Otherwise a pull at the top drags.
                if (shouldShowTranslationPanel.value) {
                    if (diffY > 0) {
                        translationPanelDragging.value = false
                        return
                    } else if (displayScroll.value > 0) {
                        translationPanelDragging.value = false
                        return
                    } else if (hasPrevious.value) {
                        if (displayScroll.value < 5 && diffY < -20) {
                            loadPreviousPage.invoke()
                        }
                        translationPanelDragging.value = false
                        return
                    } else {
                        translationPanelDragging.value = true
                    }
                } else {
                    // While the panel is hidden, an upward move always drags. A downward move when
                    // an earlier page exists, or while already scrolled, only loads that page under
                    // the same 20 px and 5 rule.
                    if (diffY > 0) {
                        translationPanelDragging.value = true
                    } else if (displayScroll.value > 0 || hasPrevious.value) {
                        if (displayScroll.value < 5 && diffY < -20 && hasPrevious.value) {
                            loadPreviousPage.invoke()
                        }
                        translationPanelDragging.value = false
                        return
                    } else {
                        translationPanelDragging.value = true
                    }
                }
            }
            // Once decided, the choice holds for the rest of the gesture. Dragging consumes the
            // event and sets pageScrollTop from the start scroll plus diffY, clamped to [0,
            // maxScrollable]. With a start of 0 and a max of 100, a diffY of 40 gives 40 and a
            // diffY of 150 gives 100.
            if (translationPanelDragging.value) {
                event.preventDefault()
                event.stopPropagation()
                val next = touchStartScroll.element + diffY
                pageScrollTop.value = Math.max(0, Math.min(maxScrollable.value, next))
            }
        }
        fun setupGenOnContentTouchEnd(
            translationPanelDragging: Ref<Boolean>,
            contentTranslateRatio: ComputedRef<Number>,
            displayScroll: Ref<Number>,
            maxScrollable: ComputedRef<Number>
        ) {
            // Snaps displayScroll to one end: a ratio above 0.5 goes fully open at maxScrollable,
            // anything else goes back to 0.
            translationPanelDragging.value = false
            if (contentTranslateRatio.value > 0.5) {
                displayScroll.value = maxScrollable.value
            } else {
                displayScroll.value = 0
            }
        }
        fun setupGenOnTouchStart(
            bottomNavTouching: Ref<Boolean>,
            bottomNavTouchStartX: Ref<Number>,
            bottomNavStartOffset: Ref<Number>,
            bottomNavCurrentOffset: Ref<Number>,
            bottomNavBaseOffsetPercent: Ref<Number>,
            bottomNavHoverBase: Ref<Number>,
            event: UniTouchEvent
        ) {
            // Stores the touch X and copies the current and hover offsets as the baseline for move
            // and end. It reads touches[0] without checking the length.
            bottomNavTouching.value = true
            bottomNavTouchStartX.value = (event.touches[0] as UniTouch).clientX
            bottomNavStartOffset.value = bottomNavCurrentOffset.value
            bottomNavBaseOffsetPercent.value = bottomNavHoverBase.value
        }
        fun setupGenOnTouchMove(
            bottomNavTouching: Ref<Boolean>,
            bottomNavTouchStartX: Ref<Number>,
            bottomNavStartOffset: Ref<Number>,
            bottomNavCurrentOffset: Ref<Number>,
            bottomNavSwitchLimit: Number,
            bottomNavBaseOffsetPercent: Ref<Number>,
            offsetAngle: Number,
            bottomNavAnimateOffset: Ref<Number>,
            bottomNavTransformOffset: Ref<Number>,
            event: UniTouchEvent
        ) {
            if (!bottomNavTouching.value) {
                return
            }
            // Converts the horizontal travel into a rounded share of 24 of the screen width. With
            // a width of 400 and a travel of 50, the delta is 3.
            val deltaX = (event.touches[0] as UniTouch).clientX - bottomNavTouchStartX.value
            val deltaPercent = (deltaX / uni_getSystemInfoSync().screenWidth) * 24
            val roundedDelta = Math.round(deltaPercent)
            val targetOffset = bottomNavStartOffset.value + roundedDelta
            // The two offsets move in opposite directions by the same delta. With a start and
            // current offset of 6, the target is 9 and the animate offset is 3.
            var animateOffset = bottomNavCurrentOffset.value - roundedDelta
            var finalOffset = targetOffset
            // Clamp both offsets into [bottomNavSwitchLimit, offsetAngle]; the other side takes the remainder of 24
            if (targetOffset < bottomNavSwitchLimit) {
                finalOffset = bottomNavSwitchLimit
                animateOffset = 24 - bottomNavBaseOffsetPercent.value - bottomNavSwitchLimit
            } else if (animateOffset < bottomNavSwitchLimit) {
                finalOffset = 24 - bottomNavBaseOffsetPercent.value - bottomNavSwitchLimit
                animateOffset = bottomNavSwitchLimit
            }
            if (finalOffset > offsetAngle) {
                finalOffset = offsetAngle
                animateOffset = 24 - bottomNavBaseOffsetPercent.value - offsetAngle
            } else if (animateOffset > offsetAngle) {
                finalOffset = 24 - bottomNavBaseOffsetPercent.value - offsetAngle
                animateOffset = offsetAngle
            }
            // finalOffset goes to bottomNavAnimateOffset and animateOffset goes to
            // bottomNavTransformOffset.
            bottomNavAnimateOffset.value = finalOffset
            bottomNavTransformOffset.value = animateOffset
        }
        fun setupGenOnTouchEnd(
            bottomNavTouching: Ref<Boolean>,
            bottomNavStartOffset: Ref<Number>,
            bottomNavCurrentOffset: Ref<Number>,
            bottomNavBaseOffsetPercent: Ref<Number>,
            bottomNavHoverBase: Ref<Number>
        ) {
            // Without an active touch this does nothing. Otherwise it commits the current and
            // hover offsets as the new baseline for the next gesture.
            if (!bottomNavTouching.value) {
                return
            }
            bottomNavTouching.value = false
            bottomNavStartOffset.value = bottomNavCurrentOffset.value
            bottomNavBaseOffsetPercent.value = bottomNavHoverBase.value
        }
        fun setupGenMeasureHeaderHeight(
            headerOverlayHeight: Ref<Number>,
            headerOverlayReady: Ref<Boolean>
        ) {
            // Waits for nextTick so the header layer has been rendered before the selector query
            // measures it.
            nextTick(fun() {
                val query = uni_createSelectorQuery()
                query.select("#classic-header-layer").boundingClientRect(fun(rect) {
                    // The ready flag is set only after a real height is stored. A missing node or
                    // a null height leaves both refs unchanged.
                    if (rect != null) {
                        val info = rect as NodeInfo
                        if (info.height != null) {
                            headerOverlayHeight.value = info.height!!
                            headerOverlayReady.value = true
                        }
                    }
                }).exec()
            })
        }

        // Looks the word up in the local cache first, then falls back to the dictionary service
        @JvmStatic
        fun setupLambda136GenFetchWordExplainFn(word: String): UTSPromise<WordExplain?> {
            // The promise always resolves and never calls reject; every failure path gives null,
            // so callers only need to check for null.
            return UTSPromise(fun(resolve: (WordExplain?) -> Unit, _reject: (Any?) -> Unit) {
                // The key is lowercased, so "Apple" and "apple" share one cache entry.
                val cacheKey = "word_explain_" + word.toLowerCase()
                uni_getStorage(GetStorageOptions(key = cacheKey, success = fun(res: GetStorageSuccess) {
                    // A stored entry whose data is null resolves to null without asking the
                    // network; only a failed storage read reaches the request below.
                    if (res.data != null) {
                        resolve(JSON.parse<WordExplain>(JSON.stringify(res.data)))
                    } else {
                        resolve(null)
                    }
                }, fail = fun(_err: UniError) {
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
        fun setupLambda136GenCheckWordExistFn(isWordInBook: Ref<String?>, word: String) {
            // The raw response string is stored as is; a failed request leaves the previous value
            // in place and only shows a toast.
            request<String?>(RequestOptions__1(url = "/api/WordBook/Exists", method = "GET", data = _uO("word" to word))).then(fun(res: String?){
                isWordInBook.value = res
            }).`catch`(fun(err: Any?){
                formatErrorToast(err)
            }
            )
        }
        @JvmStatic
        fun setupLambda136GenOnWordClickFn(currentHighlight: Ref<HighlightInfo?>, checkWordLimit: (word: String, callback: (allowed: Boolean) -> Unit) -> UTSPromise<Unit>, currentWord: Ref<String>, wordExplain: Ref<WordExplain?>, isWordInBook: Ref<String?>, `$refs`: Refs, getWordExplain: (word: String) -> Unit, checkWordExist: (word: String) -> Unit, highlight: HighlightInfo) {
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
            // Popup state changes only inside this callback, so a refusal from checkWordLimit
            // leaves the current popup contents as they were.
            checkWordLimit(targetWord, fun(allowed: Boolean){
                if (allowed) {
                    currentWord.value = targetWord
                    // Clearing these before opening the popup keeps the last word's explanation
                    // and word-book state from showing while the new requests are still loading.
                    wordExplain.value = null
                    isWordInBook.value = null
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
                router.push(PushOptions(path = "/pages/detail/book", params = _uO("bookId" to bookId.value)))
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
        fun setupLambda136GenUpdateReadSessionFn(currentReadSessionId: Ref<String>, stopTiming: () -> Unit, accumulatedDuration: Ref<Number>) {
            // An empty id means no session is open, or it was already closed, so nothing is sent.
            if (currentReadSessionId.value == "") 
                return
            // stopTiming runs first so the duration sent includes the time counted most
            // recently.
            stopTiming()
            // Rounds the counted value, for example 12.6 becomes 13.
            val finalDuration: Number = Math.round(accumulatedDuration.value)
            val sessionIdCopy = currentReadSessionId.value
            // The id and counter are cleared before the request is sent, so a second call that
            // arrives while it is in flight returns early and never reports the same session
            // twice.
            currentReadSessionId.value = ""
            accumulatedDuration.value = 0
            request<Any>(RequestOptions__1(url = "/api/Article/UpdateSession", method = "POST", data = _uO("sessionId" to sessionIdCopy, "duration" to finalDuration))).`catch`(fun(err: Any?){
                formatErrorToast(err)
            }
            )
        }
        @JvmStatic
        fun setupLambda136GenGetChapterQuizListFn(isQuizing: Ref<Boolean>, quizList: Ref<UTSArray<QuizListItem>>, quizAnswered: ComputedRef<Boolean>, chapterId: String) {
            // Reset first so the flag only turns true after the list loads; a failed request
            // leaves it false.
            isQuizing.value = false
            request<Any>(RequestOptions__1(url = "/api/Quiz/List", data = _uO("articleId" to chapterId))).then(fun(res: Any?){
                if (res != null) {
                    val list = JSON.parse<UTSArray<QuizListItem>>(JSON.stringify(res))
                    if (list != null) {
                        quizList.value = list
                        val currentId = userInfo.value?.id ?: "guest"
                        // Drafts are kept per user and article, and signed-out readers share the
                        // "guest" id.
                        val draftKey = "quiz_draft_v3_" + currentId + "_" + chapterId
                        val rawDraft: String? = uni_getStorageSync(draftKey) as String?
                        val hasDraft = (rawDraft != null && rawDraft.trim() != "")
                        // Either an already answered quiz or a saved draft that is not blank
                        // sets isQuizing.
                        if (quizAnswered.value || hasDraft) {
                            isQuizing.value = true
                        }
                    }
                }
            }).`catch`(fun(err: Any?){
                formatErrorToast(err)
            }
            )
        }
        @JvmStatic
        fun setupLambda136GenUpdateReadingProgressFn(chapterId: Ref<String>, bookId: Ref<String>, offset: Ref<Number>, limit: Ref<Number>, paragraphIndex: Number, paragraphCount: Number) {
            if (chapterId.value == "" || bookId.value == "") 
                return
            // The request sends the chapter's offset and limit as "offset" and "limit". Nothing is
            // sent unless both the chapter id and the book id are set.
            request<Any>(RequestOptions__1(url = "/api/Literature/UpdateProgress", method = "POST", data = _uO("ariticleId" to chapterId.value, "literatureId" to bookId.value, "paragraphIndex" to paragraphIndex, "paragraphCount" to paragraphCount, "offset" to offset.value, "limit" to limit.value))).then(fun(_res: Any?){
                // Progress is a percentage. For example, paragraphIndex 3 of paragraphCount 12
                // gives 25, and a count of 0 gives 0, which avoids dividing by zero.
                uni_emit("updateChapterList", _uO("bookId" to bookId.value, "chapterId" to chapterId.value, "progress" to if (paragraphCount > 0) (paragraphIndex / paragraphCount) * 100 else 0, "paragraphIndex" to paragraphIndex))
            }).`catch`(fun(err: Any?){
                formatErrorToast(err)
            }
            )
        }
        @JvmStatic
        fun setupLambda136GenUpdateReadStatusFn(lastProgressIndex: Ref<Number>, progressTimer: kotlin.jvm.internal.Ref.ObjectRef<Number?>, updateReadingProgress: (paragraphIndex: Number, paragraphCount: Number) -> Unit, paragraphIndex: Number, paragraphCount: Number) {
            // Returns early for a value already recorded, so repeated scroll events at one
            // position don't restart the timer.
            if (numberEquals(paragraphIndex, lastProgressIndex.value)) 
                return
            lastProgressIndex.value = paragraphIndex
            if (progressTimer.element != null) {
                clearTimeout(progressTimer.element!!)
            }
            // Debounces: each new position cancels the pending check, so updateReadingProgress
            // runs only after the position has held for 2000 ms, with the latest paragraphIndex
            // and paragraphCount.
            progressTimer.element = setTimeout(fun(){
                updateReadingProgress(paragraphIndex, paragraphCount)
            }
            , 2000)
        }
        @JvmStatic
        fun setupLambda136GenOnScrollCheckVisibilityFn(scrollTimer: kotlin.jvm.internal.Ref.ObjectRef<Number?>, delay: Number, windowHeight: Ref<Number>, showControls: ComputedRef<Boolean>, statusBarHeight: Ref<Number>, updateReadStatus: (paragraphIndex: Number, paragraphCount: Number) -> Unit, paragraphCount: Ref<Number>) {
            // Each call cancels the pending run, so during steady scrolling only the last call
            // within `delay` runs setupLambda136GenOnScrollCheckVisibilityFnLambda65.
            if (scrollTimer.element != null) {
                clearTimeout(scrollTimer.element!!)
            }
            scrollTimer.element = setTimeout(fun(){
                scrollCheckVisibility(scrollTimer, windowHeight, showControls, statusBarHeight, updateReadStatus, paragraphCount)
            }
            , delay)
        }

        // Reports the first paragraph that spans the visible band; its index is the id part after "--".
        fun scrollCheckVisibility(scrollTimer: kotlin.jvm.internal.Ref.ObjectRef<Number?>, windowHeight: Ref<Number>, showControls: ComputedRef<Boolean>, statusBarHeight: Ref<Number>, updateReadStatus: (Number, Number) -> Unit, paragraphCount: Ref<Number>) {
            // The query is scoped to the current component's proxy so that only this page's
            // `.chapter-paragraph-item` nodes are measured.
            val query = createSelectorQuery()
            query.`in`(getCurrentInstance()?.proxy).selectAll(".chapter-paragraph-item").boundingClientRect(fun(rects: Any?){
                if (UTSArray.isArray(rects) && (rects as UTSArray<Any>).length > 0) {
                    val top = windowHeight.value
                    // The lower edge of the band moves down when the controls are showing. For
                    // example, with statusBarHeight 60 and the controls visible, a paragraph must
                    // extend below 140 to qualify, and below 80 when they are hidden.
                    val bottom: Number = if (showControls.value) statusBarHeight.value + 80 else 80
                    for(rect in (rects as UTSArray<Any>)){
                        val value = rect as NodeInfo
                        val rectTop = value.top
                        val rectBottom = value.bottom
                        val id = value.id
                        // Nodes with a missing top, bottom or id are skipped instead of ending the
                        // scan.
                        if (rectTop != null && rectBottom != null && id != null && rectTop < top && rectBottom > bottom) {
                            // For an id such as "p--7", parts[1] is "7" and the reported index is
                            // 7. Ids without "--", or whose second part does not parse, are passed
                            // over.
                            val parts = id.split("--")
                            if (parts.length > 1) {
                                val index = parseInt(parts[1])
                                if (!isNaN(index)) {
                                    updateReadStatus(index, paragraphCount.value)
                                    // The loop stops after the first match, so at most one index
                                    // is reported per check, in document order.
                                    break
                                }
                            }
                        }
                    };
                }
            }).exec()
            // This line runs once the query has been issued, without waiting for the rect callback
            // to fire.
            scrollTimer.element = null
        }
        fun onParagraphVisibleChange(updateReadStatus: (Number, Number) -> Unit, paragraphCount: Ref<Number>, item: VisibleItem?) {
            // A null item or one marked not visible is ignored, so only paragraphs coming into
            // view are reported.
            if (item != null && item.visible) {
                updateReadStatus(item.index, paragraphCount.value)
            }
        }
        fun shouldLoadHistory(detailRef: Ref<ChapterItem?>): Boolean {
            if (detailRef.value != null) {
                // A limit of zero or less falls back to 5. For example, limit 0 and paragraphIndex
                // 5 gives true, while limit 10 and paragraphIndex 7 gives false.
                return detailRef.value!!.paragraphIndex >= (if (detailRef.value!!.limit > 0) detailRef.value!!.limit else 5)
            }
            // Without a loaded detail, history is never requested.
            return false
        }
        fun startQuiz(showQuiz: Ref<Boolean>) {
            showQuiz.value = true
        }
        fun submitQuiz(id: Ref<String>, onComplete: (String) -> Unit, answers: UTSArray<QuizUserAnswer>) {
            request(RequestOptions__1(url = "/api/Quiz/Submit", method = "POST", data = _uO("articleId" to id.value, "data" to answers))).then(fun(){
                val userId = (userInfo.value)?.`id` ?: "guest";
                // The draft key is per user and per article, with "guest" used when no user id is
                // present. It is removed only after a successful submit, so a failed submit keeps
                // the saved answers.
                val key = "quiz_draft_v3_" + userId + "_" + id.value;
                storage.remove(key);
                onComplete(id.value);
            }).`catch`(fun(err: Any?){
                formatErrorToast(err);
            })
        }
        fun finishQuiz(id: Ref<String>, chapterStatus: Ref<Number>) {
            // Status 3 is written to the server, and the local `chapterStatus` mirrors it only
            // when the response is non-null.
            request(RequestOptions__1(url = "/api/Literature/UpdateStatus", method = "POST", data = _uO("id" to id.value, "status" to 3))).then(fun(res: Any?){
                if (res != null) {
                    chapterStatus.value = 3
                }
            }).`catch`(fun(err: Any?){
                formatErrorToast(err)
            })
        }
        fun chapterDetail(chapterDetail: Ref<ChapterDetail?>, id: String) {
            request(RequestOptions__1(url = "/api/Literature/ChapterDetail", data = _uO("articleId" to id))).then(fun(res: Any?){
                if (res != null) {
                    // Stringifying the untyped response and parsing it back converts it into a
                    // typed `ChapterDetail`. A null parse leaves the previous detail in place.
                    val detail = JSON.parse<ChapterDetail>(JSON.stringify(res));
                    if (detail != null) {
                        chapterDetail.value = detail;
                    }
                }
            }).`catch`(fun(err: Any?){
                formatErrorToast(err)
            })
        }
        fun handleFavoriteClick(chapterDetail: Ref<ChapterDetail?>, id: Ref<String>) {
            if (chapterDetail.value == null) {
                return
            }
            // The intended action is fixed before the request is made. A null `isFavorite` counts
            // as not favourited, so the click adds the chapter. The same endpoint handles both
            // adding and removing.
            val isFavoriteAction = !(chapterDetail.value!!.isFavorite == true);
            request(RequestOptions__1(url = "/api/Literature/AddFavorite", method = "POST", data = _uO("id" to id.value))).then(fun(res: Any?){
                if (res != null) {
                    showToast(ShowToastOptions(title = if (isFavoriteAction) "已收藏" else "已取消收藏", icon = "none"));
                    // The local flag flips only after a non-null response, so the UI stays
                    // unchanged when the request fails.
                    chapterDetail.value!!.isFavorite = isFavoriteAction;
                }
            }).`catch`(fun(err: Any?){
                formatErrorToast(err);
            })
        }
        fun printQuiz(chapterDetail: Ref<ChapterItem?>, id: Ref<String>) {
            // The mask blocks input until `complete` hides the loader, which happens on success
            // and on failure alike.
            showLoading(ShowLoadingOptions(title = "正在处理...", mask = true));
            // The saved file name comes from the English title (or the chapter id when there is
            // none) after `sanitizeFilename`, with ".pdf" appended.
            val fileName = sanitizeFilename(chapterDetail.value?.titleEN ?: id.value) + ".pdf";
            val url = "" + config.baseUrl + "/api/Quiz/DownloadPDF?articleId=" + id.value;
            downloadFile(DownloadFileOptions(
                url = url,
                header = _uO(
                    "Authorization" to "Bearer " + user.token,
                    "AppVer" to config.version
                ),
                success = fun(res: DownloadFileSuccess){
                    // A download can succeed at the transport level but still return a non-200
                    // status. That case is reported here and no file is copied.
                    if (!numberEquals(res.statusCode, 200)) {
                        showModal(ShowModalOptions(title = "打印失败", content = "服务器返回错误: " + res.statusCode.toString(10), showCancel = false));
                        return;
                    }
                    val fileMgr = getFileSystemManager();
                    val newPath = "" + env.USER_DATA_PATH + "/" + fileName;
                    // The temporary download is copied into USER_DATA_PATH under the chapter-based
                    // name, and that copy is the path that gets opened.
                    fileMgr.copyFile(CopyFileOptions(srcPath = res.tempFilePath, destPath = newPath, success = fun(result: FileManagerSuccessResult){
                        showModal(ShowModalOptions(title = "打印成功", content = "文档已准备就绪,是否打开？", showCancel = true, success = fun(modalRes: UniShowModalResult){
                            if (modalRes.confirm) {
                                // `fileType` is set explicitly because the path is built from a
                                // sanitized title.
                                openDocument(OpenDocumentOptions(filePath = newPath, fileType = "pdf", fail = fun(err: IOpenDocumentError){
                                    showModal(ShowModalOptions(title = "打印失败", content = err.errMsg, showCancel = false));
                                }));
                            }
                        }));
                    }, fail = fun(err: IFileSystemManagerFail){
                        showModal(ShowModalOptions(title = "导出失败", content = err.errMsg, showCancel = false));
                    }));
                },
                fail = fun(err: DownloadFileFail){
                    showToast(ShowToastOptions(title = "打印文稿失败", icon = "none"));
                },
                complete = fun(res){
                    hideLoading(null);
                }
            ));
        }
        fun onPopoverItemClick(showPopover: Ref<Boolean>, pageRefs: Refs, printQuiz: () -> Unit, showTranslation: Ref<Boolean>, checkTranslationLimit: ((Boolean) -> Unit) -> UTSPromise<Unit>, item: PopoverMenuItem) {
            // The popover is closed before any action runs, whichever item was chosen.
            showPopover.value = false;
            if (item.value == "print") {
                pageRefs.open("printPopup");
            } else if (item.value == "print_quiz") {
                printQuiz();
            } else if (item.value == "translate") {
                // When translation is showing, this choice hides it at once with no confirmation.
                if (showTranslation.value) {
                    showTranslation.value = false;
                } else {
                    // Turning translation on goes through the first-time check. On a first use, it
                    // becomes visible only if the user confirms in the dialog.
                    checkFirstTimeTranslation(fun(proceed: Boolean){
                        if (proceed) {
                            checkTranslationLimit(fun(allowed: Boolean){
                                if (allowed) {
                                    showTranslation.value = true;
                                }
                            });
                        }
                    });
                }
            }
        }
        fun addWord(checkWordExist: (String) -> Unit, word: String) {
            request(RequestOptions__1(url = "/api/WordBook/AddWord", method = "POST", data = _uO("word" to word))).then(fun(res: Any?){
                showToast(ShowToastOptions(title = "添加成功", icon = "none"));
                checkWordExist(word);
            }).`catch`(fun(err: Any?){
                formatErrorToast(err);
            })
        }
        fun removeWord(selectedWord: Ref<String?>, word: String) {
            if (selectedWord.value == null) {
                return
            }
            // The request sends the current `selectedWord` wrapped in a one-element `ids` array.
            request(RequestOptions__1(url = "/api/WordBook/DeleteWord", method = "POST", data = _uO("ids" to _uA(
                selectedWord.value!!
            )))).then(fun(){
                showToast(ShowToastOptions(title = "删除成功", icon = "none"));
                // The selection is cleared only after a successful delete, so a failure leaves the
                // word selected.
                selectedWord.value = null;
            }).`catch`(fun(err: Any?){
                formatErrorToast(err);
            })
        }
        fun feedback(pageRefs: Refs, word: String) {
            request(RequestOptions__1(url = "/api/WordBook/AddFeedback", method = "POST", data = _uO("word" to word))).then(fun(){
                showToast(ShowToastOptions(title = "反馈成功", icon = "none"));
                // The word popup closes only once the feedback has been accepted.
                pageRefs.close("wordPopup");
            }).`catch`(fun(err: Any?){
                formatErrorToast(err);
            })
        }
        fun onWordPopupClose(selectedWord: Ref<HighlightInfo?>) {
            // Clearing the highlight on close means a later popup starts with no selected word.
            selectedWord.value = null
        }

        /**
         * The returned promise settles once the download has been started, not when the file is
         * saved, so later outcomes reach the user only through toasts and modals.
         * currentChapterObj must hold a chapter with a non-null titleEN, or the force-unwrap below
         * throws.
         */
        fun printArticle(refs: Refs, notVipVisible: Ref<Boolean>, currentChapterObj: Ref<ChapterItem?>, currentChapterId: Ref<String>, isShowWordInArticle: Boolean, isPrintWithTranslation: Boolean): UTSPromise<Unit> {
            return wrapUTSPromise {
                showLoading(ShowLoadingOptions(title = "正在生成打印文档...",  mask = true));
                // 非会员先检查剩余打印次数
                var isVip = userInfo?.value?.isVip;
                // Only an explicit true skips the quota check, so a null userInfo or a null isVip
                // is treated as non-VIP.
                if (isVip != true) {
                    try {
                        // The same type value is sent to AddLimit after a successful save, so the
                        // two calls must stay in step.
                        var limitRes = await(request(RequestOptions__1(url = "/api/User/CheckLimit", method = "GET", data = _uO("type" to 4)))) as UTSJSONObject;
                        // A missing or non-boolean canUse counts as no quota left: the print popup
                        // closes and the membership prompt is shown instead.
                        if ((limitRes["canUse"] as Boolean?) != true) {
                            hideLoading(null);
                            refs.close("printPopup");
                            notVipVisible.value = true;
                            return@wrapUTSPromise;
                        }
                    }
                    catch (e: Throwable) {
                        // A failed quota request stops the print rather than allowing it.
                        hideLoading(null);
                        formatErrorToast(e);
                        return@wrapUTSPromise;
                    }
                }
                // Two chapters whose English titles sanitize to the same name get the same target
                // path.
                var savePath = ("" + sanitizeFilename(currentChapterObj.value!!.titleEN!!) + ".pdf");
                // Example: chapter id abc with translation on and words off gives
                // ...DownloadPDF?articleId=abc&type=2&isIncludeUser=false.
                var url: String = ("" + config.baseUrl + "/api/Literature/DownloadPDF?articleId=" + currentChapterId.value + "&type=" + (if (isPrintWithTranslation) {
                    2;
                }
                 else {
                    1;
                }
                ) + "&isIncludeUser=" + (if (isShowWordInArticle) {
                    "true";
                }
                 else {
                    "false";
                }
                ));
                // This absolute URL does not go through the request helper, so the bearer token
                // and app version headers are set here by hand.
                downloadFile(DownloadFileOptions(url = url, header = _uO("Authorization" to "Bearer " + user.token, "AppVer" to config.version), fail = fun(fail: DownloadFileFail){
                    showToast(ShowToastOptions(title = "打印文稿失败", icon = "none"));
                }
                , success = fun(success: DownloadFileSuccess){
                    // success fires for any HTTP response, so a non-200 status means the body is
                    // not a usable PDF and nothing is copied.
                    if (!numberEquals(success.statusCode, 200)) {
                        showModal(ShowModalOptions(title = "打印失败", content = "服务器返回错误: " + success.statusCode.toString(10), showCancel = false));
                        return;
                    }
                    // 将下载的临时文件复制到用户数据目录
                    var fs = getFileSystemManager();
                    // The temporary download is copied under USER_DATA_PATH so that openDocument
                    // is given a path in the app's data directory.
                    var targetPath = ("" + env.USER_DATA_PATH + "/" + savePath);
                    fs.copyFile(CopyFileOptions(srcPath = success.tempFilePath, destPath = targetPath, success = fun(result: FileManagerSuccessResult){
                        // 增加次数
                        var isVip = userInfo?.value?.isVip;
                        if (isVip != true) {
                            // The use is recorded without waiting for it. A failure is only
                            // logged, and the user still gets the document.
                            request(RequestOptions__1(url = "/api/User/AddLimit", method = "POST", data = _uO("type" to 4))).catch(fun(e){
                                console.error("[printArticle] 增加打印次数失败", e);
                            }
                            );
                        }
                        // 询问是否打开文档
                        showModal(ShowModalOptions(title = "打印成功", content = "文档已准备就绪,是否打开？", showCancel = true, success = fun(result){
                            // On cancel the file stays saved but is not opened.
                            if (result.confirm) {
                                openDocument(OpenDocumentOptions(filePath = targetPath, fileType = "pdf", fail = fun(e: IOpenDocumentError){
                                    showModal(ShowModalOptions(title = "打印失败", content = e.errMsg, showCancel = false));
                                }
                                ));
                            }
                        }
                        ));
                    }
                    , fail = fun(fail: IFileSystemManagerFail){
                        showModal(ShowModalOptions(title = "导出失败", content = fail.errMsg, showCancel = false));
                    }
                    ));
                }
                , complete = fun(_){
                    // complete runs after either success or fail, so loading is hidden in both
                    // cases while the copy and modals continue after it.
                    hideLoading(null);
                }
                ));
            }
            ;
        }
        /**
         * The order of steps matters: stored ids and chapter are read first, then the article
         * loads, then the paragraphs are fetched, and the scroll comes last.
         */
        fun initFromStorage(bookId: Ref<String>, bookBgColor: Ref<String>, currentChapter: Ref<ChapterItem?>, articleId: Ref<String>, loadArticle: (_id: String) -> Unit, fetchParagraphs: (params: ListParam__1) -> UTSPromise<Unit>, afterLoad: (_avoid: String) -> Unit, shouldRefresh: () -> Boolean, onRefresh: () -> Unit, isLoaded: Ref<Boolean>, paragraphIndex: Ref<Number>, scrollTarget: Ref<String>, options: OnLoadOptions) {
            pageLoadOptimizer.reset();
            pageLoadOptimizer.recordMetric(PageLoadStage__1.INIT);
            // Every branch that ends the flow calls hideLoading, some more than once, so no path
            // leaves the mask on.
            showLoading(ShowLoadingOptions(title = "", mask = true));
            var bookIdRes = storage.get("bookId");
            if (bookIdRes != null) {
                bookId.value = bookIdRes as String;
            }
            var bookBgColorRes = storage.get("bookBgColor");
            if (bookBgColorRes != null) {
                bookBgColor.value = bookBgColorRes as String;
            }
            var chapterRes = storage.get("chapter");
            if (chapterRes != null) {
                // 缓存中可能是 JSON 字符串，也可能是对象
                if (UTSAndroid.`typeof`(chapterRes) == "string") {
                    currentChapter.value = JSON.parse<ChapterItem>(chapterRes as String);
                }
                 else {
                    currentChapter.value = JSON.parse<ChapterItem>(JSON.stringify(chapterRes));
                }
            }
             else {
                // With no cached chapter the later checks also fail and hide loading again.
                hideLoading(null);
            }
            if (currentChapter.value != null) {
                articleId.value = currentChapter.value!!.ariticleId;
            }
             else {
                hideLoading(null);
            }
            // An empty article id skips loading. afterLoad runs 1500 ms after loadArticle starts,
            // whether or not loading has finished, and reads articleId at that moment.
            if (articleId.value != "") {
                loadArticle(articleId.value);
                setTimeout(fun(){
                    afterLoad(articleId.value);
                }
                , 1500);
            }
             else {
                hideLoading(null);
            }
            if (currentChapter.value != null) {
                // A limit of zero or less falls back to a page size of 5.
                var pageSize = if (currentChapter.value!!.limit > 0) {
                    currentChapter.value!!.limit;
                }
                 else {
                    5;
                }
                // The page is the one containing the saved index: paragraphIndex 12 with size 5
                // gives floor(12/5)+1 = 3, and an index of 0 gives page 1.
                var listParams = JSON.parse<ListParam__1>(JSON.stringify(_uO("page" to if (currentChapter.value!!.paragraphIndex > 0) {
                    Math.floor(currentChapter.value!!.paragraphIndex / pageSize) + 1;
                }
                 else {
                    1;
                }
                , "size" to pageSize)));
                // A null result from parsing ends the flow with the loading hidden.
                if (listParams != null) {
                    fetchParagraphs(listParams).then(fun(){
                        if (shouldRefresh()) {
                            onRefresh();
                        }
                        // isLoaded is set only after the fetch and the optional refresh have both
                        // run.
                        isLoaded.value = true;
                        // The 200 ms delay lets the fetched paragraphs render before scrollTarget
                        // names an element built from the index.
                        setTimeout(fun(){
                            if (currentChapter.value != null) {
                                paragraphIndex.value = currentChapter.value!!.paragraphIndex;
                                if (paragraphIndex.value > 0) {
                                    // Example: index 12 gives the id
                                    // "paragraph-content-index--12".
                                    scrollTarget.value = "paragraph-content-index--" + paragraphIndex.value.toString(10);
                                    // Loading stays up 500 ms longer to cover the scroll.
                                    setTimeout(fun(){
                                        hideLoading(null);
                                    }
                                    , 500);
                                }
                                 else {
                                    hideLoading(null);
                                }
                            }
                             else {
                                hideLoading(null);
                            }
                        }
                        , 200);
                    }
                    );
                }
                 else {
                    hideLoading(null);
                }
            }
             else {
                hideLoading(null);
            }
        }


    // Builds the classic pad layout of the read page: tap mask, top bar, the classic background,
    // header and chapter list (or the plain content view), and the popups.
    fun setupLambda136Lambda135Lambda134(
        showMask: Ref<Boolean>,
        topBarComponent: Any?,
        backgroundColor: ComputedRef<String>,
        backColor: ComputedRef<String>,
        scale: UiScale,
        showClassicBg: ComputedRef<Boolean>,
        chapterHeaderBgStyle: ComputedRef<UTSJSONObject>,
        chapterHeaderBgColor: Ref<String>,
        contentMaskStyle: ComputedRef<UTSJSONObject>,
        headerMaskStyle: ComputedRef<UTSJSONObject>,
        headerStyle: ComputedRef<UTSJSONObject>,
        onHeaderClick: () -> Unit,
        currentBook: Ref<ChapterDetail?>,
        deviceOrientation: Ref<String>,
        isQuizAnswered: ComputedRef<Boolean>,
        showTranslation: Ref<Boolean>,
        contentStyle: ComputedRef<UTSJSONObject>,
        onContentTouchStart: (UniTouchEvent) -> Unit,
        onContentTouchMove: (UniTouchEvent) -> Unit,
        onContentTouchEnd: () -> Unit,
        chapterListComponent: Any?,
        chapterListRef: Ref<GenUniModulesCoolUiComponentsClListViewClListView?>,
        chapterItems: ComputedRef<UTSArray<ClListViewItem>>,
        scrollIntoView: Ref<String>,
        onChapterScroll: Function1<UniScrollEvent, Unit>,
        onChapterTop: Function0<Unit>,
        onChapterBottom: Function0<UTSPromise<Unit>>,
        contentComponent: Any?,
        showLazyPopups: ComputedRef<Boolean>,
        showNotVipPopup: Ref<Boolean>,
        refs: Refs,
        articleType: Ref<String>,
        titleComponent: Any?,
        onTitleClick: () -> Unit,
        menuComponent: Any?,
        popoverMenuItems: ComputedRef<UTSArray<PopoverMenuItem>>,
        onMenuSelect: (PopoverMenuItem) -> Unit,
        currentChapter: Ref<ChapterItem?>,
        chapterTitle: ComputedRef<String>,
        readStatus: Ref<Number>,
        onParagraphVisible: (VisibleItem) -> Unit,
        highlight: Ref<HighlightInfo?>,
        firstParagraphIndex: ComputedRef<Number>,
        onWordClick: (HighlightInfo) -> Unit,
        onTranslateRequest: ((Boolean) -> Unit) -> UTSPromise<Unit>,
        paragraphs: Ref<UTSArray<paragraphContent>>,
        paragraphComponent: Any?,
        bottomVisible: Ref<Boolean>,
        contentHeight: Ref<Number>,
        defaultSlotComponent: Any?,
        sizeA: Ref<Number>,
        sizeB: Ref<Number>,
        sizeC: Ref<Number>,
        onAction1: (UniTouchEvent) -> Unit,
        onAction2: (UniTouchEvent) -> Unit,
        onAction3: () -> Unit,
        isReady: Ref<Boolean>,
        onSlotAction: () -> Unit,
        quizItems: Ref<UTSArray<QuizListItem>>,
        onQuizAction1: () -> Unit,
        onQuizAction2: (UTSArray<QuizUserAnswer>) -> Unit,
        existWord: Ref<String?>,
        word: Ref<String>,
        wordExplain: Ref<WordExplain?>,
        onAddWord: (String) -> Unit,
        onRemoveWord: (String) -> Unit,
        onFeedbackWord: (String) -> Unit,
        onCloseWord: () -> Unit,
        onPrintConfirm: (Boolean, Boolean) -> UTSPromise<Unit>
    ): UTSArray<Any> {
        // The order of the array is the order on screen and the order the runtime diffs by. Each
        // conditional slot keeps its place by yielding a comment node when hidden, so sibling
        // nodes are not shifted when a flag changes.
        return _uA(
            if (isTrue(showMask.value)) {
                // A transparent full-screen layer at z-index 49. It sits above the page content
                // but below the top bar's z-index of 150. It is built only while showMask is true;
                // the same ref is handed to the top bar's append slot below.
                _cE("view", _uM("key" to 0, "class" to "fixed left-0 top-0 w-full h-full bg-transparent z--bracket-start-49-bracket-end-", "onClick" to withModifiers(fun(){
                    // Any tap or touch phase on the mask clears showMask, which removes the mask
                    // on the next render. The stop and prevent modifiers keep the touch from
                    // reaching the content underneath, so the dismissing tap does not also scroll
                    // or select a word.
                    showMask.value = false
                }
                , _uA(
                    "stop",
                    "prevent"
                )), "onTouchstart" to withModifiers(fun(){
                    // Same dismissal for touchstart, so a press closes the mask before any move or
                    // end event arrives.
                    showMask.value = false
                }
                , _uA(
                    "stop",
                    "prevent"
                )), "onTouchmove" to withModifiers(fun(){
                    // Touchmove is handled too, so a drag that begins on the mask closes it and
                    // does not scroll the page below.
                    showMask.value = false
                }
                , _uA(
                    "stop",
                    "prevent"
                )), "onTouchend" to withModifiers(fun(){
                    // Touchend is handled as well, so every phase of a touch is consumed by the
                    // mask and none leaks to the content.
                    showMask.value = false
                }
                , _uA(
                    "stop",
                    "prevent"
                ))), null, 40, _uA(
                    "onClick",
                    "onTouchstart",
                    "onTouchmove",
                    "onTouchend"
                ))
            } else {
                // Placeholder used when showMask is false. It keeps the first slot of the array
                // occupied so the top bar and later siblings keep their positions.
                _cC("v-if", true)
            }
            ,
            _cV(topBarComponent, _uM("fixed" to "", "background-color" to backgroundColor.value, "pt" to _uO("className" to unref(parseClass).invoke(_uA(
                "px--bracket-start-32px-bracket-end-",
                "z--bracket-start-150-bracket-end-"
            )), "back" to _uO("color" to backColor.value, "size" to unref(scale).scale.invoke(32))), "height" to unref(scale).px.invoke(80), "safe-area-top" to ""), _uM("append" to withSlotCtx(fun(): UTSArray<Any> {
                // The append slot of the top bar is built by a helper. It gets the title and menu
                // components, the back color, the scale and showMask, so the menu can raise the
                // mask that the first node dismisses.
                return buildHeaderActions(titleComponent, currentBook, backColor, scale, onTitleClick, menuComponent, showMask, popoverMenuItems, onMenuSelect)
            }
            ), "_" to 1), 8, _uA(
                "background-color",
                "pt",
                "height"
            )),
            if (isTrue(showClassicBg.value)) {
                // Classic branch with key 1, against key 2 on the plain branch. The different keys
                // make the runtime replace the subtree when showClassicBg flips instead of
                // patching one layout into the other. The layers stack by z-index: background at
                // 0, the two pointer-events-none masks at 5, the header at 10 and the content at
                // 20. Taps on the masked areas therefore pass through to the header layer.
                _cE(Fragment, _uM("key" to 1), _uA(
                    _cE("view", _uM("id" to "classic-bg-layer", "class" to "fixed left-0 top-0 w-full bottom-0 z-0 bg-gray-200 overflow-hidden", "style" to _nS(_uM("height" to "100vh"))), _uA(
                        _cE("view", _uM("id" to "chapter-header-bg-image", "class" to "absolute left-0 top-0", "style" to _nS(chapterHeaderBgStyle.value)), _uA(
                            _cE("view", _uM("class" to "w-full h-full", "style" to _nS(_uM("backgroundColor" to chapterHeaderBgColor.value))), null, 4)
                        ), 4)
                    ), 4),
                    _cE("view", _uM("class" to "fixed left-0 top-0 w-full h-full z-5 bg-white pointer-events-none", "style" to _nS(contentMaskStyle.value)), null, 4),
                    _cE("view", _uM("class" to "fixed left-0 w-full z-5 pointer-events-none", "style" to _nS(headerMaskStyle.value)), null, 4),
                    _cE("view", _uM("id" to "classic-header-layer", "class" to "fixed left-0 right-0 z-10 px--bracket-start-32px-bracket-end- flex flex-col justify-center", "style" to _nS(headerStyle.value), "onClick" to onHeaderClick), _uA(
                        if (currentBook.value != null) {
                            // The header component is built only once currentBook is non-null, and
                            // it is always rendered with the pad device type and the dark theme.
                            // Its click area is the surrounding header layer, which calls
                            // onHeaderClick.
                            _cV(unref(GenComponentsMasterpieceContentHeaderClass), _uM("key" to 0, "device-type" to "pad", "device-orientation" to deviceOrientation.value, "book-value" to currentBook.value, "type" to "book", "is-quiz-answered" to isQuizAnswered.value, "show-translation" to showTranslation.value, "theme" to "dark", "onToggleTranslation" to fun(){
                                // Flips the shared showTranslation ref. The content bodies read
                                // the same ref through their show-translation prop, so a toggle in
                                // the header updates every paragraph. The non-null assertion
                                // throws if the ref holds null.
                                showTranslation.value = !showTranslation.value!!
                            }
                            ), null, 8, _uA(
                                "device-orientation",
                                "book-value",
                                "is-quiz-answered",
                                "show-translation",
                                "onToggleTranslation"
                            ))
                        } else {
                            // Placeholder for the header while no book is loaded. It keeps the
                            // header layer's child list the same length.
                            _cC("v-if", true)
                        }
                    ), 4),
                    _cE("view", _uM("id" to "classic-content", "class" to "fixed w-full z-20 bg-white flex flex-col overflow-hidden", "style" to _nS(contentStyle.value), "onTouchstart" to onContentTouchStart, "onTouchmove" to withModifiers(onContentTouchMove, _uA(
                        "stop"
                    )), "onTouchend" to onContentTouchEnd), _uA(
                        _cE("view", _uM("class" to "flex-1 relative overflow-hidden"), _uA(
                            _cV(chapterListComponent, _uM("ref_key" to "chapterListViewRef", "ref" to chapterListRef, "data" to chapterItems.value, "virtual" to false, "refresher-enabled" to false, "buffer-size" to 10, "scroll-into-view" to scrollIntoView.value, "scroll-with-animation" to true, "onScroll" to unref(onChapterScroll), "onTop" to onChapterTop, "onBottom" to onChapterBottom, "pt" to _uO("className" to unref(parseClass).invoke(_uA(
                                "py-3",
                                "px--bracket-start-32px-bracket-end-"
                            )))), _uM("top" to withSlotCtx(fun(): UTSArray<Any> {
                                // The top slot of the chapter list shows the chapter label and
                                // title, with sizes taken from the scale helpers. The label pads
                                // sort numbers below 10 with a zero, so sort 7 gives "Chapter 07"
                                // and sort 12 gives "Chapter 12".
                                return _uA(
                                    _cE("view", _uM("class" to "flex flex-col items-center", "style" to _nS(_uM("paddingTop" to unref(scale).px.invoke(60), "paddingLeft" to unref(scale).px.invoke(40), "paddingRight" to unref(scale).px.invoke(40), "paddingBottom" to unref(scale).px.invoke(40)))), _uA(
                                        _cE("text", _uM("class" to "en-font-bold opacity-50", "style" to _nS(_uM("marginBottom" to unref(scale).px.invoke(10), "fontSize" to unref(scale).scale.invoke(24)))), "Chapter " + _tD(if ((currentChapter.value?.sort ?: 0) < 10) {
                                            "0" + (currentChapter.value?.sort ?: 0).toString(10)
                                        } else {
                                            // When currentChapter is null the sort falls back to
                                            // 0, which takes the padded branch and shows "Chapter
                                            // 00".
                                            currentChapter.value?.sort ?: ""
                                        })
                                        , 5),
                                        _cE("text", _uM("class" to "en-font-ultrabold text-center leading--bracket-start-1.4-bracket-end-", "style" to _nS(_uM("fontSize" to unref(scale).scale.invoke(32)))), _tD(chapterTitle.value), 5)
                                    ), 4)
                                )
                            }
                            ), "item" to withScopedSlotCtx(fun(item: GenUniModulesCoolUiComponentsClListViewClListViewSlotDataItem): UTSArray<Any> {
                                // Each list item supplies its data value and its position index
                                // from the list view's scoped slot.
                                var value = item.value
                                // The index is compared with firstParagraphIndex through
                                // numberEquals. Only the item whose index matches is marked as the
                                // first text paragraph, for example index 2 when
                                // firstParagraphIndex is 2.
                                var index = item.index
                                // Each item renders one content body. Every body is registered
                                // through refs under the same "contentBodyRefs" name, and all of
                                // them share the read status, highlight, translation flag and user
                                // preference switches.
                                return _uA(
                                    _cV(unref(GenComponentsReadContentBodyClass), _uM("ref" to unref(refs).set("contentBodyRefs"), "device-type" to "pad", "device-orientation" to deviceOrientation.value, "value" to value, "article-type" to "book", "check-visible" to "", "status" to readStatus.value, "allow-trans-before-quiz" to unref(userPreferences).allowTransBeforeQuiz, "allow-dict-before-quiz" to unref(userPreferences).allowDictBeforeQuiz, "allow-sentence-translation" to unref(userPreferences).allowSentenceTranslation, "onVisibleChange" to onParagraphVisible, "highlight" to highlight.value, "show-translation" to showTranslation.value, "is-first-text-paragraph" to numberEquals(index, firstParagraphIndex.value), "onWordClick" to onWordClick, "onTranslateRequest" to onTranslateRequest), null, 8, _uA(
                                        "device-orientation",
                                        "value",
                                        "status",
                                        "allow-trans-before-quiz",
                                        "allow-dict-before-quiz",
                                        "allow-sentence-translation",
                                        "highlight",
                                        "show-translation",
                                        "is-first-text-paragraph"
                                    ))
                                )
                            }
                            ), "bottom" to withSlotCtx(fun(): UTSArray<Any> {
                                // The bottom slot is built by a helper from the paragraphs,
                                // bottomVisible, device orientation and contentHeight. It receives
                                // bottomVisible, which is not used anywhere else in this builder.
                                return chapterListBottomSlot(paragraphs, paragraphComponent, bottomVisible, deviceOrientation, contentHeight)
                            }
                            ), "_" to 1), 8, _uA(
                                "data",
                                "scroll-into-view",
                                "onScroll",
                                "pt"
                            ))
                        ))
                    ), 36)
                ), 64)
            } else {
                // Plain branch with key 2. Its top padding of scale.px(80) equals the top bar
                // height passed above, so the content starts right under the fixed bar.
                _cE("view", _uM("key" to 2, "class" to "flex-1 w-full h-full bg-white overflow-hidden relative", "style" to _nS(_uM("paddingTop" to unref(scale).px.invoke(80), "paddingLeft" to unref(scale).px.invoke(32), "paddingRight" to unref(scale).px.invoke(32), "paddingBottom" to unref(scale).px.invoke(32)))), _uA(
                    _cV(contentComponent, _uM("class" to "w-full h-full relative"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        // The default slot helper gets the same chapter list ref, items, scroll
                        // callbacks, paragraph handlers and shared refs as the classic branch. A
                        // change to any of these handlers has to keep both layouts in step.
                        return buildLayoutSlots(defaultSlotComponent, sizeA, sizeB, sizeC, chapterListComponent, chapterListRef, chapterItems, scrollIntoView, onChapterScroll, onChapterTop, onChapterBottom, onHeaderClick, currentBook, deviceOrientation, isQuizAnswered, showTranslation, scale, currentChapter, chapterTitle, refs, readStatus, onParagraphVisible, highlight, firstParagraphIndex, onWordClick, onTranslateRequest, paragraphs, paragraphComponent, bottomVisible, contentHeight, onAction1, onAction2, onAction3, titleComponent, isReady, onSlotAction, quizItems, onQuizAction1, onQuizAction2)
                    }
                    ), "_" to 1))
                ), 4)
            }
            ,
            if (isTrue(showLazyPopups.value)) {
                // The word popup is mounted through a lazy loader with a delay of 1600, and only
                // while showLazyPopups is true. Until then there is no wordPopup entry for refs to
                // resolve.
                _cV(unref(GenComponentsLazyComponentLoaderClass), _uM("key" to 3, "delay" to 1600), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // The popup's height follows contentHeight, and its add, remove, feedback and
                    // close events go straight to the handlers the caller passed in.
                    return _uA(
                        _cV(unref(GenComponentsWordPopupClass), _uM("ref" to unref(refs).set("wordPopup"), "device-type" to "pad", "device-orientation" to deviceOrientation.value, "exist-word" to existWord.value, "word" to word.value, "value" to wordExplain.value, "height" to contentHeight.value, "onAdd" to onAddWord, "onRemove" to onRemoveWord, "onFeedback" to onFeedbackWord, "onClose" to onCloseWord), null, 8, _uA(
                            "device-orientation",
                            "exist-word",
                            "word",
                            "value",
                            "height"
                        ))
                    )
                }
                ), "_" to 1))
            } else {
                // Placeholder that keeps the word popup's position in the array while lazy popups
                // are off.
                _cC("v-if", true)
            }
            ,
            if (isTrue(showLazyPopups.value)) {
                // The print popup uses a second lazy loader with the later delay of 1800 and key
                // 4, so it is requested after the word popup.
                _cV(unref(GenComponentsLazyComponentLoaderClass), _uM("key" to 4, "delay" to 1800), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // Only the device orientation is a dynamic prop here. Confirming the popup
                    // calls onPrintConfirm, which returns a promise.
                    return _uA(
                        _cV(unref(GenComponentsPrintPopupClass), _uM("ref" to unref(refs).set("printPopup"), "device-type" to "pad", "device-orientation" to deviceOrientation.value, "onConfirm" to onPrintConfirm), null, 8, _uA(
                            "device-orientation"
                        ))
                    )
                }
                ), "_" to 1))
            } else {
                // Placeholder that keeps the print popup's position in the array while lazy popups
                // are off.
                _cC("v-if", true)
            }
            ,
            _cV(unref(GenComponentsNotVipPopupClass), _uM("modelValue" to showNotVipPopup.value, "onUpdate:modelValue" to fun(`value`: Boolean){
                // Two-way binding for the membership popup. The popup writes its visibility back
                // into showNotVipPopup, so closing it clears the flag the page uses to open it. It
                // has a fixed title string and is rendered on every pass, not lazily.
                showNotVipPopup.value = `value`
            }
            , "title" to "该内容为会员专享"), null, 8, _uA(
                "modelValue",
                "onUpdate:modelValue"
            )),
            _cV(unref(GenComponentsArticleTipPopupClass), _uM("ref" to unref(refs).set("articleTipPopup"), "type" to articleType.value), null, 8, _uA(
                "type"
            ))
        )
    }


    // Favorite icon plus the "more" popover holding the menu entries.
    fun buildHeaderActions(
      headerNav: Any?,
      currentChapterDetail: Ref<ChapterDetail?>,
      primaryColor: ComputedRef<String>,
      ui: UiScale,
      toggleFavoriteChapter: () -> Unit,
      popover: Any?,
      menuShow: Ref<Boolean>,
      menuList: ComputedRef<UTSArray<PopoverMenuItem>>,
      handleMenuAction: (item: PopoverMenuItem) -> Unit,
    ): UTSArray<Any> {
      // A favorite flag is shown only when isFavorite is exactly true. A null chapter detail or a
      // null flag falls back to the plain star in primaryColor. The "stop" modifier keeps the tap
      // from reaching enclosing click handlers.
      return _uA(
        _cE(
          "view",
          _uM("class" to "flex flex-row items-center"),
          _uA(
            _cV(headerNav, _uM("class" to "mr--bracket-start-16px-bracket-end-", "name" to if (currentChapterDetail.value?.isFavorite == true) {
              "star-fill"
            } else {
              "star"
            }, "color" to if (currentChapterDetail.value?.isFavorite == true) {
              "#ff5500"
            } else {
              // Icon size goes through ui.scale(32), while the popover panel's padding and width
              // use ui.px, so both follow the same UiScale.
              primaryColor.value
            }, "size" to unref(ui).scale(32), "onClick" to withModifiers(toggleFavoriteChapter, _uA(
              "stop"
            ))), null, 8, _uA(
              "name",
              "color",
              "size"
            )),
            _cE(
              "view",
              _uM("class" to "relative z--bracket-start-100-bracket-end-"),
              _uA(
                _cV(popover, _uM("show-arrow" to false, "modelValue" to menuShow.value, "onUpdate:modelValue" to fun(`value`: Boolean){
                  // This is the write-back half of the two-way binding. When the popover changes
                  // its visibility, menuShow is updated, and the next render passes the new value
                  // back as modelValue.
                  menuShow.value = `value`
                }), _uM("content" to withSlotCtx(fun(): UTSArray<Any> {
                  // Dark mode swaps only the background and border classes of the panel. Padding
                  // and width stay the same in both themes.
                  return _uA(
                    _cE("view", _uM("class" to _nC(_uA("bg-white rounded--bracket-start-12px-bracket-end- shadow-lg border--bracket-start-1px-bracket-end-", if (unref(isDark)) {
                      "bg--bracket-start--hash-222222-bracket-end- border--bracket-start--hash-333333-bracket-end-"
                    } else {
                      "bg-white border--bracket-start--hash-f0f0f0-bracket-end-"
                    })), "style" to _nS(_uM("paddingTop" to unref(ui).px(32), "paddingBottom" to unref(ui).px(32), "paddingLeft" to unref(ui).px(24), "paddingRight" to unref(ui).px(24), "width" to unref(ui).px(264)))), _uA(
                      _cE(
                        "view",
                        _uM("class" to "flex flex-col"),
                        _uA(
                          _cE(Fragment, null, RenderHelpers.renderList(menuList.value, fun(item: PopoverMenuItem, index: Number, rawIndex: Number, cached: Any?): Any {
                            // The list callback forwards menuList, ui, headerNav and the action
                            // handler together with the item. rawIndex and cached arrive in
                            // buildMenuItem as its `array` and `component` parameters.
                            return buildMenuItem(menuList, ui, headerNav, handleMenuAction, item, index, rawIndex, cached)
                          }), 128)
                        )
                      )
                    ), 6)
                  )
                }), "default" to withSlotCtx(fun(): UTSArray<Any> {
                  // The default slot is what the user taps to open the popover.
                  return buildMoreButton(headerNav, primaryColor, ui)
                }), "_" to 1 /* STABLE */), 8, _uA(
                  "modelValue",
                  "onUpdate:modelValue"
                ))
              )
            )
          )
        )
      )
    }

    // One popover entry; every entry except the last keeps a bottom gap.
    fun buildMenuItem(menuList: ComputedRef<UTSArray<PopoverMenuItem>>, ui: UiScale, headerNav: Any?, handleMenuAction: (item: PopoverMenuItem) -> Unit, item: PopoverMenuItem, index: Number, array: Number, component: Any?): Any {
      // The entry's index is compared with the last index. With three entries, indices 0 and 1 get
      // ui.px(32) of bottom margin and index 2 gets 0. The index also serves as the key, so
      // reordering the menu changes which key an item has.
      return _cE("view", _uM("class" to "flex flex-row items-center", "style" to _nS(_uM("marginBottom" to if (index < menuList.value.length - 1) {
        unref(ui).px(32)
      } else {
        0
      })), "key" to index, "onClick" to withModifiers(fun(){
        // The handler only calls handleMenuAction with this entry. It does not change menuShow
        // itself.
        handleMenuAction(item)
      }, _uA(
        "stop"
      ))), _uA(
        _cV(headerNav, _uM("name" to item.icon, "size" to unref(ui).scale(32), "color" to if (unref(isDark)) {
          "#E5E5E5"
        } else {
          "#333333"
        }), null, 8, _uA(
          "name",
          "size",
          "color"
        )),
        _cE("text", _uM("class" to _nC(_uA("font-bold ml--bracket-start-20px-bracket-end-", if (unref(isDark)) {
          "text--bracket-start--hash-E5E5E5-bracket-end-"
        } else {
          "text--bracket-start--hash-333333-bracket-end-"
        })), "style" to _nS(_uM("fontSize" to unref(ui).scale(24)))), _tD(item.label), 7)
      ), 12, _uA(
        "onClick"
      ))
    }

    /**
     * A one-element array is returned because the slot callback in buildHeaderActions must return
     * a UTSArray. The icon color always follows primaryColor, with no dark-mode or favorite
     * override.
     */
    fun buildMoreButton(headerNav: Any?, primaryColor: ComputedRef<String>, ui: UiScale): UTSArray<Any> {
      return _uA(
        _cV(headerNav, _uM("name" to "more", "color" to primaryColor.value, "size" to unref(ui).scale(32)), null, 8, _uA(
          "color",
          "size"
        ))
      )
    }


  // Builds the three span regions of the pad reading layout: the reading content,
  // the drag handle between the columns and the quiz column.
  fun buildLayoutSlots(
    spanComponent: Any?,
    mainSpan: Ref<Number>,
    handleSpan: Ref<Number>,
    quizSpan: Ref<Number>,
    listCtx: Any?,
    listView: Ref<GenUniModulesCoolUiComponentsClListViewClListView?>,
    listItems: ComputedRef<UTSArray<ClListViewItem>>,
    listKey: Ref<String>,
    onListScroll: (UniScrollEvent) -> Unit,
    onListReady: () -> Unit,
    loadChapter: () -> UTSPromise<Unit>,
    onChapterLoaded: () -> Unit,
    chapterDetail: Ref<ChapterDetail?>,
    deviceOrientation: Ref<String>,
    quizFinished: ComputedRef<Boolean>,
    sidebarOpen: Ref<Boolean>,
    uiScale: UiScale,
    currentChapter: Ref<ChapterItem?>,
    reviewTitle: ComputedRef<String>,
    templateRefs: Refs,
    quizStage: Ref<Number>,
    onPanelReady: (VisibleItem) -> Unit,
    highlight: Ref<HighlightInfo?>,
    pageCount: ComputedRef<Number>,
    onPageChange: (HighlightInfo) -> Unit,
    onNextPage: ((Boolean) -> Unit) -> UTSPromise<Unit>,
    paragraphs: Ref<UTSArray<paragraphContent>>,
    panelCtx: Any?,
    panelOpen: Ref<Boolean>,
    panelWidth: Ref<Number>,
    onTouchStart: (UniTouchEvent) -> Unit,
    onTouchMove: (UniTouchEvent) -> Unit,
    onTouchEnd: () -> Unit,
    iconComponent: Any?,
    quizActive: Ref<Boolean>,
    onQuizing: () -> Unit,
    quizItems: Ref<UTSArray<QuizListItem>>,
    onQuizFinish: () -> Unit,
    onQuizSubmit: (UTSArray<QuizUserAnswer>) -> Unit
  ): UTSArray<Any> {
    // The width of each region comes from mainSpan, handleSpan and quizSpan, read when this runs,
    // so changing one of those refs changes how the row is split; only the content region gets the
    // relative full-height flex-column classes.
    return _uA(
      _cV(spanComponent, _uM("span" to mainSpan.value, "class" to "relative h-full flex flex-col"), _uM("default" to withSlotCtx(fun():UTSArray<Any> {
        // Every list, chapter, highlight, pagination, paragraph and panel argument passes through
        // to the helper unchanged and in this order, so adding a parameter means threading it
        // through both signatures.
        return chapterListSlot(listCtx, listView, listItems, listKey, onListScroll, onListReady, loadChapter, onChapterLoaded, chapterDetail, deviceOrientation, quizFinished, sidebarOpen, uiScale, currentChapter, reviewTitle, templateRefs, quizStage, onPanelReady, highlight, pageCount, onPageChange, onNextPage, paragraphs, panelCtx, panelOpen, panelWidth)
      }), "_" to 1), 8, _uA(
        "span"
      )),
      _cV(spanComponent, _uM("span" to handleSpan.value), _uM("default" to withSlotCtx(fun():UTSArray<Any> {
        // touchmove uses the stop and prevent modifiers, so a drag on the handle neither
        // propagates nor starts default scrolling; touchcancel goes to onTouchEnd, so an
        // interrupted drag ends the same way as a lifted finger. The visible handle is a bar
        // uiScale.px(2) wide at full height, with a "split" icon of size uiScale.scale(42) placed
        // above it by its higher z class.
        return _uA(
          _cE("view", _uM("class" to "w-full h-full uni-center rounded cursor-move", "onTouchstart" to onTouchStart, "onTouchmove" to withModifiers(onTouchMove, _uA(
            "stop",
            "prevent"
          )), "onTouchend" to onTouchEnd, "onTouchcancel" to onTouchEnd), _uA(
            _cE("view", _uM("class" to "w-full h-full uni-center z-20 relative"), _uA(
              _cE("view", _uM("class" to "absolute h-full w-full uni-center z-10"), _uA(
                _cE("view", _uM("class" to "bg-black-slash-20 rounded", "style" to _nS(_uM("width" to unref(uiScale).px(2), "height" to "100%"))), null, 4)
              )),
              _cV(iconComponent, _uM("pt" to _uO("className" to "font-bold z-30"), "size" to unref(uiScale).scale(42), "name" to "split", "color" to "primary"), null, 8, _uA(
                "size"
              ))
            ))
          ), 32)
        )
      }), "_" to 1), 8, _uA(
        "span"
      )),
      _cV(spanComponent, _uM("span" to quizSpan.value), _uM("default" to withSlotCtx(fun():UTSArray<Any> {
        // The quiz column scrolls vertically with no visible scrollbar, and each of its four
        // children is decided independently.
        return _uA(
          _cE("scroll-view", _uM("class" to "w-full h-full", "scroll-y" to "", "show-scrollbar" to false), _uA(
            if (isTrue(!quizActive.value && !quizFinished.value)) {
              // The tip shows only while quizActive and quizFinished are both false; its quizing
              // event goes to onQuizing, and it is padded by 32 scaled units on the bottom, left
              // and right.
              _cV(unref(GenComponentsQuizTipClass), _uM("key" to 0, "class" to "flex-1", "style" to _nS(_uM("paddingBottom" to unref(uiScale).px(32), "paddingLeft" to unref(uiScale).px(32), "paddingRight" to unref(uiScale).px(32))), "device-type" to "pad", "device-orientation" to deviceOrientation.value, "onQuizing" to onQuizing), null, 8, _uA(
                "style",
                "device-orientation"
              ))
            } else {
              _cC("v-if", true)
            },
            if (isTrue(quizActive.value && quizFinished.value)) {
              // The result needs both flags true; with active=false and finished=true, none of the
              // tip, result or list views appears.
              _cV(unref(GenComponentsQuizResultClass), _uM("key" to 1, "style" to _nS(_uM("paddingBottom" to unref(uiScale).px(32))), "device-type" to "pad", "device-orientation" to deviceOrientation.value, "value" to quizItems.value, "onFinish" to onQuizFinish), null, 8, _uA(
                "style",
                "device-orientation",
                "value"
              ))
            } else {
              _cC("v-if", true)
            },
            if (isTrue(quizActive.value && !quizFinished.value)) {
              // The list shows while active and not finished, and it receives the same quizItems
              // as the result view; submitting goes to onQuizSubmit, while the result view's
              // finish goes to onQuizFinish.
              _cV(unref(GenComponentsQuizListClass), _uM("key" to 2, "style" to _nS(_uM("paddingBottom" to unref(uiScale).px(32))), "device-type" to "pad", "device-orientation" to deviceOrientation.value, "value" to quizItems.value, "onSubmit" to onQuizSubmit), null, 8, _uA(
                "style",
                "device-orientation",
                "value"
              ))
            } else {
              _cC("v-if", true)
            },
            if (numberEquals(quizStage.value, 3)) {
              // The review depends only on quizStage equalling 3 and ignores the two flags, so it
              // can render alongside the tip, list or result; it takes its title from reviewTitle
              // and has no padding or event handler.
              _cV(unref(GenComponentsQuizReviewClass), _uM("key" to 3, "device-type" to "pad", "device-orientation" to deviceOrientation.value, "value" to quizItems.value, "title" to reviewTitle.value), null, 8, _uA(
                "device-orientation",
                "value",
                "title"
              ))
            } else {
              _cC("v-if", true)
            }
          ))
        )
      }), "_" to 1), 8, _uA(
        "span"
      ))
    )
  }

        // Builds the chapter list view with its top, item and bottom slots.
        fun chapterListSlot(
            listViewComponent: Any?,
            chapterListRef: Ref<GenUniModulesCoolUiComponentsClListViewClListView?>,
            chapterItems: ComputedRef<UTSArray<ClListViewItem>>,
            scrollIntoViewRef: Ref<String>,
            onScroll: (event: UniScrollEvent) -> Unit,
            onTop: () -> Unit,
            onBottom: () -> UTSPromise<Unit>,
            onListItemClick: () -> Unit,
            chapterDetailRef: Ref<ChapterDetail?>,
            deviceOrientationRef: Ref<String>,
            isQuizAnsweredRef: ComputedRef<Boolean>,
            showTranslationRef: Ref<Boolean>,
            scale: UiScale,
            chapterItemRef: Ref<ChapterItem?>,
            contentTitleRef: ComputedRef<String>,
            refs: Refs,
            statusRef: Ref<Number>,
            onVisibleChange: (VisibleItem) -> Unit,
            highlightRef: Ref<HighlightInfo?>,
            firstParagraphIndexRef: ComputedRef<Number>,
            onWordClick: (HighlightInfo) -> Unit,
            onTranslateRequest: ((Boolean) -> Unit) -> UTSPromise<Unit>,
            paragraphsRef: Ref<UTSArray<paragraphContent>>,
            loadingComponent: Any?,
            loadingRef: Ref<Boolean>,
            heightRef: Ref<Number>
        ): UTSArray<Any> {
            // The list is configured with virtual mode off, pull-to-refresh off and a buffer size
            // of 10. `data` and `scroll-into-view` are read from their refs on each render, and
            // changing `scrollIntoViewRef` scrolls with animation. `ref_key` names
            // `chapterListViewRef` while the actual ref object is `chapterListRef`.
            return _uA(_cV(listViewComponent, _uM("ref_key" to "chapterListViewRef", "ref" to chapterListRef, "data" to chapterItems.value, "virtual" to false, "refresher-enabled" to false, "buffer-size" to 10, "scroll-into-view" to scrollIntoViewRef.value, "scroll-with-animation" to true, "onScroll" to unref(onScroll), "onTop" to onTop, "onBottom" to onBottom, "pt" to _uO("className" to unref(parseClass)(_uA("py-3")))), _uM("top" to withSlotCtx(fun(): UTSArray<Any> {
                return _uA(
                    _cE("view", _uM("onClick" to onListItemClick), _uA(
                        if (chapterDetailRef.value != null) {
                            // Rendered only while `chapterDetailRef` holds a detail. The header
                            // always gets type `book` and theme `light`. Its toggle writes the
                            // same `showTranslationRef` that every content body in the item slot
                            // reads, so flipping it affects the whole chapter at once.
                            _cV(unref(GenComponentsMasterpieceContentHeaderClass), _uM("key" to 0, "device-type" to "pad", "device-orientation" to deviceOrientationRef.value, "book-value" to chapterDetailRef.value, "type" to "book", "is-quiz-answered" to isQuizAnsweredRef.value, "show-translation" to showTranslationRef.value, "theme" to "light", "onToggleTranslation" to fun() {
                                // This assignment is the only write to shared state in this file.
                                showTranslationRef.value = !showTranslationRef.value
                            }), null, 8, _uA("device-orientation", "book-value", "is-quiz-answered", "show-translation", "onToggleTranslation"))
                        } else {
                            // Taken whenever `chapterDetailRef` is null, so no chapter header is
                            // shown above the title.
                            _cC("v-if", true)
                        }
                    )),
                    _cE("view", _uM("class" to "flex flex-col items-center", "style" to _nS(_uM("paddingTop" to unref(scale).px(60), "paddingLeft" to unref(scale).px(40), "paddingRight" to unref(scale).px(40), "paddingBottom" to unref(scale).px(40)))), _uA(
                        _cE("text", _uM("class" to "en-font-bold opacity-50", "style" to _nS(_uM("marginBottom" to unref(scale).px(10), "fontSize" to unref(scale).scale(24)))), "Chapter " + _tD(if ((chapterItemRef.value?.sort ?: 0) < 10) {
                            // Chapter numbers below 10 get a leading zero
                            "0" + (chapterItemRef.value?.sort ?: 0).toString(10)
                        } else {
                            // For example, sort 7 renders "Chapter 07" and sort 12 renders
                            // "Chapter 12". A null chapter item becomes 0 in the test above, so it
                            // takes the first branch and renders "Chapter 00".
                            chapterItemRef.value?.sort ?: ""
                        }), 5),
                        _cE("text", _uM("class" to "en-font-ultrabold text-center leading--bracket-start-1.4-bracket-end-", "style" to _nS(_uM("fontSize" to unref(scale).scale(32)))), _tD(contentTitleRef.value), 5)
                    ), 4)
                )
            }), "item" to withScopedSlotCtx(fun(slotProps: GenUniModulesCoolUiComponentsClListViewClListViewSlotDataItem): UTSArray<Any> {
                // Each call of the item slot receives one list entry and its position in the list.
                val item = slotProps.value
                // The index is compared with `firstParagraphIndexRef` through `numberEquals`. Only
                // the entry whose index equals it, for example index 2 when the first paragraph
                // index is 2, gets `is-first-text-paragraph` set to true.
                val index = slotProps.index
                // Every entry registers its content body under `contentBodyRefs`. All entries
                // share the same status, highlight, translation flag and the two permissions taken
                // from `userPreferences`, so a change to any of these updates every paragraph.
                // Word clicks, translation requests and visibility changes go back through the
                // caller's callbacks.
                return _uA(
                    _cV(unref(GenComponentsReadContentBodyClass), _uM("ref" to unref(refs).set("contentBodyRefs"), "device-type" to "pad", "device-orientation" to deviceOrientationRef.value, "value" to item, "article-type" to "book", "check-visible" to "", "status" to statusRef.value, "allow-trans-before-quiz" to unref(userPreferences).allowTransBeforeQuiz, "allow-dict-before-quiz" to unref(userPreferences).allowDictBeforeQuiz, "onVisibleChange" to onVisibleChange, "highlight" to highlightRef.value, "show-translation" to showTranslationRef.value, "is-first-text-paragraph" to numberEquals(index, firstParagraphIndexRef.value), "onWordClick" to onWordClick, "onTranslateRequest" to onTranslateRequest), null, 8, _uA(
                        "device-orientation",
                        "value",
                        "status",
                        "allow-trans-before-quiz",
                        "allow-dict-before-quiz",
                        "highlight",
                        "show-translation",
                        "is-first-text-paragraph"
                    ))
                )
            }), "bottom" to withSlotCtx(fun(): UTSArray<Any> {
                // The bottom slot is built by the helper below, which receives only the refs it
                // needs.
                return chapterListBottomSlot(paragraphsRef, loadingComponent, loadingRef, deviceOrientationRef, heightRef)
            }), "_" to 1), 8, _uA("data", "scroll-into-view", "onScroll", "pt")))
        }

        // Bottom slot of the chapter list: loading indicator, footer and a bottom spacer.
        fun chapterListBottomSlot(
            paragraphsRef: Ref<UTSArray<paragraphContent>>,
            loadingComponent: Any?,
            loadingRef: Ref<Boolean>,
            deviceOrientationRef: Ref<String>,
            heightRef: Ref<Number>
        ): UTSArray<Any> {
            // Two stacked padded blocks: the first may hold the loading indicator, the second
            // holds the footer and the spacer.
            return _uA(
                _cE("view", _uM("class" to "py-3"), _uA(
                    if (paragraphsRef.value.length > 0) {
                        // The loading indicator appears only once at least one paragraph exists.
                        // With an empty paragraph list, no indicator is rendered even while
                        // `loadingRef` is true.
                        _cV(loadingComponent, _uM("key" to 0, "loading" to loadingRef.value), null, 8, _uA("loading"))
                    } else {
                        // Chosen when `paragraphsRef` is empty.
                        _cC("v-if", true)
                    }
                )),
                _cE("view", _uM("class" to "py-3"), _uA(
                    _cV(unref(GenComponentsReadContentFooterClass), _uM("device-type" to "pad", "device-orientation" to deviceOrientationRef.value, "show-finish" to false, "show-chapter-end" to "", "show-share" to false, "loaded" to !loadingRef.value), null, 8, _uA("device-orientation", "loaded")),
                    // Spacer of a fifth of the height
                    _cE("view", _uM("style" to _nS(_uM("height" to heightRef.value / 5 + "px"))), null, 4)
                ))
            )
        }

        /**
         * A getter, so each read constructs a fresh map of class names to style properties.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The `@TRANSITION` entry repeats the transition settings of `transition-all` and
                // `duration-300` under `property`, `timingFunction` and `duration` keys. Changing
                // one of those classes needs both places kept in step.
                return _uM(
                    "transition-all" to _pS(_uM("transitionProperty" to "all", "transitionTimingFunction" to "cubic-bezier(0.4,0,0.2,1)")),
                    "duration-300" to _pS(_uM("transitionDuration" to "300ms")),
                    "article-content-card" to _pS(_uM("position" to "absolute", "left" to 0, "right" to 0, "bottom" to 0, "display" to "flex", "flexDirection" to "column", "overflow" to "hidden")),
                    "drag-handle" to _pS(_uM("display" to "flex", "justifyContent" to "center", "alignItems" to "center", "paddingTop" to 12, "paddingRight" to 0, "paddingBottom" to 12, "paddingLeft" to 0, "backgroundColor" to "#FFFFFF", "borderTopLeftRadius" to 30, "borderTopRightRadius" to 30)),
                    "drag-bar" to _pS(_uM("width" to 40, "height" to 4, "backgroundColor" to "#e0e0e0", "borderTopLeftRadius" to 2, "borderTopRightRadius" to 2, "borderBottomRightRadius" to 2, "borderBottomLeftRadius" to 2)),
                    "header-gradient" to _pS(_uM("!backgroundImage" to "linear-gradient(to bottom, rgba(0, 0, 0, 0) 0%, black)")),
                    "@TRANSITION" to _uM("transition-all" to _uM("property" to "all", "timingFunction" to "cubic-bezier(0.4,0,0.2,1)"), "duration-300" to _uM("duration" to "300ms"))
                )
            }


        /**
         * The style table is built on first access and then reused.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(_uA(styles0)) }
    }
}
