/*
 * Shows a centered popup with a logo, a fixed message, the referral `code` prop and cancel/confirm
 * buttons, with visibility two-way bound to the parent's `modelValue`. `setup` copies `modelValue`
 * into a local `isShow` ref. Two watchers keep the two in step: prop changes flow into `isShow`,
 * and every `isShow` change is emitted back as `update:modelValue`. The button handlers only clear
 * `isShow` and emit `close` or `confirm`, so the parent learns of the hide through that watcher.
 * The returned render function builds a `cl-popup` whose sizes pass through the `scale` helper and
 * whose colours switch on `isDark`.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO

open class GenComponentsSubscribeReferralPopup: VueComponent {
    constructor(__ins: ComponentInternalInstance): super(__ins)
    /**
     * Visibility requested by the parent, declared with default false; it is read only to seed and
     * update `isShow`, never written here.
     */
    open var modelValue: Boolean by `$props`
    /**
     * Referral code shown in the popup via `_tD`; it defaults to an empty string, in which case
     * the code line renders blank.
     */
    open var code: String by `$props`
    companion object {
        var inheritAttrs: Boolean = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Events this component emits: `update:modelValue` from the `isShow` watcher, and `close`
         * and `confirm` from the two button handlers.
         */
        var emits: Map<String, Any?> = _uM("update:modelValue" to null, "close" to null, "confirm" to null)
        var props: Map<String, Map<String, Any?>> = _nP(_uM("modelValue" to _uM("type" to "Boolean", "default" to false), "code" to _uM("type" to "String", "default" to "")))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "modelValue",
            "code"
        )
        var components: Map<String, CreateVueComponent> = _uM()
        val styles: Map<String, Map<String, Map<String, Any>>>
            by lazy {
                _nCS(UTSArray())
            }
        /**
         * Runs once per instance and returns the render function; the refs and handlers created
         * here are captured by that function and shared across every re-render.
         */
        var setup: (GenComponentsSubscribeReferralPopup) -> Any? = fun(props: GenComponentsSubscribeReferralPopup): Any? {
            // The `!!` means setup must run while a component instance is current, or this throws.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsSubscribeReferralPopup
            val _cache = __ins.renderCache
            // Local copy so the popup can hide itself (buttons or the popup's own update) without
            // assigning to the prop.
            val isShow = ref(props.modelValue)
            val scale = useUiScale()
            // Read through `unref` in the render function to pick the popup width, so only the
            // value at render time matters.
            val deviceType = useDevice().deviceType
            // Forwards any extra arguments unchanged to the instance's `emit`.
            fun emitEvent(instance: ComponentInternalInstance, event: String, vararg args: Any?) {
                instance.emit(event, *args)
            }
            // Prop-to-local sync. Example: the parent sets `modelValue` from false to true, so
            // `isShow` becomes true. The watcher below then emits `update:modelValue(true)`, which
            // matches the parent's value and so triggers no further change.
            watch(fun(): Boolean {
                return props.modelValue
            }
            , fun(value: Boolean){
                isShow.value = value
            }
            )
            // Local-to-parent sync; fires for every `isShow` change, whether it came from the
            // prop, from the popup's own `onUpdate:modelValue`, or from
            // `handleClose`/`handleConfirm`.
            watch(isShow, fun(value: Boolean){
                emitEvent(__ins, "update:modelValue", value)
            }
            )
            // Cancel path: hides the popup and emits `close` directly. The matching
            // `update:modelValue(false)` comes from the `isShow` watcher, not from this handler.
            val handleClose = fun(){
                isShow.value = false
                emitEvent(__ins, "close")
            }
            // Same as `handleClose` but emits `confirm`; no arguments are sent, so a listener that
            // needs the code must read it from its own copy of the prop.
            val handleConfirm = fun(){
                isShow.value = false
                emitEvent(__ins, "confirm")
            }
            // Render function; it reads `isShow`, `deviceType`, `scale`, `isDark` and `_ctx.code`,
            // so it reruns when any of them changes.
            return fun(): Any? {
                val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass)
                // The popup is centered, with `mask-closable` false and no header. Its width is
                // "80%" when `deviceType` is "phone" and "40%" for any other value, for example
                // "40%" on a tablet.
                return _cV(resolveEasyComponent("cl-popup", GenUniModulesCoolUiComponentsClPopupClPopupClass), _uM("modelValue" to isShow.value, "onUpdate:modelValue" to fun(value: Boolean){
                    // Any hide or show the popup reports itself goes into `isShow`, and from there
                    // reaches the parent through the watcher set up at 61.
                    isShow.value = value
                }
                , "direction" to "center", "mask-closable" to false, "show-header" to false, "size" to if (unref(deviceType) == "phone") {
                    "80%"
                } else {
                    "40%"
                }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // The slot content is a single column in this order: logo image, title, two
                    // lines of text, a grey box holding the label and the code, then a row of two
                    // buttons. Every length goes through `scale.px`, and every font size goes
                    // through `scale.scale`.
                    return _uA(
                        _cE("view", _uM("class" to "uni-col-center", "style" to _nS(_uM("paddingTop" to unref(scale).px(32), "paddingBottom" to unref(scale).px(24), "paddingLeft" to unref(scale).px(24), "paddingRight" to unref(scale).px(24)))), _uA(
                            _cE("image", _uM("src" to "/static/my/round-logo.png", "mode" to "aspectFit", "style" to _nS(_uM("width" to unref(scale).px(56), "height" to unref(scale).px(56), "borderRadius" to unref(scale).px(28)))), null, 4),
                            _cE("view", _uM("class" to "w-full uni-col-center", "style" to _nS(_uM("marginTop" to unref(scale).px(16)))), _uA(
                                _cE("text", _uM("class" to _nC(_uA("font-bold", if (unref(isDark)) {
                                    "text-white"
                                } else {
                                    "text--bracket-start--hash-3d3d3d-bracket-end-"
                                })), "style" to _nS(_uM("fontSize" to unref(scale).scale(16)))), "你收到一张阅读福利卡", 6)
                            ), 4),
                            _cE("view", _uM("class" to "w-full uni-col-center", "style" to _nS(_uM("marginTop" to unref(scale).px(8)))), _uA(
                                _cE("text", _uM("class" to _nC(_uA("leading-normal text-center", if (unref(isDark)) {
                                    "text-white-slash-60"
                                } else {
                                    "text--bracket-start--hash-999999-bracket-end-"
                                })), "style" to _nS(_uM("fontSize" to unref(scale).scale(13)))), "检测到好友赠送的优惠券，", 6),
                                _cE("text", _uM("class" to _nC(_uA("leading-normal text-center", if (unref(isDark)) {
                                    "text-white-slash-60"
                                } else {
                                    "text--bracket-start--hash-999999-bracket-end-"
                                })), "style" to _nS(_uM("fontSize" to unref(scale).scale(13)))), "使用可享受立减优惠！", 6)
                            ), 4),
                            _cE("view", _uM("class" to "uni-col-center w-full", "style" to _nS(_uM("marginTop" to unref(scale).px(20), "marginBottom" to unref(scale).px(8), "padding" to unref(scale).px(12), "borderRadius" to unref(scale).px(8), "backgroundColor" to if (unref(isDark)) {
                                "#1e1e1e"
                            } else {
                                "#f5f5f5"
                            }))), _uA(
                                _cE("text", _uM("class" to _nC(if (unref(isDark)) {
                                    "text-white-slash-50"
                                } else {
                                    "text--bracket-start--hash-999999-bracket-end-"
                                }), "style" to _nS(_uM("fontSize" to unref(scale).scale(12), "marginBottom" to unref(scale).px(4)))), "推荐码", 6),
                                _cE("text", _uM("class" to _nC(_uA("font-bold tracking-widest", if (unref(isDark)) {
                                    "text-white"
                                } else {
                                    "text--bracket-start--hash-3d3d3d-bracket-end-"
                                })), "style" to _nS(_uM("fontSize" to unref(scale).scale(22)))), _tD(_ctx.code), 7)
                            ), 4),
                            _cE("view", _uM("class" to "uni-row-center w-full", "style" to _nS(_uM("marginTop" to unref(scale).px(20)))), _uA(
                                _cV(_component_cl_button, _uM("label-size" to unref(scale).px(14), "width" to unref(scale).px(100), "height" to unref(scale).px(40), "border" to false, "pt" to _uO("className" to "-important-bg--bracket-start--hash-f5f5f5-bracket-end-", "label" to _uO("className" to "-important-text--bracket-start--hash-3d3d3d-bracket-end-")), "onClick" to handleClose, "rounded" to ""), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    // Cancel button label. The trailing list after the slot object
                                    // names the props (label-size, width, height) that may differ
                                    // between renders and must be re-checked on update.
                                    return _uA("取消")
                                }
                                ), "_" to 1), 8, _uA(
                                    "label-size",
                                    "width",
                                    "height"
                                )),
                                _cV(_component_cl_button, _uM("style" to _nS(_uM("marginLeft" to unref(scale).px(12))), "width" to unref(scale).px(100), "height" to unref(scale).px(40), "label-size" to unref(scale).px(14), "type" to "primary", "onClick" to handleConfirm, "rounded" to ""), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    // Confirm button label. This button uses the "primary" type
                                    // and sits a scaled 12 units to the right of cancel, and its
                                    // dynamic-prop list also includes `style` because its margin
                                    // is scaled.
                                    return _uA("确定")
                                }
                                ), "_" to 1), 8, _uA(
                                    "style",
                                    "width",
                                    "height",
                                    "label-size"
                                ))
                            ), 4)
                        ), 4)
                    )
                }
                ), "_" to 1), 8, _uA(
                    "modelValue",
                    "onUpdate:modelValue",
                    "size"
                ))
            }
        }
    }
}
