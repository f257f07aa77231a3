/*
 * A centered popup asks one question, lets the user pick one of three fixed answers and submit the
 * pick to the parent. Setup builds reactive state (visibility, the chosen option value and a flag
 * for showing the opinionCN text), exposes visible, open and close, and returns a render function
 * that draws the popup from that state. A parent calls open to show it, tapping a row records the
 * choice, and submit emits "submit" only once a choice exists. Every change of visibility is
 * reported through "change", and the instance accessors at the end read props and exposed members.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.SetupContext
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.setRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.numberEquals

import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenComponentsReadOptionModal : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    companion object {
        var name = "read-option-modal"
        var inheritAttrs = true
        /**
         * The two events declared here are the only ones setup emits: "submit" carries the chosen
         * option value and "change" carries the new visibility.
         */
        var emits: Map<String, Any?> = _uM("submit" to null, "change" to null)
        /**
         * Every prop is required except opinionCN, which may be null or empty; setup treats both
         * cases as if no alternate text were given.
         */
        var props = _nP(_uM("deviceType" to _uM("type" to "String", "required" to true), "deviceOrientation" to _uM("type" to "String", "required" to true), "readed" to _uM("type" to "Boolean", "required" to true), "question" to _uM("type" to "String", "required" to true), "opinionCN" to _uM("type" to "String", "required" to false)))
        var propsNeedCastKeys = _uA(
            "readed"
        )
        var components: Map<String, CreateVueComponent> = _uM<String, CreateVueComponent>()
        /**
         * Runs once per instance: it creates the reactive state and handlers, then returns the
         * render function that reads that state on every render.
         */
        var setup: (__props: GenComponentsReadOptionModal, _ctx: SetupContext) -> Any? = fun(__props: GenComponentsReadOptionModal, _ctx: SetupContext): Any? {
            val expose = _ctx.expose
            // The non-null assertion throws if setup is ever invoked outside a component instance
            // context.
            val instance = getCurrentInstance()!!
            val proxy = instance.proxy as GenComponentsReadOptionModal
            val _cache = instance.renderCache
            // The device type used for the popup size comes from useDevice here, not from the
            // deviceType prop.
            val scale = useUiScale()
            val deviceType = useDevice().deviceType
            val visible = ref<Boolean>(false)
            // Zero stands for "nothing chosen"; every real option value is 1 or higher, which is
            // what the check in submit relies on.
            val currentOption = ref<Number>(0)
            val options = _uA(Option__1(label = "Agree", value = 1), Option__1(label = "Disagree", value = 2), Option__1(label = "Unsure", value = 3))
            val showCN = ref<Boolean>(false)
            // Bound to a tap on the question text; when opinionCN is null or empty the flag never
            // flips, so the tap does nothing.
            val toggleLang = fun() {
                if (__props.opinionCN != null && __props.opinionCN != "") {
                    showCN.value = !showCN.value
                }
            }
            // Falls back to question whenever the alternate text is unusable, e.g. showCN true
            // with opinionCN "" still returns question.
            val questionText = computed<String>(fun(): String {
                if (showCN.value && __props.opinionCN != null && __props.opinionCN != "") {
                    return __props.opinionCN as String
                }
                return __props.question
            }
            )
            // Watching a computed wrapper of visible fires on each change, including closes driven
            // by the popup's own modelValue update, so the parent hears about every open and
            // close; as a plain watch it does not fire for the initial false.
            watch(computed<Boolean>(fun(): Boolean {
                return visible.value
            }
            ), fun(v: Boolean){
                instance.emit("change", v)
            }
            )
            val selectOption = fun(value: Number) {
                currentOption.value = value
            }
            // Resetting showCN makes each opening start on the question text; currentOption is not
            // reset, so a previous choice stays selected on the next open.
            val open = fun() {
                showCN.value = false
                visible.value = true
            }
            val close = fun() {
                visible.value = false
            }
            // Submitting does not hide the popup; the parent must call close. With currentOption 0
            // it shows a toast and emits nothing; with 2 it emits "submit" with 2.
            val submit = fun() {
                if (currentOption.value <= 0) {
                    showToast(ShowToastOptions(title = "请选择一个选项", icon = "none"))
                    return
                }
                instance.emit("submit", currentOption.value)
            }
            // These three keys are exactly the names the visible, open and close accessors at the
            // bottom of the class look up in the exposed map.
            expose(_uM("visible" to visible, "open" to open, "close" to close))
            return fun(): Any? {
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass)
                // The popup is two-way bound to visible through modelValue and its update handler;
                // tapping the mask cannot close it, so only close, a direct write to visible or a
                // popup-driven update hides it. Width is 80% on a phone and 60% otherwise.
                return _cV(resolveEasyComponent("cl-popup", GenUniModulesCoolUiComponentsClPopupClPopupClass), _uM("modelValue" to visible.value, "onUpdate:modelValue" to fun(`value`: Boolean){
                    visible.value = `value`
                }
                , "direction" to "center", "mask-closable" to false, "show-header" to false, "size" to if (deviceType.value == "phone") {
                    "80%"
                } else {
                    "60%"
                }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // The single content column switches its background with isDark and pads all
                    // sides with the scaled value.
                    return _uA(
                        _cE("view", _uM("class" to _nC(_uA(
                            "w-full flex flex-col",
                            _uA(
                                if (isDark.value) {
                                    "bg--bracket-start--hash-222222-bracket-end-"
                                } else {
                                    "bg-white"
                                }
                            )
                        )), "style" to _nS(_uM("padding" to scale.px(40)))), _uA(
                            _cE("image", _uM("src" to "/static/article/" + (if (proxy.readed) {
                                "after"
                            } else {
                                "before"
                            }) + "_reading.png", "mode" to "heightFix", "style" to _nS(_uM("height" to scale.px(24), "marginBottom" to scale.px(20)))), null, 12, _uA(
                                "src"
                            )),
                            _cE("text", _uM("class" to "en-font-ultrabold", "style" to _nS(_uM("fontSize" to scale.scale(16), "lineHeight" to scale.px(24), "color" to if (isDark.value) {
                                "#ffffff"
                            } else {
                                "#000000"
                            })), "onClick" to toggleLang), _tD(questionText.value), 5),
                            _cE("view", _uM("class" to "flex flex-col w-full", "style" to _nS(_uM("paddingTop" to scale.px(10), "paddingBottom" to scale.px(30)))), _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(options, fun(option, __key, __index, _cached): Any {
                                    // Rows are keyed by option value. The active class is set when
                                    // numberEquals finds currentOption equal to the row value,
                                    // e.g. currentOption 3 highlights only the row labelled
                                    // Unsure.
                                    return _cE("view", _uM("key" to option.value, "class" to _nC(_uA(
                                        "option-item",
                                        _uA(
                                            _uM("active" to numberEquals(currentOption.value, option.value)),
                                            if (isDark.value) {
                                                "dark-theme"
                                            } else {
                                                ""
                                            }
                                        )
                                    )), "style" to _nS(_uM("marginTop" to scale.px(10), "height" to scale.px(40), "borderRadius" to scale.px(8), "borderWidth" to scale.px(0.5))), "onClick" to fun(){
                                        // Selecting only records the value; nothing is emitted
                                        // until the submit button is tapped.
                                        selectOption(option.value)
                                    }
                                    ), _uA(
                                        _cV(_component_cl_text, _uM("color" to if (isDark.value) {
                                            "#ffffff"
                                        } else {
                                            "#424242"
                                        }, "size" to scale.scale(14), "pt" to _uO("className" to "en-font")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                _tD(option.label)
                                            )
                                        }
                                        ), "_" to 2), 1032, _uA(
                                            "color",
                                            "size"
                                        ))
                                    ), 14, _uA(
                                        "onClick"
                                    ))
                                }
                                ), 64)
                            ), 4),
                            _cE("view", _uM("class" to "w-full uni-center"), _uA(
                                _cV(_component_cl_button, _uM("type" to "primary", "width" to scale.px(200), "height" to scale.px(40), "pt" to _uO("label" to _uO("style" to _uO("fontSize" to scale.scale(16)))), "onClick" to submit), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    // The button renders this fixed text as its label and runs
                                    // submit on click.
                                    return _uA(
                                        "提交"
                                    )
                                }
                                ), "_" to 1), 8, _uA(
                                    "width",
                                    "height",
                                    "pt"
                                ))
                            ))
                        ), 6)
                    )
                }
                ), "_" to 1), 8, _uA(
                    "modelValue",
                    "onUpdate:modelValue",
                    "size"
                ))
            }
        }
        ;
        /**
         * Built once on first access by normalizing the single style table below.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Rows get a gray border by default and a lighter gray under dark-theme; an active
                // row gets an orange border and tint, and the combined dark-theme plus active rule
                // doubles the tint opacity from 0.1 to 0.2.
                return _uM("option-item" to _uM("" to _uM("display" to "flex", "width" to "100%", "alignItems" to "center", "justifyContent" to "center", "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(130,130,130,1)", "borderRightColor" to "rgba(130,130,130,1)", "borderBottomColor" to "rgba(130,130,130,1)", "borderLeftColor" to "rgba(130,130,130,1)"), ".dark-theme" to _uM("borderTopColor" to "rgba(153,153,153,1)", "borderRightColor" to "rgba(153,153,153,1)", "borderBottomColor" to "rgba(153,153,153,1)", "borderLeftColor" to "rgba(153,153,153,1)"), ".dark-theme.active" to _uM("borderTopColor" to "rgba(255,80,0,1)", "borderRightColor" to "rgba(255,80,0,1)", "borderBottomColor" to "rgba(255,80,0,1)", "borderLeftColor" to "rgba(255,80,0,1)", "backgroundColor" to "rgba(255,85,0,0.2)"), ".active" to _uM("borderTopColor" to "rgba(255,80,0,1)", "borderRightColor" to "rgba(255,80,0,1)", "borderBottomColor" to "rgba(255,80,0,1)", "borderLeftColor" to "rgba(255,80,0,1)", "backgroundColor" to "rgba(255,85,0,0.1)")))
            }
        var inject: Map<String, Map<String, Any?>> = _uM<String, Map<String, Any?>>()
    }
    /**
     * These accessors read and write through the instance's props; opinionCN is the only nullable
     * one.
     */
    open var deviceType: String by `$props`
    open var deviceOrientation: String by `$props`
    open var readed: Boolean by `$props`
    open var question: String by `$props`
    open var opinionCN: String? by `$props`
    /**
     * Reads the exposed ref by unwrapping it and writes by updating the ref itself, so a parent
     * assigning visible opens or closes the popup and triggers the "change" event.
     */
    open var visible: Boolean
        get() = unref(this.`$exposed`["visible"]) as Boolean
        set(value) {
            setRefValue(this.`$exposed`, "visible", value)
        }
    /**
     * Returns the open function exposed by setup; calling it before setup has run fails because
     * the exposed map lacks the key.
     */
    open var open: () -> Unit
        get() = unref(this.`$exposed`["open"]) as () -> Unit
        set(value) {
            setRefValue(this.`$exposed`, "open", value)
        }
    /**
     * Returns the exposed close function, which only sets visible to false and leaves the chosen
     * option in place.
     */
    open var close: () -> Unit
        get() = unref(this.`$exposed`["close"]) as () -> Unit
        set(value) {
            setRefValue(this.`$exposed`, "close", value)
        }
}
