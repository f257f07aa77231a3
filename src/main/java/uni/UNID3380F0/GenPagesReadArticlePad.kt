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

/**
 * The page instance holds no state of its own; everything lives in locals of setup and is reached
 * by the render function that setup returns.
 */
open class GenPagesReadArticlePad : io.dcloud.uniapp.framework.Page {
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
            val activeWord = ref<Any?>(null);
            val selectedWordText = ref("");
            val wordExplain = ref<Any?>(null);
            val wordRecord = ref<Any?>(null);
            val showTranslation = ref(false);
            val displayTime = ref<Number>(0);
            val modalVisible = ref(false);
            val glossarySource = ref(Map<String, Any?>());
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
            val checkTranslationLimit = `GenPagesReadArticlePad$Companion$setup$1$checkTranslationLimit$1`(translationLimitReached, readStep, isVip);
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
            val pendingContent = ref<Any?>(null);
            val nextArticleData = ref<Any?>(null);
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
            val onContentTouchStart = `GenPagesReadArticlePad$Companion$setup$1$onContentTouchStart$1`(touchStartY, touchStartX, touchLastY, pullDistance, isVerticalSwipe, isDragging);
            val onContentTouchMove = `GenPagesReadArticlePad$Companion$setup$1$onContentTouchMove$1`(touchStartY, touchStartX, isVerticalSwipe, pullComplete, scrollTop, isDragging, touchLastY, pullRange, pullDistance);
            val onContentTouchEnd = `GenPagesReadArticlePad$Companion$setup$1$onContentTouchEnd$1`(isDragging, pullProgress, pullDistance, pullRange);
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
            val groupArticles = ref(UTSArray<Any?>());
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
            val articleCache = Map<Any?, Any?>();
            val quizAnswerMap = Map<Any?, Any?>();
            val timingStart = ref<Number>(0);
            val readSeconds = ref<Number>(0);
            val isTiming = ref(false);
            // Both closures share isTiming and timingStart. stopTiming also gets readSeconds,
            // which updateReadSession later reads when reporting the session.
            val startTiming = `GenPagesReadArticlePad$Companion$setup$1$startTiming$1`(isTiming, timingEnabled, timingStart);
            val stopTiming = `GenPagesReadArticlePad$Companion$setup$1$stopTiming$1`(isTiming, timingStart, readSeconds);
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
            val preventTouch = `GenPagesReadArticlePad$Companion$setup$1$preventTouch$1`.INSTANCE;
            val onModalChange = `GenPagesReadArticlePad$Companion$setup$1$onModalChange$1`(modalVisible);
            val onTimeUpdate = `GenPagesReadArticlePad$Companion$setup$1$onTimeUpdate$1`(displayTime);
            val fetchWordExplain = `GenPagesReadArticlePad$Companion$setup$1$fetchWordExplain$1`.INSTANCE;
            val getWordExplain = `GenPagesReadArticlePad$Companion$setup$1$getWordExplain$1`(fetchWordExplain, wordExplain);
            val checkWordExist = `GenPagesReadArticlePad$Companion$setup$1$checkWordExist$1`(wordRecord);
            val queriedWords = ref(UTSArray<Any?>());
            // Wraps the suspend check in a promise. The check is given queriedWords, the word and
            // isVip, and decides whether onAllowed runs.
            val checkWordLimit = fun(word: String, onAllowed: Function1<Any?, Any?>): UTSPromise<Any?> {
                return wrapUTSPromise(`GenPagesReadArticlePad$Companion$setup$1$checkWordLimit$1$1`(onAllowed, queriedWords, word, isVip, null) as suspend () -> Any?);
            }
            ;
            // Receives checkWordLimit, getWordExplain and checkWordExist along with the popup
            // state, so one click both gates the lookup and fills wordExplain and wordRecord.
            val onWordClick = `GenPagesReadArticlePad$Companion$setup$1$onWordClick$1`(currentStep, activeWord, checkWordLimit, selectedWordText, wordExplain, wordRecord, wordPopupVisible, pageReady, getWordExplain, checkWordExist, refs);
            val addWord = `GenPagesReadArticlePad$Companion$setup$1$addWord$1`(wordRecord, checkWordExist);
            val removeWord = `GenPagesReadArticlePad$Companion$setup$1$removeWord$1`(wordRecord);
            val feedback = `GenPagesReadArticlePad$Companion$setup$1$feedback$1`(refs);
            val onWordPopupClose = `GenPagesReadArticlePad$Companion$setup$1$onWordPopupClose$1`(activeWord);
            val printArticle = `GenPagesReadArticlePad$Companion$setup$1$printArticle$1`(refs, isVip, article, articleId);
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
            // empty and an article id is known, so a session is not started twice.
            val startReadSession = `GenPagesReadArticlePad$Companion$setup$1$startReadSession$1`(articleId, readSessionId);
            val updateReadSession = `GenPagesReadArticlePad$Companion$setup$1$updateReadSession$1`(readSessionId, stopTiming, readSeconds);
            val printQuiz = `GenPagesReadArticlePad$Companion$setup$1$printQuiz$1`(article, articleId);
            val onPopoverItemClick = `GenPagesReadArticlePad$Companion$setup$1$onPopoverItemClick$1`(popoverVisible, levelPopupVisible, pageReady, printQuiz, showTranslation, refs, checkTranslationLimit);
            val onTouchStart = `GenPagesReadArticlePad$Companion$setup$1$onTouchStart$1`(isPinching, pinchStartDistance, pinchDistance, fontLevel, pinchStartLevel, baseFontLevel);
            val onTouchMove = `GenPagesReadArticlePad$Companion$setup$1$onTouchMove$1`(isPinching, pinchStartDistance, pinchDistance, pinchStartLevel, minFontLevel, fontScale, maxFontLevel, fontLevel, baseFontLevel);
            val onTouchEnd = `GenPagesReadArticlePad$Companion$setup$1$onTouchEnd$1`(isPinching, pinchDistance, fontLevel, pinchStartLevel, baseFontLevel);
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
            val glossaryMap = ref(Map<String, UTSArray<Any?>>());
            val articleWatchTimer = ObjectRef<Number?>();
            // Glossaries are keyed by article id, with "" used when no article is loaded; an id
            // with no entry yields an empty list.
            val currentGlossary = computed<UTSArray<Any?>>(fun(): UTSArray<Any?> {
                val id = article.value?.id ?: "";
                if (glossaryMap.value.has(id)) {
                    return glossaryMap.value.get(id)!!;
                }
                return UTSArray();
            }
            );
            val computeGlossary = `GenPagesReadArticlePad$Companion$setup$1$computeGlossary$1`(article, glossaryMap, glossarySource);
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
                    `setup$lambda$211$lambda$82$lambda$81`(isUnmounted, visibleParagraphCount, article, paragraphTimer, timingEnabled, isTiming, startTiming, computeGlossary, fetchWordExplain, glossarySource, glossaryTimer);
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
            val showReadBeforeOption = `GenPagesReadArticlePad$Companion$setup$1$showReadBeforeOption$1`(pageReady, refs);
            val submitBeforeOpinion = `GenPagesReadArticlePad$Companion$setup$1$submitBeforeOpinion$1`(articleId, readStep, articleCache, refs);
            val submitAfterOpinion = `GenPagesReadArticlePad$Companion$setup$1$submitAfterOpinion$1`(readStep, articleId, article, opinionEN, opinionScore, articleCache, refs);
            val finishRead = `GenPagesReadArticlePad$Companion$setup$1$finishRead$1`(readStep, isVip, articleId, isCoverMode);
            val startQuiz = `GenPagesReadArticlePad$Companion$setup$1$startQuiz$1`(quizStarted);
            val submitQuiz = `GenPagesReadArticlePad$Companion$setup$1$submitQuiz$1`(articleId, quizAnswerMap, readStep, quizList, quizAllAnswered, quizStarted);
            val finishQuiz = `GenPagesReadArticlePad$Companion$setup$1$finishQuiz$1`(readStep, quizFinished, pageReady, article, articleId, opinionEN, opinionScore, refs);
            val handleFavoriteClick = `GenPagesReadArticlePad$Companion$setup$1$handleFavoriteClick$1`(article);
            val prefetchGroupArticles = `GenPagesReadArticlePad$Companion$setup$1$prefetchGroupArticles$1`(groupArticles);
            val startScanAnimation = `GenPagesReadArticlePad$Companion$setup$1$startScanAnimation$1`(scanAnimationFrame, scanTimer, isUnmounted, scanProgress, scanActive, pendingArticle, pendingContent, currentStep, showReadBeforeOption, levelChanging, article, articleId, opinionEN, opinionScore);
            val handleRatingSubmit = `GenPagesReadArticlePad$Companion$setup$1$handleRatingSubmit$1`.INSTANCE;
            val handleRatingCancel = `GenPagesReadArticlePad$Companion$setup$1$handleRatingCancel$1`.INSTANCE;
            // Takes most of the page state because replacing an article resets the quiz, scroll,
            // scan and opinion state together. It also starts the scan animation and a read
            // session.
            val applyNewArticle = `GenPagesReadArticlePad$Companion$setup$1$applyNewArticle$1`(isUnmounted, article, levelChanging, quizList, quizStarted, pendingArticle, pendingContent, nextArticleData, contentScrollTop, scrollTop, scanProgress, scanActive, contentOpacity, articleId, targetScrollTop, startScanAnimation, prefetchGroupArticles, readStep, isCoverMode, currentStep, showReadBeforeOption, startReadSession, opinionEN, opinionScore, quizAnswerMap, quizAllAnswered);
            val fetchArticleDetail = `GenPagesReadArticlePad$Companion$setup$1$fetchArticleDetail$1`(articleCache);
            // A level change goes through fetchArticleDetail, which shares articleCache.
            // updateReadSession is passed in as well, so the session can be closed as part of the
            // change.
            val handleLevelChange = `GenPagesReadArticlePad$Companion$setup$1$handleLevelChange$1`(levelChanging, article, targetLevel, fetchArticleDetail, updateReadSession, applyNewArticle);
            val getArticleDetail = `GenPagesReadArticlePad$Companion$setup$1$getArticleDetail$1`(fetchArticleDetail, applyNewArticle);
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
                `setup$lambda$211$lambda$119`(lastScrollTop, scrollTop);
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
                `setup$lambda$211$lambda$132`(pullProgress, pullDistance, pullRange, playAudioRef);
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
            val onAudioOffset = `GenPagesReadArticlePad$Companion$setup$1$onAudioOffset$1`(isScrolling, pullProgress, pullDistance, pullRange, scrollTop, targetScrollTop);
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
                `setup$lambda$211$lambda$142`(pullTriggered, pullComplete, isDragging, scanActive, ready);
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
            // Finds the sentence whose UK start ≤ time < UK end, so a time exactly at an end
            // belongs to the next sentence. Returns -1 in gaps and for sentences missing either
            // time.
            val findCurrentSentenceIndex = fun(): Number {
                val time = currentTime.value;
                return sentences.value.findIndex(fun(sentence): Boolean {
                    val start = toSeconds(sentence.startUK);
                    val end = toSeconds(sentence.endUK);
                    return start != null && end != null && time >= start && time < end;
                }
                );
            }
            ;
            // The helper receives the same index finder, converter, sentence list and seekAudio
            // that playNextSentence uses.
            val playPrevSentence = fun() {
                `setup$lambda$211$lambda$148`(findCurrentSentenceIndex, toSeconds, sentences, seekAudio);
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
                        val start = toSeconds(sentence.startUK);
                        return start != null && start > time;
                    }
                    );
                    if (nextIndex != -1) {
                        val start = toSeconds(sentences.value[nextIndex].startUK);
                        if (start != null) {
                            seekAudio(start);
                            return;
                        }
                    }
                    if (sentences.value.length > 0) {
                        val start = toSeconds(sentences.value[0].startUK);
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
                val start = toSeconds(sentences.value[index + 1].startUK);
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
                    (updateReadSession as Function0<*>).invoke();
                }
            }
            );
            watch(readStep, fun(step: Number) {
                if (numberEquals(step, 5)) {
                    showTranslation.value = true;
                }
            }
            );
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
                // Ignores an empty payload. The tip type defaults to "translation", and the popup
                // opens on the next tick so it renders with the new type.
                `$on`("show-article-tip", fun(data: Any?) {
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
                );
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
                if (articleWatchTimer.element != null) {
                    clearTimeout(articleWatchTimer.element as Number);
                    articleWatchTimer.element = null;
                }
            }
            );
            // The helper receives articleId, getArticleDetail, the step, the article and the
            // scroll refs together with the page options.
            onLoad(fun(options: OnLoadOptions) {
                `setup$lambda$211$lambda$171`(articleId, getArticleDetail, readStep, article, contentScrollTop, scrollTop, targetScrollTop, options);
            }
            );
            // Timing restarts on show only when timingEnabled is on; the article-change work is
            // the only other code given that flag.
            onShow(fun() {
                layoutKey.value = layoutKey.value + 1;
                if (timingEnabled.value) {
                    (startTiming as Function0<*>).invoke();
                }
                pageLoadOptimizer.recordMetric(PageLoadStage__1.CONTENT_LOADED);
                if (readSessionId.value == "" && articleId.value != "") {
                    (startReadSession as Function0<*>).invoke();
                }
            }
            );
            // Timing is stopped before the session update, so the update runs after readSeconds
            // has been through stopTiming. Word lookup text is cleared when the page is hidden.
            onHide(fun() {
                (stopTiming as Function0<*>).invoke();
                (updateReadSession as Function0<*>).invoke();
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
                (updateReadSession as Function0<*>).invoke();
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
                    (startTiming as Function0<*>).invoke();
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
                    return `setup$lambda$211$lambda$210$lambda$209`(popoverVisible, _component_cl_topbar, headerBackground, scale, headerTextColor, isCoverMode, coverScale, coverUrl, coverEase, contentVisible, wordPopupVisible, coverHeight, coverOpacity, scanActive, pendingContent, scanLineTop, showTranslation, quizAllAnswered, groupArticles, targetLevel, orientation, activeWord, onWordClick, nextArticleData, levelChanging, handleLevelChange, pullRange, coverBlur, pullDistance, isDragging, onContentTouchStart, onContentTouchMove, onContentTouchEnd, pendingArticle, contentScrollTop, accent, pendingDurationText, scanContentOffset, contentOpacity, article, pullTriggered, targetScrollTop, onScroll, onScrollStart, onScrollEnd, audioSrc, isPlaying, currentTimeText, durationText, startPlayback, pauseAudio, changeAccent, previewParagraphs, currentStep, currentGlossary, finishRead, windowHeight, scanProgress, scanOffset, _component_cl_row, preventTouch, refs, opinionEN, opinionCN, onModalChange, submitBeforeOpinion, quizFinished, levelPopupVisible, isVip, showRating, handleRatingSubmit, handleRatingCancel, articleTipType, _component_cl_icon, handleFavoriteClick, _component_l_popover, visibleMenuItems, onPopoverItemClick, headerTitleEl, statusBarHeight, checkTranslationLimit, showAudioBar, displayTime, onAudioOffset, _component_cl_col, fontLevel, fontScale, baseFontLevel, onTimeUpdate, onTouchStart, onTouchMove, onTouchEnd, quizStarted, startQuiz, quizList, finishQuiz, submitQuiz, titleEN, submitAfterOpinion, wordRecord, selectedWordText, wordExplain, addWord, removeWord, feedback, onWordPopupClose, printArticle, loopAudio, audioBarLocked, audioLoading, currentTime, duration, playbackRate, stopAudio, seekAudio, changePlaybackRate, playPrevSentence, playNextSentence);
                }
                ), "_" to 1));
            }
            ;
        }
        ;
    }
}
