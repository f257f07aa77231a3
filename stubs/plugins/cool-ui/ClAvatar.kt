// Stand-in for the cool-ui component cl-avatar (not the real one; written from the app's call sites).
// Renders an "image" element with the avatar's address, or the placeholder icon's name when
// there is none; a tap reaches the caller's onClick.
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

open class GenUniModulesCoolUiComponentsClAvatarClAvatar : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var src: String? by `$props`
    open var pt: Any? by `$props`
    companion object {
        var setup: (__props: GenUniModulesCoolUiComponentsClAvatarClAvatar) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            return fun(): Any? {
                val src = __props.src ?: ""
                return if (src != "") _cE("image", _uM("class" to coolUiClass("cl-avatar", coolUiPtClass(__props.pt)), "src" to src))
                else _cE("image", _uM("class" to coolUiClass("cl-avatar", "is-empty", coolUiPtClass(__props.pt)), "icon" to "user"))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(UTSArray<Any?>()) }
        var inheritAttrs = true
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM(
            "src" to _uM("type" to "String", "default" to ""),
            "size" to _uM("type" to "Any", "default" to null),
            "rounded" to _uM("type" to "Boolean", "default" to false),
            "pt" to _uM("type" to "Object", "default" to null)
        ))
        var propsNeedCastKeys: UTSArray<String> = _uA("rounded")
    }
}

val GenUniModulesCoolUiComponentsClAvatarClAvatarClass = CreateVueComponent(GenUniModulesCoolUiComponentsClAvatarClAvatar::class.java, "cl-avatar")
