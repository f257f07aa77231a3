// Stand-in for the cool-ui component cl-popup (not the real one; written from the app's call sites).
// Hidden: renders only a comment node. Shown: a "view" with class "cl-popup" holding a mask view
// (tappable only when mask-closable), the header title (show-header), the default slot and a close
// control (show-close). Closing from inside emits "update:modelValue" false, then "close".
// Exposes open() and close() for callers that hold a ref to it; they go through the app's closure
// classes Open and Close (which call gen_open_fn / gen_close_fn below), then report the change.
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.SetupContext
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue.setRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesCoolUiComponentsClPopupClPopup : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var modelValue: Boolean? by `$props`
    open var title: String? by `$props`
    open var direction: String? by `$props`
    open var size: Any? by `$props`
    open var showHeader: Boolean? by `$props`
    open var showClose: Boolean? by `$props`
    open var showMask: Boolean? by `$props`
    open var maskClosable: Boolean? by `$props`
    open var backgroundColor: String? by `$props`
    open var pt: Any? by `$props`
    @Suppress("UNCHECKED_CAST")
    open var open: () -> Unit
        get() = unref(this.`$exposed`["open"]) as () -> Unit
        set(value) { setRefValue(this.`$exposed`, "open", value) }
    @Suppress("UNCHECKED_CAST")
    open var close: () -> Unit
        get() = unref(this.`$exposed`["close"]) as () -> Unit
        set(value) { setRefValue(this.`$exposed`, "close", value) }
    companion object {
        var setup: (__props: GenUniModulesCoolUiComponentsClPopupClPopup, __setupCtx: SetupContext) -> Any? = fun(__props, __ctx): Any? {
            val __ins = getCurrentInstance()!!
            val visible = ref<Boolean>(__props.modelValue == true)
            watch(fun(): Boolean { return __props.modelValue == true }, fun(v: Boolean) { visible.value = v })
            val show = Open(visible)
            val hide = Close(visible)
            val open = fun() { show(); __ins.emit("update:modelValue", true); __ins.emit("open") }
            val close = fun() { hide(); __ins.emit("update:modelValue", false); __ins.emit("close") }
            __ctx.expose(_uM("open" to open, "close" to close))
            return fun(): Any? {
                if (!visible.value) return _cC("v-if", true)
                val mask = if (__props.showMask == false) _cC("v-if", true)
                    else _cE("view", if (__props.maskClosable == false) _uM("class" to "cl-popup__mask") else _uM("class" to "cl-popup__mask", "onClick" to close))
                val header = if (__props.showHeader == true) _cE("view", _uM("class" to "cl-popup__header"), _uA(_cE("text", _uM("class" to "cl-popup__title"), __props.title ?: ""))) else _cC("v-if", true)
                val closer = if (__props.showClose == true) _cE("text", _uM("class" to "cl-popup__close", "onClick" to close), "✕") else _cC("v-if", true)
                // The size and backgroundColor props are never read, so the drawer gets no set
                // size or background. The real cl-popup applies them to its panel.
                val inner = coolUiClass("cl-popup__draw", "is-" + (__props.direction ?: "bottom"), coolUiPtClass(__props.pt, "inner"))
                return _cE("view", _uM("class" to coolUiClass("cl-popup", coolUiPtClass(__props.pt))), _uA(
                    mask,
                    _cE("view", _uM("class" to inner), _uA(header, renderSlot(__ins.slots, "default"), closer))
                ))
            }
        }
        fun gen_open_fn(visible: Ref<Boolean>) { visible.value = true }
        fun gen_close_fn(visible: Ref<Boolean>) { visible.value = false }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(UTSArray<Any?>()) }
        var inheritAttrs = true
        var emits: Map<String, Any?> = _uM("update:modelValue" to null, "open" to null, "close" to null)
        var props = _nP(_uM(
            "modelValue" to _uM("type" to "Boolean", "default" to false),
            "title" to _uM("type" to "String", "default" to ""),
            "direction" to _uM("type" to "String", "default" to "bottom"),
            "size" to _uM("type" to "Any", "default" to ""),
            "showHeader" to _uM("type" to "Boolean", "default" to true),
            "showClose" to _uM("type" to "Boolean", "default" to true),
            "showMask" to _uM("type" to "Boolean", "default" to true),
            "maskClosable" to _uM("type" to "Boolean", "default" to true),
            "backgroundColor" to _uM("type" to "String", "default" to ""),
            "pt" to _uM("type" to "Object", "default" to null)
        ))
        var propsNeedCastKeys: UTSArray<String> = _uA("modelValue", "showHeader", "showClose", "showMask", "maskClosable")
    }
}

val GenUniModulesCoolUiComponentsClPopupClPopupClass = CreateVueComponent(GenUniModulesCoolUiComponentsClPopupClPopup::class.java, "cl-popup")
