/*
 * Renders one reading paragraph and picks its layout from the paragraph's type. Type 1 shows
 * clickable word-by-word sentences with translation toggles, type 2 an image with a translated
 * overlay, type 3 an audio player, type 4 a video, and type 6 section text. The `value` prop is
 * turned into a typed paragraph by a JSON round trip in one computed value, and every helper and
 * the render function read from it. Word clicks, visibility, the playing sentence's position and
 * translation requests leave as emitted events. Highlight and audio time come in as props and are
 * matched against sentence and word indices. Event-bus listeners are registered on mount and
 * removed on unmount under the same conditions, while image-translation state is shared between
 * the preview callbacks, a prefetch step and a token-guarded reveal animation.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.`$off` as uni__off
import io.dcloud.uniapp.extapi.`$on` as uni__on
import io.dcloud.uniapp.extapi.createSelectorQuery as uni_createSelectorQuery
import io.dcloud.uniapp.extapi.createVideoContext as uni_createVideoContext
import io.dcloud.uniapp.extapi.getSystemInfoSync as uni_getSystemInfoSync
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.extapi.NodeInfo
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts.console

import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniVideo.UniVideoErrorEvent

/**
 * Each property delegates to `$props`, so reading it returns the value the parent currently
 * passes. All behaviour is built in the companion's `setup`, which reads these properties through
 * the `props` argument and, in the render function, through the `ctx` proxy.
 */
open class GenComponentsReadContentBody : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)

    open var deviceType: String by `$props`

    open var deviceOrientation: String by `$props`

    /**
     * Raw paragraph data of any shape that defaults to an empty object. `setup` serializes it and
     * parses it back as `paragraphContent`, so its fields must line up with that type for
     * sentences, type, index and media URL to be found.
     */
    open var value: Any by `$props`

    open var articleType: String by `$props`

    /**
     * Read at mount to decide whether to listen for `read-page-scroll`, and read again at unmount
     * to decide whether to remove that listener. When it is false, the visibility check returns at
     * once.
     */
    open var checkVisible: Boolean by `$props`

    /**
     * Outside selection. When it is non-null it overrides the locally clicked word in
     * `isWordHighlighted`, and the paragraph index must match too. Changing it to null also clears
     * the local click selection.
     */
    open var highlight: HighlightInfo? by `$props`

    open var showTranslation: Boolean by `$props`

    /**
     * Current playback position. Zero or less means nothing is playing: no sentence gets the
     * audio-playing style, and the remembered playing sentence resets.
     */
    open var currentAudioTime: Number by `$props`

    /**
     * The value "uk" selects the `startUK`/`endUK` sentence times. Any other value selects
     * `startUS`/`endUS`.
     */
    open var accent: String by `$props`

    open var debug: Boolean by `$props`

    /**
     * Only when this is true can the first word of sentence 0 in a type 1 paragraph be drawn with
     * an enlarged first letter.
     */
    open var isFirstTextParagraph: Boolean by `$props`

    /**
     * Values below 3 gate dictionary clicks and the paragraph translation toggle behind
     * `allowDictBeforeQuiz` and `allowTransBeforeQuiz`. At 3 or more, both are always allowed.
     */
    open var status: Number by `$props`

    open var theme: String by `$props`

    open var allowTransBeforeQuiz: Boolean by `$props`

    open var allowDictBeforeQuiz: Boolean by `$props`

    /**
     * Chooses between the two type 1 layouts: one inline flow with a single paragraph toggle, or
     * one row per sentence with its own toggle.
     */
    open var allowSentenceTranslation: Boolean by `$props`

    /**
     * When true, a type 2 paragraph renders a plain image with no preview or translate button, and
     * `prefetchTranslatedImage` returns without doing anything.
     */
    open var disabled: Boolean by `$props`

    companion object {
        /**
         * Returns -3 for the two listed font names and 0 for any other font. In `setup` the result
         * goes through `scale.px` to become the `top` offset of an enlarged first letter.
         */
        fun `setup$lambda$75$gen_getFontFirstLetterTopOffset_fn`(fontName: String): Number {
            if (fontName != "Source Serif Pro" && fontName != "Poppins") {
                return 0
            }
            return -3
        }
        /**
         * Does nothing unless `checkVisible` is set. Otherwise it awaits the viewport test and,
         * only when a parsed paragraph exists, emits `visible-change` with that paragraph's index
         * and the boolean result. It is triggered by page-scroll events and once, 200 ms after
         * mount.
         */
        fun `setup$lambda$75$gen_checkVisibility_fn`(props: GenComponentsReadContentBody, isInViewport: () -> UTSPromise<Boolean>, parsedValue: ComputedRef<paragraphContent?>, instance: ComponentInternalInstance): UTSPromise<Unit> {
            return wrapUTSPromise(suspend w@{
                if (!props.checkVisible) {
                    return@w
                }
                val isVisible = await(isInViewport())
                if (parsedValue.value != null) {
                    val visibleItem = VisibleItem(parsedValue.value!!.paragraphIndex, isVisible)
                    instance.emit("visible-change", visibleItem)
                }
            })
        }
        /**
         * Hiding is immediate. Showing takes two steps: `checkFirstTimeTranslation` must report
         * ok, and then `translate-request` is emitted with a callback. The translation becomes
         * visible only if the listener calls that callback with true, so a parent that never calls
         * back leaves it hidden.
         */
        fun `setup$lambda$75$gen_handleToggleTranslation_fn`(isTranslationVisible: Ref<Boolean>, instance: ComponentInternalInstance) {
            if (!isTranslationVisible.value) {
                checkFirstTimeTranslation(fun(ok: Boolean){
                    if (ok) {
                        instance.emit("translate-request", fun(value: Boolean){
                            if (value) {
                                isTranslationVisible.value = true
                            }
                        }
                        )
                    }
                }
                )
                return
            }
            isTranslationVisible.value = false
        }
        /**
         * Sets the image mode to "widthFix", which is also the value `imageMode` starts with.
         */
        fun `setup$lambda$75$gen_updateImageMode_fn`(imageMode: Ref<String>, url: String) {
            imageMode.value = "widthFix"
        }
        /**
         * Runs once per component instance. It builds the reactive state and helpers, registers
         * watchers and lifecycle hooks, and returns the render function. That render function
         * closes over all of this local state and is re-run by the framework when any reactive
         * value it read changes.
         */
        var setup = fun(props: GenComponentsReadContentBody, context: SetupContext): Any? {
            val expose = context.expose
            // `instance` is asserted non-null here because `emit` and the companion helpers need
            // it. `currentInstance` below is kept nullable and is null-checked where it is used.
            val instance = getCurrentInstance()!!
            val ctx = instance.proxy as GenComponentsReadContentBody
            val renderCache = instance.renderCache
            fun emit(event: String, vararg args: Any?) {
                instance.emit(event, *args)
            }
            val scale = useUiScale()
            // Holds one class for the English font and one for the Chinese font, taken from user
            // preferences. They are appended to the wrapper's class list, so they recompute when
            // the preferences change.
            val fontClasses = computed<UTSArray<String>>(fun(): UTSArray<String> {
                return _uA(
                    getEnFontClass(userPreferences.value.enFont),
                    getCnFontClass(userPreferences.value.cnFont)
                )
            }
            )
            val fontSizePx = computed<Number>(fun(): Number {
                return getFontSizeByIndex(userPreferences.value.fontSizeIndex)
            }
            )
            // Words use the preference font size. The enlarged first letter uses twice that size
            // with a matching line height: with an 18 px preference the letter gets `scale(36)`
            // and a line height of `px(36)`.
            val enFontSize = computed<Number>(fun(): Number { return scale.scale(fontSizePx.value) })
            val cnFontSize = computed<Number>(fun(): Number { return scale.scale(fontSizePx.value * 2) })
            val cnLineHeight = computed<String>(fun(): String { return scale.px(fontSizePx.value * 2) })
            // Font size relative to 18. For example, 18 → 1 gives `backBtnSize` `px(36)`, and 24 →
            // 1.333 gives `px(48)`. `backBtnSize` serves as the word line height, and
            // `backIconSize` as the drop-cap height.
            val navScale = computed<Number>(fun(): Number { return fontSizePx.value / 18 })
            val backBtnSize = computed<String>(fun(): String { return scale.px(36 * navScale.value) })
            val backIconSize = computed<String>(fun(): String { return scale.px(36 * navScale.value) })
            val getFontFirstLetterTopOffset = GenGetFontFirstLetterTopOffset
            // Recomputes when the English font preference changes, so the enlarged first letter is
            // shifted up only for the fonts that need it.
            val firstLetterTopOffset = computed<String>(fun(): String {
                val top = getFontFirstLetterTopOffset(userPreferences.value.enFont)
                return scale.px(top)
            }
            )
            // Maps sentence text to its split word list so the render function does not re-run the
            // regex split on every pass. Entries are added and never removed during the
            // component's life, and identical texts share one entry.
            val wordCache = _uM<String, UTSArray<WordInfo>>()
            val currentInstance = getCurrentInstance()
            val selectedWord = ref("")
            // -1 means no local word is selected. These two indices are set by word clicks and
            // reset when the `highlight` prop becomes null.
            val currentSentenceIndex = ref<Number>(-1)
            val currentWordIndex = ref<Number>(-1)
            // Sentence indices whose own translation is open in the per-sentence layout. The array
            // holds each index at most once, because `toggleSentenceTranslation` removes an index
            // that is present instead of adding it again.
            val expandedTranslations = ref(_uA<Number>())
            // A translation counts only if it contains text other than whitespace, so "  " shows
            // no toggle. The paragraph-level toggle check below uses a plain non-empty test
            // instead.
            val hasTrans = fun(sentence: Sentence): Boolean {
                val translation = sentence.translation
                return translation != null && translation.trim() != ""
            }
            // Works as an add/remove switch. For example, [0, 2] toggled with 2 becomes [0], and
            // then toggled with 1 becomes [0, 1].
            val toggleSentenceTranslation = fun(sentenceIndex: Number) {
                val idx = expandedTranslations.value.indexOf(sentenceIndex)
                if (idx > -1) {
                    expandedTranslations.value.splice(idx, 1)
                } else {
                    expandedTranslations.value.push(sentenceIndex)
                }
            }
            val isTranslationExpanded = fun(sentenceIndex: Number): Boolean {
                return expandedTranslations.value.includes(sentenceIndex)
            }
            // Null when there is no value. Otherwise a fresh typed copy is made by serializing and
            // re-parsing, and it recomputes whenever the `value` prop changes. Every helper reads
            // paragraph index, type, sentences and media URL from this copy.
            val parsedValue = computed(fun(): paragraphContent? {
                val valObj = props.value
                if (valObj == null) {
                    return null
                }
                return JSON.parse<paragraphContent>(JSON.stringify(valObj))
            }
            )
            // Builds `"paragraph-content-index--"` followed by the paragraph index. The wrapper
            // uses it both as its id and as one of its classes, and the class is what the
            // bounding-rect query selects.
            val getWrapperId = computed(fun(): String {
                val paragraph = parsedValue.value
                return "paragraph-content-index--" + (paragraph?.paragraphIndex).toString(10)
            }
            )
            // Queries the wrapper by that class within this component and resolves with its layout
            // box. The promise only resolves, and only once the query callback runs.
            val getBoundingClientRect = fun(): UTSPromise<NodeInfo> {
                return UTSPromise{ resolve, reject ->
                    uni_createSelectorQuery().`in`(currentInstance?.proxy).select(".paragraph-content-index--" + (parsedValue.value?.paragraphIndex).toString(10)).boundingClientRect(fun(data: Any?){
                        resolve(data as NodeInfo)
                    }
                    ).exec()
                }
            }
            // Counts as visible when any part of the paragraph overlaps the window. With a window
            // height of 800, top 780 and bottom 900 → true, and top -100 with bottom -5 → false. A
            // missing edge is treated as 0.
            val isInViewport = fun(): UTSPromise<Boolean> {
                return wrapUTSPromise(suspend w@{
                    val rect = await(getBoundingClientRect())
                    val windowHeight = uni_getSystemInfoSync().windowHeight
                    val paragraphTop = rect.top ?: 0
                    val paragraphBottom = rect.bottom ?: 0
                    return@w paragraphTop < windowHeight && paragraphBottom > 0
                })
            }
            // Binds the companion visibility check to this instance's props, viewport test, parsed
            // value and instance, so the scroll handler and mount timer can call it with no
            // arguments.
            val checkVisibility = GenCheckVisibilityFunction(props, isInViewport, parsedValue, instance)
            // Pauses this paragraph's video when another audio or video starts playing
            val onMediaPlay = fun(data: Any?){
                // Only video paragraphs react. Listeners are also only registered for type 4, so
                // this also covers a paragraph whose type changed after mount.
                if (!numberEquals(parsedValue.value?.type, 4)) {
                    return
                }
                val videoId = "video-" + (parsedValue.value?.paragraphIndex).toString(10)
                // Events raised by this paragraph's own video carry its own id and are ignored, so
                // starting a video does not pause it.
                if ((data as UTSJSONObject)["id"] == videoId) {
                    return
                }
                if (currentInstance != null) {
                    val videoContext = uni_createVideoContext(videoId, currentInstance.proxy)
                    videoContext?.pause()
                }
            }
            // The scroll payload is ignored. Each scroll event simply re-runs the visibility check
            // and may emit `visible-change`.
            val onPageScroll = fun(data: Any?){
                checkVisibility()
            }
            // State of the image preview: the open source, the known translated URL, the
            // translated source shown in the overlay, and whether a translation request is
            // running. An empty string means "none" for every string here.
            val previewSrc = ref("")
            val translatedImageUrl = ref("")
            val translatedPreviewSrc = ref("")
            val isTranslating = ref(false)
            // Portion of the translated overlay that is revealed, from 0 to 1. `cl-image` receives
            // it as `reveal-progress`, and any value above 0 switches the button to its restore
            // label.
            val revealProgress = ref<Number>(0)
            // Increased by every animation call. A running frame loop keeps going only while its
            // captured token still equals this value.
            var revealToken: Number = 0
            // Last URL handed to `ensureTranslatedImagePrefetched`, used so a second call with the
            // same URL does nothing.
            var prefetchedImageUrl = ""
            // Whether the user has asked for the translated view. When a translated URL is ready
            // later, it is revealed only if this is true.
            val isTranslatedShown = ref(false)
            // Animates revealProgress towards target; a newer call cancels a running one
            val animateRevealProgress = fun(target: Number, duration: Number?){
                // A null duration means 3000 ms. The progress moves linearly from its current
                // value towards the target.
                var ms: Number? = duration
                if (ms == null) {
                    ms = 3000
                }
                // Starting a new animation makes any earlier loop stop at its next frame, so two
                // loops never write `revealProgress` at the same time.
                revealToken = revealToken + 1
                val token = revealToken
                val startTime = Date.now()
                val from = revealProgress.value
                val frameInterval: Number = 16
                fun runFrame() {
                    if (!numberEquals(token, revealToken)) {
                        return
                    }
                    // Elapsed time as a fraction of the duration, capped at 1. For example, from 0
                    // to 1 over 3000 ms, 1500 ms in gives 0.5.
                    val ratio = Math.min((Date.now() - startTime) / ms!!, 1)
                    revealProgress.value = from + (target - from) * ratio
                    if (ratio >= 1) {
                        // The last frame sets the exact target, so rounding in the ratio cannot
                        // leave the overlay partly revealed.
                        revealProgress.value = target
                        return
                    }
                    // The next frame is scheduled about 16 ms later with a timer, and the loop
                    // ends only through the token check or on reaching the target.
                    setTimeout(fun(){
                        runFrame()
                    }
                    , frameInterval)
                }
                runFrame()
            }
            // Returns without effect when disabled, when no preview is open, or while a translation
            // is in flight; with no translated URL known yet it fetches one. It reveals the overlay
            // only if the user has already asked for the translated view.
            val prefetchTranslatedImage = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    if (props.disabled || previewSrc.value == "" || isTranslating.value) {
                        return@w
                    }
                    if (translatedImageUrl.value == "") {
                        // With no translated URL yet, the work goes to the package-level prefetch.
                        // It receives the shared refs and a progress callback whose first argument
                        // is divided by 100, so 40 becomes an animation target of 0.4 over the
                        // given duration.
                        uni.UNID3380F0.prefetchTranslatedImage(props, previewSrc, translatedImageUrl, isTranslating, isTranslatedShown, translatedPreviewSrc, fun(cols: Number, duration: Number){ animateRevealProgress(cols / 100, duration) })
                        return@w
                    }
                    // A translated URL is already known, so it is shown at once, but only if the
                    // user asked for the translated view. In that case the reveal runs to 1 over
                    // the default duration.
                    if (isTranslatedShown.value) {
                        translatedPreviewSrc.value = translatedImageUrl.value
                        animateRevealProgress(1, null)
                    }
                })
            }
            // Returns "" for a null sentence. Otherwise it returns the chosen accent's start and
            // end with three decimals, and is used only for the debug label.
            val getSentenceTimeRange = fun(item: Any?): String {
                if (item == null) {
                    return ""
                }
                val sentence = item as Sentence
                var start: Number = 0
                var end: Number = 0
                if (props.accent == "uk") {
                    start = if (sentence.startUK != null) sentence.startUK!! else 0
                    end = if (sentence.endUK != null) sentence.endUK!! else 0
                } else {
                    start = if (sentence.startUS != null) sentence.startUS!! else 0
                    end = if (sentence.endUS != null) sentence.endUS!! else 0
                }
                // Values above 10000 are read as milliseconds and divided by 1000, and smaller
                // ones are shown as they are. For example, start 12500 and end 3.2 give
                // "12.500-3.200".
                return (if (start > 10000) (start / 1000).toFixed(3) else start.toFixed(3)) + "-" + (if (end > 10000) (end / 1000).toFixed(3) else end.toFixed(3))
            }
            // Stores the word and its indices as the local selection, then emits `word-click` with
            // a `HighlightInfo`. The event is emitted only when a parsed paragraph exists.
            val handleWordClick = fun(word: String, sentenceIndex: Any, wordIndex: Any){
                // Render loops pass the indices as `Any`, so they go through a string and
                // `parseInt` to become numbers that can be compared.
                val sIndex = parseInt("" + sentenceIndex.toString(10))
                val wIndex = parseInt("" + wordIndex.toString(10))
                selectedWord.value = word
                currentSentenceIndex.value = sIndex
                currentWordIndex.value = wIndex
                if (parsedValue.value != null) {
                    // A parsed paragraph without an index reports -1.
                    val paragraphIndex = parsedValue.value?.paragraphIndex ?: -1
                    emit("word-click", HighlightInfo(paragraphIndex, sIndex, wIndex, word))
                }
            }
            // Before status 3, one of two things happens: if `allowDictBeforeQuiz` is false the
            // click only shows a toast, and if it is true it waits for `checkFirstTimeDictionary`
            // to approve. From status 3 on, the click is handled at once.
            val handleClick = fun(word: String, sentenceIndex: Any, wordIndex: Any){
                if (props.status < 3 && !props.allowDictBeforeQuiz) {
                    uni_showToast(ShowToastOptions(title = "完成练习后查看", icon = "none"))
                } else if (props.status < 3) {
                    checkFirstTimeDictionary(fun(proceed: Boolean){
                        if (proceed) {
                            handleWordClick(word, sentenceIndex, wordIndex)
                        }
                    }
                    )
                } else {
                    handleWordClick(word, sentenceIndex, wordIndex)
                }
            }
            // Splits a word into its leading non-alphanumeric prefix plus first letter, and the rest
            val splitFirstLetter = fun(text: Any?): FirstLetterInfo {
                if (text == null) {
                    return FirstLetterInfo("", "")
                }
                // The loop skips characters that are not ASCII digits or letters. `index` ends at
                // the first letter or digit, or at the end of the word.
                val word = text as String
                var index: Number = 0
                val length = word.length
                while(index < length){
                    val charCode = word.charCodeAt(index)
                    if (charCode == null) {
                        break
                    }
                    val isNumber = charCode >= 48 && charCode <= 57
                    val isUpperCase = charCode >= 65 && charCode <= 90
                    val isLowerCase = charCode >= 97 && charCode <= 122
                    if (isNumber || isUpperCase || isLowerCase) {
                        break
                    }
                    index = index + 1
                }
                val prefix = if (index > 0) word.substring(0, index) else ""
                val contentPart = word.substring(index)
                // No letter or digit was found, so the whole text goes into `rest`. For example,
                // "..." gives firstLetter "" and rest "...".
                if (contentPart.length == 0) {
                    return FirstLetterInfo("", word)
                }
                // Leading punctuation stays with the first letter. For example, "\"Hello" gives
                // firstLetter "\"H" and rest "ello", and "world" gives "w" and "orld".
                return FirstLetterInfo(prefix + contentPart.substring(0, 1), contentPart.substring(1))
            }
            // True only for sentence 0, word 0 of a type 1 paragraph marked as the first text
            // paragraph. That word is then rendered as an enlarged first letter plus the rest.
            val isDropCap = fun(sentenceIndex: Any, wordIndex: Any): Boolean {
                val sIndex = parseInt("" + sentenceIndex.toString(10))
                val wIndex = parseInt("" + wordIndex.toString(10))
                if (props.isFirstTextParagraph) {
                    if (numberEquals(parsedValue.value?.type, 1) && numberEquals(sIndex, 0) && numberEquals(wIndex, 0)) {
                        return true
                    }
                }
                return false
            }
            // Span tags become markers so words inside them can be flagged; text split across markers is merged back
            val wordSplit = fun(text: Any?): UTSArray<WordInfo> {
                if (text == null) {
                    return _uA()
                }
                val content = text as String
                // Returns the cached array itself, so callers share it across renders and must not
                // change it.
                if (wordCache.has(content)) {
                    return wordCache.get(content)!!
                }
                val spanOpenReg = UTSRegExp("<span[^>]*>", "g")
                val spanCloseReg = UTSRegExp("</span>", "g")
                // For example, "a <span>big</span> dog" is turned into ["a ", "SPAN", "big",
                // "END", " dog"]. The marker words reach the loop as separate parts, which toggle
                // `isInsideSpan`.
                val parts = content.replace(spanOpenReg, "@@@SPAN@@@").replace(spanCloseReg, "@@@END@@@").split("@@@")
                var result = _uA<WordInfo>()
                var isInsideSpan = false
                for(part in parts){
                    if (part == "SPAN") {
                        isInsideSpan = true
                        continue
                    }
                    if (part == "END") {
                        isInsideSpan = false
                        continue
                    }
                    val splitWords = part.split(" ").map(fun(word: String): WordInfo {
                        return WordInfo(word, isInsideSpan)
                    }
                    )
                    // The first text part becomes the result directly. Every later part's first
                    // piece is joined onto the result's last word, because a text part boundary is
                    // not a word boundary.
                    if (numberEquals(result.length, 0)) {
                        result = splitWords
                        continue
                    }
                    val lastWordInfo = result[result.length - 1]
                    val firstWordInfo = splitWords[0]
                    val mergedText = lastWordInfo.word + firstWordInfo.word
                    // The joined word keeps the span state of the earlier piece unless that piece
                    // was empty. Tracing the example: "a " gives [a, ""]. Then "big" replaces ""
                    // as a span word. Then " dog" joins "" to "big", which stays a span word, and
                    // pushes "dog", giving a, big (span), dog.
                    val targetSpanState = if (lastWordInfo.word != "") lastWordInfo.isSpan else firstWordInfo.isSpan
                    result[result.length - 1] = WordInfo(mergedText, targetSpanState)
                    var index: Number = 1
                    while(index < splitWords.length){
                        result.push(splitWords[index])
                        index++
                    }
                }
                // Caches by the raw text, so the same sentence text always gets the same word
                // list.
                wordCache.set(content, result)
                return result
            }
            // Removes only opening and closing span tags and leaves other markup. Null or empty
            // input gives "".
            val stripHtmlTags = fun(text: Any?): String {
                if (text != null && text != "") {
                    val spanReg = UTSRegExp("<\\/?span[^>]*>", "g")
                    return (text as String).replace(spanReg, "")
                }
                return ""
            }
            // The paragraph translation toggle sits after the last sentence only
            val shouldShowTranslationToggle = fun(sentenceIndex: Any): Boolean {
                // Before status 3, the toggle is hidden entirely unless `allowTransBeforeQuiz` is
                // set.
                if (props.status < 3 && !props.allowTransBeforeQuiz) {
                    return false
                }
                val index = parseInt("" + sentenceIndex.toString(10))
                val sentences = parsedValue.value?.sentences
                if (sentences != null && !numberEquals(sentences.length, 0)) {
                    if (!numberEquals(index, sentences.length - 1)) {
                        return false
                    }
                    // The toggle appears, on the last sentence only, when at least one sentence
                    // has a non-empty translation.
                    return sentences.some(fun(sentence: Sentence): Boolean {
                        return sentence.translation != null && sentence.translation != ""
                    }
                    )
                }
                return false
            }
            // Whether the paragraph-level translation block is shown. It is driven both by the
            // `showTranslation` prop watcher and by the toggle button.
            val isTranslationVisible = ref(false)
            val handleToggleTranslation = GenHandleToggleTranslation(isTranslationVisible, instance)
            // Runs at once as well as on change, so the initial prop value is applied before the
            // first render. A later prop change overrides whatever the user toggled.
            watch(fun(): Boolean {
                return props.showTranslation
            }
            , fun(value: Boolean){
                isTranslationVisible.value = value
                if (props.allowSentenceTranslation) {
                    if (value) {
                        val sentences = parsedValue.value?.sentences ?: _uA<Sentence>()
                        // In the per-sentence layout, the prop opens or closes every sentence at
                        // once. For three sentences, true sets [0, 1, 2] and false sets an empty
                        // array.
                        expandedTranslations.value = sentences.map(fun(sentence: Sentence, index: Number): Number {
                            return index
                        }
                        )
                    } else {
                        expandedTranslations.value = _uA()
                    }
                }
            }
            , WatchOptions(immediate = true))
            // Only the change to null matters. It clears the local selection, so a word clicked
            // earlier does not stay highlighted once the outside highlight is removed.
            watch(fun(): HighlightInfo? {
                return props.highlight
            }
            , fun(value: HighlightInfo?){
                if (value == null) {
                    currentSentenceIndex.value = -1
                    currentWordIndex.value = -1
                }
            }
            )
            // A non-null `highlight` prop decides alone, and it must also match this paragraph's
            // index. With no prop set, the word clicked last in this paragraph is highlighted.
            val isWordHighlighted = fun(sentenceIndex: Any, wordIndex: Any): Boolean {
                val sIndex = parseInt("" + sentenceIndex.toString(10))
                val wIndex = parseInt("" + wordIndex.toString(10))
                if (props.highlight != null) {
                    val highlight = props.highlight as HighlightInfo
                    return numberEquals(highlight.paragraphIndex, parsedValue.value?.paragraphIndex) && numberEquals(highlight.sentenceIndex, sIndex) && numberEquals(highlight.wordIndex, wIndex)
                }
                return numberEquals(currentSentenceIndex.value, sIndex) && numberEquals(currentWordIndex.value, wIndex)
            }
            // Sentence times may be given in seconds or in milliseconds
            val isAudioPlaying = fun(sentence: Sentence?): Boolean {
                // No sentence is marked while the time is zero or negative.
                if (sentence == null || !(props.currentAudioTime > 0)) {
                    return false
                }
                val currentAudioTimeVal = props.currentAudioTime
                var speakStartTimeVal: Number = 0
                var speakEndTimeVal: Number = 0
                if (props.accent == "uk") {
                    speakStartTimeVal = sentence.startUK ?: 0
                    speakEndTimeVal = sentence.endUK ?: 0
                } else {
                    speakStartTimeVal = sentence.startUS ?: 0
                    speakEndTimeVal = sentence.endUS ?: 0
                }
                val isInRangeS = currentAudioTimeVal >= speakStartTimeVal && currentAudioTimeVal < speakEndTimeVal
                // Both readings are tested and either match counts. For example, at time 12.5 with
                // start 12000 and end 15000, the direct range fails but the range divided by 1000
                // (12 to 15) matches.
                val isInRangeMs = currentAudioTimeVal >= speakStartTimeVal / 1000 && currentAudioTimeVal < speakEndTimeVal / 1000
                return isInRangeS || isInRangeMs
            }
            // Index of the sentence last reported through `audio-offset`, or -1. It keeps the
            // event from repeating on every time tick within one sentence.
            var lastAudioSentenceIndex: Number = -1
            // Reports the position of the sentence currently being played
            watch(fun(): Number {
                return props.currentAudioTime
            }
            , fun(time: Number){
                if (time > 0) {
                    if (parsedValue.value?.sentences != null) {
                        val sentences = parsedValue.value?.sentences as UTSArray<Sentence>
                        if (numberEquals(sentences.length, 0)) {
                            return
                        }
                        val currentIndex = sentences.findIndex(fun(sentence: Sentence): Boolean {
                            // Here a start above 10000 marks both times as milliseconds. For
                            // example, start 12000 and end 15000 become 12 and 15, and time 13
                            // matches.
                            var start: Number = if (props.accent == "uk") (sentence.startUK ?: 0) else (sentence.startUS ?: 0)
                            var end: Number = if (props.accent == "uk") (sentence.endUK ?: 0) else (sentence.endUS ?: 0)
                            if (start > 10000) {
                                start = start / 1000
                                end = end / 1000
                            }
                            return time >= start && time < end
                        }
                        )
                        // `audio-offset` is sent only when playback enters a different sentence.
                        // Leaving every sentence resets the index so that re-entering the same one
                        // reports again.
                        if (currentIndex != -1 && !numberEquals(currentIndex, lastAudioSentenceIndex)) {
                            lastAudioSentenceIndex = currentIndex
                            // Matches the id that the render function gives to word 0 of each
                            // sentence, in the form "sentence-" followed by the paragraph index
                            // and the sentence index.
                            val sentenceId = "#sentence-" + (parsedValue.value?.paragraphIndex).toString(10) + "-" + currentIndex
                            uni_createSelectorQuery().`in`(currentInstance?.proxy).select(sentenceId).boundingClientRect(fun(data: Any?){
                                if (data != null) {
                                    val nodeInfo = data as NodeInfo
                                    if (nodeInfo.top != null) {
                                        // Emitted only when the query found a node with a top
                                        // value. The paragraph index and the other edges are cast
                                        // to Number.
                                        emit("audio-offset", AudioOffsetEvent(parsedValue.value?.paragraphIndex as Number, currentIndex, nodeInfo.top as Number, nodeInfo.bottom as Number, nodeInfo.height as Number, sentenceId))
                                    }
                                }
                            }
                            ).exec()
                        } else if (currentIndex == -1) {
                            lastAudioSentenceIndex = -1
                        }
                        // An empty sentence array returns before this reset line, so only a
                        // non-positive time or missing sentences clear the remembered index.
                        return
                    }
                }
                lastAudioSentenceIndex = -1
            }
            )
            // Playback errors are only logged, and the video element stays rendered.
            val onVideoError = fun(event: UniVideoErrorEvent){
                console.error("Video play error:", event.detail)
            }
            // Announces on the global bus which video started. Other video paragraphs pause in
            // `onMediaPlay`, and this one skips itself because the id matches.
            val onVideoPlay = fun(){
                uni__emit("video-play", _uO("id" to ("video-" + (parsedValue.value?.paragraphIndex).toString(10))))
            }
            // Read-only view of the preview source, passed to `cl-image` as `preview-src`.
            val previewImageSrc = computed(fun(): String { return previewSrc.value }
            )
            val imageMode = ref("widthFix")
            val updateImageMode = UpdateImageModeFn(imageMode)
            // An empty or null source falls back to the paragraph's media URL. The known
            // translated URL and the shown flag reset only when the source actually changes, so
            // reopening the same image keeps an already fetched translation.
            val onPreviewOpen = fun(src: String?){
                var url = src
                if (url == null || url == "") {
                    url = parsedValue.value?.mediaUrl ?: ""
                }
                val previousSrc = previewSrc.value
                previewSrc.value = url
                if (previousSrc != url) {
                    translatedImageUrl.value = ""
                    isTranslatedShown.value = false
                }
                updateImageMode(url)
                // Each time the preview opens, it starts on the original image with no reveal.
                translatedPreviewSrc.value = ""
                revealProgress.value = 0
            }
            // Clears the preview source, which also makes any later `prefetchTranslatedImage` call
            // return early until the preview opens again.
            val onPreviewClose = fun(){
                previewSrc.value = ""
                translatedPreviewSrc.value = ""
                revealProgress.value = 0
                isTranslatedShown.value = false
            }
            // Ignores empty URLs and repeats of the last URL. For a new URL it drops a translated
            // URL that belongs to a different preview, then awaits the prefetch, which itself
            // returns early while no preview is open, while disabled, or during a running request.
            val ensureTranslatedImagePrefetched = fun(url: String): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    if (url == "" || url == prefetchedImageUrl) {
                        return@w
                    }
                    prefetchedImageUrl = url
                    if (previewSrc.value != url) {
                        translatedImageUrl.value = ""
                    }
                    updateImageMode(url)
                    await(prefetchTranslatedImage())
                })
            }
            // Works as the preview button's on/off switch. With any reveal showing, it hides the
            // overlay by animating back to 0. Otherwise it records that the translated view is
            // wanted, and it either fetches the translation or reveals the known one.
            val handleTranslateImage = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    if (previewSrc.value == "" || isTranslating.value) {
                        return@w
                    }
                    if (revealProgress.value > 0) {
                        isTranslatedShown.value = false
                        animateRevealProgress(0, null)
                        return@w
                    }
                    isTranslatedShown.value = true
                    // With no translated URL yet, the prefetch is started. The prefetch then
                    // reveals the result itself, because `isTranslatedShown` was set just above.
                    if (translatedImageUrl.value == "") {
                        await(prefetchTranslatedImage())
                        return@w
                    }
                    translatedPreviewSrc.value = translatedImageUrl.value
                    animateRevealProgress(1, null)
                })
            }
            // The media-play listeners are registered only for video paragraphs, and the scroll
            // listener only when `checkVisible` is set. Image paragraphs with a media URL trigger
            // the prefetch attempt.
            onMounted(fun(){
                if (numberEquals(parsedValue.value?.type, 4)) {
                    uni__on("bg-audio-play", onMediaPlay)
                    uni__on("content-audio-play", onMediaPlay)
                    uni__on("video-play", onMediaPlay)
                }
                if (props.checkVisible) {
                    uni__on("read-page-scroll", onPageScroll)
                }
                if (numberEquals(parsedValue.value?.type, 2)) {
                    if (parsedValue.value?.mediaUrl != null) {
                        if (parsedValue.value?.mediaUrl != "") {
                            val mediaUrl = parsedValue.value!!.mediaUrl!!
                            ensureTranslatedImagePrefetched("" + mediaUrl)
                        }
                    }
                }
                // A first visibility report is sent 200 ms after mount, so the paragraph reports
                // without waiting for a scroll.
                setTimeout(fun(){ checkVisibility() }
                , 200)
            }
            )
            // These conditions mirror `onMounted`, so the same handler references are removed as
            // long as type and `checkVisible` are the same at both times.
            onUnmounted(fun(){
                if (numberEquals(parsedValue.value?.type, 4)) {
                    uni__off("bg-audio-play", onMediaPlay)
                    uni__off("content-audio-play", onMediaPlay)
                    uni__off("video-play", onMediaPlay)
                }
                if (props.checkVisible) {
                    uni__off("read-page-scroll", onPageScroll)
                }
            }
            )
            // Nothing is exposed to parent refs.
            expose(_uM())
            // Resolves the icon, button and image components, then builds the tree. Each paragraph
            // type adds its own keyed block, and the blocks for the other types render as v-if
            // placeholders.
            return fun(): Any? {
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass)
                val _component_cl_image = resolveEasyComponent("cl-image", GenUniModulesCoolUiComponentsClImageClImageClass)
                // The wrapper carries the wrapper id as both id and class, next to the font
                // classes. The class form is what the viewport query selects.
                return _cE("view", _uM("class" to _nC(_uA("flex flex-col w-full chapter-paragraph-item", _uA(getWrapperId.value).concat(fontClasses.value))), "id" to getWrapperId.value), _uA(
                    if (isTrue(numberEquals(parsedValue.value?.type, 1) && !ctx.allowSentenceTranslation)) {
                        _cE("view", _uM("key" to 0, "class" to "flex flex-row flex-wrap items-end", "style" to _nS(_uM("marginBottom" to unref(scale).px(20)))), _uA(
                            _cE(Fragment, null, RenderHelpers.renderList(parsedValue.value?.sentences ?: _uA<Sentence>(), fun(sentence, sentenceIndex, __index, _cached): Any {
                                return _cE(Fragment, _uM("key" to sentenceIndex), _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(wordSplit(sentence?.text), fun(wordInfo, wordIndex, __index, _cached): Any {
                                        return _cE(Fragment, null, _uA(
                                            if (isTrue(isDropCap(sentenceIndex, wordIndex))) {
                                                _cE(Fragment, _uM("key" to 0), _uA(
                                                    _cE("text", _uM("id" to (if (numberEquals(wordIndex, 0)) "sentence-" + (parsedValue.value?.paragraphIndex).toString(10) + "-" + sentenceIndex.toString(10) else ""), "class" to _nC(_uA("first-letter-text en-font", _uA(if (isWordHighlighted(sentenceIndex, wordIndex)) "highlighted" else "", if (isAudioPlaying(sentence)) "audio-playing" else "", if (ctx.theme == "dark") "text-white" else ""))), "style" to _nS(_uM("fontSize" to cnFontSize.value, "lineHeight" to cnLineHeight.value, "position" to "relative", "top" to firstLetterTopOffset.value, "height" to backIconSize.value)), "onClick" to fun(){
                                                        handleClick(wordInfo.word, sentenceIndex, wordIndex)
                                                    }), _tD(splitFirstLetter(wordInfo.word).firstLetter.toUpperCase()), 15, _uA("id", "onClick")),
                                                    _cE("text", _uM("class" to _nC(_uA("content-sentence-text pr--bracket-start-4px-bracket-end-", _uA(if (wordInfo.isSpan) "en-font-span" else "en-font", if (isWordHighlighted(sentenceIndex, wordIndex)) "highlighted" else "", if (isAudioPlaying(sentence)) "audio-playing" else "", if (ctx.theme == "dark") "text-white" else ""))), "style" to _nS(_uM("fontSize" to enFontSize.value, "lineHeight" to backBtnSize.value)), "onClick" to fun(){
                                                        handleClick(wordInfo.word, sentenceIndex, wordIndex)
                                                    }), _tD(splitFirstLetter(wordInfo.word).rest), 15, _uA("onClick"))
                                                ), 64)
                                            } else {
                                                // An ordinary word. Words inside spans get the span
                                                // font class, and word 0 again carries the sentence
                                                // id.
                                                _cE("text", _uM("id" to (if (numberEquals(wordIndex, 0)) "sentence-" + (parsedValue.value?.paragraphIndex).toString(10) + "-" + sentenceIndex.toString(10) else ""), "key" to (sentenceIndex.toString(10) + "-" + wordIndex.toString(10)), "class" to _nC(_uA("content-sentence-text pr--bracket-start-4px-bracket-end-", _uA(if (wordInfo.isSpan) "en-font-span" else "en-font", if (isWordHighlighted(sentenceIndex, wordIndex)) "highlighted" else "", if (isAudioPlaying(sentence)) "audio-playing" else "", if (ctx.theme == "dark") "text-white" else ""))), "style" to _nS(_uM("fontSize" to enFontSize.value, "lineHeight" to backBtnSize.value)), "onClick" to fun(){
                                                    handleClick(wordInfo.word, sentenceIndex, wordIndex)
                                                }), _tD(wordInfo.word), 15, _uA("id", "onClick"))
                                            }
                                        ), 64)
                                    }), 256),
                                    if (isTrue(ctx.debug)) {
                                        _cE("text", _uM("key" to 0, "class" to "text--bracket-start-10px-bracket-end- text-gray-400 opacity-60 ml--bracket-start-4px-bracket-end-"), " [" + _tD(getSentenceTimeRange(sentence)) + "] ", 1)
                                    } else {
                                        _cC("v-if", true)
                                    },
                                    if (isTrue(shouldShowTranslationToggle(sentenceIndex))) {
                                        _cE("view", _uM("key" to 1, "class" to _nC(_uA("translation-toggle-btn", _uA(if (isTranslationVisible.value) "expanded" else ""))), "style" to _nS(_uM("width" to unref(scale).px(36), "height" to unref(scale).px(36), "alignSelf" to "center", "display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "onClick" to handleToggleTranslation), _uA(
                                            if (isTrue(!isTranslationVisible.value)) {
                                                _cV(_component_cl_icon, _uM("key" to 0, "name" to "fit-translate", "color" to (if (ctx.theme != "dark") "#333333" else "#ffffff"), "size" to unref(scale).scale(18)), null, 8, _uA("color", "size"))
                                            } else {
                                                _cV(_component_cl_icon, _uM("key" to 1, "name" to "arrow-up", "color" to (if (ctx.theme != "dark") "#333333" else "#ffffff"), "size" to unref(scale).scale(18)), null, 8, _uA("color", "size"))
                                            }
                                        ), 6)
                                    } else {
                                        _cC("v-if", true)
                                    }
                                ), 64)
                            }), 128),
                            if (isTrue(isTranslationVisible.value)) {
                                _cE("view", _uM("key" to 0, "class" to "w-full pt--bracket-start-10px-bracket-end-"), _uA(
                                    _cE("text", null, _uA(
                                        _cE(Fragment, null, RenderHelpers.renderList(parsedValue.value?.sentences ?: _uA<Sentence>(), fun(sentence, sentenceIndex, __index, _cached): Any {
                                            return _cE("text", _uM("key" to ("trans-" + sentenceIndex.toString(10)), "class" to _nC(_uA("content-sentence-text cn-font", _uA(_uM("text-white" to (ctx.theme == "dark"))))), "style" to _nS(_uM("fontSize" to enFontSize.value, "lineHeight" to backBtnSize.value, "height" to backBtnSize.value))), _tD(stripHtmlTags(sentence?.translation)), 7)
                                        }), 128)
                                    ))
                                ))
                            } else {
                                _cC("v-if", true)
                            }
                        ), 4)
                    } else {
                        _cC("v-if", true)
                    },
                    if (isTrue(numberEquals(parsedValue.value?.type, 1) && ctx.allowSentenceTranslation)) {
                        _cE("view", _uM("key" to 1, "class" to "flex flex-col w-full", "style" to _nS(_uM("marginBottom" to unref(scale).px(20)))), _uA(
                            _cE(Fragment, null, RenderHelpers.renderList(parsedValue.value?.sentences ?: _uA<Sentence>(), fun(sentence, sentenceIndex, __index, _cached): Any {
                                return _cE("view", _uM("key" to sentenceIndex, "class" to "flex flex-col w-full", "style" to _nS(_uM("marginBottom" to unref(scale).px(12)))), _uA(
                                    _cE("view", _uM("class" to "flex flex-row flex-wrap items-end w-full"), _uA(
                                        _cE(Fragment, null, RenderHelpers.renderList(wordSplit(sentence?.text), fun(wordInfo, wordIndex, __index, _cached): Any {
                                            return _cE(Fragment, null, _uA(
                                                if (isTrue(isDropCap(sentenceIndex, wordIndex))) {
                                                    _cE(Fragment, _uM("key" to 0), _uA(
                                                        _cE("text", _uM("id" to (if (numberEquals(wordIndex, 0)) "sentence-" + (parsedValue.value?.paragraphIndex).toString(10) + "-" + sentenceIndex.toString(10) else ""), "class" to _nC(_uA("first-letter-text en-font", _uA(if (isWordHighlighted(sentenceIndex, wordIndex)) "highlighted" else "", if (isAudioPlaying(sentence)) "audio-playing" else "", if (ctx.theme == "dark") "text-white" else ""))), "style" to _nS(_uM("fontSize" to cnFontSize.value, "lineHeight" to cnLineHeight.value, "position" to "relative", "top" to firstLetterTopOffset.value, "height" to backIconSize.value)), "onClick" to fun(){
                                                            handleClick(wordInfo.word, sentenceIndex, wordIndex)
                                                        }), _tD(splitFirstLetter(wordInfo.word).firstLetter.toUpperCase()), 15, _uA("id", "onClick")),
                                                        _cE("text", _uM("class" to _nC(_uA("content-sentence-text pr--bracket-start-4px-bracket-end-", _uA(if (wordInfo.isSpan) "en-font-span" else "en-font", if (isWordHighlighted(sentenceIndex, wordIndex)) "highlighted" else "", if (isAudioPlaying(sentence)) "audio-playing" else "", if (ctx.theme == "dark") "text-white" else ""))), "style" to _nS(_uM("fontSize" to enFontSize.value, "lineHeight" to backBtnSize.value)), "onClick" to fun(){
                                                            handleClick(wordInfo.word, sentenceIndex, wordIndex)
                                                        }), _tD(splitFirstLetter(wordInfo.word).rest), 15, _uA("onClick"))
                                                    ), 64)
                                                } else {
                                                    _cE("text", _uM("id" to (if (numberEquals(wordIndex, 0)) "sentence-" + (parsedValue.value?.paragraphIndex).toString(10) + "-" + sentenceIndex.toString(10) else ""), "key" to (sentenceIndex.toString(10) + "-" + wordIndex.toString(10)), "class" to _nC(_uA("content-sentence-text pr--bracket-start-4px-bracket-end-", _uA(if (wordInfo.isSpan) "en-font-span" else "en-font", if (isWordHighlighted(sentenceIndex, wordIndex)) "highlighted" else "", if (isAudioPlaying(sentence)) "audio-playing" else "", if (ctx.theme == "dark") "text-white" else ""))), "style" to _nS(_uM("fontSize" to enFontSize.value, "lineHeight" to backBtnSize.value)), "onClick" to fun(){
                                                        handleClick(wordInfo.word, sentenceIndex, wordIndex)
                                                    }), _tD(wordInfo.word), 15, _uA("id", "onClick"))
                                                }
                                            ), 64)
                                        }), 256),
                                        if (isTrue(ctx.debug)) {
                                            _cE("text", _uM("key" to 0, "class" to "text--bracket-start-10px-bracket-end- text-gray-400 opacity-60 ml--bracket-start-4px-bracket-end-"), " [" + _tD(getSentenceTimeRange(sentence)) + "] ", 1)
                                        } else {
                                            _cC("v-if", true)
                                        },
                                        if (isTrue(hasTrans(sentence))) {
                                            _cE("view", _uM("key" to 1, "class" to _nC(_uA("translation-toggle-btn", _uA(if (isTranslationExpanded(sentenceIndex)) "expanded" else ""))), "style" to _nS(_uM("width" to unref(scale).px(36), "height" to unref(scale).px(36), "alignSelf" to "center", "display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "onClick" to fun(){
                                                toggleSentenceTranslation(sentenceIndex)
                                            }), _uA(
                                                if (isTrue(!isTranslationExpanded(sentenceIndex))) {
                                                    _cV(_component_cl_icon, _uM("key" to 0, "name" to "fit-translate", "color" to (if (ctx.theme == "dark") "#ffffff" else "#333333"), "size" to unref(scale).scale(18)), null, 8, _uA("color", "size"))
                                                } else {
                                                    _cV(_component_cl_icon, _uM("key" to 1, "name" to "arrow-up", "color" to (if (ctx.theme == "dark") "#ffffff" else "#333333"), "size" to unref(scale).scale(18)), null, 8, _uA("color", "size"))
                                                }
                                            ), 14, _uA("onClick"))
                                        } else {
                                            _cC("v-if", true)
                                        }
                                    )),
                                    if (isTrue(isTranslationExpanded(sentenceIndex))) {
                                        _cE("view", _uM("key" to 0, "class" to "w-full pt--bracket-start-5px-bracket-end-"), _uA(
                                            _cE("text", _uM("class" to _nC(_uA("content-sentence-text block cn-font", _uA(_uM("text-white" to (ctx.theme == "dark"))))), "style" to _nS(_uM("fontSize" to enFontSize.value, "lineHeight" to unref(scale).px(28)))), _tD(stripHtmlTags(sentence?.translation)), 7)
                                        ))
                                    } else {
                                        _cC("v-if", true)
                                    }
                                ), 4)
                            }), 128)
                        ), 4)
                    } else {
                        _cC("v-if", true)
                    },
                    if (numberEquals(parsedValue.value?.type, 2)) {
                        _cE("view", _uM("key" to 2, "style" to _nS(_uM("marginBottom" to unref(scale).px(20)))), _uA(
                            if (isTrue(ctx.disabled)) {
                                _cE("image", _uM("key" to 0, "class" to "w-full rounded--bracket-start-10px-bracket-end-", "mode" to "widthFix", "src" to (if (parsedValue.value?.mediaUrl != null && parsedValue.value?.mediaUrl != "") parsedValue.value?.mediaUrl else "")), null, 8, _uA("src"))
                            } else {
                                // `cl-image` receives the preview source, the translated overlay
                                // source and the reveal progress, and reports open and close
                                // through the two preview callbacks. The slot adds a button that
                                // calls `handleTranslateImage`.
                                _cV(_component_cl_image, _uM("key" to 1, "preview" to true, "preview-src" to previewImageSrc.value, "translated-preview-src" to translatedPreviewSrc.value, "reveal-progress" to revealProgress.value, "mode" to imageMode.value, "width" to "100%", "height" to "auto", "src" to (if (parsedValue.value?.mediaUrl != null && parsedValue.value?.mediaUrl != "") parsedValue.value?.mediaUrl else ""), "onPreviewOpen" to onPreviewOpen, "onPreviewClose" to onPreviewClose, "pt" to _uO("className" to unref(parseClass)(_uA("-important-h-auto")), "inner" to _uO("className" to "-important-rounded--bracket-start-10px-bracket-end- -important-h-auto"))), _uM("preview-action" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _cV(_component_cl_button, _uM("type" to "primary", "size" to "large", "onClick" to handleTranslateImage), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                _tD(if (revealProgress.value > 0) "还原" else "翻译")
                                            )
                                        }), "_" to 1))
                                    )
                                }), "_" to 1), 8, _uA("preview-src", "translated-preview-src", "reveal-progress", "mode", "src", "pt"))
                            }
                        ), 4)
                    } else {
                        _cC("v-if", true)
                    },
                    if (numberEquals(parsedValue.value?.type, 3)) {
                        _cE("view", _uM("key" to 3, "class" to "paragraph-audio-container uni-row-center", "style" to _nS(_uM("marginBottom" to unref(scale).px(20)))), _uA(
                            _cV(unref(GenComponentsContentAudioPlayerClass), _uM("src" to (if (parsedValue.value?.mediaUrl != null && parsedValue.value?.mediaUrl != "") parsedValue.value?.mediaUrl else "")), null, 8, _uA("src"))
                        ), 4)
                    } else {
                        _cC("v-if", true)
                    },
                    if (numberEquals(parsedValue.value?.type, 4)) {
                        // The id "video-" followed by the paragraph index is what `onMediaPlay`
                        // compares against and passes to `createVideoContext` for pausing.
                        _cE("view", _uM("key" to 4, "class" to "paragraph-video-container", "style" to _nS(_uM("marginBottom" to unref(scale).px(20)))), _uA(
                            _cE("video", _uM("class" to "w-full", "style" to _nS(_uM("height" to unref(scale).px(225))), "id" to ("video-" + (parsedValue.value?.paragraphIndex).toString(10)), "src" to (if (parsedValue.value?.mediaUrl != null && parsedValue.value?.mediaUrl != "") parsedValue.value?.mediaUrl else ""), "direction" to -90, "controls" to true, "show-fullscreen-btn" to true, "show-play-btn" to true, "show-center-play-btn" to true, "enable-progress-gesture" to true, "object-fit" to "contain", "onError" to onVideoError, "onPlay" to onVideoPlay), null, 44, _uA("id", "src"))
                        ), 4)
                    } else {
                        _cC("v-if", true)
                    },
                    if (numberEquals(parsedValue.value?.type, 6)) {
                        _cE("view", _uM("key" to 5, "class" to "paragraph-section-container", "style" to _nS(_uM("marginBottom" to unref(scale).px(20)))), _uA(
                            _cE("text", _uM("class" to _nC(_uA("paragraph-section-text en-font", _uA(if (ctx.theme == "dark") "text-white" else ""))), "style" to _nS(_uM("fontSize" to unref(scale).scale(20)))), _tD(parsedValue.value?.mediaUrl), 7)
                        ), 4)
                    } else {
                        _cC("v-if", true)
                    },
                    if (numberEquals(parsedValue.value?.type, 6)) {
                        _cE("view", _uM("key" to 6, "class" to "paragraph-section-container", "style" to _nS(_uM("marginBottom" to unref(scale).px(20)))), _uA(
                            _cE(Fragment, null, RenderHelpers.renderList(parsedValue.value?.sentences ?: _uA<Sentence>(), fun(sentence, sentenceIndex, __index, _cached): Any {
                                return _cE("view", _uM("key" to sentenceIndex, "class" to "paragraph-content-sentence"), _uA(
                                    _cE("text", _uM("class" to _nC(_uA("paragraph-section-text en-font", _uA(if (ctx.theme == "dark") "text-white" else ""))), "style" to _nS(_uM("fontSize" to unref(scale).scale(20)))), _tD(sentence?.text), 7),
                                    if (isTrue(ctx.showTranslation)) {
                                        _cE("text", _uM("key" to 0, "class" to _nC(_uA("paragraph-section-text cn-font", _uA(if (ctx.theme != "dark") "" else "text-white"))), "style" to _nS(_uM("fontSize" to unref(scale).scale(20)))), _tD(stripHtmlTags(sentence?.translation)), 7)
                                    } else {
                                        _cC("v-if", true)
                                    }
                                ))
                            }), 128)
                        ), 4)
                    } else {
                        _cC("v-if", true)
                    }
                ), 10, _uA("id"))
            }
        }

        var name = "read-content-body"

        /**
         * Created on first access from `styles0`. The getter below builds a new map every time it
         * is read.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(_uA(
            styles0
        )) }

        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Normal, highlighted and audio-playing word colors, phone and pad size variants,
                // and the layout of the image preview overlay.
                return _uM("cl-image__preview-inner" to _pS(_uM("!height" to "auto")), "paragraph-content-sentence" to _pS(_uM("display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap", "alignItems" to "center")), "content-sentence-text" to _uM("" to _uM("color" to "rgba(0,0,0,1)"), ".highlighted" to _uM("color" to "rgba(255,85,0,1)"), ".audio-playing" to _uM("color" to "rgba(255,85,0,1)")), "content-sentence-text--phone" to _pS(_uM("fontSize" to 18, "lineHeight" to "36px")), "content-sentence-text--pad" to _pS(_uM("fontSize" to 30, "lineHeight" to "60px")), "first-letter-text" to _uM(".highlighted" to _uM("color" to "rgba(255,85,0,1)"), ".audio-playing" to _uM("color" to "rgba(255,85,0,1)")), "paragraph-audio-container" to _pS(_uM("width" to "100%")), "paragraph-video-container" to _pS(_uM("width" to "100%")), "paragraph-audio-container--phone" to _pS(_uM("marginBottom" to 20)), "paragraph-video-container--phone" to _pS(_uM("marginBottom" to 20)), "paragraph-audio-container--pad" to _pS(_uM("marginBottom" to 32)), "paragraph-video-container--pad" to _pS(_uM("marginBottom" to 32)), "paragraph-section-container" to _pS(_uM("display" to "flex", "width" to "100%", "flexWrap" to "wrap")), "paragraph-section-container--phone" to _pS(_uM("marginBottom" to 20)), "paragraph-section-container--pad" to _pS(_uM("marginBottom" to 32)), "paragraph-section-text" to _pS(_uM("color" to "rgba(0,34,81,1)")), "paragraph-section-text--phone" to _pS(_uM("fontSize" to 20)), "paragraph-section-text--pad" to _pS(_uM("fontSize" to 32)), "image-preview-overlay" to _pS(_uM("display" to "flex", "alignItems" to "center", "justifyContent" to "center", "position" to "fixed", "left" to 0, "top" to 0, "right" to 0, "bottom" to 0, "zIndex" to 9999, "backgroundColor" to "rgba(0,0,0,0.92)", "paddingTop" to 20, "paddingRight" to 20, "paddingBottom" to 20, "paddingLeft" to 20)), "image-preview-stage" to _pS(_uM("display" to "flex", "alignItems" to "center", "justifyContent" to "center", "position" to "relative", "width" to "100%", "height" to "100%")), "image-preview-image-wrap" to _pS(_uM("width" to "100%")), "image-preview-action" to _pS(_uM("position" to "absolute", "right" to 20, "bottom" to 24, "zIndex" to 2)))
            }

        var inheritAttrs = true

        var inject: Map<String, Map<String, Any?>> = _uM()

        /**
         * The four events this component emits: visibility, word selection, translation requests
         * and the playing sentence's screen position.
         */
        var emits: Map<String, Any?> = _uM("visible-change" to null, "word-click" to null, "translate-request" to null, "audio-offset" to null)

        /**
         * Defaults apply when the parent leaves a prop out. Because accent defaults to "uk", UK
         * timings are used unless told otherwise, and both before-quiz permissions default to
         * true.
         */
        var props = _nP(_uM("deviceType" to _uM("type" to "String", "default" to ""), "deviceOrientation" to _uM("type" to "String", "default" to ""), "value" to _uM("default" to fun(): UTSJSONObject {
            return _uO()
        }
        ), "articleType" to _uM("type" to "String", "default" to "article"), "checkVisible" to _uM("type" to "Boolean", "default" to false), "highlight" to _uM("type" to "Object", "default" to null), "showTranslation" to _uM("type" to "Boolean", "default" to false), "currentAudioTime" to _uM("type" to "Number", "default" to 0), "accent" to _uM("type" to "String", "default" to "uk"), "debug" to _uM("type" to "Boolean", "default" to false), "isFirstTextParagraph" to _uM("type" to "Boolean", "default" to false), "status" to _uM("type" to "Number", "default" to 0), "theme" to _uM("type" to "String", "default" to "light"), "allowTransBeforeQuiz" to _uM("type" to "Boolean", "default" to true), "allowDictBeforeQuiz" to _uM("type" to "Boolean", "default" to true), "allowSentenceTranslation" to _uM("type" to "Boolean", "default" to false), "disabled" to _uM("type" to "Boolean", "default" to false)))

        /**
         * Lists all 17 declared props, matching the entries in `props`.
         */
        var propsNeedCastKeys = _uA(
            "deviceType",
            "deviceOrientation",
            "value",
            "articleType",
            "checkVisible",
            "highlight",
            "showTranslation",
            "currentAudioTime",
            "accent",
            "debug",
            "isFirstTextParagraph",
            "status",
            "theme",
            "allowTransBeforeQuiz",
            "allowDictBeforeQuiz",
            "allowSentenceTranslation",
            "disabled"
        )

        var components: Map<String, CreateVueComponent> = _uM()
    }
}
