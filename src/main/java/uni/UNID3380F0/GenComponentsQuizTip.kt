/*
 * Defines a quiz intro card that shows one randomly chosen listening-skill tip, lets the user tap
 * the card to switch between its English text and its translation, and shows a button that starts
 * the quiz. The setup function builds reactive state, picks the tip once the component has
 * mounted, and returns a render closure that reads that state on every render. The deviceType prop
 * and the theme flag drive font sizes, icon sizes and colours through the classes in the style map
 * below. Pressing the button only emits "quizing"; the parent decides what happens next.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts._uM
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uO
import io.dcloud.uts.times

/**
 * Props are delegated to `$props`, so reading deviceType inside the render closure returns the
 * current prop value after the parent updates it.
 */
open class GenComponentsQuizTip: VueComponent {
    constructor(__ins: ComponentInternalInstance): super(__ins) {
    }
    open var deviceType: String by `$props`
    open var deviceOrientation: String by `$props`
    open var value: Any by `$props`
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenComponentsQuizTip) -> Any? = fun(__props): Any? {
            // getCurrentInstance is only non-null while setup is running, so this lookup has to
            // stay at the top of setup.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsQuizTip
            val _cache = __ins.renderCache
            // Forwards to the instance emitter; event names should match the keys declared in
            // emits below.
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // Placeholder with empty text and isTranslate false, shown until onMounted replaces it
            // with a real tip.
            val currentWordTip = ref(Tip("", "", "", "", false))
            // Fixed list of 12 tips, each carrying English text, a translated pair and an
            // isTranslate flag that starts false.
            val wordTipsArr = ref(_uA<Tip>(Tip(word = "Details", tip = "Identify and remember specific information in the material.", translateWord = "\u8be6\u7ec6\u4fe1\u606f", translateTip = "\u5bf9\u542c\u529b\u6750\u6599\u4e2d\u5177\u4f53\u4fe1\u606f\u7684\u6355\u6349\u4e0e\u8bb0\u5fc6\u80fd\u529b\u3002", isTranslate = false), Tip(word = "Summarize", tip = "Condense and capture the main points of the content.", translateWord = "\u603b\u7ed3", translateTip = "\u63d0\u70bc\u5185\u5bb9\u6838\u5fc3\u8981\u70b9\u5e76\u8fdb\u884c\u6982\u62ec\u7684\u80fd\u529b\u3002", isTranslate = false), Tip(word = "Predict", tip = "Anticipate upcoming content based on what has been heard.", translateWord = "\u9884\u6d4b", translateTip = "\u4f9d\u636e\u5df2\u6709\u4fe1\u606f\u63a8\u6d4b\u540e\u7eed\u5185\u5bb9\u7684\u80fd\u529b\u3002", isTranslate = false), Tip(word = "Facts and opinions", tip = "Distinguish between objective facts and subjective viewpoints.", translateWord = "\u4e8b\u5b9e\u548c\u89c2\u70b9", translateTip = "\u5206\u8fa8\u5185\u5bb9\u4e2d\u5ba2\u89c2\u4e8b\u5b9e\u4e0e\u4e3b\u89c2\u89c2\u70b9\u7684\u80fd\u529b\u3002", isTranslate = false), Tip(word = "Main idea", tip = "Grasp the central theme of the passage.", translateWord = "\u4e3b\u9898", translateTip = "\u6293\u53d6\u6750\u6599\u4e3b\u65e8\u5927\u610f\u7684\u80fd\u529b\u3002", isTranslate = false), Tip(word = "Cause and effect", tip = "Analyze the relationships between causes and consequences.", translateWord = "\u539f\u56e0\u548c\u7ed3\u679c", translateTip = "\u5206\u6790\u5185\u5bb9\u4e2d\u4e8b\u4ef6\u56e0\u679c\u5173\u7cfb\u7684\u80fd\u529b\u3002", isTranslate = false), Tip(word = "Compare and contrast", tip = "Spot similarities and differences in the information.", translateWord = "\u6bd4\u8f83\u548c\u5bf9\u6bd4", translateTip = "\u8fa8\u6790\u4fe1\u606f\u95f4\u5f02\u540c\u7684\u80fd\u529b\u3002", isTranslate = false), Tip(word = "Infer", tip = "Deduce hidden meanings and logical implications.", translateWord = "\u63a8\u8bba", translateTip = "\u6316\u6398\u5185\u5bb9\u9690\u542b\u542b\u4e49\u4e0e\u903b\u8f91\u7684\u63a8\u7406\u80fd\u529b\u3002", isTranslate = false), Tip(word = "Conclusions", tip = "Draw logical endings from the content.", translateWord = "\u7ed3\u8bba", translateTip = "\u57fa\u4e8e\u5185\u5bb9\u5f97\u51fa\u5408\u7406\u7ed3\u8bba\u7684\u80fd\u529b\u3002", isTranslate = false), Tip(word = "Synonyms", tip = "Recognize words with similar meanings in the content.", translateWord = "\u540c\u4e49\u8bcd", translateTip = "\u8bc6\u522b\u5185\u5bb9\u4e2d\u540c\u4e49\u8bcd\u6c47\u8868\u8fbe\u7684\u80fd\u529b\u3002", isTranslate = false), Tip(word = "Antonyms", tip = "Identify words with opposite meanings in the content.", translateWord = "\u53cd\u4e49\u8bcd", translateTip = "\u533a\u5206\u5185\u5bb9\u6587\u672c\u4e2d\u53cd\u4e49\u6982\u5ff5\u7684\u80fd\u529b\u3002", isTranslate = false), Tip(word = "Infer the meaning of words", tip = "Figure out the meaning of unknown words from context.", translateWord = "\u63a8\u65ad\u5355\u8bcd\u542b\u4e49", translateTip = "\u7ed3\u5408\u8bed\u5883\u63a8\u65ad\u5185\u5bb9\u4e2d\u751f\u8bcd\u542b\u4e49\u7684\u80fd\u529b\u3002", isTranslate = false)))
            // Picks a random tip from the list as the current one
            fun gen_randomWordTip_fn() {
                // Math.random() is in [0, 1), so the index runs from 0 to 11 for 12 tips; for
                // example 0.5 × 12 = 6 selects "Compare and contrast".
                val index = Math.floor(Math.random() * wordTipsArr.value.length)
                // The chosen entry becomes the current tip, and its isTranslate flag is what the
                // card's click handler flips.
                currentWordTip.value = wordTipsArr.value[index]
            }
            val randomWordTip = ::gen_randomWordTip_fn
            // Choosing the tip after mount means the first render shows the empty placeholder.
            onMounted(fun(){
                randomWordTip()
            }
            )
            // Emits only; starting the quiz is left to whoever listens for "quizing".
            fun gen_startQuiz_fn() {
                emit("quizing")
            }
            val startQuiz = ::gen_startQuiz_fn
            return fun(): Any? {
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass)
                return _cE("view", _uM("class" to "flex flex-col items-center justify-between w-full flex-1"), _uA(
                    _cE("view", _uM("class" to "flex-1 flex flex-col pt--bracket-start-100px-bracket-end-", "onClick" to fun(){
                        currentWordTip.value.isTranslate = !currentWordTip.value.isTranslate
                    }
                    ), _uA(
                        _cE("view", _uM("class" to "flex flex-row items-center"), _uA(
                            _cV(_component_cl_icon, _uM("color" to (if (unref(isDark)) {
                                "#ffffff"
                            } else {
                                "#333333"
                            }), "name" to "left-quotation", "size" to (if (_ctx.deviceType == "phone") {
                                // The quote icon is 28 on "phone" and 48 for any other deviceType,
                                // including the empty default.
                                28
                            } else {
                                48
                            })), null, 8, _uA(
                                "color",
                                "size"
                            ))
                        )),
                        _cE("text", _uM("class" to _nC(_uA(
                            "quiz-tip-word",
                            _uA("quiz-tip-word--" + _ctx.deviceType, if (currentWordTip.value.isTranslate) {
                                ""
                            } else {
                                "en-font-bold"
                            }, if (unref(isDark)) {
                                "dark-theme"
                            } else {
                                ""
                            })
                        ))), _tD(if (currentWordTip.value.isTranslate) {
                            currentWordTip.value.translateWord
                        } else {
                            currentWordTip.value.word
                        }), 3),
                        _cE("text", _uM("class" to _nC(_uA(
                            "quiz-tip-desc",
                            _uA("quiz-tip-desc--" + _ctx.deviceType, if (currentWordTip.value.isTranslate) {
                                ""
                            } else {
                                "en-font"
                            }, if (unref(isDark)) {
                                "dark-theme"
                            } else {
                                ""
                            })
                        ))), _tD(if (currentWordTip.value.isTranslate) {
                            currentWordTip.value.translateTip
                        } else {
                            currentWordTip.value.tip
                        }), 3),
                        _cE("view", _uM("class" to "flex flex-row justify-end items-center w-full"), _uA(
                            _cV(_component_cl_icon, _uM("color" to (if (unref(isDark)) {
                                "#ffffff"
                            } else {
                                "#333333"
                            }), "name" to "right-quotation", "size" to (if (_ctx.deviceType != "phone") {
                                48
                            } else {
                                28
                            })), null, 8, _uA(
                                "color",
                                "size"
                            ))
                        ))
                    ), 8, _uA(
                        "onClick"
                    )),
                    _cV(_component_cl_button, _uM("size" to "small", "type" to "primary", "pt" to _uO("className" to unref(parseClass)(_uO("uni-button-size-for-phone" to (_ctx.deviceType == "phone"), "uni-button-size-for-pad" to (_ctx.deviceType != "phone"))), "label" to _uO("className" to unref(parseClass)(_uO("-important-text--bracket-start-14px-bracket-end-" to (_ctx.deviceType == "phone"), "-important-text--bracket-start-24px-bracket-end-" to (_ctx.deviceType != "phone"))))), "onClick" to startQuiz), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            "开始答题"
                        )
                    }
                    ), "_" to 1), 8, _uA(
                        "pt"
                    ))
                ))
            }
        }
        /**
         * Component name used for registration and in templates.
         */
        var name = "quiz-tip"
        /**
         * Built lazily on first access from styles0, so the map is constructed at most once per
         * class.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Only the "phone" and "pad" suffixes have size rules; with the default empty
                // deviceType the class "quiz-tip-word--" matches nothing, so no padding or font
                // size is applied. The ".dark-theme" entries override the base colour when that
                // class is also present.
                return _uM("quiz-tip-word" to _uM("" to _uM("color" to "rgba(51,51,51,1)"), ".dark-theme" to _uM("color" to "rgba(255,255,255,1)")), "quiz-tip-word--phone" to _pS(_uM("paddingTop" to 20, "fontSize" to 40)), "quiz-tip-word--pad" to _pS(_uM("paddingTop" to 32, "fontSize" to 64)), "quiz-tip-desc" to _uM("" to _uM("color" to "rgba(51,51,51,1)"), ".dark-theme" to _uM("color" to "rgba(255,255,255,0.6)")), "quiz-tip-desc--phone" to _pS(_uM("paddingTop" to 20, "paddingBottom" to 20, "fontSize" to 24)), "quiz-tip-desc--pad" to _pS(_uM("paddingTop" to 32, "paddingBottom" to 32, "fontSize" to 40)))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Declares the single event this component emits.
         */
        var emits: Map<String, Any?> = _uM("quizing" to null)
        /**
         * deviceType and deviceOrientation default to the empty string; value defaults to a new
         * empty object made on each use.
         */
        var props = _nP(_uM("deviceType" to _uM("type" to "String", "default" to ""), "deviceOrientation" to _uM("type" to "String", "default" to ""), "value" to _uM("default" to fun(): UTSJSONObject {
            return _uO()
        })))
        /**
         * Names the props whose incoming values are cast to their declared types before being read
         * through the delegated properties.
         */
        var propsNeedCastKeys = _uA(
            "deviceType",
            "deviceOrientation",
            "value"
        )
        /**
         * Empty because the child components are resolved by name inside the render closure.
         */
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
