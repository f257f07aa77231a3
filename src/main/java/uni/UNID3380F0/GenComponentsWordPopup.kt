/*
 * Drives a bottom cl-popup whose visibility lives in the visible ref. The page's exposed open and
 * close, the close icon and the popup's own update:modelValue all change it, and a watch turns
 * every change to false into a stopped player and a close event. What is shown comes from the
 * props through computed values: displayWord, the UK and US phonetics and a flat list of meaning
 * lines. Speaker taps play the word through usePlayer, while the word-book and feedback buttons
 * only emit events that carry the word.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.SetupContext
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo

/**
 * Bottom popup of a looked-up word on the reading pages: the word, its phonetics with a speaker
 * that plays the pronunciation, its meanings (the translation lines, then the English
 * definitions), a button that adds the word to the word book or removes it, a feedback button and
 * a close button. The page opens and closes it through its ref ("open" / "close"). It sends no
 * request itself: add, remove and feedback carry the word to the page, and close fires whenever
 * the popup goes away.
 */
open class GenComponentsWordPopup : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var deviceType: String by `$props`
    open var deviceOrientation: String by `$props`
    open var existWord: String? by `$props`
    open var word: String by `$props`
    open var value: WordExplain? by `$props`
    open var height: Number by `$props`
    companion object {
        /**
         * The word-book button: a word already in the book (existWord holds its entry) asks the
         * page to remove it, any other word to add it.
         */
        fun onWordBookBtnClick(isExistWord: ComputedRef<Boolean>, props: GenComponentsWordPopup, instance: ComponentInternalInstance) {
            // isExistWord is read at click time, so the event follows the current existWord even
            // if the page has just changed it.
            if (isExistWord.value) {
                instance.emit("remove", props.word)
            } else {
                instance.emit("add", props.word)
            }
        }
        /**
         * The feedback button reports the word to the page, which sends the feedback and closes
         * the popup once it is accepted.
         */
        fun onFeedbackBtnClick(props: GenComponentsWordPopup, instance: ComponentInternalInstance) {
            instance.emit("feedback", props.word)
        }
        var setup: (__props: GenComponentsWordPopup, __setupCtx: SetupContext) -> Any? = fun(__props, __setupCtx): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsWordPopup
            val scale = useUiScale()
            val player = usePlayer()
            // Starts hidden; only open, close and the popup's two-way binding change it.
            val visible = ref(false)
            // Every way of closing (the close button, the mask, the page's close) ends here.
            watch(visible, fun(v: Boolean) {
                // A watch fires only on a change, so calling close while the popup is already
                // hidden emits no second close. A change to true does nothing here.
                if (!v) {
                    player.stop()
                    __ins.emit("close")
                }
            })
            val isExistWord = computed<Boolean>(fun(): Boolean {
                val entry = __props.existWord
                // An empty string counts as not in the book, the same as null, so the button
                // offers to add the word.
                return entry != null && entry != ""
            })
            val displayWord = computed<String>(fun(): String {
                // The word prop wins when it is non-empty. With word "" and value.word "sun" the
                // popup shows "sun"; with neither, the title is empty and playVoice does nothing.
                return if (__props.word != "") __props.word else (__props.value?.word ?: "")
            })
            // UK then US; a missing ipauk or ipaus falls back to the plain phonetic.
            val phonetics = computed<UTSArray<UTSJSONObject>>(fun(): UTSArray<UTSJSONObject> {
                val explain = __props.value
                val list = UTSArray<UTSJSONObject>()
                if (explain == null) {
                    return list
                }
                // Example: ipauk "sʌn", ipaus "" and phonetic "sʌn" give two entries, UK and US,
                // both /sʌn/. With all three empty the list is empty and no phonetic entries
                // render.
                val uk = if (explain.ipauk != null && explain.ipauk != "") explain.ipauk!! else (explain.phonetic ?: "")
                val us = if (explain.ipaus != null && explain.ipaus != "") explain.ipaus!! else (explain.phonetic ?: "")
                // Each entry keeps type for playPhonetic, and label and text for the "英 /…/"
                // display.
                if (uk != "") {
                    list.push(_uO("type" to "uk", "label" to "英", "text" to uk))
                }
                if (us != "") {
                    list.push(_uO("type" to "us", "label" to "美", "text" to us))
                }
                return list
            })
            // One line per translation line ("n. 太阳；阳光"), then one per English definition
            // sentence, led by its part of speech.
            val meanings = computed<UTSArray<String>>(fun(): UTSArray<String> {
                val explain = __props.value
                val lines = UTSArray<String>()
                if (explain == null) {
                    return lines
                }
                val translation = explain.translation ?: ""
                // Lines are trimmed and blank ones dropped: "n. 太阳\n\n  v. 晒" gives "n. 太阳" and
                // "v. 晒".
                for (line in translation.split("\n")) {
                    if (line.trim() != "") {
                        lines.push(line.trim())
                    }
                }
                val definitions = explain.definitions
                // The structured definitions take precedence. The single definition string is used
                // only when definitions is null or empty, so the two never both appear.
                if (definitions != null && definitions.length > 0) {
                    for (def in definitions) {
                        val pos = def.partOfSpeech ?: ""
                        for (sentence in def.sentences ?: UTSArray<String>()) {
                            // A definition with partOfSpeech "noun" and sentences ["a star"] adds
                            // "noun a star". One without a part of speech adds the sentence alone,
                            // and one with no sentences adds nothing.
                            lines.push(if (pos != "") pos + " " + sentence else sentence)
                        }
                    }
                } else if (explain.definition != null && explain.definition != "") {
                    lines.push(explain.definition!!)
                }
                return lines
            })
            val playVoice = fun(type: String) {
                val w = displayWord.value
                // Nothing plays while there is no word to speak. type is the "uk" or "us" of the
                // tapped phonetic entry.
                if (w != "") {
                    player.playPhonetic(w, type, "manual")
                }
            }
            // The button handlers are objects built once per instance over isExistWord, the props
            // and the instance. These are the same arguments that the companion's
            // onWordBookBtnClick and onFeedbackBtnClick take.
            val onWordBookBtnClick = OnWordBookBtnClick(isExistWord, __props, __ins)
            val onFeedbackBtnClick = OnFeedbackBtnClick(__props, __ins)
            // open only shows the popup; the word and its dictionary entry reach the popup through
            // the props, not through params.
            val open = fun(params: UTSJSONObject?) {
                visible.value = true
            }
            val close = fun() {
                visible.value = false
            }
            // The page reaches open and close through the component's ref; nothing else is
            // exposed.
            __setupCtx.expose(_uM("open" to open, "close" to close))
            return fun(): Any? {
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass)
                val textColor = if (unref(isDark)) "#ffffff" else "#333333"
                val subColor = if (unref(isDark)) "#999999" else "#666666"
                // The popup's modelValue is bound both ways to visible, so a close that cl-popup
                // makes by itself also reaches the watch above.
                return _cV(resolveEasyComponent("cl-popup", GenUniModulesCoolUiComponentsClPopupClPopupClass), _uM("modelValue" to visible.value, "onUpdate:modelValue" to fun(v: Boolean) {
                    visible.value = v
                }, "direction" to "bottom", "show-header" to false, "show-close" to false), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // The close icon's stop modifier keeps its tap from reaching the elements
                    // underneath. Tapping it sets visible to false, just as the page's close does.
                    return _uA(
                        _cE("view", _uM("class" to _nC(_uA("word-popup", "word-popup--" + _ctx.deviceType, if (unref(isDark)) "word-popup--dark" else "")), "style" to _nS(_uM("padding" to unref(scale).px(20)))), _uA(
                            _cE("view", _uM("class" to "flex flex-row items-center justify-between"), _uA(
                                _cE("text", _uM("class" to "word-popup__word en-font-bold", "style" to _nS(_uM("fontSize" to unref(scale).scale(24), "color" to textColor))), _tD(displayWord.value), 5),
                                _cV(_component_cl_icon, _uM("name" to "close-line", "size" to unref(scale).scale(22), "color" to subColor, "onClick" to withModifiers(close, _uA("stop"))), null, 8, _uA("size", "color"))
                            )),
                            _cE("view", _uM("class" to "flex flex-row items-center", "style" to _nS(_uM("marginTop" to unref(scale).px(8)))), _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(phonetics.value, fun(item, index, __index, _cached): Any {
                                    val type = item["type"] as String
                                    // Each entry is keyed by index. The stop modifier keeps the
                                    // tap inside this entry, which plays its own accent.
                                    return _cE("view", _uM("key" to index, "class" to "word-popup__phonetic flex flex-row items-center", "style" to _nS(_uM("marginRight" to unref(scale).px(16))), "onClick" to withModifiers(fun() {
                                        playVoice(type)
                                    }, _uA("stop"))), _uA(
                                        _cE("text", _uM("style" to _nS(_uM("fontSize" to unref(scale).scale(14), "color" to subColor))), _tD((item["label"] as String) + " /" + (item["text"] as String) + "/"), 5),
                                        _cV(_component_cl_icon, _uM("name" to "voice_2", "size" to unref(scale).scale(16), "color" to "#ff5500"), null, 8, _uA("size"))
                                    ), 12, _uA("onClick"))
                                }), 128)
                            ), 4),
                            _cE("view", _uM("class" to "word-popup__meanings flex flex-col", "style" to _nS(_uM("marginTop" to unref(scale).px(12), "maxHeight" to if (_ctx.height > 0) unref(scale).px(_ctx.height.toDouble() * 0.5) else "auto"))), _uA(
                                if (_ctx.value == null) {
                                    // A null value shows the looking-up text (正在查询…), an entry
                                    // with no lines shows the no-definitions text (暂无释义), and
                                    // otherwise there is one text per line. Keys 0, 1 and 2 make
                                    // the renderer replace rather than patch when the state
                                    // changes. The area's maxHeight is half the height prop, so
                                    // 800 gives scale.px(400); at the default 0 it is "auto".
                                    _cE("text", _uM("key" to 0, "style" to _nS(_uM("fontSize" to unref(scale).scale(14), "color" to subColor))), "正在查询…", 4)
                                } else if (meanings.value.length == 0) {
                                    _cE("text", _uM("key" to 1, "style" to _nS(_uM("fontSize" to unref(scale).scale(14), "color" to subColor))), "暂无释义", 4)
                                } else {
                                    _cE(Fragment, _uM("key" to 2), RenderHelpers.renderList(meanings.value, fun(line, index, __index, _cached): Any {
                                        return _cE("text", _uM("key" to index, "class" to "word-popup__meaning", "style" to _nS(_uM("fontSize" to unref(scale).scale(16), "color" to textColor, "marginBottom" to unref(scale).px(6)))), _tD(line), 5)
                                    }), 128)
                                }
                            ), 4),
                            _cE("view", _uM("class" to "flex flex-row items-center justify-between", "style" to _nS(_uM("marginTop" to unref(scale).px(16)))), _uA(
                                _cV(_component_cl_button, _uM("type" to if (isExistWord.value) "light" else "primary", "size" to "large", "onClick" to onWordBookBtnClick, "style" to _nS(_uM("flex" to 1, "marginRight" to unref(scale).px(12)))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    // The button's type and label both follow isExistWord: light
                                    // with the remove label (移出生词本) when the word is in the book,
                                    // and primary with the add label (加入生词本) otherwise.
                                    return _uA(
                                        if (isExistWord.value) "移出生词本" else "加入生词本"
                                    )
                                }), "_" to 1), 8, _uA("type", "style")),
                                _cV(_component_cl_button, _uM("type" to "light", "size" to "large", "onClick" to onFeedbackBtnClick), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        "反馈"
                                    )
                                }), "_" to 1))
                            ), 4)
                        ), 6)
                    )
                }), "_" to 1), 8, _uA("modelValue", "onUpdate:modelValue"))
            }
        }
        /**
         * The name the component registers under. styles0 holds its only styles: the white panel
         * and its dark override.
         */
        var name = "word-popup"
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        /**
         * A getter, so the map is rebuilt on every read; styles reads it once, lazily.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM(
                    "word-popup" to _pS(_uM("width" to "100%", "boxSizing" to "border-box", "backgroundColor" to "#ffffff")),
                    "word-popup--dark" to _pS(_uM("backgroundColor" to "#1f1f1f"))
                )
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * add, remove and feedback carry the word; close carries nothing.
         */
        var emits: Map<String, Any?> = _uM("add" to null, "remove" to null, "feedback" to null, "close" to null)
        /**
         * existWord is the word's word-book entry (null or "" when the word is not in the book);
         * value is the dictionary entry, null while it loads; height is the page's height, and
         * the meanings take at most half of it.
         */
        var props = _nP(_uM("deviceType" to _uM("type" to "String", "default" to "phone"), "deviceOrientation" to _uM("type" to "String", "default" to "portrait"), "existWord" to _uM("type" to "String", "default" to null), "word" to _uM("type" to "String", "default" to ""), "value" to _uM("type" to "Object", "default" to null), "height" to _uM("type" to "Number", "default" to 0)))
        var propsNeedCastKeys = _uA(
            "deviceType",
            "deviceOrientation",
            "existWord",
            "word",
            "value",
            "height"
        )
        /**
         * There are no local components: cl-popup, cl-icon and cl-button are resolved by name on
         * each render through resolveEasyComponent.
         */
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
