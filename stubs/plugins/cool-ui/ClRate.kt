// Stand-in for the cool-ui component cl-rate (not the real one; written from the app's call sites).
// Renders a "rate" element whose "value" prop shows the v-model value, with one tappable star text
// per point ("★" up to the value, "☆" after it); tapping the n-th star emits "update:modelValue"
// and "change" with n.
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

open class GenUniModulesCoolUiComponentsClRateClRate : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var modelValue: Number by `$props`
    open var max: Number by `$props`
    open var pt: Any? by `$props`
    companion object {
        var setup: (__props: GenUniModulesCoolUiComponentsClRateClRate) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val onTap = fun(n: Number) {
                __ins.emit("update:modelValue", n)
                __ins.emit("change", n)
            }
            return fun(): Any? {
                val value = __props.modelValue.toDouble()
                val stars = UTSArray<Any>()
                for (n in 1..__props.max.toInt()) {
                    stars.add(_cE("text", _uM("class" to "cl-rate__star", "onClick" to fun() { onTap(n) }), if (n <= value) "★" else "☆"))
                }
                return _cE("view", _uM("class" to coolUiClass("cl-rate", coolUiPtClass(__props.pt)), "value" to __props.modelValue), stars)
            }
        }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(UTSArray<Any?>()) }
        var inheritAttrs = true
        var emits: Map<String, Any?> = _uM("update:modelValue" to null, "change" to null)
        var props = _nP(_uM(
            "modelValue" to _uM("type" to "Number", "default" to 0),
            "max" to _uM("type" to "Number", "default" to 5),
            "color" to _uM("type" to "String", "default" to ""),
            "size" to _uM("type" to "Number", "default" to 18),
            "pt" to _uM("type" to "Object", "default" to null)
        ))
        var propsNeedCastKeys: UTSArray<String> = _uA("modelValue", "max")
    }
}

val GenUniModulesCoolUiComponentsClRateClRateClass = CreateVueComponent(GenUniModulesCoolUiComponentsClRateClRate::class.java, "cl-rate")
