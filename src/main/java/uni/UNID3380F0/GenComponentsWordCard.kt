/*
 * Renders one vocabulary card from a word-entry prop: an index counter, exam tags, the headword
 * with US and UK phonetic buttons, and a scrollable area with the translation, definitions,
 * examples and phrases. The setup function turns the props into refs and computed values, and the
 * render function it returns reads them on every re-render. A tap is detected from raw touchstart
 * and touchend events and flips one of two reveal flags, chosen by displayMode; any change of
 * displayMode resets both flags. Phonetic taps only emit a play event. The parent reports playback
 * back through playingWord, playingType and playingSource, which drive a timed icon animation that
 * is stopped on unmount.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.callKotlinFunction
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.Math

/**
 * Each prop field is delegated to `$props`, so it reads the value the parent passed, or the
 * default declared in the companion props map. The companion object also holds the setup function
 * with the render tree, the styles and the component options.
 */
open class GenComponentsWordCard : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    /**
     * deviceType chooses between the "phone" sizes and the sizes for every other value across the
     * whole render. It also builds the word-phonetic-container modifier class, and the styles
     * define that class only for "phone" and "pad".
     */
    open var deviceType: String by `$props`
    open var deviceOrientation: String by `$props`
    /**
     * value is the raw word entry. setup casts it to WordExplain? through dataForCard, and when
     * the parent passes nothing its default is a new empty object produced by the factory in the
     * props map.
     */
    open var value: Any by `$props`
    /**
     * wordIndex and wordTotal are only printed, as index, slash, total, in the top row. Neither is
     * range-checked, so 0 of 0 is shown as is.
     */
    open var wordIndex: Number by `$props`
    open var wordTotal: Number by `$props`
    /**
     * scrollEnabled feeds the scroll-y attribute of the bottom scroll-view and defaults to true.
     * When it is false, content longer than the remaining space is clipped by the overflow-hidden
     * wrapper.
     */
    open var scrollEnabled: Boolean by `$props`
    /**
     * displayMode is compared against "full", "hide-word" and "hide-meaning". Any other string
     * acts like full: the word area stays visible, the bottom area follows the content check, and
     * a tap toggles nothing. Every change of the mode resets both reveal flags.
     */
    open var displayMode: String by `$props`
    /**
     * playingWord, playingType and playingSource describe audio the parent is playing. The speaker
     * icon animates only when playingWord equals this card's word and playingSource is "manual",
     * and playingType ("us" or "uk") selects which of the two icons animates.
     */
    open var playingWord: String by `$props`
    open var playingType: String by `$props`
    open var playingSource: String by `$props`
    /**
     * Invokes the function that setup exposed under "playPhonetic", so it only works after setup
     * has run and published that entry; the !! throws if the entry is absent. phoneticType
     * defaults to "uk" when a caller omits it.
     */
    open fun playPhonetic(word: String?, phoneticType: String = "uk") {
        callKotlinFunction(this.`$exposed`["playPhonetic"]!!, _uA(
            word,
            phoneticType
        ))
    }
    /**
     * The companion functions receive every ref they need as parameters instead of closing over
     * them. setup creates those refs once per instance and hands the same objects to the matching
     * handler objects, so all handlers of one card share state.
     */
    companion object {
        /**
         * Flips only the flag for what the current mode hides: hide-word toggles revealWord, and
         * hide-meaning toggles revealMeaning. In full or any other mode a tap changes nothing, so
         * taps never have a visible effect there.
         */
        fun setupLambda52GenToggleRevealFn(__props: GenComponentsWordCard, revealWord: Ref<Boolean>, revealMeaning: Ref<Boolean>) {
            if (__props.displayMode === "hide-word") {
                revealWord.value = !revealWord.value
            } else if (__props.displayMode === "hide-meaning") {
                revealMeaning.value = !revealMeaning.value
            }
        }
        /**
         * Records where and when the first active touch began, for handleTouchEnd to measure
         * against. If a touchend arrives with no prior touchstart, the stored zeros make deltaTime
         * equal to the whole clock value, which rules out a tap.
         */
        fun setupLambda52GenHandleTouchStartFn(touchStartX: Ref<Number>, touchStartY: Ref<Number>, touchStartTime: Ref<Number>, e: UniTouchEvent) {
            // 记录触摸开始位置和时间
            val touch = e.touches[0]
            touchStartX.value = touch.clientX
            touchStartY.value = touch.clientY
            // Date.now() is in milliseconds, the same unit as the 300 threshold that
            // handleTouchEnd applies.
            touchStartTime.value = Date.now()
        }
        /**
         * Treats a touch as a tap only when it moved less than 10px on both axes and lasted less
         * than 300ms. Example: a start at (100, 200) at t=1000 and an end at (105, 203) at t=1200
         * give deltaX 5, deltaY 3 and deltaTime 200, so toggleReveal runs. An end at (115, 203)
         * gives deltaX 15, so nothing happens and a scroll gesture does not toggle.
         */
        fun setupLambda52GenHandleTouchEndFn(touchStartX: Ref<Number>, touchStartY: Ref<Number>, touchStartTime: Ref<Number>, toggleReveal: () -> Unit, e: UniTouchEvent) {
            // 计算移动距离和时间
            val touch = e.changedTouches[0]
            // changedTouches[0] is read because the finger that was lifted is listed there at
            // touchend, not in touches. Math.abs makes the direction of movement irrelevant.
            val deltaX = Math.abs(touch.clientX - touchStartX.value)
            val deltaY = Math.abs(touch.clientY - touchStartY.value)
            val deltaTime = Date.now() - touchStartTime.value
            // 如果移动距离小于10px且时间小于300ms，判定为点击
            if (deltaX < 10 && deltaY < 10 && deltaTime < 300) {
                toggleReveal()
            }
        }
        /**
         * Clears any running interval and returns the icon to the resting "voice_2" at frame 0.
         * Calling it again when no timer is stored only resets the frame and the icon.
         */
        fun setupLambda52GenStopPlayingIconAnimationFn(timer: kotlin.jvm.internal.Ref.ObjectRef<Any?>, frame: Ref<Number>, playIconName: Ref<String>) {
            if (timer.element != null) {
                // The handle stored by setInterval is cast to Number for clearInterval. Setting it
                // to null afterwards lets the next call skip clearing an interval that is already
                // gone.
                clearInterval(timer.element as Number)
                timer.element = null
            }
            frame.value = 0
            playIconName.value = "voice_2"
        }
        /**
         * Restarts the three-step icon cycle. The stop call comes first, so a second start never
         * leaves an older interval running beside the new one. Frame 0's name is then shown at
         * once, and each tick 300ms apart advances the frame.
         */
        fun setupLambda52GenStartPlayingIconAnimationFn(stopPlayingIconAnimation: () -> Unit, frame: Ref<Number>, playIconName: Ref<String>, timer: kotlin.jvm.internal.Ref.ObjectRef<Any?>) {
            stopPlayingIconAnimation()
            frame.value = 0
            val sequence = _uA(
                "wave_right_0",
                "voice_1",
                "voice_2"
            )
            playIconName.value = sequence[frame.value]
            timer.element = setInterval(fun(){
                // Example: the frames run 0, 1, 2, 0, ..., so the icon shows "wave_right_0",
                // "voice_1" and "voice_2" in turn, one full cycle every 900ms. The modulo keeps
                // the index inside the three-entry sequence.
                frame.value = (frame.value + 1) % 3
                playIconName.value = sequence[frame.value]
            }
            , 300)
        }
        /**
         * Splits a sentence into chunks so the headword can be hidden inside definitions, examples
         * and phrases. Masking happens only when displayMode is hide-word, revealWord is false and
         * the entry has a non-empty word. Otherwise the whole text comes back as one normal chunk,
         * and null or empty text gives an empty array.
         */
        fun setupLambda52GenGetMaskedChunksFn(__props: GenComponentsWordCard, revealWord: Ref<Boolean>, dataForCard: ComputedRef<WordExplain?>, text: String?): UTSArray<TextChunk> {
            // 先处理空文本
            if (text == null || text == "") {
                // A new empty array renders no chunks, so a null or empty sentence draws nothing.
                return UTSArray<TextChunk>()
            }
            // 仅当 hide-word 且未揭示时才需要遮罩
            if (__props.displayMode !== "hide-word" || revealWord.value) {
                return _uA(
                    TextChunk(
                        text = text,
                        type = "normal"
                    )
                )
            }
            // 针对当前词本身进行局部遮罩
            val da = dataForCard.value
            // Without a word there is nothing to look for, so the text is returned whole as one
            // normal chunk.
            val wordText = da?.word
            if (wordText == null || wordText == "") {
                return _uA(
                    TextChunk(
                        text = text,
                        type = "normal"
                    )
                )
            }
            // 用正则包含大小写匹配该词，忽略大小写
            val escaped = wordText.replace(UTSRegExp("[.*+?^${'$'}{}()|[\\]\\\\]", "g"), "\\\$&")
            // The previous line escapes regex metacharacters, so a word such as "c++" is matched
            // literally. The capture group keeps each match as its own piece in the split result,
            // and the "gi" flags match every occurrence regardless of case.
            val regex = UTSRegExp(("(" + escaped + ")"), "gi")
            // Example with the word "run" and the text "Run fast, run!": the split yields "",
            // "Run", " fast, ", "run", "!". The filter targets the empty leading piece, and the
            // map then turns "Run" and "run" into mask chunks and the other pieces into normal
            // chunks.
            val parts = text.split(regex).filter(fun(s: String): Boolean {
                return s !== ""
            }
            )
            val target = wordText
            return parts.map(fun(p: String): TextChunk {
                // A piece is masked when it equals the word ignoring case, which is exactly what
                // the case-insensitive match split out. Matches inside longer words are split out
                // too, so "running" becomes a mask chunk followed by a normal "ning".
                val isTarget = p.toLowerCase() == target.toLowerCase()
                if (isTarget) {
                    // Every mask chunk shows the same six asterisks whatever the word's length, so
                    // the hidden word's length cannot be read from the mask.
                    return TextChunk(
                        text = "******",
                        type = "mask"
                    )
                }
                return TextChunk(
                    text = p,
                    type = "normal"
                )
            }
            )
        }
        /**
         * Reads partOfSpeech from a definition entry. A null entry or a missing key gives "".
         * Otherwise the entry must be a UTSJSONObject and the stored value a String, or one of the
         * casts throws.
         */
        fun setupLambda52GenGetPartOfSpeechFn(d: Any?): String {
            if (d == null) {
                return ""
            }
            val obj = d as UTSJSONObject
            return (obj["partOfSpeech"] ?: "") as String
        }
        /**
         * Returns a definition's sentences array, or a new empty array when the entry or the key
         * is null. The stored value is cast to UTSArray<String> without checking its elements, and
         * each element later goes through getMaskedChunks.
         */
        fun setupLambda52GenGetSentencesFn(d: Any?): UTSArray<String> {
            if (d == null) {
                return UTSArray<String>()
            }
            val obj = d as UTSJSONObject
            val s = obj["sentences"]
            if (s == null) {
                return UTSArray<String>()
            }
            return s as UTSArray<String>
        }
        /**
         * The three example getters share one pattern: a null example or a missing key gives "",
         * and otherwise the example must be a UTSJSONObject whose value is a String. They feed, in
         * order, the masked sentence, the translation line and the source line of each example.
         */
        fun setupLambda52GenGetExampleSentenceFn(ex: Any?): String {
            if (ex == null) {
                return ""
            }
            val obj = ex as UTSJSONObject
            return (obj["sentence"] ?: "") as String
        }
        /**
         * The translation is displayed unmasked, below the masked sentence.
         */
        fun setupLambda52GenGetExampleTranslationFn(ex: Any?): String {
            if (ex == null) {
                return ""
            }
            val obj = ex as UTSJSONObject
            return (obj["translation"] ?: "") as String
        }
        /**
         * The source is shown last and smallest, using the opacity-50 class.
         */
        fun setupLambda52GenGetExampleSourceFn(ex: Any?): String {
            if (ex == null) {
                return ""
            }
            val obj = ex as UTSJSONObject
            return (obj["source"] ?: "") as String
        }
        /**
         * The phrase getters follow the same null and missing-key rules, reading the text and
         * translation keys. The text goes through getMaskedChunks, while the translation is shown
         * as it is.
         */
        fun setupLambda52GenGetPhraseTextFn(p: Any?): String {
            if (p == null) {
                return ""
            }
            val obj = p as UTSJSONObject
            return (obj["text"] ?: "") as String
        }
        fun setupLambda52GenGetPhraseTranslationFn(p: Any?): String {
            if (p == null) {
                return ""
            }
            val obj = p as UTSJSONObject
            return (obj["translation"] ?: "") as String
        }
        /**
         * Emits "play" with the word and the phonetic type to the parent and plays no audio
         * itself. A null or empty word emits nothing. The card's icon reacts only once the parent
         * updates the playing props.
         */
        fun setupLambda52PlayPhonetic(__ins: ComponentInternalInstance, word: String?, phoneticType: String) {
            if (word != null && word != "") {
                __ins.emit("play", word, phoneticType)
            }
        }
        /**
         * Runs once per instance. It creates the refs and computed values, registers two watchers
         * and an unmount hook, exposes playPhonetic, and returns the render function that closes
         * over all of them.
         */
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (GenComponentsWordCard, SetupContext) -> Any? = fun(__props, __ctx): Any? {
            // A current instance must exist during setup. Its proxy, cast to this class, becomes
            // _ctx for the prop reads in the render function, and its emit backs the local emit
            // helper.
            val __ins = getCurrentInstance()!!
            val __expose = __ctx.expose
            val _ctx = __ins.proxy as GenComponentsWordCard
            val _cache = __ins.renderCache
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // dataForCard is the single typed view of the value prop. Everything below reads the
            // entry through it, so a new value object recomputes every dependent computed. The
            // cast needs value to be a WordExplain or null.
            val dataForCard = computed<WordExplain?>(fun(): WordExplain? {
                // 使用 props.value 作为数据源
                return __props.value as WordExplain?
            }
            )
            // 两类遮罩的独立揭示状态
            val revealMeaning = ref(false)
            // Both flags start false, meaning hidden, and the displayMode watcher sets them back
            // to false on every mode change.
            val revealWord = ref(false)
            // 点击切换事件：根据当前模式仅切换对应遮罩
            val toggleReveal = ToggleRevealRef(__props, revealWord, revealMeaning)
            // Touch 事件处理（用于点击事件的模拟）
            val touchStartX = ref<Number>(0)
            // The touch start coordinates and time are shared between the start and end handlers
            // and begin at 0.
            val touchStartY = ref<Number>(0)
            val touchStartTime = ref<Number>(0)
            val handleTouchStart = HandleTouchStartRef(touchStartX, touchStartY, touchStartTime)
            // handleTouchEnd receives toggleReveal, so a detected tap runs the same mode-dependent
            // toggle described above.
            val handleTouchEnd = HandleTouchEndRef(touchStartX, touchStartY, touchStartTime, toggleReveal)
            // playIconName and frame are the animation state that the template reads. "voice_2" is
            // the resting icon, and it is also shown whenever this card is not the one playing.
            val playIconName = ref("voice_2")
            val frame = ref<Number>(0)
            // The timer handle is held in a plain box, not a ref. Only stopPlayingIconAnimation reads
            // it, so changing it never has to trigger a re-render.
            val timer = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
            // True only when this card's word is non-empty, equals playingWord, and playingSource
            // is "manual". Because playingSource defaults to "manual", the icon animates as soon
            // as the parent sets playingWord to this word. Example: word "run", playingWord "run"
            // and playingSource "auto" give false.
            val isVoicePlaying = computed<Boolean>(fun(): Boolean {
                val wd = dataForCard.value?.word
                return wd != null && wd != "" && (__props.playingWord === wd) && (__props.playingSource === "manual")
            }
            )
            // stop is created before start because start receives it and calls it first.
            val stopPlayingIconAnimation = StopPlayingIconAnimationRef(timer, frame, playIconName)
            val startPlayingIconAnimation = StartPlayingIconAnimationRef(stopPlayingIconAnimation, frame, playIconName, timer)
            // immediate: true runs the callback once during setup. A card created while its word
            // is already playing therefore starts animating at once; otherwise the first run
            // simply resets the icon to its resting state.
            watch(isVoicePlaying, fun(playing: Boolean){
                if (playing) {
                    startPlayingIconAnimation()
                } else {
                    stopPlayingIconAnimation()
                }
            }
            , WatchOptions(
                immediate = true
            ))
            // 是否存在任何“原本”可显示的下方模块（用于判断是否为空）
            val hasAnyBottomContent = computed<Boolean>(fun(): Boolean {
                // The area counts as having content when translation is a string that passes the
                // trimmed non-empty check, or when definitions is an array with at least one
                // entry. Examples and phrases alone do not count.
                val da = dataForCard.value
                val tr = (da?.translation ?: null)
                if (UTSAndroid.`typeof`(tr) === "string" && tr?.trim() !== "") {
                    return true
                }
                var arr: UTSArray<Definition>? = null
                val da2 = dataForCard.value
                if (da2 != null) {
                    arr = da2.definitions
                }
                val defsArr = arr
                if (UTSArray.isArray(defsArr) && (((defsArr?.length) ?: 0) > 0)) {
                    return true
                }
                return false
            }
            )
            // 在考试内容Tag下方的区域是否可见（含翻译蒙层）
            val isBottomVisible = computed<Boolean>(fun(): Boolean {
                // In full mode the bottom area is visible only when it has content. In
                // hide-meaning it follows revealMeaning alone, even when there is nothing to show.
                // Every other mode, hide-word included, falls through to the content check.
                // Example: hide-meaning with revealMeaning false gives false, so the placeholder
                // text is shown and the overlay covers the area.
                if (__props.displayMode === "full") {
                    return hasAnyBottomContent.value
                }
                if (__props.displayMode === "hide-meaning") {
                    return revealMeaning.value
                }
                return hasAnyBottomContent.value
            }
            )
            // 单词与音标区域是否可见
            val isPhoneticVisible = computed<Boolean>(fun(): Boolean {
                // Only hide-word hides the headword and the phonetics. While this is false, the
                // template swaps them for a placeholder label.
                if (__props.displayMode === "hide-word") {
                    return revealWord.value
                }
                return true
            }
            )
            // 基础数据拆解
            val definitions = computed<UTSArray<Any>>(fun(): UTSArray<Any> {
                // definitions, examples and phrases each turn a null list into a new empty array,
                // so the template can read length and iterate without null checks. The elements
                // stay untyped and are read through the getter functions.
                val da = dataForCard.value
                val defsArr = da?.definitions
                return if (defsArr == null) UTSArray<Any>() else defsArr as UTSArray<Any>
            }
            )
            val examples = computed<UTSArray<Any>>(fun(): UTSArray<Any> {
                val da = dataForCard.value
                val exArr = da?.examples
                return if (exArr == null) UTSArray<Any>() else exArr as UTSArray<Any>
            }
            )
            val phrases = computed<UTSArray<Any>>(fun(): UTSArray<Any> {
                val da = dataForCard.value
                val phArr = da?.phrases
                return if (phArr == null) UTSArray<Any>() else phArr as UTSArray<Any>
            }
            )
            val word = computed<String>(fun(): String {
                val da = dataForCard.value
                // Falls back to a fixed placeholder string when the entry has no word.
                return (da?.word ?: "\u2014")
            }
            )
            // 工具：遮罩分词
            val getMaskedChunks = GetMaskedChunksRef(__props, revealWord, dataForCard)
            // 工具：词性
            val getPartOfSpeech = GetPartOfSpeechRef
            // 工具：释义句子列表
            val getSentences = GetSentencesRef
            // 工具：例句字段
            val getExampleSentence = GetExampleSentenceRef
            val getExampleTranslation = GetExampleTranslationRef
            val getExampleSource = GetExampleSourceRef
            // 工具：短语字段
            val getPhraseText = GetPhraseTextRef
            val getPhraseTranslation = GetPhraseTranslationRef
            // Watches displayMode alone, without immediate, so the starting mode keeps the false
            // defaults. Each later change hides both masks again, so a reveal made in one mode
            // does not carry over to another.
            watch(fun(): String {
                return __props.displayMode
            }
            , fun(){
                // 切换模式时重置两类遮罩的显示
                revealMeaning.value = false
                revealWord.value = false
            }
            )
            // 考试级别tag
            val tagPool = computed<UTSArray<String>>(fun(): UTSArray<String> {
                // Builds exam tags from a space-separated tag string. The filter targets empty
                // pieces left by repeated spaces, each remaining code is looked up in examMap, and
                // the mapped names are then reordered. A missing or blank tag string gives an
                // empty list.
                val da = dataForCard.value
                val tagStr = (da?.tag ?: null)
                if (UTSAndroid.`typeof`(tagStr) === "string" && tagStr?.trim() !== "") {
                    val values = tagStr!!.split(" ").filter(fun(s: String): Boolean {
                        return s !== ""
                    }
                    )
                    val mapped = UTSArray<String>()
                    values.forEach(fun(item: String){
                        // Codes with no examMap entry are dropped, so unknown tags are never
                        // shown.
                        val mapName = examMap[item]
                        if (mapName != null) {
                            mapped.push(mapName as String)
                        }
                    }
                    )
                    // 排序：KET / PET / FCE 优先；其余保持原相对顺序
                    val head = UTSArray<String>()
                    val tail = UTSArray<String>()
                    // KET, PET and FCE move to the front in the order they appear in mapped, not
                    // in the order of the list below, and all other names keep their order after
                    // them. Example: mapped X, PET, KET gives PET, KET, X. Duplicates are kept.
                    mapped.forEach(fun(m: String?){
                        if (m != null && (m != "") && (_uA(
                                "KET",
                                "PET",
                                "FCE"
                            ).includes(m))) {
                            head.push(m)
                        } else if (m != null && (m != "")) {
                            tail.push(m)
                        }
                    }
                    )
                    // concat returns a new array with head followed by tail.
                    return head.concat(tail)
                }
                return UTSArray<String>()
            }
            )
            // playPhonetic is built from this instance, so its event reaches this card's parent.
            // It is the value published by the expose call below.
            val playPhonetic = PlayPhoneticAdapter(__ins)
            // Clears the interval when the card unmounts. Without this, the 300ms timer would keep
            // updating the refs of a card that has been removed.
            onUnmounted(fun(){
                stopPlayingIconAnimation()
            }
            )
            // Publishes playPhonetic under the key that the class method of the same name looks
            // up, so callers holding the component can trigger a play event.
            __expose(_uM("playPhonetic" to playPhonetic))
            // The render function runs on every re-render and reads refs, computed values and
            // props directly, so a change to any of them rebuilds the tree.
            return fun(): Any? {
                // cl-text and cl-icon are resolved on each render and used for every text and icon
                // in the card.
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                // The root receives touchstart and touchend from the whole card, so a tap anywhere
                // that no child stops toggles the reveal state for the current mode.
                return _cE("view", _uM("class" to "flex flex-col w-full flex-1", "onTouchstart" to handleTouchStart, "onTouchend" to handleTouchEnd), _uA(
                    _cE("view", _uM("class" to "flex flex-row"), _uA(
                        _cV(_component_cl_text, _uM("color" to "primary", "size" to (if (_ctx.deviceType == "phone") {
                            // The top row prints wordIndex, a slash and wordTotal in bold, at size
                            // 14 on phone and 24 for every other deviceType.
                            14
                        } else {
                            24
                        }
                        ), "pt" to _uO("className" to "font-bold")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _tD(_ctx.wordIndex)
                            )
                        }
                        ), "_" to 1), 8, _uA(
                            "size"
                        )),
                        _cV(_component_cl_text, _uM("color" to (if (unref(isDark)) {
                            "#ffffff"
                        } else {
                            "#222222"
                        }
                        ), "size" to (if (_ctx.deviceType == "phone") {
                            14
                        } else {
                            24
                        }
                        ), "pt" to _uO("className" to "font-bold")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                "/"
                            )
                        }
                        ), "_" to 1), 8, _uA(
                            "color",
                            "size"
                        )),
                        _cV(_component_cl_text, _uM("color" to (if (unref(isDark)) {
                            "#ffffff"
                        } else {
                            "#222222"
                        }
                        ), "size" to (if (_ctx.deviceType == "phone") {
                            14
                        } else {
                            24
                        }
                        ), "pt" to _uO("className" to "font-bold")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _tD(_ctx.wordTotal)
                            )
                        }
                        ), "_" to 1), 8, _uA(
                            "color",
                            "size"
                        ))
                    )),
                    _cE("view", _uM("class" to _nC(_uA(
                        "w-full uni-row-center",
                        if (_ctx.deviceType == "phone") {
                            "pt--bracket-start-10px-bracket-end- pb--bracket-start-2px-bracket-end-"
                        } else {
                            "pt--bracket-start-16px-bracket-end- pb--bracket-start-4px-bracket-end-"
                        }
                    ))), _uA(
                        _cV(unref(GenComponentsTagsClass), _uM("tags" to tagPool.value, "deviceType" to _ctx.deviceType, "deviceOrientation" to _ctx.deviceOrientation), null, 8, _uA(
                            "tags",
                            "deviceType",
                            "deviceOrientation"
                        ))
                    ), 2),
                    _cE("view", _uM("class" to "w-full flex-col justify-center items-center relative", "style" to _nS(_uM("minHeight" to (if (_ctx.deviceType == "phone") {
                        "120px"
                    } else {
                        "200px"
                    }
                    )))), _uA(
                        withDirectives(_cE("view", _uM("class" to "flex flex-col items-center justify-center w-full"), _uA(
                            _cE("view", _uM("class" to "uni-row-center w-full", "onClick" to withModifiers(fun(){
                            }
                            , _uA(
                                "stop"
                            ))), _uA(
                                _cV(_component_cl_text, _uM("color" to (if (unref(isDark)) {
                                    "#ffffff"
                                } else {
                                    "#222222"
                                }
                                ), "size" to (if (_ctx.deviceType == "phone") {
                                    // The headword is size 32 on phone and 52 elsewhere. Its
                                    // wrapper stops click propagation with an empty handler.
                                    32
                                } else {
                                    52
                                }
                                ), "pt" to _uO("className" to "en-font-bold text-center")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _tD((dataForCard.value?.word ?: "\u2014"))
                                    )
                                }
                                ), "_" to 1), 8, _uA(
                                    "color",
                                    "size"
                                ))
                            ), 8, _uA(
                                "onClick"
                            )),
                            _cE("view", _uM("class" to "w-full uni-row-center pt-4"), _uA(
                                if (dataForCard.value?.ipaus != "") {
                                    // The US block renders only when ipaus differs from "".
                                    // Tapping it emits play with "us". Its empty touchend handler
                                    // with stop keeps the root from also counting the touch as a
                                    // card tap, so playing audio never flips a mask.
                                    _cE("view", _uM("key" to 0, "class" to _nC(_uA(
                                        "word-phonetic-container",
                                        _uA(
                                            "word-phonetic-container--" + _ctx.deviceType,
                                            if (unref(isDark)) {
                                                "bg--bracket-start--hash-333333-bracket-end-"
                                            } else {
                                                "bg--bracket-start--hash-F3F4F6-bracket-end-"
                                            }
                                        )
                                    )), "onClick" to withModifiers(fun(){
                                        // When the entry has no word, "" is passed, and no play
                                        // event is emitted for it.
                                        playPhonetic(dataForCard.value?.word ?: "", "us")
                                    }
                                    , _uA(
                                        "stop"
                                    )), "onTouchend" to withModifiers(fun(){
                                    }
                                    , _uA(
                                        "stop"
                                    ))), _uA(
                                        _cV(_component_cl_text, _uM("color" to (if (unref(isDark)) {
                                            "#ffffff"
                                        } else {
                                            "#000000"
                                        }
                                        ), "size" to (if (_ctx.deviceType == "phone") {
                                            14
                                        } else {
                                            22
                                        }
                                        ), "pt" to _uO("className" to unref(parseClass)(_uA(
                                            "opacity-60",
                                            _uO("mr--bracket-start-10px-bracket-end-" to (_ctx.deviceType == "phone"), "mr--bracket-start-16px-bracket-end-" to (_ctx.deviceType != "phone"))
                                        )))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            // The label is a fixed prefix followed by ipaus
                                            // between slashes.
                                            return _uA(
                                                _tD("\u7f8e/" + dataForCard.value?.ipaus + "/")
                                            )
                                        }
                                        ), "_" to 1), 8, _uA(
                                            "color",
                                            "size",
                                            "pt"
                                        )),
                                        _cV(_component_cl_icon, _uM("name" to (if (isVoicePlaying.value && _ctx.playingType == "us") {
                                            // This icon animates only while the card is playing
                                            // and playingType is "us"; otherwise it stays on
                                            // "voice_2".
                                            playIconName.value
                                        } else {
                                            "voice_2"
                                        }
                                        ), "color" to "#ff5500", "style" to _nS(_uM("opacity" to (if (isVoicePlaying.value && _ctx.playingType == "us" && numberEquals(frame.value, 0)) {
                                            // During the animation the icon is hidden at frame 0
                                            // and visible at frames 1 and 2, which makes it blink.
                                            // Outside playback its opacity is 1.
                                            0
                                        } else {
                                            1
                                        }
                                        ))), "size" to (if (_ctx.deviceType == "phone") {
                                            14
                                        } else {
                                            24
                                        }
                                        )), null, 8, _uA(
                                            "name",
                                            "style",
                                            "size"
                                        ))
                                    ), 42, _uA(
                                        "onClick",
                                        "onTouchend"
                                    ))
                                } else {
                                    _cC("v-if", true)
                                }
                                ,
                                if (dataForCard.value?.ipauk != "") {
                                    // The UK block mirrors the US one, with key 1, the ipauk check
                                    // and "uk" as the play type, so both buttons can be shown side
                                    // by side.
                                    _cE("view", _uM("key" to 1, "class" to _nC(_uA(
                                        "word-phonetic-container",
                                        _uA(
                                            "word-phonetic-container--" + _ctx.deviceType,
                                            if (unref(isDark)) {
                                                "bg--bracket-start--hash-333333-bracket-end-"
                                            } else {
                                                "bg--bracket-start--hash-F3F4F6-bracket-end-"
                                            }
                                        )
                                    )), "onClick" to withModifiers(fun(){
                                        // Tapping emits play with "uk", and as in the US block the
                                        // stopped touchend keeps the card from toggling.
                                        playPhonetic(dataForCard.value?.word ?: "", "uk")
                                    }
                                    , _uA(
                                        "stop"
                                    )), "onTouchend" to withModifiers(fun(){
                                    }
                                    , _uA(
                                        "stop"
                                    ))), _uA(
                                        _cV(_component_cl_text, _uM("color" to (if (unref(isDark)) {
                                            "#ffffff"
                                        } else {
                                            "#000000"
                                        }
                                        ), "size" to (if (_ctx.deviceType == "phone") {
                                            14
                                        } else {
                                            22
                                        }
                                        ), "pt" to _uO("className" to unref(parseClass)(_uA(
                                            "opacity-60",
                                            _uO("mr--bracket-start-10px-bracket-end-" to (_ctx.deviceType == "phone"), "mr--bracket-start-16px-bracket-end-" to (_ctx.deviceType != "phone"))
                                        )))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                _tD("\u82f1/" + dataForCard.value?.ipauk + "/")
                                            )
                                        }
                                        ), "_" to 1), 8, _uA(
                                            "color",
                                            "size",
                                            "pt"
                                        )),
                                        _cV(_component_cl_icon, _uM("name" to (if (isVoicePlaying.value && _ctx.playingType == "uk") {
                                            // This icon animates only when playingType is "uk".
                                            // Since playingType holds a single value, at most one
                                            // of the two icons animates at a time.
                                            playIconName.value
                                        } else {
                                            "voice_2"
                                        }
                                        ), "color" to "#ff5500", "style" to _nS(_uM("opacity" to (if (isVoicePlaying.value && _ctx.playingType == "uk" && numberEquals(frame.value, 0)) {
                                            0
                                        } else {
                                            1
                                        }
                                        ))), "size" to (if (_ctx.deviceType == "phone") {
                                            14
                                        } else {
                                            24
                                        }
                                        )), null, 8, _uA(
                                            "name",
                                            "style",
                                            "size"
                                        ))
                                    ), 42, _uA(
                                        "onClick",
                                        "onTouchend"
                                    ))
                                } else {
                                    _cC("v-if", true)
                                }
                            ))
                        ), 512), _uA(
                            _uA(
                                vShow,
                                isPhoneticVisible.value
                            )
                        )),
                        withDirectives(_cE("view", _uM("class" to "absolute inset-0 flex items-center justify-center w-full h-full"), _uA(
                            _cV(_component_cl_text, _uM("color" to (if (unref(isDark)) {
                                "#ffffff"
                            } else {
                                "#222222"
                            }
                            ), "size" to (if (_ctx.deviceType == "phone") {
                                // This placeholder fills the word area and shows a fixed label
                                // while isPhoneticVisible is false. Its parent has a minHeight of
                                // 120px on phone and 200px otherwise, so the area keeps its size
                                // when the word is hidden.
                                16
                            } else {
                                26
                            }
                            ), "pt" to _uO("className" to "opacity-60")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    "\u70b9\u51fb\u5355\u8bcd"
                                )
                            }
                            ), "_" to 1), 8, _uA(
                                "color",
                                "size"
                            ))
                        ), 512), _uA(
                            _uA(
                                vShow,
                                !isPhoneticVisible.value
                            )
                        ))
                    ), 4),
                    _cE("view", _uM("class" to _nC(_uA(
                        "w-full h--bracket-start-1px-bracket-end-",
                        _uA(
                            if (_ctx.deviceType == "phone") {
                                "my--bracket-start-20px-bracket-end-"
                            } else {
                                "my--bracket-start-32px-bracket-end-"
                            },
                            if (unref(isDark)) {
                                "bg--bracket-start--hash-333333-bracket-end-"
                            } else {
                                "bg--bracket-start--hash-222222-bracket-end--slash-5"
                            }
                        )
                    ))), null, 2),
                    _cE("view", _uM("class" to "flex-1 relative overflow-hidden", "style" to _nS(_uM("height" to "0"))), _uA(
                        _cE("scroll-view", _uM("style" to _nS(_uM("height" to "100%", "width" to "100%")), "scroll-y" to _ctx.scrollEnabled, "show-scrollbar" to false), _uA(
                            withDirectives(_cE("view", _uM("class" to "flex-1 w-full flex items-center justify-center py-20"), _uA(
                                _cV(_component_cl_text, _uM("color" to (if (unref(isDark)) {
                                    "#ffffff"
                                } else {
                                    "#222222"
                                }
                                ), "size" to (if (_ctx.deviceType == "phone") {
                                    // The bottom placeholder appears whenever isBottomVisible is
                                    // false. That includes full mode when there is no translation
                                    // and no definitions.
                                    16
                                } else {
                                    26
                                }
                                ), "pt" to _uO("className" to "opacity-60")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        "\u70b9\u51fb\u91ca\u4e49"
                                    )
                                }
                                ), "_" to 1), 8, _uA(
                                    "color",
                                    "size"
                                ))
                            ), 512), _uA(
                                _uA(
                                    vShow,
                                    !isBottomVisible.value
                                )
                            )),
                            withDirectives(_cE("view", _uM("class" to "flex flex-col"), _uA(
                                _cE("view", _uM("class" to "flex flex-row"), _uA(
                                    _cV(_component_cl_text, _uM("color" to (if (unref(isDark)) {
                                        "#ffffff"
                                    } else {
                                        "#000000"
                                    }
                                    ), "size" to (if (_ctx.deviceType == "phone") {
                                        // The translation is shown unmasked even in hide-word
                                        // mode, because only definition, example and phrase text
                                        // goes through getMaskedChunks.
                                        16
                                    } else {
                                        26
                                    }
                                    ), "pt" to _uO("className" to "font-bold -important-leading-tight")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _tD(dataForCard.value?.translation)
                                        )
                                    }
                                    ), "_" to 1), 8, _uA(
                                        "color",
                                        "size"
                                    ))
                                )),
                                _cE("view", _uM("class" to _nC(_uA(
                                    "flex flex-col",
                                    if (_ctx.deviceType == "phone") {
                                        "pt--bracket-start-20px-bracket-end-"
                                    } else {
                                        "pt--bracket-start-32px-bracket-end-"
                                    }
                                ))), _uA(
                                    if (definitions.value.length > 0) {
                                        // Each section header (definitions, examples, phrases)
                                        // renders only when its list is non-empty; the list below
                                        // it renders nothing for an empty array.
                                        _cE("view", _uM("key" to 0, "class" to "flex flex-row items-center"), _uA(
                                            _cV(_component_cl_icon, _uM("name" to "circle", "color" to "primary", "size" to (if (_ctx.deviceType == "phone") {
                                                14
                                            } else {
                                                22
                                            }
                                            ), "pt" to _uO("className" to unref(parseClass)(_uA(
                                                _uO("mr--bracket-start-6px-bracket-end-" to (_ctx.deviceType == "phone"), "mr--bracket-start-10px-bracket-end-" to (_ctx.deviceType != "phone"))
                                            )))), null, 8, _uA(
                                                "size",
                                                "pt"
                                            )),
                                            _cV(_component_cl_text, _uM("color" to (if (unref(isDark)) {
                                                "#ffffff"
                                            } else {
                                                "#222222"
                                            }
                                            ), "size" to (if (_ctx.deviceType == "phone") {
                                                16
                                            } else {
                                                26
                                            }
                                            )), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    "\u82f1\u82f1\u91ca\u4e49"
                                                )
                                            }
                                            ), "_" to 1), 8, _uA(
                                                "color",
                                                "size"
                                            ))
                                        ))
                                    } else {
                                        _cC("v-if", true)
                                    }
                                    ,
                                    _cE("view", _uM("class" to "flex flex-col"), _uA(
                                        _cE(Fragment, null, RenderHelpers.renderList(definitions.value, fun(def, index, __index, _cached): Any {
                                            return _cE("view", _uM("key" to index), _uA(
                                                _cV(_component_cl_text, _uM("color" to (if (unref(isDark)) {
                                                    "#ffffff"
                                                } else {
                                                    "#222222"
                                                }
                                                ), "size" to (if (_ctx.deviceType == "phone") {
                                                    14
                                                } else {
                                                    22
                                                }
                                                ), "pt" to _uO("className" to unref(parseClass)(_uA(
                                                    "opacity-60",
                                                    _uO("pt--bracket-start-6px-bracket-end-" to (_ctx.deviceType == "phone"), "pt--bracket-start-10px-bracket-end-" to (_ctx.deviceType != "phone"))
                                                )))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        _tD(getPartOfSpeech(def))
                                                    )
                                                }
                                                ), "_" to 2), 1032, _uA(
                                                    "color",
                                                    "size",
                                                    "pt"
                                                )),
                                                _cE("view", _uM("class" to "flex flex-col"), _uA(
                                                    _cE(Fragment, null, RenderHelpers.renderList(getSentences(def), fun(sentence, sIndex, __index, _cached): Any {
                                                        return _cE("view", _uM("key" to sIndex, "class" to _nC(_uA(
                                                            "flex flex-row flex-wrap",
                                                            if (_ctx.deviceType == "phone") {
                                                                "pt--bracket-start-8px-bracket-end-"
                                                            } else {
                                                                "pt--bracket-start-12px-bracket-end-"
                                                            }
                                                        ))), _uA(
                                                            _cE(Fragment, null, RenderHelpers.renderList(getMaskedChunks(sentence), fun(chunk, cIndex, __index, _cached): Any {
                                                                // Mask chunks are drawn bold in red, and normal
                                                                // chunks use the theme text color.
                                                                return _cE("view", _uM("key" to cIndex), _uA(
                                                                    _cV(_component_cl_text, _uM("color" to (if (chunk.type === "mask") {
                                                                        "#ff4444"
                                                                    } else if (unref(isDark)) {
                                                                        "#ffffff"
                                                                    } else {
                                                                        "#222222"
                                                                    }
                                                                    ), "pt" to _uO("className" to unref(parseClass)(_uA(
                                                                        "en-font",
                                                                        _uO("text--bracket-start-14px-bracket-end-" to (_ctx.deviceType == "phone"), "text--bracket-start-22px-bracket-end-" to (_ctx.deviceType != "phone"), "font-bold" to (chunk.type === "mask"))
                                                                    )))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                        return _uA(
                                                                            _tD(chunk.text)
                                                                        )
                                                                    }
                                                                    ), "_" to 2), 1032, _uA(
                                                                        "color",
                                                                        "pt"
                                                                    ))
                                                                ))
                                                            }
                                                            ), 128)
                                                        ), 2)
                                                    }
                                                    ), 128)
                                                ))
                                            ))
                                        }
                                        ), 128)
                                    ))
                                ), 2),
                                _cE("view", _uM("class" to _nC(_uA(
                                    "flex flex-col",
                                    if (_ctx.deviceType == "phone") {
                                        "pt--bracket-start-20px-bracket-end-"
                                    } else {
                                        "pt--bracket-start-32px-bracket-end-"
                                    }
                                ))), _uA(
                                    if (examples.value.length > 0) {
                                        _cE("view", _uM("key" to 0, "class" to "flex flex-row items-center"), _uA(
                                            _cV(_component_cl_icon, _uM("name" to "circle", "color" to "primary", "size" to (if (_ctx.deviceType == "phone") {
                                                14
                                            } else {
                                                22
                                            }
                                            ), "pt" to _uO("className" to unref(parseClass)(_uA(
                                                _uO("mr--bracket-start-6px-bracket-end-" to (_ctx.deviceType == "phone"), "mr--bracket-start-10px-bracket-end-" to (_ctx.deviceType != "phone"))
                                            )))), null, 8, _uA(
                                                "size",
                                                "pt"
                                            )),
                                            _cV(_component_cl_text, _uM("color" to (if (unref(isDark)) {
                                                "#ffffff"
                                            } else {
                                                "#222222"
                                            }
                                            ), "size" to (if (_ctx.deviceType == "phone") {
                                                16
                                            } else {
                                                26
                                            }
                                            )), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    "\u4f8b\u53e5"
                                                )
                                            }
                                            ), "_" to 1), 8, _uA(
                                                "color",
                                                "size"
                                            ))
                                        ))
                                    } else {
                                        _cC("v-if", true)
                                    }
                                    ,
                                    _cE("view", _uM("class" to "flex flex-col"), _uA(
                                        _cE(Fragment, null, RenderHelpers.renderList(examples.value, fun(ex, index, __index, _cached): Any {
                                            // Each example shows the masked sentence, then its
                                            // translation and its source, both unmasked.
                                            return _cE("view", _uM("key" to index, "class" to _nC(_uA(
                                                "flex flex-col",
                                                if (_ctx.deviceType == "phone") {
                                                    "pt--bracket-start-8px-bracket-end-"
                                                } else {
                                                    "pt--bracket-start-12px-bracket-end-"
                                                }
                                            ))), _uA(
                                                _cE("view", _uM("class" to "flex flex-row flex-wrap"), _uA(
                                                    _cE(Fragment, null, RenderHelpers.renderList(getMaskedChunks(getExampleSentence(ex)), fun(chunk, cIndex, __index, _cached): Any {
                                                        return _cE("view", _uM("key" to cIndex), _uA(
                                                            _cV(_component_cl_text, _uM("color" to (if (chunk.type === "mask") {
                                                                "#ff4444"
                                                            } else if (unref(isDark)) {
                                                                "#ffffff"
                                                            } else {
                                                                "#222222"
                                                            }
                                                            ), "pt" to _uO("className" to unref(parseClass)(_uA(
                                                                "en-font",
                                                                _uO("text--bracket-start-14px-bracket-end-" to (_ctx.deviceType == "phone"), "text--bracket-start-22px-bracket-end-" to (_ctx.deviceType != "phone"), "font-bold" to (chunk.type === "mask"))
                                                            )))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                return _uA(
                                                                    _tD(chunk.text)
                                                                )
                                                            }
                                                            ), "_" to 2), 1032, _uA(
                                                                "color",
                                                                "pt"
                                                            ))
                                                        ))
                                                    }
                                                    ), 128)
                                                )),
                                                _cV(_component_cl_text, _uM("color" to (if (unref(isDark)) {
                                                    "#ffffff"
                                                } else {
                                                    "#222222"
                                                }
                                                ), "pt" to _uO("className" to unref(parseClass)(_uA(
                                                    "opacity-80",
                                                    _uO("text--bracket-start-14px-bracket-end-" to (_ctx.deviceType == "phone"), "text--bracket-start-22px-bracket-end-" to (_ctx.deviceType != "phone"))
                                                )))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        _tD(getExampleTranslation(ex))
                                                    )
                                                }
                                                ), "_" to 2), 1032, _uA(
                                                    "color",
                                                    "pt"
                                                )),
                                                _cV(_component_cl_text, _uM("color" to (if (!unref(isDark)) {
                                                    "#222222"
                                                } else {
                                                    "#ffffff"
                                                }
                                                ), "pt" to _uO("className" to unref(parseClass)(_uA(
                                                    "opacity-50",
                                                    _uO("text--bracket-start-12px-bracket-end-" to (_ctx.deviceType == "phone"), "text--bracket-start-20px-bracket-end-" to (_ctx.deviceType != "phone"))
                                                )))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        _tD(getExampleSource(ex))
                                                    )
                                                }
                                                ), "_" to 2), 1032, _uA(
                                                    "color",
                                                    "pt"
                                                ))
                                            ), 2)
                                        }
                                        ), 128)
                                    ))
                                ), 2),
                                _cE("view", _uM("class" to _nC(_uA(
                                    "flex flex-col",
                                    if (_ctx.deviceType == "phone") {
                                        "pt--bracket-start-20px-bracket-end-"
                                    } else {
                                        "pt--bracket-start-32px-bracket-end-"
                                    }
                                ))), _uA(
                                    if (phrases.value.length > 0) {
                                        _cE("view", _uM("key" to 0, "class" to "flex flex-row items-center"), _uA(
                                            _cV(_component_cl_icon, _uM("name" to "circle", "color" to "primary", "size" to (if (_ctx.deviceType == "phone") {
                                                14
                                            } else {
                                                22
                                            }
                                            ), "pt" to _uO("className" to unref(parseClass)(_uA(
                                                _uO("mr--bracket-start-6px-bracket-end-" to (_ctx.deviceType == "phone"), "mr--bracket-start-10px-bracket-end-" to (_ctx.deviceType != "phone"))
                                            )))), null, 8, _uA(
                                                "size",
                                                "pt"
                                            )),
                                            _cV(_component_cl_text, _uM("color" to (if (unref(isDark)) {
                                                "#ffffff"
                                            } else {
                                                "#222222"
                                            }
                                            ), "size" to (if (_ctx.deviceType == "phone") {
                                                16
                                            } else {
                                                26
                                            }
                                            )), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    "\u8bcd\u7ec4"
                                                )
                                            }
                                            ), "_" to 1), 8, _uA(
                                                "color",
                                                "size"
                                            ))
                                        ))
                                    } else {
                                        _cC("v-if", true)
                                    }
                                    ,
                                    _cE("view", _uM("class" to "flex flex-col"), _uA(
                                        _cE(Fragment, null, RenderHelpers.renderList(phrases.value, fun(ph, index, __index, _cached): Any {
                                            // Phrases mirror examples: the masked text on top and
                                            // the translation below.
                                            return _cE("view", _uM("key" to index, "class" to _nC(_uA(
                                                "flex flex-col",
                                                if (_ctx.deviceType == "phone") {
                                                    "pt--bracket-start-8px-bracket-end-"
                                                } else {
                                                    "pt--bracket-start-12px-bracket-end-"
                                                }
                                            ))), _uA(
                                                _cE("view", _uM("class" to "flex flex-row flex-wrap"), _uA(
                                                    _cE(Fragment, null, RenderHelpers.renderList(getMaskedChunks(getPhraseText(ph)), fun(chunk, cIndex, __index, _cached): Any {
                                                        return _cE("view", _uM("key" to cIndex), _uA(
                                                            _cV(_component_cl_text, _uM("color" to (if (chunk.type === "mask") {
                                                                "#ff4444"
                                                            } else if (unref(isDark)) {
                                                                "#ffffff"
                                                            } else {
                                                                "#222222"
                                                            }
                                                            ), "pt" to _uO("className" to unref(parseClass)(_uA(
                                                                "en-font",
                                                                _uO("text--bracket-start-14px-bracket-end-" to (_ctx.deviceType == "phone"), "text--bracket-start-22px-bracket-end-" to (_ctx.deviceType != "phone"), "font-bold" to (chunk.type === "mask"))
                                                            )))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                return _uA(
                                                                    _tD(chunk.text)
                                                                )
                                                            }
                                                            ), "_" to 2), 1032, _uA(
                                                                "color",
                                                                "pt"
                                                            ))
                                                        ))
                                                    }
                                                    ), 128)
                                                )),
                                                _cV(_component_cl_text, _uM("color" to (if (unref(isDark)) {
                                                    "#ffffff"
                                                } else {
                                                    "#222222"
                                                }
                                                ), "pt" to _uO("className" to unref(parseClass)(_uA(
                                                    "opacity-80",
                                                    _uO("text--bracket-start-14px-bracket-end-" to (_ctx.deviceType == "phone"), "text--bracket-start-22px-bracket-end-" to (_ctx.deviceType != "phone"))
                                                )))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        _tD(getPhraseTranslation(ph))
                                                    )
                                                }
                                                ), "_" to 2), 1032, _uA(
                                                    "color",
                                                    "pt"
                                                ))
                                            ), 2)
                                        }
                                        ), 128)
                                    ))
                                ), 2)
                            ), 512), _uA(
                                _uA(
                                    vShow,
                                    isBottomVisible.value
                                )
                            ))
                        ), 12, _uA(
                            "scroll-y"
                        )),
                        withDirectives(_cE("view", _uM("class" to "absolute inset-0 w-full h-full z-10"), null, 512), _uA(
                            _uA(
                                vShow,
                                _ctx.displayMode === "hide-meaning" && !revealMeaning.value
                            )
                        ))
                    ), 4)
                ), 32)
            }
        }
        /**
         * Component name used when the card is registered.
         */
        var name = "word-card"
        /**
         * styles is built lazily, once, from styles0. styles0 is a getter, so every read of it
         * builds a new map.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // word-phonetic-container gives a rounded row with items centered. The phone and
                // pad modifiers set padding and, through the adjacent-sibling key, a left margin
                // of 10 or 16 on the second of two neighbouring containers, which spaces the US
                // and UK buttons. Other deviceType values get only the base style.
                return _uM("word-phonetic-container" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6)), "word-phonetic-container--phone" to _uM("" to _uM("paddingTop" to 6, "paddingRight" to 12, "paddingBottom" to 6, "paddingLeft" to 12), ".word-phonetic-container--phone+" to _uM("marginLeft" to 10)), "word-phonetic-container--pad" to _uM("" to _uM("paddingTop" to 10, "paddingRight" to 20, "paddingBottom" to 10, "paddingLeft" to 20), ".word-phonetic-container--pad+" to _uM("marginLeft" to 16)))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Declares the play and audio-ended events for this component.
         */
        var emits: Map<String, Any?> = _uM("audio-ended" to null, "play" to null)
        /**
         * Defaults are empty strings for the device props and for the playing word and type, 0 for
         * the counters, true for scrollEnabled, "full" for displayMode and "manual" for
         * playingSource. value gets a new empty object from a factory, so instances do not share
         * one default object.
         */
        var props = _nP(_uM("deviceType" to _uM("type" to "String", "default" to ""), "deviceOrientation" to _uM("type" to "String", "default" to ""), "value" to _uM("default" to fun(): Any {
            return _uO()
        }
        ), "wordIndex" to _uM("type" to "Number", "default" to 0), "wordTotal" to _uM("type" to "Number", "default" to 0), "scrollEnabled" to _uM("type" to "Boolean", "default" to true), "displayMode" to _uM("type" to "String", "default" to "full"), "playingWord" to _uM("type" to "String", "default" to ""), "playingType" to _uM("type" to "String", "default" to ""), "playingSource" to _uM("type" to "String", "default" to "manual")))
        var propsNeedCastKeys = _uA(
            "deviceType",
            "deviceOrientation",
            "value",
            "wordIndex",
            "wordTotal",
            "scrollEnabled",
            "displayMode",
            "playingWord",
            "playingType",
            "playingSource"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
