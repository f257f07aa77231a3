// Stand-in for the cool-ui component cl-radio (not the real one; written from the app's call sites).
// Renders a "radio" element with its label; "checked" shows when the v-model value is this
// radio's value. Tapping it emits "update:modelValue" and "change" with its value.
package uni.UNID3380F0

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

open class GenUniModulesCoolUiComponentsClRadioClRadio : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var modelValue: Any? by `$props`
    open var value: Any? by `$props`
    open var label: String? by `$props`
    open var disabled: Boolean? by `$props`
    open var pt: Any? by `$props`
    companion object {
        var setup: (__props: GenUniModulesCoolUiComponentsClRadioClRadio) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val onTap = fun() {
                if (__props.disabled == true) return
                __ins.emit("update:modelValue", __props.value)
                __ins.emit("change", __props.value)
            }
            return fun(): Any? {
                val checked = __props.modelValue != null && __props.modelValue == __props.value
                return _cE("radio", _uM("class" to coolUiClass("cl-radio", if (checked) "is-checked" else null, coolUiPtClass(__props.pt)), "checked" to checked, "onClick" to onTap), __props.label ?: "")
            }
        }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(UTSArray<Any?>()) }
        var inheritAttrs = true
        var emits: Map<String, Any?> = _uM("update:modelValue" to null, "change" to null)
        /**
         * The activeIcon and inactiveIcon props are declared but never drawn. Checked and
         * unchecked show only through the "checked" attribute and the is-checked class, whereas
         * the real cl-radio shows those icons.
         */
        var props = _nP(_uM(
            "modelValue" to _uM("type" to "Any", "default" to null),
            "value" to _uM("type" to "Any", "default" to null),
            "label" to _uM("type" to "String", "default" to ""),
            "activeIcon" to _uM("type" to "String", "default" to ""),
            "inactiveIcon" to _uM("type" to "String", "default" to ""),
            "disabled" to _uM("type" to "Boolean", "default" to false),
            "pt" to _uM("type" to "Object", "default" to null)
        ))
        var propsNeedCastKeys: UTSArray<String> = _uA("disabled")
    }
}

val GenUniModulesCoolUiComponentsClRadioClRadioClass = CreateVueComponent(GenUniModulesCoolUiComponentsClRadioClRadio::class.java, "cl-radio")
