// Stand-in for the cool-ui component cl-topbar (not the real one; written from the app's call sites).
// Renders a "view" with class "cl-topbar": a back control (an empty "text" with icon
// "arrow-left-s-line" that calls navigateBack()) when show-back is on, then the default slot or,
// without one, the title text, then the append slot.
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesCoolUiComponentsClTopbarClTopbar : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var title: String? by `$props`
    open var showBack: Boolean? by `$props`
    open var fixed: Boolean? by `$props`
    open var safeAreaTop: Boolean? by `$props`
    open var height: Any? by `$props`
    open var paddingLeft: Any? by `$props`
    open var paddingRight: Any? by `$props`
    open var backgroundColor: String? by `$props`
    open var pt: Any? by `$props`
    companion object {
        var setup: (__props: GenUniModulesCoolUiComponentsClTopbarClTopbar) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val goBack = fun() { navigateBack() }
            return fun(): Any? {
                val back = if (__props.showBack == false) _cC("v-if", true)
                    else _cE("text", _uM("class" to coolUiClass("cl-topbar__back", coolUiPtClass(__props.pt, "back")), "icon" to "arrow-left-s-line", "onClick" to goBack))
                val title = __props.title ?: ""
                val body = renderSlot(__ins.slots, "default", null) { if (title != "") _cE("text", _uM("class" to "cl-topbar__title"), title) else null }
                val cls = coolUiClass("cl-topbar", if (__props.fixed == true) "is-fixed" else null, coolUiPtClass(__props.pt))
                return _cE("view", _uM("class" to cls), _uA(back, body, renderSlot(__ins.slots, "append")))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(UTSArray<Any?>()) }
        var inheritAttrs = true
        var emits: Map<String, Any?> = _uM()
        /**
         * safeAreaTop, height, paddingLeft, paddingRight and backgroundColor are never read, and
         * fixed only adds an is-fixed class, so this stub does not size, color or pad the bar as
         * the library's topbar does with these props.
         */
        var props = _nP(_uM(
            "title" to _uM("type" to "String", "default" to ""),
            "showBack" to _uM("type" to "Boolean", "default" to true),
            "fixed" to _uM("type" to "Boolean", "default" to false),
            "safeAreaTop" to _uM("type" to "Boolean", "default" to false),
            "height" to _uM("type" to "Any", "default" to null),
            "paddingLeft" to _uM("type" to "Any", "default" to null),
            "paddingRight" to _uM("type" to "Any", "default" to null),
            "backgroundColor" to _uM("type" to "String", "default" to ""),
            "pt" to _uM("type" to "Object", "default" to null)
        ))
        var propsNeedCastKeys: UTSArray<String> = _uA("showBack", "fixed", "safeAreaTop")
    }
}

val GenUniModulesCoolUiComponentsClTopbarClTopbarClass = CreateVueComponent(GenUniModulesCoolUiComponentsClTopbarClTopbar::class.java, "cl-topbar")
