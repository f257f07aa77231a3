// Stand-in for the cool-ui component cl-text (not the real one; written from the app's call sites).
// Renders a "text" element holding the default slot, or the `value` prop when no slot is given.
// A caller's onClick/class/style fall through onto that element.
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesCoolUiComponentsClTextClText : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var value: Any? by `$props`
    open var size: Any? by `$props`
    open var color: String? by `$props`
    open var lines: Number? by `$props`
    open var ellipsis: Boolean? by `$props`
    open var fontWeight: String? by `$props`
    open var pt: Any? by `$props`
    companion object {
        var setup: (__props: GenUniModulesCoolUiComponentsClTextClText) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            return fun(): Any? {
                val cls = coolUiClass("cl-text", if (__props.fontWeight == "bold") "font-bold" else null, coolUiPtClass(__props.pt))
                return _cE("text", _uM("class" to cls), renderSlot(__ins.slots, "default", null) { _tD(__props.value) })
            }
        }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(UTSArray<Any?>()) }
        var inheritAttrs = true
        var emits: Map<String, Any?> = _uM()
        /**
         * Only fontWeight "bold" has an effect here, through the font-bold class; size, color,
         * lines and ellipsis are never read, so none of the library's sizing, coloring or line
         * clipping happens.
         */
        var props = _nP(_uM(
            "value" to _uM("type" to "Any", "default" to null),
            "size" to _uM("type" to "Any", "default" to null),
            "color" to _uM("type" to "String", "default" to ""),
            "lines" to _uM("type" to "Number", "default" to 0),
            "ellipsis" to _uM("type" to "Boolean", "default" to false),
            "fontWeight" to _uM("type" to "String", "default" to ""),
            "pt" to _uM("type" to "Object", "default" to null)
        ))
        var propsNeedCastKeys: UTSArray<String> = _uA("ellipsis")
    }
}

val GenUniModulesCoolUiComponentsClTextClTextClass = CreateVueComponent(GenUniModulesCoolUiComponentsClTextClText::class.java, "cl-text")
