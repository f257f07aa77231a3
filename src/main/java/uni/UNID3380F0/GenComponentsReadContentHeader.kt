/*
 * Renders the header of a reading page. It shows a row of category icons, the English title split
 * into tappable words, an optional Chinese title, and a row of info tags that can open a level
 * picker popup. The raw article and book props are turned into ArticleDetail and ChapterDetail
 * through a JSON round trip, and the level options prop is rebuilt into FilterLevelOption entries.
 * The shared filterLevel ref is written by two prop watchers, an article-level watcher and the
 * picker confirm handler, and both the tags and the picker read it. Word taps are gated, then emit
 * word-click; a level choice emits levelChange; a global "toggle-level-popup" event is listened to
 * between mount and unmount.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.*
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import io.dcloud.uts.UTSAndroid
import io.dcloud.uniapp.extapi.`$off` as uni_off
import io.dcloud.uniapp.extapi.`$on` as uni_on
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenComponentsReadContentHeader : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * Untyped on purpose: setup reads it only after converting it to ArticleDetail by JSON round
     * trip, and bookValue is treated the same way as ChapterDetail.
     */
    open var articleValue: Any by `$props`
    open var bookValue: Any by `$props`
    open var type: String by `$props`
    open var showTranslation: Boolean by `$props`
    open var isQuizAnswered: Boolean by `$props`
    open var theme: String by `$props`
    open var levelOptions: UTSArray<Any> by `$props`
    open var disabled: Boolean by `$props`
    open var selectedLevelId: String by `$props`
    open var deviceType: String by `$props`
    open var deviceOrientation: String by `$props`
    /**
     * When non-null this external highlight overrides the local highlightWordIndex; a
     * paragraphIndex of -1 means the highlighted word is in this title.
     */
    open var highlight: HighlightInfo? by `$props`
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenComponentsReadContentHeader) -> Any? = fun(__props): Any? {
            val instance = getCurrentInstance()!!
            val _ctx = instance.proxy as GenComponentsReadContentHeader
            instance.renderCache
            val uiScale = useUiScale()
            val device = useDevice()
            val deviceType = device.deviceType
            val osName = device.osName
            val deviceOrientation = device.deviceOrientation
            val userPrefs = userPreferences
            val showChinese = userPrefs.value.showChineseTitle
            val allowTransBeforeQuiz = userPrefs.value.allowTransBeforeQuiz
            // A non-empty deviceType prop wins; the empty-string default falls back to the
            // detected device type. The orientation value below follows the same rule.
            val effectiveDeviceType = computed<String>({
                when {
                    __props.deviceType != "" -> __props.deviceType
                    else -> deviceType.value
                }
            })
            val effectiveDeviceOrientation = computed<String>({
                when {
                    __props.deviceOrientation != "" -> __props.deviceOrientation
                    else -> deviceOrientation.value
                }
            })
            // 通过 JSON 序列化再解析，将传入的对象转换为具体类型
            val articleDetail = computed<ArticleDetail?>({
                // Null is returned only when the prop itself is null; the default empty object is
                // still serialized and parsed.
                if (__props.articleValue == null) {
                    return@computed null
                }
                JSON.parseObject<ArticleDetail>(JSON.stringify(__props.articleValue))
            })
            val chapterDetail = computed<ChapterDetail?>({
                if (__props.bookValue == null) {
                    return@computed null
                }
                JSON.parseObject<ChapterDetail>(JSON.stringify(__props.bookValue))
            })
            // Holds a level code such as "B1" or "7", not an option id; derivedLevelKey maps it
            // back to an id for the picker.
            val filterLevel = ref("")
            val showLevelDropdown = ref(false)
            val levelFilterOptions: Ref<UTSArray<FilterLevelOption>> = ref(UTSArray<FilterLevelOption>())
            // Index of the last tapped title word in local state, -1 for none; it is consulted
            // only while the highlight prop is null.
            val highlightWordIndex = ref<Number>(-1)
            // Clears the local index when the parent clears the highlight or moves it into a
            // paragraph, so an old title highlight does not reappear once highlight later becomes
            // null.
            watch({ __props.highlight }, fun(nextHighlight: HighlightInfo?) {
                if (nextHighlight == null || !numberEquals(nextHighlight.paragraphIndex, -1)) {
                    highlightWordIndex.value = -1
                }
            })
            // Example: highlight {paragraphIndex -1, wordIndex 2} marks only word 2;
            // paragraphIndex 0 marks no title word at all.
            val isWordHighlighted = fun(wordIndex: Number): Boolean {
                return if (__props.highlight != null) {
                    val highlight = __props.highlight!!
                    numberEquals(highlight.paragraphIndex, -1) && numberEquals(highlight.wordIndex, wordIndex)
                } else numberEquals(highlightWordIndex.value, wordIndex)
            }
            val onWordClick = fun(word: String, wordIndex: Number) {
                highlightWordIndex.value = wordIndex
                // The -1 paragraph index tells the receiver that the word comes from the title
                // rather than from body text.
                instance.emit("word-click", HighlightInfo(-1, 0, wordIndex, word))
            }
            // The checks run in order: a disabled header ignores taps; before the quiz is
            // answered, lookups are refused with a toast unless allowDictBeforeQuiz is set;
            // otherwise a pre-quiz tap must pass checkFirstTimeDictionary first.
            val handleWordClickGuarded = fun(word: String, wordIndex: Number) {
                if (__props.disabled) {
                    return
                }
                if (!__props.isQuizAnswered && !userPrefs.value.allowDictBeforeQuiz) {
                    showToast(ShowToastOptions(title = "完成练习后查看", icon = "none"))
                    return
                }
                if (!__props.isQuizAnswered) {
                    // The tap is applied only when the callback reports true; a false result
                    // leaves both the highlight and the emit untouched.
                    checkFirstTimeDictionary(fun(proceed: Boolean){
                        if (proceed) {
                            onWordClick(word, wordIndex)
                        }
                    })
                    return
                }
                onWordClick(word, wordIndex)
            }
            // Copies each filter option's label and value so the picker popup receives its own
            // option type.
            val levelPickerOptions = computed<UTSArray<PickerOption>>({
                val arr = UTSArray<PickerOption>()
                val options = levelFilterOptions.value
                var i = 0
                while(i < options.length){
                    val option = options[i]
                    arr.push(PickerOption(option.label, option.value))
                    i++
                }
                arr
            })
            // Finds the option whose level code equals filterLevel and hands back its value (the
            // id), or "" when nothing matches, so the picker shows no selection.
            val derivedLevelKey = computed<String>({
                val foundOption = levelFilterOptions.value.find(fun(o: FilterLevelOption): Boolean {
                    return o.level == filterLevel.value
                })
                if (foundOption != null) foundOption.value else ""
            })
            // Maps a sort of 1 to 5 onto A1 to C1; any other sort gives "", and the caller then
            // falls back to a numeric label.
            val genLevelLabel = fun(idx: Number): String {
                return when {
                    numberEquals(idx, 1) -> "A1"
                    numberEquals(idx, 2) -> "A2"
                    numberEquals(idx, 3) -> "B1"
                    numberEquals(idx, 4) -> "B2"
                    numberEquals(idx, 5) -> "C1"
                    else -> ""
                }
            }
            // Wrapping the props in computed values gives the watchers below a reactive source to
            // track.
            val levelOptionsProp = computed<UTSArray<Any>>({ __props.levelOptions })
            val selectedLevelIdProp = computed<String>({ __props.selectedLevelId })
            // Each item must be a UTSJSONObject with a numeric sort and a string id, because the
            // casts throw otherwise. Example: sort 3 gives label "B1" and level "B1"; sort 7 gives
            // label "Level 7" and level "7"; id is used for both value and id.
            val buildLevelOptions = fun(list: UTSArray<Any>) {
                if (!UTSArray.isArray(list)) return
                levelFilterOptions.value = list.map<FilterLevelOption>(fun(item: Any): FilterLevelOption {
                    val objItem = item as UTSJSONObject
                    val sort = objItem.get("sort") as Number
                    val id = objItem.get("id") as String
                    val mapped = genLevelLabel(sort)
                    val label = if (mapped != "") mapped else "Level " + sort.toString(10)
                    val level = if (mapped != "") mapped.split(" ")[0] else ("" + sort.toString(10))
                    return FilterLevelOption(label, id, id, level)
                })
            }
            // Being immediate, this fills levelFilterOptions during setup, before the
            // selectedLevelId watcher registered next runs its own immediate pass against that
            // list.
            watch(levelOptionsProp, fun(options: UTSArray<Any>){
                buildLevelOptions(options)
            }, WatchOptions(immediate = true))
            // An empty id is ignored, and an id missing from the options leaves filterLevel
            // unchanged.
            watch(selectedLevelIdProp, fun(levelId: String){
                if (levelId == "") return
                val option = levelFilterOptions.value.find(fun(o: FilterLevelOption): Boolean {
                    return o.id == levelId
                })
                if (option != null) {
                    filterLevel.value = option.level
                }
            }, WatchOptions(immediate = true))
            // Receives tag clicks from the tags row; only a tag whose text starts with "Level",
            // such as the "Level B1" tag built below, opens the picker.
            val onSelectLevel = fun(rawValue: String){
                if (__props.disabled) return
                if (rawValue.startsWith("Level")) {
                    showLevelDropdown.value = true
                }
                return
            }
            // The popup is hidden first. Choosing the id of the article already shown only closes
            // it; any other id updates filterLevel and emits levelChange 300 ms later.
            val onLevelConfirm = fun(levelId: String){
                showLevelDropdown.value = false
                if (levelId == articleDetail.value?.id) {
                    return
                }
                val option = levelFilterOptions.value.find(fun(o: FilterLevelOption): Boolean {
                    return o.id == levelId
                })
                if (option != null) {
                    filterLevel.value = option.level
                }
                setTimeout(fun(){
                    instance.emit("levelChange", levelId)
                }, 300)
            }
            // A book with a parsed chapter uses the chapter title; every other case uses the
            // article title, or "" when neither exists.
            val displayTitle = computed<String?>({
                when {
                    __props.type == "book" && chapterDetail.value != null -> chapterDetail.value!!.titleEN
                    articleDetail.value != null -> articleDetail.value!!.titleEN
                    else -> ""
                }
            })
            val displayTitleCN = computed<String?>({
                when {
                    __props.type == "book" && chapterDetail.value != null -> chapterDetail.value!!.titleCN
                    articleDetail.value != null -> articleDetail.value!!.titleCN
                    else -> ""
                }
            })
            // 将标题按空格分割成单词
            val titleWords = computed<UTSArray<String>>({
                // Example: "The Blue Sea" becomes ["The", "Blue", "Sea"], and each element is
                // rendered as its own tappable text node keyed by its index.
                val titleEN_ = displayTitle.value
                when {
                    titleEN_ != null && titleEN_ != "" -> titleEN_.split(" ")
                    else -> UTSArray()
                }
            })
            // Fixed table of category names to icon paths, matched case-insensitively against the
            // article's categories.
            val categoryImgs: UTSArray<CategoryImg__1> = _uA(
                CategoryImg__1("nature", "/static/category/mon_nature.png"),
                CategoryImg__1("people", "/static/category/tue_people.png"),
                CategoryImg__1("science", "/static/category/wen_science.png"),
                CategoryImg__1("culture", "/static/category/thu_culture.png"),
                CategoryImg__1("discovery", "/static/category/fri_discovery.png"),
                CategoryImg__1("history", "/static/category/sat_history.png"),
                CategoryImg__1("debate", "/static/category/sun_debate.png")
            )
            // Books never show icons. For articles, entries that are not strings or match no known
            // category are skipped, and the icons keep the order of the categories.
            val categoryIcons = computed<UTSArray<String>>({
                val icons = UTSArray<String>()
                val cats: UTSArray<String>? = when {
                    __props.type == "book" -> UTSArray()
                    else -> articleDetail.value?.categories
                }
                if (cats != null && !numberEquals(cats.length, 0)) {
                    var i = 0
                    while(i < cats.length){
                        val value = cats[i]
                        if (UTSAndroid.`typeof`(value) != "string") {
                            i++
                            continue
                        }
                        val cat = categoryImgs.find(fun(c: CategoryImg__1): Boolean {
                            return c.category.toLowerCase() == value.toLowerCase()
                        })
                        if (cat != null) {
                            icons.push(cat.img)
                        }
                        i++
                    }
                }
                icons
            })
            // Non-empty only for the article type when the parsed article has a non-empty audioUK
            // value.
            val audioUK_key = computed<String>({
                when {
                    __props.type == "article" && articleDetail.value != null && articleDetail.value!!.audioUK != null && articleDetail.value!!.audioUK != "" -> articleDetail.value!!.audioUK!!
                    else -> ""
                }
            })
            // 计算阅读时间
            val estimateMinutes = fun(levelVal: String, wc: Number): String? {
                // Words per minute depend on the first level code found in the text, checked from
                // A1 upwards, with 100 when none matches. Example: "B1" with 450 words gives
                // ceil(450 / 100) = "5 Min". A count of zero or less gives null, so no time tag is
                // added.
                if (wc <= 0) return null
                var wpm: Number = 100
                val lv = levelVal.toUpperCase()
                when {
                    lv.includes("A1") -> wpm = 40
                    lv.includes("A2") -> wpm = 60
                    lv.includes("B1") -> wpm = 100
                    lv.includes("B2") -> wpm = 150
                    lv.includes("C1") -> wpm = 200
                    lv.includes("C2") -> wpm = 250
                }
                return Math.ceil(wc / wpm).toString(10) + " Min"
            }
            // Tags come in the order level, word count, then reading time; the time tag is added
            // only when a level is present alongside a positive word count.
            val chapterInfoTags = computed<UTSArray<String>>({
                val tags = UTSArray<String>()
                if (chapterDetail.value != null && chapterDetail.value!!.level != null && chapterDetail.value!!.level != "") {
                    tags.push("Level ${chapterDetail.value!!.level}")
                }
                if (chapterDetail.value != null && chapterDetail.value!!.wordCount != null && chapterDetail.value!!.wordCount!! > 0) {
                    tags.push("${formatNumber(chapterDetail.value!!.wordCount!!)} Words")
                    if (chapterDetail.value!!.level != null) {
                        val est = estimateMinutes(chapterDetail.value!!.level!!, chapterDetail.value!!.wordCount!!)
                        if (est != null) tags.push(est)
                    }
                }
                tags
            })
            // The level tag prefers filterLevel, so a level picked in the popup shows at once,
            // while the reading time is still estimated from the article's own level.
            val articleInfoTags = computed<UTSArray<String>>({
                val tags = UTSArray<String>()
                val levelVal = when {
                    filterLevel.value != "" -> filterLevel.value
                    else -> articleDetail.value?.level
                }
                if (levelVal != null && levelVal != "") {
                    tags.push("Level $levelVal")
                }
                if (articleDetail.value != null && articleDetail.value!!.lexile != null && articleDetail.value!!.lexile!! > 0) {
                    tags.push(articleDetail.value!!.lexile!!.toString(10) + "L")
                }
                if (articleDetail.value != null && articleDetail.value!!.wordCount != null && articleDetail.value!!.wordCount!! > 0) {
                    tags.push("${formatNumber(articleDetail.value!!.wordCount!!)} Words")
                    if (articleDetail.value!!.level != null) {
                        val est = estimateMinutes(articleDetail.value!!.level!!, articleDetail.value!!.wordCount!!)
                        if (est != null) tags.push(est)
                    }
                }
                tags
            })
            // Feeds the parsed article's level into filterLevel, with "" standing in for a missing
            // level.
            watch(computed<String>({
                val l = articleDetail.value?.level
                when(l){
                    null -> {
                        ""
                    }
                    else -> {
                        l
                    }
                }
            }), fun(newLevel: String){
                // When the parent has selected a level id that differs from the article shown,
                // that selection keeps control of filterLevel and the article level is not
                // applied.
                if (__props.selectedLevelId != "" && __props.selectedLevelId != articleDetail.value?.id) {
                    return
                }
                if (newLevel != "") {
                    filterLevel.value = newLevel
                }
            }, WatchOptions(immediate = true))
            // Lets other parts of the app open the picker through a global event, unless the
            // header is disabled.
            val onToggleLevelPopup = fun(){
                if (!__props.disabled) {
                    showLevelDropdown.value = true
                }
            }
            // The same function reference is passed to on and off, which lets the unmount step
            // remove exactly this listener.
            onMounted(fun(){
                uni_on("toggle-level-popup", onToggleLevelPopup)
            })
            onUnmounted(fun(){
                uni_off("toggle-level-popup", onToggleLevelPopup)
            })
            return fun(): Any? {
                return _cE("view", _uM("class" to "flex flex-col w-full"), _uA(
                    if (categoryIcons.value.length > 0) {
                        _cE("view", _uM("key" to 0, "class" to "flex flex-row items-center"), _uA(
                            _cE(Fragment, null, RenderHelpers.renderList(categoryIcons.value, fun(imgSrc, catIdx, __index, _cached): Any {
                                return _cE("image", _uM("key" to catIdx, "src" to imgSrc, "mode" to "heightFix", "style" to _nS(_uM("height" to unref(uiScale).px(20), "marginRight" to unref(uiScale).px(8), "marginBottom" to unref(uiScale).px(12)))), null, 12, _uA("src"))
                            }), 128)
                        ))
                    } else {
                        _cC("v-if", true)
                    }
                    ,
                    _cE("view", _uM("class" to "flex flex-row flex-wrap items-baseline"), _uA(
                        _cE(Fragment, null, RenderHelpers.renderList(titleWords.value, fun(word, wordIndex, __index, _cached): Any {
                            return _cE("text", _uM("key" to wordIndex, "class" to _nC(_uA("header-title en-font-bold", _uA(
                                    when {
                                        _ctx.theme == "dark" -> "header-title--dark"
                                        else -> ""
                                    }
                                    ,
                                    when {
                                        isWordHighlighted(wordIndex) -> "highlighted"
                                        else -> ""
                                    }
                                ))), "style" to _nS(_uM("fontSize" to unref(uiScale).scale(20), "marginRight" to unref(uiScale).px(6), "marginBottom" to unref(uiScale).px(4))), "onClick" to fun(){
                                handleWordClickGuarded(word, wordIndex)
                            }), _tD(word), 15, _uA("onClick"))
                        }), 128)
                    )),
                    if (isTrue(unref(showChinese) && displayTitleCN.value != "")) {
                        _cE("text", _uM("key" to 1, "class" to _nC(_uA("header-title-cn", _uA(
                                when {
                                    _ctx.theme == "dark" -> "header-title-cn--dark"
                                    else -> ""
                                }
                            ))), "style" to _nS(_uM("fontSize" to unref(uiScale).scale(20), "marginTop" to unref(uiScale).px(8)))), _tD(displayTitleCN.value), 7)
                    } else {
                        _cC("v-if", true)
                    },
                    _cE("view", _uM("class" to "flex flex-row items-center justify-between", "style" to _nS(_uM("marginTop" to unref(uiScale).px(10)))), _uA(
                        _cV(unref(GenComponentsTagsClass), _uM("class" to "flex-1 min-w-0", "style" to _nS(_uM("marginRight" to unref(uiScale).px(10))), "tags" to (if (_ctx.type == "book") chapterInfoTags.value else articleInfoTags.value), "deviceType" to effectiveDeviceType.value, "deviceOrientation" to effectiveDeviceOrientation.value, "theme" to _ctx.theme, "onTagClick" to onSelectLevel, "show-arrow" to (_ctx.type == "article")), null, 8, _uA("style", "tags", "deviceType", "deviceOrientation", "theme", "show-arrow")),
                        _cV(unref(GenComponentsCommonPickerPopupClass), _uM("visible" to showLevelDropdown.value, "onUpdate:visible" to fun(value: Boolean){
                            showLevelDropdown.value = value
                        }, "options" to levelPickerOptions.value, "modelValue" to derivedLevelKey.value, "deviceType" to effectiveDeviceType.value, "onConfirm" to onLevelConfirm), null, 8, _uA("visible", "onUpdate:visible", "options", "modelValue", "deviceType"))
                    ), 4)
                ))
            }
        }
        var name = "read-content-header"
        /**
         * The style map is normalized once, on first access, from the raw rules in styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM(
                    "header-title" to _uM("" to _uM("color" to "rgba(51,51,51,1)"), ".highlighted" to _uM("color" to "rgba(255,85,0,1)")),
                    "header-title--dark" to _pS(_uM("color" to "rgba(255,255,255,1)")),
                    "header-title-cn" to _pS(_uM("fontWeight" to "700", "color" to "rgba(51,51,51,1)")),
                    "header-title-cn--dark" to _pS(_uM("color" to "rgba(255,255,255,1)"))
                )
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * levelChange carries the chosen level id as a string, and word-click carries a
         * HighlightInfo for the tapped title word.
         */
        var emits: Map<String, Any?> = _uM(
            "toggleTranslation" to null,
            "timeUpdate" to null,
            "levelChange" to null,
            "word-click" to null
        )
        /**
         * articleValue and bookValue default to empty objects, and the empty deviceType and
         * deviceOrientation defaults make the component use the detected device values.
         */
        var props = _nP(_uM("articleValue" to _uM("default" to fun(): UTSJSONObject = _uO()), "bookValue" to _uM("default" to fun(): UTSJSONObject = _uO()), "type" to _uM("type" to "String", "default" to "article"), "showTranslation" to _uM("type" to "Boolean", "default" to false), "isQuizAnswered" to _uM("type" to "Boolean", "default" to false), "theme" to _uM("type" to "String", "default" to "light"), "levelOptions" to _uM("type" to "Array", "default" to fun(): UTSArray<Any> = UTSArray<Any>()), "disabled" to _uM("type" to "Boolean", "default" to false), "selectedLevelId" to _uM("type" to "String", "default" to ""), "deviceType" to _uM("type" to "String", "default" to ""), "deviceOrientation" to _uM("type" to "String", "default" to ""), "highlight" to _uM("type" to "Object", "default" to null)))
        var propsNeedCastKeys = _uA(
            "articleValue",
            "bookValue",
            "type",
            "showTranslation",
            "isQuizAnswered",
            "theme",
            "levelOptions",
            "disabled",
            "selectedLevelId",
            "deviceType",
            "deviceOrientation",
            "highlight"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
