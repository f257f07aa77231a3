/*
 * Renders one row of a word list inside a skeleton placeholder: an optional checkbox, a speaker
 * button, the word, its translation and a trailing arrow. The setup function reads a row object
 * from the value prop, derives the word and the checked flag from it, and keeps the checked flag
 * in step through watchers on value, updateFlag and globalSelectState. The translation is read
 * first from local storage under a per-word key, and otherwise from an HTTP request whose result
 * is written back to storage. The shared player's playingWord decides whether this row animates
 * its speaker icon with an interval timer, which is stopped on unmount. Checkbox changes write
 * checked back into the row object and emit check-change, while row taps emit click when no
 * checkbox is shown.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.clearInterval
import io.dcloud.uts.setInterval
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.rem
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts.toLowerCase
import io.dcloud.uts.console
import io.dcloud.uts.gson.reflect.TypeToken

import uts.sdk.modules.DCloudUniNetwork.NetworkManager
import uts.sdk.modules.DCloudUniNetwork.RequestFail
import uts.sdk.modules.DCloudUniNetwork.RequestNetworkListener
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess

/**
 * Vue component for a single word row; each prop is exposed as a typed property over $props, and
 * all behaviour lives in the companion's setup function.
 */
open class GenComponentsWordListRow : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}

    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    open var deviceType: String
        get() {
            return this.`$props`["deviceType"] as String
        }
        set(value) {
            this.`$props`["deviceType"] = value as String
        }

    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    open var deviceOrientation: String
        get() {
            return this.`$props`["deviceOrientation"] as String
        }
        set(value) {
            this.`$props`["deviceOrientation"] = value as String
        }

    /**
     * Typed Any, but setup treats it as a UTSJSONObject and reads its "word", "checked" and "id"
     * keys; any other shape makes those reads fall back to "" or false.
     */
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    open var value: Any
        get() {
            return this.`$props`["value"] as Any
        }
        set(value) {
            this.`$props`["value"] = value
        }

    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    open var loading: Boolean
        get() {
            return this.`$props`["loading"] as Boolean
        }
        set(value) {
            this.`$props`["loading"] = value as Boolean
        }

    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    open var showCheckBox: Boolean
        get() {
            return this.`$props`["showCheckBox"] as Boolean
        }
        set(value) {
            this.`$props`["showCheckBox"] = value as Boolean
        }

    /**
     * Chooses what the render hides: 2 replaces the word with a 100-wide grey block, 1 replaces
     * the translation with a 140-wide grey block, and any other value such as the default 0 shows
     * both texts.
     */
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    open var displayMode: Number
        get() {
            return this.`$props`["displayMode"] as Number
        }
        set(value) {
            this.`$props`["displayMode"] = value as Number
        }

    /**
     * Only changes matter: when the parent changes this number, setup re-reads row.checked into
     * the local checkbox state, even if value itself was not reassigned.
     */
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    open var updateFlag: Number
        get() {
            return this.`$props`["updateFlag"] as Number
        }
        set(value) {
            this.`$props`["updateFlag"] = value as Number
        }

    /**
     * Null means no command; a change to true or false is applied to the row through
     * updateChecked, which also emits check-change. Setting the same value twice in a row does not
     * fire the watcher again.
     */
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    open var globalSelectState: Boolean?
        get() {
            return this.`$props`["globalSelectState"] as Boolean?
        }
        set(value) {
            this.`$props`["globalSelectState"] = value as Boolean?
        }
    
    companion object {
        
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        var setup: (__props: GenComponentsWordListRow) -> Any? = fun(__props: GenComponentsWordListRow): Any? {
            // The non-null assertion requires setup to be called while Vue is creating the
            // instance, the only time getCurrentInstance returns one.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsWordListRow
            val _cache = __ins.renderCache
            fun emit(event: String, vararg do_not_transform_spread: Any?) {
                __ins.emit(event, *do_not_transform_spread)
            }
            // playingWord and playPhonetic are shared through usePlayer, so another row starting
            // playback changes isPlaying here too.
            val appPlayer = usePlayer()
            val playingWord = appPlayer.playingWord
            val playPhonetic = appPlayer.playPhonetic
            val scaleHelper = useUiScale()
            val rowData = computed<Any>(fun(): Any {
                return __props.value
            }
            )
            // Returns "" when value is null, is not a UTSJSONObject, or has a non-string word; for
            // example {word: 42} makes the cast throw and yields "".
            val rowWord = computed<String>(fun(): String {
                val row = __props.value
                if (row == null) {
                    return ""
                }
                try {
                    return (row as UTSJSONObject).get("word") as String
                }
                 catch (_: Throwable) {
                    return ""
                }
            }
            )
            // Local copy of the row's checked flag that drives the checkbox; it starts false until
            // the immediate watcher below reads the row.
            val isChecked = ref(false)
            // Immediate so the initial state comes from the row, deep so that in-place changes to
            // row.checked are seen; a missing or null checked becomes false.
            watch(fun(): Any {
                return __props.value
            }
            , fun(value: Any?){
                if (value == null) {
                    isChecked.value = false
                    return
                }
                try {
                    isChecked.value = (value as UTSJSONObject).get("checked") as Boolean? ?: false
                }
                 catch (_: Throwable) {
                    isChecked.value = false
                }
            }
            , WatchOptions(immediate = true, deep = true))
            // Not immediate: the watcher above already covers the first read, so this one only
            // reacts to later updateFlag changes with the same null and cast handling.
            watch(fun(): Number {
                return __props.updateFlag
            }
            , fun(){
                val row = __props.value
                if (row == null) {
                    isChecked.value = false
                } else {
                    try {
                        isChecked.value = (row as UTSJSONObject).get("checked") as Boolean? ?: false
                    }
                     catch (_: Throwable) {
                        isChecked.value = false
                    }
                }
            }
            )
            // Translation text for the second line; an empty string hides that line entirely,
            // because isTrue treats "" as false.
            val paraphrase = ref("")
            // Both conditions are needed: if the player's word is "" and this row's word is also
            // "", the rows would otherwise all show as playing.
            val isPlaying = computed<Boolean>(fun(): Boolean {
                return playingWord.value === rowWord.value && playingWord.value !== ""
            }
            )
            val playingIconName = ref("voice_2")
            val playingIconFrame = ref<Number>(0)
            // Interval handle kept as a plain captured variable rather than a ref, because only
            // the start and stop functions read it.
            var playingIconTimer: Any? = null
            // Clears any running interval and resets to frame 0 and the static voice_2 icon, so a
            // stopped row always looks the same as one that never played.
            fun stopPlayingIconAnimation() {
                if (playingIconTimer != null) {
                    clearInterval(playingIconTimer as Number)
                    playingIconTimer = null
                }
                playingIconFrame.value = 0
                playingIconName.value = "voice_2"
            }
            // Cycles the speaker icon through its frames while this row's word is playing.
            fun startPlayingIconAnimation() {
                // Stopping first keeps at most one interval per row, even if isPlaying toggles
                // quickly.
                stopPlayingIconAnimation()
                playingIconFrame.value = 0
                val playingIconFrames = _uA(
                    "wave_right_0",
                    "voice_1",
                    "voice_2"
                )
                playingIconName.value = playingIconFrames[playingIconFrame.value]
                playingIconTimer = setInterval(fun(){
                    // Advances 0→1→2→0 every 300 ms, one full cycle per 900 ms; while the frame is
                    // 0 the render also sets the icon's opacity to 0, so the icon blinks out once
                    // per cycle.
                    playingIconFrame.value = (playingIconFrame.value + 1) % 3
                    playingIconName.value = playingIconFrames[playingIconFrame.value]
                }
                , 300)
            }
            // Starts or stops the icon animation whenever this row gains or loses the player's
            // current word.
            watch(isPlaying, fun(value: Boolean){
                if (value) {
                    startPlayingIconAnimation()
                } else {
                    stopPlayingIconAnimation()
                }
            }
            )
            // Empty words are ignored so that tapping a row without a word does not call the
            // player; the "uk" and "manual" arguments are passed through unchanged.
            fun playPhoneticWord(word: String) {
                if (word === "") {
                    return
                }
                playPhonetic(word, "uk", "manual")
            }
            // Resolves a translation in order: the storage cache, then the network. An empty word
            // clears paraphrase and stops there.
            fun fetchWordExplain(word: String) {
                if (word == "") {
                    paraphrase.value = ""
                    return
                }
                // Lowercasing the word makes "Apple" and "apple" share one cache entry and one
                // request.
                val cacheKey = "word_explain_" + word.toLowerCase()
                val cached = getStorageSync(cacheKey)
                if (cached != null && cached !== "") {
                    // A cached string is shown as is and no request is made.
                    if (UTSAndroid.`typeof`(cached) === "string") {
                        paraphrase.value = cached as String
                        return
                    }
                    // A cached object is round-tripped through JSON into WordExplain to read its
                    // translation; parse errors are swallowed, and an empty result falls through
                    // to a fresh request.
                    paraphrase.value = ""
                    try {
                        val json = JSON.stringify(cached)
                        val explain = JSON.parse<WordExplain>(json)
                        if (explain != null) {
                            paraphrase.value = explain.translation ?: ""
                        }
                    }
                     catch (_: Throwable) {
                    }
                    if (paraphrase.value != "") {
                        return
                    }
                }
                // Encoding keeps characters such as spaces or slashes inside one path segment of
                // the request URL.
                val fetchWord = encodeURIComponent(word)
                val options = RequestOptions<Any>(url = "https://dictionary.example/api/w/" + fetchWord, method = "GET", success = fun(res: RequestSuccess<Any>){
                    // Accepts only status 200 with a body; the body must look like {data:
                    // {translation: ...}}, and any cast failure resets both locals, so nothing is
                    // cached or shown.
                    if (numberEquals(res.statusCode, 200) && res.data != null) {
                        val data = res.data!!
                        var wordData: UTSJSONObject? = null
                        var translation = ""
                        try {
                            val _data = data as UTSJSONObject
                            wordData = _data.get("data") as UTSJSONObject?
                            if (wordData != null) {
                                translation = wordData!!.get("translation") as String? ?: ""
                            }
                        }
                         catch (_: Throwable) {
                            wordData = null
                            translation = ""
                        }
                        if (wordData != null) {
                            // The whole data object is stored, not just the translation, so later
                            // reads take the object branch above; if that object has no
                            // translation, every later call requests again.
                            setStorageSync(cacheKey, wordData!!)
                        }
                        // An empty translation leaves paraphrase unchanged rather than blanking
                        // it.
                        if (translation != "") {
                            paraphrase.value = translation
                        }
                    }
                }
                , fail = fun(err: RequestFail){
                    // Failures are only logged; paraphrase keeps whatever value it had before the
                    // request.
                    console.error("[word-list-row] fetchWordExplain request failed", err)
                }
                )
                // Both type tokens are Any, so the response data reaches success untyped and is
                // cast to UTSJSONObject there.
                NetworkManager.getInstance().request(options, RequestNetworkListener<Any>(options, object : TypeToken<Any>() {}.type, object : TypeToken<Any>() {}.rawType.name))
            }
            // Immediate and deep, so it runs at mount and after any change inside the row,
            // including checked toggles; repeat runs are answered from the cache once a
            // translation is stored. A null row or an empty word leaves paraphrase untouched.
            watch(fun(): Any {
                return __props.value
            }
            , fun(value: Any?){
                if (value == null) {
                    return
                }
                var word = ""
                try {
                    word = (value as UTSJSONObject).get("word") as String? ?: ""
                }
                 catch (_: Throwable) {
                    word = ""
                }
                if (word != "") {
                    fetchWordExplain(word)
                }
            }
            , WatchOptions(immediate = true, deep = true))
            // Sets the local flag first, so the checkbox updates even with no row. It then writes
            // checked into the row object the parent passed in, which also wakes the deep value
            // watchers. The emitted payload is {id, checked}; if id is missing or not a string,
            // the cast throws, the error is logged and no event is sent, though row.checked has
            // already been written.
            fun updateChecked(nextChecked: Boolean) {
                isChecked.value = nextChecked
                val row = __props.value
                if (row == null) {
                    return
                }
                try {
                    (row as UTSJSONObject).set("checked", nextChecked)
                    emit("check-change", _uO("id" to row.get("id") as String, "checked" to nextChecked))
                }
                 catch (e: Throwable) {
                    console.error("[word-list-row] updateChecked error", e)
                }
            }
            // Fires only when globalSelectState changes, and pushes that value into this row's
            // checked state.
            watch(fun(): Boolean? {
                return __props.globalSelectState
            }
            , fun(value: Boolean?){
                if (value != null) {
                    updateChecked(value)
                }
            }
            )
            // A tap on the row toggles the checkbox while checkboxes are shown, and otherwise
            // emits click with the row object.
            fun handleClick() {
                if (__props.showCheckBox) {
                    updateChecked(!isChecked.value)
                } else {
                    emit("click", __props.value)
                }
            }
            // Clears the interval so the timer does not keep firing after the row is gone.
            onUnmounted(fun(){
                stopPlayingIconAnimation()
            }
            )
            // Components are resolved on every render call; the numbers passed to _cV/_cE, with
            // their name lists, mark which props can change between renders.
            return fun(): Any? {
                val _component_cl_checkbox = resolveEasyComponent("cl-checkbox", GenUniModulesCoolUiComponentsClCheckboxClCheckboxClass)
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_cl_skeleton = resolveEasyComponent("cl-skeleton", GenUniModulesCoolUiComponentsClSkeletonClSkeletonClass)
                // The skeleton takes the loading prop and wraps the whole row as its default slot.
                return _cV(_component_cl_skeleton, _uM("loading" to _ctx.loading), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("view", _uM("class" to "w-full flex flex-row items-center", "onClick" to ::handleClick), _uA(
                            if (isTrue(_ctx.showCheckBox)) {
                                // The stop modifier keeps a tap on the checkbox from bubbling to
                                // the row's handleClick, which would otherwise toggle it a second
                                // time and undo the change.
                                _cE("view", _uM("key" to 0, "onClick" to withModifiers(fun(){}
                                , _uA(
                                    "stop"
                                ))), _uA(
                                    _cV(_component_cl_checkbox, _uM("modelValue" to isChecked.value, "onUpdate:modelValue" to ::updateChecked, "pt" to _uO("icon" to _uO("size" to unref(scaleHelper).scale(20))), "style" to _nS(_uM("marginRight" to unref(scaleHelper).px(6)))), null, 8, _uA(
                                        "modelValue",
                                        "pt",
                                        "style"
                                    ))
                                ), 8, _uA(
                                    "onClick"
                                ))
                            } else {
                                // Comment placeholder that keeps the child order the same when no
                                // checkbox is shown.
                                _cC("v-if", true)
                            }
                            ,
                            _cE("view", _uM("class" to "flex-1 flex flex-row items-center justify-between"), _uA(
                                _cE("view", _uM("class" to "flex-1 flex flex-row items-center", "style" to _nS(_uM("marginRight" to unref(scaleHelper).px(10)))), _uA(
                                    _cE("view", _uM("class" to _nC(_uA(
                                        "uni-center",
                                        unref(parseClass)(_uA(if (unref(isDark)) {
                                            "bg--bracket-start--hash-333333-bracket-end-"
                                        } else {
                                            "bg--bracket-start--hash-f3f3f3-bracket-end-"
                                        }
                                        ))
                                    )), "style" to _nS(_uM("width" to unref(scaleHelper).px(28), "height" to unref(scaleHelper).px(28), "borderRadius" to unref(scaleHelper).px(6))), "onClick" to withModifiers(fun(){
                                        // Stopped as well, so tapping the speaker plays the word
                                        // without firing the row's click or toggle.
                                        playPhoneticWord(rowWord.value)
                                    }
                                    , _uA(
                                        "stop"
                                    ))), _uA(
                                        _cV(_component_cl_icon, _uM("name" to if (isPlaying.value) {
                                            // Shows the animated frame only while this row is
                                            // playing; otherwise it shows the static voice_2 icon.
                                            playingIconName.value
                                        } else {
                                            "voice_2"
                                        }, "color" to "#ff5500", "style" to _nS(_uM("opacity" to if (isPlaying.value && numberEquals(playingIconFrame.value, 0)) {
                                            0
                                        } else {
                                            1
                                        })), "size" to unref(scaleHelper).scale(14)), null, 8, _uA(
                                            "name",
                                            "style",
                                            "size"
                                        ))
                                    ), 14, _uA(
                                        "onClick"
                                    )),
                                    _cE("view", _uM("class" to "flex flex-col flex-1", "style" to _nS(_uM("marginLeft" to unref(scaleHelper).px(8), "marginRight" to unref(scaleHelper).px(10)))), _uA(
                                        _cE("view", _uM("class" to "flex flex-row items-center"), _uA(
                                            if (!numberEquals(_ctx.displayMode, 2)) {
                                                _cV(_component_cl_text, _uM("key" to 0, "ellipsis" to "", "color" to if (unref(isDark)) {
                                                    "#ffffff"
                                                } else {
                                                    "#000000"
                                                }
                                                , "size" to unref(scaleHelper).scale(16), "pt" to _uO("className" to unref(parseClass)(_uA("en-font")))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        _tD(rowWord.value)
                                                    )
                                                }
                                                ), "_" to 1), 8, _uA(
                                                    "color",
                                                    "size",
                                                    "pt"
                                                ))
                                            } else {
                                                _cE("view", _uM("key" to 1, "class" to _nC(_uA(
                                                    if (unref(isDark)) {
                                                        "bg--bracket-start--hash-333333-bracket-end-"
                                                    } else {
                                                        "bg--bracket-start--hash-f3f3f3-bracket-end-"
                                                    }
                                                    ,
                                                    ""
                                                )), "style" to _nS(_uM("height" to unref(scaleHelper).px(20), "width" to unref(scaleHelper).px(100), "borderRadius" to unref(scaleHelper).px(4)))), null, 6)
                                            }
                                            
                                        )),
                                        if (isTrue(paraphrase.value)) {
                                            _cE("view", _uM("key" to 0, "style" to _nS(_uM("marginTop" to unref(scaleHelper).px(4)))), _uA(
                                                if (!numberEquals(_ctx.displayMode, 1)) {
                                                    _cV(_component_cl_text, _uM("key" to 0, "ellipsis" to "", "color" to if (unref(isDark)) {
                                                        "#ffffff"
                                                    } else {
                                                        "#000000"
                                                    }
                                                    , "size" to unref(scaleHelper).scale(12), "pt" to _uO("className" to "font-normal opacity-60")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA(
                                                            _tD(paraphrase.value)
                                                        )
                                                    }
                                                    ), "_" to 1), 8, _uA(
                                                        "color",
                                                        "size"
                                                    ))
                                                } else {
                                                    _cE("view", _uM("key" to 1, "class" to _nC(_uA(
                                                        if (unref(isDark)) {
                                                            "bg--bracket-start--hash-333333-bracket-end-"
                                                        } else {
                                                            "bg--bracket-start--hash-f3f3f3-bracket-end-"
                                                        }
                                                        ,
                                                        ""
                                                    )), "style" to _nS(_uM("height" to unref(scaleHelper).px(20), "width" to unref(scaleHelper).px(140), "borderRadius" to unref(scaleHelper).px(4)))), null, 6)
                                                }
                                                
                                            ), 4)
                                        } else {
                                            _cC("v-if", true)
                                        }
                                        
                                    ), 4)
                                ), 4),
                                _cV(_component_cl_icon, _uM("name" to "arrow-right-s-line", "color" to if (unref(isDark)) {
                                    "#ffffff"
                                } else {
                                    "#000000"
                                }
                                , "size" to unref(scaleHelper).scale(20), "pt" to _uO("className" to "opacity-50")), null, 8, _uA(
                                    "color",
                                    "size"
                                ))
                            ))
                        ))
                    )
                }
                ), "_" to 1), 8, _uA(
                    "loading"
                ))
            }
        }
        
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            // Built from an empty array, so the component has no scoped style rules of its own and
            // relies on utility classes and inline styles.
            _nCS(UTSArray()) as Map<String, Map<String, Map<String, Any?>>>
        }
        
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        var name: String = "word-list-row"
        
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        var inheritAttrs: Boolean = true
        
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        var inject: Map<String, Map<String, Any?>> = _uM()
        
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        var emits: Map<String, Any?> = _uM("click" to null, "check-change" to null)
        
        /**
         * Defaults used when the parent omits a prop. value uses a factory, so each row gets its
         * own empty object and writing checked into one does not touch another. globalSelectState
         * defaults to null, meaning no select-all command.
         */
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        var props: Map<String, Map<String, Any?>> = _nP(_uM("deviceType" to _uM("type" to "String", "default" to ""), "deviceOrientation" to _uM("type" to "String", "default" to ""), "value" to _uM("default" to fun(): UTSJSONObject { return _uO() }
        ), "loading" to _uM("type" to "Boolean", "default" to false), "showCheckBox" to _uM("type" to "Boolean", "default" to false), "displayMode" to _uM("type" to "Number", "default" to 0), "updateFlag" to _uM("type" to "Number", "default" to 0), "globalSelectState" to _uM("type" to "Boolean", "required" to false, "default" to null)))
        
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "deviceType",
            "deviceOrientation",
            "value",
            "loading",
            "showCheckBox",
            "displayMode",
            "updateFlag",
            "globalSelectState"
        )
        
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
