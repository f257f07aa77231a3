package uni.UNID3380F0

import com.google.gson.reflect.TypeToken
import io.dcloud.uniapp.extapi.`$on`
import io.dcloud.uniapp.extapi.createSelectorQuery
import io.dcloud.uniapp.extapi.getSystemInfoSync
import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.hideToast
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.setNavigationBarColor
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.NodeInfo
import io.dcloud.uniapp.framework.extapi.SetNavigationBarColorOptions
import io.dcloud.uniapp.framework.onHide
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.framework.onShow
import io.dcloud.uniapp.framework.onUnload
import io.dcloud.uniapp.runtime.UniScrollEvent
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.Math
import io.dcloud.uts.Set
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.div
import io.dcloud.uts.globalError
import io.dcloud.uts.inc
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.padStart
import io.dcloud.uts.plus
import io.dcloud.uts.setTimeout
import io.dcloud.uts.times
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniGetSystemInfo.GetSystemInfoResult

open class GenPagesReadClassicPhone : Page {
    companion object {
        var setup: (GenPagesReadClassicPhone) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesReadClassicPhone
            val _cache = __ins.renderCache
            val startedAt = ref<Number>(0)
            val elapsedSeconds = ref<Number>(0)
            val isTiming = ref(false)
            @Suppress("UNUSED_VARIABLE") val timerId = ref<Any?>(null)
            val startTiming = fun(){
                // Ignores repeated starts so startedAt is not reset in the middle of a segment.
                if (isTiming.value) {
                    return
                }
                startedAt.value = Date.now()
                isTiming.value = true
            }
            val stopTiming = fun(){
                if (!isTiming.value) {
                    return
                }
                // Each timing segment is floored to whole seconds before it is added, so fractions
                // are lost per segment. Two stops after 2.5 s each add 4, not 5.
                elapsedSeconds.value = elapsedSeconds.value + Math.floor((Date.now() - startedAt.value) / 1000)
                isTiming.value = false
            }
            val refs = useRefs()
            val scale = useUiScale()
            val isLoadingRef = ref(false)
            val device = useDevice()
            val deviceOrientation = device.deviceOrientation
            val windowHeight = device.windowHeight
            @Suppress("UNUSED_VARIABLE") val onResize = device.onResize
            val statusBarRef = ref<Number>(44)
            // Fallback header height, used until measureHeaderHeight reports a real one.
            val headerHeight = ref<Number>(44 + 76)
            val headerMeasured = ref(false)
            val selectedWordRef = ref<Any?>(null)
            val currentWord = ref("")
            val wordExplainRef = ref<Any?>(null)
            val wordExistRef = ref<Any?>(null)
            val tipTypeRef = ref("translation")
            val displayTranslationRef = ref(false)
            val isTranslationLimitRef = ref(false)
            val checkTranslationLimit = fun(): Boolean {
                // Counts as limited only while no load is running.
                return isTranslationLimitRef.value && !isLoadingRef.value
            }
            val literatureId = ref("")
            val articleTitle = ref("")
            val chapterDetailRef = ref<ChapterDetail?>(null)
            val chapterItemRef = ref<ChapterItem?>(null)
            val articleId = ref("")
            val paragraphIndex = ref<Number>(0)
            val loadLimit = ref<Number>(0)
            val startOffset = ref<Number>(0)
            val pageSize = ref<Number>(0)
            val quizProgress = ref<Number>(0)
            val scrollIntoViewId = ref("")
            val totalCount = ref<Number>(0)
            val readTimeSessionId = ref("")
            val paragraphList = ref(UTSArray<paragraphContent>())
            val isLoadingContent = ref(false)
            val hasMore = ref(true)
            val hasPrevious = ref(true)
            val isContentReady = ref(false)
            val isPageLoaded = ref(false)
            val listViewRef = ref<Any?>(null)
            val firstPage = ref<Number>(1)
            val lastPage = ref<Number>(1)
            val totalPages = ref<Number>(0)
            // Starts at -1 so the first reported index always counts as a change.
            val lastProgressIndex = ref<Number>(-1)
            var progressTimer: Number? = null
            var visibilityTimer: Number? = null
            val visibilityCheckDelay: Number = 100
            val isQuizMode = ref(false)
            val showPopover = ref(false)
            val quizList = ref(UTSArray<QuizListItem>())
            val activeTab = ref<Number>(1)
            val tabs = computed(fun(): UTSArray<ClTabsItem> {
                val _tabs = _uA(
                    ClTabsItem("Read", 1)
                )
                if (quizList.value.length > 0) {
                    _tabs.push(
                        ClTabsItem("Quiz", 2)
                    )
                }
                return _tabs
            }
            )
            val popoverOptions = computed(fun(): UTSArray<PopoverMenuItem> {
                val hasQuiz = quizList.value.length > 0
                val opts = UTSArray<PopoverMenuItem>()
                // Translation is offered only after three finished quizzes, or when the user
                // preference allows it earlier.
                if (quizProgress.value >= 3 || userPreferences.value.allowTransBeforeQuiz) {
                    opts.push(
                        PopoverMenuItem("fanyi", if (displayTranslationRef.value) {
                                "关闭翻译"
                            } else {
                                "查看翻译"
                            }
                        , "translate")
                    )
                }
                opts.push(
                    PopoverMenuItem("printer", "打印文稿", "print")
                )
                if (hasQuiz) {
                    opts.push(
                        PopoverMenuItem("printer", "打印习题", "print_quiz")
                    )
                }
                return opts
            }
            )
            @Suppress("UNUSED_VARIABLE") val chapterBackground = computed(fun(): String {
                val detail = chapterDetailRef.value
                if (detail == null) {
                    return ""
                }
                val cover = detail.cover
                return cover ?: ""
            }
            )
            val isDragging = ref(false)
            val dragOffset = ref<Number>(0)
            var touchStartY: Number = 0
            var touchStartOffset: Number = 0
            val scrollTop = ref<Number>(0)
            // Bottom edge of the collapsible header area
            val contentOffset = computed(fun(): Number {
                // With scale 1 and the default status bar of 44, this is 44 + 48 + 180 = 272, so
                // contentHeight is 180.
                return statusBarRef.value + scale.scale(48) + scale.scale(180)
            }
            )
            val contentHeight = computed(fun(): Number {
                val startY = statusBarRef.value + scale.scale(48)
                return contentOffset.value - startY
            }
            )
            val scrollProgress = computed(fun(): Number {
                if (contentHeight.value <= 0) {
                    return 0
                }
                // Drag progress is clamped to 0..1. For example, a dragOffset of 90 over 180 gives
                // 0.5.
                return Math.min(1, Math.max(0, dragOffset.value / contentHeight.value))
            }
            )
            val isScrolledToEnd = computed(fun(): Boolean {
                return scrollProgress.value > 0.99
            }
            )
            val coverScale = computed(fun(): Number {
                // Shrinks the cover from 1.2 when expanded to 1.0 when collapsed.
                return 1.2 - (scrollProgress.value * 0.2)
            }
            )
            val contentStyle = computed(fun(): UTSJSONObject {
                return _uO("height" to (contentOffset.value + scale.scale(40)).toString(10) + "px", "width" to "100%", "transform" to "scale(" + coverScale.value.toString(10) + ")", "transformOrigin" to "center top")
            }
            )
            val textOpacity = computed(fun(): Number {
                val threshold = 0.2
                if (scrollProgress.value < threshold) {
                    return 1
                }
                // Text stays fully opaque up to progress 0.2, then fades 1.5 times faster than
                // linear. At 0.6, normalized is 0.5 and opacity is 0.25. It reaches 0 at about
                // 0.73.
                val normalized = (scrollProgress.value - threshold) / (1 - threshold)
                return Math.max(0, 1 - (normalized * 1.5))
            }
            )
            val headerStyle = computed(fun(): UTSJSONObject {
                val top = statusBarRef.value + scale.scale(48)
                return _uO("top" to top.toString(10) + "px", "height" to (contentOffset.value - top).toString(10) + "px", "opacity" to textOpacity.value)
            }
            )
            val collapseRatio = computed(fun(): Number {
                // Squaring makes the overlay lag early in the drag: progress 0.5 gives only 0.25.
                return Math.pow(scrollProgress.value, 2)
            }
            )
            val overlayStyle = computed(fun(): UTSJSONObject {
                return _uO("opacity" to collapseRatio.value)
            }
            )
            val bgStyle = computed(fun(): UTSJSONObject {
                val top = contentOffset.value - scale.scale(120)
                return _uO("top" to top.toString(10) + "px", "height" to scale.px(200), "backgroundImage" to "linear-gradient(to bottom, rgba(0, 0, 0, 0) 0%, rgba(0, 0, 0, 1) 100%)")
            }
            )
            val topbarBackground = computed(fun(): String {
                if (numberEquals(activeTab.value, 2)) {
                    return "#ffffff"
                }
                return "transparent"
            }
            )
            val isDarkHeader = computed(fun(): Boolean {
                return numberEquals(activeTab.value, 2) || scrollProgress.value > 0.5
            }
            )
            // Fades from white to black as the header collapses
            val titleColor = computed(fun(): String {
                if (numberEquals(activeTab.value, 2)) {
                    return "#000000"
                }
                // Rounding keeps the value an integer so toString(16) gives no fraction digits,
                // and padStart keeps two digits (10 becomes "0a"). Collapse 0 gives #ffffff and
                // collapse 1 gives #000000.
                val hex = Math.round(255 * (1 - collapseRatio.value)).toString(16).padStart(2, "0")
                return "#" + hex + hex + hex
            }
            )
            val subtitleColor = computed(fun(): String {
                if (numberEquals(activeTab.value, 2)) {
                    return "#666666"
                }
                val ratio = collapseRatio.value
                // Goes from 255 (#ffffff) to 102 (#666666), which matches the colour used on the
                // quiz tab.
                val hex = Math.round(255 - (153 * ratio)).toString(16).padStart(2, "0")
                return "#" + hex + hex + hex
            }
            )
            val cornerRadius = computed(fun(): Number {
                return 20 * (1 - scrollProgress.value)
            }
            )
            val quizStyle = computed(fun(): UTSJSONObject {
                // The panel never rises above the bottom of the top bar, which is statusBar plus
                // scale(48). The transition is turned off while dragging so the panel follows the
                // finger without delay.
                val top = Math.max(statusBarRef.value + scale.scale(48), contentOffset.value - dragOffset.value)
                return _uO("top" to top.toString(10) + "px", "bottom" to "0px", "borderTopLeftRadius" to cornerRadius.value.toString(10) + "px", "borderTopRightRadius" to cornerRadius.value.toString(10) + "px", "transition" to if (isDragging.value) {
                        "none"
                    } else {
                        "top 0.3s ease-out"
                    }
                )
            }
            )
            val setNavigationColor = fun(isDark: Boolean){
                setNavigationBarColor(SetNavigationBarColorOptions(if (isDark) {
                        "#000000"
                    } else {
                        "#ffffff"
                    }
                , "#00000000"))
            }
            // Switches the navigation bar foreground to black once the header turns dark, with a
            // transparent background.
            watch(isDarkHeader, fun(value: Boolean){
                setNavigationColor(value)
            }
            )
            val measureHeaderHeight = fun(){
                // The header height changes only when a node with a height is returned, and
                // headerMeasured stays false until then.
                createSelectorQuery().select(".read-header").boundingClientRect(null).exec(fun(ret: UTSArray<Any>){
                    if (ret.length > 0) {
                        val rect = ret[0] as NodeInfo
                        if (rect.height != null) {
                            headerHeight.value = rect.height!!
                            headerMeasured.value = true
                        }
                    }
                }
                )
            }
            // Loads the page before the first loaded one and keeps the reading position
            val loadHistory = fun(){
                // Skips the request while another load is running, when there is nothing earlier,
                // or when pageSize is 0 and page offsets cannot be computed.
                if (!isLoadingContent.value && hasPrevious.value && pageSize.value > 0) {
                    isLoadingContent.value = true
                    val prevPage = firstPage.value - 1
                    // Offset of the previous page. For example, firstPage 3 with pageSize 20 gives
                    // prevPage 2 and offset 20. A prevPage of 0 would give -20, so the result is
                    // clamped to 0.
                    val offset = Math.max(0, (prevPage - 1) * pageSize.value)
                    // Records which paragraph was on top before the prepend, so the reading
                    // position can be restored afterwards; -1 means the list was empty and no
                    // scroll is needed.
                    var firstParagraphIndex: Number = -1
                    if (paragraphList.value.length > 0) {
                        firstParagraphIndex = paragraphList.value[0].paragraphIndex
                    }
                    request(RequestOptions__1(url = "/api/Literature/ChapterContent", data = _uO("offset" to offset, "limit" to pageSize.value, "articleId" to articleId.value))).then(fun(res: Any?){
                        // A null response leaves paging unchanged; the finally block still clears
                        // the loading flag.
                        if (res == null) {
                            return
                        }
                        val detailText = JSON.stringify(res)
                        var parsedDetail: Any?
                        if ("String" == "LiteratureChapterDetail") {
                            parsedDetail = detailText as LiteratureChapterDetail
                        } else {
                            globalError.put(Thread.currentThread().name, null)
                            try {
                                // A parse failure is recorded in globalError for this thread and
                                // gives null, so the handler returns with no toast and no change.
                                parsedDetail = JSON.cacheParseGson.fromJson<LiteratureChapterDetail>(detailText, object : TypeToken<LiteratureChapterDetail>() {}.type)
                            }
                            catch(e: Exception) {
                                globalError.put(Thread.currentThread().name, e)
                                parsedDetail = null
                            }
                        }
                        val detail = parsedDetail as LiteratureChapterDetail?
                        if (detail == null) {
                            return
                        }
                        val paragraphsText = JSON.stringify(detail.detail.paragraphs)
                        var parsedParagraphs: Any?
                        if ("String" == "UTSArray") {
                            parsedParagraphs = paragraphsText as UTSArray<paragraphContent>
                        } else {
                            globalError.put(Thread.currentThread().name, null)
                            try {
                                parsedParagraphs = JSON.cacheParseGson.fromJson<UTSArray<paragraphContent>>(paragraphsText, object : TypeToken<UTSArray<paragraphContent>>() {}.type)
                            }
                            catch(e: Exception) {
                                globalError.put(Thread.currentThread().name, e)
                                parsedParagraphs = null
                            }
                        }
                        val paragraphs = parsedParagraphs as UTSArray<paragraphContent>?
                        if (paragraphs != null) {
                            // firstPage and startOffset move back even when the fetched page is
                            // empty, so the next call asks for the page before this one.
                            firstPage.value = prevPage
                            startOffset.value = offset
                            if (paragraphs.length > 0) {
                                // Drops any fetched paragraph whose paragraphIndex is already
                                // loaded. When the offset is clamped to 0, the request can return
                                // paragraphs that are already shown, and they must not be inserted
                                // twice.
                                val loadedIndexes = Set<Number>(paragraphList.value.map(fun(item: paragraphContent): Number {
                                    return item.paragraphIndex
                                }
                                ))
                                val newItems = paragraphs.filter(fun(item: paragraphContent): Boolean {
                                    return !loadedIndexes.has(item.paragraphIndex)
                                }
                                )
                                if (newItems.length > 0) {
                                    paragraphList.value = newItems.concat(paragraphList.value)
                                    if (!numberEquals(firstParagraphIndex, -1)) {
                                        // The id is cleared first and set again on the next tick.
                                        // Setting the same id twice in a row would not register as
                                        // a change, and the tick lets the prepended items render
                                        // before the list scrolls back to the paragraph that was
                                        // on top.
                                        scrollIntoViewId.value = ""
                                        nextTick(fun(){
                                            scrollIntoViewId.value = "paragraph-" + firstParagraphIndex.toString(10)
                                        }
                                        )
                                    }
                                }
                                // Page 1 is the earliest page, so once it has been loaded there is
                                // nothing left to prepend.
                                hasPrevious.value = prevPage > 1
                            } else {
                                hasPrevious.value = false
                            }
                        }
                    }
                    ).`catch`(fun(err: Any?){
                        formatErrorToast(err)
                    }
                    ).`finally`(fun(){
                        isLoadingContent.value = false
                    }
                    )
                }
            }
            val onContentTouchStart = fun(event: UniTouchEvent){
                touchStartY = event.touches[0].clientY
                touchStartOffset = dragOffset.value
            }
            val onContentTouchMove = fun(event: UniTouchEvent){
                val deltaY = touchStartY - event.touches[0].clientY
                // deltaY is positive when the finger moves up. When the header is fully collapsed
                // and the list is scrolled down, a downward drag is left to the list instead of
                // re-expanding the header.
                if (deltaY < 0 && isScrolledToEnd.value && scrollTop.value > 0) {
                    return
                }
                isDragging.value = true
                // The drag offset is kept between 0 (header expanded) and contentHeight (header
                // collapsed).
                dragOffset.value = Math.min(contentHeight.value, Math.max(0, touchStartOffset + deltaY))
                // A downward pull at the top of the list also asks for the earlier page.
                if (deltaY < 0 && scrollTop.value <= 0 && hasPrevious.value) {
                    loadHistory()
                }
            }
            val onContentTouchEnd = fun(){
                isDragging.value = false
                // On release the header snaps to whichever end is nearer, with 0.5 of
                // contentHeight as the split.
                dragOffset.value = if (scrollProgress.value > 0.5) {
                    contentHeight.value
                } else {
                    0
                }
            }
            val fetchWordExplain = fun(word: String): UTSPromise<Any?> {
                return UTSPromise.resolve(null)
            }
            val getWordExplain = fun(word: String){
                fetchWordExplain(word).then(fun(result: Any?){
                    wordExplainRef.value = result
                }
                )
            }
            val checkWordExist = fun(word: String){
                wordExistRef.value = null
            }
            val lookedUpWords = ref(UTSArray<String>())
            val checkWordLimit = fun(word: String, next: (String) -> Unit): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // Each word is recorded once, and the callback runs whether or not the word
                    // was new.
                    if (!lookedUpWords.value.includes(word)) {
                        lookedUpWords.value.push(word)
                    }
                    next(word)
                }
                )
            }
            val onWordClick = fun(word: String){
                checkWordLimit(word, fun(target: String){
                    selectedWordRef.value = target
                    currentWord.value = target
                    // Earlier lookup results are cleared before the popup opens, so the previous
                    // word's data is not shown.
                    wordExplainRef.value = null
                    wordExistRef.value = null
                    getWordExplain(target)
                    checkWordExist(target)
                    refs.open("wordPopup", _uO("word" to target))
                }
                )
            }
            // Passes the list through a JSON round trip. A parse failure gives an empty list
            // instead of null.
            val listData = computed(fun(): Any? {
                val paragraphsText = JSON.stringify(paragraphList.value)
                var parsedParagraphs: Any?
                if ("String" == "UTSArray") {
                    parsedParagraphs = paragraphsText as UTSArray<paragraphContent>
                } else {
                    globalError.put(Thread.currentThread().name, null)
                    try {
                        parsedParagraphs = JSON.cacheParseGson.fromJson<UTSArray<paragraphContent>>(paragraphsText, object : TypeToken<UTSArray<paragraphContent>>() {}.type)
                    }
                    catch(e: Exception) {
                        globalError.put(Thread.currentThread().name, e)
                        parsedParagraphs = null
                    }
                }
                val paragraphs = parsedParagraphs as UTSArray<paragraphContent>?
                return useListView(paragraphs ?: UTSArray())
            }
            )
            // Position of the first paragraph with type 1, or -1 when there is none or the list is
            // empty.
            val firstImageIndex = computed(fun(): Number {
                val paragraphs = paragraphList.value
                if (paragraphs == null || numberEquals(paragraphs.length, 0)) {
                    return -1
                }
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
            @Suppress("UNUSED_VARIABLE") val isQuizEmpty = computed(fun(): Boolean {
                return numberEquals(quizList.value.length, 0)
            }
            )
            val showContent = computed(fun(): Boolean {
                return isContentReady.value && chapterDetailRef.value != null
            }
            )
            val allAnswered = computed(fun(): Boolean {
                // An empty quiz list never counts as answered. Each item needs a userAnswer with a
                // non-empty createdAt.
                if (quizList.value.length > 0) {
                    return quizList.value.every(fun(item: QuizListItem): Boolean {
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
                if (chapterItemRef.value != null) {
                    return chapterItemRef.value!!.titleEN
                }
                return ""
            }
            )
            val onHeaderClick = fun(){
                navigateTo(NavigateToOptions(url = "/pages/literature/detail?id=" + literatureId.value))
            }
            val onTabChange = fun(value: Number){
                activeTab.value = value
            }
            val startReadSession = fun(){
                // A session id is created only once, and only when an article is known. onHide
                // clears it, and onShow opens a new one.
                if (articleId.value == "" || readTimeSessionId.value != "") {
                    return
                }
                readTimeSessionId.value = articleId.value + "_" + Date.now().toString(10)
            }
            val updateReadSession = fun(){
                // Timing is stopped first so the segment is counted, then the session id and the
                // accumulated seconds are reset for the next session.
                stopTiming()
                if (readTimeSessionId.value == "") {
                    return
                }
                readTimeSessionId.value = ""
                elapsedSeconds.value = 0
            }
            val getChapterQuizList = fun(){
                if (quizList.value.length == 0) {
                    return
                }
                // Quiz mode stays on only while some question is unanswered; an empty list leaves
                // the mode untouched.
                isQuizMode.value = !allAnswered.value
            }
            val updateReadingProgress = fun(index: Number, total: Number){
                if (articleId.value == "" || literatureId.value == "") {
                    return
                }
                // Rounds the index down to the start of its page. Index 47 with pageSize 20 gives
                // 40. Math.max(1, …) avoids a modulo by zero when pageSize is still 0.
                startOffset.value = Math.max(0, index - (index % Math.max(1, pageSize.value)))
            }
            val chapterListRefresh = fun(param: ListParam): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // A refresh requested while another load is running is dropped rather than
                    // queued.
                    if (isLoadingContent.value) {
                        return@w
                    }
                    isLoadingContent.value = true
                    try {
                        // Reloads only the page at firstPage and replaces the whole list, so
                        // lastPage and totalPages are reset to that page.
                        val offset = Math.max(0, (firstPage.value - 1) * pageSize.value)
                        val res = await(request(RequestOptions__1(url = "/api/Literature/ChapterContent", data = _uO("offset" to offset, "limit" to pageSize.value, "articleId" to articleId.value))))
                        // Unlike loadHistory, a parse failure here throws into the catch below and
                        // is shown as a toast.
                        val detail = JSON.cacheParseGson.fromJson<LiteratureChapterDetail>(JSON.stringify(res), object : TypeToken<LiteratureChapterDetail>() {}.type)
                        if (detail != null) {
                            val paragraphs = JSON.cacheParseGson.fromJson<UTSArray<paragraphContent>>(JSON.stringify(detail.detail.paragraphs), object : TypeToken<UTSArray<paragraphContent>>() {}.type) ?: UTSArray()
                            startOffset.value = offset
                            lastPage.value = firstPage.value
                            paragraphList.value = paragraphs
                            paragraphIndex.value = paragraphs.length
                            totalPages.value = lastPage.value
                            hasMore.value = paragraphs.length >= pageSize.value
                            hasPrevious.value = firstPage.value > 1
                            startReadSession()
                        }
                    }
                    catch(e: Throwable) {
                        formatErrorToast(e)
                    }
                    finally {
                        isLoadingContent.value = false
                    }
                }
                )
            }
            val articleLoadMore = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    if (isLoadingContent.value || !hasMore.value || pageSize.value <= 0) {
                        return@w
                    }
                    isLoadingContent.value = true
                    try {
                        val nextPage = lastPage.value + 1
                        // Offset of the page after lastPage. For example, lastPage 2 with pageSize
                        // 20 gives offset 40.
                        val offset = (nextPage - 1) * pageSize.value
                        val res = await(request(RequestOptions__1(url = "/api/Literature/ChapterContent", data = _uO("offset" to offset, "limit" to pageSize.value, "articleId" to articleId.value))))
                        val detail = JSON.cacheParseGson.fromJson<LiteratureChapterDetail>(JSON.stringify(res), object : TypeToken<LiteratureChapterDetail>() {}.type)
                        if (detail != null) {
                            val paragraphs = JSON.cacheParseGson.fromJson<UTSArray<paragraphContent>>(JSON.stringify(detail.detail.paragraphs), object : TypeToken<UTSArray<paragraphContent>>() {}.type) ?: UTSArray()
                            if (paragraphs.length > 0) {
                                // lastPage moves forward only when paragraphs arrived. An empty
                                // page still sets hasMore to false below, which stops further
                                // requests.
                                lastPage.value = nextPage
                                paragraphList.value = paragraphList.value.concat(paragraphs)
                                paragraphIndex.value = paragraphList.value.length
                                totalCount.value = paragraphList.value.length
                            }
                            // A short page marks the end. 20 of 20 keeps hasMore true, and 13 of
                            // 20 sets it to false.
                            hasMore.value = paragraphs.length >= pageSize.value
                        }
                    }
                    catch(e: Throwable) {
                        formatErrorToast(e)
                    }
                    finally {
                        isLoadingContent.value = false
                    }
                }
                )
            }
            // Reports reading progress 2 s after the visible paragraph changes
            val reportProgress = fun(index: Number, total: Number){
                // Reporting the same index again does not restart the timer. Each new index
                // cancels the pending report, so only an index that stays for 2 s is reported.
                if (!numberEquals(index, lastProgressIndex.value)) {
                    lastProgressIndex.value = index
                    if (progressTimer != null) {
                        clearTimeout(progressTimer!!)
                    }
                    progressTimer = setTimeout(fun(){
                        updateReadingProgress(index, total)
                    }
                    , 2000)
                }
            }
            val onScrollCheckVisibility = fun(){
                if (visibilityTimer != null) {
                    clearTimeout(visibilityTimer!!)
                }
                // Scroll events within 100 ms of each other collapse into one check. The check is
                // skipped while windowHeight is not yet larger than the status bar height, for
                // example before onReady sets it.
                visibilityTimer = setTimeout(fun(){
                    visibilityTimer = null
                    if (windowHeight.value <= statusBarRef.value) {
                        return
                    }
                    reportProgress(paragraphIndex.value, paragraphIndex.value)
                }
                , visibilityCheckDelay)
            }
            val onScroll = fun(event: UniScrollEvent){
                scrollTop.value = event.detail.scrollTop
                // Getting within 50 px of the top pulls in the earlier page. loadHistory ignores
                // calls while a load is running, so repeated scroll events do not stack requests.
                if (scrollTop.value < 50 && hasPrevious.value) {
                    loadHistory()
                }
                val scrollHeight = event.detail.scrollHeight
                val viewHeight = windowHeight.value
                // Loads the next page once less than 500 px of content is left below the viewport.
                if (scrollHeight - scrollTop.value - viewHeight < 500 && hasMore.value && !isLoadingContent.value) {
                    articleLoadMore()
                }
                onScrollCheckVisibility()
            }
            val throttledScroll = throttle(onScroll, 16, ThrottleOptions(true, true))
            val onParagraphVisibleChange = fun(index: Number){
                reportProgress(index, paragraphIndex.value)
            }
            val shouldLoadHistory = fun(): Boolean {
                return chapterItemRef.value != null
            }
            val startQuiz = fun(){
                isQuizMode.value = true
            }
            val submitQuiz = fun(){
                if (articleId.value == "") {
                    return
                }
                getChapterQuizList()
            }
            val finishQuiz = fun(){
                if (articleId.value == "") {
                    return
                }
                quizProgress.value = quizProgress.value + 1
            }
            val chapterDetail = fun(){
                if (chapterDetailRef.value == null) {
                    isTranslationLimitRef.value = false
                }
            }
            val handleFavoriteClick = fun(){
                if (chapterDetailRef.value == null || literatureId.value == "") {
                    return
                }
            }
            val printQuiz = fun(){
                if (chapterItemRef.value == null) {
                    return
                }
                navigateTo(NavigateToOptions(url = "/pages/print/quiz?articleId=" + articleId.value))
            }
            val onPopoverItemClick = fun(item: PopoverMenuItem){
                showPopover.value = false
                if (item.value == "translate") {
                    // The translation toggle does nothing while the limit applies.
                    if (!checkTranslationLimit()) {
                        displayTranslationRef.value = !displayTranslationRef.value
                    }
                } else if (item.value == "print") {
                    refs.open("printPopup", _uO())
                } else if (item.value == "print_quiz") {
                    printQuiz()
                }
            }
            val addWord = fun(word: String){
                checkWordExist(word)
            }
            val removeWord = fun(){
                wordExistRef.value = null
            }
            val feedback = fun(){
                refs.open("feedbackPopup", _uO())
            }
            val onWordPopupClose = fun(){
                selectedWordRef.value = null
            }
            val printArticle = fun(){
                // Printing is ignored while the page is loading.
                if (isLoadingRef.value) {
                    return
                }
                refs.open("printPopup", _uO("articleId" to articleId.value, "title" to chapterItemRef.value?.titleEN))
            }
            onLoad(fun(options: OnLoadOptions){
                `setup$lambda$132$lambda$97`(literatureId, articleTitle, chapterItemRef, articleId, chapterDetail, chapterListRefresh, getChapterQuizList, shouldLoadHistory, loadHistory, isPageLoaded, loadLimit, scrollIntoViewId, options)
            }
            )
            onShow(fun(){
                // Timing resumes only after the first load has finished, and a session cleared by
                // onHide is reopened.
                if (isPageLoaded.value) {
                    startTiming()
                }
                pageLoadOptimizer.recordMetric(PageLoadStage__1.CONTENT_LOADED)
                if (readTimeSessionId.value == "" && articleId.value != "") {
                    startReadSession()
                }
            }
            )
            onHide(fun(){
                stopTiming()
                updateReadSession()
                try {
                    wordExplainRef.value = null
                    currentWord.value = ""
                }
                catch(e: Throwable) {
                    console.error("Error during onHide cleanup", e)
                }
            }
            )
            onUnload(fun(){
                // Pending progress and visibility timers are cancelled so their callbacks do not
                // run after the page is gone.
                hideToast()
                hideLoading(null)
                updateReadSession()
                try {
                    chapterDetailRef.value = null
                    chapterItemRef.value = null
                    paragraphList.value = UTSArray()
                    if (progressTimer != null) {
                        clearTimeout(progressTimer!!)
                        progressTimer = null
                    }
                    if (visibilityTimer != null) {
                        clearTimeout(visibilityTimer!!)
                        visibilityTimer = null
                    }
                }
                catch(e: Throwable) {
                    console.error("Error during cleanup", e)
                }
            }
            )
            onMounted(fun(){
                applyEmergencyOptimizations()
                val result: GetSystemInfoResult = getSystemInfoSync()
                // Keeps the default of 44 when the platform reports no status bar height or a
                // height of 0.
                if (result.statusBarHeight != null && result.statusBarHeight!! > 0) {
                    statusBarRef.value = result.statusBarHeight!!
                }
                setTimeout(fun(){
                    setNavigationBarColor(SetNavigationBarColorOptions("#ffffff", "#00000000"))
                }
                , 100)
                // Content is shown 300 ms after mount. Header measurement is scheduled for 400 ms,
                // after that point.
                setTimeout(fun(){
                    isContentReady.value = true
                }
                , 300)
                setTimeout(fun(){
                    measureHeaderHeight()
                }
                , 400)
                nextTick(fun(){
                    onScrollCheckVisibility()
                }
                )
            }
            )
            // The header is measured again whenever the chapter detail is replaced.
            watch(chapterDetailRef, fun(){
                measureHeaderHeight()
            }
            )
            onReady(fun(){
                val result: GetSystemInfoResult = getSystemInfoSync()
                val orientation = result.deviceOrientation
                val height = result.windowHeight
                deviceOrientation.value = orientation
                windowHeight.value = height
                measureHeaderHeight()
                pageLoadOptimizer.recordMetric(PageLoadStage__1.INTERACTIVE)
                // Timing starts here only if onShow has not already started it.
                if (isPageLoaded.value && !isTiming.value) {
                    startTiming()
                }
                setTimeout(fun(){
                    pageLoadOptimizer.getPerformanceReport()
                }
                , 1000)
                `$on`("show-article-tip", fun(data: Any?){
                    if (data == null) {
                        return
                    }
                    val options = data as UTSJSONObject
                    val type = options["type"] as String?
                    tipTypeRef.value = type ?: "translation"
                    // Opened on the next tick so the popup sees the updated tipTypeRef.
                    nextTick(fun(){
                        refs.open("articleTipPopup", options)
                    }
                    )
                }
                )
            }
            )
            onResize(fun(options: OnResizeOptions){
                if (options.size != null) {
                    // A square window counts as portrait.
                    deviceOrientation.value = if (options.size!!.windowWidth > options.size!!.windowHeight) {
                        "landscape"
                    } else {
                        "portrait"
                    }
                    windowHeight.value = options.size!!.windowHeight
                    measureHeaderHeight()
                }
            }
            )
            return fun(): Any? {
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_l_popover = resolveEasyComponent("l-popover", GenUniModulesLimePopoverComponentsLPopoverLPopoverClass)
                val _component_cl_tabs = resolveEasyComponent("cl-tabs", GenUniModulesCoolUiComponentsClTabsClTabsClass)
                val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass)
                val _component_cl_list_view = resolveEasyComponent("cl-list-view", GenUniModulesCoolUiComponentsClListViewClListViewClass)
                return _cV(resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass), _uM("id" to "classic-for-phone", "class" to "flex flex-col w-full h-full overflow-hidden"), _uM("default" to withSlotCtx({
                    `setup$lambda$132$lambda$131$lambda$130`(showPopover, contentStyle, articleTitle, activeTab, overlayStyle, bgStyle, headerStyle, onHeaderClick, chapterDetailRef, deviceOrientation, allAnswered, displayTranslationRef, _component_cl_topbar, topbarBackground, scale, titleColor, quizStyle, onContentTouchStart, onContentTouchMove, onContentTouchEnd, _component_cl_list_view, listViewRef, listData, scrollIntoViewId, throttledScroll, loadHistory, articleLoadMore, isQuizMode, startQuiz, quizList, finishQuiz, submitQuiz, quizProgress, titleEN, showContent, isLoadingRef, refs, tipTypeRef, _component_cl_icon, handleFavoriteClick, _component_l_popover, popoverOptions, onPopoverItemClick, _component_cl_tabs, onTabChange, tabs, subtitleColor, chapterItemRef, onParagraphVisibleChange, selectedWordRef, firstImageIndex, onWordClick, checkTranslationLimit, isLoadingContent, windowHeight, wordExistRef, currentWord, wordExplainRef, addWord, removeWord, feedback, onWordPopupClose, printArticle)
                }
                ), "_" to 1))
            }
        }
    }
}
