// Stand-in for the cool-ui component cl-icon (not the real one; written from the app's call sites).
// Renders an empty "text" element whose `icon` prop keeps the icon name visible (no glyph, no text).
// A caller's onClick/class/style fall through onto that element.
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesCoolUiComponentsClIconClIcon : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var name: String? by `$props`
    open var size: Any? by `$props`
    open var color: String? by `$props`
    open var pt: Any? by `$props`
    companion object {
        var setup: (__props: GenUniModulesCoolUiComponentsClIconClIcon) -> Any? = fun(__props): Any? {
            return fun(): Any? {
                return _cE("text", _uM("class" to coolUiClass("cl-icon", coolUiPtClass(__props.pt)), "icon" to (__props.name ?: "")))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(UTSArray<Any?>()) }
        var inheritAttrs = true
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM(
            "name" to _uM("type" to "String", "default" to ""),
            "size" to _uM("type" to "Any", "default" to null),
            "color" to _uM("type" to "String", "default" to ""),
            "pt" to _uM("type" to "Object", "default" to null)
        ))
        var propsNeedCastKeys: UTSArray<String> = _uA()
    }
}

val GenUniModulesCoolUiComponentsClIconClIconClass = CreateVueComponent(GenUniModulesCoolUiComponentsClIconClIcon::class.java, "cl-icon")
