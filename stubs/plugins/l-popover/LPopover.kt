// Stand-in for the lime-popover plugin component l-popover (not the real one; written from the app's
// call sites: the reader pages' header menus and the audio control popup's more-menu).
// Renders a "view" with class "l-popover" holding the default slot (the trigger, tappable: it opens or
// closes the menu) and, while open, the content slot (the menu). With closeOnClickOutside (on unless
// turned off) an open menu also renders a mask view whose tap closes it. v-model: "modelValue" in,
// "update:modelValue" out; it also works without one, keeping its own open state.
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesLimePopoverComponentsLPopoverLPopover : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var modelValue: Boolean? by `$props`
    open var showArrow: Boolean? by `$props`
    open var closeOnClickOutside: Boolean? by `$props`
    open var theme: String? by `$props`
    open var placement: String? by `$props`
    companion object {
        var setup: (__props: GenUniModulesLimePopoverComponentsLPopoverLPopover) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val visible = ref<Boolean>(__props.modelValue == true)
            watch(fun(): Boolean { return __props.modelValue == true }, fun(v: Boolean) { visible.value = v })
            val setVisible = fun(v: Boolean) {
                visible.value = v
                __ins.emit("update:modelValue", v)
            }
            val toggle = fun() { setVisible(!visible.value) }
            val close = fun() { setVisible(false) }
            return fun(): Any? {
                val open = visible.value
                val mask = if (open && __props.closeOnClickOutside != false) _cE("view", _uM("class" to "l-popover__mask", "onClick" to close)) else _cC("v-if", true)
                val menu = if (open) _cE("view", _uM("class" to coolUiClass("l-popover__content", "l-popover--" + (__props.placement ?: "bottom"), "l-popover--" + (__props.theme ?: "light"))), _uA(renderSlot(__ins.slots, "content"))) else _cC("v-if", true)
                return _cE("view", _uM("class" to coolUiClass("l-popover", if (open) "is-open" else null)), _uA(
                    mask,
                    _cE("view", _uM("class" to "l-popover__trigger", "onClick" to toggle), _uA(renderSlot(__ins.slots, "default"))),
                    menu
                ))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(UTSArray<Any?>()) }
        var inheritAttrs = true
        var emits: Map<String, Any?> = _uM("update:modelValue" to null)
        var props = _nP(_uM(
            "modelValue" to _uM("type" to "Boolean", "default" to false),
            "showArrow" to _uM("type" to "Boolean", "default" to true),
            "closeOnClickOutside" to _uM("type" to "Boolean", "default" to true),
            "theme" to _uM("type" to "String", "default" to "light"),
            "placement" to _uM("type" to "String", "default" to "bottom")
        ))
        var propsNeedCastKeys: UTSArray<String> = _uA("modelValue", "showArrow", "closeOnClickOutside")
    }
}

val GenUniModulesLimePopoverComponentsLPopoverLPopoverClass = CreateVueComponent(GenUniModulesLimePopoverComponentsLPopoverLPopover::class.java, "l-popover")
