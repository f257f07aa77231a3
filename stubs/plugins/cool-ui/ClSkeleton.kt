// Stand-in for the cool-ui component cl-skeleton (not the real one; written from the app's call sites).
// While `loading` is true renders a "view" with class "cl-skeleton is-loading" holding the text
// "…loading"; otherwise a "view" with class "cl-skeleton" holding the default slot.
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

open class GenUniModulesCoolUiComponentsClSkeletonClSkeleton : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var loading: Boolean? by `$props`
    open var type: String? by `$props`
    open var pt: Any? by `$props`
    companion object {
        var setup: (__props: GenUniModulesCoolUiComponentsClSkeletonClSkeleton) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            return fun(): Any? {
                if (__props.loading == true) {
                    // Here the loading state is only this fixed "…loading" text, not the library's
                    // drawn placeholder; type (default "text") only adds an is-<type> class, so
                    // type "image" gives "is-image".
                    val cls = coolUiClass("cl-skeleton", "is-loading", "is-" + (__props.type ?: "text"), coolUiPtClass(__props.pt, "loading"))
                    return _cE("view", _uM("class" to cls), _uA(_cE("text", null, "…loading")))
                }
                return _cE("view", _uM("class" to coolUiClass("cl-skeleton", coolUiPtClass(__props.pt))), renderSlot(__ins.slots, "default"))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(UTSArray<Any?>()) }
        var inheritAttrs = true
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM(
            "loading" to _uM("type" to "Boolean", "default" to false),
            "type" to _uM("type" to "String", "default" to "text"),
            "pt" to _uM("type" to "Object", "default" to null)
        ))
        var propsNeedCastKeys: UTSArray<String> = _uA("loading")
    }
}

val GenUniModulesCoolUiComponentsClSkeletonClSkeletonClass = CreateVueComponent(GenUniModulesCoolUiComponentsClSkeletonClSkeleton::class.java, "cl-skeleton")
