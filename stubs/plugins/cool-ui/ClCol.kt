// Stand-in for the cool-ui component cl-col (not the real one; written from the app's call sites).
// Renders a "view" with classes "cl-col cl-col-<span>" (span out of 24) holding the default slot.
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

open class GenUniModulesCoolUiComponentsClColClCol : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var span: Number? by `$props`
    open var pt: Any? by `$props`
    companion object {
        var setup: (__props: GenUniModulesCoolUiComponentsClColClCol) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            return fun(): Any? {
                // With an empty style table, cl-col-<span> gives the column no width in this stub,
                // unlike cool-ui, where span sets the column's share of the row.
                val cls = coolUiClass("cl-col", "cl-col-" + _tD(__props.span ?: 24), coolUiPtClass(__props.pt))
                return _cE("view", _uM("class" to cls), renderSlot(__ins.slots, "default"))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(UTSArray<Any?>()) }
        var inheritAttrs = true
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM(
            "span" to _uM("type" to "Number", "default" to 24),
            "pt" to _uM("type" to "Object", "default" to null)
        ))
        var propsNeedCastKeys: UTSArray<String> = _uA()
    }
}

val GenUniModulesCoolUiComponentsClColClColClass = CreateVueComponent(GenUniModulesCoolUiComponentsClColClCol::class.java, "cl-col")
