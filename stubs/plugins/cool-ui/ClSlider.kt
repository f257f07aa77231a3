// Stand-in for the cool-ui component cl-slider (not the real one; written from the app's call sites).
// Renders a "slider" element whose "value" prop shows the v-model value. There is no finger to
// drag it: typing a number into it (the host's `input N 4`) moves it there, kept within min..max
// and on a step, and emits "update:modelValue" and "change" with that number.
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

open class GenUniModulesCoolUiComponentsClSliderClSlider : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var modelValue: Number? by `$props`
    open var min: Number? by `$props`
    open var max: Number? by `$props`
    open var step: Number? by `$props`
    open var disabled: Boolean? by `$props`
    open var pt: Any? by `$props`
    companion object {
        var setup: (__props: GenUniModulesCoolUiComponentsClSliderClSlider) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val onInput = fun(e: UniInputEvent) {
                if (__props.disabled == true) return
                val typed = e.detail.value.trim().toDoubleOrNull() ?: return
                val min = (__props.min ?: 0).toDouble()
                val max = (__props.max ?: 100).toDouble()
                val step = (__props.step ?: 1).toDouble().let { if (it > 0) it else 1.0 }
                val stepped = min + Math.round((typed.coerceIn(min, max) - min) / step) * step
                val value: Number = if (stepped == Math.floor(stepped)) stepped.toInt() else stepped
                __ins.emit("update:modelValue", value)
                __ins.emit("change", value)
            }
            return fun(): Any? {
                return _cE("slider", _uM("class" to coolUiClass("cl-slider", coolUiPtClass(__props.pt)), "value" to (__props.modelValue ?: 0), "min" to __props.min, "max" to __props.max, "onInput" to onInput))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(UTSArray<Any?>()) }
        var inheritAttrs = true
        var emits: Map<String, Any?> = _uM("update:modelValue" to null, "change" to null)
        /**
         * blockSize, trackHeight and showValue are declared but never read here, so this stub
         * shows no value label and sets no block or track size, which the library's slider uses
         * them for.
         */
        var props = _nP(_uM(
            "modelValue" to _uM("type" to "Number", "default" to 0),
            "min" to _uM("type" to "Number", "default" to 0),
            "max" to _uM("type" to "Number", "default" to 100),
            "step" to _uM("type" to "Number", "default" to 1),
            "blockSize" to _uM("type" to "Number", "default" to 20),
            "trackHeight" to _uM("type" to "Number", "default" to 4),
            "showValue" to _uM("type" to "Boolean", "default" to false),
            "disabled" to _uM("type" to "Boolean", "default" to false),
            "pt" to _uM("type" to "Object", "default" to null)
        ))
        var propsNeedCastKeys: UTSArray<String> = _uA("showValue", "disabled")
    }
}

val GenUniModulesCoolUiComponentsClSliderClSliderClass = CreateVueComponent(GenUniModulesCoolUiComponentsClSliderClSlider::class.java, "cl-slider")
