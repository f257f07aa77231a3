/*
 * Builds the tablet article-reading page: a large cover image that the reader pulls up to reveal
 * the article, a scan-line reveal when an article is swapped in, and reading steps from a
 * pre-reading opinion through quiz and translation. It also covers word lookup, pinch-to-resize
 * text and a background-audio bar with per-sentence skipping. All state is created once inside the
 * companion setup function as refs, computed values and ObjectRef cells, and every handler and
 * watcher captures those same objects, so they share state without any fields. The lifecycle hooks
 * do the ordering: onLoad hands the page options to the loader, onReady reads the window and
 * status-bar sizes, onShow and onHide start and stop reading timing and sessions, and onUnmounted
 * cancels timers and empties caches.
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

open class GenPagesReadArticlePad : io.dcloud.uniapp.framework.Page {
    /**
     * Hooks are registered on this instance. The locale watch is created only once the page loads,
     * so title refreshes on a language change begin from then, while onPageShow refreshes the
     * title every time the page is shown.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
        onPageScroll(fun(`options`: OnPageScrollOptions){
            uni.UNID3380F0.scroller.emit(options.scrollTop);
        }
        , __ins)
        onPageShow(fun(){
            uni.UNID3380F0.updateTitle();
            `$emit`("page.onShow", null);
        }
        , __ins)
        onLoad(fun(`options`: OnLoadOptions){
            watch(uni.UNID3380F0.locale, fun(){
                uni.UNID3380F0.updateTitle();
            }
            );
            `$emit`("page.onLoad", null);
        }
        , __ins)
        onPageHide(fun(){
            `$emit`("page.onHide", null);
        }
        , __ins)
    }
    companion object {
        /**
         * Runs once per page instance. It creates all reactive state, registers watchers and
         * lifecycle hooks in order, and returns the render function that closes over the same
         * refs.
         */
        var setup: (__props: GenPagesReadArticlePad) -> Any? = fun(__props: GenPagesReadArticlePad): Any? {
            val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenPagesReadArticlePad;
            val _cache = __ins.renderCache;
            // Set to true first thing in onUnmounted and passed to the scan animation, to
            // applyNewArticle and to the delayed article-change work, so callbacks that fire after
            // teardown can tell the page is gone.
            val isUnmounted = ref(false);
            // Timer and frame handles use 0 to mean "none"; onUnmounted cancels each one only when
            // it is nonzero and then resets it to 0.
            val scanAnimationFrame = ObjectRef<Number>();
            scanAnimationFrame.element = 0;
            val scanTimer = ObjectRef<Number>();
            scanTimer.element = 0;
            val paragraphTimer = ObjectRef<Number>();
            paragraphTimer.element = 0;
            val glossaryTimer = ObjectRef<Number>();
            glossaryTimer.element = 0;
            val scale = useUiScale();
            val refs = useRefs();
            val isVip = ref(false);
            val showRating = ref(false);
            val orientation = ref("");
            val windowHeight = ref<Number>(0);
            val activeWord = ref<HighlightInfo?>(null);
            val selectedWordText = ref("");
            val wordExplain = ref<WordExplain?>(null);
            val wordRecord = ref<String?>(null);
            val showTranslation = ref(false);
            val displayTime = ref<Number>(0);
            val modalVisible = ref(false);
            val glossarySource = ref(Map<String, String>());
            val articleTipType = ref("translation");
            val translationLimitReached = ref(false);
            val showAudioBar = ref(false);
            val loopAudio = ref(false);
            val audioBarLocked = ref(false);
            val isPlaying = ref(false);
            val audioLoading = ref(false);
            val currentTime = ref<Number>(0);
            val duration = ref<Number>(0);
            val storedRate = getStorageSync("audioPlaybackRate");
            // A stored rate is used only if storage returned a number; a missing or non-numeric
            // value falls back to 1.0. changePlaybackRate writes the same key back.
            val playbackRate = ref<Number>(if (UTSAndroid.`typeof`(storedRate) == "number") storedRate as Number else 1.0);
            // Any accent preference other than "us", including an unset one, resolves to "uk".
            // This value picks both the audio source and the displayed durations.
            val accent = computed<String>(fun(): String {
                if (userPreferences.value.accent == "us") {
                    return "us";
                }
                return "uk";
            }
            );
            // Starts with the background audio manager, and bindAudioEvents fetches it again if
            // the cell is ever null, so the later non-null assertions on it hold.
            val audioManager = ObjectRef<BackgroundAudioManager?>();
            audioManager.element = getBackgroundAudioManager();
            val articleId = ref("");
            val readStep = ref<Number>(0);
            val article = ref<ArticleDetail?>(null);
            val quizStarted = ref(false);
            val popoverVisible = ref(false);
            val quizList = ref(UTSArray<QuizListItem>());
            val opinionScore = ref<Number>(0);
            // Like the other handler objects below, this is a closure built from the refs it is
            // given. It can only read or change those refs plus whatever it reaches globally.
            val checkTranslationLimit = CheckTranslationLimitCallback(translationLimitReached, readStep, isVip);
            val currentStep = computed<Number>(fun(): Number {
                return readStep.value;
            }
            );
            // True while the cover image fills the header. The readStep watchers turn it off from
            // step 2 onward, which makes the header white with black text and a dark status bar.
            val isCoverMode = ref(true);
            val headerTitleEl = ref<UniElement?>(null);
            // The title slides in only if its element appears while cover mode is still on. A null
            // element, or one mounted after cover mode ends, gets no animation.
            watch(headerTitleEl, fun(element: UniElement?) {
                if (element != null && isCoverMode.value) {
                    createAnimation(element, AnimationOptions(500)).slideInDown().play();
                }
            }
            );
            val scanActive = ref(false);
            val layoutKey = ref<Number>(0);
            val scanProgress = ref<Number>(0);
            val contentOpacity = ref<Number>(1);
            val pendingArticle = ref<ArticleDetail?>(null);
            val pendingContent = ref<ArticleDetail?>(null);
            val nextArticleData = ref<ArticleDetail?>(null);
            val contentScrollTop = ref<Number>(0);
            val scrollTop = ref<Number>(0);
            val targetScrollTop = ref<Number>(0);
            // The cover height is a fixed 320, so every pull and scan figure below is measured
            // against it.
            val coverHeight = computed<Number>(fun(): Number {
                return 320;
            }
            );
            val pullDistance = ref<Number>(0);
            val isDragging = ref(false);
            // Uses 44 until onReady replaces it with the system value, or with 24 when the system
            // gives none. pullRange and scanContentOffset shift when that happens.
            val statusBarHeight = ref<Number>(44);
            val touchStartY = ObjectRef<Number>();
            touchStartY.element = 0;
            val touchLastY = ObjectRef<Number>();
            touchLastY.element = 0;
            val touchStartX = ObjectRef<Number>();
            touchStartX.element = 0;
            // A BooleanRef starts false; the content touch handlers share it to decide whether a
            // gesture counts as a vertical pull.
            val isVerticalSwipe = BooleanRef();
            // The pinch handlers move fontLevel between minFontLevel and maxFontLevel.
            // baseFontLevel and fontScale are handed to the content together with fontLevel.
            val fontLevel = ref<Number>(13);
            val fontScale = ref<Number>(1);
            val baseFontLevel = ref<Number>(10);
            val isPinching = ref(false);
            val pinchStartDistance = ref<Number>(0);
            val pinchDistance = ref<Number>(0);
            val pinchStartLevel = ref<Number>(0);
            val minFontLevel: Number = 6;
            val maxFontLevel: Number = 20;
            // The distance the content can be pulled up before the cover is fully hidden. With the
            // default status bar: 320 - (44 + 80) = 196. It is 0 or less only if the status bar
            // were 196 or taller.
            val pullRange = computed<Number>(fun(): Number {
                val topSpace = statusBarHeight.value + 80;
                return coverHeight.value - topSpace;
            }
            );
            // The pull as a fraction clamped to 0..1, and 0 when pullRange is not positive to
            // avoid dividing by zero or a negative. For example, pullDistance 98 of range 196
            // gives 0.5.
            val pullProgress = computed<Number>(fun(): Number {
                if (pullRange.value <= 0) {
                    return 0;
                }
                return Math.min(1, Math.max(0, pullDistance.value / pullRange.value));
            }
            );
            // Uses 0.99 rather than exactly 1 so that rounding in the drag distance still counts
            // as a full pull.
            val pullComplete = computed<Boolean>(fun(): Boolean {
                return pullProgress.value > 0.99;
            }
            );
            // Shrinks the cover from 1.2 at rest to 1.0 at a full pull; at progress 0.5 it is 1.1.
            val coverScale = computed<Number>(fun(): Number {
                return 1.2 - pullProgress.value * 0.2;
            }
            );
            // Squares the progress so the header text colour changes slowly at first: progress 0.5
            // gives 0.25.
            val coverEase = computed<Number>(fun(): Number {
                return Math.pow(pullProgress.value, 2);
            }
            );
            // Fully opaque until progress 0.2, then fades 1.5 times faster than the remaining
            // pull. At 0.6: (0.6 - 0.2) / 0.8 = 0.5, so opacity is 1 - 0.75 = 0.25. It reaches 0
            // at about 0.733.
            val coverOpacity = computed<Number>(fun(): Number {
                val fadeStart: Number = 0.2;
                if (pullProgress.value < fadeStart) {
                    return 1;
                }
                val fadeProgress = (pullProgress.value - fadeStart) / (1 - fadeStart);
                return Math.max(0, 1 - fadeProgress * 1.5);
            }
            );
            // Blur falls linearly from 20 at rest to 0 at a full pull; progress 0.5 gives 10.
            val coverBlur = computed<Number>(fun(): Number {
                return 20 * (1 - pullProgress.value);
            }
            );
            // These three handlers share the touch-start and last-position cells and isDragging,
            // so they must see one gesture in start, move, end order. Only move and end change
            // pullDistance against pullRange.
            val onContentTouchStart = GenPagesReadArticlePadOnContentTouchStart(touchStartY, touchStartX, touchLastY, pullDistance, isVerticalSwipe, isDragging);
            val onContentTouchMove = OnContentTouchMoveFn(touchStartY, touchStartX, isVerticalSwipe, pullComplete, scrollTop, isDragging, touchLastY, pullRange, pullDistance);
            val onContentTouchEnd = OnContentTouchEndFn(isDragging, pullProgress, pullDistance, pullRange);
            // Maps scanProgress, a percent from 0 to 100, onto the window height: 50 percent of an
            // 800-high window gives 400.
            val scanOffset = computed<Number>(fun(): Number {
                val start: Number = 0;
                val end = windowHeight.value;
                return start + (scanProgress.value / 100) * (end - start);
            }
            );
            val scanLineTop = computed<Number>(fun(): Number {
                if (!scanActive.value) {
                    return 0;
                }
                // The line stops 24 above the bottom of the 320 cover, at 296, so with offset 400
                // it is drawn at 296. It is 0 when no scan is running.
                return Math.min(coverHeight.value - 24, scanOffset.value);
            }
            );
            val scanContentOffset = computed<Number>(fun(): Number {
                if (!scanActive.value) {
                    return 0;
                }
                // The top of the visible content is never above statusBarHeight + 80 and moves up
                // as the cover is pulled. At rest: max(124, 320) = 320. An offset of 400 then
                // gives 80, kept between 0 and windowHeight - 320.
                val visibleTop = Math.max(statusBarHeight.value + 80, coverHeight.value - pullDistance.value);
                val offset = scanOffset.value - visibleTop;
                return Math.max(0, Math.min(windowHeight.value - visibleTop, offset));
            }
            );
            val levelChanging = ref(false);
            val targetLevel = ref("");
            val groupArticles = ref(UTSArray<Any>());
            val pageReady = ref(false);
            val wordPopupVisible = ref(false);
            val levelPopupVisible = ref(false);
            val quizFinished = ref(false);
            // Only this many leading paragraphs feed previewParagraphs. The delayed article-change
            // work is the only other code handed this ref.
            val visibleParagraphCount = ref<Number>(3);
            val timingEnabled = ref(false);
            // Plain maps rather than refs, so changing them does not trigger renders.
            // fetchArticleDetail and the opinion submitters share articleCache, and both maps are
            // cleared on unmount.
            val articleCache = Map<String, ArticleDetail>();
            val quizAnswerMap = Map<String, UTSArray<QuizListItem>>();
            val timingStart = ref<Number>(0);
            val readSeconds = ref<Number>(0);
            val isTiming = ref(false);
            // Both closures share isTiming and timingStart. stopTiming also gets readSeconds,
            // which updateReadSession later reads when reporting the session.
            val startTiming = StartTimingFn(isTiming, timingEnabled, timingStart);
            val stopTiming = StopTimingFn(isTiming, timingStart, readSeconds);
            // Runs immediately with the initial step 0, so the first render already has cover mode
            // on. Step 5 forces the translation on, and any step of 2 or more leaves cover mode.
            watch(readStep, fun(step: Number) {
                if (numberEquals(step, 5)) {
                    showTranslation.value = true;
                }
                if (step >= 2) {
                    isCoverMode.value = false;
                }
            }
            , WatchOptions(immediate = true));
            val headerBackground = computed<String>(fun(): String {
                if (!isCoverMode.value) {
                    return "#ffffff";
                }
                return "transparent";
            }
            );
            val headerTextColor = computed<String>(fun(): String {
                if (!isCoverMode.value) {
                    return "#000000";
                }
                // Fades the header text from white toward black as the cover is pulled. With
                // coverEase 0.25: 255 × 0.75 = 191.25, rounded to 191, hex "bf", giving "#bfbfbf".
                // padStart keeps one-digit values such as "0f" at two characters.
                val hex = Math.round(255 * (1 - coverEase.value)).toString(16).padStart(2, "0");
                return "#" + hex + hex + hex;
            }
            );
            val darkStatusBar = computed<Boolean>(fun(): Boolean {
                // Dark status-bar text is needed once the white header shows, or once more than
                // half the cover has been pulled away.
                return !isCoverMode.value || pullProgress.value > 0.5;
            }
            );
            watch(darkStatusBar, fun(dark: Boolean) {
                // Immediate, so the status bar matches the starting state before any pull happens.
                setNavigationBarColor(SetNavigationBarColorOptions(if (dark) "#000000" else "#ffffff", "#00000000"));
            }
            , WatchOptions(immediate = true));
            // Hides the content until the mount-time delay has set pageReady and an article has
            // been loaded.
            val contentVisible = computed<Boolean>(fun(): Boolean {
                return pageReady.value && article.value != null;
            }
            );
            val previewParagraphs = computed<UTSArray<paragraphContent>>(fun(): UTSArray<paragraphContent> {
                if (article.value?.detail?.paragraphs == null) {
                    return UTSArray();
                }
                // slice caps at the list length, so an article with fewer than
                // visibleParagraphCount paragraphs shows all of them.
                return article.value!!.detail!!.paragraphs.slice(0, visibleParagraphCount.value);
            }
            );
            val preventTouch = GenPagesReadArticlePadPreventTouch;
            val onModalChange = GenPagesReadArticlePadOnModalChange(modalVisible);
            val onTimeUpdate = GenPagesReadArticlePadOnTimeUpdate(displayTime);
            val fetchWordExplain = FetchWordExplainFn;
            val getWordExplain = GetWordExplainFn(fetchWordExplain, wordExplain);
            val checkWordExist = CheckWordExistCallback(wordRecord);
            val queriedWords = ref(UTSArray<String>());
            // Wraps the suspend check in a promise. The check is given queriedWords, the word and
            // isVip, and decides whether onAllowed runs.
            val checkWordLimit = fun(word: String, onAllowed: (Boolean) -> Unit): UTSPromise<Unit> {
                return wrapUTSPromise(suspend { checkWordLimit(onAllowed, queriedWords, word, isVip) });
            }
            ;
            // Receives checkWordLimit, getWordExplain and checkWordExist along with the popup
            // state, so one click both gates the lookup and fills wordExplain and wordRecord.
            val onWordClick = GenPagesReadArticlePadOnWordClick(currentStep, activeWord, checkWordLimit, selectedWordText, wordExplain, wordRecord, wordPopupVisible, pageReady, getWordExplain, checkWordExist, refs);
            val addWord = AddWordCallback(wordRecord, checkWordExist);
            val removeWord = RemoveWordFn(wordRecord);
            val feedback = FeedbackCallback(refs);
            val onWordPopupClose = GenPagesReadArticlePadOnWordPopupClose(activeWord);
            val printArticle = GenPagesReadArticlePadPrintArticle(refs, isVip, article, articleId);
            val coverUrl = computed<String>(fun(): String {
                return article.value?.coverUrl ?: "";
            }
            );
            val readSessionId = ref("");
            // Each item's value field is what onPopoverItemClick and the filter below switch on;
            // "translate", "level", "print" and "print_quiz" are the keys the code uses.
            val menuItems = ref(_uA(
                PopoverMenuItem__1("fanyi", "查看翻译", "translate"),
                PopoverMenuItem__1("level", "调整级别", "level"),
                PopoverMenuItem__1("printer", "打印文稿", "print"),
                PopoverMenuItem__1("printer", "打印习题", "print_quiz")
            ));
            val visibleMenuItems = computed<UTSArray<PopoverMenuItem__1>>(fun(): UTSArray<PopoverMenuItem__1> {
                val hasQuiz = quizList.value.length > 0;
                // The quiz-print entry appears only when a quiz exists. The translate entry stays
                // hidden before step 3 unless the user preference allowing translation before the
                // quiz is set; every other item always shows.
                return menuItems.value.filter(fun(item): Boolean {
                    if (item.value == "print_quiz") {
                        return hasQuiz;
                    }
                    return item.value != "translate" || currentStep.value >= 3 || userPreferences.value.allowTransBeforeQuiz;
                }
                );
            }
            );
            watch(showTranslation, fun(show: Boolean) {
                // Edits the label of the existing menu item in place so that visibleMenuItems,
                // which filters the same objects, shows the new label.
                val item = menuItems.value.find(fun(menuItem): Boolean {
                    return menuItem.value === "translate";
                }
                );
                if (item != null) {
                    item.label = if (show) "关闭翻译" else "查看翻译";
                }
            }
            );
            // startReadSession fills readSessionId. onShow calls it only while that id is still
            // empty and the article has loaded, so a session is not started twice.
            val startReadSession = StartReadSessionFn(articleId, readSessionId);
            val updateReadSession = UpdateReadSessionFn(readSessionId, stopTiming, readSeconds);
            val printQuiz = PrintQuizFn(article, articleId);
            val onPopoverItemClick = GenPagesReadArticlePadOnPopoverItemClick(popoverVisible, levelPopupVisible, pageReady, printQuiz, showTranslation, refs, checkTranslationLimit);
            val onTouchStart = GenPagesReadArticlePadOnTouchStart(isPinching, pinchStartDistance, pinchDistance, fontLevel, pinchStartLevel, baseFontLevel);
            val onTouchMove = GenPagesReadArticlePadOnTouchMove(isPinching, pinchStartDistance, pinchDistance, pinchStartLevel, minFontLevel, fontScale, maxFontLevel, fontLevel, baseFontLevel);
            val onTouchEnd = GenPagesReadArticlePadOnTouchEnd(isPinching, pinchDistance, fontLevel, pinchStartLevel, baseFontLevel);
            // Every question needs a userAnswer with a non-empty createdAt. An empty quiz list
            // returns false rather than the vacuous true that every would give.
            val quizAllAnswered = computed<Boolean>(fun(): Boolean {
                if (quizList.value.length > 0) {
                    return quizList.value.every(fun(item): Boolean {
                        if (item.userAnswer?.createdAt != null && item.userAnswer!!.createdAt != "") {
                            return true;
                        }
                        return false;
                    }
                    );
                }
                return false;
            }
            );
            val glossaryMap = ref(Map<String, UTSArray<GlossaryItem>>());
            val articleWatchTimer = ObjectRef<Number?>();
            // Glossaries are keyed by article id, with "" used when no article is loaded; an id
            // with no entry yields an empty list.
            val currentGlossary = computed<UTSArray<GlossaryItem>>(fun(): UTSArray<GlossaryItem> {
                val id = article.value?.id ?: "";
                if (glossaryMap.value.has(id)) {
                    return glossaryMap.value.get(id)!!;
                }
                return UTSArray();
            }
            );
            val computeGlossary = ComputeGlossaryCallback(article, glossaryMap, glossarySource);
            // Not immediate, so it only reacts to later step changes. It sets cover mode to
            // exactly step < 2 and turns the translation off for every step except 5.
            watch(readStep, fun(step: Number) {
                isCoverMode.value = step < 2;
                if (numberEquals(step, 5)) {
                    showTranslation.value = true;
                } else {
                    showTranslation.value = false;
                }
            }
            );
            // Debounces article changes: each change cancels the pending 2000 ms timer, so the
            // follow-up work runs once, two seconds after the last change. It covers paragraph
            // reveal, timing start and glossary computation with word-explain prefetching.
            watch(article, fun() {
                val timer = articleWatchTimer.element;
                if (timer != null) {
                    clearTimeout(timer);
                    articleWatchTimer.element = null;
                }
                articleWatchTimer.element = setTimeout(fun() {
                    setupLambda211Lambda82Lambda81_fn(isUnmounted, visibleParagraphCount, article, paragraphTimer, timingEnabled, isTiming, startTiming, computeGlossary, fetchWordExplain, glossarySource, glossaryTimer);
                }
                , 2000);
            }
            , WatchOptions(immediate = false));
            val opinionEN = computed<String>(fun(): String {
                return article.value?.opinionEN ?: "";
            }
            );
            val opinionCN = computed<String>(fun(): String {
                return article.value?.opinionCN ?: "";
            }
            );
            val titleEN = computed<String>(fun(): String {
                return article.value?.titleEN ?: "";
            }
            );
            val showReadBeforeOption = ShowReadBeforeOptionFn(pageReady, refs);
            val submitBeforeOpinion = SubmitBeforeOpinionFn(articleId, readStep, articleCache, refs);
            val submitAfterOpinion = SubmitAfterOpinionFn(readStep, articleId, article, opinionEN, opinionScore, articleCache, refs);
            val finishRead = FinishReadFn(readStep, isVip, articleId, isCoverMode);
            val startQuiz = StartQuizFn(quizStarted);
            val submitQuiz = SubmitQuizFn(articleId, quizAnswerMap, readStep, quizList, quizAllAnswered, quizStarted);
            val finishQuiz = FinishQuizFn(readStep, quizFinished, pageReady, article, articleId, opinionEN, opinionScore, refs);
            val handleFavoriteClick = HandleFavoriteClickFn(article);
            val prefetchGroupArticles = GenPagesReadArticlePadPrefetchGroupArticles(groupArticles);
            val startScanAnimation = StartScanAnimationFn(scanAnimationFrame, scanTimer, isUnmounted, scanProgress, scanActive, pendingArticle, pendingContent, currentStep, showReadBeforeOption, levelChanging, article, articleId, opinionEN, opinionScore);
            val handleRatingSubmit = HandleRatingSubmitFn;
            val handleRatingCancel = HandleRatingCancelFn;
            // Takes most of the page state because replacing an article resets the quiz, scroll,
            // scan and opinion state together. It also starts the scan animation and a read
            // session.
            val applyNewArticle = ApplyNewArticleCallback(isUnmounted, article, levelChanging, quizList, quizStarted, pendingArticle, pendingContent, nextArticleData, contentScrollTop, scrollTop, scanProgress, scanActive, contentOpacity, articleId, targetScrollTop, startScanAnimation, prefetchGroupArticles, readStep, isCoverMode, currentStep, showReadBeforeOption, startReadSession, opinionEN, opinionScore, quizAnswerMap, quizAllAnswered);
            val fetchArticleDetail = FetchArticleDetailCallback(articleCache);
            // A level change goes through fetchArticleDetail, which shares articleCache.
            // updateReadSession is passed in as well, so the session can be closed as part of the
            // change.
            val handleLevelChange = HandleLevelChangeFn(levelChanging, article, targetLevel, fetchArticleDetail, updateReadSession, applyNewArticle);
            val getArticleDetail = GetArticleDetailFn(fetchArticleDetail, applyNewArticle);
            // Picks audioUK or audioUS by accent; a missing article or URL gives "". Elsewhere ""
            // means there is no audio: scroll handling skips the audio bar and playAudio loads
            // nothing new.
            val audioSrc = computed<String>(fun(): String {
                if (article.value != null) {
                    val src = if (accent.value == "uk") article.value!!.audioUK else article.value!!.audioUS;
                    if (src == null) {
                        return "";
                    }
                    return src;
                }
                return "";
            }
            );
            val pendingDurationText = computed<String>(fun(): String {
                if (pendingArticle.value == null) {
                    return "";
                }
                // A missing duration counts as 0 and shows "0:00". For example, 125 seconds gives
                // minutes 2 and rest 5, shown as "2:05".
                val seconds = if (accent.value == "uk") (pendingArticle.value!!.durationUK ?: 0) else (pendingArticle.value!!.durationUS ?: 0);
                val minutes = Math.floor(seconds / 60);
                val rest = Math.floor(seconds % 60);
                return "${minutes.toString(10)}:${if (rest < 10) "0" + rest.toString(10) else rest.toString(10)}";
            }
            );
            // Same m:ss format for the live position; 61.7 seconds floors to "1:01".
            val currentTimeText = computed<String>(fun(): String {
                val minutes = Math.floor(currentTime.value / 60);
                val rest = Math.floor(currentTime.value % 60);
                return "${minutes.toString(10)}:${if (rest < 10) "0" + rest.toString(10) else rest.toString(10)}";
            }
            );
            val durationText = computed<String>(fun(): String {
                if (article.value == null) {
                    return "";
                }
                val seconds = if (accent.value == "uk") (article.value!!.durationUK ?: 0) else (article.value!!.durationUS ?: 0);
                val minutes = Math.floor(seconds / 60);
                val rest = Math.floor(seconds % 60);
                return "${minutes.toString(10)}:${if (rest < 10) "0" + rest.toString(10) else rest.toString(10)}";
            }
            );
            // The scroll position at which the audio bar was last shown or hidden. handleScroll
            // measures scroll deltas from it rather than from the previous event.
            val lastScrollTop = ObjectRef<Number>();
            lastScrollTop.element = 0;
            val isScrolling = ref(false);
            val scrollTimer = ObjectRef<Number?>();
            // Cancels any pending reset so isScrolling stays true throughout a new scroll.
            val onScrollStart = fun() {
                if (scrollTimer.element != null) {
                    clearTimeout(scrollTimer.element as Number);
                    scrollTimer.element = null;
                }
                isScrolling.value = true;
            }
            ;
            // isScrolling stays true for 1500 ms after scrolling stops; a new end event restarts
            // that wait.
            val onScrollEnd = fun() {
                if (scrollTimer.element != null) {
                    clearTimeout(scrollTimer.element as Number);
                }
                scrollTimer.element = setTimeout(fun() {
                    isScrolling.value = false;
                }
                , 1500) as Number;
            }
            ;
            val handleScroll = fun(event: UniScrollEvent) {
                val top = event.detail.scrollTop;
                val height = event.detail.scrollHeight;
                scrollTop.value = top;
                // While the user is scrolling, every scroll event pushes the 1500 ms reset further
                // out, so isScrolling does not drop during a long fling.
                if (isScrolling.value) {
                    if (scrollTimer.element != null) {
                        clearTimeout(scrollTimer.element as Number);
                    }
                    scrollTimer.element = setTimeout(fun() {
                        isScrolling.value = false;
                    }
                    , 1500) as Number;
                }
                // Without an audio source the audio bar is never shown or hidden by scrolling.
                if (audioSrc.value == "") {
                    return;
                }
                // Uses 800 as the window height until onReady or onResize supplies one, minus 100.
                // maxScroll caps the marker so it never goes past the last reachable position.
                val viewportHeight = (if (windowHeight.value > 0) windowHeight.value else 800) - 100;
                val maxScroll = Math.max(0, height - viewportHeight);
                val showThreshold: Number = 80;
                val hideThreshold: Number = 100;
                // Hide the audio bar when scrolling down, show it again when scrolling up while audio is active
                if (showAudioBar.value) {
                    // Example: marker at 300, scroll to 420, a move of 120 > 100, so the bar hides
                    // and the marker becomes 420. Near the top (100 or less), or while
                    // audioBarLocked is set, the bar stays.
                    if (top - lastScrollTop.element > hideThreshold) {
                        if (top > 100 && !audioBarLocked.value) {
                            showAudioBar.value = false;
                            lastScrollTop.element = top;
                        }
                    } else if (top < lastScrollTop.element) {
                        lastScrollTop.element = Math.max(top, 0);
                    }
                } else if (lastScrollTop.element - top > showThreshold) {
                    if (isPlaying.value || audioLoading.value) {
                        showAudioBar.value = true;
                        lastScrollTop.element = top;
                    }
                } else if (top > lastScrollTop.element) {
                    lastScrollTop.element = Math.min(top, maxScroll);
                }
            }
            ;
            // The template scroll event receives this throttled wrapper, so handleScroll runs at
            // most once per 80 ms window.
            val onScroll = throttle(handleScroll, 80, ThrottleOptions(true, true));
            watch(showAudioBar, fun() {
                setFromRef(lastScrollTop, scrollTop);
            }
            );
            // onEnded needs to call playAudio, which is defined after bindAudioEvents. The cell
            // starts as a no-op and is filled once playAudio exists.
            val playAudioRef = ObjectRef<() -> Unit>();
            playAudioRef.element = fun() {};
            // Registers every audio callback on the shared manager. playAudio calls it before each
            // play, and the mount-time resync calls it when the manager is already on this
            // article's source.
            val bindAudioEvents = fun() {
                if (audioManager.element == null) {
                    audioManager.element = getBackgroundAudioManager();
                }
                audioManager.element!!.onPlay(fun(res) {
                    isPlaying.value = true;
                    audioLoading.value = false;
                    if (audioManager.element != null) {
                        // The manager's rate can differ from the one chosen here, so it is checked
                        // and reapplied each time playback starts.
                        if (!numberEquals(audioManager.element!!.playbackRate, playbackRate.value)) {
                            audioManager.element!!.playbackRate = playbackRate.value;
                        }
                    }
                    // The bg-audio-play event is emitted on every start of background audio.
                    `$emit`("bg-audio-play", null);
                }
                );
                audioManager.element!!.onPause(fun(res) {
                    isPlaying.value = false;
                }
                );
                audioManager.element!!.onStop(fun(res) {
                    isPlaying.value = false;
                    audioLoading.value = false;
                    currentTime.value = 0;
                    displayTime.value = 0;
                }
                );
                audioManager.element!!.onEnded(fun(res) {
                    isPlaying.value = false;
                    audioLoading.value = false;
                    currentTime.value = 0;
                    displayTime.value = 0;
                    // With looping on, the ended handler starts playback again through
                    // playAudioRef. Since the source is unchanged, playAudio takes its resume
                    // branch.
                    if (loopAudio.value) {
                        playAudioRef.element();
                    }
                }
                );
                audioManager.element!!.onWaiting(fun(res) {
                    audioLoading.value = true;
                }
                );
                audioManager.element!!.onCanplay(fun(res) {
                    audioLoading.value = false;
                }
                );
                // This is the only place duration is read from the manager during playback. It
                // also clears audioLoading, because progress means data is arriving.
                audioManager.element!!.onTimeUpdate(fun(res) {
                    if (audioManager.element != null) {
                        currentTime.value = audioManager.element!!.currentTime;
                        duration.value = audioManager.element!!.duration;
                        displayTime.value = currentTime.value;
                        audioLoading.value = false;
                    }
                }
                );
                audioManager.element!!.onError(fun(fail) {
                    console.error("Audio Error:", fail);
                    isPlaying.value = false;
                    audioLoading.value = false;
                }
                );
            }
            ;
            val playAudio = fun() {
                bindAudioEvents();
                // A new, non-empty source first sets the title, artist and cover metadata, then
                // the source, and starts playback. The artist is the first category, or a fixed
                // fallback when there are no categories.
                if (audioManager.element!!.src != audioSrc.value && audioSrc.value != "") {
                    val manager = audioManager.element!!;
                    manager.title = article.value?.titleEN ?: "Lumen Audio";
                    val categories = article.value?.categories;
                    audioManager.element!!.singer = if (categories != null && categories.length > 0) categories[0] else "Lumen";
                    audioManager.element!!.coverImgUrl = coverUrl.value;
                    audioManager.element!!.src = audioSrc.value;
                    audioManager.element!!.play();
                } else if (audioManager.element!!.src != "") {
                    if (!numberEquals(audioManager.element!!.playbackRate, playbackRate.value)) {
                        audioManager.element!!.playbackRate = playbackRate.value;
                    }
                    audioManager.element!!.play();
                }
            }
            ;
            playAudioRef.element = playAudio;
            // The helper receives the pull state and playAudioRef, so starting playback can move
            // the pull state as well as call playAudio.
            val startPlayback = fun() {
                restoreOffsetThen(pullProgress, pullDistance, pullRange, playAudioRef);
            }
            ;
            val pauseAudio = fun() {
                audioManager.element?.pause();
            }
            ;
            val stopAudio = fun() {
                audioManager.element?.stop();
                activeWord.value = null;
                displayTime.value = 0;
            }
            ;
            val onAudioOffset = OnAudioOffsetFn(isScrolling, pullProgress, pullDistance, pullRange, scrollTop, targetScrollTop);
            // Updates currentTime and displayTime right away instead of waiting for the next time
            // update, so the sentence lookups and the time text see the target position at once.
            val seekAudio = fun(position: Number) {
                audioManager.element?.seek(position);
                currentTime.value = position;
                displayTime.value = currentTime.value;
            }
            ;
            // Saves the rate even when nothing is playing. The live manager changes only if it is
            // on this article's source, and a playing stream is paused around the change and
            // resumed afterwards.
            val changePlaybackRate = fun(rate: Number) {
                playbackRate.value = rate;
                setStorageSync("audioPlaybackRate", rate);
                if (audioManager.element != null) {
                    if (audioManager.element!!.src == audioSrc.value) {
                        val paused = audioManager.element!!.paused;
                        if (!paused) {
                            audioManager.element!!.pause();
                        }
                        audioManager.element!!.playbackRate = rate;
                        if (!paused) {
                            audioManager.element!!.play();
                        }
                    }
                }
            }
            ;
            val changeAccent = fun(value: String) {
                // Read before the preference changes, because the audioSrc watcher stops playback
                // when the source switches. startPlayback then runs on the next tick with the new
                // accent's source.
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
            // Sentence times above 10000 are treated as milliseconds
            val toSeconds = fun(value: Any?): Number? {
                if (value == null) {
                    return null;
                }
                val time = value as Number;
                // For example, 12500 becomes 12.5 seconds, while 9000 is returned unchanged and
                // taken as seconds.
                return if (time > 10000) time / 1000 else time;
            }
            ;
            val pullTriggered = ref(false);
            // The getter combines three flags, so the helper runs only when the result flips.
            // Being immediate, it also runs once at setup with false.
            watch(fun(): Boolean {
                return pullComplete.value && !isDragging.value && !scanActive.value;
            }
            , fun(ready: Boolean) {
                updatePullTriggered(pullTriggered, pullComplete, isDragging, scanActive, ready);
            }
            , WatchOptions(immediate = true));
            // Flattens the sentences of all paragraphs in document order; paragraphs without a
            // sentence list add nothing.
            val sentences = computed<UTSArray<Sentence>>(fun(): UTSArray<Sentence> {
                val list = UTSArray<Sentence>();
                if (article.value?.detail?.paragraphs != null) {
                    for (paragraph in article.value!!.detail!!.paragraphs) {
                        if (paragraph.sentences != null) {
                            for (sentence in paragraph.sentences!!) {
                                list.push(sentence);
                            }
                        }
                    }
                }
                return list;
            }
            );
            // Finds the sentence whose start ≤ time < end in the accent's timings, so a time exactly
            // at an end belongs to the next sentence. Returns -1 in gaps and for sentences missing
            // either time.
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
            // The helper receives the same index finder, converter, sentence list and seekAudio
            // that playNextSentence uses.
            val playPrevSentence = fun() {
                jumpToSentence(findCurrentSentenceIndex, toSeconds, sentences, seekAudio, currentTime.value, accent.value);
            }
            ;
            val playNextSentence = fun() {
                val index = findCurrentSentenceIndex();
                // Between sentences or before the first one, the next step is the first sentence
                // starting after the current time. If none does, it goes back to the first
                // sentence; with no sentences it does nothing.
                if (numberEquals(index, -1)) {
                    val time = currentTime.value;
                    val nextIndex = sentences.value.findIndex(fun(sentence): Boolean {
                        val start = toSeconds(sentenceStart(sentence, accent.value));
                        return start != null && start > time;
                    }
                    );
                    if (nextIndex != -1) {
                        val start = toSeconds(sentenceStart(sentences.value[nextIndex], accent.value));
                        if (start != null) {
                            seekAudio(start);
                            return;
                        }
                    }
                    if (sentences.value.length > 0) {
                        val start = toSeconds(sentenceStart(sentences.value[0], accent.value));
                        if (start != null) {
                            seekAudio(start);
                        }
                    }
                    return;
                }
                // On the last sentence a toast is shown and the position stays where it is.
                if (index >= sentences.value.length - 1) {
                    showToast(ShowToastOptions(title = "已是最后一句", icon = "none"));
                    return;
                }
                val start = toSeconds(sentenceStart(sentences.value[index + 1], accent.value));
                if (start != null) {
                    seekAudio(start);
                }
            }
            ;
            // Used as the handler for other content starting audio or video: it pauses the shared
            // background manager only if it is playing.
            val pauseOtherAudio = fun() {
                val manager = getBackgroundAudioManager();
                if (manager != null && !manager.paused) {
                    manager.pause();
                }
            }
            ;
            // When the source changes, playing audio is stopped and both times reset to 0. Paused
            // audio keeps its old source until playAudio replaces it.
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
            // A new non-empty article id clears the translation-limit flag and calls
            // updateReadSession for the current session.
            watch(articleId, fun(id: String) {
                if (id != "") {
                    translationLimitReached.value = false;
                    updateReadSession.invoke();
                }
            }
            );
            watch(readStep, fun(step: Number) {
                if (numberEquals(step, 5)) {
                    showTranslation.value = true;
                }
            }
            );
            // Ignores an empty payload. The tip type defaults to "translation", and the popup
            // opens on the next tick so it renders with the new type.
            val onShowArticleTip = fun(data: Any?) {
                if (data == null) {
                    return;
                }
                val options = data as UTSJSONObject;
                val type = options["type"] as String?;
                articleTipType.value = type ?: "translation";
                nextTick(fun() {
                    refs.open("articleTipPopup", options);
                }
                );
            }
            ;
            // The delays stagger start-up: the audio resync runs at 200 ms, and the event
            // subscriptions and pageReady both run at 300 ms.
            onMounted(fun() {
                applyEmergencyOptimizations();
                // If the background manager is already playing this article's source, for example
                // after returning to the page, the callbacks are re-bound and the play state,
                // position, duration and rate are copied from it.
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
                        if (isPlaying.value) {
                            (onTimeUpdate as Function1<Any?, *>).invoke(currentTime.value);
                        }
                    }
                }
                , 200);
                // These subscriptions pass the same pauseOtherAudio function that onUnmounted
                // passes to $off.
                setTimeout(fun() {
                    `$on`("content-audio-play", pauseOtherAudio);
                    `$on`("video-play", pauseOtherAudio);
                }
                , 300);
                setTimeout(fun() {
                    pageReady.value = true;
                }
                , 300);
                `$on`("show-article-tip", onShowArticleTip);
            }
            );
            // Marks the page unmounted before cancelling timers, so any callback already running
            // sees the flag.
            onUnmounted(fun() {
                isUnmounted.value = true;
                if (!numberEquals(scanAnimationFrame.element, 0)) {
                    cancelAnimationFrame(scanAnimationFrame.element);
                    scanAnimationFrame.element = 0;
                }
                if (!numberEquals(scanTimer.element, 0)) {
                    clearTimeout(scanTimer.element);
                    scanTimer.element = 0;
                }
                if (!numberEquals(paragraphTimer.element, 0)) {
                    clearTimeout(paragraphTimer.element);
                    paragraphTimer.element = 0;
                }
                if (!numberEquals(glossaryTimer.element, 0)) {
                    clearTimeout(glossaryTimer.element);
                    glossaryTimer.element = 0;
                }
                // Drops article data, caches and glossaries. An error here is only logged, so the
                // event unsubscription and timer cleanup after the block still run.
                try {
                    article.value = null;
                    pendingArticle.value = null;
                    pendingContent.value = null;
                    nextArticleData.value = null;
                    articleCache.clear();
                    quizAnswerMap.clear();
                    glossaryMap.value.clear();
                    glossarySource.value.clear();
                    groupArticles.value = UTSArray();
                    // The background manager keeps running after this page is gone, so its
                    // callbacks are replaced with empty ones to stop them writing to this page's
                    // refs. The waiting and canplay callbacks are left as they are.
                    if (audioManager.element != null) {
                        audioManager.element!!.onPlay(fun(res) {});
                        audioManager.element!!.onPause(fun(res) {});
                        audioManager.element!!.onStop(fun(res) {});
                        audioManager.element!!.onEnded(fun(res) {});
                        audioManager.element!!.onTimeUpdate(fun(res) {});
                        audioManager.element!!.onError(fun(fail) {});
                    }
                }
                catch (e: Throwable) {
                    console.error("🔥 内存清理异常:", e);
                }
                `$off`("content-audio-play", pauseOtherAudio);
                `$off`("video-play", pauseOtherAudio);
                `$off`("show-article-tip", onShowArticleTip);
                if (articleWatchTimer.element != null) {
                    clearTimeout(articleWatchTimer.element as Number);
                    articleWatchTimer.element = null;
                }
            }
            );
            // The helper receives articleId, getArticleDetail, the step, the article and the
            // scroll refs together with the page options.
            onLoad(fun(options: OnLoadOptions) {
                onPageLoad(articleId, getArticleDetail, readStep, article, contentScrollTop, scrollTop, targetScrollTop, options);
            }
            );
            // Timing restarts on show only when timingEnabled is on; the article-change work is
            // the only other code given that flag.
            onShow(fun() {
                layoutKey.value = layoutKey.value + 1;
                if (timingEnabled.value) {
                    startTiming.invoke();
                }
                pageLoadOptimizer.recordMetric(PageLoadStage__1.CONTENT_LOADED);
                if (readSessionId.value == "" && articleId.value != "" && article.value != null) {
                    startReadSession.invoke();
                }
            }
            );
            // Timing is stopped before the session update, so the update runs after readSeconds
            // has been through stopTiming. Word lookup text is cleared when the page is hidden.
            onHide(fun() {
                stopTiming.invoke();
                updateReadSession.invoke();
                try {
                    wordExplain.value = null;
                    selectedWordText.value = "";
                }
                catch (e: Throwable) {}
            }
            );
            // Leaving the page stops background audio and sends a final session update.
            onUnload(fun() {
                `$off`("show-analysis", null);
                hideToast();
                hideLoading(null);
                if (audioManager.element != null) {
                    audioManager.element!!.stop();
                }
                updateReadSession.invoke();
            }
            );
            // Sizes are only known once the page is ready. Until then windowHeight is 0 and the
            // scan and scroll code use their fallbacks.
            onReady(fun() {
                val systemInfo = getSystemInfoSync();
                val deviceOrientation = systemInfo.deviceOrientation;
                val height = systemInfo.windowHeight;
                val statusBar = systemInfo.statusBarHeight;
                orientation.value = deviceOrientation;
                windowHeight.value = height;
                // 24 is used when the system reports no status-bar height; before this, the
                // initial 44 applies.
                statusBarHeight.value = statusBar ?: 24;
                pageLoadOptimizer.recordMetric(PageLoadStage__1.INTERACTIVE);
                hideLoading(null);
                if (timingEnabled.value && !isTiming.value) {
                    startTiming.invoke();
                }
            }
            );
            // Orientation is worked out from width against height, because the resize payload
            // carries only the new size.
            onResize(fun(options: OnResizeOptions) {
                if (options.size != null) {
                    orientation.value = if (options.size!!.windowWidth > options.size!!.windowHeight) "landscape" else "portrait";
                    windowHeight.value = options.size!!.windowHeight;
                    layoutKey.value = layoutKey.value + 1;
                }
            }
            );
            // Resolves the UI components once per render and fills the page's default slot through
            // a helper given every piece of state and every handler above.
            return fun(): Any? {
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass);
                val _component_l_popover = resolveEasyComponent("l-popover", GenUniModulesLimePopoverComponentsLPopoverLPopoverClass);
                val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass);
                val _component_cl_col = resolveEasyComponent("cl-col", GenUniModulesCoolUiComponentsClColClColClass);
                val _component_cl_row = resolveEasyComponent("cl-row", GenUniModulesCoolUiComponentsClRowClRowClass);
                return _cV(resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass), _uM("id" to "article-for-pad", "class" to "flex flex-col h-full w-full overflow-hidden"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return setupLambda211Lambda210Lambda209(popoverVisible, _component_cl_topbar, headerBackground, scale, headerTextColor, isCoverMode, coverScale, coverUrl, coverEase, contentVisible, wordPopupVisible, coverHeight, coverOpacity, scanActive, pendingContent, scanLineTop, showTranslation, quizAllAnswered, groupArticles, targetLevel, orientation, activeWord, onWordClick, nextArticleData, levelChanging, handleLevelChange, pullRange, coverBlur, pullDistance, isDragging, onContentTouchStart, onContentTouchMove, onContentTouchEnd, pendingArticle, contentScrollTop, accent, pendingDurationText, scanContentOffset, contentOpacity, article, pullTriggered, targetScrollTop, onScroll, onScrollStart, onScrollEnd, audioSrc, isPlaying, currentTimeText, durationText, startPlayback, pauseAudio, changeAccent, previewParagraphs, currentStep, currentGlossary, finishRead, windowHeight, scanProgress, scanOffset, _component_cl_row, preventTouch, refs, opinionEN, opinionCN, onModalChange, submitBeforeOpinion, quizFinished, levelPopupVisible, isVip, showRating, handleRatingSubmit, handleRatingCancel, articleTipType, _component_cl_icon, handleFavoriteClick, _component_l_popover, visibleMenuItems, onPopoverItemClick, headerTitleEl, statusBarHeight, checkTranslationLimit, showAudioBar, displayTime, onAudioOffset, _component_cl_col, fontLevel, fontScale, baseFontLevel, onTimeUpdate, onTouchStart, onTouchMove, onTouchEnd, quizStarted, startQuiz, quizList, finishQuiz, submitQuiz, titleEN, submitAfterOpinion, wordRecord, selectedWordText, wordExplain, addWord, removeWord, feedback, onWordPopupClose, printArticle, loopAudio, audioBarLocked, audioLoading, currentTime, duration, playbackRate, stopAudio, seekAudio, changePlaybackRate, playPrevSentence, playNextSentence);
                }
                ), "_" to 1));
            }
            ;
        }
        ;
            // Closures that no piece holds: the overlay's touch blocker (its stop and prevent
        // modifiers do the work) and the rating popup's buttons (nothing opens that popup).
        fun preventTouch() {}
        fun handleRatingSubmit(rate: Number) {}
        fun handleRatingCancel() {}

        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray())
        }
        /**
         * The component declares no props, injections, emits or child components, and it inherits
         * attributes.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * The callback receives true only when translation may be shown, and it is called exactly
         * once on every path, including on a thrown error.
         */
        fun setupLambda_211GenCheckTranslationLimitFn(
            hasCheckedTranslationLimit: Ref<Boolean>,
            currentArticleStatus: Ref<Number>,
            notVipVisible: Ref<Boolean>,
            callback: (Boolean) -> Unit
        ): UTSPromise<Unit> {
            return wrapUTSPromise(suspend w@{
                // Returns true when translation stays locked until the exercises are done
                val checkAllowed = fun(): Boolean {
                    if (!uni.UNID3380F0.userPreferences.value.allowTransBeforeQuiz && currentArticleStatus.value < 3) {
                        showToast(ShowToastOptions(title = "请完成练习后查看翻译", icon = "none"));
                        return true;
                    }
                    return false;
                }
                ;
                // Members, and users whose limit check already passed on this page, skip the
                // network, so only the quiz rule can still deny them.
                if ((uni.UNID3380F0.userInfo?.value?.isVip == true) || hasCheckedTranslationLimit.value) {
                    if (checkAllowed()) {
                        callback(false);
                    } else {
                        callback(true);
                    }
                    return@w;
                }
                showLoading(ShowLoadingOptions(title = "正在处理...", mask = true));
                try {
                    // If the awaited request throws, control goes to the catch below, which also
                    // hides the loading indicator, so every path hides it.
                    val res = await(uni.UNID3380F0.request(RequestOptions__1(url = "/api/User/CheckLimit", method = "GET", data = _uO("type" to 2)))) as UTSJSONObject;
                    hideLoading(null);
                    if ((res.get("canUse") as Boolean?) == true) {
                        // When the quiz rule blocks here, the increment below is skipped, so a
                        // denied translation is not counted as a use.
                        if (checkAllowed()) {
                            callback(false);
                            return@w;
                        }
                        // The increment is not awaited: callback(true) runs right away, and a
                        // failed increment is only logged, so the translation is still allowed.
                        uni.UNID3380F0.request(RequestOptions__1(url = "/api/User/AddLimit", method = "POST", data = _uO("type" to 2))).`catch`(fun(err: Any?){
                            console.error("增加翻译次数失败", err);
                        }
                        );
                        hideLoading(null);
                        // While this ref stays true, later calls take the early path above and
                        // never call CheckLimit or AddLimit again.
                        hasCheckedTranslationLimit.value = true;
                        callback(true);
                    } else {
                        // The upgrade prompt opens 300 ms later, after the callback has already
                        // reported false.
                        setTimeout(fun(){
                            notVipVisible.value = true;
                        }
                        , 300);
                        callback(false);
                    }
                } catch (e: Throwable) {
                    hideLoading(null);
                    uni.UNID3380F0.formatErrorToast(e);
                    callback(false);
                }
            })
        }
        ;
        /**
         * Takes a snapshot of the finger position and the current offset, and resets the direction
         * flag and scrolling state so each gesture is judged afresh. A touch event with no touches
         * leaves all of this state unchanged.
         */
        fun setupLambda_211GenOnContentTouchStartFn(
            touchStartY: kotlin.jvm.internal.Ref.ObjectRef<Number>,
            touchStartX: kotlin.jvm.internal.Ref.ObjectRef<Number>,
            startOffset: kotlin.jvm.internal.Ref.ObjectRef<Number>,
            currentOffset: Ref<Number>,
            isHorizontal: kotlin.jvm.internal.Ref.BooleanRef,
            isScrolling: Ref<Boolean>,
            e: UniTouchEvent
        ): Unit {
            if (e.touches.length > 0) {
                touchStartY.element = e.touches[0].clientY;
                touchStartX.element = e.touches[0].clientX;
                startOffset.element = currentOffset.value;
                isHorizontal.element = false;
                isScrolling.value = false;
            }
        }
        ;
        fun setupLambda_211GenOnContentTouchMoveFn(
            touchStartY: kotlin.jvm.internal.Ref.ObjectRef<Number>,
            touchStartX: kotlin.jvm.internal.Ref.ObjectRef<Number>,
            isHorizontal: kotlin.jvm.internal.Ref.BooleanRef,
            canSwipe: ComputedRef<Boolean>,
            currentOffset: Ref<Number>,
            isScrolling: Ref<Boolean>,
            startOffset: kotlin.jvm.internal.Ref.ObjectRef<Number>,
            maxOffset: ComputedRef<Number>,
            offsetOut: Ref<Number>,
            e: UniTouchEvent
        ): Unit {
            if (numberEquals(e.touches.length, 0)) {
                return;
            }
            val touchY = e.touches[0].clientY;
            val touchX = e.touches[0].clientX;
            // Both differences are start minus current, so a finger moving up or left gives
            // positive values.
            val diffY = touchStartY.element - touchY;
            val diffX = touchStartX.element - touchX;
            // The gesture direction is decided once, after the first move beyond 5 units
            if (!isHorizontal.element) {
                if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > 5) {
                    isHorizontal.element = true;
                    return;
                } else {
                    // A move that stays under 5 units on both axes leaves the gesture undecided,
                    // so the next move is judged again.
                    if (Math.abs(diffY) < 5) {
                        return;
                    }
                    isHorizontal.element = true;
                    // With swiping allowed, dragging starts only when the offset is at most 5 and
                    // the finger moves down or stays level. An offset above 5 or an upward move
                    // leaves scrolling off. When swiping is not allowed, every vertical gesture
                    // drags.
                    if (canSwipe.value) {
                        if (currentOffset.value > 5) {
                            isScrolling.value = false;
                        } else if (diffY > 0) {
                            isScrolling.value = false;
                        } else {
                            isScrolling.value = true;
                        }
                    } else {
                        isScrolling.value = true;
                    }
                }
            }
            if (isScrolling.value) {
                e.preventDefault();
                e.stopPropagation();
                // Example: with startOffset 100 and the finger 30 units higher, newOffset is 130.
                // If maxOffset is 120, then 120 is stored, and any result below 0 becomes 0. The
                // result goes to offsetOut, not to currentOffset.
                val newOffset = startOffset.element + diffY;
                offsetOut.value = Math.max(0, Math.min(maxOffset.value, newOffset));
            }
        }
        ;
        /**
         * Ends the drag and moves currentOffset to one of the two extremes based on progress.
         */
        fun setupLambda_211GenOnContentTouchEndFn(
            isScrolling: Ref<Boolean>,
            progress: ComputedRef<Number>,
            currentOffset: Ref<Number>,
            maxOffset: ComputedRef<Number>
        ): Unit {
            isScrolling.value = false;
            // Snap to whichever end is nearer
            if (progress.value > 0.5) {
                currentOffset.value = maxOffset.value;
            } else {
                currentOffset.value = 0;
            }
        }
        ;
        fun setupLambda_211GenStartTimingFn(
            isTiming: Ref<Boolean>,
            isVisible: Ref<Boolean>,
            startTime: Ref<Number>
        ): Unit {
            // Timing starts only while the page is visible and not already timing, so repeated
            // calls keep the first start time.
            if (!isTiming.value && isVisible.value) {
                isTiming.value = true;
                startTime.value = Date.now();
            }
        }
        ;
        fun setupLambda_211GenStopTimingFn(
            isTiming: Ref<Boolean>,
            startTime: Ref<Number>,
            totalSeconds: Ref<Number>
        ): Unit {
            if (isTiming.value) {
                isTiming.value = false;
                if (startTime.value > 0) {
                    val now = Date.now();
                    // Seconds are fractional: a start at 10000 ms and a stop at 12500 ms add 2.5
                    // to the total. Resetting startTime to 0 means a second stop adds nothing.
                    val durationSec = (now - startTime.value) / 1000;
                    totalSeconds.value = totalSeconds.value + durationSec;
                    startTime.value = 0;
                }
            }
        }
        ;
        fun setupLambda_211GenOnModalChangeFn(visible: Ref<Boolean>, v: Boolean): Unit {
            visible.value = v;
        }
        ;
        /**
         * Copies the reported time into the shared ref without any range check.
         */
        fun setupLambda_211GenOnTimeUpdateFn(time: Ref<Number>, t: Number): Unit {
            time.value = t;
        }
        ;
        /**
         * The cache key is lowercased, so "Apple" and "apple" share one stored entry, while the
         * URL uses the word as given, percent-encoded.
         */
        fun setupLambda_211GenFetchWordExplainFn(word: String): UTSPromise<WordExplain?> {
            return UTSPromise(fun(resolve: (WordExplain?) -> Unit, reject: (Any?) -> Unit): Unit {
                val cacheKey = "word_explain_" + word.toLowerCase();
                // Cached explanation first, the dictionary service only on a cache miss
                getStorage(GetStorageOptions(key = cacheKey, success = fun(res: GetStorageSuccess){
                    // A stored entry is converted to WordExplain by a JSON round trip. A read that
                    // succeeds but returns null data resolves null without asking the service.
                    if (res.data != null) {
                        resolve(JSON.parse<WordExplain>(JSON.stringify(res.data)));
                    } else {
                        resolve(null);
                    }
                }
                , fail = fun(err: UniError){
                    val url = "https://dict.reader.example/api/w/" + encodeURIComponent(word);
                    val options = RequestOptions<UTSJSONObject>(url = url, method = "GET", success = fun(res: RequestSuccess<UTSJSONObject>){
                        // Only status 200 with a body counts. A null data field resolves null and
                        // is not cached, and a failed request also resolves null.
                        if (numberEquals(res.statusCode, 200) && res.data != null) {
                            val respData = JSON.parse<WordExplainResponse>(JSON.stringify(res.data));
                            if (respData != null) {
                                val data = respData.data;
                                if (data != null) {
                                    setStorage(SetStorageOptions(key = cacheKey, data = data));
                                }
                                resolve(data);
                            } else {
                                resolve(null);
                            }
                        } else {
                            resolve(null);
                        }
                    }
                    , fail = fun(err: RequestFail){
                        resolve(null);
                    }
                    );
                    // The request goes straight to the network manager with a listener typed for a
                    // JSON object, which matches the UTSJSONObject data the success callback
                    // reads.
                    NetworkManager.getInstance().request(options, RequestNetworkListener<UTSJSONObject>(options, object : TypeToken<UTSJSONObject>() {}.type, object : TypeToken<UTSJSONObject>() {}.rawType.name));
                }
                ));
            }
            );
        }
        ;


            /**
             * Only a non-null result is written, so a null reply leaves wordExplain as it was.
             * genOnWordClick sets it to null before calling this, so the popup stays empty until
             * data arrives. This function attaches no catch.
             */
            val genGetWordExplain = fun(getWordExplain: (word: String) -> UTSPromise<WordExplain?>, wordExplain: Ref<WordExplain?>, word: String) {
                getWordExplain(word).then(fun(res: WordExplain?){
                    if (res != null) {
                        wordExplain.value = res;
                    }
                }
                )
            }
            /**
             * The reply is kept as the word-book entry value that genRemoveWord later sends as the
             * id to delete, and null means the word is not in the book.
             */
            val genCheckWordExist = fun(isInWordBook: Ref<String?>, word: String) {
                request(RequestOptions__1(url = "/api/WordBook/Exists", method = "GET", data = _uO("word" to word))).then(fun(res: Any?){
                    isInWordBook.value = res as String?;
                }).`catch`(fun(err: Any?){
                    formatErrorToast(err);
                })
            }
            val genOnWordClick = fun(readProgress: ComputedRef<Number>, currentHighlightWord: Ref<HighlightInfo?>, drawerState: (drawerType: String, cb: (Boolean) -> Unit) -> UTSPromise<Unit>, targetWord: Ref<String>, wordExplain: Ref<WordExplain?>, isInWordBook: Ref<String?>, wordPopupVisible: Ref<Boolean>, wordPopupMounted: Ref<Boolean>, getWordExplain: (word: String) -> Unit, checkWordExist: (word: String) -> Unit, `$refs`: Refs, it: HighlightInfo) {
                val userPrefs = userPreferences.value;
                val count = readProgress.value;
                // The dictionary stays locked until reading is finished, unless the user allows it earlier
                if (userPrefs != null && !userPrefs.allowDictBeforeQuiz && count < 2) {
                    showToast(ShowToastOptions(title = "请阅读完成后查看词典", icon = "none"));
                    return;
                }
                currentHighlightWord.value = it;
                // With the g flag, match returns every run of letters, apostrophes and hyphens,
                // and only the first is kept. For example, "don't," gives "don't", and "--" gives
                // "--".
                val match = currentHighlightWord.value!!.word.match(UTSRegExp("[A-Z'-]+", "gi"));
                val word = if (match != null && match.length > 0) {
                    match[0] as String;
                } else {
                    "";
                }
                // The word must hold at least one letter, so a match such as "--" or an empty
                // string opens nothing.
                if (UTSRegExp("[A-Z]+", "i").test(word) && word.trim().length > 0) {
                    // The word is passed as drawerType, and the popup opens only if the callback
                    // reports true.
                    drawerState(word, fun(modalStatus: Boolean) {
                        if (modalStatus) {
                            targetWord.value = word;
                            // The old explanation and word-book state are cleared so the previous
                            // word's data is not shown while the new requests are pending.
                            wordExplain.value = null;
                            isInWordBook.value = null;
                            wordPopupVisible.value = true;
                            // The popup is mounted before it is opened. nextTick waits for the
                            // render, so the ref exists when open is called. Both branches open it
                            // after nextTick.
                            if ((wordPopupMounted).value != true) {
                                (wordPopupMounted).value = true;
                                nextTick(fun(){
                                    `$refs`.open("wordPopup");
                                }
                                );
                            } else {
                                nextTick(fun(){
                                    `$refs`.open("wordPopup");
                                }
                                );
                            }
                            // The two requests are independent and may finish in either order.
                            getWordExplain(word);
                            checkWordExist(word);
                        }
                    }
                    );
                }
            }
            val genAddWord = fun(isInWordBook: Ref<String?>, checkWordExist: (word: String) -> Unit, word: String) {
                request(RequestOptions__1(url = "/api/WordBook/AddWord", method = "POST", data = _uO("word" to word))).then(fun(res: Any?){
                    showToast(ShowToastOptions(title = "添加成功", icon = "none"));
                    // If the server returns the entry value it is stored directly. Otherwise a
                    // second existence query fills isInWordBook.
                    if (res != null) {
                        isInWordBook.value = res as String;
                    } else {
                        checkWordExist(word);
                    }
                }).`catch`(fun(err: Any?){
                    formatErrorToast(err);
                })
            }
            val genRemoveWord = fun(isInWordBook: Ref<String?>, word: String) {
                // When isInWordBook is null there is nothing to delete.
                if (isInWordBook.value === null) 
                    return;
                // The stored entry value, not the word text, is sent inside a one-element ids
                // array.
                request(RequestOptions__1(url = "/api/WordBook/DeleteWord", method = "POST", data = _uO("ids" to _uA(
                    isInWordBook.value!!
                )))).then(fun(){
                    showToast(ShowToastOptions(title = "删除成功", icon = "none"));
                    isInWordBook.value = null;
                }).`catch`(fun(err: Any?){
                    formatErrorToast(err);
                })
            }
            val genFeedback = fun(`$refs`: Refs, word: String) {
                // The popup closes only after the feedback request succeeds.
                request(RequestOptions__1(url = "/api/WordBook/AddFeedback", method = "POST", data = _uO("word" to word))).then(fun(){
                    showToast(ShowToastOptions(title = "反馈成功", icon = "none"));
                    `$refs`.close("wordPopup");
                }).`catch`(fun(err: Any?){
                    formatErrorToast(err);
                })
            }
            val genOnWordPopupClose = fun(currentHighlightWord: Ref<HighlightInfo?>) {
                currentHighlightWord.value = null;
            }
            /**
             * The loading indicator shown first must be hidden on every exit: a failed quota
             * check, a thrown check, or the download's complete callback.
             */
            val genPrintArticle = fun(printAction: Refs, showNotVipModal: Ref<Boolean>, currentArticleObj: Ref<ArticleDetail?>, currentArticleId: Ref<String>, isIncludeMyWords: Boolean, isIncludeTranslation: Boolean): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    showLoading(ShowLoadingOptions(title = "正在处理...", mask = true));
                    // Non-VIP users need remaining print quota
                    if (userInfo?.value?.isVip != true) {
                        try {
                            // The quota check uses type 4, the same type that AddLimit increments
                            // after a successful save. Anything other than canUse true closes the
                            // print popup and shows the non-VIP modal.
                            val canUse = (await(request(RequestOptions__1(url = "/api/User/CheckLimit", method = "GET", data = _uO("type" to 4)))) as UTSJSONObject).get("canUse") as Boolean?;
                            if (canUse != true) {
                                hideLoading(null);
                                printAction.close("printPopup");
                                showNotVipModal.value = true;
                                return@w;
                            }
                        } catch (error: Throwable) {
                            hideLoading(null);
                            formatErrorToast(error);
                            return@w;
                        }
                    }
                    // The sanitized English title plus ".pdf" is used as the saved file name.
                    val originalFileName = "".padEnd(0).plus(sanitizeFilename(currentArticleObj.value?.titleEN as String)).plus(".pdf");
                    // A type of 2 requests the translation and 1 omits it. For example, id "abc"
                    // with translation and without my words gives
                    // "?id=abc&type=2&isIncludeUser=false".
                    val downloadUrl = "".padEnd(0).plus(config.baseUrl).plus("/api/Article/DownloadPDF?id=").plus(currentArticleId.value).plus("&type=").plus(if (isIncludeTranslation) {
                        2;
                    } else {
                        1;
                    }).plus("&isIncludeUser=").plus(if (isIncludeMyWords) {
                        "true";
                    } else {
                        "false";
                    });
                    // The request carries the bearer token and app version in its headers.
                    downloadFile(DownloadFileOptions(url = downloadUrl, header = _uO("Authorization" to "Bearer " + user.token, "AppVer" to config.version), success = fun(res: DownloadFileSuccess){
                        if (numberEquals(res.statusCode, 200)) {
                            val fs = getFileSystemManager();
                            // The temp file is copied under USER_DATA_PATH, and openDocument opens
                            // that saved copy.
                            val savePath = "".padEnd(0).plus(env.USER_DATA_PATH).plus("/").plus(originalFileName);
                            fs.copyFile(CopyFileOptions(srcPath = res.tempFilePath, destPath = savePath, success = fun(result: FileManagerSuccessResult){
                                // Count the print against the quota of non-VIP users
                                if (userInfo?.value?.isVip != true) {
                                    // Quota is counted only after the file is saved. A failure
                                    // here is only logged, so the user still sees success.
                                    request(RequestOptions__1(url = "/api/User/AddLimit", method = "POST", data = _uO("type" to 4))).`catch`(fun(err: Any?){
                                        console.error("[printArticle] 增加打印次数失败", err);
                                    });
                                }
                                showModal(ShowModalOptions(title = "打印成功", content = "文档已准备就绪,是否打开？", showCancel = true, success = fun(openRes: UniShowModalResult){
                                    if (openRes.confirm) {
                                        openDocument(OpenDocumentOptions(filePath = savePath, fileType = "pdf", fail = fun(openError: IOpenDocumentError){
                                            showModal(ShowModalOptions(title = "打印失败", content = openError.errMsg, showCancel = false));
                                        }));
                                    }
                                }));
                            }, fail = fun(saveError: IFileSystemManagerFail){
                                showModal(ShowModalOptions(title = "导出失败", content = saveError.errMsg, showCancel = false));
                            }));
                        } else {
                            // Any status other than 200 shows a modal with the code in base 10.
                            showModal(ShowModalOptions(title = "打印失败", content = "服务器返回错误: " + res.statusCode.toString(10), showCancel = false));
                        }
                    }, fail = fun(error: DownloadFileFail){
                        showToast(ShowToastOptions(title = "打印文稿失败", icon = "none"));
                    }, complete = fun(completeRes){
                        // complete runs after both success and fail, so the loading indicator is
                        // hidden once the download ends.
                        hideLoading(null);
                    }));
                });
            }
            val genStartReadSession = fun(currentArticleId: Ref<String>, articleSessionId: Ref<String>) {
                // A session starts only with a non-empty token and article id. The returned value
                // becomes articleSessionId.
                if (user.token != null && user.token != "" && currentArticleId.value != "") {
                    request(RequestOptions__1(url = "/api/Article/AddSession", method = "POST", data = _uO("id" to currentArticleId.value))).then(fun(res: Any?){
                        if (res != null) {
                            articleSessionId.value = res as String;
                        }
                    }).`catch`(fun(err: Any?){
                        formatErrorToast(err);
                    })
                }
            }


        @JvmStatic
        @JvmName("setup\$lambda\$211\$gen_updateReadSession_fn")
        fun setupLambda211GenUpdateReadSessionFn(currentSessionId: Ref<String>, stopTiming: () -> Unit, accumulatedDuration: Ref<Number>) {
            // An empty id means no session is open, so a repeated call, or one made before any
            // session starts, does nothing.
            if (currentSessionId.value == "") {
                return
            }
            stopTiming()
            // The duration is rounded to a whole number before it is posted, e.g. 12.6 becomes 13.
            val durationStr = Math.round(accumulatedDuration.value)
            // Id and duration are copied to locals and the refs are reset before the request goes
            // out. The session therefore counts as closed at once, and a second call stops at the
            // empty-id check even while this request is pending or after it fails.
            val sessionIdStr = currentSessionId.value
            currentSessionId.value = ""
            accumulatedDuration.value = 0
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
            popoverVisible: Ref<Boolean>,
            immediateShowPrintPopup: Ref<Boolean>,
            componentsMounted: Ref<Boolean>,
            printQuiz: () -> Unit,
            showTranslation: Ref<Boolean>,
            `$refs`: Refs,
            checkTranslationLimit: ((Boolean) -> Unit) -> UTSPromise<Unit>,
            item: PopoverMenuItem__1
        ) {
            // The more menu closes for every item, including values matched by no branch below,
            // which otherwise have no effect.
            popoverVisible.value = false
            when (item.value) {
                "print" -> {
                    // Both print flags are raised. In either branch, $refs.open is deferred with
                    // nextTick so that a popup mounted by the flag just set exists before it is
                    // opened.
                    immediateShowPrintPopup.value = true
                    if (!componentsMounted.value) {
                        componentsMounted.value = true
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
                    // Otherwise the first-time check must pass and checkTranslationLimit must
                    // report started before the flag is set.
                    if (!showTranslation.value) {
                        checkFirstTimeTranslation(fun(proceed: Boolean) {
                            if (proceed) {
                                checkTranslationLimit(fun(started: Boolean) {
                                    if (started) {
                                        showTranslation.value = true
                                    }
                                })
                            }
                        })
                    } else {
                        showTranslation.value = false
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
                newTitleFont = maxArticleFont
                newArticleFont = 24 - offsetBase.value - maxArticleFont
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
        fun setupLambda211Lambda82Lambda81_fn(
            isUnmounted: Ref<Boolean>,
            visibleParagraphCount: Ref<Number>,
            article: Ref<ArticleDetail?>,
            paragraphTimer: kotlin.jvm.internal.Ref.ObjectRef<Number>,
            timingEnabled: Ref<Boolean>,
            isTiming: Ref<Boolean>,
            startTiming: () -> Unit,
            computeGlossary: () -> Unit,
            fetchWordExplain: (String) -> UTSPromise<WordExplain?>,
            wordExplainsMap: Ref<Map<String, String>>,
            batchTimer: kotlin.jvm.internal.Ref.ObjectRef<Number>
        ) {
            // Nothing is scheduled or fetched once the page has been unmounted.
            if (isUnmounted.value) {
                return
            }
            // Render the first chunks right away, the rest progressively
            visibleParagraphCount.value = 15
            // Paragraphs serve as chunks, so totalChunks is their count, and the timers below run
            // only when the article has paragraphs.
            if (article.value?.detail?.paragraphs != null) {
                val totalChunks = article.value!!.detail!!.paragraphs.length
                // After 100 ms timing is enabled, and startTiming runs once if timing is not
                // already running. The count is also raised to at least 5 when there are more
                // than 5 chunks, which matters only if it has dropped below 5 since being set to
                // 15.
                setTimeout(fun() {
                    if (isUnmounted.value) {
                        return
                    }
                    timingEnabled.value = true
                    if (!isTiming.value) {
                        startTiming()
                    }
                    if (visibleParagraphCount.value < 5 && totalChunks > 5) {
                        visibleParagraphCount.value = 5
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
                        setupLambda211Lambda82Lambda81Lambda73_fn(isUnmounted, visibleParagraphCount, totalChunks, paragraphTimer, checkAndEnableAllWordSpansRAF)
                    }
                    // The first reveal step waits 300 ms, and its timer id goes into
                    // paragraphTimer.
                    paragraphTimer.element = setTimeout(fun() {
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
                _loadNextBatch(isUnmounted, uniqueWords, batchIndex, batchSize, computeGlossary, fetchWordExplain, wordExplainsMap, batchTimer)
            }
        }
        // Reveals 8 more chunks every 50 ms until all are shown
        fun setupLambda211Lambda82Lambda81Lambda73_fn(
            isUnmounted: Ref<Boolean>,
            visibleParagraphCount: Ref<Number>,
            totalChunks: Number,
            paragraphTimer: kotlin.jvm.internal.Ref.ObjectRef<Number>,
            checkAndEnableAllWordSpansRAF: kotlin.jvm.internal.Ref.ObjectRef<() -> Unit>
        ) {
            // A pending step that fires after unmount ends the chain.
            if (isUnmounted.value) {
                return
            }
            // Each step adds 8 and the chain stops once the count reaches the total, which it can
            // overshoot. With 40 chunks the count goes 15, 23, 31, 39, 47 and then stops.
            if (visibleParagraphCount.value < totalChunks) {
                visibleParagraphCount.value += 8
                // Each reschedule overwrites paragraphTimer, so it always holds the id of the
                // latest pending step.
                paragraphTimer.element = setTimeout(fun() {
                    checkAndEnableAllWordSpansRAF.element()
                }, 50)
            }
        }


        /**
         * offsetWrap and timerWrap are mutable holders, so every rescheduled call and the caller
         * share the same advancing offset and the latest timer id. Example with 25 words and BATCH
         * 10: slices 0–10, 10–20 and 20–25 are fetched, then the slice at 30 is empty and
         * onComplete runs.
         */
        fun _loadNextBatch(isDone: Ref<Boolean>, enList: UTSArray<String>, offsetWrap: kotlin.jvm.internal.Ref.ObjectRef<Number>, BATCH: Number, onComplete: () -> Unit, fetchExplain: (String) -> UTSPromise<WordExplain?>, wordTransMap: Ref<Map<String, String>>, timerWrap: kotlin.jvm.internal.Ref.ObjectRef<Number>) {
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
                return fetchExplain(key).then(fun(res: WordExplain?) {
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
        fun _getArticleQuizList(articleStatus: Ref<Number>, quizCache: Map<String, UTSArray<QuizListItem>>, currentQuizData: Ref<UTSArray<QuizListItem>>, quizAnswered: ComputedRef<Boolean>, isQuizing: Ref<Boolean>, articleId: String, forceRefresh: Boolean = false) {
            val currentUser = /* userInfo */ userInfo.value;
            val userId = currentUser?.id ?: "guest";
            val cacheKey = (("quiz_list_v3_" + userId + "_") + articleId);
            // The in-memory entry is used only when status is below 3, no refresh is forced and
            // the entry exists; every other case loads from storage or the server.
            if (articleStatus.value >= 3 || forceRefresh || !quizCache.has(articleId)) {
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
                                    quizCache.set(articleId, cachedList);
                                    currentQuizData.value = cachedList;
                                    // Any non-blank draft string counts as a draft in progress.
                                    var draftRaw = /* uni.getStorageSync */ uni_getStorageSync(("quiz_draft_v3_" + userId + "_") + articleId) as String?;
                                    var hasDraft = !(draftRaw == null || draftRaw.trim().toString() == "");
                                    if (quizAnswered.value || hasDraft) {
                                        isQuizing.value = true;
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
                                quizCache.set(articleId, list);
                            }
                            currentQuizData.value = list;
                            if (articleStatus.value < 3) {
                                /* storage */ storage.set(cacheKey, JSON.stringify(list), 0);
                            }
                            var draftRaw = /* uni.getStorageSync */ uni_getStorageSync(("quiz_draft_v3_" + userId + "_") + articleId) as String?;
                            var hasDraft = !(draftRaw == null || draftRaw.trim().toString() == "");
                            if (quizAnswered.value || hasDraft) {
                                isQuizing.value = true;
                            }
                        }
                    }
                }).`catch`(fun(err) {
                    formatErrorToast(err);
                });
                return;
            }
            // The cast holds because reaching this line means the map already has this id.
            currentQuizData.value = quizCache.get(articleId) as UTSArray<QuizListItem>;
            var draftRaw = /* uni.getStorageSync */ uni_getStorageSync(("quiz_draft_v3_" + userId + "_") + articleId) as String?;
            var hasDraft = !(draftRaw == null || draftRaw.trim().toString() == "");
            if (quizAnswered.value || hasDraft) {
                isQuizing.value = true;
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
        fun _openOpinionResultPage(articleDetail: Ref<ArticleDetail?>, currentId: Ref<String>, currentEN: ComputedRef<String>, opinionChangeRate: Ref<Number>, type: String = "navigateTo", customData: ArticleDetail? = null) {
            var beforeOpinion = /* storage */ storage.get("readBeforeOpinion");
            var afterOpinion = /* storage */ storage.get("readAfterOpinion");
            // customData lets the result page show an article other than the loaded one; its id
            // and question are used in place of the current ones when set.
            val targetArticle = if (customData != null) {
                customData;
            } else {
                /* articleDetail.value */ articleDetail.value;
            };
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
            /* router.push */ router.push(PushOptions(path = "/pages/read/article/opinion-result", mode = type, query = _uO("id" to targetId, "question" to (targetEN ?: ""), "beforeOpinion" to (beforeOpinion as Number).toString(10), "afterOpinion" to (afterOpinion as Number).toString(10), "rate" to changeRate.toString(10))));
        }
        /**
         * Only a non-null response counts as success: status 1 is set on the page and on the map
         * entry, the popup is closed, the choice is stored for the result page, and list views are
         * told to refresh.
         */
        fun gen_submitBeforeOpinion_fn(currentId: Ref<String>, detailReadStatus: Ref<Number>, articleMap: Map<String, ArticleDetail>, refs: Refs, opinion: Number) {
            /* request */ request(RequestOptions__1(url = "/api/Article/AddOpinion", method = "POST", data = _uO("id" to currentId.value, "opinion" to opinion))).then(fun(result){
                if (result != null) {
                    detailReadStatus.value = 1;
                    if (articleMap.has(currentId.value)) {
                        var item = articleMap.get(currentId.value)!!;
                        item.status = 1;
                        articleMap.set(currentId.value, item);
                    }
                    refs.close("readBeforeOption");
                    /* storage */ storage.set("readBeforeOpinion", opinion, 0);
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
        fun gen_submitAfterOpinion_fn(articleStatus: Ref<Number>, currentId: Ref<String>, articleDetail: Ref<ArticleDetail?>, currentEN: ComputedRef<String>, opinionChangeRate: Ref<Number>, articleMap: Map<String, ArticleDetail>, refs: Refs, opinion: Number) {
            if (articleStatus.value >= 4) {
                _openOpinionResultPage(articleDetail, currentId, currentEN, opinionChangeRate);
                return;
            }
            /* request */ request(RequestOptions__1(url = "/api/Article/UpdateOpinion", method = "POST", data = _uO("id" to currentId.value, "opinion" to opinion))).then(fun(result){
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
                    /* storage */ storage.set("readAfterOpinion", opinion, 0);
                    _openOpinionResultPage(articleDetail, currentId, currentEN, opinionChangeRate);
                }
            }).`catch`(fun(err) {
                formatErrorToast(err);
            });
        }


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
                val userInfo = uni.UNID3380F0.userInfo;
                // A missing user or a missing isVip flag both count as non-VIP, so the limit check
                // runs.
                val isVip = userInfo?.value?.isVip == true;
                if (!isVip) {
                    try {
                        val checkRes = await(request<UTSJSONObject>(RequestOptions__1(url = "/api/User/CheckLimit", method = "GET", data = _uO("type" to 1))));
                        // Only an explicit true for canUse lets reading continue. False or a
                        // missing field hides loading and opens the non-VIP prompt instead.
                        if (checkRes?.get("canUse") as Boolean? != true) {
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
                        val userInfo2 = uni.UNID3380F0.userInfo;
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
            ) as UTSPromise<Unit>;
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
        val gen_submitQuiz_fn = fun (id: Ref<String>, quizCache: Map<String, UTSArray<QuizListItem>>, currentArticleStatus: Ref<Number>, quizList: Ref<UTSArray<QuizListItem>>, quizAnswered: ComputedRef<Boolean>, isQuizing: Ref<Boolean>, answers: UTSArray<QuizUserAnswer>) {
            request<UTSJSONObject>(RequestOptions__1(url = "/api/Quiz/Submit", method = "POST", data = _uO("articleId" to id.value, "data" to answers))).then(fun(){
                // 提交成功，清空缓存
                val userInfo = uni.UNID3380F0.userInfo.value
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
                _getArticleQuizList(currentArticleStatus, quizCache, quizList, quizAnswered, isQuizing, id.value, true);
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
                _openOpinionResultPage(articleDetail, currentArticleId, quizCorrectRate, quizTotalScore);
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
        val gen_startScanAnimation_fn = fun (scanAnimId: ObjectRef<Number>, scanEndTimerId: ObjectRef<Number>, isPageDestroyed: Ref<Boolean>, scanProgress: Ref<Number>, isScanning: Ref<Boolean>, oldArticleObj: Ref<ArticleDetail?>, oldHeaderArticleObj: Ref<ArticleDetail?>, currentArticleStatusComputed: ComputedRef<Number>, showReadBeforeOption: () -> Unit, isLevelSwitching: Ref<Boolean>, currentArticleObj: Ref<ArticleDetail?>, currentArticleId: Ref<String>, currentArticleObjOpinionEn: ComputedRef<String>, readOpinionRateCount: Ref<Number>) {
            // Zero means "nothing scheduled". Any pending frame or timeout is cancelled first, so
            // repeated calls never run two loops at once.
            if (!numberEquals(scanAnimId.element, 0)) {
                cancelAnimationFrame(scanAnimId.element);
                scanAnimId.element = 0;
            }
            if (!numberEquals(scanEndTimerId.element, 0)) {
                clearTimeout(scanEndTimerId.element);
                scanEndTimerId.element = 0;
            }
            // The start time is taken on the first frame rather than at call time, so the 2500 ms
            // is measured from when drawing begins.
            var startTimestamp: Number = 0;
            val duration: Number = 2500;
            fun animate() {
                // Once the page is destroyed, the loop stops scheduling frames and scanProgress
                // keeps its last value.
                if (isPageDestroyed.value) return;
                val currentTime = Date.now();
                if (numberEquals(startTimestamp, 0)) {
                    startTimestamp = currentTime;
                }
                val elapsed = currentTime - startTimestamp;
                // Progress is capped at 1. For example, 1250 ms elapsed gives 0.5, which sets
                // scanProgress to 50.
                val progress = Math.min(elapsed / duration, 1);
                scanProgress.value = progress * 100;
                if (progress < 1) {
                    scanAnimId.element = requestAnimationFrame(fun(_: Number){
                        animate();
                    }
                    );
                } else {
                    scanAnimId.element = 0;
                    // Once progress reaches 100%, there is a 300 ms pause before cleanup. The
                    // stored id lets a later call cancel this pause.
                    scanEndTimerId.element = setTimeout(fun(){
                        // isPageDestroyed is checked again because the page may have closed during
                        // the pause.
                        if (isPageDestroyed.value) {
                            return;
                        }
                        isScanning.value = false;
                        // 清空详情数据
                        oldArticleObj.value = null;
                        oldHeaderArticleObj.value = null;
                        // The status checks run after both old articles are cleared. Status 0
                        // shows the read-before option and status 4 redirects to the opinion result
                        // page.
                        if (numberEquals(currentArticleStatusComputed.value, 0)) {
                            showReadBeforeOption();
                        }
                        if (numberEquals(currentArticleStatusComputed.value, 4)) {
                            _openOpinionResultPage(currentArticleObj, currentArticleId, currentArticleObjOpinionEn, readOpinionRateCount, "redirectTo");
                        }
                        // Cleared last, after the read-before option or the redirect has been
                        // triggered.
                        isLevelSwitching.value = false;
                    }
                    , 300);
                }
            }
            // The first frame's id is stored so that a later call to this function can cancel it.
            scanAnimId.element = requestAnimationFrame(fun(_: Number){
                animate();
            }
            );
        }
        ;


        // Builds the promise that applies a newly loaded article to the read view: opinion redirects,
        // quiz draft lookup, the timed scan transition and the scroll and opacity resets.
        fun setupLambda211GenApplyNewArticleFn(
            isPageDestroyed: Ref<Boolean>,
            currentArticleObj: Ref<ArticleDetail?>,
            isLevelSwitching: Ref<Boolean>,
            currentArticleQuizObj: Ref<UTSArray<QuizListItem>>,
            currentArticleQuizing: Ref<Boolean>,
            oldArticleObj: Ref<ArticleDetail?>,
            oldHeaderArticleObj: Ref<ArticleDetail?>,
            displayHeaderArticleObj: Ref<ArticleDetail?>,
            backgroundScrollTop: Ref<Number>,
            contentScrollTop: Ref<Number>,
            scanProgress: Ref<Number>,
            isScanning: Ref<Boolean>,
            contentOpacity: Ref<Number>,
            currentArticleId: Ref<String>,
            programmaticScrollTop: Ref<Number>,
            startScanAnimation: () -> Unit,
            prefetchGroupArticles: (String) -> Unit,
            currentArticleStatus: Ref<Number>,
            isFullScreenLayout: Ref<Boolean>,
            currentArticleStatusComputed: ComputedRef<Number>,
            showReadBeforeOption: () -> Unit,
            startReadSession: () -> Unit,
            currentArticleObjOpinionEn: ComputedRef<String>,
            readOpinionRateCount: Ref<Number>,
            quizCache: Map<String, UTSArray<QuizListItem>>,
            currentArticleQuizAnswered: ComputedRef<Boolean>,
            newArticle: ArticleDetail
        ): UTSPromise<Unit> {
            // The suspend block's early returns resolve the promise with no later state written.
            // Status is normalised first, so null or -1 becomes 0 and 4 stays 4.
            return wrapUTSPromise(suspend w@{
                if (isPageDestroyed.value) {
                    return@w
                }
                // Data Protection: ensure status is not null
                val status: Number = if (newArticle.status != null && newArticle.status!! > 0) newArticle.status!! else 0;

                // A. Strict Status-Based Redirects
                if (numberEquals(status, 4)) {
                    // If I'm not even looking at an article (Cold Start)
                    // OR if I'm switching to a different article (Cross-Navigation)
                    if (currentArticleObj.value == null || isLevelSwitching!!.value) {
                        // Status 4 with no article shown, or during a level switch, redirects with
                        // newArticle and stops, so currentArticleObj and the quiz state stay as
                        // they were.
                        _openOpinionResultPage(
                            currentArticleObj,
                            currentArticleId,
                            currentArticleObjOpinionEn,
                            readOpinionRateCount,
                            "redirectTo",
                            newArticle
                        );
                        return@w;
                    }

                    // The same article is already shown: redirect straight away
                    if (currentArticleObj?.value?.id == newArticle.id) {
                        // Status 4 for a different article with no level switch matches neither
                        // check and goes on to the transition below.
                        _openOpinionResultPage(
                            currentArticleObj,
                            currentArticleId,
                            currentArticleObjOpinionEn,
                            readOpinionRateCount,
                            "redirectTo",
                            newArticle
                        );
                        return@w;
                    }
                };

                // Apply Emergency Optimizations now that we have real data
                applyEmergencyOptimizations();
                // Reset Quiz State
                currentArticleQuizObj.value = utsArrayOf();

                // Check Quiz Draft
                val id = newArticle.id ?: "";
                // Without a user the draft key uses "guest", and without an id it uses an empty
                // id; user 7 and article a1 give quiz_draft_v3_7_a1.
                val userId = userInfo.value?.id ?: "guest";
                val draftKey = "quiz_draft_v3_${userId}_${id}";
                val draftContent = getStorageSync(draftKey) as String?;
                // A draft that is only whitespace counts as no draft.
                val hasDraft = draftContent != null && (draftContent.trim() != "");

                // Base logic: Show button only if status >= 3 OR draft exists (resume)
                if (status < 3 && !hasDraft) {
                    // Status 2 with no draft hides the button, while status 1 with a draft still
                    // shows it so the quiz can be resumed.
                    currentArticleQuizing.value = false;
                } else {
                    currentArticleQuizing.value = true;
                };

                // === Transition Logic ===
                // Check if we only have the "Shell" (no article loaded) to avoid trying to animate a non-existent article.
                val isShellOnly = currentArticleObj.value == null;

                // A. 封面下滑效果 (从完整文章流返回时)
                if (!isShellOnly && currentArticleObj?.value?.id != newArticle.id) {

                    // 保存当前状态
                    oldArticleObj.value = currentArticleObj.value;
                    // The old article and its scroll offset are saved before anything is
                    // overwritten, so the background keeps the previous page in place.
                    oldHeaderArticleObj!!.value = displayHeaderArticleObj.value;
                    // 背景显示原文章的滚动位置
                    backgroundScrollTop!!.value = contentScrollTop.value;

                    // --- 回溯效果：从底部向上扫描 ---
                    scanProgress!!.value = 100; // 设置扫描进度从底部开始
                    // The scan starts at 100, the bottom, and moves upward from there.
                    isScanning!!.value = true;

                    // 1. 封面下滑（保持不动，露出底部）
                    // 将旧文章移到 Header 槽位，锁定顶部
                    oldHeaderArticleObj.value = currentArticleObj.value;
                    // The old header is rendered before the timed waits begin.
                    await(nextTick())

                    // B. 回溯效果
                    // === ATOMIC SWITCHING START (HIDE TRAP) ===
                    // 1. Wait for scan to cover screen (Slower for smoothness)
                    if (isPageDestroyed.value) {
                        return@w;
                    }
                    // This waits 300 ms so the scan covers the screen before the content is
                    // hidden.
                    await(UTSPromise<Unit>(fun(resolve, reject) {
                        setTimeout(fun() {
                            resolve(Unit);
                        }, 300);
                    }))

                    // --- TRAP STEP 1: HIDE CONTENT ---
                    contentOpacity!!.value = 0;
                    // 2. Wait 50ms 确保底层透明度消化
                    await(UTSPromise<Unit>(fun(resolve, reject) {
                        // This waits 50 ms after the opacity goes to 0, before the data is
                        // swapped.
                        setTimeout(fun() {
                            resolve(Unit);
                        }, 50);
                    }))

                    // --- TRAP STEP 2: SWITCH DATA WHILE HIDDEN ---
                    currentArticleObj.value = newArticle;
                    // The article data changes only while the content is invisible.
                    currentArticleId.value = newArticle.id ?: "";
                    storage.set("articleId", currentArticleId.value, 0);
                    contentScrollTop.value = 0;
                    programmaticScrollTop!!.value = 0;

                    // 强制复位滚动 (Hack: 0.1 -> 0)
                    await(UTSPromise<Unit>(fun(resolve, reject) {
                        // The scroll target moves to 0.1 and then back to 0, so the second write
                        // is a real change to the ref. The whole step takes 20 ms plus 50 ms,
                        // about 70 ms.
                        programmaticScrollTop.value = 0.1;
                        setTimeout(fun() {
                            programmaticScrollTop.value = 0;
                            // 再次确保滚动事件消化
                            setTimeout(fun() {
                                resolve(Unit);
                            }, 50);
                        }, 20);
                    }))

                    // --- TRAP STEP 3: PREPARE NEW LAYOUT (Keep Hidden) ---

                    // 4. Sync DOM (Force reflow to calculate new layout)
                    if (isPageDestroyed.value) {
                        return@w;
                    }
                    // The new article's layout is computed here, before the scan is reset and the
                    // content revealed.
                    await(nextTick());
                    if (isPageDestroyed.value) { return@w; }

                    // 5. Reset Scan Line (Fade out) - Still hidden (opacity 0)
                    scanProgress!!.value = 0; // Reset directly (no animation)

                    // The header slot takes the new article only after the scan has been reset.
                    displayHeaderArticleObj.value = newArticle;
                    // 后台(旧的大标题)保持显示原位

                    // --- TRAP STEP 4: REVEAL NEW CONTENT ---
                    // 7. Rise with new content
                    contentOpacity.value = 1;

                    // 8. Scan Reveal Animation (Top -> Bottom) on Texture
                    startScanAnimation();

                    // === ATOMIC SWITCHING END ===

                } else {
                    // 没有旧文章或仍是同一篇文章时，直接设置
                    currentArticleObj.value = newArticle;
                    // This path covers a first open or a reload of the same id, and it swaps the
                    // data with no animation.
                    displayHeaderArticleObj.value = newArticle;
                    currentArticleId.value = newArticle.id ?: "";
                    storage.set("articleId", currentArticleId.value, 0);

                    // 首次打开时立即预加载
                    val groupId = newArticle.id;
                    // Group prefetch runs only on first open, and only when the article has an id.
                    if (isShellOnly && groupId != null) {
                        prefetchGroupArticles(groupId)
                    };

                    // 已有文章时直接关闭切换标志位
                    if (!isShellOnly) {
                        // isLevelSwitching is cleared only on this path, and only when an article
                        // was already shown.
                        isLevelSwitching!!.value = false;
                    };
                };


                // --- 特殊逻辑处理 ---
                if (currentArticleObj.value != null) {
                    // The status is mirrored from the article now being shown, with null read as
                    // 0.
                    currentArticleStatus.value = currentArticleObj.value?.status ?: 0;
                };

                // 核心：根据状态自动决定模式
                // Only on first open (no article shown before)
                if (isShellOnly) {
                    // The layout is chosen only on first open: status 2 or above gives the normal
                    // layout, and status 1 gives full screen.
                    isFullScreenLayout!!.value = if (currentArticleStatus.value >= 2) false else true;
                };


                // 取得历史文章的阅读情况
                if (numberEquals(currentArticleStatusComputed.value, 0)) {
                    // 可能是cold start也可能是switching,所以还是需要判断是否有对象
                    if (isShellOnly) {
                        // The read-before prompt needs computed status 0 and either a first open
                        // or a matching id.
                        showReadBeforeOption()
                    } else if (currentArticleObj?.value?.id == newArticle.id) {
                        // 必须同时在 status==0 且 id匹配时才显示.防止切回已读文章时弹出此框
                        showReadBeforeOption()
                    };
                };

                // 已经参与过滚动的设定在文章尾部执行
                if (numberEquals(currentArticleStatusComputed!!.value, 4)) {
                    // 必须 !isShellOnly 才能判断 ID
                    if (isShellOnly) {
                        // This second redirect reads the computed status after the switch and,
                        // unlike the early checks, passes no article.
                        _openOpinionResultPage(currentArticleObj, currentArticleId, currentArticleObjOpinionEn, readOpinionRateCount, "redirectTo")
                    } else if (currentArticleObj?.value?.id == newArticle.id) {
                        _openOpinionResultPage(currentArticleObj, currentArticleId, currentArticleObjOpinionEn, readOpinionRateCount, "redirectTo")
                    };
                };


                // 为下次点击做准备
                // 延迟加载题目，避免阻塞渲染
                setTimeout(fun() {
                    // The quiz list loads 1500 ms later so rendering is not blocked. It is skipped
                    // if the page has closed or the article has no id.
                    if (isPageDestroyed.value) {
                        return;
                    }
                    newArticle.id?.let { itV ->
                        _getArticleQuizList(currentArticleStatus, quizCache, currentArticleQuizObj, currentArticleQuizAnswered, currentArticleQuizing, itV)
                    }
                }, 1500);

                // The read session starts on every path that did not return early. That is after
                // the quiz timer is scheduled but before it fires.
                startReadSession();
            }
            )
        }

    /**
     * When id is already cached, this resolves without a request. Otherwise the untyped response
     * goes through JSON.stringify and JSON.parse to become an ArticleDetail. Only a successful
     * parse is cached, so a failed id is requested again on the next call.
     */
    fun fetchArticleDetail(cache: Map<String, ArticleDetail>, id: String): UTSPromise<ArticleDetail> {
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
     * Does nothing while isLevelSwitching is true or when newLevel equals the current article
     * id, so a repeat selection or one made during a pending load starts nothing. Otherwise it
     * sets the flag and targetLevelId before fetching. On success the read session is updated
     * before applyNewArticle runs. On failure the flag is cleared so later changes are accepted.
     */
    fun handleLevelChange(
        isLevelSwitching: Ref<Boolean>,
        currentArticle: Ref<ArticleDetail?>,
        targetLevelId: Ref<String>,
        fetchArticleDetail: (String) -> UTSPromise<ArticleDetail>,
        updateReadSession: () -> Unit,
        applyNewArticle: (ArticleDetail) -> UTSPromise<Unit>,
        newLevel: String
    ): Unit {
        if (isLevelSwitching.value) {
            return;
        }
        // A null article gives an empty id, so any non-empty newLevel passes the check below.
        val currentArticleId = currentArticle.value?.id ?: "";
        if (newLevel == currentArticleId) {
            return;
        }
        isLevelSwitching.value = true;
        targetLevelId.value = newLevel;
        fetchArticleDetail(newLevel).then(fun(updatedArticle){
            updateReadSession();
            applyNewArticle(updatedArticle);
        }).`catch`(fun(error: Any?){
            isLevelSwitching.value = false;
            formatErrorToast(error);
        });
    }
    fun getArticleDetail(
        fetchArticleDetail: (String) -> UTSPromise<ArticleDetail>,
        applyNewArticle: (ArticleDetail) -> UTSPromise<Unit>,
        id: String
    ): Unit {
        // Request and parse failures from the fetch are both shown through formatErrorToast.
        fetchArticleDetail(id).then(fun(res){
            applyNewArticle(res);
        }).`catch`(fun(err: Any?){ formatErrorToast(err) })
    }
    /**
     * Copies the ref's value at this moment into the holder, so later changes to offset do not
     * reach localOffset.
     */
    fun setFromRef(localOffset: kotlin.jvm.internal.Ref.ObjectRef<Number>, offset: Ref<Number>): Unit {
        localOffset.element = offset.value;
    }
    /**
     * Below 99% pull progress, pullDistance is set to pullRange and playAudioRef's function runs
     * 300 ms later, which gives the completed pull time to apply. At 0.99 or above, the callback
     * runs at once. The function is read from its holder when it is called, so whatever is
     * stored there at that moment is what runs.
     */
    fun restoreOffsetThen(
        pullProgress: ComputedRef<Number>,
        pullDistance: Ref<Number>,
        pullRange: ComputedRef<Number>,
        playAudioRef: kotlin.jvm.internal.Ref.ObjectRef<() -> Unit>
    ): Unit {
        if (pullProgress.value < 0.99) {
            pullDistance.value = pullRange.value;
            setTimeout(fun(){
                playAudioRef.element();
            }, 300);
        } else {
            playAudioRef.element();
        }
    }
    fun onAudioOffset(
        isScrolling: Ref<Boolean>,
        pullProgress: ComputedRef<Number>,
        pullDistance: Ref<Number>,
        pullRange: ComputedRef<Number>,
        scrollTop: Ref<Number>,
        lastTargetScrollTop: Ref<Number>,
        data: AudioOffsetEvent
    ): Unit {
        // The view is not moved while the user is scrolling.
        if (isScrolling.value) {
            return;
        }
        if (pullProgress.value < 0.99) {
            pullDistance.value = pullRange.value;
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
        if (Math.abs(lastTargetScrollTop.value - targetScrollTop) > 10) {
            lastTargetScrollTop.value = targetScrollTop;
            scrollTop.value = targetScrollTop;
        }
    }
    fun updatePullTriggered(
        pullTriggered: Ref<Boolean>,
        pullComplete: ComputedRef<Boolean>,
        isDragging: Ref<Boolean>,
        scanActive: Ref<Boolean>,
        ready: Boolean
    ): Unit {
        // When ready, pullTriggered is set only after 300 ms, and only if the pull is still
        // complete, no drag is under way and no scan is active, so a pull that is let go at once
        // does not trigger it. Otherwise it is cleared at once.
        if (ready) {
            setTimeout(fun(){
                if (pullComplete.value && !isDragging.value && !scanActive.value) {
                    pullTriggered.value = true;
                }
            }, 300);
        } else {
            pullTriggered.value = false;
        }
    }
    fun jumpToSentence(
        findCurrentSentenceIndex: () -> Number,
        toSeconds: (Any?) -> Number?,
        sentenceList: ComputedRef<UTSArray<Sentence>>,
        seekAudio: (Number) -> Unit,
        currentTime: Number,
        accent: String
    ): Unit {
        // The value is used as an index into sentenceList. Between sentences the audio seeks to
        // the last sentence that starts before currentTime. At 0, a toast is shown and the audio
        // seeks back to the first sentence. Below 0 with none before, only the toast appears.
        // Otherwise the previous entry's start in the accent's timings is converted by
        // toSeconds, and the audio seeks there when that gives a time.
        val currentIndex = findCurrentSentenceIndex();
        if (numberEquals(currentIndex, -1)) {
            var i: Number = sentenceList.value.length - 1;
            while (i >= 0) {
                val start = toSeconds(sentenceStart(sentenceList.value[i], accent));
                if (start != null && start < currentTime) {
                    seekAudio(start);
                    return;
                }
                i = i - 1;
            }
        }
        if (currentIndex <= 0) {
            showToast(ShowToastOptions(title = "已是第一句", icon = "none"));
            if (numberEquals(currentIndex, 0)) {
                val firstStart = toSeconds(sentenceStart(sentenceList.value[0], accent));
                if (firstStart != null) {
                    seekAudio(firstStart);
                }
            }
            return;
        }
        val prevSentence = sentenceList.value[currentIndex - 1];
        val prevStart = toSeconds(sentenceStart(prevSentence, accent));
        if (prevStart != null) {
            seekAudio(prevStart);
        }
    }
    fun onPageLoad(
        currentArticleId: Ref<String>,
        getArticleDetail: (String) -> Unit,
        readStep: Ref<Number>,
        currentArticle: Ref<ArticleDetail?>,
        backgroundScrollTop: Ref<Number>,
        contentScrollTop: Ref<Number>,
        targetScrollTop: Ref<Number>,
        options: OnLoadOptions
    ): Unit {
        // The optimizer is reset and INIT is recorded before anything else, so load metrics start
        // from this call.
        pageLoadOptimizer.reset();
        pageLoadOptimizer.recordMetric(PageLoadStage__1.INIT);
        showLoading(ShowLoadingOptions(title = "加载中...", mask = true));
        // Acts only for the article that is currently open. It sets readStep and the article's
        // status to 5 and zeroes the three scroll positions.
        `$on`("show-analysis", fun(id: String){
            if (currentArticleId.value == id) {
                readStep.value = 5;
                if (currentArticle.value != null) {
                    currentArticle.value?.status = 5;
                }
                backgroundScrollTop.value = 0;
                contentScrollTop.value = 0;
                targetScrollTop.value = 0;
                // targetScrollTop goes to 0.1 and back to 0 in 20 ms steps, so watchers see a
                // change even though it was already 0. refresh-list-data is emitted right away,
                // before these timers fire.
                setTimeout(fun(){
                    targetScrollTop.value = 0.1;
                    setTimeout(fun(){ targetScrollTop.value = 0 }, 20);
                }, 20);
                `$emit`("refresh-list-data", null);
            }
        });
        // Without a stored articleId, nothing is fetched.
        val articleId = storage.get("articleId") as String?;
        if (articleId != null) {
            currentArticleId.value = articleId;
            getArticleDetail(currentArticleId.value);
        }
    }


    /**
     * The render helper lives in the companion, so it cannot read instance fields and depends
     * entirely on its long parameter list; a new piece of state has to be added both to that list
     * and to every caller.
     */

        // Builds the render tree of the pad reading page: header, article layers, audio player and popups.
        fun setupLambda211Lambda210Lambda209(maskVisible: Ref<Boolean>, headerComponent: Any?, headerBackgroundColor: ComputedRef<String>, scale: UiScale, backIconColor: ComputedRef<String>, shouldRenderContentLayout: Ref<Boolean>, headerImageScale: ComputedRef<Number>, headerImageSrc: ComputedRef<String>, maskOpacity: ComputedRef<Number>, lazyLoadEnabled: ComputedRef<Boolean>, immediateLoad: Ref<Boolean>, headerStackHeight: ComputedRef<Number>, headerOpacity: ComputedRef<Number>, isArticleOpen: Ref<Boolean>, articleValue: Ref<ArticleDetail?>, articleOffset: ComputedRef<Number>, showTranslation: Ref<Boolean>, isQuizAnswered: ComputedRef<Boolean>, levelOptions: Ref<UTSArray<Any>>, selectedLevelId: Ref<String>, deviceOrientation: Ref<String>, highlight: Ref<HighlightInfo?>, onWordClick: Function<Unit>, headerArticle: Ref<ArticleDetail?>, disabled: Ref<Boolean>, onLevelChange: Function<Unit>, contentBottomOffset: ComputedRef<Number>, borderRadius: ComputedRef<Number>, contentTranslateY: Ref<Number>, isSwiping: Ref<Boolean>, onContentTouchStart: Function<Unit>, onContentTouchMove: Function<Unit>, onContentTouchEnd: Function<Unit>, contentArticle: Ref<ArticleDetail?>, translateOffset: Ref<Number>, accent: ComputedRef<String>, durationText: ComputedRef<String>, containerHeight: ComputedRef<Number>, scrollOpacity: Ref<Number>, scrollArticle: Ref<ArticleDetail?>, scrollEnabled: Ref<Boolean>, scrollTop: Ref<Number>, onScroll: (UniScrollEvent) -> Unit, onScrollTouchStart: () -> Unit, onScrollTouchEnd: () -> Unit, audioSrc: ComputedRef<String>, isPlaying: Ref<Boolean>, currentTimeText: ComputedRef<String>, totalDurationText: ComputedRef<String>, onPlay: () -> Unit, onPause: () -> Unit, onAccentChange: (String) -> Unit, paragraphs: ComputedRef<UTSArray<paragraphContent>>, readStatus: ComputedRef<Number>, glossary: ComputedRef<UTSArray<GlossaryItem>>, onFinish: Function<UTSPromise<Unit>>, windowHeight: Ref<Number>, readProgress: Ref<Number>, tipTop: ComputedRef<Number>, contentContainer: Any?, onOverlayTouch: Function<Unit>, refs: Refs, question: ComputedRef<String>, opinionCN: ComputedRef<String>, onOptionChange: Function<Unit>, onOptionSubmit: Function<Unit>, readAfterImmediate: Ref<Boolean>, printImmediate: Ref<Boolean>, notVipPopupVisible: Ref<Boolean>, ratingPopupVisible: Ref<Boolean>, onRatingSubmit: Function<Unit>, onRatingCancel: Function<Unit>, articleTipType: Ref<String>, headerActionComponent: Any?, onBack: Function<Unit>, menuComponent: Any?, menuItems: ComputedRef<UTSArray<PopoverMenuItem__1>>, onMenuItemClick: Function<Unit>, headerGradientRef: Ref<UniElement?>, headerTop: Ref<Number>, onTranslateRequest: Function<UTSPromise<Unit>>, isAudioPopupOpen: Ref<Boolean>, audioTime: Ref<Number>, onAudioOffset: Function<Unit>, contentSlotComponent: Any?, viewportHeight: Ref<Number>, bodyTop: Ref<Number>, bodyHeight: Ref<Number>, onAnswerUpdate: Function<Unit>, onAudioEnded: Function<Unit>, onQuizSubmit: Function<Unit>, onQuizCancel: Function<Unit>, quizPopupVisible: Ref<Boolean>, onQuizClose: Function<Unit>, quizList: Ref<UTSArray<QuizListItem>>, onQuizSelect: Function<Unit>, onQuizConfirm: Function<Unit>, quizTitle: ComputedRef<String>, onAfterSubmit: Function<Unit>, existWord: Ref<String?>, word: Ref<String>, wordExplain: Ref<WordExplain?>, onWordAdd: Function<Unit>, onWordRemove: Function<Unit>, onWordFeedback: Function<Unit>, onWordClose: Function<Unit>, onPrintConfirm: Function<UTSPromise<Unit>>, loop: Ref<Boolean>, fixedPosition: Ref<Boolean>, isLoading: Ref<Boolean>, currentTime: Ref<Number>, duration: Ref<Number>, playbackRate: Ref<Number>, onStop: () -> Unit, onSeek: (Number) -> Unit, onSpeed: (Number) -> Unit, onPrev: () -> Unit, onNext: () -> Unit): UTSArray<Any> {
            // The mask flag is read once here, so the first node of the result reflects
            // maskVisible at the moment of the call; later changes take effect when the function
            // runs again.
            val isMaskVisible = isTrue(maskVisible.value)
            // The top-level order is fixed: mask, header, main layout, overlay, option modals,
            // word popup, print popup, audio popup, membership popup, rating popup, tip popup.
            // Each conditional branch always leaves an entry in its slot, so later siblings keep
            // the same index whether or not a condition holds. The keys 0 to 7 set on the
            // conditional branches keep those siblings distinct.
            return _uA(
                if (isMaskVisible) {
                    // A transparent full-screen catcher: a click, touchstart, touchmove or
                    // touchend on it only sets maskVisible to false. The stop and prevent
                    // modifiers keep that first tap from reaching anything underneath, so closing
                    // the mask never also presses a control below it.
                    _cE("view", _uM("key" to 0, "class" to "fixed left-0 top-0 w-full h-full bg-transparent z--bracket-start-49-bracket-end-", "onClick" to withModifiers(fun(){
                        maskVisible.value = false
                    }
                    , _uA(
                        "stop",
                        "prevent"
                    )), "onTouchstart" to withModifiers(fun(){
                        maskVisible.value = false
                    }
                    , _uA(
                        "stop",
                        "prevent"
                    )), "onTouchmove" to withModifiers(fun(){
                        maskVisible.value = false
                    }
                    , _uA(
                        "stop",
                        "prevent"
                    )), "onTouchend" to withModifiers(fun(){
                        maskVisible.value = false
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
                    // When maskVisible is false, this branch still fills the first slot of the
                    // array, so the header and everything after it keep their positions.
                    _cC("v-if", true)
                },
                _cV(headerComponent, _uM("fixed" to "", "background-color" to headerBackgroundColor.value, "padding-x" to scale.px(20), "pt" to _uO("className" to "z--bracket-start-150-bracket-end-", "back" to _uO("color" to backIconColor.value, "size" to scale.scale(20))), "height" to scale.px(48), "safe-area-top" to ""), _uM("append" to withSlotCtx(fun(): UTSArray<Any> {
                    // The header's append slot is built by
                    // setupLambda211Lambda210Lambda209Lambda186. It receives the same maskVisible
                    // ref that the mask above clears, along with the menu items, the click handler
                    // and scrollArticle, so any change to the mask's meaning must be checked
                    // against that helper too.
                    return setupLambda186(headerActionComponent, scale, scrollArticle, backIconColor, onBack, menuComponent, maskVisible, menuItems, onMenuItemClick)
                }
                ), "_" to 1), 8, _uA(
                    "background-color",
                    "padding-x",
                    "pt",
                    "height"
                )),
                if (isTrue(shouldRenderContentLayout.value)) {
                    // Layered layout, chosen when shouldRenderContentLayout is true. In order it
                    // holds the background image, a white fade, an optional gradient, the header
                    // layer, the content panel and the progress tip; later layers lie over earlier
                    // ones unless their z classes say otherwise.
                    _cE(Fragment, _uM("key" to 1), _uA(
                        _cE("view", _uM("class" to "fixed left-0 top-0 w-full bottom-0 z-0 bg-gray-200 overflow-hidden", "style" to _nS(_uM("height" to "100vh"))), _uA(
                            _cE("image", _uM("class" to "absolute left-0 top-0", "style" to _nS(_uM("height" to scale.px(340), "width" to "100%", "transform" to "scale(" + headerImageScale.value.toString(10) + ")", "transformOrigin" to "center top")), "src" to headerImageSrc.value, "mode" to "aspectFill"), null, 12, _uA(
                                "src"
                            ))
                        ), 4),
                        _cE("view", _uM("class" to "fixed left-0 top-0 w-full h-full z-5 bg-white pointer-events-none", "style" to _nS(_uM("opacity" to maskOpacity.value))), null, 4),
                        if (isTrue(lazyLoadEnabled.value)) {
                            // The gradient is wrapped in the lazy loader with delay 0;
                            // immediateLoad is passed through as its immediate prop.
                            _cV(unref(GenComponentsLazyComponentLoaderClass), _uM("key" to 0, "delay" to 0, "immediate" to immediateLoad.value), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                // The gradient begins just under the header bar and is moved up by
                                // its own full height with translateY(-100%). For example, if
                                // headerTop is 20, scale.scale(48) gives 48 and scale.scale(340)
                                // gives 340, then top is 68px, height is 340 − 68 = 272px, and
                                // after the shift it covers −204px to 68px. It ends at the bar
                                // instead of hanging below it, and it ignores touches.
                                return _uA(
                                    _cE("view", _uM("ref_key" to "headerGradientRef", "ref" to headerGradientRef, "class" to "fixed left-0 w-full z-5 pointer-events-none", "style" to _nS(_uA(
                                        _uM("background-image" to "linear-gradient(to bottom, rgba(0, 0, 0, 0) 0%, rgba(0, 0, 0, 1) 100%)", "opacity" to "1", "transform" to "translateY(-100%)"),
                                        _uM("top" to headerTop.value.plus(scale.scale(48)).toString(10) + "px", "height" to scale.scale(340).minus(headerTop.value.plus(scale.scale(48))).toString(10) + "px")
                                    ))), null, 4)
                                )
                            }
                            ), "_" to 1), 8, _uA(
                                "immediate"
                            ))
                        } else {
                            // Without lazy loading, no gradient is drawn at all; the entry only
                            // keeps the slot filled.
                            _cC("v-if", true)
                        },
                        _cE("view", _uM("id" to "article-header-layer", "class" to "fixed left-0 right-0 z-10", "style" to _nS(_uM("top" to 0, "height" to headerStackHeight.value.minus(24).toString(10) + "px", "opacity" to headerOpacity.value))), _uA(
                            if (isTrue(isArticleOpen.value && articleValue.value != null)) {
                                // Wipe effect between two headers that share one stack. This
                                // clipped view shows the header of articleValue only below
                                // articleOffset. Its inner view is placed at −articleOffset, so
                                // the content still lines up with the top of the layer. Example:
                                // with articleOffset 120, the view starts at 120px and its content
                                // starts at 0px, just like the header underneath it. This copy
                                // takes no level or translation-toggle events.
                                _cE("view", _uM("key" to 0, "class" to "absolute left-0 w-full overflow-hidden", "style" to _nS(_uM("top" to articleOffset.value.toString(10) + "px", "bottom" to 0))), _uA(
                                    _cE("view", _uM("class" to "absolute left-0 w-full flex flex-col justify-end", "style" to _nS(_uM("top" to "-" + articleOffset.value.toString(10) + "px", "height" to headerStackHeight.value.minus(24).toString(10) + "px", "paddingLeft" to scale.px(20), "paddingRight" to scale.px(20)))), _uA(
                                        _cV(unref(GenComponentsReadContentHeaderClass), _uM("article-value" to articleValue.value, "show-translation" to showTranslation.value, "is-quiz-answered" to isQuizAnswered.value, "level-options" to levelOptions.value, "selected-level-id" to selectedLevelId.value, "device-type" to "pad", "device-orientation" to deviceOrientation.value, "highlight" to highlight.value, "onWordClick" to onWordClick, "theme" to "dark"), null, 8, _uA(
                                            "article-value",
                                            "show-translation",
                                            "is-quiz-answered",
                                            "level-options",
                                            "selected-level-id",
                                            "device-orientation",
                                            "highlight"
                                        ))
                                    ), 4)
                                ), 4)
                            } else {
                                // If the article is closed or articleValue is null, only the
                                // headerArticle copy below is drawn.
                                _cC("v-if", true)
                            },
                            _cE("view", _uM("class" to "absolute left-0 top-0 w-full overflow-hidden", "style" to _nS(_uM("height" to if (isArticleOpen.value) {
                                // While the article is open, the headerArticle copy is clipped to
                                // the strip above articleOffset (120 becomes "120px"), which is
                                // exactly the part the articleValue copy leaves uncovered. When it
                                // is closed, the copy takes the full height of the layer. Both
                                // copies use headerStackHeight − 24 as their content height; for
                                // example, 300 gives 276px.
                                articleOffset.value.plus(
                                    "px"
                                )
                            } else {
                                "100%"
                            }))), _uA(
                                _cE("view", _uM("class" to "absolute left-0 top-0 w-full px--bracket-start-32px-bracket-end- flex flex-col justify-end", "style" to _nS(_uM("height" to headerStackHeight.value.minus(24).toString(10) + "px"))), _uA(
                                    if (headerArticle.value != null) {
                                        // Only this header copy receives disabled, the translation
                                        // toggle and onLevelChange. A level change or toggle made
                                        // while the article is open therefore comes from the strip
                                        // above articleOffset.
                                        _cV(unref(GenComponentsReadContentHeaderClass), _uM("key" to 0, "device-type" to "pad", "device-orientation" to deviceOrientation.value, "article-value" to headerArticle.value, "show-translation" to showTranslation.value, "is-quiz-answered" to isQuizAnswered.value, "level-options" to levelOptions.value, "disabled" to disabled.value, "selected-level-id" to selectedLevelId.value, "highlight" to highlight.value, "onWordClick" to onWordClick, "theme" to "dark", "onToggleTranslation" to fun(){
                                            // showTranslation is shared by both header copies and
                                            // by every paragraph body in both content lists, so a
                                            // single toggle switches translation across the whole
                                            // page.
                                            showTranslation.value = !showTranslation.value
                                        }
                                        , "onLevelChange" to onLevelChange), null, 8, _uA(
                                            "device-orientation",
                                            "article-value",
                                            "show-translation",
                                            "is-quiz-answered",
                                            "level-options",
                                            "disabled",
                                            "selected-level-id",
                                            "highlight",
                                            "onToggleTranslation"
                                        ))
                                    } else {
                                        _cC("v-if", true)
                                    }
                                ), 4)
                            ), 4)
                        ), 4),
                        _cE("view", _uM("id" to "article-content", "class" to "fixed w-full z-20 bg-white flex flex-col overflow-hidden", "style" to _nS(_uM("top" to headerStackHeight.value.toString(10) + "px", "bottom" to "-" + contentBottomOffset.value.toString(10) + "px", "borderTopLeftRadius" to borderRadius.value.toString(10) + "px", "borderTopRightRadius" to borderRadius.value.toString(10) + "px", "transform" to "translateY(-" + contentTranslateY.value.toString(10) + "px)", "transition" to if (isSwiping.value) {
                            "none"
                        } else {
                            "transform 0.3s ease-out"
                        })), "onTouchstart" to onContentTouchStart, "onTouchmove" to withModifiers(onContentTouchMove, _uA(
                            "stop"
                        )), "onTouchend" to onContentTouchEnd), _uA(
                            _cE("view", _uM("class" to "flex-1 relative overflow-hidden"), _uA(
                                if (isTrue(isArticleOpen.value && contentArticle.value != null)) {
                                    // Static copy of contentArticle, drawn under the live scroll
                                    // layer, which is white and stacked above it. It is moved up
                                    // by translateOffset. It gets no highlight and no word clicks,
                                    // its audio time is fixed at 0, and its footer has no finish
                                    // button and an empty glossary, so it can only be looked at
                                    // and read, not used.
                                    _cE("view", _uM("key" to 0, "class" to "absolute top-0 left-0 w-full h-full px--bracket-start-32px-bracket-end- pt--bracket-start-32px-bracket-end- box-border overflow-hidden"), _uA(
                                        _cE("view", _uM("style" to _nS(_uM("transform" to "translateY(-" + translateOffset.value.toString(10) + "px)"))), _uA<Any>(
                                            // Placeholder player while the previous article slides out; shown when it has UK or US audio
                                            if (isTrue((contentArticle.value?.audioUK ?: "") != "" || (contentArticle.value?.audioUS ?: "") != "")) {
                                                // An empty string stands in for a missing UK or US
                                                // audio value, so a null field and an empty field
                                                // are treated the same.
                                                _cV(unref(GenComponentsReadAudioPlayerClass), _uM("key" to 0, "class" to "my--bracket-start-40px-bracket-end-", "deviceType" to "pad", "accent" to accent.value, "isPlaying" to false, "currentTimeStr" to "0:00", "durationStr" to durationText.value, "audioSrc" to ""), null, 8, _uA(
                                                    "accent",
                                                    "durationStr"
                                                ))
                                            } else {
                                                _cC("v-if", true)
                                            },
                                            _cE(Fragment, null, RenderHelpers.renderList(contentArticle.value?.detail?.paragraphs, fun(paragraph, index, _position, _cached): Any {
                                                // Keys are prefixed with "old-", so they never clash
                                                // with the plain index keys of the live list.
                                                // Because the loop goes over
                                                // contentArticle.detail.paragraphs with safe calls,
                                                // a null article, detail or paragraph list yields no
                                                // bodies.
                                                return _cV(unref(GenComponentsReadContentBodyClass), _uM("key" to "old-" + index.toString(10), "device-type" to "pad", "device-orientation" to deviceOrientation.value, "value" to paragraph, "highlight" to null, "show-translation" to showTranslation.value, "current-audio-time" to 0, "status" to readStatus.value, "allow-trans-before-quiz" to unref(userPreferences).allowTransBeforeQuiz, "allow-dict-before-quiz" to unref(userPreferences).allowDictBeforeQuiz, "allow-sentence-translation" to unref(userPreferences).allowSentenceTranslation, "onTranslateRequest" to onTranslateRequest), null, 8, _uA(
                                                    "device-orientation",
                                                    "value",
                                                    "show-translation",
                                                    "status",
                                                    "allow-trans-before-quiz",
                                                    "allow-dict-before-quiz",
                                                    "allow-sentence-translation"
                                                ))
                                            }
                                            ), 128),
                                            _cV(unref(GenComponentsReadContentFooterClass), _uM("device-type" to "pad", "device-orientation" to deviceOrientation.value, "show-finish" to false, "source" to if (contentArticle.value?.source != null) {
                                                // The double-bang is reached only after the null
                                                // check just before it. A null source becomes "",
                                                // and a null groupId also falls back to "".
                                                contentArticle.value!!.source
                                            } else {
                                                ""
                                            }, "glossary" to UTSArray<GlossaryItem>(), "group-id" to (contentArticle.value?.groupId ?: "")), null, 8, _uA(
                                                "device-orientation",
                                                "source",
                                                "group-id"
                                            ))
                                        ), 4)
                                    ))
                                } else {
                                    // If the article is closed or contentArticle is null, nothing
                                    // is drawn beneath the live layer.
                                    _cC("v-if", true)
                                },
                                _cE("view", _uM("class" to "absolute top-0 left-0 w-full bg-white z-10", "style" to _nS(_uM("height" to if (isArticleOpen.value) {
                                    // While the article is open, the live layer is only
                                    // containerHeight tall, so the static copy below it shows
                                    // through past that height; for example, 600 becomes "600px".
                                    // When the article is closed, the layer fills its parent.
                                    // scrollOpacity fades the live copy in or out over the static
                                    // one.
                                    containerHeight.value.plus(
                                        "px"
                                    )
                                } else {
                                    "100%"
                                }, "opacity" to scrollOpacity.value))), _uA(
                                    if (scrollArticle.value != null) {
                                        // Scrolling on or off follows scrollEnabled, and the
                                        // position is set by writing scrollTop. Because
                                        // scroll-with-animation is on, that jump animates.
                                        // Touchcancel is sent to the same handler as touchend, so
                                        // a touch that the system interrupts still ends the scroll
                                        // gesture.
                                        _cE("scroll-view", _uM("key" to 0, "class" to "w-full h-full px--bracket-start-32px-bracket-end- pt--bracket-start-32px-bracket-end- box-border", "scroll-with-animation" to true, "scroll-y" to scrollEnabled.value, "scroll-top" to scrollTop.value, "show-scrollbar" to false, "onScroll" to unref(onScroll), "onTouchstart" to onScrollTouchStart, "onTouchend" to onScrollTouchEnd, "onTouchcancel" to onScrollTouchEnd), _uA(
                                            if (audioSrc.value != "") {
                                                // The live player exists only when audioSrc is not
                                                // empty. Tapping it sets isAudioPopupOpen, which is
                                                // the model of the audio control popup further down.
                                                // That popup is built only when lazy loading is on
                                                // and audioSrc is also not empty.
                                                _cV(unref(GenComponentsReadAudioPlayerClass), _uM("key" to 0, "class" to "my--bracket-start-40px-bracket-end-", "deviceType" to "pad", "isPlaying" to isPlaying.value, "currentTimeStr" to currentTimeText.value, "durationStr" to totalDurationText.value, "audioSrc" to audioSrc.value, "accent" to accent.value, "onClick" to fun(){
                                                    // This only opens the popup; the popup writes false
                                                    // back through its onUpdate:modelValue handler.
                                                    isAudioPopupOpen.value = true
                                                }
                                                , "onPlay" to onPlay, "onPause" to onPause, "onAccentChange" to onAccentChange), null, 8, _uA(
                                                    "isPlaying",
                                                    "currentTimeStr",
                                                    "durationStr",
                                                    "audioSrc",
                                                    "accent",
                                                    "onClick"
                                                ))
                                            } else {
                                                // Without an audio source, the live list starts
                                                // straight with the paragraphs, and no audio control
                                                // popup is built either.
                                                _cC("v-if", true)
                                            },
                                            _cE(Fragment, null, RenderHelpers.renderList(paragraphs.value, fun(paragraph, index, _position, _cached): Any {
                                                // The live bodies are keyed by plain index and
                                                // receive the current highlight and audioTime, so
                                                // the sentence being played can follow playback.
                                                // They also forward word clicks, translation
                                                // requests and audio offset requests to the page
                                                // handlers.
                                                return _cV(unref(GenComponentsReadContentBodyClass), _uM("key" to index, "device-type" to "pad", "device-orientation" to deviceOrientation.value, "value" to paragraph, "highlight" to highlight.value, "show-translation" to showTranslation.value, "current-audio-time" to audioTime.value, "status" to readStatus.value, "allow-trans-before-quiz" to unref(userPreferences).allowTransBeforeQuiz, "allow-dict-before-quiz" to unref(userPreferences).allowDictBeforeQuiz, "allow-sentence-translation" to unref(userPreferences).allowSentenceTranslation, "onWordClick" to onWordClick, "onTranslateRequest" to onTranslateRequest, "onAudioOffset" to onAudioOffset), null, 8, _uA(
                                                    "device-orientation",
                                                    "value",
                                                    "highlight",
                                                    "show-translation",
                                                    "current-audio-time",
                                                    "status",
                                                    "allow-trans-before-quiz",
                                                    "allow-dict-before-quiz",
                                                    "allow-sentence-translation"
                                                ))
                                            }
                                            ), 128),
                                            _cV(unref(GenComponentsReadContentFooterClass), _uM("device-type" to "pad", "device-orientation" to deviceOrientation.value, "show-finish" to (readStatus.value < 2), "source" to if (scrollArticle.value?.source != null) {
                                                // The finish button appears only while readStatus is
                                                // below 2: status 1 shows it, and 2 or higher hides
                                                // it. After the footer, a spacer of windowHeight / 5
                                                // (800 gives "160px") lets the end of the article
                                                // scroll up clear of the bottom edge.
                                                scrollArticle.value!!.source
                                            } else {
                                                ""
                                            }, "glossary" to glossary.value, "group-id" to (scrollArticle.value?.groupId ?: ""), "onFinish" to onFinish), null, 8, _uA(
                                                "device-orientation",
                                                "show-finish",
                                                "source",
                                                "glossary",
                                                "group-id"
                                            )),
                                            _cE("view", _uM("style" to _nS(_uM("height" to windowHeight.value.div(5).plus("px")))), null, 4)
                                        ), 40, _uA(
                                            "scroll-y",
                                            "scroll-top",
                                            "onScroll"
                                        ))
                                    } else {
                                        // With no scrollArticle, the live layer stays empty, but
                                        // it still covers whatever lies under it while its opacity
                                        // is above zero.
                                        _cC("v-if", true)
                                    }
                                ), 4)
                            ))
                        ), 36),
                        if (isTrue(isArticleOpen.value && readProgress.value < 99)) {
                            // Progress tip, shown only while the article is open and readProgress
                            // is below 99, so it vanishes at 99 and above. The block is placed at
                            // tipTop minus scale.px(56), so its 56-high orange fade ends exactly
                            // at tipTop and the 2px line sits right there. For example, tipTop 500
                            // gives "calc(500px - " plus the scaled 56 and ")". It never takes
                            // touches.
                            _cE("view", _uM("key" to 1, "class" to "fixed left-0 w-full z--bracket-start-100-bracket-end- flex flex-col pointer-events-none", "style" to _nS(_uM("top" to "calc(" + tipTop.value.toString(10) + "px - " + scale.px(56) + ")"))), _uA(
                                _cE("view", _uM("class" to "w-full", "style" to _nS(_uM("height" to scale.px(56), "background" to "linear-gradient(to bottom, rgba(255, 85, 0, 0) 0%, rgba(255, 85, 0, 0.30) 100%)"))), null, 4),
                                _cE("view", _uM("class" to "flex flex-row items-center"), _uA(
                                    _cE("view", _uM("class" to "h--bracket-start-2px-bracket-end- bg--bracket-start--hash-ff5500-bracket-end- flex-1"))
                                ))
                            ), 4)
                        } else {
                            // At readProgress 99 or with the article closed, the slot stays filled
                            // but no tip is shown.
                            _cC("v-if", true)
                        }
                    ), 64)
                } else {
                    // Container layout, used when shouldRenderContentLayout is false. No
                    // background image, header layers or sliding panel are drawn. Instead,
                    // contentContainer receives a default slot.
                    _cE("view", _uM("key" to 2, "class" to "flex-1 w-full h-full p--bracket-start-32px-bracket-end- bg-white overflow-hidden relative"), _uA(
                        _cV(contentContainer, _uM("class" to "w-full h-full relative"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            // The slot content is built by
                            // setupLambda211Lambda210Lambda209Lambda199 from the same state as the
                            // layered layout, including onAnswerUpdate, onAudioEnded and the quiz
                            // handlers, which are passed only here. A new prop for the reading
                            // view may need to be wired into both branches.
                            return setupLambda199(contentSlotComponent, viewportHeight, bodyTop, bodyHeight, isArticleOpen, contentArticle, translateOffset, showTranslation, isQuizAnswered, levelOptions, selectedLevelId, deviceOrientation, highlight, onWordClick, accent, durationText, readProgress, scrollOpacity, scrollArticle, scrollTop, onScroll, onScrollTouchStart, onScrollTouchEnd, headerArticle, disabled, onAnswerUpdate, onLevelChange, audioSrc, isPlaying, currentTimeText, totalDurationText, onPlay, onPause, onAccentChange, paragraphs, glossary, windowHeight, scale, readStatus, onTranslateRequest, isAudioPopupOpen, audioTime, onAudioOffset, onAudioEnded, onQuizSubmit, onQuizCancel, quizPopupVisible, onQuizClose, quizList, onQuizSelect, onQuizConfirm, quizTitle)
                        }
                        ), "_" to 1))
                    ))
                },
                if (isTrue(isArticleOpen.value || disabled.value)) {
                    // While the article is open or disabled is true, this full-screen layer
                    // catches every touchstart, touchmove, touchend and click. It sends each one
                    // to onOverlayTouch and stops and prevents it, so nothing underneath, the
                    // header included, can be tapped until both flags are false.
                    _cE("view", _uM("key" to 3, "class" to "fixed left-0 top-0 w-full h-full z--bracket-start-9999-bracket-end-", "onTouchstart" to withModifiers(onOverlayTouch, _uA(
                        "stop",
                        "prevent"
                    )), "onTouchmove" to withModifiers(onOverlayTouch, _uA(
                        "stop",
                        "prevent"
                    )), "onTouchend" to withModifiers(onOverlayTouch, _uA(
                        "stop",
                        "prevent"
                    )), "onClick" to withModifiers(onOverlayTouch, _uA(
                        "stop",
                        "prevent"
                    ))), null, 32)
                } else {
                    // When both flags are false, the slot stays filled and touches reach the page
                    // again.
                    _cC("v-if", true)
                },
                _cV(unref(GenComponentsReadOptionModalClass), _uM("ref" to refs.set("readBeforeOption"), "device-type" to "pad", "device-orientation" to deviceOrientation.value, "readed" to false, "question" to question.value, "opinionCN" to opinionCN.value, "onChange" to onOptionChange, "onSubmit" to onOptionSubmit), null, 8, _uA(
                    "device-orientation",
                    "question",
                    "opinionCN"
                )),
                if (isTrue(lazyLoadEnabled.value)) {
                    // The second option modal is registered as readAfterOption and is wrapped in
                    // the lazy loader with delay 1200 and readAfterImmediate as its immediate
                    // flag. Unlike readBeforeOption, which is always built, it submits through
                    // onAfterSubmit; both modals share onOptionChange, the question and opinionCN.
                    _cV(unref(GenComponentsLazyComponentLoaderClass), _uM("key" to 4, "delay" to 1200, "immediate" to readAfterImmediate.value), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cV(unref(GenComponentsReadOptionModalClass), _uM("ref" to refs.set("readAfterOption"), "device-type" to "pad", "device-orientation" to deviceOrientation.value, "readed" to "", "question" to question.value, "opinionCN" to opinionCN.value, "onSubmit" to onAfterSubmit, "onChange" to onOptionChange), null, 8, _uA(
                                "device-orientation",
                                "question",
                                "opinionCN"
                            ))
                        )
                    }
                    ), "_" to 1), 8, _uA(
                        "immediate"
                    ))
                } else {
                    // With lazy loading off, readAfterOption is never built, so code that looks it
                    // up through refs must allow for it being missing.
                    _cC("v-if", true)
                },
                if (isTrue(lazyLoadEnabled.value)) {
                    // The word popup is registered as wordPopup and loaded with delay 1600 and
                    // immediateLoad as its immediate flag. Its height is the full windowHeight.
                    // existWord, word and wordExplain are passed in unchanged, and its add,
                    // remove, feedback and close events go to the page handlers.
                    _cV(unref(GenComponentsLazyComponentLoaderClass), _uM("key" to 5, "delay" to 1600, "immediate" to immediateLoad.value), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cV(unref(GenComponentsWordPopupClass), _uM("ref" to refs.set("wordPopup"), "device-type" to "pad", "device-orientation" to deviceOrientation.value, "exist-word" to existWord.value, "word" to word.value, "value" to wordExplain.value, "height" to windowHeight.value, "onAdd" to onWordAdd, "onRemove" to onWordRemove, "onFeedback" to onWordFeedback, "onClose" to onWordClose), null, 8, _uA(
                                "device-orientation",
                                "exist-word",
                                "word",
                                "value",
                                "height"
                            ))
                        )
                    }
                    ), "_" to 1), 8, _uA(
                        "immediate"
                    ))
                } else {
                    // With lazy loading off, there is no wordPopup, so a word click has no popup
                    // to show.
                    _cC("v-if", true)
                },
                if (isTrue(lazyLoadEnabled.value)) {
                    // The print popup is registered as printPopup and loaded with delay 1800 and
                    // printImmediate as its immediate flag. Its confirm event goes to
                    // onPrintConfirm, which returns a promise.
                    _cV(unref(GenComponentsLazyComponentLoaderClass), _uM("key" to 6, "delay" to 1800, "immediate" to printImmediate.value), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cV(unref(GenComponentsPrintPopupClass), _uM("ref" to refs.set("printPopup"), "device-type" to "pad", "device-orientation" to deviceOrientation.value, "onConfirm" to onPrintConfirm), null, 8, _uA(
                                "device-orientation"
                            ))
                        )
                    }
                    ), "_" to 1), 8, _uA(
                        "immediate"
                    ))
                } else {
                    // With lazy loading off, printPopup is never built.
                    _cC("v-if", true)
                },
                if (isTrue(lazyLoadEnabled.value && audioSrc.value != "")) {
                    // The audio control popup has the longest delay, 2000, and no immediate prop,
                    // so nothing here can speed it up. It needs both lazy loading and a non-empty
                    // audioSrc.
                    _cV(unref(GenComponentsLazyComponentLoaderClass), _uM("key" to 7, "delay" to 2000), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cV(unref(GenComponentsReadAudioControlPopupClass), _uM("modelValue" to isAudioPopupOpen.value, "onUpdate:modelValue" to fun(`value`: Boolean){
                                // This handler and the two below give the popup two-way bindings:
                                // whatever value it emits is written straight back to the matching
                                // ref. The popup can therefore close itself and change loop or
                                // fixedPosition, while playback itself goes through the
                                // on-callbacks.
                                isAudioPopupOpen.value = value
                            }
                            , "loop" to loop.value, "onUpdate:loop" to fun(`value`: Boolean){
                                loop.value = value
                            }
                            , "fixed-position" to fixedPosition.value, "onUpdate:fixedPosition" to fun(`value`: Boolean){
                                fixedPosition.value = value
                            }
                            , "device-type" to "pad", "isPlaying" to isPlaying.value, "isLoading" to isLoading.value, "currentTime" to currentTime.value, "duration" to duration.value, "playbackRate" to playbackRate.value, "onPlay" to onPlay, "onPause" to onPause, "onStop" to onStop, "onSeek" to onSeek, "onSpeed" to onSpeed, "onPrev" to onPrev, "onNext" to onNext), null, 8, _uA(
                                "modelValue",
                                "onUpdate:modelValue",
                                "loop",
                                "onUpdate:loop",
                                "fixed-position",
                                "onUpdate:fixedPosition",
                                "isPlaying",
                                "isLoading",
                                "currentTime",
                                "duration",
                                "playbackRate"
                            ))
                        )
                    }
                    ), "_" to 1))
                } else {
                    // Without lazy loading or without an audio source, the slot stays filled and
                    // isAudioPopupOpen has no popup to control.
                    _cC("v-if", true)
                },
                _cV(unref(GenComponentsNotVipPopupClass), _uM("modelValue" to notVipPopupVisible.value, "onUpdate:modelValue" to fun(`value`: Boolean){
                    // The membership popup is always built, with a fixed title. It is shown only
                    // through notVipPopupVisible, and when it closes it writes its value back into
                    // that ref.
                    notVipPopupVisible.value = value
                }
                , "title" to "该内容为会员专享"), null, 8, _uA(
                    "modelValue",
                    "onUpdate:modelValue"
                )),
                _cV(unref(GenComponentsRatingPopupClass), _uM("modelValue" to ratingPopupVisible.value, "onUpdate:modelValue" to fun(`value`: Boolean){
                    // The rating popup follows the same two-way pattern through
                    // ratingPopupVisible, with submit and cancel going to their own handlers.
                    // After it, the tip popup is registered as articleTipPopup and gets only
                    // articleTipType, so what it shows is decided by that string and by whoever
                    // calls it through refs.
                    ratingPopupVisible.value = value
                }
                , "onSubmit" to onRatingSubmit, "onCancel" to onRatingCancel), null, 8, _uA(
                    "modelValue",
                    "onUpdate:modelValue"
                )),
                _cV(unref(GenComponentsArticleTipPopupClass), _uM("ref" to refs.set("articleTipPopup"), "type" to articleTipType.value), null, 8, _uA(
                    "type"
                ))
            )
        }


    /**
     * Returns one row holding the star and the popover. The star uses the "star-fill" icon in a
     * fixed color only when article.value?.isFavorite is exactly true. A null article or a null
     * flag falls back to the outline star in starColor. The click uses the "stop" modifier, so a
     * tap reaches onFavorite without bubbling to ancestor handlers.
     */
    fun setupLambda186(_component: Any?, scale: UiScale, article: Ref<ArticleDetail?>, starColor: ComputedRef<String>, onFavorite: Function<Unit>, popover: Any?, popoverVisible: Ref<Boolean>, menuItems: ComputedRef<UTSArray<PopoverMenuItem__1>>, onItemSelected: Function<Unit>): UTSArray<Any> {
        return _uA(
            _cE("view", _uM("class" to "flex flex-row items-center"), _uA(
                _cV(_component, _uM("style" to _nS(_uM("marginRight" to unref(scale).px(12))), "size" to unref(scale).scale(20), "name" to (if (article.value?.isFavorite == true) "star-fill" else "star"), "color" to (if (article.value?.isFavorite == true) "#ff5500" else starColor.value), "onClick" to withModifiers(onFavorite, _uA("stop"))), null, 8, _uA("style", "size", "name", "color")),
                _cE("view", _uM("class" to "relative z--bracket-start-100-bracket-end-"), _uA(
                    _cV(popover, _uM("show-arrow" to false, "modelValue" to popoverVisible.value, "onUpdate:modelValue" to fun(`$event`: Boolean) {
                        // Writes the popover's reported modelValue back into popoverVisible, so
                        // the ref and the popover stay in step. Without this write, the ref would
                        // keep its old value after the popover changes its own visibility.
                        popoverVisible.value = `$event`
                    }), _uM("content" to withSlotCtx(fun(): UTSArray<Any> {
                        // Content slot for the menu panel. isDark picks the background and border
                        // classes. Padding and the 140 width are passed through scale.px, so the
                        // panel's size follows the UI scale.
                        return _uA(
                            _cE("view", _uM("class" to _nC(_uA("bg-white rounded-xl shadow-lg border--bracket-start-1px-bracket-end-", if (unref(isDark)) {
                                "bg--bracket-start--hash-222222-bracket-end- border--bracket-start--hash-333333-bracket-end-"
                            } else {
                                "bg-white border--bracket-start--hash-f0f0f0-bracket-end-"
                            })), "style" to _nS(_uM("paddingTop" to unref(scale).px(10), "paddingBottom" to unref(scale).px(10), "paddingLeft" to unref(scale).px(8), "paddingRight" to unref(scale).px(8), "width" to unref(scale).px(140)))), _uA(
                                _cE("view", _uM("class" to "flex flex-col"), _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(menuItems.value, fun(item, index, _cached, _memo): Any {
                                        // Every item except the last gets a scaled bottom margin
                                        // of 20. With three items, indexes 0 and 1 get the margin
                                        // and index 2 equals length - 1, so it gets none. Items
                                        // are keyed by index. A tap casts onItemSelected to a
                                        // function of PopoverMenuItem__1, calls it with this item,
                                        // and stops propagation.
                                        return _cE("view", _uM("class" to "flex flex-row items-center", "style" to _nS(_uM("marginBottom" to if (index < (menuItems.value.length - 1)) {
                                            unref(scale).px(20)
                                        } else {
                                            // The zero margin on the last item leaves no extra gap
                                            // above the panel's bottom padding.
                                            0
                                        })), "key" to index, "onClick" to withModifiers(fun() {
                                            (onItemSelected as (PopoverMenuItem__1) -> Unit)(item)
                                        }, _uA("stop"))), _uA(
                                            _cV(_component, _uM("name" to item.icon, "size" to unref(scale).scale(20), "color" to if (unref(isDark)) {
                                                "#E5E5E5"
                                            } else {
                                                "#333333"
                                            }), null, 8, _uA("name", "size", "color")),
                                            _cE("text", _uM("class" to _nC(_uA("font-bold ml--bracket-start-20px-bracket-end-", if (unref(isDark)) {
                                                "text--bracket-start--hash-E5E5E5-bracket-end-"
                                            } else {
                                                "text--bracket-start--hash-333333-bracket-end-"
                                            })), "style" to _nS(_uM("fontSize" to unref(scale).scale(14)))), _tD(item.label), 7)
                                        ), 12, _uA("onClick"))
                                    }), 128)
                                ))
                            ), 6)
                        )
                    }), "default" to withSlotCtx(fun(): UTSArray<Any> {
                        // Default slot: the visible trigger is an icon named "rmore", tinted with
                        // the same starColor as the unfavorited star and sized by scale.scale(20).
                        return _uA(
                            _cV(_component, _uM("name" to "rmore", "color" to starColor.value, "size" to unref(scale).scale(20)), null, 8, _uA("color", "size"))
                        )
                    }), "_" to 1), 8, _uA("modelValue", "onUpdate:modelValue"))
                ))
            ))
        )
    }

    /**
     * Returns three span children whose widths come from leftSpan, centerSpan and rightSpan as
     * read at call time. The touch handlers, quizEnabled, onQuizing, quizItems, onQuizFinish,
     * onQuizSubmit and quizTitle are used here directly. The remaining state goes to the left
     * span's builder.
     */
    fun setupLambda199(_component: Any?, leftSpan: Ref<Number>, centerSpan: Ref<Number>, rightSpan: Ref<Number>, isOpen: Ref<Boolean>, article: Ref<ArticleDetail?>, progress: Ref<Number>, isLoading: Ref<Boolean>, hasResult: ComputedRef<Boolean>, contentNodes: Ref<UTSArray<Any>>, title: Ref<String>, orientation: Ref<String>, highlight: Ref<HighlightInfo?>, onHighlight: Function<Unit>, textColor: ComputedRef<String>, fontClass: ComputedRef<String>, fontSize: Ref<Number>, lineHeight: Ref<Number>, bookmarkArticle: Ref<ArticleDetail?>, scrollOffset: Ref<Number>, onScroll: (event: UniScrollEvent) -> Unit, onScrollEnd: () -> Unit, onScrollStart: () -> Unit, shareArticle: Ref<ArticleDetail?>, showShare: Ref<Boolean>, onShare: Function<Unit>, onCopy: Function<Unit>, shareText: ComputedRef<String>, showMenu: Ref<Boolean>, menuTitle: ComputedRef<String>, menuSubtitle: ComputedRef<String>, onMenuOpen: () -> Unit, onMenuClose: () -> Unit, onLink: (url: String) -> Unit, paragraphs: ComputedRef<UTSArray<paragraphContent>>, glossary: ComputedRef<UTSArray<GlossaryItem>>, glossaryIndex: Ref<Number>, scale: UiScale, quizState: ComputedRef<Number>, loadQuiz: Function<UTSPromise<Unit>>, quizActive: Ref<Boolean>, quizIndex: Ref<Number>, onQuizNext: Function<Unit>, onTouchStart: Function<Unit>, onTouchMove: Function<Unit>, onTouchEnd: Function<Unit>, quizEnabled: Ref<Boolean>, onQuizing: Function<Unit>, quizItems: Ref<UTSArray<QuizListItem>>, onQuizFinish: Function<Unit>, onQuizSubmit: Function<Unit>, quizTitle: ComputedRef<String>): UTSArray<Any> {
        return _uA(
            _cV(_component, _uM("span" to leftSpan.value, "class" to "relative h-full flex flex-col overflow-hidden"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                // Passes the reading, share, menu, glossary and quiz-progress state on unchanged.
                // The left span's layout therefore depends entirely on setupLambda199Lambda196
                // receiving the arguments in this order.
                return buildArticleView(isOpen, article, progress, isLoading, hasResult, contentNodes, title, orientation, highlight, onHighlight, textColor, fontClass, fontSize, lineHeight, bookmarkArticle, scrollOffset, onScroll, onScrollEnd, onScrollStart, shareArticle, showShare, onShare, onCopy, shareText, showMenu, menuTitle, menuSubtitle, onMenuOpen, onMenuClose, onLink, paragraphs, glossary, glossaryIndex, scale, quizState, loadQuiz, quizActive, quizIndex, onQuizNext)
            }), "_" to 1), 8, _uA(
                "span"
            )),
            _cV(_component, _uM("span" to centerSpan.value), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                // Center divider. Touchmove carries "stop" and "prevent", so a drag neither
                // bubbles nor triggers default scrolling. Touchcancel goes to onTouchEnd, so an
                // interrupted drag finishes the same way as a lifted finger. The visible handle is
                // a full-height bar with a scaled width of 2.
                return _uA(
                    _cE("view", _uM("class" to "w-full h-full uni-center rounded cursor-move", "onTouchstart" to onTouchStart, "onTouchmove" to withModifiers(onTouchMove, _uA("stop", "prevent")), "onTouchend" to onTouchEnd, "onTouchcancel" to onTouchEnd), _uA(
                        _cE("view", _uM("class" to "w-full h-full uni-center z-20 relative"), _uA(
                            _cE("view", _uM("class" to "absolute h-full w-full uni-center z-10"), _uA(
                                _cE("view", _uM("class" to "bg-black-slash-20 rounded", "style" to _nS(_uM("width" to unref(scale).px(2), "height" to "100%"))), null, 4)
                            ))
                        ))
                    ), 32)
                )
            }), "_" to 1), 8, _uA(
                "span"
            )),
            _cV(_component, _uM("span" to rightSpan.value), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                // The right column is a vertical scroll-view with its scrollbar hidden. It always
                // yields four entries keyed 0 to 3 in a fixed order, and each entry is either a
                // quiz component or its v-if alternative.
                return _uA(
                    _cE("scroll-view", _uM("class" to "w-full h-full", "scroll-y" to "", "show-scrollbar" to false), _uA(
                        if (isTrue(!quizEnabled.value && quizState.value < 3 && !numberEquals(quizState.value, 5))) {
                            // The tip gets the pad device type and the current orientation. Its
                            // "quizing" event goes to onQuizing.
                            _cV(unref(GenComponentsQuizTipClass), _uM("key" to 0, "class" to _nC(unref(parseClass)(_uA(
                                "pb--bracket-start-32px-bracket-end-",
                                "px--bracket-start-32px-bracket-end-"
                            ))), "device-type" to "pad", "device-orientation" to orientation.value, "onQuizing" to onQuizing), null, 8, _uA("class", "device-orientation"))
                        } else {
                            // When the tip's condition fails, this branch still yields an entry,
                            // so the later keyed children keep their positions.
                            _cC("v-if", true)
                        },
                        if (isTrue(quizEnabled.value && hasResult.value && !numberEquals(quizState.value, 5))) {
                            // The result view shows when the quiz is enabled, a result exists and
                            // quizState is not 5. It receives quizItems, and its "finish" event
                            // goes to onQuizFinish.
                            _cV(unref(GenComponentsQuizResultClass), _uM("key" to 1, "class" to "pb--bracket-start-32px-bracket-end-", "device-type" to "pad", "device-orientation" to orientation.value, "value" to quizItems.value, "onFinish" to onQuizFinish), null, 8, _uA("device-orientation", "value"))
                        } else {
                            _cC("v-if", true)
                        },
                        if (isTrue(quizEnabled.value && !hasResult.value && !numberEquals(quizState.value, 5))) {
                            // The list view uses the opposite hasResult test, so while the quiz is
                            // enabled and quizState is not 5, exactly one of the list and the
                            // result appears. Its "submit" event goes to onQuizSubmit.
                            _cV(unref(GenComponentsQuizListClass), _uM("key" to 2, "class" to "pb--bracket-start-32px-bracket-end-", "device-type" to "pad", "device-orientation" to orientation.value, "value" to quizItems.value, "onSubmit" to onQuizSubmit), null, 8, _uA("device-orientation", "value"))
                        } else {
                            _cC("v-if", true)
                        },
                        if (numberEquals(quizState.value, 5)) {
                            // quizState 5 shows the review alone. The three branches above all
                            // require quizState not to be 5, and 5 < 3 is false for the tip, so
                            // none of them renders regardless of quizEnabled.
                            _cV(unref(GenComponentsQuizReviewClass), _uM("key" to 3, "device-type" to "pad", "device-orientation" to orientation.value, "value" to quizItems.value, "title" to quizTitle.value), null, 8, _uA("device-orientation", "value", "title"))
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


    // Builds the pad layout's view tree: the answered article layer, the scrollable
    // article with header, audio player, body and footer, and the orange divider overlay.
    fun buildArticleView(isAnswered: Ref<Boolean>, articleData: Ref<ArticleDetail?>, topOffsetPx: Ref<Number>, showTranslation: Ref<Boolean>, isQuizAnswered: ComputedRef<Boolean>, levelOptions: Ref<UTSArray<Any>>, selectedLevelId: Ref<String>, deviceOrientation: Ref<String>, highlightedElement: Ref<HighlightInfo?>, onWordClick: Function<Unit>, currentAccent: ComputedRef<String>, oldMaxTimeForDisplay: ComputedRef<String>, dividerPercent: Ref<Number>, pageOpacity: Ref<Number>, headerData: Ref<ArticleDetail?>, scrollTop: Ref<Number>, onScroll: (UniScrollEvent) -> Unit, onTouchStart: () -> Unit, onTouchEnd: () -> Unit, originalArticleData: Ref<ArticleDetail?>, isTopLoadableNovelMode: Ref<Boolean>, onTimeUpdate: Function<Unit>, onLevelChange: Function<Unit>, epubAudioSrc: ComputedRef<String>, isPlaying: Ref<Boolean>, currentTimeForDisplay: ComputedRef<String>, maxTimeForDisplay: ComputedRef<String>, onPlay: () -> Unit, onPause: () -> Unit, onAccentChange: (String) -> Unit, visibleParagraphs: ComputedRef<UTSArray<paragraphContent>>, glossaryWords: ComputedRef<UTSArray<GlossaryItem>>, articleContentHeight: Ref<Number>, uiScale: UiScale, audioStatus: ComputedRef<Number>, handleTranslateRequest: Function<UTSPromise<Unit>>, forceFooterVisibility: Ref<Boolean>, currentAudioTime: Ref<Number>, onOldAudioOffset: Function<Unit>): UTSArray<Any> {
        // The returned array always holds three entries in a fixed order: the answered layer, the
        // white article layer and the divider overlay. Each conditional yields an entry even when
        // false, so positions never shift. The white layer's z-10 keeps it above the answered
        // layer.
        return _uA<Any>(
            if (isTrue(unref(isAnswered) && unref(articleData) != null)) {
                // The layer fills its parent and clips overflow, so the translated content shows
                // only where the white layer above does not cover it.
                _cE("view", _uM("key" to 0, "class" to "absolute top-0 left-0 w-full h-full box-border overflow-hidden"), _uA(
                    _cE("view", _uM("style" to _nS(_uM("transform" to "translateY(-" + unref(topOffsetPx).toString(10) + "px)"))), _uA(
                        _cV(unref(GenComponentsReadContentHeaderClass), _uM("article-value" to unref(articleData), "show-translation" to unref(showTranslation), "is-quiz-answered" to unref(isQuizAnswered), "level-options" to unref(levelOptions), "selected-level-id" to unref(selectedLevelId), "device-type" to "pad", "device-orientation" to unref(deviceOrientation), "highlight" to unref(highlightedElement), "onWordClick" to onWordClick, "theme" to "light"), null, 8, _uA(
                            "article-value",
                            "show-translation",
                            "is-quiz-answered",
                            "level-options",
                            "selected-level-id",
                            "device-orientation",
                            "highlight"
                        )),
                        if (isTrue((!unref(articleData)?.audioUK.isNullOrEmpty()) || (!unref(articleData)?.audioUS.isNullOrEmpty()))) {
                            // Shown when either accent has audio, meaning audioUK or audioUS is
                            // non-empty. It is display only: isPlaying is fixed to false, the time
                            // reads "0:00" and audioSrc is empty. Only accent and duration are
                            // bound, so it keeps the article's layout without playing anything.
                            _cV(unref(GenComponentsReadAudioPlayerClass), _uM("key" to 0, "class" to "my--bracket-start-40px-bracket-end-", "deviceType" to "pad", "accent" to unref(currentAccent), "isPlaying" to false, "currentTimeStr" to "0:00", "durationStr" to unref(oldMaxTimeForDisplay), "audioSrc" to ""), null, 8, _uA(
                                "accent",
                                "durationStr"
                            ))
                        } else {
                            // Keeps an entry in place when there is no audio, so the paragraph
                            // list after it keeps its position.
                            _cC("v-if", true)
                        },
                        _cE(Fragment, null, RenderHelpers.renderList(unref(articleData)?.detail?.paragraphs, fun(paragraph, pIndex, __index, _cached): Any {
                            // Paragraphs here are keyed "old-" plus the index (e.g. "old-0"),
                            // unlike the live list's bare index. Highlight is null and audio time
                            // is 0, and no word click or audio offset handler is wired. This copy
                            // therefore ignores playback; only translate requests still reach the
                            // caller.
                            return _cV(unref(GenComponentsReadContentBodyClass), _uM("key" to "old-" + pIndex.toString(10), "device-type" to "pad", "device-orientation" to unref(deviceOrientation), "value" to paragraph, "highlight" to null, "show-translation" to unref(showTranslation), "current-audio-time" to 0, "status" to unref(audioStatus), "allow-trans-before-quiz" to unref(userPreferences).allowTransBeforeQuiz, "allow-dict-before-quiz" to unref(userPreferences).allowDictBeforeQuiz, "onTranslateRequest" to handleTranslateRequest), null, 8, _uA(
                                "device-orientation",
                                "value",
                                "show-translation",
                                "status",
                                "allow-trans-before-quiz",
                                "allow-dict-before-quiz"
                            ))
                        }
                        ), 128 /* KEYED_FRAGMENT */),
                        _cV(unref(GenComponentsReadContentFooterClass), _uM("device-type" to "pad", "device-orientation" to unref(deviceOrientation), "show-finish" to false, "source" to (unref(articleData)?.source ?: ""), "glossary" to UTSArray<Any>(), "group-id" to (unref(articleData)?.groupId ?: "")), null, 8, _uA(
                            "device-orientation",
                            "source",
                            "group-id"
                        ))
                    ), 4 /* STYLE */)
                ))
            } else {
                _cC("v-if", true)
            },
            _cE("view", _uM("class" to "absolute top-0 left-0 w-full bg-white z-10", "style" to _nS(_uM("height" to if (unref(isAnswered)) {
                // Example: with dividerPercent 60 the white layer is "60%" tall, leaving the lower
                // 40% of the answered layer visible. Before answering it is "100%" and hides that
                // layer completely. pageOpacity fades the whole white layer.
                unref(dividerPercent) + "%"
            } else {
                "100%"
            }, "opacity" to unref(pageOpacity)))), _uA(
                if (unref(headerData) != null) {
                    // Rendered only when headerData is present. Scrolling turns off once answered,
                    // freezing the article at the split. Touch cancel reuses onTouchEnd, so an
                    // interrupted gesture ends the same way as a lift. The footer inside receives
                    // the glossary words. A trailing spacer one fifth of articleContentHeight tall
                    // (1000 gives 200px) leaves room to scroll past the end. The 40 flag with its
                    // list marks scroll-y, scroll-top and onScroll as the props patched on update.
                    _cE("scroll-view", _uM("key" to 0, "class" to "w-full h-full", "scroll-with-animation" to true, "scroll-y" to !unref(isAnswered), "scroll-top" to unref(scrollTop), "show-scrollbar" to false, "onScroll" to unref(onScroll), "onTouchstart" to onTouchStart, "onTouchend" to onTouchEnd, "onTouchcancel" to onTouchEnd), _uA(
                        if (unref(originalArticleData) != null) {
                            // The header binds originalArticleData, while the footer uses
                            // headerData. The header is disabled while isTopLoadableNovelMode is
                            // true. onToggleTranslation appears in the dynamic list because the
                            // inline handler is a new function on every render.
                            _cV(unref(GenComponentsReadContentHeaderClass), _uM("key" to 0, "device-type" to "pad", "device-orientation" to unref(deviceOrientation), "article-value" to unref(originalArticleData), "show-translation" to unref(showTranslation), "is-quiz-answered" to unref(isQuizAnswered), "level-options" to unref(levelOptions), "selected-level-id" to unref(selectedLevelId), "disabled" to unref(isTopLoadableNovelMode), "highlight" to unref(highlightedElement), "onWordClick" to onWordClick, "theme" to "light", "onToggleTranslation" to fun() {
                                // Writes straight to the shared ref, so this header, every live
                                // paragraph and the answered layer all switch translation
                                // together.
                                showTranslation.value = !unref(showTranslation)
                            }
                            , "onTimeUpdate" to onTimeUpdate, "onLevelChange" to onLevelChange), null, 8, _uA(
                                "device-orientation",
                                "article-value",
                                "show-translation",
                                "is-quiz-answered",
                                "level-options",
                                "selected-level-id",
                                "disabled",
                                "highlight",
                                "onToggleTranslation"
                            ))
                        } else {
                            _cC("v-if", true)
                        },
                        if (unref(epubAudioSrc) != "") {
                            // The live player is shown only when epubAudioSrc is non-empty.
                            // Tapping it sets forceFooterVisibility to true, a flag this view
                            // never resets.
                            _cV(unref(GenComponentsReadAudioPlayerClass), _uM("key" to 1, "class" to "my--bracket-start-40px-bracket-end-", "deviceType" to "pad", "isPlaying" to unref(isPlaying), "currentTimeStr" to unref(currentTimeForDisplay), "durationStr" to unref(maxTimeForDisplay), "audioSrc" to unref(epubAudioSrc), "accent" to unref(currentAccent), "onClick" to fun(){ forceFooterVisibility.value = true }, "onPlay" to onPlay, "onPause" to onPause, "onAccentChange" to onAccentChange), null, 8, _uA(
                                "isPlaying",
                                "currentTimeStr",
                                "durationStr",
                                "audioSrc",
                                "accent",
                                "onClick"
                            ))
                        } else {
                            _cC("v-if", true)
                        },
                        _cE(Fragment, null, RenderHelpers.renderList(unref(visibleParagraphs), fun(paragraph, pIndex, __index, _cached): Any {
                            // Paragraphs come from visibleParagraphs rather than the full article
                            // and are keyed by index. Unlike the answered copy, they get the
                            // current highlight and audio time. They forward word clicks,
                            // translate requests and audio offsets to the caller.
                            return _cV(unref(GenComponentsReadContentBodyClass), _uM("key" to pIndex, "device-type" to "pad", "device-orientation" to unref(deviceOrientation), "value" to paragraph, "highlight" to unref(highlightedElement), "show-translation" to unref(showTranslation), "current-audio-time" to unref(currentAudioTime), "status" to unref(audioStatus), "allow-trans-before-quiz" to unref(userPreferences).allowTransBeforeQuiz, "allow-dict-before-quiz" to unref(userPreferences).allowDictBeforeQuiz, "onWordClick" to onWordClick, "onTranslateRequest" to handleTranslateRequest, "onAudioOffset" to onOldAudioOffset), null, 8, _uA(
                                "device-orientation",
                                "value",
                                "highlight",
                                "show-translation",
                                "current-audio-time",
                                "status",
                                "allow-trans-before-quiz",
                                "allow-dict-before-quiz"
                            ))
                        }
                        ), 128 /* KEYED_FRAGMENT */),
                        _cV(unref(GenComponentsReadContentFooterClass), _uM("device-type" to "pad", "device-orientation" to unref(deviceOrientation), "show-finish" to false, "source" to (unref(headerData)?.source ?: ""), "glossary" to unref(glossaryWords), "group-id" to (unref(headerData)?.groupId ?: "")), null, 8, _uA(
                            "device-orientation",
                            "source",
                            "glossary",
                            "group-id"
                        )),
                        _cE("view", _uM("style" to _nS(_uM("height" to unref(articleContentHeight) / 5 + "px"))), null, 4 /* STYLE */)
                    ), 40 /* PROPS, NEED_HYDRATION */, _uA(
                        "scroll-y",
                        "scroll-top",
                        "onScroll"
                    ))
                } else {
                    _cC("v-if", true)
                }
            ), 4 /* STYLE */),
            if (isTrue(unref(isAnswered) && unref(dividerPercent) < 99)) {
                // The overlay appears only after answering and while dividerPercent is below 99,
                // so it vanishes as the white layer nears full height (99.5 hides it). Its top
                // sits at dividerPercent and is shifted up by uiScale.px(56), the gradient's own
                // height, so the gradient ends right where the 2px orange line marks the split.
                // pointer-events-none lets touches reach the layers beneath.
                _cE("view", _uM("key" to 1, "class" to "absolute left-0 w-full z--bracket-start-100-bracket-end- flex flex-col pointer-events-none", "style" to _nS(_uM("top" to unref(dividerPercent) + "%", "transform" to "translateY(-" + unref(uiScale).px(56) + ")"))), _uA(
                    _cE("view", _uM("class" to "w-full", "style" to _nS(_uM("height" to unref(uiScale).px(56), "background" to "linear-gradient(to bottom, rgba(255, 85, 0, 0) 0%, rgba(255, 85, 0, 0.30) 100%)"))), null, 4 /* STYLE */),
                    _cE("view", _uM("class" to "flex flex-row items-center"), _uA(
                        _cE("view", _uM("class" to "h--bracket-start-2px-bracket-end- bg--bracket-start--hash-ff5500-bracket-end- flex-1"))
                    ))
                ), 4 /* STYLE */)
            } else {
                _cC("v-if", true)
            }
        )
    }
    }
}
