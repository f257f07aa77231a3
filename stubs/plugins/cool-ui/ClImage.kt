// Stand-in for the cool-ui component cl-image (not the real one; written from the app's call sites).
// Renders an "image" element with its src and mode; a caller's onClick/class/style fall through
// onto it, so a tap on the image reaches the caller's handler. No preview, placeholder or error slot.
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

open class GenUniModulesCoolUiComponentsClImageClImage : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var src: String? by `$props`
    open var mode: String? by `$props`
    open var width: Any? by `$props`
    open var height: Any? by `$props`
    open var pt: Any? by `$props`
    companion object {
        var setup: (__props: GenUniModulesCoolUiComponentsClImageClImage) -> Any? = fun(__props): Any? {
            return fun(): Any? {
                val cls = coolUiClass("cl-image", coolUiPtClass(__props.pt), coolUiPtClass(__props.pt, "inner"))
                return _cE("image", _uM("class" to cls, "src" to (__props.src ?: ""), "mode" to __props.mode))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(UTSArray<Any?>()) }
        var inheritAttrs = true
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM(
            "src" to _uM("type" to "String", "default" to ""),
            "mode" to _uM("type" to "String", "default" to "aspectFill"),
            "width" to _uM("type" to "Any", "default" to null),
            "height" to _uM("type" to "Any", "default" to null),
            "pt" to _uM("type" to "Object", "default" to null)
        ))
        var propsNeedCastKeys: UTSArray<String> = _uA()
    }
}

val GenUniModulesCoolUiComponentsClImageClImageClass = CreateVueComponent(GenUniModulesCoolUiComponentsClImageClImage::class.java, "cl-image")
