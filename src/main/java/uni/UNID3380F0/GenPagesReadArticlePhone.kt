/*
 * Builds the phone article-reading page. It shares the pad page's reading flow (opinion before
 * reading, timed session, finish reading, quiz, opinion after reading, word look-up, translation,
 * level change, favourite, print, audio with follow-along) and calls the pad page's companion
 * members for every step of the same shape. Its own parts are the Read / Quiz tabs (the Quiz tab
 * stays locked until reading is finished, and a pull-up at the end of the text moves on to it),
 * the measured header the content card starts under, the side-by-side layout in landscape, the
 * text settings popup (font size and English font, kept in the preferences), the WeChat SDK and
 * share title for the footer's share row, and a throttled audio time.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.*
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.framework.extapi.SetNavigationBarColorOptions
import io.dcloud.uniapp.runtime.*
import io.dcloud.uniapp.vue.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSAndroid
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef
import uts.sdk.modules.DCloudUniGetBackgroundAudioManager.BackgroundAudioManager
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import com.google.gson.reflect.TypeToken
import io.dcloud.uniapp.UniError
import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.getStorage
import io.dcloud.uniapp.extapi.setStorage
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.console
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts.setTimeout
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.plus
import io.dcloud.uts.div
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toLowerCase
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import uts.sdk.modules.DCloudUniNetwork.NetworkManager
import uts.sdk.modules.DCloudUniNetwork.RequestFail
import uts.sdk.modules.DCloudUniNetwork.RequestNetworkListener
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions
import uts.sdk.modules.DCloudUniStorage.GetStorageOptions
import uts.sdk.modules.DCloudUniStorage.GetStorageSuccess
import uts.sdk.modules.DCloudUniStorage.SetStorageOptions
import io.dcloud.uniapp.extapi.downloadFile
import io.dcloud.uniapp.extapi.env
import io.dcloud.uniapp.extapi.getFileSystemManager
import io.dcloud.uniapp.extapi.openDocument
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts._uA
import io.dcloud.uts.match
import io.dcloud.uts.toString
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
import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.getSystemInfoSync
import io.dcloud.uts.Set
import io.dcloud.uts.times
import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.hideLoading as uni_hideLoading
import io.dcloud.uniapp.extapi.showLoading as uni_showLoading
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.runtime.cancelAnimationFrame
import io.dcloud.uniapp.runtime.requestAnimationFrame
import io.dcloud.uts.clearTimeout
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uts.utsArrayOf
import io.dcloud.uniapp.extapi.`$on`
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniScrollEvent
import io.dcloud.uniapp.vue.ComponentPublicInstance
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.Fragment

import uts.sdk.modules.ttWechatLite.TTWeChatSDK
import uts.sdk.modules.ttWechatLite.TTWeChatRegisterOptions
import uts.sdk.modules.ttWechatLite.TTWeChatRegisterFail
import uts.sdk.modules.ttWechatLite.TTWeChatRegisterSuccess
import io.dcloud.uniapp.framework.extapi.NodeInfo
import uts.sdk.modules.ttWechatLite.getTTWeChatSDK
import io.dcloud.uniapp.runtime.UniScrollToLowerEvent

/**
 * Holds no state of its own. Everything the page shows lives in closures that the companion's
 * setup builds for each instance. The constructor only wires the page-level lifecycle callbacks to
 * the app's shared scroller, the title updater and the page event channel, so these hooks run
 * beside the setup hooks rather than replacing them.
 */
open class GenPagesReadArticlePhone : io.dcloud.uniapp.framework.Page {
    /**
     * Each hook is registered against __ins, the instance being built, so its callbacks belong to
     * this page instance only.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
        // The page's own scroll position goes to the app-wide scroller unchanged. The Read tab's
        // scroll view reports its scrolling separately through onScroll and onScrolltolower in
        // setup, so this value plays no part in the bottom detection or the pull-up.
        onPageScroll(fun(`options`: OnPageScrollOptions){
            uni.UNID3380F0.scroller.emit(options.scrollTop);
        }
        , __ins)
        // The title is refreshed on every show, not just on load, so a locale change made while
        // the page was hidden is picked up when the page comes back. The page.onShow event is
        // emitted afterwards with no payload.
        onPageShow(fun(){
            uni.UNID3380F0.updateTitle();
            `$emit`("page.onShow", null);
        }
        , __ins)
        // The locale watcher is created inside onLoad, so it starts once per load and keeps the
        // title in step for as long as the page lives. The page.onLoad event goes out after the
        // watcher exists.
        onLoad(fun(`options`: OnLoadOptions){
            watch(uni.UNID3380F0.locale, fun(){
                uni.UNID3380F0.updateTitle();
            }
            );
            `$emit`("page.onLoad", null);
        }
        , __ins)
        // Only the page.onHide event is emitted here. Stopping the reading timer and reporting the
        // session happen in setup's own onHide hook.
        onPageHide(fun(){
            `$emit`("page.onHide", null);
        }
        , __ins)
    }
    /**
     * Besides setup, the companion holds the page's helper functions and a few constants. Each
     * helper takes every ref it reads or writes as a parameter, so two open instances of the page
     * never share state through the companion. The closure objects built in setup bind one
     * instance's refs to these helpers.
     */
    companion object {
        /**
         * Runs once per page instance. Like the pad page, it creates all state as refs, computed
         * values and ObjectRef cells, builds the closure objects from them, registers the watchers
         * and lifecycle hooks, and returns the render function. On top of the pad's reading flow
         * the phone has the Read / Quiz tabs (with the pull-up at the end of the text that moves to
         * the Quiz tab), a measured header, a split layout in landscape, the text settings popup
         * and a throttled audio time.
         */
        var setup: (__props: GenPagesReadArticlePhone) -> Any? = fun(__props: GenPagesReadArticlePhone): Any? {
            // The non-null assertion makes setup throw if it runs outside a component instance;
            // the render cache and proxy both come from this instance.
            val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenPagesReadArticlePhone;
            val _cache = __ins.renderCache;
            // Set only in onUnmounted. Asynchronous steps such as applyNewArticle and the
            // debounced article follow-up check it, so they stop writing into a page that has
            // already been torn down.
            val isPageDestroyed = ref(false);
            // Each of these four ObjectRef cells uses 0 to mean that nothing is pending.
            // onUnmounted cancels an animation frame or clears a timeout only when the cell is
            // non-zero, then writes 0 back, so a second cleanup does nothing.
            val scanAnimId = ObjectRef<Number>();
            scanAnimId.element = 0;
            val scanEndTimerId = ObjectRef<Number>();
            scanEndTimerId.element = 0;
            val paragraphTimer = ObjectRef<Number>();
            paragraphTimer.element = 0;
            val glossaryTimer = ObjectRef<Number>();
            glossaryTimer.element = 0;
            val scale = useUiScale();
            // A registry of component instances by name. The render function registers popups
            // through refs.set, and helpers such as the opinion, word and print steps reach them
            // by that name, so the names used in render and in the helpers must match.
            val refs = useRefs();
            // Bound two-way to the member popup at the bottom of the render tree. The limit checks
            // set it to true (before-reading opinion, finish reading, translation, word look-ups
            // and printing), and the popup's own update event sets it back.
            val notVipVisible = ref(false);
            val showRating = ref(false);
            // Set from the system info in onReady and from the window size in onResize. The value
            // "landscape" switches the content card to the side-by-side article and quiz layout
            // and disables the pull-up.
            val deviceOrientation = ref("portrait");
            // Used for the blank spacer at the end of the Read column (one fifth of it) and as the
            // word popup's height. A window 800 high gives a 160px spacer.
            val windowHeight = ref<Number>(0);
            // 44 holds only until onReady reads the system info, which falls back to 24 when the
            // platform gives no status bar height.
            val statusBarHeight = ref<Number>(44);
            val currentHighlight = ref<HighlightInfo?>(null);
            val currentWord = ref("");
            val wordExplain = ref<WordExplain?>(null);
            // A nullable string rather than a flag. It goes to the word popup as exist-word, and
            // the pad's word-book helpers fill it in.
            val isWordInBook = ref<String?>(null);
            // The status watcher writes this flag, and so do the header's toggle and the menu. A
            // manual toggle therefore lasts only until the next status change.
            val showTranslation = ref(false);
            // The throttled copy of the audio time given to the paragraphs. currentTime below
            // follows every manager tick and drives the audio controls, while this one moves only
            // through onTimeUpdate.
            val currentAudioTime = ref<Number>(0);
            // The last time handed to currentAudioTime; the time updates only move it on by at
            // least AUDIO_TIME_STEP seconds (or backwards), so the paragraphs re-render less often.
            val lastPushedAudioTime = ObjectRef<Number>();
            lastPushedAudioTime.element = 0;
            val blurVisible = ref(false);
            val glossaryWordsMap = ref(Map<String, String>());
            val articleTipType = ref("translation");
            // Reset to false whenever the article id changes, so the translation limit check runs
            // again for each new article.
            val hasCheckedTranslationLimit = ref(false);
            val currentArticleId = ref("");
            // Progress of the current article. finishRead writes 2 once reading is done, the Quiz
            // tab and the pull-up unlock from 2, the translation menu item appears from 3 (or
            // earlier if the preference allows it), and 5 turns translation on and shows the quiz
            // review.
            val currentArticleStatus = ref<Number>(0);
            val currentArticleObj = ref<ArticleDetail?>(null);
            // True once the quiz tip's start button is pressed. It decides whether the Quiz column
            // shows the tip or the list and result, and a level change clears it.
            val currentArticleQuizing = ref(false);
            val popoverVisible = ref(false);
            val currentArticleQuizObj = ref(UTSArray<QuizListItem>());
            val readOpinionRateCount = ref<Number>(0);
            // Built once from three refs. The same object serves the paragraphs' translate
            // requests and the menu's translate item, so both go through one per-article limit
            // flag.
            val checkTranslationLimit = SetupCheckTranslationLimitFn(hasCheckedTranslationLimit, currentArticleStatus, notVipVisible);
            // A read-only view of the status, handed to helpers and templates that must only read
            // it. Writers get the underlying ref instead.
            val currentArticleStatusComputed = computed<Number>(fun(): Number {
                return currentArticleStatus.value;
            }
            );
            // Tabs: 1 is Read, 2 is Quiz. pendingInitTab holds a tab asked for before the article
            // was loaded (storage articleInitTab, set by the quiz records page).
            val tab = ref<Number>(1);
            val pendingInitTab = ref<Number>(0);
            // Locks the pull-up during the 300ms switch to the Quiz tab. Move events keep arriving
            // while the finger is held, and without it triggerBottomSwitch would start the switch
            // more than once.
            val isSwitchingTab = ref(false);
            // Pixels by which the content card is translated upwards during a pull-up at the end
            // of the text. It is capped at PULL_UP_MAX and returned to 0 on release or once the
            // tab has switched.
            val pullUpOffset = ref<Number>(0);
            // True only for 300ms after a release, so the card animates back to place. Kept off
            // while dragging, so the card follows the finger without lag.
            val pullUpTransition = ref(false);
            // 0 idle, 1 pulling up at the end of the text, 2 switching to the next tab.
            val bottomRefreshState = ref<Number>(0);
            // A 300ms lockout after a refused pull-up, so the finish-reading toast is not repeated
            // on every move event of the same gesture.
            val isRebounding = ref(false);
            // Set when the Read tab's scroll view reports its end, cleared when it scrolls back up.
            val isAtBottom = BooleanRef();
            // The scroll offset recorded when the Read tab reported its end. Scrolling more than
            // 10px above it ends the bottom state, and applyNewArticle resets it to 0.
            val bottomMaxScrollTop = ref<Number>(0);
            val isScanning = ref(false);
            val scanProgress = ref<Number>(0);
            val contentOpacity = ref<Number>(1);
            // The outgoing article and its header, kept during a level switch so the old content
            // stays on screen while the scan runs. displayHeaderArticleObj is the one the header
            // layer actually renders.
            val oldArticleObj = ref<ArticleDetail?>(null);
            val oldHeaderArticleObj = ref<ArticleDetail?>(null);
            val displayHeaderArticleObj = ref<ArticleDetail?>(null);
            val backgroundScrollTop = ref<Number>(0);
            val contentScrollTop = ref<Number>(0);
            // Bound to the Read scroll view's scroll-top, so writing it scrolls the view.
            // contentScrollTop records what the user actually scrolled to, as the throttled scroll
            // handler reports it.
            val programmaticScrollTop = ref<Number>(0);
            // The header is measured once it has rendered; until then the topbar height stands in.
            val headerHeight = ref<Number>(0);
            val headerMeasured = ref(false);
            // Holds the header height while an article is being swapped, so the card does not jump.
            val lockedHeaderHeight = ref<Number>(0);
            // A closure over the two header refs. setup calls it from onReady, onResize, the tab
            // watcher and applyNewArticle, every time layout may have changed.
            val measureHeaderHeight = MeasureHeaderHeightAction(headerHeight, headerMeasured);
            // The topbar is rendered 48 high under the status bar. With a 44 status bar that gives
            // 92.
            val topbarHeight = computed<Number>(fun(): Number {
                return statusBarHeight.value + 48;
            }
            );
            // The card starts below whichever is larger: the locked or measured header, or the
            // topbar. Before any measurement (header 0) with a 92 topbar it is 92. With a measured
            // header of 180 it is 180. During an article swap a locked 180 holds even if the new
            // header measures 150.
            val shownHeaderHeight = computed<Number>(fun(): Number {
                val h = if (lockedHeaderHeight.value > 0) lockedHeaderHeight.value else headerHeight.value;
                return Math.max(h, topbarHeight.value);
            }
            );
            // How far the content card is pulled up over the header, from 0 to maxDragOffset. A
            // level change resets it to 0, so the header shows again.
            val dragOffsetY = ref<Number>(0);
            val isDragging = ref(false);
            // The finger's start point and the card offset at touch start, written by the pad's
            // touch-start handler and read on every move.
            val touchStartY = ObjectRef<Number>();
            touchStartY.element = 0;
            val touchStartX = ObjectRef<Number>();
            touchStartX.element = 0;
            val touchStartOffsetY = ObjectRef<Number>();
            touchStartOffsetY.element = 0;
            // Passed to the pad's start and move handlers. The phone's own pull-up branch reads
            // only the start coordinates.
            val gestureConfirmed = BooleanRef();
            // How far the content card can be pulled up over the header: up to the topbar.
            val maxDragOffset = computed<Number>(fun(): Number {
                // With a 180 header and a 92 topbar the card can rise 88px. It is 0 when the
                // header is no taller than the topbar.
                return Math.max(0, shownHeaderHeight.value - topbarHeight.value);
            }
            );
            // The share of the possible drag used so far: 44 of 88 gives 0.5, so the header layer
            // is half transparent. With no room to drag the result is 1, so the header layer is
            // fully transparent and the card counts as pinned.
            val dragProgress = computed<Number>(fun(): Number {
                if (maxDragOffset.value <= 0) {
                    return 1;
                }
                return Math.min(1, Math.max(0, dragOffsetY.value / maxDragOffset.value));
            }
            );
            // Compared with 0.99 rather than with 1, so a card left a fraction of a pixel short of
            // the top still counts as pinned.
            val isPinned = computed<Boolean>(fun(): Boolean {
                return dragProgress.value > 0.99;
            }
            );
            // The top of the content card on screen; the scan line of a level switch runs below it.
            val contentCardTop = computed<Number>(fun(): Number {
                // With a 180 header pulled up by 44 the card's top sits at 136. When fully pulled
                // up it equals the topbar height.
                return shownHeaderHeight.value - dragOffsetY.value;
            }
            );
            // Landscape phones show the article and the quiz side by side, split by a divider.
            val isSplitScreenLayout = computed<Boolean>(fun(): Boolean {
                // Square or portrait windows keep the tabs. onResize sets "landscape" only when
                // the width is strictly greater than the height.
                return deviceOrientation.value == "landscape";
            }
            );
            // The three spans add up to 24 columns: 13 for the article, 1 for the divider and 10
            // for the quiz. The pad's divider handlers move columns between left and right within
            // minSpan and maxSpan.
            val leftSpan = ref<Number>(13);
            val middleSpan = ref<Number>(1);
            val rightSpan = ref<Number>(10);
            val isDraggingForSplitScreen = ref(false);
            val startX = ref<Number>(0);
            val startLeftSpan = ref<Number>(0);
            val startRightSpan = ref<Number>(0);
            // Plain numbers rather than refs, so the bounds stay fixed for the page's life.
            val minSpan: Number = 6;
            val maxSpan: Number = 20;
            val onSplitTouchStart = GenPagesReadArticlePhoneCompanionSetupOnSplitTouchStart(isDraggingForSplitScreen, startX, startLeftSpan, leftSpan, startRightSpan, rightSpan);
            val onSplitTouchMove = GenPagesReadArticlePhoneCompanionSetupOnSplitTouchMove(isDraggingForSplitScreen, startX, startLeftSpan, startRightSpan, minSpan, middleSpan, maxSpan, leftSpan, rightSpan);
            val onSplitTouchEnd = OnSplitTouchEndAction(isDraggingForSplitScreen, startLeftSpan, leftSpan, startRightSpan, rightSpan);
            // Built before the move handler because that handler receives it as a parameter and
            // calls it once the pull passes PULL_UP_TRIGGER.
            val triggerBottomSwitch = GenPagesReadArticlePhoneCompanionSetupTriggerBottomSwitch(currentArticleStatusComputed, tab, isSwitchingTab, pullUpOffset, bottomRefreshState, isRebounding);
            val onContentTouchStart = OnContentTouchStartHandler(touchStartY, touchStartX, touchStartOffsetY, dragOffsetY, gestureConfirmed, isDragging);
            // The move handler gets every ref that either branch needs: the phone's pull-up at the
            // end of the text, and the pad's card drag it falls back to.
            val onContentTouchMove = OnContentTouchMoveHandler(touchStartY, touchStartX, gestureConfirmed, isPinned, isAtBottom, currentArticleStatusComputed, tab, isSwitchingTab, isDragging, contentScrollTop, isSplitScreenLayout, pullUpOffset, triggerBottomSwitch, touchStartOffsetY, maxDragOffset, dragOffsetY);
            val onContentTouchEnd = OnContentTouchEndAction(isDragging, isSwitchingTab, pullUpOffset, pullUpTransition, dragProgress, dragOffsetY, maxDragOffset);
            val onTabChange = GenPagesReadArticlePhoneCompanionSetupOnTabChange(currentArticleStatusComputed, tab);
            val onScrollToLower = OnScrollToLowerHandler(isAtBottom, bottomMaxScrollTop, contentScrollTop);
            // A lock shared by the level change and the scan. While it is set, the header's level
            // picker is rendered disabled and handleLevelChange returns at once.
            val isLevelSwitching = ref(false);
            val targetLevelId = ref("");
            // Filled by the pad's prefetch for the article's group and shown as the header's level
            // options. It is emptied on unmount.
            val groupLevelOptions = ref(UTSArray<Any>());
            // Set 300ms after mount. The pad's popup helpers receive it so a popup is not opened
            // before the page's components exist.
            val componentsMounted = ref(false);
            // Each of these flags mounts its popup only when first needed. Once true, the popup
            // stays in the tree, so its ref name stays registered.
            val immediateShowWordPopup = ref(false);
            val immediateShowPrintPopup = ref(false);
            val immediateShowReadAfterOption = ref(false);
            // The paragraphs start at three. The pad's debounced article follow-up raises the
            // count, so the first render stays small.
            val visibleParagraphCount = ref<Number>(3);
            val isContentLoaded = ref(false);
            // Plain maps rather than refs, so filling them triggers no re-render. Both are cleared
            // on unmount.
            val articleCache = Map<String, ArticleDetail>();
            val quizCache = Map<String, UTSArray<QuizListItem>>();
            val lastStartTime = ref<Number>(0);
            val accumulatedDuration = ref<Number>(0);
            val isPageVisible = ref(false);
            // Timing runs only while the page is visible and the content is loaded. The
            // accumulated seconds feed the read session update and the debug overlay.
            val startTiming = GenPagesReadArticlePhoneCompanionSetupStartTiming(isPageVisible, isContentLoaded, lastStartTime);
            val stopTiming = GenPagesReadArticlePhoneCompanionSetupStopTiming(isPageVisible, lastStartTime, accumulatedDuration);
            // Runs at once and on every status change. Status 5 turns translation on, and any
            // other status turns it off, which overrides a manual toggle.
            watch(currentArticleStatus, fun(step: Number) {
                showTranslation.value = numberEquals(step, 5);
            }
            , WatchOptions(immediate = true));
            // With ten paragraphs and a count of 3 only the first three render. A count above the
            // total renders them all, and an article without detail renders none.
            val previewParagraphs = computed<UTSArray<paragraphContent>>(fun(): UTSArray<paragraphContent> {
                if (currentArticleObj.value?.detail?.paragraphs == null) {
                    return UTSArray();
                }
                return currentArticleObj.value!!.detail!!.paragraphs.slice(0, visibleParagraphCount.value);
            }
            );
            val preventTouch = GenPagesReadArticlePhoneCompanionSetupPreventTouch;
            val onModalChange = OnModalChangeHandler(blurVisible);
            // Every audio time change, including seeks, stop and end, goes through this throttle
            // before it reaches the paragraphs.
            val onTimeUpdate = GenPagesReadArticlePhoneCompanionSetupOnTimeUpdate(lastPushedAudioTime, currentAudioTime);
            val fetchWordExplain = SetupFetchWordExplainFn;
            val getWordExplain = SetupGetWordExplainFn(fetchWordExplain, wordExplain);
            val checkWordExist = SetupCheckWordExistFn(isWordInBook);
            // The words looked up on this page, handed to the package-level limit check together
            // with the member popup flag.
            val queriedWords = ref(UTSArray<String>());
            // Inside its own initializer the local name is not yet in scope, so the call resolves
            // to the package-level checkWordLimit. This lambda only reorders its arguments into
            // the (word, callback) shape that onWordClick expects.
            val checkWordLimit = fun(word: String, onAllowed: (Boolean) -> Unit): UTSPromise<Unit> {
                return wrapUTSPromise(suspend { checkWordLimit(onAllowed, queriedWords, word, notVipVisible) });
            }
            ;
            // The pad's word click receives the phone's refs. It needs both the explanation fetch
            // and the word-book check, which are built above for that reason.
            val onWordClick = GenPagesReadArticlePhoneCompanionSetupOnWordClick(currentArticleStatusComputed, currentHighlight, checkWordLimit, currentWord, wordExplain, isWordInBook, immediateShowWordPopup, componentsMounted, getWordExplain, checkWordExist, refs);
            val addWord = SetupAddWordFn(checkWordExist);
            val removeWord = GenPagesReadArticlePhoneCompanionSetupRemoveWord(isWordInBook);
            val feedback = SetupFeedbackFn(refs);
            val onWordPopupClose = GenPagesReadArticlePhoneCompanionSetupOnWordPopupClose(currentHighlight);
            val printArticle = GenPagesReadArticlePhoneCompanionSetupPrintArticle(refs, notVipVisible, currentArticleObj, currentArticleId);
            // The article cover. Used for the background audio's cover image and as the share
            // image in the footer.
            val coverUrl = computed<String>(fun(): String {
                return currentArticleObj.value?.coverUrl ?: "";
            }
            );
            // An empty string means no open read session. onShow starts one when the page has an
            // article but no session.
            val currentSessionId = ref("");
            val showDebug = ref(false);
            val textSettingsPopupVisible = ref(false);
            // Seeded from the saved preferences. The menu's text settings item seeds it again
            // before each opening, so the slider starts at the saved size.
            val textSettingsFontSizeIndex = ref<Number>(userPreferences.value.fontSizeIndex);
            // Bumped after a font is chosen, so the paragraphs are built again with the new font.
            val fontUpdateKey = ref<Number>(0);
            val onTextSettingsFontSizeChange = GenPagesReadArticlePhoneCompanionSetupOnTextSettingsFontSizeChange(textSettingsFontSizeIndex);
            val onTextSettingsFontSelect = GenPagesReadArticlePhoneCompanionSetupOnTextSettingsFontSelect(fontUpdateKey);
            // Rebuilt whenever translation, favourite state, quiz length, status or preferences
            // change. The quiz print item is added only when there is a quiz, and the debug item
            // only when config.wx.debug is true. At status 2 with allowTransBeforeQuiz off the
            // translate item is filtered out, so a five-item base menu shows four.
            val menuItems = computed<UTSArray<PopoverMenuItem__1>>(fun(): UTSArray<PopoverMenuItem__1> {
                val items = _uA(
                    PopoverMenuItem__1("fanyi", if (showTranslation.value) "关闭翻译" else "查看翻译", "translate"),
                    PopoverMenuItem__1("level", "调整级别", "level"),
                    PopoverMenuItem__1("font", "文字设置", "text_settings"),
                    PopoverMenuItem__1("star", if (currentArticleObj.value?.isFavorite == true) "取消收藏" else "收藏文章", "favorite"),
                    PopoverMenuItem__1("printer", "打印文稿", "print")
                );
                if (currentArticleQuizObj.value.length > 0) {
                    items.push(PopoverMenuItem__1("printer", "打印习题", "print_quiz"));
                }
                if (config.wx.debug == true) {
                    items.push(PopoverMenuItem__1("bug", "调试信息", "debug"));
                }
                // Translation stays out of the menu before the quiz unless the preference allows it.
                return items.filter(fun(item): Boolean {
                    return item.value != "translate" || currentArticleStatusComputed.value >= 3 || userPreferences.value.allowTransBeforeQuiz;
                }
                );
            }
            );
            val startReadSession = GenPagesReadArticlePhoneCompanionSetupStartReadSession(currentArticleId, currentSessionId);
            val updateReadSession = GenPagesReadArticlePhoneCompanionSetupUpdateReadSession(currentSessionId, stopTiming, accumulatedDuration);
            val printQuiz = GenPagesReadArticlePhoneCompanionSetupPrintQuiz(currentArticleObj, currentArticleId);
            val handleFavoriteClick = SetupHandleFavoriteClickFn(currentArticleObj);
            // The phone's menu handler also gets the text settings refs and the debug flag, which
            // the pad's handler does not take.
            val onPopoverItemClick = OnPopoverItemClickHandler(popoverVisible, immediateShowPrintPopup, componentsMounted, printQuiz, showDebug, showTranslation, handleFavoriteClick, textSettingsFontSizeIndex, textSettingsPopupVisible, refs, checkTranslationLimit);
            // The length guard matters because every() on an empty list returns true. Without it
            // an article with no quiz would count as answered. An answer counts only if its
            // createdAt is present and not empty.
            val currentArticleQuizAnswered = computed<Boolean>(fun(): Boolean {
                if (currentArticleQuizObj.value.length > 0) {
                    return currentArticleQuizObj.value.every(fun(item): Boolean {
                        return item.userAnswer?.createdAt != null && item.userAnswer!!.createdAt != "";
                    }
                    );
                }
                return false;
            }
            );
            // Keyed by article id, so returning to an article after a level switch reuses its
            // glossary. The computed below falls back to an empty list for an unknown id.
            val glossaryCache = ref(Map<String, UTSArray<GlossaryItem>>());
            val articleWatchTimer = ObjectRef<Number?>();
            val currentGlossary = computed<UTSArray<GlossaryItem>>(fun(): UTSArray<GlossaryItem> {
                val id = currentArticleObj.value?.id ?: "";
                if (glossaryCache.value.has(id)) {
                    return glossaryCache.value.get(id)!!;
                }
                return UTSArray();
            }
            );
            val computeGlossary = SetupComputeGlossaryFn(currentArticleObj, glossaryCache, glossaryWordsMap);
            // The same debounced follow-up as the pad page: two seconds after the last article
            // change the paragraphs are revealed, timing starts and the glossary is computed.
            watch(currentArticleObj, fun() {
                val timer = articleWatchTimer.element;
                if (timer != null) {
                    clearTimeout(timer);
                    articleWatchTimer.element = null;
                }
                articleWatchTimer.element = setTimeout(fun() {
                    GenPagesReadArticlePad.setupLambda211Lambda82Lambda81_fn(isPageDestroyed, visibleParagraphCount, currentArticleObj, paragraphTimer, isContentLoaded, isPageVisible, startTiming, computeGlossary, fetchWordExplain, glossaryWordsMap, glossaryTimer);
                }
                , 2000);
            }
            , WatchOptions(immediate = false));
            val currentArticleObjOpinionEn = computed<String>(fun(): String {
                return currentArticleObj.value?.opinionEN ?: "";
            }
            );
            val opinionCN = computed<String>(fun(): String {
                return currentArticleObj.value?.opinionCN ?: "";
            }
            );
            val titleEN = computed<String>(fun(): String {
                return currentArticleObj.value?.titleEN ?: "";
            }
            );
            // The opinion and quiz steps below are the pad's, bound to this page's refs. Only
            // submitBeforeOpinion and finishRead add the phone's own member checks.
            val showReadBeforeOption = GenPagesReadArticlePhoneCompanionSetupShowReadBeforeOption(componentsMounted, refs);
            val doSubmitBeforeOpinion = SetupDoSubmitBeforeOpinionFn(currentArticleId, currentArticleStatus, articleCache, refs);
            val submitBeforeOpinion = GenPagesReadArticlePhoneCompanionSetupSubmitBeforeOpinion(doSubmitBeforeOpinion, notVipVisible);
            val submitAfterOpinion = GenPagesReadArticlePhoneCompanionSetupSubmitAfterOpinion(currentArticleStatus, currentArticleId, currentArticleObj, currentArticleObjOpinionEn, readOpinionRateCount, articleCache, refs);
            val finishRead = SetupFinishReadFn(currentArticleStatus, tab, currentArticleId, notVipVisible);
            val startQuiz = GenPagesReadArticlePhoneCompanionSetupStartQuiz(currentArticleQuizing);
            val submitQuiz = GenPagesReadArticlePhoneCompanionSetupSubmitQuiz(currentArticleId, quizCache, currentArticleStatus, currentArticleQuizObj, currentArticleQuizAnswered, currentArticleQuizing);
            val finishQuiz = SetupFinishQuizFn(currentArticleStatus, immediateShowReadAfterOption, componentsMounted, currentArticleObj, currentArticleId, currentArticleObjOpinionEn, readOpinionRateCount, refs);
            val prefetchGroupArticles = GenPagesReadArticlePhoneCompanionSetupPrefetchGroupArticles(groupLevelOptions);
            // The scan receives the old article refs, so it can clear them when it ends. It also
            // receives showReadBeforeOption, so the before-reading opinion can be offered for the
            // new article.
            val startScanAnimation = GenPagesReadArticlePhoneCompanionSetupStartScanAnimation(scanAnimId, scanEndTimerId, contentCardTop, isPageDestroyed, scanProgress, isScanning, oldArticleObj, oldHeaderArticleObj, currentArticleStatusComputed, showReadBeforeOption, isLevelSwitching, currentArticleObj, currentArticleId, currentArticleObjOpinionEn, readOpinionRateCount);
            val handleRatingSubmit = SetupHandleRatingSubmitFn;
            val handleRatingCancel = SetupHandleRatingCancelFn;
            // The phone's applyNewArticle takes, besides the pad's refs, the header lock, the
            // bottom state, the pending tab and the header measurement. It resets or applies these
            // around the pad's step.
            val applyNewArticle = SetupApplyNewArticleFn(isPageDestroyed, currentArticleObj, isLevelSwitching, currentArticleQuizObj, currentArticleQuizing, oldArticleObj, oldHeaderArticleObj, displayHeaderArticleObj, backgroundScrollTop, contentScrollTop, lockedHeaderHeight, headerHeight, scanProgress, isScanning, contentOpacity, currentArticleId, programmaticScrollTop, isAtBottom, bottomMaxScrollTop, startScanAnimation, prefetchGroupArticles, currentArticleStatus, currentArticleStatusComputed, showReadBeforeOption, pendingInitTab, startReadSession, measureHeaderHeight, currentArticleObjOpinionEn, readOpinionRateCount, tab, quizCache, currentArticleQuizAnswered);
            val fetchArticleDetail = SetupFetchArticleDetailFn(articleCache);
            val handleLevelChange = SetupHandleLevelChangeFn(isLevelSwitching, currentArticleObj, targetLevelId, fetchArticleDetail, updateReadSession, tab, dragOffsetY, applyNewArticle, currentArticleStatus, quizCache, currentArticleQuizObj, currentArticleQuizAnswered, currentArticleQuizing);
            // The entry point onPageLoad uses. It fetches through the cached fetcher, then applies
            // the result.
            val getArticleDetail = SetupGetArticleDetailFn(fetchArticleDetail, applyNewArticle);
            // WeChat is registered on mount; the footer's share row shares through the same SDK.
            val weChat = ObjectRef<TTWeChatSDK?>();
            weChat.element = null;
            val initWeChatSDK = InitWeChatSDKAction(weChat);
            // The pools are built once per setup and reused for every share title drawn on this
            // page.
            val categoryTitleMap = shareTitlePools();
            val getShareTitle = SetupGetShareTitleFn(currentArticleObj, categoryTitleMap);
            val shareTitle = ref("");
            // A new title is drawn at random on each article change, so two visits to the same
            // article can share under different titles. An empty id keeps the old title.
            watch(currentArticleId, fun(id: String) {
                if (id != "") {
                    shareTitle.value = getShareTitle();
                }
            }
            );
            // Audio: the same background-audio handling as the pad page, with the time updates
            // going through the throttled onTimeUpdate.
            val showAudioBar = ref(false);
            val loopAudio = ref(false);
            val audioBarLocked = ref(false);
            val isPlaying = ref(false);
            val audioLoading = ref(false);
            val currentTime = ref<Number>(0);
            val duration = ref<Number>(0);
            // Only a stored number is used. A missing or non-number value falls back to normal
            // speed, 1.0.
            val storedRate = getStorageSync("audioPlaybackRate");
            val playbackRate = ref<Number>(if (UTSAndroid.`typeof`(storedRate) == "number") storedRate as Number else 1.0);
            // Any accent preference other than "us" counts as "uk", so an unset preference uses
            // the UK audio.
            val accent = computed<String>(fun(): String {
                return if (userPreferences.value.accent == "us") "us" else "uk";
            }
            );
            val audioManager = ObjectRef<BackgroundAudioManager?>();
            // The app-wide background audio manager. Other pages may have set its source, so the
            // code below compares manager.src with this article's audio before trusting the
            // manager's state.
            audioManager.element = getBackgroundAudioManager();
            // Empty when there is no article or no audio for the chosen accent. An empty source
            // hides both the inline player and the control popup.
            val audioSrc = computed<String>(fun(): String {
                val article = currentArticleObj.value ?: return "";
                return (if (accent.value == "uk") article.audioUK else article.audioUS) ?: "";
            }
            );
            // 125.7 seconds gives minutes 2 and a remainder of 5, shown as "2:05". The seconds are
            // padded to two digits, the minutes are not.
            val formatTime = fun(seconds: Number): String {
                val minutes = Math.floor(seconds / 60);
                val rest = Math.floor(seconds % 60);
                return "${minutes.toString(10)}:${if (rest < 10) "0" + rest.toString(10) else rest.toString(10)}";
            }
            ;
            val currentTimeText = computed<String>(fun(): String {
                return formatTime(currentTime.value);
            }
            );
            // Built from the article's stored duration for the accent, not from the manager, so it
            // shows before playback starts.
            val durationText = computed<String>(fun(): String {
                val article = currentArticleObj.value ?: return "";
                return formatTime(if (accent.value == "uk") (article.durationUK ?: 0) else (article.durationUS ?: 0));
            }
            );
            // True from the first touch on the Read scroll view until 1.5 seconds after the last
            // touch ends. It goes to the pad's onAudioOffset together with the scroll offsets.
            val isUserScrolling = ref(false);
            val scrollTimer = ObjectRef<Number?>();
            val onScrollStart = fun() {
                if (scrollTimer.element != null) {
                    clearTimeout(scrollTimer.element as Number);
                    scrollTimer.element = null;
                }
                isUserScrolling.value = true;
            }
            ;
            // Every touch end or cancel restarts the 1500ms countdown, so a second swipe within
            // that time keeps the flag true.
            val onScrollEnd = fun() {
                if (scrollTimer.element != null) {
                    clearTimeout(scrollTimer.element as Number);
                }
                scrollTimer.element = setTimeout(fun() {
                    isUserScrolling.value = false;
                }
                , 1500) as Number;
            }
            ;
            // Scrolling back up from the end of the text leaves the bottom state.
            val handleScroll = fun(event: UniScrollEvent) {
                contentScrollTop.value = event.detail.scrollTop;
                if (isAtBottom.element && event.detail.scrollTop < bottomMaxScrollTop.value - 10) {
                    isAtBottom.element = false;
                }
            }
            ;
            // The scroll position is taken at most once per 80ms. The end event records whatever
            // contentScrollTop last held.
            val onScroll = throttle(handleScroll, 80, ThrottleOptions(true, true));
            // onEnded, in bindAudioEvents, and the pad's restoreOffsetThen are both defined before
            // playAudio exists. They call through this cell, which holds a no-op until playAudio
            // is stored in it.
            val playAudioRef = ObjectRef<() -> Unit>();
            playAudioRef.element = fun() {};
            // Fetches the manager again if it was lost, then registers every handler again on each
            // play. A handler set later replaces the earlier one, so the page's handlers win over
            // whatever another page left.
            val bindAudioEvents = fun() {
                if (audioManager.element == null) {
                    audioManager.element = getBackgroundAudioManager();
                }
                val manager = audioManager.element!!;
                manager.onPlay(fun(res) {
                    isPlaying.value = true;
                    audioLoading.value = false;
                    // Playback rate is applied again on every start, since the shared manager may
                    // carry a rate set elsewhere.
                    if (!numberEquals(manager.playbackRate, playbackRate.value)) {
                        manager.playbackRate = playbackRate.value;
                    }
                    `$emit`("bg-audio-play", null);
                }
                );
                manager.onPause(fun(res) {
                    isPlaying.value = false;
                }
                );
                // Stop and end both put the time back to 0 and push 0 through onTimeUpdate, which
                // passes 0 without the throttle, so the paragraph highlighting resets.
                manager.onStop(fun(res) {
                    isPlaying.value = false;
                    audioLoading.value = false;
                    currentTime.value = 0;
                    onTimeUpdate.invoke(0);
                }
                );
                manager.onEnded(fun(res) {
                    isPlaying.value = false;
                    audioLoading.value = false;
                    currentTime.value = 0;
                    onTimeUpdate.invoke(0);
                    // With looping on, a finished track plays again through the cell, which by
                    // then holds playAudio.
                    if (loopAudio.value) {
                        playAudioRef.element();
                    }
                }
                );
                manager.onWaiting(fun(res) {
                    audioLoading.value = true;
                }
                );
                manager.onCanplay(fun(res) {
                    audioLoading.value = false;
                }
                );
                // Each tick copies the manager's time and duration and clears the loading flag.
                // The paragraphs get only the throttled copy.
                manager.onTimeUpdate(fun(res) {
                    currentTime.value = manager.currentTime;
                    duration.value = manager.duration;
                    audioLoading.value = false;
                    onTimeUpdate.invoke(currentTime.value);
                }
                );
                manager.onError(fun(fail) {
                    console.error("Audio Error:", fail);
                    isPlaying.value = false;
                    audioLoading.value = false;
                }
                );
            }
            ;
            // A new source gets title, singer, cover and source set, then plays from the start. If
            // the source already loaded is the manager's, only the rate is fixed before resuming.
            // With neither the article's nor the manager's source present, nothing plays.
            val playAudio = fun() {
                bindAudioEvents();
                val manager = audioManager.element!!;
                if (manager.src != audioSrc.value && audioSrc.value != "") {
                    // Without an English title or a category, fixed fallback names are used for
                    // the system's player display.
                    manager.title = currentArticleObj.value?.titleEN ?: "Lumen Audio";
                    val categories = currentArticleObj.value?.categories;
                    manager.singer = if (categories != null && categories.length > 0) categories[0] else "Lumen";
                    manager.coverImgUrl = coverUrl.value;
                    manager.src = audioSrc.value;
                    manager.play();
                } else if (manager.src != "") {
                    if (!numberEquals(manager.playbackRate, playbackRate.value)) {
                        manager.playbackRate = playbackRate.value;
                    }
                    manager.play();
                }
            }
            ;
            playAudioRef.element = playAudio;
            // The play handler of both the inline player and the control popup. It hands the
            // card's drag state and the play cell to the pad's restoreOffsetThen.
            val startPlayback = fun() {
                GenPagesReadArticlePad.restoreOffsetThen(dragProgress, dragOffsetY, maxDragOffset, playAudioRef);
            }
            ;
            val pauseAudio = fun() {
                audioManager.element?.pause();
            }
            ;
            // Stopping also clears the highlighted word. The manager's stop event then resets the
            // time through the handler above.
            val stopAudio = fun() {
                audioManager.element?.stop();
                currentHighlight.value = null;
            }
            ;
            val onAudioOffset = OnAudioOffsetHandler(isUserScrolling, dragProgress, dragOffsetY, maxDragOffset, contentScrollTop, programmaticScrollTop);
            // The time is set at once rather than on the next manager tick. A backward seek always
            // reaches the paragraphs through onTimeUpdate, and a forward one only when it moved at
            // least the step.
            val seekAudio = fun(position: Number) {
                audioManager.element?.seek(position);
                currentTime.value = position;
                onTimeUpdate.invoke(position);
            }
            ;
            // The rate is saved even when nothing plays. It is applied live only if the manager
            // holds this article's source. A playing track is paused, changed and resumed, while a
            // paused one just gets the new rate.
            val changePlaybackRate = fun(rate: Number) {
                playbackRate.value = rate;
                setStorageSync("audioPlaybackRate", rate);
                val manager = audioManager.element;
                if (manager != null && manager.src == audioSrc.value) {
                    val paused = manager.paused;
                    if (!paused) {
                        manager.pause();
                    }
                    manager.playbackRate = rate;
                    if (!paused) {
                        manager.play();
                    }
                }
            }
            ;
            // The playing state is read before the preference changes. Switching accent changes
            // audioSrc, and its watcher stops the current track. After the next tick, playback
            // starts again with the new accent's audio. Example: UK audio playing, switch to US:
            // stopped, then the US file starts from the beginning.
            val changeAccent = fun(value: String) {
                val wasPlaying = isPlaying.value;
                if (userPreferences.value.accent != value) {
                    user.setPreferences(_uO("accent" to value));
                }
                nextTick(fun() {
                    if (wasPlaying) {
                        startPlayback();
                    }
                }
                );
            }
            ;
            // Values above 10000 are taken as milliseconds: 12500 becomes 12.5 seconds, while 9000
            // stays 9000. A null timestamp gives null, and the sentence searches then skip that
            // sentence.
            val toSeconds = fun(value: Any?): Number? {
                if (value == null) {
                    return null;
                }
                val time = value as Number;
                return if (time > 10000) time / 1000 else time;
            }
            ;
            // All sentences of all paragraphs, in order, so sentence indexes run across paragraph
            // boundaries.
            val sentences = computed<UTSArray<Sentence>>(fun(): UTSArray<Sentence> {
                val list = UTSArray<Sentence>();
                currentArticleObj.value?.detail?.paragraphs?.forEach(fun(paragraph) {
                    paragraph.sentences?.forEach(fun(sentence) {
                        list.push(sentence);
                    }
                    );
                }
                );
                return list;
            }
            );
            // A sentence matches when the time lies in its half-open span, start included and end
            // excluded. Example: sentences 0–4 and 4–8 at time 4 give index 1. Between sentences,
            // or when timestamps are missing, the result is -1.
            val findCurrentSentenceIndex = fun(): Number {
                val time = currentTime.value;
                return sentences.value.findIndex(fun(sentence): Boolean {
                    val start = toSeconds(sentenceStart(sentence, accent.value));
                    val end = toSeconds(sentenceEnd(sentence, accent.value));
                    return start != null && end != null && time >= start && time < end;
                }
                );
            }
            ;
            val playPrevSentence = fun() {
                GenPagesReadArticlePad.jumpToSentence(findCurrentSentenceIndex, toSeconds, sentences, seekAudio, currentTime.value, accent.value);
            }
            ;
            // Example with sentences starting at 0, 4 and 9, where the middle one ends at 8. At
            // 3.5 the next index is 1, so the seek goes to 4. At 8.5 no sentence matches, the
            // first start after 8.5 is 9, so the seek goes to 9.
            val playNextSentence = fun() {
                val index = findCurrentSentenceIndex();
                val time = currentTime.value;
                // Between sentences the next one is the first that starts after the current time.
                val next = if (numberEquals(index, -1)) sentences.value.findIndex(fun(sentence): Boolean {
                    val start = toSeconds(sentenceStart(sentence, accent.value));
                    return start != null && start > time;
                }
                ) else index + 1;
                // Inside the last sentence a toast shows and nothing seeks. After the last
                // sentence, between sentences, the search above finds none and the missing start
                // stops the seek.
                if (!numberEquals(index, -1) && index >= sentences.value.length - 1) {
                    showToast(ShowToastOptions(title = "已是最后一句", icon = "none"));
                    return;
                }
                val start = if (next >= 0 && next < sentences.value.length) toSeconds(sentenceStart(sentences.value[next], accent.value)) else null;
                if (start != null) {
                    seekAudio(start);
                }
            }
            ;
            // Fetches the manager afresh and pauses it only if it is playing. It is registered on
            // mount for the content audio and video play events.
            val pauseOtherAudio = fun() {
                val manager = getBackgroundAudioManager();
                if (!manager.paused) {
                    manager.pause();
                }
            }
            ;
            // A changed source stops playback only if it is playing, and always zeroes the shown
            // time and duration, so the old track's numbers do not linger.
            watch(audioSrc, fun(newSrc: String, oldSrc: String) {
                if (newSrc !== oldSrc && audioManager.element != null) {
                    if (isPlaying.value) {
                        audioManager.element!!.stop();
                    }
                    currentTime.value = 0;
                    duration.value = 0;
                }
            }
            );
            // A new article resets the translation limit flag, so the check runs again. It also
            // hands the session to updateReadSession.
            watch(currentArticleId, fun(id: String) {
                if (id != "") {
                    hasCheckedTranslationLimit.value = false;
                    updateReadSession.invoke();
                }
            }
            );
            // A tab asked for before the article arrived waits in pendingInitTab.
            watch(tab, fun(value: Number) {
                // Any tab change clears the bottom state, so a pull-up cannot start until the new
                // content reports its own end. Returning to the Read tab measures the header again
                // after the render.
                isAtBottom.element = false;
                if (numberEquals(value, 1)) {
                    nextTick(fun() {
                        measureHeaderHeight.invoke();
                    }
                    );
                }
            }
            );
            // Runs in this order: WeChat is registered at once. After 200ms the page picks up a
            // track already playing this article's source and copies its playing state, time,
            // duration and rate. At 300ms the audio and video listeners are added and the
            // components count as mounted.
            onMounted(fun() {
                applyEmergencyOptimizations();
                initWeChatSDK.invoke();
                setTimeout(fun() {
                    val manager = getBackgroundAudioManager();
                    if (audioSrc.value != "" && manager.src == audioSrc.value) {
                        bindAudioEvents();
                        isPlaying.value = !manager.paused;
                        currentTime.value = manager.currentTime;
                        duration.value = manager.duration;
                        if (manager.playbackRate != null) {
                            playbackRate.value = manager.playbackRate!!;
                        }
                    }
                }
                , 200);
                setTimeout(fun() {
                    `$on`("content-audio-play", pauseOtherAudio);
                    `$on`("video-play", pauseOtherAudio);
                }
                , 300);
                setTimeout(fun() {
                    componentsMounted.value = true;
                }
                , 300);
                // A null payload is ignored. The tip type defaults to translation, and the popup
                // opens after the next tick, so it renders with the new type first.
                `$on`("show-article-tip", fun(data: Any?) {
                    if (data == null) {
                        return;
                    }
                    val options = data as UTSJSONObject;
                    articleTipType.value = (options["type"] as String?) ?: "translation";
                    nextTick(fun() {
                        refs.open("articleTipPopup", options);
                    }
                    );
                }
                );
            }
            );
            // Clears everything mount and the watchers may have left running: animation frame,
            // timers, article and quiz data, caches. The shared audio manager's main handlers are
            // replaced with no-ops, so events arriving later do not reach this page's refs.
            onUnmounted(fun() {
                isPageDestroyed.value = true;
                if (!numberEquals(scanAnimId.element, 0)) {
                    cancelAnimationFrame(scanAnimId.element);
                    scanAnimId.element = 0;
                }
                if (!numberEquals(scanEndTimerId.element, 0)) {
                    clearTimeout(scanEndTimerId.element);
                    scanEndTimerId.element = 0;
                }
                if (!numberEquals(paragraphTimer.element, 0)) {
                    clearTimeout(paragraphTimer.element);
                    paragraphTimer.element = 0;
                }
                if (!numberEquals(glossaryTimer.element, 0)) {
                    clearTimeout(glossaryTimer.element);
                    glossaryTimer.element = 0;
                }
                currentArticleObj.value = null;
                oldArticleObj.value = null;
                oldHeaderArticleObj.value = null;
                displayHeaderArticleObj.value = null;
                articleCache.clear();
                quizCache.clear();
                glossaryCache.value.clear();
                glossaryWordsMap.value.clear();
                groupLevelOptions.value = UTSArray();
                val manager = audioManager.element;
                if (manager != null) {
                    manager.onPlay(fun(res) {});
                    manager.onPause(fun(res) {});
                    manager.onStop(fun(res) {});
                    manager.onEnded(fun(res) {});
                    manager.onTimeUpdate(fun(res) {});
                    manager.onError(fun(fail) {});
                }
                `$off`("content-audio-play", pauseOtherAudio);
                `$off`("video-play", pauseOtherAudio);
                `$off`("show-article-tip", null);
                // Cancels a pending article follow-up, so it cannot reveal paragraphs or start
                // timing after unmount.
                if (articleWatchTimer.element != null) {
                    clearTimeout(articleWatchTimer.element as Number);
                    articleWatchTimer.element = null;
                }
            }
            );
            // The stored articleInitTab (2 opens the Quiz tab) is taken once, then the pad's
            // loader reads the stored articleId and fetches the article.
            onLoad(fun(options: OnLoadOptions) {
                val initTab = storage.get("articleInitTab");
                if (initTab != null) {
                    pendingInitTab.value = initTab as Number;
                    storage.remove("articleInitTab");
                }
                GenPagesReadArticlePad.onPageLoad(currentArticleId, getArticleDetail, currentArticleStatus, currentArticleObj, backgroundScrollTop, contentScrollTop, programmaticScrollTop, options);
            }
            );
            // Timing resumes only once the content is loaded. A session starts again when coming
            // back after one was closed, provided an article is loaded.
            onShow(fun() {
                if (isContentLoaded.value) {
                    startTiming.invoke();
                }
                pageLoadOptimizer.recordMetric(PageLoadStage__1.CONTENT_LOADED);
                if (currentSessionId.value == "" && currentArticleId.value != "" && currentArticleObj.value != null) {
                    startReadSession.invoke();
                }
            }
            );
            // Leaving the page stops the timer, reports the session and drops the looked-up word,
            // so the word popup does not come back stale.
            onHide(fun() {
                stopTiming.invoke();
                updateReadSession.invoke();
                wordExplain.value = null;
                currentWord.value = "";
            }
            );
            // On unload the shared background audio is stopped, so it does not keep playing after
            // the article closes. The session is reported once more.
            onUnload(fun() {
                `$off`("show-analysis", null);
                hideToast();
                hideLoading(null);
                audioManager.element?.stop();
                updateReadSession.invoke();
            }
            );
            // The first point where the real status bar and window sizes are known. The header is
            // measured here, and timing starts if the content arrived before the page was ready.
            onReady(fun() {
                val systemInfo = getSystemInfoSync();
                deviceOrientation.value = systemInfo.deviceOrientation;
                windowHeight.value = systemInfo.windowHeight;
                statusBarHeight.value = systemInfo.statusBarHeight ?: 24;
                pageLoadOptimizer.recordMetric(PageLoadStage__1.INTERACTIVE);
                hideLoading(null);
                measureHeaderHeight.invoke();
                if (isContentLoaded.value && !isPageVisible.value) {
                    startTiming.invoke();
                }
            }
            );
            // Orientation is taken from the new size: 900×400 gives landscape, 400×400 portrait.
            // The header is measured again because its width changed.
            onResize(fun(options: OnResizeOptions) {
                if (options.size != null) {
                    deviceOrientation.value = if (options.size!!.windowWidth > options.size!!.windowHeight) "landscape" else "portrait";
                    windowHeight.value = options.size!!.windowHeight;
                    measureHeaderHeight.invoke();
                }
            }
            );
            val starColor = computed<String>(fun(): String {
                return if (isDark.value) "#E5E5E5" else "#333333";
            }
            );
            // The item values 1 and 2 are the tab numbers onTabChange and the tab watcher work
            // with.
            val tabs = computed<UTSArray<ClTabsItem>>(fun(): UTSArray<ClTabsItem> {
                return _uA(ClTabsItem("Read", 1), ClTabsItem("Quiz", 2));
            }
            );
            // The Read column: audio player, paragraphs, summary, footer (finish button, glossary,
            // share row) and, once reading is done, the pull-up hint that leads to the Quiz tab.
            val readColumn = fun(): Any {
                val article = currentArticleObj.value;
                // scroll-top follows programmaticScrollTop, so setting that ref moves the view.
                // The throttled onScroll reports user scrolling back.
                return _cE("scroll-view", _uM("id" to "article-scroll", "class" to "w-full h-full", "scroll-y" to true, "scroll-with-animation" to true, "scroll-top" to programmaticScrollTop.value, "show-scrollbar" to false, "onScroll" to onScroll, "onScrolltolower" to onScrollToLower, "onTouchstart" to onScrollStart, "onTouchend" to onScrollEnd, "onTouchcancel" to onScrollEnd), _uA<Any>(
                    if (audioSrc.value != "") {
                        // Tapping the inline player opens the audio control popup. Play goes
                        // through startPlayback, and an accent change through changeAccent.
                        _cV(unref(GenComponentsReadAudioPlayerClass), _uM("key" to 0, "deviceType" to "phone", "isPlaying" to isPlaying.value, "currentTimeStr" to currentTimeText.value, "durationStr" to durationText.value, "audioSrc" to audioSrc.value, "accent" to accent.value, "onClick" to fun() {
                            showAudioBar.value = true;
                        }
                        , "onPlay" to startPlayback, "onPause" to pauseAudio, "onAccentChange" to changeAccent), null, 8, _uA("isPlaying", "currentTimeStr", "durationStr", "audioSrc", "accent"))
                    } else {
                        _cC("v-if", true)
                    },
                    _cE(Fragment, null, RenderHelpers.renderList(previewParagraphs.value, fun(paragraph, index, _position, _cached): Any {
                        // The key carries fontUpdateKey, so a new font builds the paragraphs again.
                        return _cV(unref(GenComponentsReadContentBodyClass), _uM("key" to fontUpdateKey.value.toString(10) + "-" + index.toString(10), "device-type" to "phone", "device-orientation" to deviceOrientation.value, "value" to paragraph, "highlight" to currentHighlight.value, "show-translation" to showTranslation.value, "current-audio-time" to currentAudioTime.value, "status" to currentArticleStatusComputed.value, "allow-trans-before-quiz" to userPreferences.value.allowTransBeforeQuiz, "allow-dict-before-quiz" to userPreferences.value.allowDictBeforeQuiz, "allow-sentence-translation" to userPreferences.value.allowSentenceTranslation, "onWordClick" to onWordClick, "onTranslateRequest" to checkTranslationLimit, "onAudioOffset" to onAudioOffset), null, 8, _uA("value", "highlight", "show-translation", "current-audio-time", "status"))
                    }
                    ), 128),
                    if ((article?.summary ?: "") != "") {
                        // The summary appears only when it is not empty.
                        _cV(unref(GenComponentsArticleSummaryClass), _uM("key" to 1, "content" to article!!.summary), null, 8, _uA("content"))
                    } else {
                        _cC("v-if", true)
                    },
                    _cV(unref(GenComponentsReadContentFooterClass), _uM("device-type" to "phone", "device-orientation" to deviceOrientation.value, "show-finish" to (currentArticleStatusComputed.value < 2), "source" to (article?.source ?: ""), "glossary" to currentGlossary.value, "group-id" to (article?.groupId ?: ""), "show-share" to true, "share-title" to shareTitle.value, "article-id" to currentArticleId.value, "categories" to (article?.categories ?: UTSArray<String>()), "share-image-url" to coverUrl.value, "onFinish" to finishRead), null, 8, _uA("show-finish", "source", "glossary", "group-id", "share-title", "article-id", "categories")),
                    if (!isSplitScreenLayout.value && currentArticleStatusComputed.value >= 2) {
                        _cE("view", _uM("key" to 2, "class" to "w-full uni-row-center py-3"), _uA(
                            _cE("text", _uM("class" to "text-sm text-gray-400"), if (numberEquals(bottomRefreshState.value, 2)) "正在进入练习…" else "上拉进入练习")
                        ))
                    } else {
                        _cC("v-if", true)
                    },
                    _cE("view", _uM("style" to _nS(_uM("height" to windowHeight.value.div(5).plus("px")))), null, 4)
                ), 40, _uA("scroll-top", "onScroll"));
            }
            ;
            // The Quiz column, as on the pad: the start tip, then the list or the result, or the
            // review at status 5.
            val quizColumn = fun(): Any {
                val status = currentArticleStatusComputed.value;
                return _cE("scroll-view", _uM("id" to "quiz-scroll", "class" to "w-full h-full", "scroll-y" to true, "show-scrollbar" to false), _uA<Any>(
                    if (!currentArticleQuizing.value && status < 3 && !numberEquals(status, 5)) {
                        _cV(unref(GenComponentsQuizTipClass), _uM("key" to 0, "device-type" to "phone", "device-orientation" to deviceOrientation.value, "onQuizing" to startQuiz), null, 8, _uA("device-orientation"))
                    } else {
                        _cC("v-if", true)
                    },
                    if (currentArticleQuizing.value && currentArticleQuizAnswered.value && !numberEquals(status, 5)) {
                        _cV(unref(GenComponentsQuizResultClass), _uM("key" to 1, "device-type" to "phone", "device-orientation" to deviceOrientation.value, "value" to currentArticleQuizObj.value, "onFinish" to finishQuiz), null, 8, _uA("device-orientation", "value"))
                    } else {
                        _cC("v-if", true)
                    },
                    if (currentArticleQuizing.value && !currentArticleQuizAnswered.value && !numberEquals(status, 5)) {
                        _cV(unref(GenComponentsQuizListClass), _uM("key" to 2, "device-type" to "phone", "device-orientation" to deviceOrientation.value, "value" to currentArticleQuizObj.value, "onSubmit" to submitQuiz), null, 8, _uA("device-orientation", "value"))
                    } else {
                        _cC("v-if", true)
                    },
                    if (numberEquals(status, 5)) {
                        _cV(unref(GenComponentsQuizReviewClass), _uM("key" to 3, "device-type" to "phone", "device-orientation" to deviceOrientation.value, "value" to currentArticleQuizObj.value, "title" to titleEN.value), null, 8, _uA("device-orientation", "value", "title"))
                    } else {
                        _cC("v-if", true)
                    }
                ));
            }
            ;
            // The render function re-runs whenever any ref or computed it reads changes. It
            // resolves the UI-kit components by name on each run.
            return fun(): Any? {
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass);
                val _component_l_popover = resolveEasyComponent("l-popover", GenUniModulesLimePopoverComponentsLPopoverLPopoverClass);
                val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass);
                val _component_cl_tabs = resolveEasyComponent("cl-tabs", GenUniModulesCoolUiComponentsClTabsClTabsClass);
                val _component_cl_row = resolveEasyComponent("cl-row", GenUniModulesCoolUiComponentsClRowClRowClass);
                val _component_cl_col = resolveEasyComponent("cl-col", GenUniModulesCoolUiComponentsClColClColClass);
                return _cV(resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass), _uM("id" to "article-for-phone", "class" to "flex flex-col h-full w-full overflow-hidden"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA<Any>(
                        _cV(_component_cl_topbar, _uM("fixed" to "", "background-color" to if (isDark.value) "#1f1f1f" else "#ffffff", "padding-x" to scale.px(20), "height" to scale.px(48), "safe-area-top" to ""), _uM("append" to withSlotCtx(fun(): UTSArray<Any> {
                            // The star and the menu are the pad page's header actions.
                            return GenPagesReadArticlePad.setupLambda186(_component_cl_icon, scale, currentArticleObj, starColor, handleFavoriteClick, _component_l_popover, popoverVisible, menuItems, onPopoverItemClick);
                        }
                        ), "_" to 1), 8, _uA("background-color", "padding-x", "height")),
                        _cE("view", _uM("id" to "article-header-layer", "class" to "fixed left-0 right-0 z-10 px--bracket-start-20px-bracket-end- flex flex-col justify-end", "style" to _nS(_uM("top" to topbarHeight.value.toString(10) + "px", "opacity" to (1 - dragProgress.value)))), _uA<Any>(
                            if (displayHeaderArticleObj.value != null) {
                                // The header gets the level options and the lock, so a level
                                // change in progress disables the picker. Its translation toggle
                                // flips the flag directly, without the limit check the menu item
                                // uses.
                                _cV(unref(GenComponentsReadContentHeaderClass), _uM("key" to 0, "device-type" to "phone", "device-orientation" to deviceOrientation.value, "article-value" to displayHeaderArticleObj.value, "show-translation" to showTranslation.value, "is-quiz-answered" to currentArticleQuizAnswered.value, "level-options" to groupLevelOptions.value, "selected-level-id" to targetLevelId.value, "disabled" to isLevelSwitching.value, "highlight" to currentHighlight.value, "onWordClick" to onWordClick, "theme" to "light", "onToggleTranslation" to fun() {
                                    showTranslation.value = !showTranslation.value;
                                }
                                , "onLevelChange" to handleLevelChange), null, 8, _uA("device-orientation", "article-value", "show-translation", "is-quiz-answered", "level-options", "selected-level-id", "disabled", "highlight"))
                            } else {
                                _cC("v-if", true)
                            }
                        ), 4),
                        _cE("view", _uM("id" to "article-content", "class" to "fixed left-0 w-full bottom-0 z-20 flex flex-col overflow-hidden", "style" to _nS(_uM("top" to contentCardTop.value.toString(10) + "px", "opacity" to contentOpacity.value, "transform" to "translateY(-" + pullUpOffset.value.toString(10) + "px)", "transition" to if (pullUpTransition.value) "transform 0.3s ease-out" else "none")), "onTouchstart" to onContentTouchStart, "onTouchmove" to withModifiers(onContentTouchMove, _uA("stop")), "onTouchend" to onContentTouchEnd), _uA<Any>(
                            if (isSplitScreenLayout.value) {
                                // Landscape: article and quiz side by side; the divider drag moves
                                // the spans (the pad page's divider handlers).
                                _cV(_component_cl_row, _uM("key" to 0, "class" to "flex-1 w-full"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _cV(_component_cl_col, _uM("span" to leftSpan.value, "class" to "h-full"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(readColumn());
                                        }
                                        ), "_" to 1), 8, _uA("span")),
                                        _cV(_component_cl_col, _uM("span" to middleSpan.value), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            // The divider's moves are stopped and prevented, so
                                            // dragging it does not scroll either column. A
                                            // cancelled touch ends the drag like a normal release.
                                            return _uA(_cE("view", _uM("id" to "split-divider", "class" to "w-full h-full uni-center", "onTouchstart" to onSplitTouchStart, "onTouchmove" to withModifiers(onSplitTouchMove, _uA("stop", "prevent")), "onTouchend" to onSplitTouchEnd, "onTouchcancel" to onSplitTouchEnd), null, 32));
                                        }
                                        ), "_" to 1), 8, _uA("span")),
                                        _cV(_component_cl_col, _uM("span" to rightSpan.value, "class" to "h-full"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(quizColumn());
                                        }
                                        ), "_" to 1), 8, _uA("span"))
                                    );
                                }
                                ), "_" to 1))
                            } else {
                                // The tab bar's change event goes through onTabChange, which
                                // refuses the Quiz tab before reading is finished. Only the
                                // selected column is built.
                                _cE(Fragment, _uM("key" to 1), _uA<Any>(
                                    _cV(_component_cl_tabs, _uM("modelValue" to tab.value, "list" to tabs.value, "onChange" to onTabChange), null, 8, _uA("modelValue", "list")),
                                    _cE("view", _uM("class" to "flex-1 relative overflow-hidden"), _uA(
                                        if (numberEquals(tab.value, 2)) quizColumn() else readColumn()
                                    ))
                                ), 64)
                            }
                        ), 36),
                        if (showDebug.value) {
                            // Shows the status, tab, session id and accumulated reading seconds
                            // rounded to whole seconds. It is toggled from the debug menu item.
                            _cE("view", _uM("key" to 0, "class" to "fixed left-0 bottom-0 z-50 bg-black-slash-60 p-2"), _uA(
                                _cE("text", _uM("class" to "text-white text-xs"), "status " + currentArticleStatusComputed.value.toString(10) + " · tab " + tab.value.toString(10) + " · session " + currentSessionId.value + " · " + Math.round(accumulatedDuration.value).toString(10) + "s")
                            ))
                        } else {
                            _cC("v-if", true)
                        },
                        _cV(unref(GenComponentsReadOptionModalClass), _uM("ref" to refs.set("readBeforeOption"), "device-type" to "phone", "device-orientation" to deviceOrientation.value, "readed" to false, "question" to currentArticleObjOpinionEn.value, "opinionCN" to opinionCN.value, "onChange" to onModalChange, "onSubmit" to submitBeforeOpinion), null, 8, _uA("device-orientation", "question", "opinionCN")),
                        if (immediateShowReadAfterOption.value) {
                            _cV(unref(GenComponentsReadOptionModalClass), _uM("key" to 1, "ref" to refs.set("readAfterOption"), "device-type" to "phone", "device-orientation" to deviceOrientation.value, "readed" to "", "question" to currentArticleObjOpinionEn.value, "opinionCN" to opinionCN.value, "onChange" to onModalChange, "onSubmit" to submitAfterOpinion), null, 8, _uA("device-orientation", "question", "opinionCN"))
                        } else {
                            _cC("v-if", true)
                        },
                        if (immediateShowWordPopup.value) {
                            // The word popup's add, remove, feedback and close events go to the
                            // word-book helpers, which refresh isWordInBook.
                            _cV(unref(GenComponentsWordPopupClass), _uM("key" to 2, "ref" to refs.set("wordPopup"), "device-type" to "phone", "device-orientation" to deviceOrientation.value, "exist-word" to isWordInBook.value, "word" to currentWord.value, "value" to wordExplain.value, "height" to windowHeight.value, "onAdd" to addWord, "onRemove" to removeWord, "onFeedback" to feedback, "onClose" to onWordPopupClose), null, 8, _uA("device-orientation", "exist-word", "word", "value", "height"))
                        } else {
                            _cC("v-if", true)
                        },
                        if (immediateShowPrintPopup.value) {
                            _cV(unref(GenComponentsPrintPopupClass), _uM("key" to 3, "ref" to refs.set("printPopup"), "device-type" to "phone", "device-orientation" to deviceOrientation.value, "onConfirm" to printArticle), null, 8, _uA("device-orientation"))
                        } else {
                            _cC("v-if", true)
                        },
                        if (audioSrc.value != "") {
                            // The popup's open, loop and locked-position states are each bound
                            // both ways. Its controls go through the same audio functions as the
                            // inline player.
                            _cV(unref(GenComponentsReadAudioControlPopupClass), _uM("key" to 4, "modelValue" to showAudioBar.value, "onUpdate:modelValue" to fun(value: Boolean) {
                                showAudioBar.value = value;
                            }
                            , "loop" to loopAudio.value, "onUpdate:loop" to fun(value: Boolean) {
                                loopAudio.value = value;
                            }
                            , "fixed-position" to audioBarLocked.value, "onUpdate:fixedPosition" to fun(value: Boolean) {
                                audioBarLocked.value = value;
                            }
                            , "device-type" to "phone", "isPlaying" to isPlaying.value, "isLoading" to audioLoading.value, "currentTime" to currentTime.value, "duration" to duration.value, "playbackRate" to playbackRate.value, "onPlay" to startPlayback, "onPause" to pauseAudio, "onStop" to stopAudio, "onSeek" to seekAudio, "onSpeed" to changePlaybackRate, "onPrev" to playPrevSentence, "onNext" to playNextSentence), null, 8, _uA("modelValue", "loop", "fixed-position", "isPlaying", "isLoading", "currentTime", "duration", "playbackRate"))
                        } else {
                            _cC("v-if", true)
                        },
                        _cV(unref(GenComponentsNotVipPopupClass), _uM("modelValue" to notVipVisible.value, "onUpdate:modelValue" to fun(value: Boolean) {
                            notVipVisible.value = value;
                        }
                        , "title" to "该内容为会员专享"), null, 8, _uA("modelValue")),
                        _cV(unref(GenComponentsRatingPopupClass), _uM("modelValue" to showRating.value, "onUpdate:modelValue" to fun(value: Boolean) {
                            showRating.value = value;
                        }
                        , "onSubmit" to handleRatingSubmit, "onCancel" to handleRatingCancel), null, 8, _uA("modelValue")),
                        _cV(unref(GenComponentsArticleTipPopupClass), _uM("ref" to refs.set("articleTipPopup"), "type" to articleTipType.value), null, 8, _uA("type")),
                        _cV(unref(GenComponentsReadTextSettingsPopupClass), _uM("modelValue" to textSettingsPopupVisible.value, "onUpdate:modelValue" to fun(value: Boolean) {
                            textSettingsPopupVisible.value = value;
                        }
                        , "font-size-index" to textSettingsFontSizeIndex.value, "selected-font" to userPreferences.value.enFont, "onFontSizeChange" to onTextSettingsFontSizeChange, "onFontSelect" to onTextSettingsFontSelect), null, 8, _uA("modelValue", "font-size-index", "selected-font"))
                    );
                }
                ), "_" to 1));
            }
            ;
        }
        ;
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray())
        }
        var inheritAttrs = true
        /**
         * The page declares no props, emits, injections or local components; setup resolves every
         * component it renders.
         */
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()

        // The audio time handed to the paragraphs moves on in steps of at least this many seconds.
        private val AUDIO_TIME_STEP: Number = 0.3
        // A pull-up at the end of the Read tab follows the finger at half speed up to PULL_UP_MAX
        // and switches to the Quiz tab from PULL_UP_TRIGGER on.
        private val PULL_UP_MAX: Number = 120
        /**
         * The finger moves at twice the card's speed. A card offset of 80 needs 160px of finger
         * travel, and the 120 cap is reached at 240px.
         */
        private val PULL_UP_TRIGGER: Number = 80

        // ---- The phone's own members ----

        /** Tab 2 (Quiz) opens only once reading is finished (status 2 or more). */
        fun onTabChange(currentArticleStatusComputed: ComputedRef<Number>, tab: Ref<Number>, event: Any) {
            // The event value is cast to a number. Tab 1 can always be chosen. Tab 2 at status 0
            // or 1 shows a toast and leaves the tab as it was.
            val index = event as Number
            if (numberEquals(index, 2) && currentArticleStatusComputed.value < 2) {
                showToast(ShowToastOptions(title = "请先完成阅读", icon = "none"))
                return
            }
            tab.value = index
        }
        /**
         * Called when the pull-up at the end of the Read tab passes PULL_UP_TRIGGER: moves on to the
         * Quiz tab, under the same lock as a tab tap; a locked pull springs back.
         */
        fun triggerBottomSwitch(currentArticleStatusComputed: ComputedRef<Number>, tab: Ref<Number>, isSwitchingTab: Ref<Boolean>, pullUpOffset: Ref<Number>, bottomRefreshState: Ref<Number>, isRebounding: Ref<Boolean>) {
            // Called on every move past the trigger. The switching lock, the rebound lock and the
            // tab check turn the repeated calls into no-ops.
            if (isSwitchingTab.value || isRebounding.value || !numberEquals(tab.value, 1)) {
                return
            }
            // Before reading is finished the pull-up is refused: the card drops back to 0, and the
            // rebound lock holds for 300ms so the same gesture does not toast again.
            if (currentArticleStatusComputed.value < 2) {
                showToast(ShowToastOptions(title = "请先完成阅读", icon = "none"))
                isRebounding.value = true
                pullUpOffset.value = 0
                setTimeout(fun() {
                    isRebounding.value = false
                }, 300)
                return
            }
            // During the 300ms before the switch, the hint shows its switching text. After it, the
            // tab becomes 2 and the pull-up state goes back to idle.
            isSwitchingTab.value = true
            bottomRefreshState.value = 2
            setTimeout(fun() {
                tab.value = 2
                pullUpOffset.value = 0
                bottomRefreshState.value = 0
                isSwitchingTab.value = false
            }, 300)
        }
        /** The Read tab's scroll view reached its end: remember where, so scrolling back up leaves it. */
        fun onScrollToLower(isAtBottom: BooleanRef, bottomMaxScrollTop: Ref<Number>, contentScrollTop: Ref<Number>, event: UniScrollToLowerEvent) {
            // Records contentScrollTop as the throttled scroll handler last set it. handleScroll
            // compares later positions with it to decide when the bottom state ends.
            isAtBottom.element = true
            bottomMaxScrollTop.value = contentScrollTop.value
        }
        /**
         * At the end of the Read tab a finger moving up pulls the content card up (and may switch
         * to the Quiz tab); every other move is the pad's card drag.
         */
        fun onContentTouchMove(touchStartY: ObjectRef<Number>, touchStartX: ObjectRef<Number>, gestureConfirmed: BooleanRef, isPinned: ComputedRef<Boolean>, isAtBottom: BooleanRef, currentArticleStatusComputed: ComputedRef<Number>, tab: Ref<Number>, isSwitchingTab: Ref<Boolean>, isDragging: Ref<Boolean>, contentScrollTop: Ref<Number>, isSplitScreenLayout: ComputedRef<Boolean>, pullUpOffset: Ref<Number>, triggerBottomSwitch: () -> Unit, touchStartOffsetY: ObjectRef<Number>, maxDragOffset: ComputedRef<Number>, dragOffsetY: Ref<Number>, e: UniTouchEvent) {
            // A move with no touches is ignored, since there is no finger position to compare.
            if (numberEquals(e.touches.length, 0)) {
                return
            }
            // Both differences are start minus current, so a finger moving up gives a positive
            // diffY. Example: a start at 600 and a finger now at 500 give diffY 100, and the card
            // rises 50px.
            val diffY = touchStartY.element - e.touches[0].clientY
            val diffX = touchStartX.element - e.touches[0].clientX
            // All of these must hold: tabs layout, Read tab, at the end of the text, no switch in
            // progress, an upward move, and more vertical than horizontal. Any other move goes to
            // the pad's card drag.
            if (!isSplitScreenLayout.value && numberEquals(tab.value, 1) && isAtBottom.element && !isSwitchingTab.value && diffY > 0 && Math.abs(diffY) > Math.abs(diffX)) {
                e.stopPropagation()
                pullUpOffset.value = Math.min(diffY * 0.5, PULL_UP_MAX)
                if (pullUpOffset.value >= PULL_UP_TRIGGER) {
                    triggerBottomSwitch()
                }
                return
            }
            GenPagesReadArticlePad.setupLambda_211GenOnContentTouchMoveFn(touchStartY, touchStartX, gestureConfirmed, isPinned, contentScrollTop, isDragging, touchStartOffsetY, maxDragOffset, dragOffsetY, e)
        }
        /** A pull-up springs back; otherwise the pad's snap of the card. */
        fun onContentTouchEnd(isDragging: Ref<Boolean>, isSwitchingTab: Ref<Boolean>, pullUpOffset: Ref<Number>, pullUpTransition: Ref<Boolean>, dragProgress: ComputedRef<Number>, dragOffsetY: Ref<Number>, maxDragOffset: ComputedRef<Number>) {
            // A release after a pull-up, or during a switch, animates the card back over 300ms
            // instead of snapping the header card, and the drag ends.
            if (pullUpOffset.value > 0 || isSwitchingTab.value) {
                isDragging.value = false
                pullUpTransition.value = true
                pullUpOffset.value = 0
                setTimeout(fun() {
                    pullUpTransition.value = false
                }, 300)
                return
            }
            GenPagesReadArticlePad.setupLambda_211GenOnContentTouchEndFn(isDragging, dragProgress, dragOffsetY, maxDragOffset)
        }
        /** Measures the rendered header, so the content card starts right below it. */
        fun measureHeaderHeight(headerHeight: Ref<Number>, headerMeasured: Ref<Boolean>) {
            // Waits a tick so the header reflects the latest render. If the query finds no node or
            // no height, the previous height is kept.
            nextTick(fun() {
                createSelectorQuery().select("#article-header-layer").boundingClientRect(fun(rect) {
                    val height = (rect as NodeInfo?)?.height
                    if (height != null) {
                        headerHeight.value = height
                        headerMeasured.value = true
                    }
                }).exec()
            })
        }
        /** The text-settings slider: kept in the preferences, which size the paragraphs. */
        fun onTextSettingsFontSizeChange(textSettingsFontSizeIndex: Ref<Number>, index: Number) {
            // The local index updates at once for the slider, and the saved preference changes the
            // paragraph size.
            textSettingsFontSizeIndex.value = index
            user.setPreferences(_uO("fontSizeIndex" to index))
        }
        /** The text-settings font list: kept in the preferences; the paragraphs are built again. */
        fun onTextSettingsFontSelect(fontUpdateKey: Ref<Number>, font: String): UTSPromise<Unit> {
            // Choosing the font already in use does nothing. Otherwise the key is bumped only
            // after a tick, so the rebuilt paragraphs read the new preference.
            return wrapUTSPromise(suspend w@{
                if (userPreferences.value.enFont == font) {
                    return@w
                }
                user.setPreferences(_uO("enFont" to font))
                await(nextTick())
                fontUpdateKey.value = fontUpdateKey.value + 1
            })
        }
        /** Hands the audio time on only when it moved AUDIO_TIME_STEP or more, or went back. */
        fun onTimeUpdate(lastPushedAudioTime: ObjectRef<Number>, currentAudioTime: Ref<Number>, time: Number) {
            // The time passes when it went back, moved at least the step, or is 0. Example from
            // 10.0: 10.25 is dropped, 10.35 passes and becomes the new base, and a seek back to 4
            // passes.
            if (time < lastPushedAudioTime.element || time - lastPushedAudioTime.element >= AUDIO_TIME_STEP || numberEquals(time, 0)) {
                lastPushedAudioTime.element = time
                GenPagesReadArticlePad.setupLambda_211GenOnTimeUpdateFn(currentAudioTime, time)
            }
        }
        /** The footer's share row shares through this SDK; it is registered once on mount. */
        fun initWeChatSDK(weChat: ObjectRef<TTWeChatSDK?>) {
            // If no SDK instance is returned, an error is logged and nothing is registered.
            // Registration uses the app id and universal link from config; success needs no
            // action, and failure shows an error toast.
            weChat.element = getTTWeChatSDK()
            val sdk = weChat.element
            if (sdk == null) {
                console.error("微信SDK初始化失败")
                return
            }
            sdk.register(TTWeChatRegisterOptions(config.appid, config.universalLink, fun(res: TTWeChatRegisterSuccess) {}, fun(err: TTWeChatRegisterFail) {
                formatErrorToast(err)
            }))
        }
        /** A share title from the pool of the article's first category, else a fixed one. */
        fun getShareTitle(currentArticleObj: Ref<ArticleDetail?>, categoryTitleMap: Map<String, UTSArray<String>>): String {
            // The pool is looked up by the first category in lower case, so "Science" and
            // "science" share a pool. With three titles, floor(random × 3) picks index 0, 1 or 2.
            val categories = currentArticleObj.value?.categories
            if (categories != null && categories.length > 0) {
                val titles = categoryTitleMap.get(categories[0].toLowerCase())
                if (titles != null && titles.length > 0) {
                    return titles[Math.floor(Math.random() * titles.length)]
                }
            }
            // Used when the article has no category or its category has no pool.
            return "来自 FitRead 的精彩文章"
        }
        /** Share-title pools by lowercase category, as the footer's share row has them. */
        fun shareTitlePools(): Map<String, UTSArray<String>> {
            // Seven categories with three titles each. Keys must be lower case, because
            // getShareTitle lowercases before looking up.
            val map = Map<String, UTSArray<String>>()
            map.set("nature", _uA("一篇超治愈的英文科普短文，看完被万物的奇妙戳中", "刷新对自然的认知，这篇英文科普看完意犹未尽", "趣味自然科普分享，解锁大自然的浪漫"))
            map.set("people", _uA("鲜为人知的人物经历，推荐这个APP", "挖到宝藏人物过往，看完收获颇多感悟", "传奇且接地气人物故事，强烈分享阅读"))
            map.set("science", _uA("挖到一篇脑洞大开的科学短文，看完刷新认知", "一篇打破固有认知的科普好文，越读越觉得奇妙", "趣味科普英文分享，原来是这样"))
            map.set("culture", _uA("挖到冷门传统习俗冷知识，看完大开眼界", "逐渐被淡忘的传统细节，内容格外有意思", "厚重感满满的传统文化，推荐这篇文章"))
            map.set("discovery", _uA("视角新颖独特，刷新认知的优质英文科普", "挖到小众地理见闻，足不出户领略异域地貌", "趣味地理冷知识，推荐这篇文章"))
            map.set("history", _uA("课本没提的鲜活历史，解锁历史的另一面", "藏着超多有趣历史，这篇科普短文强烈推荐", "挖到一篇鲜为人知的历史短文，看完刷新认知"))
            map.set("debate", _uA("挖到一篇观点犀利的思辨短文，看完陷入沉思", "打破非黑即白的惯性，看完换个角度看世界", "提升思辨能力，推荐这款英文分级阅读APP"))
            return map
        }
        /**
         * The before-reading opinion starts a read, so a non-member needs a free read left today
         * (limit type 1); without one the member popup opens instead of the opinion being sent.
         */
        fun submitBeforeOpinion(doSubmitBeforeOpinion: (Number) -> Unit, notVipVisible: Ref<Boolean>, opinion: Number) {
            // Members send the opinion without a check. For others, only canUse exactly true sends
            // it. false, a missing field or a null response opens the member popup, and a failed
            // request shows an error toast without sending.
            if (userInfo.value?.isVip == true) {
                doSubmitBeforeOpinion(opinion)
                return
            }
            request<UTSJSONObject>(RequestOptions__1(url = "/api/User/CheckLimit", method = "GET", data = _uO("type" to 1))).then(fun(res) {
                if (res?.get("canUse") as Boolean? == true) {
                    doSubmitBeforeOpinion(opinion)
                } else {
                    notVipVisible.value = true
                }
            }).`catch`(fun(err) {
                formatErrorToast(err)
            })
        }
        /**
         * Records the read (status 2), counts it for a non-member (limit type 1, checked here as the
         * pad's finish step does; without a free read left the member popup opens) and moves on to
         * the Quiz tab.
         */
        fun finishRead(currentArticleStatus: Ref<Number>, tab: Ref<Number>, currentArticleId: Ref<String>, notVipVisible: Ref<Boolean>): UTSPromise<Unit> {
            return wrapUTSPromise(suspend w@{
                // Finishing a second time does nothing. The loading indicator shows before the
                // limit check, and every exit path hides it again.
                if (currentArticleStatus.value >= 2) {
                    return@w
                }
                showLoading(ShowLoadingOptions(title = "正在处理..."))
                if (userInfo.value?.isVip != true) {
                    try {
                        val checkRes = await(request<UTSJSONObject>(RequestOptions__1(url = "/api/User/CheckLimit", method = "GET", data = _uO("type" to 1))))
                        if (checkRes?.get("canUse") as Boolean? != true) {
                            hideLoading(null)
                            notVipVisible.value = true
                            return@w
                        }
                    } catch (err: Throwable) {
                        hideLoading(null)
                        formatErrorToast(err as Any)
                        return@w
                    }
                }
                // The progress update is not awaited, so the returned promise settles before it
                // lands. Only a non-null response sets status 2, counts the read for a non-member,
                // asks the lists to refresh and opens the Quiz tab.
                request<UTSJSONObject>(RequestOptions__1(url = "/api/Article/UpdateProgess", method = "POST", data = _uO("id" to currentArticleId.value, "status" to 2))).then(fun(res) {
                    hideLoading(null)
                    if (res != null) {
                        currentArticleStatus.value = 2
                        if (userInfo.value?.isVip != true) {
                            // A failure to count the read is only logged. The status stays at 2
                            // and the page moves on regardless.
                            request<UTSJSONObject>(RequestOptions__1(url = "/api/User/AddLimit", method = "POST", data = _uO("type" to 1))).`catch`(fun(err) {
                                console.error("[finishRead] 增加阅读次失败", err)
                            })
                        }
                        `$emit`("refresh-list-data", null)
                        tab.value = 2
                    }
                }).`catch`(fun(err) {
                    hideLoading(null)
                    formatErrorToast(err)
                })
            }) as UTSPromise<Unit>
        }
        /** The word book answers the entry, so the word's state is asked for again afterwards. */
        fun addWord(checkWordExist: (word: String) -> Unit, word: String) {
            // Only a successful add shows the toast and then refreshes the word's state. A failure
            // shows an error toast and leaves isWordInBook unchanged.
            request<Any>(RequestOptions__1(url = "/api/WordBook/AddWord", method = "POST", data = _uO("word" to word))).then(fun(res) {
                showToast(ShowToastOptions(title = "添加成功", icon = "none"))
                checkWordExist(word)
            }).`catch`(fun(err) {
                formatErrorToast(err)
            })
        }
        /**
         * The pad's applyNewArticle (without its cover mode), with the phone's header kept in
         * place while an article is swapped, the bottom state cleared, and a tab asked for before
         * loading (the quiz records' Quiz tab) opened once reading is done.
         */
        fun applyNewArticle(isPageDestroyed: Ref<Boolean>, currentArticleObj: Ref<ArticleDetail?>, isLevelSwitching: Ref<Boolean>, currentArticleQuizObj: Ref<UTSArray<QuizListItem>>, currentArticleQuizing: Ref<Boolean>, oldArticleObj: Ref<ArticleDetail?>, oldHeaderArticleObj: Ref<ArticleDetail?>, displayHeaderArticleObj: Ref<ArticleDetail?>, backgroundScrollTop: Ref<Number>, contentScrollTop: Ref<Number>, lockedHeaderHeight: Ref<Number>, headerHeight: Ref<Number>, scanProgress: Ref<Number>, isScanning: Ref<Boolean>, contentOpacity: Ref<Number>, currentArticleId: Ref<String>, programmaticScrollTop: Ref<Number>, isAtBottom: BooleanRef, bottomMaxScrollTop: Ref<Number>, startScanAnimation: () -> Unit, prefetchGroupArticles: (String) -> Unit, currentArticleStatus: Ref<Number>, currentArticleStatusComputed: ComputedRef<Number>, showReadBeforeOption: () -> Unit, pendingInitTab: Ref<Number>, startReadSession: () -> Unit, measureHeaderHeight: () -> Unit, currentArticleObjOpinionEn: ComputedRef<String>, readOpinionRateCount: Ref<Number>, tab: Ref<Number>, quizCache: Map<String, UTSArray<QuizListItem>>, currentArticleQuizAnswered: ComputedRef<Boolean>, article: ArticleDetail): UTSPromise<Unit> {
            return wrapUTSPromise(suspend w@{
                if (isPageDestroyed.value) {
                    return@w
                }
                // The bottom state is cleared first, so a pull-up cannot fire against the new
                // article's text before it has been scrolled.
                isAtBottom.element = false
                bottomMaxScrollTop.value = 0
                // The header height is locked only when an article was already shown and measured,
                // so a first load does not lock a height of 0.
                if (currentArticleObj.value != null && headerHeight.value > 0) {
                    lockedHeaderHeight.value = headerHeight.value
                }
                // The pad's apply runs between the lock and the unlock, so the card keeps its top
                // while the content swaps. A fresh ref(false) goes in the pad's cover-mode slot.
                await(GenPagesReadArticlePad.setupLambda211GenApplyNewArticleFn(isPageDestroyed, currentArticleObj, isLevelSwitching, currentArticleQuizObj, currentArticleQuizing, oldArticleObj, oldHeaderArticleObj, displayHeaderArticleObj, backgroundScrollTop, contentScrollTop, scanProgress, isScanning, contentOpacity, currentArticleId, programmaticScrollTop, startScanAnimation, prefetchGroupArticles, currentArticleStatus, ref(false), currentArticleStatusComputed, showReadBeforeOption, startReadSession, currentArticleObjOpinionEn, readOpinionRateCount, quizCache, currentArticleQuizAnswered, article))
                // The pending tab is always used up, but it is applied only if reading is
                // finished. Example: pending tab 2 with status 3 opens the Quiz tab, while with
                // status 0 the page stays on Read.
                if (pendingInitTab.value > 0) {
                    if (currentArticleStatus.value >= 2) {
                        tab.value = pendingInitTab.value
                    }
                    pendingInitTab.value = 0
                }
                // The lock is released and the new header measured, so the card settles under the
                // new header's height.
                lockedHeaderHeight.value = 0
                measureHeaderHeight()
            })
        }
        /**
         * The pad's level change, starting on the Read tab with the header shown and without the
         * old article's quiz.
         */
        fun handleLevelChange(isLevelSwitching: Ref<Boolean>, currentArticleObj: Ref<ArticleDetail?>, targetLevelId: Ref<String>, fetchArticleDetail: (String) -> UTSPromise<ArticleDetail>, updateReadSession: () -> Unit, tab: Ref<Number>, dragOffsetY: Ref<Number>, applyNewArticle: (ArticleDetail) -> UTSPromise<Unit>, currentArticleStatus: Ref<Number>, quizCache: Map<String, UTSArray<QuizListItem>>, currentArticleQuizObj: Ref<UTSArray<QuizListItem>>, currentArticleQuizAnswered: ComputedRef<Boolean>, currentArticleQuizing: Ref<Boolean>, levelId: String) {
            // Returns while a switch is running or when the chosen level's id equals the current
            // article's id, so picking the shown level starts nothing.
            if (isLevelSwitching.value || levelId == (currentArticleObj.value?.id ?: "")) {
                return
            }
            // The Read tab, an undragged card and an empty quiz are set before the fetch, so the
            // old article's quiz is not shown against the new text.
            tab.value = 1
            dragOffsetY.value = 0
            currentArticleQuizObj.value = UTSArray()
            currentArticleQuizing.value = false
            GenPagesReadArticlePad.handleLevelChange(isLevelSwitching, currentArticleObj, targetLevelId, fetchArticleDetail, updateReadSession, applyNewArticle, levelId)
        }
        /** The menu: favourite, text settings and debug here; the rest as on the pad. */
        fun onPopoverItemClick(popoverVisible: Ref<Boolean>, immediateShowPrintPopup: Ref<Boolean>, componentsMounted: Ref<Boolean>, printQuiz: () -> Unit, showDebug: Ref<Boolean>, showTranslation: Ref<Boolean>, handleFavoriteClick: () -> Unit, textSettingsFontSizeIndex: Ref<Number>, textSettingsPopupVisible: Ref<Boolean>, refs: Refs, checkTranslationLimit: ((Boolean) -> Unit) -> UTSPromise<Unit>, item: PopoverMenuItem__1) {
            // Each phone item closes the popover before acting. Opening text settings first
            // reloads the saved size into the slider. Every other value, including translate,
            // level and both print items, goes to the pad's handler.
            when (item.value) {
                "favorite" -> {
                    popoverVisible.value = false
                    handleFavoriteClick()
                }
                "text_settings" -> {
                    popoverVisible.value = false
                    textSettingsFontSizeIndex.value = userPreferences.value.fontSizeIndex
                    textSettingsPopupVisible.value = true
                }
                "debug" -> {
                    popoverVisible.value = false
                    showDebug.value = !showDebug.value
                }
                else -> GenPagesReadArticlePad.setupLambda211GenOnPopoverItemClickFn(popoverVisible, immediateShowPrintPopup, componentsMounted, printQuiz, showTranslation, refs, checkTranslationLimit, item)
            }
        }
        /** The print popup's third choice (pictures) needs nothing: the article PDF has its pictures. */
        fun printArticle(refs: Refs, notVipVisible: Ref<Boolean>, currentArticleObj: Ref<ArticleDetail?>, currentArticleId: Ref<String>, includeMyWords: Boolean, includeTranslation: Boolean, includePictures: Boolean): UTSPromise<Unit> {
            // Both remaining choices are handed to the pad's print, which also receives the member
            // popup flag.
            return GenPagesReadArticlePad.genPrintArticle(refs, notVipVisible, currentArticleObj, currentArticleId, includeMyWords, includeTranslation)
        }
        /** The pad's scan; the phone's card top is not needed by it. */
        fun startScanAnimation(scanAnimId: ObjectRef<Number>, scanEndTimerId: ObjectRef<Number>, contentCardTop: ComputedRef<Number>, isPageDestroyed: Ref<Boolean>, scanProgress: Ref<Number>, isScanning: Ref<Boolean>, oldArticleObj: Ref<ArticleDetail?>, oldHeaderArticleObj: Ref<ArticleDetail?>, currentArticleStatusComputed: ComputedRef<Number>, showReadBeforeOption: () -> Unit, isLevelSwitching: Ref<Boolean>, currentArticleObj: Ref<ArticleDetail?>, currentArticleId: Ref<String>, currentArticleObjOpinionEn: ComputedRef<String>, readOpinionRateCount: Ref<Number>) {
            // Every other argument reaches the pad's scan unchanged.
            GenPagesReadArticlePad.gen_startScanAnimation_fn(scanAnimId, scanEndTimerId, isPageDestroyed, scanProgress, isScanning, oldArticleObj, oldHeaderArticleObj, currentArticleStatusComputed, showReadBeforeOption, isLevelSwitching, currentArticleObj, currentArticleId, currentArticleObjOpinionEn, readOpinionRateCount)
        }

        // ---- Members with the pad page's shape: its bodies ----

        fun checkTranslationLimit(hasCheckedTranslationLimit: Ref<Boolean>, currentArticleStatus: Ref<Number>, notVipVisible: Ref<Boolean>, callback: (Boolean) -> Unit): UTSPromise<Unit> = GenPagesReadArticlePad.setupLambda_211GenCheckTranslationLimitFn(hasCheckedTranslationLimit, currentArticleStatus, notVipVisible, callback)
        fun onContentTouchStart(touchStartY: ObjectRef<Number>, touchStartX: ObjectRef<Number>, touchStartOffsetY: ObjectRef<Number>, dragOffsetY: Ref<Number>, gestureConfirmed: BooleanRef, isDragging: Ref<Boolean>, e: UniTouchEvent) = GenPagesReadArticlePad.setupLambda_211GenOnContentTouchStartFn(touchStartY, touchStartX, touchStartOffsetY, dragOffsetY, gestureConfirmed, isDragging, e)
        fun startTiming(isPageVisible: Ref<Boolean>, isContentLoaded: Ref<Boolean>, lastStartTime: Ref<Number>) = GenPagesReadArticlePad.setupLambda_211GenStartTimingFn(isPageVisible, isContentLoaded, lastStartTime)
        fun stopTiming(isPageVisible: Ref<Boolean>, lastStartTime: Ref<Number>, accumulatedDuration: Ref<Number>) = GenPagesReadArticlePad.setupLambda_211GenStopTimingFn(isPageVisible, lastStartTime, accumulatedDuration)
        fun preventTouch() = GenPagesReadArticlePad.preventTouch()
        fun onModalChange(blurVisible: Ref<Boolean>, visible: Boolean) = GenPagesReadArticlePad.setupLambda_211GenOnModalChangeFn(blurVisible, visible)
        /**
         * Takes only the word and no page state, which is why setup uses the same function object
         * directly, without binding any refs.
         */
        fun fetchWordExplain(word: String): UTSPromise<WordExplain?> = GenPagesReadArticlePad.setupLambda_211GenFetchWordExplainFn(word)
        fun getWordExplain(fetchWordExplain: (word: String) -> UTSPromise<WordExplain?>, wordExplain: Ref<WordExplain?>, word: String) = GenPagesReadArticlePad.genGetWordExplain(fetchWordExplain, wordExplain, word)
        fun checkWordExist(isWordInBook: Ref<String?>, word: String) = GenPagesReadArticlePad.genCheckWordExist(isWordInBook, word)
        fun onWordClick(currentArticleStatus: ComputedRef<Number>, currentHighlight: Ref<HighlightInfo?>, checkWordLimit: (String, (Boolean) -> Unit) -> UTSPromise<Unit>, currentWord: Ref<String>, wordExplain: Ref<WordExplain?>, isWordInBook: Ref<String?>, immediateShowWordPopup: Ref<Boolean>, componentsMounted: Ref<Boolean>, getWordExplain: (word: String) -> Unit, checkWordExist: (word: String) -> Unit, refs: Refs, info: HighlightInfo) = GenPagesReadArticlePad.genOnWordClick(currentArticleStatus, currentHighlight, checkWordLimit, currentWord, wordExplain, isWordInBook, immediateShowWordPopup, componentsMounted, getWordExplain, checkWordExist, refs, info)
        fun removeWord(isWordInBook: Ref<String?>, word: String) = GenPagesReadArticlePad.genRemoveWord(isWordInBook, word)
        fun feedback(refs: Refs, word: String) = GenPagesReadArticlePad.genFeedback(refs, word)
        fun onWordPopupClose(currentHighlight: Ref<HighlightInfo?>) = GenPagesReadArticlePad.genOnWordPopupClose(currentHighlight)
        fun startReadSession(currentArticleId: Ref<String>, currentSessionId: Ref<String>) = GenPagesReadArticlePad.genStartReadSession(currentArticleId, currentSessionId)
        /**
         * Receives stopTiming, so the time spent reading can be settled before the session is
         * reported.
         */
        fun updateReadSession(currentSessionId: Ref<String>, stopTiming: () -> Unit, accumulatedDuration: Ref<Number>) = GenPagesReadArticlePad.setupLambda211GenUpdateReadSessionFn(currentSessionId, stopTiming, accumulatedDuration)
        fun printQuiz(currentArticleObj: Ref<ArticleDetail?>, currentArticleId: Ref<String>) = GenPagesReadArticlePad.setupLambda211GenPrintQuizFn(currentArticleObj, currentArticleId)
        fun onSplitTouchStart(isDraggingForSplitScreen: Ref<Boolean>, startX: Ref<Number>, startLeftSpan: Ref<Number>, leftSpan: Ref<Number>, startRightSpan: Ref<Number>, rightSpan: Ref<Number>, e: UniTouchEvent) = GenPagesReadArticlePad.setupLambda211GenOnTouchStartFn(isDraggingForSplitScreen, startX, startLeftSpan, leftSpan, startRightSpan, rightSpan, e)
        /**
         * The span bounds go through as plain numbers, 6 and 20, together with the middle span's
         * ref.
         */
        fun onSplitTouchMove(isDraggingForSplitScreen: Ref<Boolean>, startX: Ref<Number>, startLeftSpan: Ref<Number>, startRightSpan: Ref<Number>, minSpan: Number, middleSpan: Ref<Number>, maxSpan: Number, leftSpan: Ref<Number>, rightSpan: Ref<Number>, e: UniTouchEvent) = GenPagesReadArticlePad.setupLambda211GenOnTouchMoveFn(isDraggingForSplitScreen, startX, startLeftSpan, startRightSpan, minSpan, middleSpan, maxSpan, leftSpan, rightSpan, e)
        fun onSplitTouchEnd(isDraggingForSplitScreen: Ref<Boolean>, startLeftSpan: Ref<Number>, leftSpan: Ref<Number>, startRightSpan: Ref<Number>, rightSpan: Ref<Number>) = GenPagesReadArticlePad.setupLambda211GenOnTouchEndFn(isDraggingForSplitScreen, startLeftSpan, leftSpan, startRightSpan, rightSpan)
        fun computeGlossary(currentArticleObj: Ref<ArticleDetail?>, glossaryCache: Ref<Map<String, UTSArray<GlossaryItem>>>, glossaryWordsMap: Ref<Map<String, String>>) = GenPagesReadArticlePad.setupLambda211GenComputeGlossaryFn(currentArticleObj, glossaryCache, glossaryWordsMap)
        fun showReadBeforeOption(componentsMounted: Ref<Boolean>, refs: Refs) = GenPagesReadArticlePad.gen_showReadBeforeOption_fn(componentsMounted, refs)
        fun doSubmitBeforeOpinion(currentArticleId: Ref<String>, currentArticleStatus: Ref<Number>, articleCache: Map<String, ArticleDetail>, refs: Refs, opinion: Number) = GenPagesReadArticlePad.gen_submitBeforeOpinion_fn(currentArticleId, currentArticleStatus, articleCache, refs, opinion)
        fun submitAfterOpinion(currentArticleStatus: Ref<Number>, currentArticleId: Ref<String>, currentArticleObj: Ref<ArticleDetail?>, currentArticleObjOpinionEn: ComputedRef<String>, readOpinionRateCount: Ref<Number>, articleCache: Map<String, ArticleDetail>, refs: Refs, opinion: Number) = GenPagesReadArticlePad.gen_submitAfterOpinion_fn(currentArticleStatus, currentArticleId, currentArticleObj, currentArticleObjOpinionEn, readOpinionRateCount, articleCache, refs, opinion)
        fun startQuiz(currentArticleQuizing: Ref<Boolean>) = GenPagesReadArticlePad.gen_startQuiz_fn(currentArticleQuizing)
        fun submitQuiz(currentArticleId: Ref<String>, quizCache: Map<String, UTSArray<QuizListItem>>, currentArticleStatus: Ref<Number>, currentArticleQuizObj: Ref<UTSArray<QuizListItem>>, currentArticleQuizAnswered: ComputedRef<Boolean>, currentArticleQuizing: Ref<Boolean>, answers: UTSArray<QuizUserAnswer>) = GenPagesReadArticlePad.gen_submitQuiz_fn(currentArticleId, quizCache, currentArticleStatus, currentArticleQuizObj, currentArticleQuizAnswered, currentArticleQuizing, answers)
        fun finishQuiz(currentArticleStatus: Ref<Number>, immediateShowReadAfterOption: Ref<Boolean>, componentsMounted: Ref<Boolean>, currentArticleObj: Ref<ArticleDetail?>, currentArticleId: Ref<String>, currentArticleObjOpinionEn: ComputedRef<String>, readOpinionRateCount: Ref<Number>, refs: Refs) = GenPagesReadArticlePad.gen_finishQuiz_fn(currentArticleStatus, immediateShowReadAfterOption, componentsMounted, currentArticleObj, currentArticleId, currentArticleObjOpinionEn, readOpinionRateCount, refs)
        fun handleFavoriteClick(currentArticleObj: Ref<ArticleDetail?>) = GenPagesReadArticlePad.gen_handleFavoriteClick_fn(currentArticleObj)
        fun prefetchGroupArticles(groupLevelOptions: Ref<UTSArray<Any>>, id: String) = GenPagesReadArticlePad.gen_prefetchGroupArticles_fn(groupLevelOptions, id)
        fun handleRatingSubmit(rate: Number) = GenPagesReadArticlePad.handleRatingSubmit(rate)
        fun handleRatingCancel() = GenPagesReadArticlePad.handleRatingCancel()
        /**
         * Gets the page's articleCache map, which onUnmounted clears.
         */
        fun fetchArticleDetail(articleCache: Map<String, ArticleDetail>, id: String): UTSPromise<ArticleDetail> = GenPagesReadArticlePad.fetchArticleDetail(articleCache, id)
        fun getArticleDetail(fetchArticleDetail: (String) -> UTSPromise<ArticleDetail>, applyNewArticle: (ArticleDetail) -> UTSPromise<Unit>, id: String) = GenPagesReadArticlePad.getArticleDetail(fetchArticleDetail, applyNewArticle, id)
        /**
         * Receives the user-scrolling flag and both scroll offsets, so the pad's handler can
         * compare what the user scrolled with the position it sets.
         */
        fun onAudioOffset(isUserScrolling: Ref<Boolean>, dragProgress: ComputedRef<Number>, dragOffsetY: Ref<Number>, maxDragOffset: ComputedRef<Number>, contentScrollTop: Ref<Number>, programmaticScrollTop: Ref<Number>, event: AudioOffsetEvent) = GenPagesReadArticlePad.onAudioOffset(isUserScrolling, dragProgress, dragOffsetY, maxDragOffset, contentScrollTop, programmaticScrollTop, event)
    }
}
