// Stand-in for the cool-ui component cl-read-more (not the real one; written from the app's call
// sites). Renders a "read-more" element holding the default slot, given the scope {isExpanded,
// isHide, isMeasuring}: the text counts as overflowing, so it starts folded, and a toggle below it
// ("展开" / "收起") unfolds and folds it.
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesCoolUiComponentsClReadMoreClReadMore : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var pt: Any? by `$props`
    companion object {
        var setup: (__props: GenUniModulesCoolUiComponentsClReadMoreClReadMore) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val expanded = ref(false)
            val toggle = fun() { expanded.value = !expanded.value }
            return fun(): Any? {
                return _cE("read-more", _uM("class" to coolUiClass("cl-read-more", coolUiPtClass(__props.pt))), _uA(
                    renderSlot(__ins.slots, "default", _uM("isExpanded" to expanded.value, "isHide" to true, "isMeasuring" to false)),
                    _cE("text", _uM("class" to coolUiClass("cl-read-more__toggle", coolUiPtClass(__props.pt, "toggle")), "onClick" to toggle), if (expanded.value) "收起" else "展开")
                ))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(UTSArray<Any?>()) }
        var inheritAttrs = true
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM(
            "content" to _uM("type" to "String", "default" to ""),
            "height" to _uM("type" to "Any", "default" to null),
            "textSize" to _uM("type" to "Any", "default" to null),
            "iconSize" to _uM("type" to "Any", "default" to null),
            "toggleColor" to _uM("type" to "String", "default" to ""),
            "pt" to _uM("type" to "Object", "default" to null)
        ))
        var propsNeedCastKeys: UTSArray<String> = _uA()
    }
}

val GenUniModulesCoolUiComponentsClReadMoreClReadMoreClass = CreateVueComponent(GenUniModulesCoolUiComponentsClReadMoreClReadMore::class.java, "cl-read-more")
