// Stand-in for the cool-ui component cl-page (not the real one; written from the app's call sites).
// Renders a "view" with class "cl-page" holding the default slot. Keeps the page's scroll offset
// (from the page-scroll bus `scroller`) as scrollTop; scrollTo(top) and scrollToTop() move the page
// there, which the host has no screen for, so they report the new offset on that bus.
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.SetupContext
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.setRefValue
import io.dcloud.uniapp.vue.unref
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

open class GenUniModulesCoolUiComponentsClPageClPage : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var pt: Any? by `$props`
    open val scrollTop: Any?
        get() = unref(this.`$exposed`["scrollTop"])
    @Suppress("UNCHECKED_CAST")
    open var scrollTo: (top: Number) -> Unit
        get() = unref(this.`$exposed`["scrollTo"]) as (top: Number) -> Unit
        set(value) { setRefValue(this.`$exposed`, "scrollTo", value) }
    @Suppress("UNCHECKED_CAST")
    open var scrollToTop: () -> Unit
        get() = unref(this.`$exposed`["scrollToTop"]) as () -> Unit
        set(value) { setRefValue(this.`$exposed`, "scrollToTop", value) }
    companion object {
        var setup: (__props: GenUniModulesCoolUiComponentsClPageClPage, __setupCtx: SetupContext) -> Any? = fun(__props, __ctx): Any? {
            val __ins = getCurrentInstance()!!
            val scrollTop = ref<Number>(0)
            val onScroll = fun(top: Number) { scrollTop.value = top }
            scroller.on(onScroll)
            onUnmounted(fun() { scroller.off(onScroll) })
            val scrollTo = fun(top: Number) { scroller.emit(top) }
            val scrollToTop = fun() { scrollTo(0) }
            __ctx.expose(_uM("scrollTop" to scrollTop, "scrollTo" to scrollTo, "scrollToTop" to scrollToTop))
            return fun(): Any? {
                return _cE("view", _uM("class" to coolUiClass("cl-page", coolUiPtClass(__props.pt))), renderSlot(__ins.slots, "default"))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(UTSArray<Any?>()) }
        var inheritAttrs = true
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM("pt" to _uM("type" to "Object", "default" to null)))
        var propsNeedCastKeys: UTSArray<String> = _uA()
    }
}

val GenUniModulesCoolUiComponentsClPageClPageClass = CreateVueComponent(GenUniModulesCoolUiComponentsClPageClPage::class.java, "cl-page")
