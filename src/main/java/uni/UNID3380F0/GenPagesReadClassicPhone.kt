/*
 * Runs the phone reading screen for one book chapter: a cover header that collapses as the reader
 * drags a content card up over it, a paragraph list that pages forwards and backwards, a Quiz tab,
 * word look-ups, translation, favourites and PDF printing. The companion setup builds the reactive
 * state, binds the companion helpers to it, registers lifecycle hooks and returns a render
 * function built by setupLambda132Lambda131Lambda130. onPageLoad reads the book and chapter from
 * storage, fetches the detail and the page holding the saved position, then scrolls back to it.
 * Scrolling and paragraph visibility feed updateReadStatus, which reports progress and unlocks the
 * quiz, while startTiming and stopTiming gather reading time that updateReadSession sends on hide
 * and unload.
 */
package uni.UNID3380F0

import com.google.gson.reflect.TypeToken
import io.dcloud.uniapp.UniError
import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.`$on`
import io.dcloud.uniapp.extapi.`$off`
import io.dcloud.uniapp.extapi.createSelectorQuery
import io.dcloud.uniapp.extapi.downloadFile as uni_downloadFile
import io.dcloud.uniapp.extapi.env
import io.dcloud.uniapp.extapi.env as uni_env
import io.dcloud.uniapp.extapi.getFileSystemManager as uni_getFileSystemManager
import io.dcloud.uniapp.extapi.getStorage
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.getSystemInfoSync
import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.hideLoading as uni_hideLoading
import io.dcloud.uniapp.extapi.hideToast
import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.openDocument as uni_openDocument
import io.dcloud.uniapp.extapi.setNavigationBarColor
import io.dcloud.uniapp.extapi.setStorage
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showLoading as uni_showLoading
import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.NodeInfo
import io.dcloud.uniapp.framework.extapi.SetNavigationBarColorOptions
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.framework.onHide
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.framework.onShow
import io.dcloud.uniapp.framework.onUnload
import io.dcloud.uniapp.runtime.UniScrollEvent
import io.dcloud.uniapp.runtime.UniTouch
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.vShow
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withDirectives
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.withScopedSlotCtx
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.Set
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.div
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts.globalError
import io.dcloud.uts.inc
import io.dcloud.uts.indexOf
import io.dcloud.uts.isNaN
import io.dcloud.uts.match
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.padStart
import io.dcloud.uts.parseInt
import io.dcloud.uts.plus
import io.dcloud.uts.setTimeout
import io.dcloud.uts.split
import io.dcloud.uts.times
import io.dcloud.uts.toLowerCase
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import kotlin.reflect.KFunction
import kotlin.reflect.KFunction0
import kotlin.reflect.KFunction1
import uts.sdk.modules.DCloudUniFileSystemManager.CopyFileOptions
import uts.sdk.modules.DCloudUniFileSystemManager.FileManagerSuccessResult
import uts.sdk.modules.DCloudUniFileSystemManager.IFileSystemManagerFail
import uts.sdk.modules.DCloudUniSystemInfo.GetSystemInfoResult
import kotlin.jvm.internal.Ref.ObjectRef
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniNetwork.DownloadFileFail
import uts.sdk.modules.DCloudUniNetwork.DownloadFileOptions
import uts.sdk.modules.DCloudUniNetwork.DownloadFileSuccess
import uts.sdk.modules.DCloudUniNetwork.RequestFail
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess
import uts.sdk.modules.DCloudUniNetwork.request as uni_request
import uts.sdk.modules.DCloudUniOpenDocument.IOpenDocumentError
import uts.sdk.modules.DCloudUniOpenDocument.OpenDocumentOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions
import uts.sdk.modules.DCloudUniStorage.GetStorageOptions
import uts.sdk.modules.DCloudUniStorage.GetStorageSuccess
import uts.sdk.modules.DCloudUniStorage.SetStorageOptions

// Classic reading page: registers the page scroll, show, load and hide hooks, and holds the
// helpers for reading timing, translation limit checks, navigation bar colour, header
// measurement and content touch handling.
@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class GenPagesReadClassicPhone : io.dcloud.uniapp.framework.Page {
    /**
     * Page-level hooks attached to this instance: scroll positions go to scroller, the title is
     * refreshed on each page show, and the page.onShow, page.onLoad and page.onHide events are
     * broadcast through the event bus for any other listener that follows this page.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions){
            scroller.emit(options.scrollTop)
        }, __ins)
        onPageShow(fun(){
            updateTitle()
            `$emit`("page.onShow", null)
        }, __ins)
        onLoad(fun(options){
            // The locale watch is set up on load, so later language changes rerun updateTitle,
            // while onPageShow covers each display.
            watch(locale, fun(){ return updateTitle() })
            `$emit`("page.onLoad", null)
        }, __ins)
        onPageHide(fun(){
            `$emit`("page.onHide", null)
        }, __ins)
    }
    companion object {
        /**
         * Runs once per page instance. Every ref declared below is captured by the closures and
         * helper objects built here, so they share one state; the lambda returned at the end is
         * the render function, re-run whenever a ref it reads changes.
         */
        var setup: (GenPagesReadClassicPhone) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesReadClassicPhone
            val _cache = __ins.renderCache
            // Reading time: a segment runs while the page is shown; stopTiming adds it to
            // accumulatedDuration, which updateReadSession sends and resets.
            val isPageVisible = ref(false)
            // Epoch milliseconds from Date.now() when the open timing segment began; 0 means no
            // segment, and stopTiming adds nothing in that case.
            val lastStartTime = ref<Number>(0)
            // Seconds of reading, fractional, summed over segments; updateReadSession rounds it,
            // sends it and resets it to 0.
            val accumulatedDuration = ref<Number>(0)
            // Both timing helpers share isPageVisible as the open-segment flag, so calling
            // startTiming twice or stopTiming twice has no extra effect.
            val startTiming = GenPagesReadClassicPhoneStartTiming(isPageVisible, lastStartTime)
            val stopTiming = GenPagesReadClassicPhoneStopTiming(isPageVisible, lastStartTime, accumulatedDuration)
            val refs = useRefs()
            val scale = useUiScale()
            val device = useDevice()
            val deviceOrientation = device.deviceOrientation
            val windowHeight = device.windowHeight
            // Status bar height in pixels; 44 stays as the default until onMounted reads a
            // positive value, and the header positions below add it first.
            val statusBarRef = ref<Number>(44)
            // Starts as 44 + 76 = 120 and is replaced by the measured height of
            // #classic-header-layer once measureHeaderHeight succeeds, which also sets
            // headerMeasured.
            val headerHeight = ref<Number>(44 + 76)
            val headerMeasured = ref(false)
            // The word the user tapped; onWordClick sets it, onWordPopupClose clears it, and the
            // render passes it to each paragraph row as its highlight.
            val currentHighlight = ref<HighlightInfo?>(null)
            val currentWord = ref("")
            val wordExplain = ref<WordExplain?>(null)
            // Holds whatever /api/WordBook/Exists returns, as a string; removeWord sends it as the
            // id to delete, and null means there is nothing to delete.
            val isWordInBook = ref<String?>(null)
            // Type passed to the article tip popup; onShowArticleTip sets it from the event data
            // and falls back to "translation".
            val tipTypeRef = ref("translation")
            val displayTranslation = ref(false)
            // Set once checkTranslationLimit has passed for the loaded chapter and reset by
            // chapterDetail, so a non-VIP reader is counted at most once per chapter load rather
            // than once per toggle.
            val hasCheckedTranslationLimit = ref(false)
            // Opens the not-VIP popup; the translation, word and print limit checks set it when
            // the server refuses.
            val notVipVisible = ref(false)
            val checkTranslationLimit = classicPhoneCheckTranslationLimit(hasCheckedTranslationLimit, notVipVisible)
            // The book and chapter come from storage (set by the book page); see onPageLoad.
            val currentBookId = ref("")
            val bookBgColor = ref("")
            val currentChapterObj = ref<ChapterItem?>(null)
            val currentChapterId = ref("")
            val currentChapterDetailObj = ref<ChapterDetail?>(null)
            // 0 unread, 2 read to the end, 3 quiz done: the Quiz tab opens from 2.
            val currentChapterStatus = ref<Number>(0)
            val currentSessionId = ref("")
            // The loaded paragraphs in reading order. loadHistory prepends earlier pages after
            // dropping duplicates by paragraphIndex; chapterListRefresh and loadMoreArticle
            // receive this ref as well.
            val chapterList = ref(UTSArray<paragraphContent>())
            val articleLoading = ref(false)
            // Page numbers at the two ends of the loaded window; loadHistory lowers prevPage by
            // one per request and stops once it reaches page 1.
            val prevPage = ref<Number>(1)
            val nextPage = ref<Number>(1)
            // Offset and page size of the most recent history request, also sent with each
            // progress report; the size defaults to 5, like the fallback in onPageLoad.
            val currentChapterOffset = ref<Number>(0)
            val currentChapterLimit = ref<Number>(5)
            val currentChapterParagraphCount = ref<Number>(0)
            val currentTotal = ref<Number>(0)
            // hasMore gates articleLoadMore in onScroll; hasPrevious gates loadHistory there and
            // in the touch handler.
            val hasMore = ref(true)
            val hasPrevious = ref(false)
            val paragraphIndex = ref<Number>(0)
            // Bound to the list's scroll-into-view prop; values take the form
            // "paragraph-content-index--<n>", the same form onPageLoad and loadHistory write.
            val scrollIntoViewId = ref("")
            // Set 300 ms after mount; together with a loaded detail it makes showContent true,
            // which mounts the lazy popups.
            val isContentReady = ref(false)
            // Set after the first paragraph page loads; onShow and onReady check it so timing and
            // sessions wait for the content.
            val isPageLoaded = ref(false)
            val listViewRef = ref<GenUniModulesCoolUiComponentsClListViewClListView?>(null)
            // Quiz mode flag: startQuiz sets it, and getChapterQuizList sets it when answers or a
            // saved draft exist; it decides which quiz component the Quiz tab shows.
            val currentChapterQuizing = ref(false)
            val showPopover = ref(false)
            val currentChapterQuizObj = ref(UTSArray<QuizListItem>())
            // 1 is the Read tab and 2 the Quiz tab, matching the ClTabsItem values; many styles
            // and the render switch on it.
            val activeTab = ref<Number>(1)
            // Handed only to checkWordLimit.
            val checkedWordsMap = ref(UTSArray<String>())
            // The Quiz tab is listed only after a non-empty quiz list loads; even then onTabChange
            // refuses it until the chapter status reaches 2.
            val tabs = computed(fun(): UTSArray<ClTabsItem> {
                val _tabs = _uA(
                    ClTabsItem("Read", 1)
                )
                if (currentChapterQuizObj.value.length > 0) {
                    _tabs.push(
                        ClTabsItem("Quiz", 2)
                    )
                }
                return _tabs
            }
            )
            // With status 2 and allowTransBeforeQuiz false the menu holds only the print entries.
            // At status 3, or with the preference on, a translate entry comes first and its label
            // follows displayTranslation. The value strings translate, print and print_quiz are
            // what onPopoverItemClick switches on.
            val popoverOptions = computed(fun(): UTSArray<PopoverMenuItem> {
                val hasQuiz = currentChapterQuizObj.value.length > 0
                val opts = UTSArray<PopoverMenuItem>()
                // Translation is offered once the chapter's quiz is done, or when the user
                // preference allows it earlier.
                if (currentChapterStatus.value >= 3 || userPreferences.value.allowTransBeforeQuiz) {
                    opts.push(
                        PopoverMenuItem("fanyi", if (displayTranslation.value) {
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
            // isDragging is true while a touch is moving the content card, and quizStyle turns its
            // top transition off meanwhile. dragOffset is how far the card is pushed up, kept
            // between 0 and contentHeight.
            val isDragging = ref(false)
            val dragOffset = ref<Number>(0)
            // Plain ObjectRef holders rather than refs: only the touch handlers read the touch
            // start position and the dragOffset at touch start, and nothing renders from them.
            val touchStartY = ObjectRef<Number>()
            touchStartY.element = 0
            val touchStartOffset = ObjectRef<Number>()
            touchStartOffset.element = 0
            // Latest list scroll position from onScroll; the touch handler reads it to know
            // whether the list has left its top.
            val scrollTop = ref<Number>(0)
            // Bottom edge of the collapsible header area
            val contentOffset = computed(fun(): Number {
                // With a 44 px status bar and a scale of 1 this is 44 + 48 + 180 = 272.
                return statusBarRef.value + scale.scale(48) + scale.scale(180)
            }
            )
            // Always scale(180), the drag range: at scale 1 the card can move up 180 px.
            val contentHeight = computed(fun(): Number {
                val startY = statusBarRef.value + scale.scale(48)
                return contentOffset.value - startY
            }
            )
            // dragOffset 90 of 180 gives 0.5; the zero check avoids dividing by a zero height, and
            // the clamp keeps the result within 0 to 1.
            val scrollProgress = computed(fun(): Number {
                if (contentHeight.value <= 0) {
                    return 0
                }
                return Math.min(1, Math.max(0, dragOffset.value / contentHeight.value))
            }
            )
            // True when the card is within 1% of the top; onContentTouchMove treats that as the
            // collapsed state.
            val isScrolledToEnd = computed(fun(): Boolean {
                return scrollProgress.value > 0.99
            }
            )
            // Shrinks the cover from 1.2 at rest to 1.0 when fully collapsed; at progress 0.5 it
            // is 1.1.
            val coverScale = computed(fun(): Number {
                return 1.2 - (scrollProgress.value * 0.2)
            }
            )
            // The cover layer reaches scale(40) past contentOffset, under the top of the content
            // card: 272 + 40 = 312 px at scale 1. Scaling from the centre top keeps its upper edge
            // in place.
            val contentStyle = computed(fun(): UTSJSONObject {
                return _uO("height" to (contentOffset.value + scale.scale(40)).toString(10) + "px", "width" to "100%", "transform" to "scale(" + coverScale.value.toString(10) + ")", "transformOrigin" to "center top")
            }
            )
            // Text stays fully opaque for the first 20% of the drag, then fades 1.5 times faster
            // than the remaining range. At progress 0.5: (0.5 - 0.2) / 0.8 = 0.375, so opacity is
            // 1 - 0.5625 = 0.4375; it reaches 0 at about 0.867.
            val textOpacity = computed(fun(): Number {
                val threshold = 0.2
                if (scrollProgress.value < threshold) {
                    return 1
                }
                val normalized = (scrollProgress.value - threshold) / (1 - threshold)
                return Math.max(0, 1 - (normalized * 1.5))
            }
            )
            // Places the header text between the nav bar and contentOffset: top 92 and height 180
            // at status bar 44 and scale 1, faded by textOpacity.
            val headerStyle = computed(fun(): UTSJSONObject {
                val top = statusBarRef.value + scale.scale(48)
                return _uO("top" to top.toString(10) + "px", "height" to (contentOffset.value - top).toString(10) + "px", "opacity" to textOpacity.value)
            }
            )
            // Squaring slows the start: progress 0.5 gives 0.25 and 0.9 gives 0.81. The white
            // overlay and both text colours follow this ratio.
            val collapseRatio = computed(fun(): Number {
                return Math.pow(scrollProgress.value, 2)
            }
            )
            val overlayStyle = computed(fun(): UTSJSONObject {
                return _uO("opacity" to collapseRatio.value)
            }
            )
            // A 200-unit gradient band starting 120 above contentOffset, from 152 to 352 at scale
            // 1, fading from transparent to black across the card's top edge.
            val bgStyle = computed(fun(): UTSJSONObject {
                val top = contentOffset.value - scale.scale(120)
                return _uO("top" to top.toString(10) + "px", "height" to scale.px(200), "backgroundImage" to "linear-gradient(to bottom, rgba(0, 0, 0, 0) 0%, rgba(0, 0, 0, 1) 100%)")
            }
            )
            // The nav bar turns white on the Quiz tab and stays transparent over the cover on the
            // Read tab.
            val topbarBackground = computed(fun(): String {
                if (numberEquals(activeTab.value, 2)) {
                    return "#ffffff"
                }
                return "transparent"
            }
            )
            // Dark means dark text on a light bar: on the Quiz tab, or once the drag passes half
            // way.
            val isDarkHeader = computed(fun(): Boolean {
                return numberEquals(activeTab.value, 2) || scrollProgress.value > 0.5
            }
            )
            // Fades from white to black as the header collapses
            val titleColor = computed(fun(): String {
                // On the Read tab, collapse ratio 0.25 gives 255 × 0.75 = 191.25, rounded to 191,
                // hex "bf", so "#bfbfbf"; at ratio 1 it is "#000000".
                if (numberEquals(activeTab.value, 2)) {
                    return "#000000"
                }
                val hex = Math.round(255 * (1 - collapseRatio.value)).toString(16).padStart(2, "0")
                return "#" + hex + hex + hex
            }
            )
            // 255 - 153 × ratio: ratio 0.25 gives 216.75, rounded to 217 ("#d9d9d9"); full
            // collapse gives 102, "#666666", the same grey used on the Quiz tab.
            val subtitleColor = computed(fun(): String {
                if (numberEquals(activeTab.value, 2)) {
                    return "#666666"
                }
                val ratio = collapseRatio.value
                val hex = Math.round(255 - (153 * ratio)).toString(16).padStart(2, "0")
                return "#" + hex + hex + hex
            }
            )
            // The card's top corners round off from 20 px at rest to 0 when the card meets the nav
            // bar.
            val cornerRadius = computed(fun(): Number {
                return 20 * (1 - scrollProgress.value)
            }
            )
            // The card's top is contentOffset minus the drag, floored at the nav bar bottom: 272
            // at rest and 272 - 180 = 92 fully dragged, which equals the floor at scale 1. While
            // dragging the transition is off so the card follows the finger; on release it eases
            // for 0.3 s to the snapped position.
            val quizStyle = computed(fun(): UTSJSONObject {
                val top = Math.max(statusBarRef.value + scale.scale(48), contentOffset.value - dragOffset.value)
                return _uO("top" to top.toString(10) + "px", "bottom" to "0px", "borderTopLeftRadius" to cornerRadius.value.toString(10) + "px", "borderTopRightRadius" to cornerRadius.value.toString(10) + "px", "transition" to if (isDragging.value) {
                        "none"
                    } else {
                        "top 0.3s ease-out"
                    }
                )
            }
            )
            // Switches the navigation bar colour as the header turns dark.
            watch(isDarkHeader, fun(value: Boolean){
                GenPagesReadClassicPhoneSetNavigationColor(value)
            }
            )
            val measureHeaderHeight = SetupMeasureHeaderHeight(headerHeight, headerMeasured)
            val startReadSession = GenPagesReadClassicPhoneStartReadSession(currentChapterId, currentSessionId)
            val updateReadSession = UpdateReadSessionHandler(currentSessionId, stopTiming, accumulatedDuration)
            val updateReadingProgress = UpdateReadingProgressHandler(currentChapterId, currentBookId, currentChapterOffset, currentChapterLimit)
            // Reports the reading position 2 s after the visible paragraph changes; reaching the
            // chapter's last paragraph marks it read (status 2), which opens the Quiz tab.
            val lastProgressIndex = ref<Number>(-1)
            // A plain var captured by the closures below; it holds the pending 2 s timer, or null
            // when none is waiting.
            var progressTimer: Number? = null
            // Debounced report: indexes 3 then 4 within 2 s cancel the first timer, and only index
            // 4 is sent. A repeat of the same index neither resets nor starts a timer. The
            // read-to-end check below runs on every call, debounced or not.
            val updateReadStatus = fun(index: Number, total: Number){
                if (!numberEquals(index, lastProgressIndex.value)) {
                    lastProgressIndex.value = index
                    if (progressTimer != null) {
                        clearTimeout(progressTimer!!)
                    }
                    progressTimer = setTimeout(fun(){
                        progressTimer = null
                        updateReadingProgress(index, total)
                    }
                    , 2000)
                }
                // With 20 paragraphs, index 19 marks the chapter read; a status of 2 or higher is
                // left untouched, so a finished quiz (3) is not lowered.
                if (total > 0 && index >= total - 1 && currentChapterStatus.value < 2) {
                    currentChapterStatus.value = 2
                }
            }
            // The pending visibility check, cleared on unload.
            val scrollTimer = ref<Number?>(null)
            // Scroll-driven checks run 100 ms after the last scroll event and call
            // updateReadStatus with the paragraph count; onParagraphVisibleChange reports the same
            // way from list visibility events.
            val onScrollCheckVisibility = SetupOnScrollCheckVisibility(scrollTimer, 100, windowHeight, statusBarRef, updateReadStatus, currentChapterParagraphCount)
            val onParagraphVisibleChange = SetupOnParagraphVisibleChange(updateReadStatus, currentChapterParagraphCount)
            // chapterListRefresh receives startReadSession along with the paging refs and the
            // list; loading is tracked through articleLoading.
            val chapterListRefresh = fun(param: ListParam): UTSPromise<Unit> {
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
                loadHistory(articleLoading, hasPrevious, prevPage, currentChapterLimit, chapterList, currentChapterId, currentChapterOffset, scrollIntoViewId)
            }
            val onContentTouchStart = SetupOnContentTouchStart(touchStartY, touchStartOffset, dragOffset)
            // The argument order maps isScrolledToEnd to atTop, isDragging to claimed, scrollTop
            // to pullDistance, hasPrevious to pullReady, loadHistory to onRelease and
            // contentHeight to maxOffset in onContentTouchMove.
            val onContentTouchMove = SetupOnContentTouchMove(touchStartY, isScrolledToEnd, isDragging, scrollTop, hasPrevious, loadHistory, touchStartOffset, contentHeight, dragOffset)
            val onContentTouchEnd = SetupOnContentTouchEnd(isDragging, scrollProgress, dragOffset, contentHeight)
            val onScroll = fun(event: UniScrollEvent){
                onScroll(scrollTop, hasPrevious, loadHistory, windowHeight, hasMore, articleLoading, articleLoadMore, onScrollCheckVisibility, event)
            }
            // Scroll events are throttled with a 16 ms interval before reaching onScroll.
            val throttledScroll = throttle(onScroll, 16, ThrottleOptions(true, true))
            val getWordExplain = SetupGetWordExplain(classicPhoneFetchWordExplain, wordExplain)
            val checkWordExist = classicPhoneCheckWordExist(isWordInBook)
            // The word gate: members and words already counted today pass; others spend a
            // look-up (limit type 3) or open the not-VIP popup.
            val checkWordLimit = fun(word: String, onAllowed: (Boolean) -> Unit): UTSPromise<Unit> {
                return wrapUTSPromise(suspend { checkWordLimit(onAllowed, checkedWordsMap, word, notVipVisible) })
            }
            // onWordClick is bound to the checkWordLimit wrapper, so a tap reaches the word popup
            // only through the look-up limit.
            val onWordClick = WordClickHandler(currentHighlight, checkWordLimit, currentWord, wordExplain, isWordInBook, refs, getWordExplain, checkWordExist)
            // Converted from chapterList by useListView whenever the list changes; this is the
            // data the cl-list-view renders.
            val listData = computed(fun(): UTSArray<ClListViewItem> {
                return useListView(chapterList.value)
            }
            )
            // Position of the first text paragraph (type 1), or -1 when there is none.
            val firstImageIndex = computed(fun(): Number {
                // For paragraph types [2, 3, 1, 1] the result is 2; the render passes
                // is-first-text-paragraph true to that row only.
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
            // Gates the lazy popups: both the 300 ms mount delay and a loaded chapter detail are
            // needed.
            val showContent = computed(fun(): Boolean {
                return isContentReady.value && currentChapterDetailObj.value != null
            }
            )
            // Answered when every question has an answer with a creation time.
            val currentChapterQuizAnswered = computed(fun(): Boolean {
                // An empty quiz list counts as not answered, and a single question without an
                // answer makes the whole result false.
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
            // The English title, or empty before the chapter loads; used as the list heading and
            // the quiz review title.
            val titleEN = computed(fun(): String {
                return currentChapterObj.value?.titleEN ?: ""
            }
            )
            val onHeaderClick = SetupOnHeaderClick(currentBookId)
            val onTabChange = SetupOnTabChange(currentChapterStatus, activeTab)
            val getChapterQuizList = SetupGetChapterQuizList(currentChapterQuizing, currentChapterQuizObj, currentChapterQuizAnswered)
            val shouldLoadHistory = GenPagesReadClassicPhoneShouldLoadHistory(currentChapterObj)
            val startQuiz = GenPagesReadClassicPhoneStartQuiz(currentChapterQuizing)
            val submitQuiz = SubmitQuizHandler(currentChapterId, getChapterQuizList)
            val finishQuiz = classicPhoneFinishQuiz(currentChapterId, currentChapterStatus)
            val chapterDetail = ChapterDetailCallback(hasCheckedTranslationLimit, currentChapterDetailObj)
            // The chapter's status comes with its detail.
            watch(currentChapterDetailObj, fun(detail: ChapterDetail?){
                // Only raises the status: a detail that reports 0 after updateReadStatus set 2
                // leaves the 2 in place, and a null status is ignored.
                val status = detail?.status
                if (status != null && status > currentChapterStatus.value) {
                    currentChapterStatus.value = status
                }
            }
            )
            val handleFavoriteClick = SetupHandleFavoriteClick(currentChapterDetailObj, currentBookId)
            val printQuiz = GenPagesReadClassicPhonePrintQuiz(currentChapterObj, currentChapterId)
            val onPopoverItemClick = SetupOnPopoverItemClick(showPopover, refs, printQuiz, displayTranslation, checkTranslationLimit)
            val addWord = GenPagesReadClassicPhoneAddWord(checkWordExist)
            val removeWord = GenPagesReadClassicPhoneRemoveWord(isWordInBook)
            val feedback = classicPhoneFeedback(refs)
            val onWordPopupClose = WordPopupCloseHandler(currentHighlight)
            val printArticle = GenPagesReadClassicPhonePrintArticle(refs, notVipVisible, currentChapterObj, currentChapterId)
            // onPageLoad receives chapterDetail as loadArticle, getChapterQuizList as
            // onChapterReady, shouldLoadHistory as isPageReady and loadHistory as onReady.
            onLoad(fun(options: OnLoadOptions){
                onPageLoad(currentBookId, bookBgColor, currentChapterObj, currentChapterId, chapterDetail, chapterListRefresh, getChapterQuizList, shouldLoadHistory, loadHistory, isPageLoaded, paragraphIndex, scrollIntoViewId, options)
            }
            )
            onShow(fun(){
                // Timing resumes only after the first load has finished, and a session closed by
                // onHide is reopened.
                if (isPageLoaded.value) {
                    startTiming()
                }
                // Records the content-loaded stage for the load metrics on each show.
                pageLoadOptimizer.recordMetric(PageLoadStage__1.CONTENT_LOADED)
                if (currentSessionId.value == "" && currentChapterId.value != "" && isPageLoaded.value) {
                    startReadSession()
                }
            }
            )
            // Leaving the page closes the timing segment and sends the session. updateReadSession
            // empties currentSessionId, which is what lets onShow open a new session on return.
            // The popup's word state is cleared too.
            onHide(fun(){
                stopTiming()
                updateReadSession()
                try {
                    wordExplain.value = null
                    currentWord.value = ""
                }
                catch(e: Throwable) {
                    console.error("Error during onHide cleanup", e)
                }
            }
            )
            // Handler for the show-article-tip event; null data is ignored. The type is stored
            // first and the popup opened on the next tick, so it renders with the new type.
            val onShowArticleTip = fun(data: Any?){
                if (data == null) {
                    return
                }
                // The event data must be a UTSJSONObject; any other type throws in this cast.
                val options = data as UTSJSONObject
                tipTypeRef.value = options["type"] as String? ?: "translation"
                nextTick(fun(){
                    refs.open("articleTipPopup", options)
                }
                )
            }
            // Unload hides toasts and loading, removes the event handler and sends the session; if
            // onHide already ran, updateReadSession finds an empty id and sends nothing.
            onUnload(fun(){
                // A pending progress report is sent now rather than dropped.
                hideToast()
                hideLoading(null)
                // Removal needs the same function reference that onReady registered, which is why
                // onShowArticleTip is a single val.
                `$off`("show-article-tip", onShowArticleTip)
                stopTiming()
                updateReadSession()
                if (progressTimer != null) {
                    clearTimeout(progressTimer!!)
                    progressTimer = null
                    // Sends the last seen index with the chapter's paragraph count at once.
                    updateReadingProgress(lastProgressIndex.value, currentChapterParagraphCount.value)
                }
                if (scrollTimer.value != null) {
                    clearTimeout(scrollTimer.value!!)
                    scrollTimer.value = null
                }
            }
            )
            onMounted(fun(){
                // applyEmergencyOptimizations runs at mount, before system info is read.
                applyEmergencyOptimizations()
                val result: GetSystemInfoResult = getSystemInfoSync()
                // Keeps the default of 44 when the platform reports no status bar height.
                if (result.statusBarHeight != null && result.statusBarHeight!! > 0) {
                    statusBarRef.value = result.statusBarHeight!!
                }
                // Content is shown 300 ms after mount, the header measured after that.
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
            // The header's content changes with the chapter detail, so its height is measured
            // again.
            watch(currentChapterDetailObj, fun(){
                measureHeaderHeight()
            }
            )
            // Refreshes orientation and window height from the system, measures the header, and
            // starts timing if loading finished before the page became ready.
            onReady(fun(){
                val result: GetSystemInfoResult = getSystemInfoSync()
                deviceOrientation.value = result.deviceOrientation
                windowHeight.value = result.windowHeight
                measureHeaderHeight()
                pageLoadOptimizer.recordMetric(PageLoadStage__1.INTERACTIVE)
                if (isPageLoaded.value && !isPageVisible.value) {
                    startTiming()
                }
                // Listening starts here and stops in onUnload.
                `$on`("show-article-tip", onShowArticleTip)
            }
            )
            // Orientation is derived from the window size: 900 × 600 gives landscape, 600 × 900
            // portrait; a resize without size data is ignored.
            onResize(fun(options: OnResizeOptions){
                if (options.size != null) {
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
            // The render function; each run resolves the components and passes nearly all setup
            // state into setupLambda132Lambda131Lambda130, whose parameter names differ from the
            // setup names (activeTab arrives as pageMode, quizStyle as contentStyle, contentStyle
            // as headerBgStyle).
            return fun(): Any? {
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_l_popover = resolveEasyComponent("l-popover", GenUniModulesLimePopoverComponentsLPopoverLPopoverClass)
                val _component_cl_tabs = resolveEasyComponent("cl-tabs", GenUniModulesCoolUiComponentsClTabsClTabsClass)
                val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass)
                val _component_cl_list_view = resolveEasyComponent("cl-list-view", GenUniModulesCoolUiComponentsClListViewClListViewClass)
                // cl-page is the root, filling the screen with overflow hidden; its default slot
                // holds every layer of the page.
                return _cV(resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass), _uM("id" to "classic-for-phone", "class" to "flex flex-col w-full h-full overflow-hidden"), _uM("default" to withSlotCtx({
                    setupLambda132Lambda131Lambda130(showPopover, contentStyle, bookBgColor, activeTab, overlayStyle, bgStyle, headerStyle, onHeaderClick, currentChapterDetailObj, deviceOrientation, currentChapterQuizAnswered, displayTranslation, _component_cl_topbar, topbarBackground, scale, titleColor, quizStyle, onContentTouchStart, onContentTouchMove, onContentTouchEnd, _component_cl_list_view, listViewRef, listData, scrollIntoViewId, throttledScroll, loadHistory, articleLoadMore, currentChapterQuizing, startQuiz, currentChapterQuizObj, finishQuiz, submitQuiz, currentChapterStatus, titleEN, showContent, notVipVisible, refs, tipTypeRef, _component_cl_icon, handleFavoriteClick, _component_l_popover, popoverOptions, onPopoverItemClick, _component_cl_tabs, onTabChange, tabs, subtitleColor, currentChapterObj, onParagraphVisibleChange, currentHighlight, firstImageIndex, onWordClick, checkTranslationLimit, articleLoading, windowHeight, isWordInBook, currentWord, wordExplain, addWord, removeWord, feedback, onWordPopupClose, printArticle)
                }
                ), "_" to 1))
            }
        }
        /**
         * Opens a timing segment unless one is open already, in which case the earlier start time
         * is kept.
         */
        fun startTiming(started: Ref<Boolean>, startedAt: Ref<Number>) {
            when {
                started.value -> 
                    return
            }
            started.value = true
            startedAt.value = Date.now()
        }
        /**
         * Closes the open segment and adds its length in seconds: started at 10 000 ms and stopped
         * at 25 500 ms, it adds 15.5. With no open segment it does nothing.
         */
        fun stopTiming(started: Ref<Boolean>, startedAt: Ref<Number>, elapsed: Ref<Number>) {
            when {
                !started.value -> 
                    return
            }
            started.value = false
            when {
                // A zero start time means there is nothing to add; the flag is already cleared
                // above.
                !(startedAt.value > 0) -> 
                    return
            }
            elapsed.value = (elapsed.value + ((Date.now() - startedAt.value) / 1000))
            // Resetting the start keeps a later call from adding the same span twice.
            startedAt.value = 0
        }
        /**
         * Calls callback(true) when translation may be shown and callback(false) otherwise. For
         * readers who must be checked it asks /api/User/CheckLimit with type 2, records a use with
         * /api/User/AddLimit, and remembers the pass in hasCheckedTranslationLimit. The returned
         * promise ends once the callback has run.
         */
        fun checkTranslationLimit(hasCheckedTranslationLimit: Ref<Boolean>, notVipVisible: Ref<Boolean>, callback: (Boolean) -> Unit): UTSPromise<Unit> {
            return wrapUTSPromise(suspend w@{
                // VIP users and sessions that already passed the check skip the server limit
                when {
                    userInfo?.value?.isVip == true -> {
                        callback(true)
                        return@w
                    }
                }
                when {
                    hasCheckedTranslationLimit.value -> {
                        callback(true)
                        return@w
                    }
                }
                // A loading dialog covers the server check; each exit below hides it before
                // calling back.
                showLoading(ShowLoadingOptions(title = "正在处理..."))
                try {
                    val checkResponse = await(request(RequestOptions__1(url = "/api/User/CheckLimit", method = "GET", data = _uO("type" to 2)))) as UTSJSONObject
                    when {
                        (checkResponse["canUse"] as Boolean?) != true -> {
                            hideLoading(null)
                            notVipVisible.value = true
                            callback(false)
                            return@w
                        }
                    }
                }
                 catch (error: Throwable) {
                    hideLoading(null)
                    formatErrorToast(error)
                    callback(false)
                    return@w
                }
                // Recording the use is not awaited: the callback runs straight away and a failed
                // AddLimit is only logged, so the reader still gets the translation.
                request(RequestOptions__1(url = "/api/User/AddLimit", method = "POST", data = _uO("type" to 2))).`catch`(fun(error){
                    console.error("增加翻译次数失败", error)
                })
                hideLoading(null)
                hasCheckedTranslationLimit.value = true
                callback(true)
            })
        }
        /**
         * Dark text on a light grey bar when isDark, otherwise white on near-black; a failure
         * reported by the API or a thrown exception is logged and ignored.
         */
        fun setNavigationColor(isDark: Boolean) {
            try {
                setNavigationBarColor(SetNavigationBarColorOptions(frontColor = when {
                        isDark -> 
                            "#000000"
                        else -> 
                            "#ffffff"
                    }, backgroundColor = when {
                        isDark -> 
                            "#eaeaea"
                        else -> 
                            "#202020"
                    }, success = fun(_){}, fail = fun(error){
                    console.error("设置导航栏颜色失败", error)
                }))
            }
             catch (error: Throwable) {
                console.error("设置导航栏颜色时发生异常", error)
            }
        }
        /**
         * Measures #classic-header-layer on the next tick and stores its height; a null rect or
         * null height leaves both refs as they were. Setup calls it after mount, on ready, on
         * resize and when the chapter detail changes.
         */
        fun measureHeaderHeight(height: Ref<Number>, visible: Ref<Boolean>) {
            nextTick(fun(){
                createSelectorQuery().select("#classic-header-layer").boundingClientRect(fun(rect){
                    when {
                        rect != null -> {
                            var measuredHeight = (rect as NodeInfo).height
                            when (measuredHeight) {
                                null -> {}
                                else -> {
                                    val rectHeight = measuredHeight
                                    height.value = rectHeight
                                    visible.value = true
                                }
                            }
                        }
                    }
                }
                ).exec()
            })
        }
        /**
         * Builds the same anchor id form that loadHistory and onPageLoad write into
         * scroll-into-view, from the index held in the ObjectRef.
         */
        private fun updateParagraphIndex(paragraphId: Ref<String>, index: kotlin.jvm.internal.Ref.ObjectRef<Number>) {
            paragraphId.value = "paragraph-content-index--" + index.element.toString(10)
        }
        /**
         * Records the first finger's Y and the current drag offset, so a move measures from where
         * this touch began; a touch event with no touches changes nothing.
         */
        fun onContentTouchStart(startY: kotlin.jvm.internal.Ref.ObjectRef<Number>, startOffset: kotlin.jvm.internal.Ref.ObjectRef<Number>, offset: Ref<Number>, event: UniTouchEvent) {
            when {
                event.touches.length > 0 -> {
                    startY.element = (event.touches.get(0) as UniTouch).clientY
                    startOffset.element = offset.value
                }
            }
        }
        /**
         * Decides whether the current move drags the content card or is left to the list, and
         * applies the drag. Example: card at rest, finger up 60 px, so deltaY = 60; the card is
         * not collapsed, so the move is claimed and dragOffset becomes 0 + 60 = 60 of 180.
         */
        fun onContentTouchMove(startY: kotlin.jvm.internal.Ref.ObjectRef<Number>, atTop: ComputedRef<Boolean>, claimed: Ref<Boolean>, pullDistance: Ref<Number>, pullReady: Ref<Boolean>, onRelease: () -> Unit, startOffset: kotlin.jvm.internal.Ref.ObjectRef<Number>, maxOffset: ComputedRef<Number>, offset: Ref<Number>, event: UniTouchEvent) {
            when {
                numberEquals(event.touches.length, 0) -> 
                    return
            }
            val currentY = (event.touches.get(0) as UniTouch).clientY
            // Positive when the finger moves up
            val deltaY = startY.element - currentY
            // Card fully collapsed: only a downward pull with the list at its top can reopen it.
            when {
                atTop.value -> {
                    when {
                        // Finger moving up: the list scrolls on.
                        deltaY > 0 -> {
                            claimed.value = false
                            return
                        }
                    }
                    when {
                        // The list is scrolled down, so the pull scrolls the list rather than the
                        // card.
                        pullDistance.value > 0 -> {
                            claimed.value = false
                            return
                        }
                    }
                    when {
                        // Earlier pages exist: a pull of more than 20 px while the list sits
                        // within 5 px of its top loads them, and the card stays put.
                        pullReady.value -> {
                            when {
                                pullDistance.value < 5 && deltaY < -20 -> 
                                    onRelease()
                            }
                            claimed.value = false
                            return
                        }
                    }
                    // List at its top with nothing earlier: the downward pull reopens the card.
                    claimed.value = true
                }
                else -> {
                    when {
                        // Card not yet collapsed: any upward move drags it.
                        deltaY > 0 -> {
                            claimed.value = true
                        }
                        else -> {
                            when {
                                // A downward move with the list scrolled or earlier pages
                                // available goes to the list; the same 5 px and 20 px rule can
                                // load history.
                                pullDistance.value > 0 || pullReady.value -> {
                                    when {
                                        pullDistance.value < 5 && deltaY < -20 && pullReady.value -> 
                                            onRelease()
                                    }
                                    claimed.value = false
                                    return
                                }
                                else -> 
                                    claimed.value = true
                            }
                        }
                    }
                }
            }
            when {
                !claimed.value -> 
                    return
            }
            // Claimed moves stop the default scroll and the event, so the list does not move at
            // the same time.
            event.preventDefault()
            event.stopPropagation()
            // Measured from the touch start: starting at 60 and moving 150 up gives 210, clamped
            // to 180.
            val nextOffset = (startOffset.element + deltaY)
            offset.value = Math.max(0, Math.min(maxOffset.value, nextOffset))
        }
        /**
         * Ends the drag and snaps the card: past half way it goes fully up, otherwise back to
         * rest. At 100 of 180 (0.56) it snaps to 180; at 80 (0.44) to 0.
         */
        fun onContentTouchEnd(tracking: Ref<Boolean>, progress: ComputedRef<Number>, offset: Ref<Number>, maxOffset: ComputedRef<Number>) {
            tracking.value = false
            when {
                progress.value > 0.5 -> {
                    offset.value = maxOffset.value
                    return
                }
            }
            offset.value = 0
        }
//region 请求单词解释（带本地缓存优化）
        fun fetchWordExplain(word: String): UTSPromise<WordExplain?> {
            return UTSPromise(fun(resolve, reject){
                // Keys are lower-cased, so "Apple" and "apple" share "word_explain_apple".
                val cacheKey = "word_explain_" + word.toLowerCase()
                // 1. 先查本地缓存 (Storage)
                getStorage(GetStorageOptions(key = cacheKey, success = { res: GetStorageSuccess ->
                    if (res.data != null) {
                        // 缓存命中：直接返回
                        resolve(JSON.parse<WordExplain>(JSON.stringify(res.data)))
                    } else {
                        resolve(null)
                    }
                }
                , fail = { _: UniError ->
                    // 读取缓存失败，尝试网络请求
                    uni_request<Any>(RequestOptions(url = "https://dict.reader.example/api/w/" + encodeURIComponent(word), method = "GET", success = { res: RequestSuccess<Any> ->
                        if (numberEquals(res.statusCode, 200) && res.data != null) {
                            // Round-trips through JSON to turn the untyped body into a
                            // WordExplainResponse.
                            val response = JSON.parse<WordExplainResponse>(JSON.stringify(res.data))
                            if (response != null) {
                                val data = response.data
                                if (data != null) {
                                    // 写入本地缓存
                                    setStorage(SetStorageOptions(key = cacheKey, data = data))
                                }
                                // A response without data resolves null and is not cached.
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
        /**
         * A null result leaves wordExplain as it was; onWordClickResult has set it to null before
         * the call, so the popup stays empty in that case.
         */
        fun getWordExplain(fetchWordExplain: (String) -> UTSPromise<WordExplain?>, wordExplain: Ref<WordExplain?>, wordStr: String) {
            fetchWordExplain(wordStr).then(fun (res: WordExplain?) {
                if (res != null) {
                    wordExplain.value = res
                }
            }
            )
        }
        /**
         * Stores the raw result in isWordInBook for the popup and removeWord; request errors show
         * a toast and leave the ref untouched.
         */
        fun checkWordExist(isWordInBook: Ref<String?>, wordStr: String) {
            request(RequestOptions__1(url = "/api/WordBook/Exists", method = "GET", data = _uO("word" to wordStr))).then(fun (res: Any?) {
                isWordInBook.value = res as String?
            }
            ).`catch`(fun (e: Any?) {
                formatErrorToast(e)
            }
            )
        }
        /**
         * Handles a tap on a highlighted word. An explicit false for allowDictBeforeQuiz blocks it
         * with a toast; a missing preference does not. Otherwise the tap becomes the highlight,
         * and a cleaned word with at least one letter goes through checkWordLimit to
         * onWordClickResult.
         */
        fun onWordClick(currentHighlight: Ref<HighlightInfo?>, checkWordLimit: (String, (allowed: Boolean) -> Unit) -> UTSPromise<Unit>, currentWord: Ref<String>, wordExplain: Ref<WordExplain?>, isWordInBook: Ref<String?>, refs: Refs, getWordExplain: (String) -> Unit, checkWordExist: (String) -> Unit, info: HighlightInfo) {
            if (userPreferences?.value?.allowDictBeforeQuiz == false) {
                showToast(ShowToastOptions(title = "请阅读完成后查看词典", icon = "none"))
                return
            }
            currentHighlight.value = info
            // Takes the first run of letters, apostrophes and hyphens: "“Don't!”" gives "Don't".
            // With no match the word is empty and the next test fails.
            var cleanWord = currentHighlight.value!!.word.match(UTSRegExp("[A-Z'-]+", "gi"))?.get(0) ?: ""
            // A run made only of hyphens or apostrophes, such as "--", has no letter and is
            // dropped.
            if (UTSRegExp("[A-Z]+", "i").test(cleanWord) && cleanWord.trim().length > 0) {
                checkWordLimit(cleanWord, { allowed -> onWordClickResult(currentWord, cleanWord, wordExplain, isWordInBook, refs, getWordExplain, checkWordExist, allowed) })
            }
        }
        /**
         * Runs after the limit check. Clearing the old explanation and word-book state before
         * opening keeps the previous word's data from showing while the two requests run.
         */
        private fun onWordClickResult(currentWord: Ref<String>, cleanWord: String, wordExplain: Ref<WordExplain?>, isWordInBook: Ref<String?>, refs: Refs, getWordExplain: (String) -> Unit, checkWordExist: (String) -> Unit, allowed: Boolean) {
            // The popup opens only when the word limit allows the look-up.
            if (allowed) {
                currentWord.value = cleanWord
                wordExplain.value = null
                isWordInBook.value = null
                refs.`open`("wordPopup")
                getWordExplain(cleanWord)
                checkWordExist(cleanWord)
            }
        }
        /**
         * If the page below on the stack is the book detail page, going back returns to it instead
         * of stacking another copy; otherwise the book page is pushed with the stored bookId, and
         * nothing happens when none is known.
         */
        fun onHeaderClick(currentBookId: Ref<String>) {
            val pages = getCurrentPages()
            if (pages.length > 1) {
                val route = pages[pages.length - 2].route
                if ((route ?: "").indexOf("pages/detail/book") > -1) {
                    navigateBack(null)
                    return
                }
            }
            if (currentBookId.value != "") {
                router.push(PushOptions(path = "/pages/detail/book", params = _uO("bookId" to currentBookId.value)))
            }
        }
        /**
         * currentIndexAny must be a Number; it comes from the tabs' update:modelValue.
         */
        fun onTabChange(currentChapterStatus: Ref<Number>, activeTab: Ref<Number>, currentIndexAny: Any?) {
            val currentIndex = currentIndexAny as Number
            // Tab index 2 stays locked until currentChapterStatus.value reaches 2.
            if (numberEquals(currentIndex, 2) && currentChapterStatus.value < 2) {
                showToast(ShowToastOptions(title = "请先完成阅读", icon = "none"))
                return
            }
            // The Read tab, or the Quiz tab once the chapter is read, becomes active.
            activeTab.value = currentIndex
        }
        /**
         * Opens a read session for the chapter and stores the returned id; without a chapter id
         * nothing is sent. A null response leaves the id empty, so a later onShow may try again.
         */
        fun startReadSession(currentChapterId: Ref<String>, currentSessionId: Ref<String>) {
            if (currentChapterId.value == "") {
                return
            }
            request(RequestOptions__1(url = "/api/Article/AddSession", method = "POST", data = _uO("id" to currentChapterId.value))).then(fun (res: Any?) {
                if (res != null) {
                    currentSessionId.value = res as String
                }
            }
            ).`catch`(fun (e: Any?) {
                formatErrorToast(e)
            }
            )
        }
        /**
         * Sends and closes the open session: the timing segment is closed first so the total
         * includes it, the duration is rounded to whole seconds (15.5 becomes 16), and the id and
         * total are cleared before the request, so a second call finds no session. A failed
         * request only shows a toast; the cleared duration is not restored.
         */
        fun updateReadSession(currentSessionId: Ref<String>, stopTiming: () -> Unit, accumulatedDuration: Ref<Number>) {
            var id = currentSessionId.value
            if (id == "") {
                return
            }
            stopTiming()
            val duration = Math.round(accumulatedDuration.value)
            id = currentSessionId.value
            currentSessionId.value = ""
            accumulatedDuration.value = 0
            request(RequestOptions__1(url = "/api/Article/UpdateSession", method = "POST", data = _uO("sessionId" to id, "duration" to duration))).then(fun () {}).`catch`(fun (e: Any?) {
                formatErrorToast(e)
            }
            )
        }
        fun getChapterQuizList(currentChapterQuizing: Ref<Boolean>, currentChapterQuizObj: Ref<UTSArray<QuizListItem>>, currentChapterQuizAnswered: ComputedRef<Boolean>, articleId: String) {
            // Reset first; it becomes true only when currentChapterQuizAnswered is true or a
            // non-blank local draft exists.
            currentChapterQuizing.value = false
            // The parsed list replaces currentChapterQuizObj whole; a null or unparsable response
            // leaves the old list in place.
            request(RequestOptions__1(url = "/api/Quiz/List", data = _uO("articleId" to articleId))).then(fun (res: Any?) {
                if (res != null) {
                    val quizList = JSON.parse<UTSArray<QuizListItem>>(JSON.stringify(res))
                    if (quizList != null) {
                        val uInfo = userInfo.value
                        val userId = uInfo?.id ?: "guest"
                        // The draft key is "quiz_draft_v3_<userId>_<articleId>", with "guest" when
                        // there is no user id; submitQuiz removes a key built the same way, so
                        // both must stay alike.
                        val draftKey = "quiz_draft_v3_" + userId + "_" + articleId
                        val localDraft = getStorageSync(draftKey) as String?
                        val hasDraft = localDraft != null && localDraft.trim() != ""
                        currentChapterQuizObj.value = quizList
                        if (currentChapterQuizAnswered.value || hasDraft) {
                            currentChapterQuizing.value = true
                        }
                    }
                }
            }
            ).`catch`(fun (e: Any?) {
                formatErrorToast(e)
            }
            )
        }
        /**
         * Sends the reading position and paging window; both chapter and book ids are required. On
         * success it emits updateChapterList so listeners can refresh the chapter's progress.
         */
        fun updateReadingProgress(currentChapterId: Ref<String>, currentBookId: Ref<String>, currentChapterOffset: Ref<Number>, currentChapterLimit: Ref<Number>, index: Number, total: Number) {
            if (currentChapterId.value == "" || currentBookId.value == "") {
                return
            }
            request(RequestOptions__1(url = "/api/Literature/UpdateProgress", method = "POST", data = _uO("ariticleId" to currentChapterId.value, "literatureId" to currentBookId.value, "paragraphIndex" to index, "paragraphCount" to total, "offset" to currentChapterOffset.value, "limit" to currentChapterLimit.value))).then(fun (res: Any?) {
                // The percentage uses the index itself: index 9 of 20 reports 45, the last of 20
                // paragraphs (19) reports 95, and a zero total reports 0.
                `$emit`("updateChapterList", _uO("bookId" to currentBookId.value, "chapterId" to currentChapterId.value, "progress" to (if (total > 0) {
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
        /**
         * Debounces visibility checks: each call cancels the pending one, so the query runs once,
         * delay ms after the last scroll event.
         */
        fun onScrollCheckVisibility(scrollTimer: Ref<Number?>, delay: Number, windowHeight: Ref<Number>, statusBarHeight: Ref<Number>, updateReadStatus: (Number, Number) -> Unit, currentChapterParagraphCount: Ref<Number>) {
            if (scrollTimer.value != null) {
                clearTimeout(scrollTimer.value!!)
            }
            scrollTimer.value = setTimeout({ scrollCheckTimeout(scrollTimer, windowHeight, statusBarHeight, updateReadStatus, currentChapterParagraphCount) }, delay)
        }
        /**
         * Queries every .chapter-paragraph-item rectangle in the current component and hands the
         * list on; the timer slot is freed once the query is issued.
         */
        private fun scrollCheckTimeout(scrollTimer: Ref<Number?>, windowHeight: Ref<Number>, statusBarHeight: Ref<Number>, updateReadStatus: (Number, Number) -> Unit, currentChapterParagraphCount: Ref<Number>) {
            createSelectorQuery().`in`(getCurrentInstance()?.proxy).selectAll(".chapter-paragraph-item").boundingClientRect{ rects -> scrollCheckVisibility(windowHeight, statusBarHeight, updateReadStatus, currentChapterParagraphCount, rects)
             }.exec()
            scrollTimer.value = null
        }
        /**
         * Finds the first paragraph, in document order, that overlaps the visible band and reports
         * its index. As called from setup, top is the window height, offset the status bar height,
         * setScrollIndex updateReadStatus and dir the paragraph count. With a window of 800 and
         * status bar 44 the band runs from 92 to 800: a paragraph from 50 to 300 qualifies, one
         * ending at 90 does not. Items missing top, bottom or id are skipped.
         */
        fun scrollCheckVisibility(top: Ref<Number>, offset: Ref<Number>, setScrollIndex: (index: Number, dir: Number) -> Unit, dir: Ref<Number>, res: Any?) {
            if (UTSArray.isArray(res)) {
                if ((res as UTSArray<NodeInfo>).length > 0) {
                    val visibleTop = top.value
                    val visibleBottom = (offset.value + 48)
                    for (item in res) {
                        val t = item.top
                        if (t == null) {
                            continue
                        }
                        val b = item.bottom
                        if (b == null) {
                            continue
                        }
                        val id = item.id
                        if (id == null) {
                            continue
                        }
                        if (t < visibleTop && b > visibleBottom) {
                            // Paragraph ids look like "<prefix>--<index>"
                            val parts = id.split("--")
                            if (parts.length > 1) {
                                val indexStr = parts.get(1)
                                // "paragraph-content-index--12" splits into two parts and gives
                                // 12; a part that is not a number is skipped and the search goes
                                // on.
                                val index = parseInt(indexStr)
                                if (!isNaN(index)) {
                                    setScrollIndex(index, dir.value)
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
        /**
         * Reports a paragraph as soon as the list says it became visible; hidden events and null
         * are ignored.
         */
        fun paragraphVisibleChange(setScrollIndex: (index: Number, dir: Number) -> Unit, dir: Ref<Number>, event: VisibleItem?) {
            if (event != null && event.visible) {
                setScrollIndex(event.index, dir.value)
            }
        }
        // The body of setup's onScroll; the pad reader calls it too.
        fun onScroll(scrollTop: Ref<Number>, hasPrevious: Ref<Boolean>, loadHistory: () -> Unit, windowHeight: Ref<Number>, hasMore: Ref<Boolean>, articleLoading: Ref<Boolean>, articleLoadMore: () -> UTSPromise<Unit>, onScrollCheckVisibility: () -> Unit, event: UniScrollEvent) {
            // Stores the position before the checks, so the touch handler sees it too.
            scrollTop.value = event.detail.scrollTop
            // Near the top the earlier page is pulled in; near the end the next page.
            if (scrollTop.value < 50 && hasPrevious.value) {
                loadHistory()
            }
            val scrollHeight = event.detail.scrollHeight
            // Loads the next page within 500 px of the end: scrollHeight 5000 and window 900
            // trigger at scrollTop 3601 (499 left) but not at 3600 (exactly 500). articleLoading
            // keeps a second request from overlapping.
            if (scrollHeight - scrollTop.value - windowHeight.value < 500 && hasMore.value && !articleLoading.value) {
                articleLoadMore()
            }
            // The visibility check runs on every scroll event and debounces itself.
            onScrollCheckVisibility()
        }
        // The body of setup's loadHistory; the pad reader calls it too.
        fun loadHistory(articleLoading: Ref<Boolean>, hasPrevious: Ref<Boolean>, prevPage: Ref<Number>, currentChapterLimit: Ref<Number>, chapterList: Ref<UTSArray<paragraphContent>>, currentChapterId: Ref<String>, currentChapterOffset: Ref<Number>, scrollIntoViewId: Ref<String>) {
            // Skips the request while another load is running or when there is nothing earlier.
            if (!articleLoading.value && hasPrevious.value && prevPage.value > 1) {
                articleLoading.value = true
                // Example: prevPage 3 and limit 5 request page 2 at offset 5; page 1 uses offset
                // 0.
                val page = prevPage.value - 1
                val offset = Math.max(0, (page - 1) * currentChapterLimit.value)
                // The paragraph on top before the prepend, so the view can return to it.
                var firstParagraphIndex: Number = -1
                if (chapterList.value.length > 0) {
                    // -1 stays when nothing is loaded yet, and then no scroll position is
                    // restored.
                    firstParagraphIndex = chapterList.value[0].paragraphIndex
                }
                request(RequestOptions__1(url = "/api/Literature/ChapterContent", data = _uO("offset" to offset, "limit" to currentChapterLimit.value, "articleId" to currentChapterId.value))).then(fun(res: Any?){
                    if (res == null) {
                        return
                    }
                    val detail = JSON.parse<LiteratureChapterDetail>(JSON.stringify(res))
                    if (detail == null) {
                        return
                    }
                    // A missing paragraphs array becomes an empty list, which still moves prevPage
                    // and the offset.
                    val paragraphs = JSON.parse<UTSArray<paragraphContent>>(JSON.stringify(detail.detail.paragraphs)) ?: UTSArray()
                    // prevPage and the offset move even if every fetched paragraph was already
                    // loaded.
                    prevPage.value = page
                    currentChapterOffset.value = offset
                    // Drops fetched paragraphs that are already shown.
                    val loadedIndexes = Set<Number>(chapterList.value.map(fun(item: paragraphContent): Number {
                        return item.paragraphIndex
                    }
                    ))
                    val newItems = paragraphs.filter(fun(item: paragraphContent): Boolean {
                        return !loadedIndexes.has(item.paragraphIndex)
                    }
                    )
                    if (newItems.length > 0) {
                        // Earlier paragraphs go in front of the loaded ones.
                        chapterList.value = newItems.concat(chapterList.value)
                        if (!numberEquals(firstParagraphIndex, -1)) {
                            // Cleared first and set on the next tick, so the same id counts as a change.
                            scrollIntoViewId.value = ""
                            nextTick(fun(){
                                scrollIntoViewId.value = "paragraph-content-index--" + firstParagraphIndex.toString(10)
                            }
                            )
                        }
                    }
                    // Page 1 is the earliest page.
                    hasPrevious.value = page > 1
                }
                ).`catch`(fun(err: Any?){
                    formatErrorToast(err)
                }
                ).`finally`(fun(){
                    // articleLoading is released after success, error and the early returns alike.
                    articleLoading.value = false
                }
                )
            }
        }
        /**
         * True when the saved paragraph lies beyond the first page, meaning onPageLoad started at
         * a later page and earlier paragraphs are missing: limit 5 and index 7 give true, index 4
         * gives false. A limit of 0 or less falls back to 5, as in onPageLoad.
         */
        fun shouldLoadHistory(chapterData: Ref<ChapterItem?>): Boolean {
            if (chapterData.value != null) {
                val threshold = if (chapterData.value!!.limit > 0) {
                    chapterData.value!!.limit
                } else {
                    5
                }
                if (chapterData.value!!.paragraphIndex >= threshold) {
                    return true
                }
            }
            return false
        }
        /**
         * Switching to quiz mode changes the Quiz tab from the tip to the question list.
         */
        fun startQuiz(showQuizModal: Ref<Boolean>) {
            showQuizModal.value = true
        }
        /**
         * Submits the answers; on success the local draft under the same key form
         * getChapterQuizList reads is removed, then onQuizComplete gets the chapter id. Errors
         * show a toast and keep the draft.
         */
        fun submitQuiz(chapterId: Ref<String>, onQuizComplete: (result: String) -> Unit, res: UTSArray<QuizUserAnswer>) {
            request(RequestOptions__1(
                url = "/api/Quiz/Submit",
                method = "POST",
                data = _uO("articleId" to chapterId.value, "data" to res)
            )).then(fun(submitRes) {
                var userInfoData: UserInfo? = null
                userInfoData = userInfo.value
                val userId = if (userInfoData != null && userInfoData!!.id != null) {
                    userInfoData!!.id
                } else {
                    "guest"
                }
                val storageKey = "quiz_draft_v3_" + userId + "_" + chapterId.value
                storage.remove(storageKey)
                onQuizComplete(chapterId.value)
            }).catch(fun(err: Any) {
                formatErrorToast(err)
            })
        }
        /**
         * Marks the chapter finished on the server; a non-null response sets status 3, which shows
         * the quiz review and enables the translate menu item.
         */
        fun finishQuiz(chapterId: Ref<String>, chapterStatus: Ref<Number>) {
            request(RequestOptions__1(
                url = "/api/Literature/UpdateStatus",
                method = "POST",
                data = _uO("id" to chapterId.value, "status" to 3)
            )).then(fun(res) {
                if (res != null) {
                    chapterStatus.value = 3
                }
            }).catch(fun(err: Any) {
                formatErrorToast(err)
            })
        }
        /**
         * Loads a chapter's detail into chapterData and resets the translation check first, so a
         * new chapter is checked again. A null or unparsable response keeps the previous detail.
         */
        fun chapterDetail(hasCheckedTranslationLimit: Ref<Boolean>, chapterData: Ref<ChapterDetail?>, chapterId: String) {
            hasCheckedTranslationLimit.value = false
            request(RequestOptions__1(
                url = "/api/Literature/ChapterDetail",
                data = _uO("articleId" to chapterId)
            )).then(fun(res) {
                if (res != null) {
                    val detail = JSON.parse<ChapterDetail>(JSON.stringify(res))
                    if (detail != null) {
                        chapterData.value = detail
                    }
                }
            }).catch(fun(err: Any) {
                formatErrorToast(err)
            })
        }
        /**
         * Toggles the favourite through the same endpoint in both directions. The target state is
         * computed from the current detail before the request, and the local flag flips only after
         * a non-null response, with a toast matching the new state.
         */
        fun handleFavoriteClick(chapterData: Ref<ChapterDetail?>, chapterId: Ref<String>) {
            if (chapterData.value == null) {
                return
            }
            val nextStatus = !chapterData.value!!.isFavorite
            request(RequestOptions__1(
                url = "/api/Literature/AddFavorite",
                method = "POST",
                data = _uO("id" to chapterId.value)
            )).then(fun(res) {
                if (res != null) {
                    if (nextStatus) {
                        uni_showToast(ShowToastOptions(
                            title = "已收藏",
                            icon = "none"
                        ))
                        if (chapterData.value != null) {
                            chapterData.value!!.isFavorite = nextStatus
                        }
                    } else {
                        uni_showToast(ShowToastOptions(
                            title = "已取消收藏",
                            icon = "none"
                        ))
                        if (chapterData.value != null) {
                            chapterData.value!!.isFavorite = nextStatus
                        }
                    }
                }
            }).catch(fun(err: Any) {
                formatErrorToast(err)
            })
        }
        /**
         * Downloads the chapter quiz as a PDF named after the sanitized English title, copies it
         * to the user data folder and offers to open it. The loading dialog is hidden by the
         * complete callback whether the download succeeds or fails.
         */
        fun printQuiz(chapterData: Ref<ChapterItem?>, chapterId: Ref<String>) {
            uni_showLoading(ShowLoadingOptions(
                title = "正在处理...",
                mask = true
            ))
            val safeTitle = sanitizeFilename(chapterData.value?.titleEN as String)
            val fileName = safeTitle + ".pdf"
            val url = config.baseUrl + "/api/Quiz/DownloadPDF?articleId=" + chapterId.value
            // The download call carries the bearer token and AppVer headers itself.
            uni_downloadFile(DownloadFileOptions(
                url = url,
                header = _uO("Authorization" to "Bearer " + user.token, "AppVer" to config.version),
                success = fun(downloadRes) {
                    // Any status other than 200 stops before saving and shows the status code.
                    if (!numberEquals(downloadRes.statusCode, 200)) {
                        uni_showModal(ShowModalOptions(
                            title = "打印失败",
                            content = "服务器返回错误: " + downloadRes.statusCode.toString(10),
                            showCancel = false
                        ))
                        return
                    }
                    val fs = uni_getFileSystemManager()
                    // Saved as <USER_DATA_PATH>/<title>.pdf, the path then handed to openDocument.
                    val targetPath = uni_env.USER_DATA_PATH + "/" + fileName
                    fs.copyFile(CopyFileOptions(
                        srcPath = downloadRes.tempFilePath,
                        destPath = targetPath,
                        success = fun(copyRes: FileManagerSuccessResult) {
                            uni_showModal(ShowModalOptions(
                                title = "打印成功",
                                content = "文档已准备就绪,是否打开？",
                                showCancel = true,
                                success = fun(modalRes) {
                                    if (modalRes.confirm) {
                                        uni_openDocument(OpenDocumentOptions(
                                            filePath = targetPath,
                                            fileType = "pdf",
                                            fail = fun(docErr: IOpenDocumentError){
                                                console.error("[printArticle] 打开文件失败", docErr)
                                                uni_showModal(ShowModalOptions(
                                                    title = "打印失败",
                                                    content = docErr.errMsg,
                                                    showCancel = false
                                                ))
                                            }
                                        ))
                                    }
                                }
                            ))
                        },
                        fail = fun(fsErr: IFileSystemManagerFail){
                            console.error("[printArticle] 文件复制失败", fsErr)
                            uni_showModal(ShowModalOptions(
                                title = "导出失败",
                                content = fsErr.errMsg,
                                showCancel = false
                            ))
                        }
                    ))
                },
                fail = fun(err){
                    console.error("[printArticle] PDF 下载请求失败", err)
                    uni_showToast(ShowToastOptions(
                        title = "打印文稿失败",
                        icon = "none"
                    ))
                },
                complete = fun(res) {
                    uni_hideLoading(null)
                }
            ))
        }
        /**
         * Closes the popover, then acts on the item's value. "print" opens the print popup, whose
         * confirm runs printArticle; "print_quiz" starts printQuiz. "translate" turns translation
         * on only after checkFirstTimeTranslation confirms and the limit check passes, while
         * turning it off needs no check.
         */
        fun onPopoverItemClick(showPopover: Ref<Boolean>, refs: Refs, doPrintQuiz: () -> Unit, showTranslation: Ref<Boolean>, loadTranslation: (callback: (Boolean) -> Unit) -> UTSPromise<Unit>, item: PopoverMenuItem) {
            showPopover.value = false
            if (item.value == "print") {
                refs.open("printPopup")
                return
            }
            if (item.value == "print_quiz") {
                doPrintQuiz()
                return
            }
            if (item.value == "translate") {
                if (!showTranslation.value!!) {
                    checkFirstTimeTranslation(fun(confirmed: Boolean) {
                        if (confirmed) {
                            loadTranslation(fun(loaded: Boolean) {
                                if (loaded) {
                                    showTranslation.value = true
                                }
                            })
                        }
                    })
                    return
                }
                showTranslation.value = false
                return
            }
        }
        /**
         * Adds the word to the word book; on success the callback gets the word so the caller can
         * refresh its state. Errors show a toast and skip the callback.
         */
        fun addWord(onWordBookChange: (res: String) -> Unit, word: String) {
            request(RequestOptions__1(
                url = "/api/WordBook/AddWord",
                method = "POST",
                data = _uO("word" to word)
            )).then(fun(res) {
                uni_showToast(ShowToastOptions(
                    title = "添加成功",
                    icon = "none"
                ))
                onWordBookChange(word)
            }).catch(fun(err: Any) {
                formatErrorToast(err)
            })
        }
        /**
         * Deletes the entry whose id isWordInBook holds, sent as a one-element ids array, and
         * clears the id on success; with no id nothing is sent.
         */
        fun removeWord(wordId: Ref<String?>, word: String) {
            if (wordId.value == null) return
            val data = _uO("ids" to _uA(wordId.value!!))
            request(RequestOptions__1(
                url = "/api/WordBook/DeleteWord",
                method = "POST",
                data = data
            )).then(fun() {
                uni_showToast(ShowToastOptions(
                    title = "删除成功",
                    icon = "none"
                ))
                wordId.value = null
            }).catch(fun(err: Any) {
                formatErrorToast(err)
            })
        }
        /**
         * Sends feedback on the word and closes the word popup on success; on failure the popup
         * stays open.
         */
        fun feedback(refs: Refs, word: String) {
            request(RequestOptions__1(
                url = "/api/WordBook/AddFeedback",
                method = "POST",
                data = _uO("word" to word)
            )).then(fun() {
                uni_showToast(ShowToastOptions(
                    title = "反馈成功",
                    icon = "none"
                ))
                refs.close("wordPopup")
            }).catch(fun(err: Any) {
                formatErrorToast(err)
            })
        }
        /**
         * Clearing the highlight removes it from the paragraph rows, which read it as their
         * highlight prop.
         */
        fun onWordPopupClose(selectedWord: Ref<HighlightInfo?>) {
            selectedWord.value = null
        }
        /**
         * Loads the page from storage rather than from the query options. As setup calls it,
         * loadArticle is chapterDetail, onChapterReady getChapterQuizList, isPageReady
         * shouldLoadHistory and onReady loadHistory. A loading dialog is shown at the start and
         * hidden on the paths below, up to 700 ms after the paragraphs arrive.
         */
        private fun onPageLoad(bookId: Ref<String>, bookBgColor: Ref<String>, chapter: Ref<ChapterItem?>, articleId: Ref<String>, loadArticle: (String) -> Unit, loadParagraphs: (ListParam) -> UTSPromise<Unit>, onChapterReady: (String) -> Unit, isPageReady: () -> Boolean, onReady: () -> Unit, isLoaded: Ref<Boolean>, paragraphIndex: Ref<Number>, scrollAnchor: Ref<String>, query: OnLoadOptions) {
            // Reset clears the previous load's metrics before the INIT stage is recorded.
            pageLoadOptimizer.reset()
            pageLoadOptimizer.recordMetric(PageLoadStage__1.INIT);
            uni_showLoading(ShowLoadingOptions(title = "", mask = true))
            // bookId, bookBgColor and chapter are read from storage keys of those names; missing
            // keys leave the defaults.
            val bookidObj = storage.get("bookId")
            if (bookidObj != null) {
                bookId.value = bookidObj as String
            }
            val bookbgColorObj = storage.get("bookBgColor")
            if (bookbgColorObj != null) {
                bookBgColor.value = bookbgColorObj as String
            }
            val chapterObj = storage.get("chapter")
            if (chapterObj != null) {
                // 缓存的章节可能是JSON字符串或对象
                if (UTSAndroid.`typeof`(chapterObj) == "string") {
                    // A cached string is parsed directly; an object is serialised and parsed,
                    // giving a ChapterItem either way.
                    chapter.value = JSON.parse<ChapterItem>(chapterObj as String)
                } else {
                    chapter.value = JSON.parse<ChapterItem>(JSON.stringify(chapterObj))
                }
            } else {
                uni_hideLoading(null)
            }
            if (chapter.value != null) {
                // The article id comes from the chapter's ariticleId field.
                articleId.value = chapter.value!!.ariticleId
            } else {
                uni_hideLoading(null)
            }
            // The detail loads at once; the quiz list follows 1.5 s later.
            if (articleId.value != "") {
                loadArticle(articleId.value)
                setTimeout(fun(){
                    onChapterReady(articleId.value);
                }, 1500);
            } else {
                uni_hideLoading(null)
            }
            if (chapter.value != null) {
                var limit: Number = chapter.value!!.limit
                if (limit <= 0) {
                    limit = 5;
                }
                val _index = chapter.value!!.paragraphIndex
                // The page that holds the saved paragraph: index 12 with limit 5 gives floor(2.4)
                // + 1 = 3, and index 0 gives page 1.
                val _page: Number = if (_index > 0) (Math.floor(_index / limit) + 1) else 1
                val queryObj = JSON.parse<ListParam>(JSON.stringify(_uO(
                    "page" to _page,
                    "size" to limit
                )))
                if (queryObj != null) {
                    loadParagraphs(queryObj).then(fun(){
                        // When the saved position lies beyond the first page, the page before it
                        // is loaded as well.
                        if(isPageReady()){
                            onReady();
                        }
                        // Once set, onShow and onReady may start timing and onShow may open a
                        // session.
                        isLoaded.value = true;
                        // 延迟确保DOM渲染完成后再跳到指定段落
                        setTimeout(fun(){
                            if (chapter.value != null) {
                                paragraphIndex.value = chapter.value!!.paragraphIndex
                                // Index 0 needs no scroll, so the loading dialog is hidden
                                // straight away; otherwise it stays 500 ms while the list scrolls
                                // to the anchor.
                                if (paragraphIndex.value > 0) {
                                    scrollAnchor.value = "paragraph-content-index--" + paragraphIndex.value.toString(10)
                                    setTimeout(fun(){
                                        uni_hideLoading(null)
                                    }, 500)
                                } else {
                                    uni_hideLoading(null)
                                }
                            } else {
                                uni_hideLoading(null)
                            }
                        }, 200)
                    })
                } else {
                    uni_hideLoading(null)
                }
            } else {
                uni_hideLoading(null)
            }
        }
        /**
         * Prints the chapter as a PDF. Non-VIP users are checked against limit type 4 first; a
         * refusal closes the print popup and opens the not-VIP popup. The file is then downloaded,
         * copied to the user data folder and offered for opening. The two flags come from the
         * print popup's confirm.
         */
        internal fun printArticle(refs: Refs, notVipVisible: Ref<Boolean>, currentChapterObj: Ref<ChapterItem?>, currentChapterId: Ref<String>, isShowWordInArticle: Boolean, isPrintWithTranslation: Boolean): UTSPromise<Unit> {
            return wrapUTSPromise(suspend w@{
                uni_showLoading(ShowLoadingOptions(title = "正在处理...", mask = true));
                val isVip = userInfo?.value?.isVip == true;
                // VIP users skip the check and are never counted.
                if (!isVip) {
                    try {
                        val res = request(RequestOptions__1("/api/User/CheckLimit", "GET", _uO(
                            "type" to 4
                        ))).await() as UTSJSONObject;
                        val canUse = res.get("canUse") as Boolean?;
                        if (canUse != true) {
                            uni_hideLoading(null);
                            refs.close("printPopup");
                            notVipVisible.value = true;
                            return@w;
                        }
                    }
                    catch (e: Throwable) {
                        uni_hideLoading(null);
                        formatErrorToast(e);
                        return@w;
                    }
                }
                val fileName = "${sanitizeFilename(currentChapterObj.value?.titleEN as String)}.pdf";
                // type is 2 with translation and 1 without; isIncludeUser is the string true or
                // false. Translation on and words off gives type=2&isIncludeUser=false.
                val downloadUrl = "${config.baseUrl}/api/Literature/DownloadPDF?articleId=${currentChapterId.value}&type=${if (isPrintWithTranslation) 2 else 1}&isIncludeUser=${if (isShowWordInArticle) "true" else "false"}";
                uni_downloadFile(DownloadFileOptions(
                    url = downloadUrl, 
                    header = _uO(
                        "Authorization" to "Bearer " + user.token, 
                        "AppVer" to config.version
                    ), 
                    success = fun(plain: DownloadFileSuccess){
                        // 检查HTTP状态码
                        if(!numberEquals(plain.statusCode, 200)) {
                            console.error("[printArticle] API 返回错误状态码", plain.statusCode);
                            uni_showModal(ShowModalOptions(
                                title = "打印失败", 
                                content = "服务器返回错误: " + plain.statusCode.toString(10), 
                                showCancel = false
                            ));
                            return;
                        }
                        val fs = uni_getFileSystemManager();
                        val savePath = "${env.USER_DATA_PATH}/${fileName}";
                        fs.copyFile(CopyFileOptions(
                            srcPath = plain.tempFilePath, 
                            destPath = savePath, 
                            success = fun(_: FileManagerSuccessResult){
                                // A print is counted only after the file is saved, so failed
                                // downloads and copies cost nothing; a failed count is only
                                // logged.
                                if (userInfo?.value?.isVip != true) {
                                    request(RequestOptions__1("/api/User/AddLimit", "POST", _uO(
                                        "type" to 4
                                    ))).`catch`(fun(err: Any?){
                                        console.error("[printArticle] 增加打印次数失败", err);
                                    });
                                }
                                uni_showModal(ShowModalOptions(
                                    title = "打印成功", 
                                    content = "文档已准备就绪,是否打开？", 
                                    showCancel = true, 
                                    success = fun(modalRes: UniShowModalResult){
                                        // Opening is left to the system document viewer; only a
                                        // failure is reported.
                                        if (modalRes.confirm) {
                                            uni_openDocument(OpenDocumentOptions(
                                                filePath = savePath, 
                                                fileType = "pdf", 
                                                fail = fun(err: IOpenDocumentError){
                                                    console.error("[printArticle] 打开文件失败", err);
                                                    uni_showModal(ShowModalOptions(
                                                        title = "打印失败", 
                                                        content = err.errMsg, 
                                                        showCancel = false
                                                    ));
                                                }
                                            ));
                                        }
                                    }
                                ));
                            }, 
                            fail = fun(err: IFileSystemManagerFail){
                                console.error("[printArticle] 文件复制失败", err);
                                uni_showModal(ShowModalOptions(
                                    title = "导出失败", 
                                    content = err.errMsg, 
                                    showCancel = false
                                ));
                            }
                        ));
                    }, 
                    fail = fun(err: DownloadFileFail){
                        console.error("[printArticle] PDF 下载请求失败", err);
                        uni_showToast(ShowToastOptions(
                            title = "打印文稿失败", 
                            icon = "none"
                        ));
                    }, 
                    complete = { _ ->
                        uni_hideLoading(null);
                    }
                ));
            })
        }
        /**
         * Renders the classic phone reading layout: the menu mask, background layers,
         * header, nav bar, chapter list, quiz panel and popups.
         */
        private fun setupLambda132Lambda131Lambda130(showMenu: Ref<Boolean>, headerBgStyle: ComputedRef<UTSJSONObject>, backgroundColor: Ref<String>, pageMode: Ref<Number>, overlayStyle: ComputedRef<UTSJSONObject>, leftStyle: ComputedRef<UTSJSONObject>, headerStyle: ComputedRef<UTSJSONObject>, onHeaderClick: () -> Unit, chapterDetail: Ref<ChapterDetail?>, deviceOrientation: Ref<String>, isQuizAnswered: ComputedRef<Boolean>, showTranslation: Ref<Boolean>, navBar: Any, navBarBackground: ComputedRef<String>, scale: UiScale, navBarColor: ComputedRef<String>, contentStyle: ComputedRef<UTSJSONObject>, onContentTouchStart: (UniTouchEvent) -> Unit, onContentTouchMove: (UniTouchEvent) -> Unit, onContentTouchEnd: () -> Unit, listComponent: Any, chapterListViewRef: Ref<GenUniModulesCoolUiComponentsClListViewClListView?>, chapterItems: ComputedRef<UTSArray<ClListViewItem>>, scrollIntoView: Ref<String>, onListScroll: ((event: UniScrollEvent) -> Unit), onListTop: (() -> Unit), onListBottom: (() -> UTSPromise<Unit>), isQuizMode: Ref<Boolean>, onQuizing: () -> Unit, quizItems: Ref<UTSArray<QuizListItem>>, onQuizFinish: () -> Unit, onQuizSubmit: (UTSArray<QuizUserAnswer>) -> Unit, readStatus: Ref<Number>, quizTitle: ComputedRef<String>, showLazyPopups: ComputedRef<Boolean>, showNotVip: Ref<Boolean>, refs: Refs, articleTipType: Ref<String>, iconComponent: Any, onMenuClick: () -> Unit, popoverComponent: Any, popoverItems: ComputedRef<UTSArray<PopoverMenuItem>>, onPopoverSelect: (PopoverMenuItem) -> Unit, tabsComponent: Any, onTabChange: (Any) -> Unit, tabsItems: ComputedRef<UTSArray<ClTabsItem>>, chapterTitle: ComputedRef<String>, currentChapter: Ref<ChapterItem?>, onVisibleChange: (VisibleItem) -> Unit, highlightInfo: Ref<HighlightInfo?>, firstParagraphIndex: ComputedRef<Number>, onWordClick: (HighlightInfo) -> Unit, onTranslateRequest: ((Boolean) -> Unit) -> UTSPromise<Unit>, loading: Ref<Boolean>, pageHeight: Ref<Number>, existWord: Ref<String?>, word: Ref<String>, wordExplain: Ref<WordExplain?>, onAdd: (String) -> Unit, onRemove: (String) -> Unit, onFeedback: (String) -> Unit, onClose: () -> Unit, onConfirm: (Boolean, Boolean) -> UTSPromise<Unit>): UTSArray<Any> {
            // Builds the layers in order: the popover mask, cover background, white overlay,
            // gradient band, header, nav bar, content card, quiz panel and popups. The Read tab
            // layers use v-show on pageMode 1, so they stay mounted with their scroll state while
            // the Quiz tab is open; the quiz panel uses v-if on pageMode 2.
            return _uA(
                if (isTrue(showMenu.value)) {
                    // A full-screen transparent mask under the popover, present only while it is
                    // open; any click or touch on it closes the popover and is stopped from
                    // reaching the page.
                    _cE("view", _uM("key" to 0, "class" to "fixed left-0 top-0 w-full h-full bg-transparent z--bracket-start-49-bracket-end-", "onClick" to withModifiers(fun() {
                        showMenu.value = false
                    }, _uA(
                        "stop",
                        "prevent"
                    )), "onTouchstart" to withModifiers(fun() {
                        showMenu.value = false
                    }, _uA(
                        "stop",
                        "prevent"
                    )), "onTouchmove" to withModifiers(fun() {
                        showMenu.value = false
                    }, _uA(
                        "stop",
                        "prevent"
                    )), "onTouchend" to withModifiers(fun() {
                        showMenu.value = false
                    }, _uA(
                        "stop",
                        "prevent"
                    ))), null, 40, _uA(
                        "onClick",
                        "onTouchstart",
                        "onTouchmove",
                        "onTouchend"
                    ))
                } else {
                    _cC("v-if", true)
                },
                withDirectives(_cE("view", _uM("id" to "classic-bg-layer", "class" to "fixed left-0 top-0 w-full bottom-0 z-0 bg-gray-200 overflow-hidden", "style" to _nS(_uM("height" to "100vh"))), _uA(
                    withDirectives(_cE("view", _uM("id" to "chapter-header-bg-image", "class" to "absolute left-0 top-0", "style" to _nS(headerBgStyle.value)), _uA(
                        withDirectives(_cE("view", _uM("class" to "w-full h-full", "style" to _nS(_uM("backgroundColor" to backgroundColor.value))), null, 4), _uA(
                            _uA(
                                (vShow),
                                numberEquals(pageMode.value, 1)
                            )
                        ))
                    ), 4), _uA(
                        _uA(
                            (vShow),
                            numberEquals(pageMode.value, 1)
                        )
                    ))
                ), 4), _uA(
                    _uA(
                        (vShow),
                        numberEquals(pageMode.value, 1)
                    )
                )),
                withDirectives(_cE("view", _uM("class" to "fixed left-0 top-0 w-full h-full z-5 bg-white pointer-events-none", "style" to _nS(overlayStyle.value)), null, 4), _uA(
                    _uA(
                        (vShow),
                        numberEquals(pageMode.value, 1)
                    )
                )),
                withDirectives(_cE("view", _uM("class" to "fixed left-0 w-full z-5 pointer-events-none", "style" to _nS(leftStyle.value)), null, 4), _uA(
                    _uA(
                        (vShow),
                        numberEquals(pageMode.value, 1)
                    )
                )),
                withDirectives(_cE("view", _uM("id" to "classic-header-layer", "class" to "fixed left-0 right-0 z-10 px--bracket-start-20px-bracket-end- flex flex-col justify-center", "style" to _nS(headerStyle.value), "onClick" to onHeaderClick), _uA(
                    if (chapterDetail.value != null) {
                        // Rendered only after the chapter detail loads; the header's toggle event
                        // flips showTranslation itself.
                        _cV(unref(GenComponentsMasterpieceContentHeaderClass), _uM("key" to 0, "device-type" to "phone", "device-orientation" to unref(deviceOrientation), "book-value" to chapterDetail.value, "type" to "book", "is-quiz-answered" to isQuizAnswered.value, "show-translation" to showTranslation.value, "theme" to "dark", "onToggleTranslation" to fun(){
                            showTranslation.value = !showTranslation.value
                        }
                        ), null, 8, _uA(
                            "device-orientation",
                            "book-value",
                            "is-quiz-answered",
                            "show-translation",
                            "onToggleTranslation"
                        ))
                    } else {
                        _cC("v-if", true)
                    }
                ), 4), _uA(
                    _uA(
                        (vShow),
                        numberEquals(pageMode.value, 1)
                    )
                )),
                _cV(navBar, _uM("fixed" to "", "background-color" to navBarBackground.value, "padding-x" to unref(scale).px(20), "pt" to _uO("className" to "z-50", "back" to _uO("color" to navBarColor.value)), "height" to unref(scale).px(48), "safe-area-top" to ""), _uM("append" to withSlotCtx(fun(): UTSArray<Any> {
                    // The action bar receives handleFavoriteClick as toggleFavorite and activeTab
                    // as moreButtonClickCount, as passed here.
                    return buildActionBar(iconComponent, chapterDetail, navBarColor, scale, onMenuClick, popoverComponent, showMenu, popoverItems, onPopoverSelect, pageMode)
                }), "default" to withSlotCtx(fun(): UTSArray<Any> {
                    // Tab colours come from titleColor for the selected tab and subtitleColor for
                    // the others, passed here as navBarColor and chapterTitle.
                    return buildTabs(tabsComponent, pageMode, onTabChange, tabsItems, navBarColor, chapterTitle, scale)
                }), "_" to 1), 8, _uA(
                    "background-color",
                    "padding-x",
                    "pt",
                    "height"
                )),
                withDirectives(_cE("view", _uM("id" to "classic-content", "class" to "fixed w-full z-20 bg-white flex flex-col overflow-hidden", "style" to _nS(contentStyle.value), "onTouchstart" to onContentTouchStart, "onTouchmove" to withModifiers(onContentTouchMove, _uA("stop")), "onTouchend" to onContentTouchEnd), _uA(
                    _cE("view", _uM("class" to "flex-1 relative overflow-hidden"), _uA(
                        _cV(listComponent, _uM("ref_key" to "chapterListViewRef", "ref" to chapterListViewRef, "data" to chapterItems.value, "virtual" to false, "refresher-enabled" to false, "buffer-size" to 10, "scroll-into-view" to scrollIntoView.value, "scroll-with-animation" to true, "onScroll" to unref(onListScroll), "onTop" to onListTop, "onBottom" to onListBottom, "pt" to _uO("className" to unref(parseClass)(_uA(
                            "py-3",
                            "px--bracket-start-20px-bracket-end-"
                        )))), _uM("top" to withSlotCtx(fun(): UTSArray<Any> {
                            // List header: the chapter number from the chapter's sort, then the
                            // English title.
                            return _uA(
                                _cE("view", _uM("class" to "flex flex-col items-center", "style" to _nS(_uM("paddingTop" to unref(scale).px(40), "paddingLeft" to unref(scale).px(40), "paddingRight" to unref(scale).px(40), "paddingBottom" to unref(scale).px(40)))), _uA(
                                    // Single-digit chapter numbers are shown zero-padded
                                    _cE("text", _uM("class" to "en-font-bold opacity-50", "style" to _nS(_uM("marginBottom" to unref(scale).px(10), "fontSize" to unref(scale).scale(18)))), "Chapter " + _tD(if ((currentChapter.value?.sort ?: 0) < 10) {
                                        "0" + "" + (currentChapter.value?.sort ?: 0).toString(10)
                                    } else {
                                        // Sort 7 shows "Chapter 07" and sort 12 shows "Chapter
                                        // 12".
                                        currentChapter.value?.sort ?: ""
                                    }), 5),
                                    _cE("text", _uM("class" to "en-font-ultrabold text-center leading--bracket-start-1.4-bracket-end-", "style" to _nS(_uM("fontSize" to unref(scale).scale(24)))), _tD(quizTitle.value), 5)
                                ), 4)
                            )
                        }), "item" to withScopedSlotCtx(fun(slotProps: GenUniModulesCoolUiComponentsClListViewClListViewSlotDataItem): UTSArray<Any> {
                            // Each row renders one paragraph with the reading status and user
                            // preferences, reports visibility and word taps back, and asks for
                            // translations through checkTranslationLimit.
                            val value = slotProps.value
                            val index = slotProps.index
                            // userPreferences is cast to Ref<UserPreferences> for these props, so
                            // it must hold one here.
                            return _uA(
                                _cV(unref(GenComponentsReadContentBodyClass), _uM("ref" to unref(refs).set("contentBodyRefs"), "device-type" to "phone", "device-orientation" to unref(deviceOrientation), "value" to value, "article-type" to "book", "check-visible" to "", "status" to readStatus.value, "allow-trans-before-quiz" to unref(userPreferences as Ref<UserPreferences>).allowTransBeforeQuiz, "allow-dict-before-quiz" to unref(userPreferences as Ref<UserPreferences>).allowDictBeforeQuiz, "allow-sentence-translation" to unref(userPreferences as Ref<UserPreferences>).allowSentenceTranslation, "onVisibleChange" to onVisibleChange, "highlight" to highlightInfo.value, "show-translation" to showTranslation.value, "is-first-text-paragraph" to numberEquals(index, firstParagraphIndex.value), "onWordClick" to onWordClick, "onTranslateRequest" to onTranslateRequest), null, 8, _uA(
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
                        }), "bottom" to withSlotCtx(fun(): UTSArray<Any> {
                            // The footer, then empty space a fifth of the window tall: 160 px for
                            // an 800 px window.
                            return _uA(
                                _cE("view", _uM("class" to "py-3"), _uA(
                                    _cV(unref(GenComponentsReadContentFooterClass), _uM("device-type" to "phone", "device-orientation" to unref(deviceOrientation), "show-finish" to false, "show-chapter-end" to "", "show-share" to false, "loaded" to !(loading.value)), null, 8, _uA(
                                        "device-orientation",
                                        "loaded"
                                    )),
                                    _cE("view", _uM("style" to _nS(_uM("height" to (unref(pageHeight) / 5 + "px")))), null, 4)
                                ))
                            )
                        }), "_" to 1), 8, _uA(
                            "data",
                            "scroll-into-view",
                            "onScroll",
                            "pt"
                        ))
                    ))
                ), 36), _uA(
                    _uA(
                        (vShow),
                        numberEquals(pageMode.value, 1)
                    )
                )),
                if (numberEquals(pageMode.value, 2)) {
                    // The quiz panel background follows isDark; the blocks below are chosen from
                    // quiz mode, answered state and status.
                    _cE("view", _uM("key" to 1, "class" to "flex-1 bg-white z-20 relative overflow-hidden", "style" to _nS(_uM("backgroundColor" to if (unref(isDark)) {
                        "#161616"
                    } else {
                        "#ffffff"
                    }, "paddingLeft" to unref(scale).px(20), "paddingRight" to unref(scale).px(20), "paddingTop" to unref(scale).px(20), "paddingBottom" to unref(scale).px(40)))), _uA(
                        if (isTrue(numberEquals(pageMode.value, 2) && !(isQuizMode.value) && !(isQuizAnswered.value))) {
                            // Not started and not answered: the tip, whose onQuizing runs
                            // startQuiz.
                            _cV(unref(GenComponentsQuizTipClass), _uM("key" to 0, "class" to "flex-1", "style" to _nS(_uM("paddingBottom" to unref(scale).px(32), "paddingLeft" to unref(scale).px(32), "paddingRight" to unref(scale).px(32))), "device-type" to "phone", "device-orientation" to unref(deviceOrientation), "onQuizing" to onQuizing), null, 8, _uA(
                                "style",
                                "device-orientation"
                            ))
                        } else {
                            _cC("v-if", true)
                        },
                        if (isTrue(numberEquals(pageMode.value, 2) && (isQuizMode.value) && (isQuizAnswered.value))) {
                            // Quiz mode with every answer saved: the result, whose finish runs
                            // finishQuiz.
                            _cV(unref(GenComponentsQuizResultClass), _uM("key" to 1, "class" to "pb--bracket-start-32px-bracket-end-", "style" to _nS(_uM("paddingBottom" to unref(scale).px(32))), "device-type" to "phone", "device-orientation" to unref(deviceOrientation), "value" to quizItems.value, "onFinish" to onQuizFinish), null, 8, _uA(
                                "style",
                                "device-orientation",
                                "value"
                            ))
                        } else {
                            _cC("v-if", true)
                        },
                        if (isTrue(numberEquals(pageMode.value, 2) && (isQuizMode.value) && !(isQuizAnswered.value))) {
                            // Quiz mode with answers missing: the question list, which submits
                            // through submitQuiz.
                            _cV(unref(GenComponentsQuizListClass), _uM("key" to 2, "style" to _nS(_uM("paddingBottom" to unref(scale).px(32))), "device-type" to "phone", "device-orientation" to unref(deviceOrientation), "value" to quizItems.value, "onSubmit" to onQuizSubmit), null, 8, _uA(
                                "style",
                                "device-orientation",
                                "value"
                            ))
                        } else {
                            _cC("v-if", true)
                        },
                        if (isTrue(numberEquals(pageMode.value, 2) && numberEquals(readStatus.value, 3))) {
                            // Status 3 adds the review after whichever block above is shown.
                            _cV(unref(GenComponentsQuizReviewClass), _uM("key" to 3, "device-type" to "phone", "device-orientation" to unref(deviceOrientation), "value" to quizItems.value, "title" to quizTitle.value), null, 8, _uA(
                                "device-orientation",
                                "value",
                                "title"
                            ))
                        } else {
                            _cC("v-if", true)
                        }
                    ), 4)
                } else {
                    _cC("v-if", true)
                },
                if (isTrue(showLazyPopups.value)) {
                    // The word and print popups wait for showContent and mount through the lazy
                    // loader with delays of 1600 and 1800; refs registers them as wordPopup and
                    // printPopup, the names the handlers open and close.
                    _cV(unref(GenComponentsLazyComponentLoaderClass), _uM("key" to 2, "delay" to 1600), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cV(unref(GenComponentsWordPopupClass), _uM("ref" to unref(refs).set("wordPopup"), "device-type" to "phone", "device-orientation" to unref(deviceOrientation), "exist-word" to existWord.value, "word" to word.value, "value" to wordExplain.value, "height" to unref(pageHeight), "onAdd" to onAdd, "onRemove" to onRemove, "onFeedback" to onFeedback, "onClose" to onClose), null, 8, _uA(
                                "device-orientation",
                                "exist-word",
                                "word",
                                "value",
                                "height"
                            ))
                        )
                    }), "_" to 1))
                } else {
                    _cC("v-if", true)
                },
                if (isTrue(showLazyPopups.value)) {
                    _cV(unref(GenComponentsLazyComponentLoaderClass), _uM("key" to 3, "delay" to 1800), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cV(unref(GenComponentsPrintPopupClass), _uM("ref" to unref(refs).set("printPopup"), "device-type" to "phone", "device-orientation" to unref(deviceOrientation), "onConfirm" to onConfirm), null, 8, _uA(
                                "device-orientation"
                            ))
                        )
                    }), "_" to 1))
                } else {
                    _cC("v-if", true)
                },
                _cV(unref(GenComponentsNotVipPopupClass), _uM("modelValue" to showNotVip.value, "onUpdate:modelValue" to fun(__val: Boolean){
                    showNotVip.value = __val
                }
                , "title" to "该内容为会员专享"), null, 8, _uA(
                    "modelValue",
                    "onUpdate:modelValue"
                )),
                _cV(unref(GenComponentsArticleTipPopupClass), _uM("ref" to unref(refs).set("articleTipPopup"), "type" to articleTipType.value), null, 8, _uA(
                    "type"
                ))
            )
        }
        // Favorite star plus the popover menu opened from the "more" button.
        fun buildActionBar(
            _component_Iconify: Any,
            chapterDetail: Ref<ChapterDetail?>,
            articleContentColor: ComputedRef<String>,
            scale: UiScale,
            toggleFavorite: () -> Unit,
            _component_uv_popover: Any,
            showPopover: Ref<Boolean>,
            popoverMenuItems: ComputedRef<UTSArray<PopoverMenuItem>>,
            handleMenuAction: (PopoverMenuItem) -> Unit,
            moreButtonClickCount: Ref<Number>
        ): UTSArray<Any> {
            // Builds the favourite star and the popover menu. The star is orange star-fill when
            // the chapter is a favourite and an outline in the passed colour otherwise; clicking
            // it calls toggleFavorite without letting the tap reach the header.
            return _uA(
                _cE("view", _uM("class" to "flex flex-row items-center"), _uA(
                    _cV(_component_Iconify, _uM("class" to "mr--bracket-start-12px-bracket-end-", "name" to if (chapterDetail.value?.isFavorite == true) {
                        "star-fill"
                    } else {
                        "star"
                    }, "color" to if (chapterDetail.value?.isFavorite == true) {
                        "#ff5500"
                    } else {
                        articleContentColor.value
                    }, "size" to unref(scale).scale(20), "onClick" to withModifiers(toggleFavorite, _uA(
                        "stop"
                    ))), null, 8, _uA(
                        "name",
                        "color",
                        "size"
                    )),
                    _cE("view", _uM("class" to "relative z--bracket-start-100-bracket-end-"), _uA(
                        _cV(_component_uv_popover, _uM("show-arrow" to false, "modelValue" to showPopover.value, "onUpdate:modelValue" to fun(`$event`: Boolean){
                            showPopover.value = `$event`
                        }), _uM("content" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cE("view", _uM("class" to _nC(_uA(
                                    "bg-white rounded--bracket-start-12px-bracket-end- shadow-lg border--bracket-start-1px-bracket-end-",
                                    if (unref(isDark)) {
                                        "bg--bracket-start--hash-222222-bracket-end- border--bracket-start--hash-333333-bracket-end-"
                                    } else {
                                        "bg-white border--bracket-start--hash-f0f0f0-bracket-end-"
                                    }
                                )), "style" to _nS(_uM("paddingTop" to unref(scale).px(20), "paddingBottom" to unref(scale).px(20), "paddingLeft" to unref(scale).px(16), "paddingRight" to unref(scale).px(16), "width" to unref(scale).px(160)))), _uA(
                                    _cE("view", _uM("class" to "flex flex-col"), _uA(
                                        _cE(Fragment, null, RenderHelpers.renderList(popoverMenuItems.value, fun(item, index, __index, _cached): Any {
                                            // One row per menu item, built by buildPopoverItem.
                                            return buildPopoverItem(popoverMenuItems, scale, _component_Iconify, handleMenuAction, item, index, __index, _cached)
                                        }), 128)
                                    ))
                                ), 6)
                            );
                        }), "default" to withSlotCtx(fun(): UTSArray<Any> {
                            // The more button is the popover's anchor.
                            return buildMoreButton(_component_Iconify, moreButtonClickCount, articleContentColor, scale);
                        }), "_" to 1), 8, _uA(
                            "modelValue",
                            "onUpdate:modelValue"
                        ))
                    ))
                ))
            );
        }

        // One row of the popover menu; every row but the last gets a bottom margin.
        fun buildPopoverItem(popoverMenuItems: ComputedRef<UTSArray<PopoverMenuItem>>, scale: UiScale, _component_Iconify: Any, handleMenuAction: (PopoverMenuItem) -> Unit, item: PopoverMenuItem, index: Number, __index: Number, _cached: Any?): Any {
            // With three items, rows 0 and 1 get scale.px(20) below them and row 2 gets 0; a tap
            // calls handleMenuAction with its item and stops there.
            return _cE("view", _uM("class" to "flex flex-row items-center", "style" to _nS(_uM("marginBottom" to if (index < popoverMenuItems.value.length - 1) {
                unref(scale).px(20)
            } else {
                0
            })), "key" to index, "onClick" to withModifiers(fun(){
                handleMenuAction(item)
            }, _uA("stop"))), _uA(
                _cV(_component_Iconify, _uM("name" to item.icon, "size" to unref(scale).scale(20), "color" to if (unref(isDark)) {
                    "#E5E5E5"
                } else {
                    "#333333"
                }), null, 8, _uA(
                    "name",
                    "size",
                    "color"
                )),
                _cE("text", _uM("class" to _nC(_uA(
                    "font-bold ml--bracket-start-12px-bracket-end-",
                    if (unref(isDark)) {
                        "text--bracket-start--hash-E5E5E5-bracket-end-"
                    } else {
                        "text--bracket-start--hash-333333-bracket-end-"
                    }
                )), "style" to _nS(_uM("fontSize" to unref(scale).scale(14)))), _tD(item.label), 7)
            ), 12, _uA(
                "onClick"
            ));
        }

        // The "more" icon; highlighted while the click count is 1.
        fun buildMoreButton(_component_Iconify: Any, moreButtonClickCount: Ref<Number>, articleContentColor: ComputedRef<String>, scale: UiScale): UTSArray<Any> {
            // Setup passes the active tab as the count, so on the Read tab the icon takes the
            // passed colour and on the Quiz tab black or white by theme.
            return _uA(
                _cV(_component_Iconify, _uM("name" to "more", "color" to if (numberEquals(moreButtonClickCount.value, 1)) {
                    articleContentColor.value
                } else if (unref(isDark)) {
                    "#FFFFFF"
                } else {
                    "#000000"
                }, "size" to unref(scale).scale(20)), null, 8, _uA(
                    "color",
                    "size"
                ))
            );
        }

        /**
         * Renders the tab strip; selecting a tab calls updateActiveTab, which in setup is
         * onTabChange and may refuse the Quiz tab.
         */
        fun buildTabs(_component__tabs: Any, activeTabIndex: Ref<Number>, updateActiveTab: (Any) -> Unit, clTabsList: ComputedRef<UTSArray<ClTabsItem>>, articleContentColor: ComputedRef<String>, tabUnColor: ComputedRef<String>, scale: UiScale): UTSArray<Any> {
            return _uA(
                _cV(_component__tabs, _uM("modelValue" to activeTabIndex.value, "onUpdate:modelValue" to updateActiveTab, "list" to clTabsList.value, "line-color" to "#ff5500", "color" to articleContentColor.value, "unColor" to tabUnColor.value, "text-size" to unref(scale).scale(18), "line-width" to unref(scale).px(24), "line-height" to unref(scale).px(4), "pt" to _uO("text" to _uO("className" to "font-bold"))), null, 8, _uA(
                    "modelValue",
                    "list",
                    "color",
                    "unColor",
                    "text-size",
                    "line-width",
                    "line-height"
                ))
            );
        }

        /**
         * Built once on first use from styles0 through _nCS.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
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
         * Component options: attributes are inherited, and no props, emits, injections or local
         * components are declared.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any> = _uM()
        var props: Map<String, Map<String, Any>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
