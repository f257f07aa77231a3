// Stand-in for the cool-ui component cl-tag (not the real one; written from the app's call sites).
// Renders a "tag" element holding the default slot (the tag's text).
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesCoolUiComponentsClTagClTag : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var pt: Any? by `$props`
    companion object {
        var setup: (__props: GenUniModulesCoolUiComponentsClTagClTag) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            return fun(): Any? {
                return _cE("tag", _uM("class" to coolUiClass("cl-tag", coolUiPtClass(__props.pt))), renderSlot(__ins.slots, "default"))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(UTSArray<Any?>()) }
        var inheritAttrs = true
        var emits: Map<String, Any?> = _uM()
        /**
         * size, the paddings, the margins and borderRadius are declared but never read here, so
         * this tag has none of the sizing or spacing the library's cl-tag takes from them.
         */
        var props = _nP(_uM(
            "size" to _uM("type" to "Any", "default" to null),
            "paddingX" to _uM("type" to "Any", "default" to null),
            "paddingY" to _uM("type" to "Any", "default" to null),
            "marginRight" to _uM("type" to "Any", "default" to null),
            "marginTop" to _uM("type" to "Any", "default" to null),
            "marginBottom" to _uM("type" to "Any", "default" to null),
            "borderRadius" to _uM("type" to "Any", "default" to null),
            "pt" to _uM("type" to "Object", "default" to null)
        ))
        var propsNeedCastKeys: UTSArray<String> = _uA()
    }
}

val GenUniModulesCoolUiComponentsClTagClTagClass = CreateVueComponent(GenUniModulesCoolUiComponentsClTagClTag::class.java, "cl-tag")
