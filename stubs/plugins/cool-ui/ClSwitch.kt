// Stand-in for the cool-ui component cl-switch (not the real one; written from the app's call sites).
// Renders a "switch" element whose "checked" prop shows the v-model value; tapping it emits
// "update:modelValue" and "change" with the opposite value, unless it is disabled.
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

open class GenUniModulesCoolUiComponentsClSwitchClSwitch : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var modelValue: Boolean? by `$props`
    open var disabled: Boolean? by `$props`
    open var pt: Any? by `$props`
    companion object {
        var setup: (__props: GenUniModulesCoolUiComponentsClSwitchClSwitch) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val onTap = fun() {
                if (__props.disabled == true) return
                val next = __props.modelValue != true
                __ins.emit("update:modelValue", next)
                __ins.emit("change", next)
            }
            return fun(): Any? {
                return _cE("switch", _uM("class" to coolUiClass("cl-switch", if (__props.modelValue == true) "is-checked" else null, coolUiPtClass(__props.pt)), "checked" to (__props.modelValue == true), "onClick" to onTap))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(UTSArray<Any?>()) }
        var inheritAttrs = true
        var emits: Map<String, Any?> = _uM("update:modelValue" to null, "change" to null)
        /**
         * width and height are declared but never read here, so they do not size the switch as
         * they do in the library's component.
         */
        var props = _nP(_uM(
            "modelValue" to _uM("type" to "Boolean", "default" to false),
            "width" to _uM("type" to "Any", "default" to null),
            "height" to _uM("type" to "Any", "default" to null),
            "disabled" to _uM("type" to "Boolean", "default" to false),
            "pt" to _uM("type" to "Object", "default" to null)
        ))
        var propsNeedCastKeys: UTSArray<String> = _uA("modelValue", "disabled")
    }
}

val GenUniModulesCoolUiComponentsClSwitchClSwitchClass = CreateVueComponent(GenUniModulesCoolUiComponentsClSwitchClSwitch::class.java, "cl-switch")
