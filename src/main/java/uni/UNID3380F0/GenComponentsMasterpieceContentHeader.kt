/*
 * Renders the header of an article or book chapter: a cover image, category icons, the English
 * title, an optional Chinese title, a tag row and a level picker popup. The setup function turns
 * the untyped article and book props into typed details and maps the raw level options into
 * FilterLevelOption entries. Three watchers and the picker's confirm handler share one piece of
 * state, selectedLevel, which drives both the "Level" tag and the option the picker highlights.
 * Clicking a "Level" tag opens the picker, and confirming a different level emits levelChange
 * after a 300 ms delay.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.setTimeout
import io.dcloud.uts._uM
import io.dcloud.uts._uA
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.inc
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import io.dcloud.uts.includes
import io.dcloud.uts.split
import io.dcloud.uts.toLowerCase
import io.dcloud.uts.toUpperCase

/**
 * Each prop is read through the `$props` delegate, so these properties always reflect what the
 * parent currently passes, falling back to the defaults declared in the companion props map.
 */
open class GenComponentsMasterpieceContentHeader : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var deviceType: String by `$props`
    open var deviceOrientation: String by `$props`
    open var articleValue: Any by `$props`
    open var bookValue: Any by `$props`
    open var type: String by `$props`
    open var showTranslation: Boolean by `$props`
    open var isQuizAnswered: Boolean by `$props`
    open var theme: String by `$props`
    open var levelOptions: UTSArray<Any> by `$props`
    open var disabled: Boolean by `$props`
    open var selectedLevelId: String by `$props`
    companion object {
        /**
         * Runs once per component instance. It builds the reactive state, computed values and
         * watchers, then returns the render function that reads them.
         */
        var setup: (GenComponentsMasterpieceContentHeader) -> Any? = fun(_props: GenComponentsMasterpieceContentHeader): Any? {
            var __ins = getCurrentInstance()!!;
            var _ctx = __ins.proxy as GenComponentsMasterpieceContentHeader;
            var _cache = __ins.renderCache;
            // Forwards the name and arguments to instance.emit. It is called only from onConfirm,
            // with "levelChange".
            fun emitEvent(instance: ComponentInternalInstance, name: String, vararg args: Any) {
                instance.emit(name, *args)
            }
            // Converts the untyped prop into ArticleDetail by serialising it to JSON and parsing
            // it back. The result is null only when the prop itself is null. Because the prop
            // defaults to an empty object, a parent that omits it still yields a parsed value
            // rather than null.
            val articleDetail = computed(fun(): ArticleDetail? {
                if (_props.articleValue == null) {
                    return null
                }
                return JSON.parseObject<ArticleDetail>(JSON.stringify(_props.articleValue))
            }
            );
            // Same JSON round trip as articleDetail, but for the book prop and ChapterDetail.
            val chapterDetail = computed(fun(): ChapterDetail? {
                if (_props.bookValue == null) {
                    return null
                }
                return JSON.parseObject<ChapterDetail>(JSON.stringify(_props.bookValue))
            }
            );
            // Holds the level string of the currently chosen option. It is compared against each
            // option's level field, and it takes priority over the article's own level in
            // articleTags.
            val selectedLevel = ref("");
            val showPicker = ref(false);
            val levelOptionsRef = ref<UTSArray<FilterLevelOption>>(UTSArray());
            // Finds the option whose level equals selectedLevel and returns that option's value,
            // or "" when nothing matches. The result is passed to the picker as its modelValue.
            val selectedOption = computed(fun(): String {
                val option = levelOptionsRef.value.find(fun(item): Boolean {
                    return item.level === selectedLevel.value
                }
                );
                return option?.value ?: ""
            }
            );
            // Maps an option's numeric sort to its display label. For example, sort 4 gives "B2 /
            // FCE / 1000L".
            val levelNames = Map<Number, String>(_uA(_uA(1, "A1"), _uA(2, "A2 / KET / 300L"), _uA(3, "B1 / PET / 600L"), _uA(4, "B2 / FCE / 1000L"), _uA(5, "C1 / CAE / 1300L")));
            // The immediate flag makes the options list build during setup, before the watchers
            // below run. A non-array value leaves the previous list untouched. Each item is cast
            // to a JSON object with a numeric sort and a string id, and an item that breaks this
            // shape makes the cast throw.
            watch(fun(): UTSArray<Any> {
                return _props.levelOptions
            }
            , fun(options: UTSArray<Any>) {
                if (UTSArray.isArray(options)) {
                    levelOptionsRef.value = options.map(fun(item): FilterLevelOption {
                        val obj = item as UTSJSONObject;
                        val sort = obj["sort"] as Number;
                        val id = obj["id"] as String;
                        val levelName = levelNames.get(sort);
                        val label = levelName ?: "Level " + sort.toString(10);
                        // The short label is the first space-separated word of the known name, so
                        // sort 3 gives "B1". An unknown sort such as 7 gives the label "Level 7"
                        // and the short label "7".
                        val shortLabel = if (levelName != null) levelName.split(" ")[0] else "" + sort.toString(10);
                        return FilterLevelOption(label, id, id, shortLabel)
                    }
                    )
                }
            }
            , WatchOptions(immediate = true));
            // Syncs selectedLevel from the id the parent has chosen. This watcher is registered
            // after the options watcher, so on its immediate run levelOptionsRef is already
            // filled. An empty id, or an id that matches no option, leaves selectedLevel
            // unchanged.
            watch(fun(): String {
                return _props.selectedLevelId
            }
            , fun(levelId: String) {
                if (levelId != "") {
                    val option = levelOptionsRef.value.find(fun(item): Boolean {
                        return item.id === levelId
                    }
                    );
                    if (option != null) {
                        selectedLevel.value = option.level
                    }
                }
            }
            , WatchOptions(immediate = true));
            // Falls back to the article's own level. The watched source yields "" when there is no
            // article or the article has no level.
            watch(fun(): String {
                val detail = articleDetail.value;
                return if (detail != null) {
                    detail.level ?: ""
                } else {
                    ""
                }
            }
            , fun(level: String) {
                // When the parent has selected a level id that belongs to a different article, the
                // chosen level wins and the article's level is ignored.
                if (_props.selectedLevelId != "" && _props.selectedLevelId != articleDetail.value?.id) {
                    return
                }
                if (level != "") {
                    selectedLevel.value = level
                }
            }
            , WatchOptions(immediate = true));
            // Only tags starting with "Level" open the picker. Those are the level tags built by
            // bookTags and articleTags. Clicks on any tag do nothing while disabled is true.
            val onTagClick = fun(item: String) {
                if (_props.disabled) {
                    return
                }
                if (item.startsWith("Level")) {
                    showPicker.value = true
                }
            }
            ;
            // Both flags come straight from userPreferences. Only showChineseTitle is used in the
            // render function.
            val showChineseTitle = computed(fun(): Boolean {
                return userPreferences.value.showChineseTitle
            }
            );
            val allowTransBeforeQuiz = computed(fun(): Boolean {
                return userPreferences.value.allowTransBeforeQuiz
            }
            );
            // Handles the picker's confirm. The picker closes in every case. If the confirmed id
            // equals the current article id, the handler stops there: the level is unchanged and
            // no event is emitted.
            fun onConfirm(value: String) {
                showPicker.value = false
                val currentArticleId = articleDetail.value?.id;
                if (value == currentArticleId) {
                    return
                }
                val option = levelOptionsRef.value.find(fun(item): Boolean {
                    return item.id === value
                }
                );
                // Updates the level tag right away. The levelChange event itself fires 300 ms
                // later, after showPicker is already false.
                if (option != null) {
                    selectedLevel.value = option.level
                }
                setTimeout(fun(){
                    emitEvent(__ins, "levelChange", value)
                }
                , 300);
            }
            // For type "book", the chapter title is used when a chapter exists. Otherwise the
            // article title is used, so a "book" header with a null chapter falls back to the
            // article. If neither exists, the result is "".
            val titleEN = computed(fun(): String? {
                if (_props.type == "book" && chapterDetail.value != null) {
                    return chapterDetail.value?.titleEN
                } else if (articleDetail.value != null) {
                    return articleDetail.value?.titleEN
                }
                return ""
            }
            );
            val titleCN = computed(fun(): String? {
                if (_props.type == "book" && chapterDetail.value != null) {
                    return chapterDetail.value?.titleCN
                } else if (articleDetail.value != null) {
                    return articleDetail.value?.titleCN
                }
                return ""
            }
            );
            // Books and articles store the cover under different field names: cover and coverUrl.
            // An empty or null result makes the render function skip the image element.
            val coverUrl = computed(fun(): String? {
                if (_props.type == "book" && chapterDetail.value != null) {
                    return chapterDetail.value?.cover
                } else if (articleDetail.value != null) {
                    return articleDetail.value?.coverUrl
                }
                return ""
            }
            );
            // A fixed lookup from category names to icon paths.
            val categoryImgList = _uA(CategoryImg__2(category = "nature", img = "/static/category/mon_nature.png"), CategoryImg__2(category = "people", img = "/static/category/tue_people.png"), CategoryImg__2(category = "science", img = "/static/category/wen_science.png"), CategoryImg__2(category = "culture", img = "/static/category/thu_culture.png"), CategoryImg__2(category = "discovery", img = "/static/category/fri_discovery.png"), CategoryImg__2(category = "history", img = "/static/category/sat_history.png"), CategoryImg__2(category = "debate", img = "/static/category/sun_debate.png"));
            // Books never show category icons. An article's categories are matched against
            // categoryImgList case-insensitively, keeping their order, and names with no match are
            // dropped. For example, ["Science", "sports"] gives only the science icon.
            val categoryIcons = computed(fun(): UTSArray<String> {
                val safeCategories = if (_props.type == "book") {
                    UTSArray<String>()
                } else {
                    articleDetail.value?.categories
                };
                if (safeCategories == null || numberEquals(safeCategories.length, 0)) {
                    return UTSArray()
                }
                val result: UTSArray<String> = UTSArray();
                var i: Number = 0;
                while (i < safeCategories.length) {
                    val category = safeCategories[i];
                    // skip non-string entries
                    if (UTSAndroid.`typeof`(category) !== "string") {
                        i++
                        continue
                    }
                    val item = categoryImgList.find(fun(old: CategoryImg__2): Boolean {
                        return old.category.toLowerCase() == category.toLowerCase()
                    }
                    );
                    if (item != null) {
                        result.push(item.img)
                    }
                    i++
                }
                return result
            }
            );
            val audioUrl = computed(fun(): String {
                return if (_props.type == "article" && articleDetail.value != null && articleDetail.value?.audioUK != null && articleDetail.value?.audioUK != "") {
                    articleDetail.value?.audioUK!!
                } else {
                    ""
                }
            }
            );
            // Picks a reading speed from the first CEFR code found in the upper-cased level,
            // checked in the order A1, A2, B1, B2, C1, C2. The default is 100 words per minute.
            // Minutes are rounded up, so "B2" with 620 words gives ceil(620 / 150) = 5, which is
            // "5 Min". A word count of zero or less returns null, so no time tag appears.
            fun estimatedTime(level: String, wordCount: Number): String? {
                if (wordCount <= 0) {
                    return null
                }
                var wpm: Number = 100;
                val upperLevel = level.toUpperCase();
                if (upperLevel.includes("A1")) {
                    wpm = 40
                } else if (upperLevel.includes("A2")) {
                    wpm = 60
                } else if (upperLevel.includes("B1")) {
                    wpm = 100
                } else if (upperLevel.includes("B2")) {
                    wpm = 150
                } else if (upperLevel.includes("C1")) {
                    wpm = 200
                } else if (upperLevel.includes("C2")) {
                    wpm = 250
                }
                val minutes = Math.ceil(wordCount / wpm);
                return minutes.toString(10) + " Min"
            }
            // Tags are added in the order level, word count, then time. The time tag needs both a
            // positive word count and a non-null level. An empty level still produces a time,
            // using the default speed.
            val bookTags = computed(fun(): UTSArray<String> {
                val tags: UTSArray<String> = UTSArray();
                if (chapterDetail.value != null && chapterDetail.value!!.level != null && chapterDetail.value!!.level != "") {
                    tags.push("Level " + chapterDetail.value!!.level)
                }
                if (chapterDetail.value != null && chapterDetail.value!!.wordCount != null && chapterDetail.value!!.wordCount!! > 0) {
                    tags.push(formatNumber(chapterDetail.value!!.wordCount!!) + " Words")
                    if (chapterDetail.value!!.level != null) {
                        val time = estimatedTime(chapterDetail.value!!.level!!, chapterDetail.value!!.wordCount!!);
                        if (time != null) {
                            tags.push(time)
                        }
                    }
                }
                return tags
            }
            );
            // Same layout as bookTags, with a Lexile tag inserted after the level. The level shown
            // prefers selectedLevel, so a level picked in the picker appears before the parent has
            // reloaded the article. For example, a lexile of 850 becomes "850L".
            val articleTags = computed(fun(): UTSArray<String> {
                val tags: UTSArray<String> = UTSArray();
                val displayLevel = if (selectedLevel.value != "") selectedLevel.value else articleDetail.value?.level;
                if (displayLevel != null && displayLevel != "") {
                    tags.push("Level " + displayLevel)
                }
                if (articleDetail.value != null && articleDetail.value?.lexile != null && articleDetail.value!!.lexile!! > 0) {
                    tags.push(articleDetail.value!!.lexile!!.toString(10) + "L")
                }
                if (articleDetail.value != null && articleDetail.value?.wordCount != null && articleDetail.value!!.wordCount!! > 0) {
                    tags.push(formatNumber(articleDetail.value!!.wordCount!!) + " Words")
                    if (articleDetail.value!!.level != null) {
                        val time = estimatedTime(articleDetail.value!!.level!!, articleDetail.value!!.wordCount!!);
                        if (time != null) {
                            tags.push(time)
                        }
                    }
                }
                return tags
            }
            );
            onMounted(fun(){
            }
            );
            // Builds the header row. The cover image, the icons row and the Chinese title are each
            // replaced by a v-if comment node when their condition fails. The trailing numbers
            // passed to _cE and _cV are patch flags, each followed by a list of props that change.
            return fun(): Any? {
                return _cE("view", _uM("class" to "flex flex-row w-full"), _uA(if (isTrue(coverUrl.value)) {
                    _cE("image", _uM("key" to 0, "src" to coverUrl.value, "mode" to "aspectFill", "class" to _nC(_uA("rounded--bracket-start-6px-bracket-end- shrink-0 bg-gray-100 cover-image", _uA("cover-image--" + _ctx.deviceType)))), null, 10, _uA("src"))
                } else {
                    _cC("v-if", true)
                }
                , _cE("view", _uM("class" to "flex flex-col justify-between flex-1 min-w-0"), _uA(if (categoryIcons.value.length > 0) {
                    _cE("view", _uM("key" to 0, "class" to "flex flex-row items-center mb--bracket-start-12px-bracket-end-"), _uA(_cE(Fragment, null, RenderHelpers.renderList(categoryIcons.value, fun(categoryIcon, cIndex, __index, _cached): Any {
                        return _cE("image", _uM("key" to cIndex, "src" to categoryIcon, "mode" to "heightFix", "class" to "category-icon"), null, 8, _uA("src"))
                    }
                    ), 128)))
                } else {
                    _cC("v-if", true)
                }
                , _cE("text", _uM("class" to _nC(_uA("header-title en-font-bold", _uA("header-title--" + _ctx.deviceType, if (_ctx.theme == "dark") {
                    "header-title--dark"
                } else {
                    ""
                })))), _tD(titleEN.value), 3 /* TEXT, CLASS */), if (showChineseTitle.value && titleCN.value != null && titleCN.value != "") {
                    _cE("text", _uM("key" to 1, "class" to _nC(_uA("header-title-cn", _uA("header-title-cn--" + _ctx.deviceType, if (_ctx.theme == "dark") {
                        "header-title-cn--dark"
                    } else {
                        ""
                    })))), _tD(titleCN.value), 3 /* TEXT, CLASS */)
                } else {
                    _cC("v-if", true)
                }
                , _cE("view", _uM("class" to _nC(_uA("header-tags-container", _uA("header-tags-container--" + _ctx.deviceType)))), _uA(_cV(unref(GenComponentsTagsClass), _uM("class" to "flex-1 min-w-0 mr--bracket-start-10px-bracket-end-", "tags" to (if (_ctx.type == "book") {
                    bookTags.value
                } else {
                    articleTags.value
                }
                ), "deviceType" to _ctx.deviceType, "deviceOrientation" to _ctx.deviceOrientation, "theme" to _ctx.theme, "onClick" to onTagClick, "show-arrow" to (_ctx.type == "article")), null, 8, _uA("tags", "deviceType", "deviceOrientation", "theme", "show-arrow")), _cV(unref(GenComponentsCommonPickerPopupClass), _uM("visible" to showPicker.value, "onUpdate:visible" to fun(`$event`: Boolean){
                    showPicker.value = `$event`
                }
                , "options" to levelOptionsRef.value, "modelValue" to selectedOption.value, "deviceType" to _ctx.deviceType, "onConfirm" to ::onConfirm), null, 8, _uA("visible", "onUpdate:visible", "options", "modelValue", "deviceType"))), 2 /* CLASS */)))));
            }
            ;
        }
        ;
        var name: String = "masterpiece-content-header";
        /**
         * Built lazily on first access, by normalising styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(styles0))
        }
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        /**
         * Three events are declared, but only levelChange is emitted by the code in this
         * component.
         */
        var emits: Map<String, Any?> = _uM("toggleTranslation" to null, "timeUpdate" to null, "levelChange" to null);
        /**
         * articleValue and bookValue default to fresh empty objects, and levelOptions defaults to
         * a fresh empty array, so instances never share default values.
         */
        var props = _nP(_uM("deviceType" to _uM("type" to "String", "default" to ""), "deviceOrientation" to _uM("type" to "String", "default" to ""), "articleValue" to _uM("default" to fun(): UTSJSONObject {
            return _uO()
        }
        ), "bookValue" to _uM("default" to fun(): UTSJSONObject {
            return _uO()
        }
        ), "type" to _uM("type" to "String", "default" to "article"), "showTranslation" to _uM("type" to "Boolean", "default" to false), "isQuizAnswered" to _uM("type" to "Boolean", "default" to false), "theme" to _uM("type" to "String", "default" to "light"), "levelOptions" to _uM("type" to "Array", "default" to fun(): UTSArray<Any> {
            return UTSArray()
        }
        ), "disabled" to _uM("type" to "Boolean", "default" to false), "selectedLevelId" to _uM("type" to "String", "default" to "")));
        var propsNeedCastKeys = _uA("deviceType", "deviceOrientation", "articleValue", "bookValue", "type", "showTranslation", "isQuizAnswered", "theme", "levelOptions", "disabled", "selectedLevelId");
        var components: Map<String, CreateVueComponent> = _uM();
        /**
         * Per-class style maps. The device-suffixed keys, such as "cover-image--phone" and
         * "cover-image--pad", match the class names the render function builds from deviceType.
         * Any other deviceType value gets no size rules from these entries.
         */
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                return _uM("cover-image--phone" to _pS(_uM("width" to 80, "height" to 120, "marginRight" to 20)), "cover-image--pad" to _pS(_uM("width" to 120, "height" to 180, "marginRight" to 32)), "category-icon" to _pS(_uM("height" to 24, "marginRight" to 8, "marginBottom" to 12)), "header-title" to _pS(_uM("color" to "rgba(51,51,51,1)")), "header-title--phone" to _pS(_uM("fontSize" to 24)), "header-title--pad" to _pS(_uM("fontSize" to 40)), "header-title--dark" to _pS(_uM("color" to "rgba(255,255,255,1)")), "header-title-cn" to _pS(_uM("marginTop" to 8, "fontWeight" to "700", "color" to "rgba(51,51,51,1)")), "header-title-cn--phone" to _pS(_uM("fontSize" to 16)), "header-title-cn--pad" to _pS(_uM("fontSize" to 24)), "header-title-cn--dark" to _pS(_uM("color" to "rgba(255,255,255,1)")), "header-tags-container" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between")), "header-tags-container--phone" to _pS(_uM("marginTop" to 10)), "header-tags-container--pad" to _pS(_uM("marginTop" to 16)))
            }
    }
}
