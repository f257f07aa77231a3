/*
 * Vue component that renders its default slot only once a visibility flag turns on, either a delay
 * after mount or when the immediate prop becomes true. Setup builds one reactive flag seeded from
 * immediate, plus a watcher and a mount hook that can only switch it on, and a render function
 * that reads it. The flag is also exposed to parents. Once the content is visible, nothing in this
 * component hides it again.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.SetupContext
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.watch
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.setTimeout

open class GenComponentsLazyComponentLoader : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var delay: Number by `$props`
    open var immediate: Boolean by `$props`
    companion object {
        @Suppress("UNUSED_VARIABLE")
        var setup: (loader: GenComponentsLazyComponentLoader, ctx: SetupContext) -> Any? = fun(loader: GenComponentsLazyComponentLoader, ctx: SetupContext): Any? {
            val expose = ctx.expose
            val currentInstance = getCurrentInstance()!!
            val componentProxy = currentInstance.proxy as GenComponentsLazyComponentLoader
            val renderCache = currentInstance.renderCache
            // Seeded once from the prop at setup; with immediate true the slot renders on the
            // first pass and the mount timer is skipped.
            val isVisible = ref(loader.immediate)
            // Only true is acted on, so setting immediate back to false leaves shown content in
            // place.
            watch({ loader.immediate }, fun(newVal: Boolean) {
                if (newVal) {
                    isVisible.value = true
                }
            })
            // Reveal the slot after the configured delay unless it is already visible
            onMounted(fun() {
                // With the default delay of 100, content appears about 100 ms after mount; if
                // immediate turns true first, the later timer just writes true again.
                if (!isVisible.value) {
                    setTimeout(fun() {
                        isVisible.value = true
                    }, loader.delay)
                }
            })
            // Parents holding a template ref to this component can read isVisible.
            expose(_uM("isVisible" to isVisible))
            return fun(): Any? {
                if (isTrue(isVisible.value)) {
                    return _cE("view", _uM("key" to 0), _uA(
                        renderSlot(componentProxy.`$slots`, "default")
                    ))
                }
                // While hidden, a v-if comment placeholder stands in the slot's position.
                return _cC("v-if", true)
            }
        }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(UTSArray()) }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any> = _uM()
        var props: Map<String, Map<String, Any>> = _nP(_uM("delay" to _uM("type" to "Number", "default" to 100), "immediate" to _uM("type" to "Boolean", "default" to false)))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "delay",
            "immediate"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
