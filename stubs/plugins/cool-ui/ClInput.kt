// Stand-in for the cool-ui component cl-input (not the real one; written from the app's call sites).
// Renders an "input" element showing the v-model value and the placeholder; typing emits
// "update:modelValue", "input" and "change" with the text, confirming emits "confirm". When
// clearable and not empty, a clear icon beside it empties it (emits "update:modelValue" with "" and "clear").
package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesCoolUiComponentsClInputClInput : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var modelValue: String? by `$props`
    open var placeholder: String? by `$props`
    open var disabled: Boolean? by `$props`
    open var clearable: Boolean? by `$props`
    open var pt: Any? by `$props`
    companion object {
        var setup: (__props: GenUniModulesCoolUiComponentsClInputClInput) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val onInput = fun(e: UniInputEvent) {
                __ins.emit("update:modelValue", e.detail.value)
                __ins.emit("input", e.detail.value)
                __ins.emit("change", e.detail.value)
            }
            val onConfirm = fun(_: Any?) { __ins.emit("confirm", __props.modelValue ?: "") }
            val onClear = fun() {
                __ins.emit("update:modelValue", "")
                __ins.emit("clear")
            }
            return fun(): Any? {
                if (__props.clearable == true && !__props.modelValue.isNullOrEmpty()) {
                    return _cE("view", _uM("class" to "cl-input-wrapper"), _uA(
                        _cE("input", _uM("class" to coolUiClass("cl-input", coolUiPtClass(__props.pt)), "value" to (__props.modelValue ?: ""), "placeholder" to __props.placeholder, "disabled" to (__props.disabled == true), "onInput" to onInput, "onConfirm" to onConfirm)),
                        _cE("text", _uM("icon" to "close-circle-fill", "onClick" to onClear))
                    ))
                }
                return _cE("input", _uM("class" to coolUiClass("cl-input", coolUiPtClass(__props.pt)), "value" to (__props.modelValue ?: ""), "placeholder" to __props.placeholder, "disabled" to (__props.disabled == true), "onInput" to onInput, "onConfirm" to onConfirm))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(UTSArray<Any?>()) }
        var inheritAttrs = true
        var emits: Map<String, Any?> = _uM("update:modelValue" to null, "input" to null, "change" to null, "confirm" to null, "clear" to null)
        /**
         * The type and placeholderStyle props are declared here but never passed to the input, so
         * every input renders as plain text with the default placeholder look. The real cl-input
         * applies both.
         */
        var props = _nP(_uM(
            "modelValue" to _uM("type" to "String", "default" to ""),
            "placeholder" to _uM("type" to "String", "default" to ""),
            "placeholderStyle" to _uM("type" to "String", "default" to ""),
            "type" to _uM("type" to "String", "default" to "text"),
            "disabled" to _uM("type" to "Boolean", "default" to false),
            "clearable" to _uM("type" to "Boolean", "default" to false),
            "pt" to _uM("type" to "Object", "default" to null)
        ))
        var propsNeedCastKeys: UTSArray<String> = _uA("disabled", "clearable")
    }
}

val GenUniModulesCoolUiComponentsClInputClInputClass = CreateVueComponent(GenUniModulesCoolUiComponentsClInputClInput::class.java, "cl-input")
