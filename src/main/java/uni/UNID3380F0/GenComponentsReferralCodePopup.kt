/*
 * Shows a centred modal popup with a referral code and two choices: put it off, or use it. The
 * parent controls visibility through the modelValue prop. Setup copies that prop into a local ref
 * and reports every local change back through update:modelValue, so visibility stays in sync both
 * ways. The first button saves the code and a flag to storage. The primary button opens the
 * subscribe page with the code in the query. Both buttons clear the clipboard, hide the popup and
 * emit close. Each render rebuilds the layout from the shared UI scale, the device type and the
 * dark-mode flag.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.setClipboardData as uni_setClipboardData
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import uts.sdk.modules.DCloudUniClipboard.SetClipboardDataOptions

open class GenComponentsReferralCodePopup : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    /**
     * Bound two-way through v-model. It defaults to false, so the popup starts hidden unless the
     * parent passes true.
     */
    open var modelValue: Boolean by `$props`
    /**
     * The code shown in the popup and passed on by both buttons. It defaults to an empty string.
     */
    open var code: String by `$props`
    companion object {
        var inheritAttrs = true
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray())
        }
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * update:modelValue carries the new visibility for v-model. Both button handlers send
         * close with no arguments after hiding the popup.
         */
        var emits: Map<String, Any?> = _uM("update:modelValue" to null, "close" to null)
        var props: Map<String, Map<String, Any?>> = _nP(_uM("modelValue" to _uM("type" to "Boolean", "default" to false), "code" to _uM("type" to "String", "default" to "")))
        /**
         * Lists the props whose raw values the runtime casts to the declared Boolean and String
         * types.
         */
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "modelValue",
            "code"
        )
        var components: Map<String, CreateVueComponent> = _uM()
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenComponentsReferralCodePopup) -> Any? = fun(__props): Any? {
            val instance = getCurrentInstance()!!
            val _ctx = instance.proxy as GenComponentsReferralCodePopup
            val _cache = instance.renderCache
            // A local copy of visibility, seeded from the prop once at setup. The popup binds to
            // this ref instead of the prop, so the component can hide itself without writing to a
            // prop.
            val currentVisible = ref(__props.modelValue)
            val scale = useUiScale()
            // Unwrapped with unref at render time to choose the popup width.
            val deviceType = useDevice().deviceType
            // Forwards the event name and any arguments to the instance unchanged.
            fun emit(event: String, vararg args: Any?) {
                instance.emit(event, *args)
            }
            // Syncs prop to local. When the parent flips modelValue, the local ref follows. The
            // second watcher then echoes a value the parent already holds, and because watchers
            // fire only on change, this does not loop.
            watch({
                return@watch __props.modelValue
            }, { newVal: Boolean ->
                currentVisible.value = newVal
            })
            // Syncs local to parent. Any change to currentVisible is reported as
            // update:modelValue, whether it comes from the prop watcher, cl-popup or a button
            // handler.
            watch(currentVisible, { newVal: Boolean ->
                emit("update:modelValue", newVal)
            })
            // Handles the first button. It saves the code for later instead of navigating.
            val handleClose = fun() {
                val codeToSave = __props.code
                // Keep the code for the subscribe page
                if (codeToSave.length > 0) {
                    // An empty code skips both writes, so the flag is never stored without a code
                    // to go with it.
                    storage.set("referralCodeForSubscribe", codeToSave, 0)
                    storage.set("showSubscribeReferralPopup", true, 0)
                }
                // Overwrites the clipboard with an empty string and no toast. The result of the
                // call is not checked.
                uni_setClipboardData(SetClipboardDataOptions(data = "", showToast = false))
                // Setting the ref to false lets the second watcher report update:modelValue false
                // to the parent.
                currentVisible.value = false
                emit("close")
            }
            // Handles the primary button. Unlike handleClose, it writes nothing to storage: the
            // code travels only in the route query.
            val handleUse = fun() {
                // Read before the popup hides and the route changes. For example, with code ABC123
                // the push targets /pages/member/subscribe with referralCode=ABC123.
                val codeToUse = __props.code
                uni_setClipboardData(SetClipboardDataOptions(data = "", showToast = false))
                currentVisible.value = false
                emit("close")
                router.push(PushOptions(path = "/pages/member/subscribe", query = _uO("referralCode" to codeToUse)))
            }
            // The render function runs on each re-render, so scale, device type, isDark and the
            // code are read fresh every time.
            return fun(): Any? {
                val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass)
                val _component_cl_popup = resolveEasyComponent("cl-popup", GenUniModulesCoolUiComponentsClPopupClPopupClass)
                // Width is 80% when the device type is phone and 40% for any other value. Mask
                // clicks do not close the popup and no header is shown, so it hides only through
                // the two buttons or through its own update:modelValue.
                return _cV(_component_cl_popup, _uM("modelValue" to currentVisible.value, "onUpdate:modelValue" to fun(`$event`: Boolean){
                    // Changes reported by cl-popup flow into the local ref and from there to the
                    // parent through the second watcher.
                    currentVisible.value = `$event`
                }, "direction" to "center", "mask-closable" to false, "show-header" to false, "size" to if (unref(deviceType) == "phone") {
                    "80%"
                } else {
                    "40%"
                }), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                    // Builds a column of logo, two blocks of text, a code box and a button row.
                    // All sizes pass through the scale helper, and text and box colours switch on
                    // isDark.
                    return _uA(
                        _cE("view", _uM("class" to "uni-col-center", "style" to _nS(_uM("paddingTop" to unref(scale).px(32), "paddingBottom" to unref(scale).px(24), "paddingLeft" to unref(scale).px(24), "paddingRight" to unref(scale).px(24)))), _uA(
                            _cE("image", _uM("src" to "/static/my/round-logo.png", "mode" to "aspectFit", "style" to _nS(_uM("width" to unref(scale).px(56), "height" to unref(scale).px(56), "borderRadius" to unref(scale).px(28)))), null, 4),
                            _cE("view", _uM("class" to "w-full uni-col-center", "style" to _nS(_uM("marginTop" to unref(scale).px(16)))), _uA(
                                _cE("text", _uM("class" to _nC(_uA(
                                    "font-bold",
                                    if (unref(isDark)) {
                                        "text-white"
                                    } else {
                                        "text--bracket-start--hash-3d3d3d-bracket-end-"
                                    }
                                )), "style" to _nS(_uM("fontSize" to unref(scale).scale(16)))), "你收到一张阅读福利卡", 6)
                            ), 4),
                            _cE("view", _uM("class" to "w-full uni-col-center", "style" to _nS(_uM("marginTop" to unref(scale).px(8)))), _uA(
                                _cE("text", _uM("class" to _nC(_uA(
                                    "leading-normal",
                                    if (unref(isDark)) {
                                        "text-white-slash-60"
                                    } else {
                                        "text--bracket-start--hash-999999-bracket-end-"
                                    }
                                )), "style" to _nS(_uM("fontSize" to unref(scale).scale(13)))), "检测到好友赠送的优惠券，", 6),
                                _cE("text", _uM("class" to _nC(_uA(
                                    "leading-normal",
                                    if (unref(isDark)) {
                                        "text-white-slash-60"
                                    } else {
                                        "text--bracket-start--hash-999999-bracket-end-"
                                    }
                                )), "style" to _nS(_uM("fontSize" to unref(scale).scale(13)))), "使用可享受立减优惠！", 6)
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
                                _cE("text", _uM("class" to _nC(_uA(
                                    "font-bold tracking-widest",
                                    if (unref(isDark)) {
                                        "text-white"
                                    } else {
                                        "text--bracket-start--hash-3d3d3d-bracket-end-"
                                    }
                                )), "style" to _nS(_uM("fontSize" to unref(scale).scale(22)))), _tD(_ctx.code), 7)
                            ), 4),
                            _cE("view", _uM("class" to "uni-row-center w-full", "style" to _nS(_uM("marginTop" to unref(scale).px(20)))), _uA(
                                _cV(_component_cl_button, _uM("label-size" to unref(scale).px(14), "width" to unref(scale).px(100), "height" to unref(scale).px(40), "border" to false, "pt" to _uO("className" to "-important-bg--bracket-start--hash-f5f5f5-bracket-end-", "label" to _uO("className" to "-important-text--bracket-start--hash-3d3d3d-bracket-end-")), "onClick" to handleClose, "rounded" to ""), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    // The first button calls handleClose. Its pt classes fix its
                                    // background and label colours whatever isDark is.
                                    return _uA(
                                        "以后再说"
                                    )
                                }), "_" to 1), 8, _uA(
                                    "label-size",
                                    "width",
                                    "height"
                                )),
                                _cV(_component_cl_button, _uM("style" to _nS(_uM("marginLeft" to unref(scale).px(12))), "width" to unref(scale).px(100), "height" to unref(scale).px(40), "label-size" to unref(scale).px(14), "type" to "primary", "onClick" to handleUse, "rounded" to ""), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    // The primary button calls handleUse. It sits 12 scaled px to
                                    // the right of the first button.
                                    return _uA(
                                        "使用"
                                    )
                                }), "_" to 1), 8, _uA(
                                    "style",
                                    "width",
                                    "height",
                                    "label-size"
                                ))
                            ), 4)
                        ), 4)
                    )
                }), "_" to 1), 8, _uA(
                    "modelValue",
                    "onUpdate:modelValue",
                    "size"
                ))
            }
        }
    }
}
