// Stand-in for the cool-ui component cl-button (not the real one; written from the app's call sites).
// Renders a "button" element holding the default slot (the label). Tapping it emits "click",
// unless the button is disabled or loading; those two states show as props on the element.
// Its handlers are the app's closure classes (OnTap, OnTouchStart/End/Cancel, OnGetPhoneNumber …),
// which call the companion members below; a touch held on the button marks it "is-hover", and the
// button's open-type events are passed on under their own names.
package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.ref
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
            val isDisabled = computed<Boolean>(fun(): Boolean { return __props.disabled == true || __props.loading == true })
            val isHover = ref<Boolean>(false)
            val onTap = OnTap(isDisabled, __ins)
            val handlers = _uM<String, Any?>(
                "onTouchstart" to OnTouchStart(isDisabled, isHover), "onTouchend" to OnTouchEnd(isHover), "onTouchcancel" to OnTouchCancel(isHover),
                "onGetphonenumber" to OnGetPhoneNumber(__ins), "onGetrealtimephonenumber" to OnGetRealtimePhoneNumber(__ins),
                "onGetuserinfo" to OnGetUserInfo(__ins), "onChooseavatar" to OnChooseAvatar(__ins), "onChooseaddress" to OnChooseAddress(__ins),
                "onChooseinvoicetitle" to OnChooseInvoiceTitle(__ins), "onAgreeprivacyauthorization" to OnAgreePrivacyAuthorization(__ins),
                "onAddgroupapp" to OnAddGroupApp(__ins), "onContact" to OnContact(__ins), "onError" to OnError(__ins), "onLaunchapp" to OnLaunchApp(__ins),
                "onLogin" to OnLogin(__ins), "onOpensetting" to OnOpenSetting(__ins), "onSubscribe" to OnSubscribe(__ins)
            )
            return fun(): Any? {
                // The props size, width, height, labelSize, color, marginTop, rounded and border
                // are never read here, so in this stub they leave the rendered button unchanged,
                // whereas cool-ui's cl-button uses them to set the button's look.
                val cls = coolUiClass("cl-button", if (__props.type.isNullOrEmpty()) null else "cl-button--" + __props.type, if (__props.text == true) "is-text" else null, if (isHover.value) "is-hover" else null, coolUiPtClass(__props.pt))
                val p = _uM<String, Any?>("class" to cls, "onClick" to onTap)
                p.putAll(handlers)
                if (__props.disabled == true) p.put("disabled", true)
                if (__props.loading == true) p.put("loading", true)
                return _cE("button", p, renderSlot(__ins.slots, "default"))
            }
        }
        fun `setup$lambda$13$gen_onTap_fn`(isDisabled: ComputedRef<Boolean>, instance: ComponentInternalInstance, event: UniPointerEvent) {
            if (isDisabled.value) return
            instance.emit("click", event)
        }
        fun `setup$lambda$13$gen_onTouchStart_fn`(isDisabled: ComputedRef<Boolean>, isHover: Ref<Boolean>) {
            if (!isDisabled.value) isHover.value = true
        }
        fun `setup$lambda$13$gen_onTouchEnd_fn`(isHover: Ref<Boolean>) { isHover.value = false }
        fun `setup$lambda$13$gen_onTouchCancel_fn`(isHover: Ref<Boolean>) { isHover.value = false }
        fun `setup$lambda$13$gen_onGetPhoneNumber_fn`(instance: ComponentInternalInstance, event: UniEvent) { instance.emit("getphonenumber", event) }
        fun `setup$lambda$13$gen_onGetRealtimePhoneNumber_fn`(instance: ComponentInternalInstance, event: UniEvent) { instance.emit("getrealtimephonenumber", event) }
        fun `setup$lambda$13$gen_onGetUserInfo_fn`(instance: ComponentInternalInstance, event: UniEvent) { instance.emit("getuserinfo", event) }
        fun `setup$lambda$13$gen_onChooseAvatar_fn`(instance: ComponentInternalInstance, event: UniEvent) { instance.emit("chooseavatar", event) }
        fun `setup$lambda$13$gen_onChooseAddress_fn`(instance: ComponentInternalInstance, event: UniEvent) { instance.emit("chooseaddress", event) }
        fun `setup$lambda$13$gen_onChooseInvoiceTitle_fn`(instance: ComponentInternalInstance, event: UniEvent) { instance.emit("chooseinvoicetitle", event) }
        fun `setup$lambda$13$gen_onAgreePrivacyAuthorization_fn`(instance: ComponentInternalInstance, event: UniEvent) { instance.emit("agreeprivacyauthorization", event) }
        fun `setup$lambda$13$gen_onAddGroupApp_fn`(instance: ComponentInternalInstance, event: UniEvent) { instance.emit("addgroupapp", event) }
        fun `setup$lambda$13$gen_onContact_fn`(instance: ComponentInternalInstance, event: UniEvent) { instance.emit("contact", event) }
        fun `setup$lambda$13$gen_onError_fn`(instance: ComponentInternalInstance, event: UniEvent) { instance.emit("error", event) }
        fun `setup$lambda$13$gen_onLaunchApp_fn`(instance: ComponentInternalInstance, event: UniEvent) { instance.emit("launchapp", event) }
        fun `setup$lambda$13$gen_onLogin_fn`(instance: ComponentInternalInstance, event: UniEvent) { instance.emit("login", event) }
        fun `setup$lambda$13$gen_onOpenSetting_fn`(instance: ComponentInternalInstance, event: UniEvent) { instance.emit("opensetting", event) }
        fun `setup$lambda$13$gen_onSubscribe_fn`(instance: ComponentInternalInstance, event: UniEvent) { instance.emit("subscribe", event) }
        /**
         * The style table is empty, so in this stub the classes built in the render function carry
         * no styling, unlike cool-ui's cl-button, which is styled.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(UTSArray<Any?>()) }
        var inheritAttrs = true
        var emits: Map<String, Any?> = _uM("click" to null, "getphonenumber" to null, "getrealtimephonenumber" to null, "getuserinfo" to null, "chooseavatar" to null,
            "chooseaddress" to null, "chooseinvoicetitle" to null, "agreeprivacyauthorization" to null, "addgroupapp" to null, "contact" to null,
            "error" to null, "launchapp" to null, "login" to null, "opensetting" to null, "subscribe" to null)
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
