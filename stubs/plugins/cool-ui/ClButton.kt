// Stand-in for the cool-ui component cl-button (not the real one; written from the app's call sites).
// Renders a "button" element holding the default slot (the label). Tapping it emits "click",
// unless the button is disabled or loading; those two states show as props on the element.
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

open class GenUniModulesCoolUiComponentsClButtonClButton : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var type: String? by `$props`
    open var size: String? by `$props`
    open var width: Any? by `$props`
    open var height: Any? by `$props`
    open var labelSize: Any? by `$props`
    open var color: String? by `$props`
    open var marginTop: Any? by `$props`
    open var rounded: Boolean? by `$props`
    open var border: Boolean? by `$props`
    open var text: Boolean? by `$props`
    open var disabled: Boolean? by `$props`
    open var loading: Boolean? by `$props`
    open var pt: Any? by `$props`
    companion object {
        var setup: (__props: GenUniModulesCoolUiComponentsClButtonClButton) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val onTap = fun() {
                if (__props.disabled == true || __props.loading == true) return
                __ins.emit("click")
            }
            return fun(): Any? {
                val cls = coolUiClass("cl-button", if (__props.type.isNullOrEmpty()) null else "cl-button--" + __props.type, if (__props.text == true) "is-text" else null, coolUiPtClass(__props.pt))
                val p = _uM<String, Any?>("class" to cls, "onClick" to onTap)
                if (__props.disabled == true) p.put("disabled", true)
                if (__props.loading == true) p.put("loading", true)
                return _cE("button", p, renderSlot(__ins.slots, "default"))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(UTSArray<Any?>()) }
        var inheritAttrs = true
        var emits: Map<String, Any?> = _uM("click" to null)
        var props = _nP(_uM(
            "type" to _uM("type" to "String", "default" to ""),
            "size" to _uM("type" to "String", "default" to "normal"),
            "width" to _uM("type" to "Any", "default" to null),
            "height" to _uM("type" to "Any", "default" to null),
            "labelSize" to _uM("type" to "Any", "default" to null),
            "color" to _uM("type" to "String", "default" to ""),
            "marginTop" to _uM("type" to "Any", "default" to null),
            "rounded" to _uM("type" to "Boolean", "default" to false),
            "border" to _uM("type" to "Boolean", "default" to true),
            "text" to _uM("type" to "Boolean", "default" to false),
            "disabled" to _uM("type" to "Boolean", "default" to false),
            "loading" to _uM("type" to "Boolean", "default" to false),
            "pt" to _uM("type" to "Object", "default" to null)
        ))
        var propsNeedCastKeys: UTSArray<String> = _uA("rounded", "border", "text", "disabled", "loading")
    }
}

val GenUniModulesCoolUiComponentsClButtonClButtonClass = CreateVueComponent(GenUniModulesCoolUiComponentsClButtonClButton::class.java, "cl-button")
