/*
 * Renders a centered modal showing fixed settlement text and one dismiss button, kept in sync with
 * its parent through a Boolean modelValue. Setup keeps a local visible ref seeded from the prop.
 * One watcher copies later prop changes into that ref, and another emits update:modelValue
 * whenever the ref changes, so the parent's binding and the inner cl-popup stay in step. The
 * returned render function resolves cl-popup and cl-button on each render and fills the popup's
 * default slot through slotContent.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenComponentsSettlementRulePopup : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * Read through the props delegate; setup only reads it via __props, and changes go back to the
     * parent by emitting update:modelValue, never by assignment.
     */
    open var modelValue: Boolean by `$props`
    companion object {
        var setup: (GenComponentsSettlementRulePopup) -> Any = fun(props: GenComponentsSettlementRulePopup): Any {
            val __ins = getCurrentInstance()!!
            val __props = props
            val __ctx = __ins.proxy as GenComponentsSettlementRulePopup
            val __renderCache = __ins.renderCache
            // ref copies the prop's value once, at setup; later parent toggles reach this ref only
            // through the watcher below.
            val visible = ref(__props.modelValue)
            val __temp_scale = useUiScale()
            val scale = __temp_scale
            // Taken once at setup; the render function unwraps it and compares it to "phone" to
            // pick the popup width.
            val __temp_deviceType = useDevice().deviceType
            val deviceType = __temp_deviceType
            // Forwards the spread arguments to the instance's emit; update:modelValue is the only
            // event this component emits, matching the emits map.
            fun emit(event: String, vararg do_not_transform_spread: Any?) {
                __ins.emit(event, *do_not_transform_spread)
            }
            // Popup body: commission rule, channel fee notes and the confirm button
            fun slotContent(_component_cl_button: Any?): UTSArray<Any> {
                // Every padding and font size goes through scale, and each text node picks its
                // colour class from unref(isDark). The last body text tests !isDark with swapped
                // branches, which yields the same class pair as the others. The trailing 6 and 4
                // are Vue patch flags marking class and style, or style alone, as dynamic.
                return _uA(_cE("view", _uM("class" to "uni-col-center", "style" to _nS(_uM("padding" to "" + scale.px(24) + " " + scale.px(20)))), _uA(_cE("view", _uM("class" to "w-full uni-row-center"), _uA(_cE("text", _uM("class" to _nC(_uA("font-bold", if (unref(isDark)) {
                    "text-white"
                } else {
                    "text--bracket-start--hash-3d3d3d-bracket-end-"
                })), "style" to _nS(_uM("fontSize" to scale.scale(16)))), "\u7ed3\u7b97\u89c4\u5219", 6))), _cE("view", _uM("class" to "w-full", "style" to _nS(_uM("marginTop" to scale.px(20)))), _uA(_cE("view", _uM("style" to _nS(_uM("marginBottom" to scale.px(16)))), _uA(_cE("text", _uM("class" to _nC(_uA("font-bold block", if (unref(isDark)) {
                    "text-white"
                } else {
                    "text--bracket-start--hash-3d3d3d-bracket-end-"
                })), "style" to _nS(_uM("fontSize" to scale.scale(14), "marginBottom" to scale.px(6)))), "\u4f63\u91d1\u8ba1\u7b97\u65b9\u5f0f", 6), _cE("text", _uM("class" to _nC(_uA("leading-normal block", if (unref(isDark)) {
                    "text-white-slash-80"
                } else {
                    "text--bracket-start--hash-666666-bracket-end-"
                })), "style" to _nS(_uM("fontSize" to scale.scale(13)))), "\u63a8\u5e7f\u4eba\u4f63\u91d1\u6309\u6709\u6548\u8ba2\u5355\u51c0\u6210\u4ea4\u989d\u768415%\u6bd4\u4f8b\u7ed3\u7b97\u3002", 6)), 4), _cE("view", _uM("style" to _nS(_uM("marginBottom" to scale.px(16)))), _uA(_cE("text", _uM("class" to _nC(_uA("font-bold block", if (unref(isDark)) {
                    "text-white"
                } else {
                    "text--bracket-start--hash-3d3d3d-bracket-end-"
                })), "style" to _nS(_uM("fontSize" to scale.scale(14), "marginBottom" to scale.px(6)))), "\u6e20\u9053\u6263\u8d39\u8bf4\u660e", 6), _cE("text", _uM("class" to _nC(_uA("leading-normal block", if (unref(isDark)) {
                    "text-white-slash-80"
                } else {
                    "text--bracket-start--hash-666666-bracket-end-"
                })), "style" to _nS(_uM("fontSize" to scale.scale(13), "marginBottom" to scale.px(2)))), "\u5fae\u4fe1\u652f\u4ed8\uff1a\u6263\u96641%\u6e20\u9053\u624b\u7eed\u8d39", 6), _cE("text", _uM("class" to _nC(_uA("leading-normal block", if (unref(isDark)) {
                    "text-white-slash-80"
                } else {
                    "text--bracket-start--hash-666666-bracket-end-"
                })), "style" to _nS(_uM("fontSize" to scale.scale(13)))), "\u82f9\u679c\u652f\u4ed8\uff1a\u6263\u966425%\u6e20\u9053\u624b\u7eed\u8d39", 6)), 4), _cE("view", _uM("style" to _nS(_uM("marginBottom" to scale.px(24)))), _uA(_cE("text", _uM("class" to _nC(_uA("font-bold block", if (unref(isDark)) {
                    "text-white"
                } else {
                    "text--bracket-start--hash-3d3d3d-bracket-end-"
                })), "style" to _nS(_uM("fontSize" to scale.scale(14), "marginBottom" to scale.px(6)))), "\u5b9e\u9645\u53ef\u7ed3\u7b97\u4f63\u91d1", 6), _cE("text", _uM("class" to _nC(_uA("leading-normal block", if (!unref(isDark)) {
                    "text--bracket-start--hash-666666-bracket-end-"
                } else {
                    "text-white-slash-80"
                })), "style" to _nS(_uM("fontSize" to scale.scale(13)))), "\u8ba2\u5355\u51c0\u6210\u4ea4\u989d\u00d715% \uff0d \u6e20\u9053\u624b\u7eed\u8d39", 6)), 4)), 4), _cE("view", _uM("class" to "uni-row-center w-full"), _uA(_cV(_component_cl_button, _uM("width" to scale.px(200), "height" to scale.px(44), "label-size" to scale.px(14), "type" to "primary", "onClick" to fun(){
                    // Only clears the local ref; the visible watcher then emits update:modelValue
                    // false so the parent learns of the dismissal.
                    visible.value = false
                }, "rounded" to ""), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        "\u597d\u7684"
                    )
                }), "_" to 1), 8, _uA("width", "height", "label-size"))))), 4))
            }
            // A watch fires only on change, so when the parent feeds the emitted value back,
            // visible already holds it, nothing changes and no second emit follows, which keeps
            // the two watchers from looping.
            watch(fun(): Boolean {
                return __props.modelValue
            }, fun(val_: Boolean){
                visible.value = val_
            })
            // Covers all close paths at once: the button, the mask click, and the popup's own
            // update event all end here.
            watch(visible, fun(val_: Boolean){
                emit("update:modelValue", val_)
            })
            return fun(): Any? {
                val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass)
                val _component_cl_popup = resolveEasyComponent("cl-popup", GenUniModulesCoolUiComponentsClPopupClPopupClass)
                // With mask-closable true, the popup can report false through onUpdate:modelValue,
                // which writes into visible and so reaches the parent. Width is "80%" when
                // deviceType is "phone"; any other value, including an unset one, gives "40%".
                return _cV(_component_cl_popup, _uM("modelValue" to visible.value, "onUpdate:modelValue" to fun(`$event`: Boolean){
                    visible.value = `$event`
                }, "direction" to "center", "mask-closable" to true, "show-header" to false, "size" to if (unref(deviceType) == "phone") {
                    "80%"
                } else {
                    "40%"
                }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // The button component is passed in because it is resolved inside the render
                    // function, not in setup.
                    return slotContent(_component_cl_button)
                }), "_" to 1), 8, _uA(
                    "modelValue",
                    "onUpdate:modelValue",
                    "size"
                ))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            // No component-scoped styles; all styling comes from utility classes and inline style
            // maps.
            _nCS(_uA())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("update:modelValue" to null)
        /**
         * Defaults to false, so the popup starts hidden when the parent binds nothing.
         */
        var props = _nP(_uM("modelValue" to _uM("type" to "Boolean", "default" to false)))
        /**
         * Lists modelValue so the incoming prop is cast to Boolean before setup reads it.
         */
        var propsNeedCastKeys = _uA(
            "modelValue"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
