/*
 * A bottom popup that tells the user they can switch viewing translations (or, for any other
 * `type`, the dictionary) on or off before answering. A parent calls `open`, optionally passing a
 * callback, and the popup then offers two buttons. "Set up now" goes to the preferences page and
 * closes. "Done, don't remind me" stores a per-type flag, calls the callback with `true`, emits
 * "confirmed" and closes. Closing through cl-popup emits "closed", and the `type` prop picks the
 * texts and the storage key.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.callKotlinFunction
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class GenComponentsArticleTipPopup : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var type: String by `$props`
    /**
     * Forwards to the `open` function that setup exposes, so it only works once setup has run;
     * before that the `!!` on the missing entry throws.
     */
    open fun open(params: UTSJSONObject? = null): Unit {
        callKotlinFunction(this.`$exposed`["open"]!!, _uA(
            params
        ))
    }
    /**
     * Reads and replaces the `close` entry that setup puts into `$exposed`, so callers get the
     * inner function that closes the popup.
     */
    open var close: () -> Unit
        get() {
            return unref(this.`$exposed`["close"]) as () -> Unit
        }
        set(value) {
            setRefValue(this.`$exposed`, "close", value)
        }
    companion object {
        /**
         * Builds the reactive state and handlers, exposes `open` and `close`, and returns the
         * render function that binds `popupRef` to the cl-popup.
         */
        var setup = fun(__props: GenComponentsArticleTipPopup, __ctx: SetupContext): Any? {
            val __expose = __ctx.expose
            val __instance = getCurrentInstance()!!
            val __ins = __instance.proxy as GenComponentsArticleTipPopup
            val _cache = __instance.renderCache
            fun emit(event: String, vararg args: Any?) {
                __instance.emit(event, *args)
            }
            val scale = useUiScale()
            val device = useDevice()
            var deviceType = device.deviceType
            var orientation = device.deviceOrientation
            // Filled through `ref_key` when cl-popup mounts. Until then it is null, and the safe
            // calls in `open` and `close` do nothing.
            var popupRef = ref<GenUniModulesCoolUiComponentsClPopupClPopup?>(null)
            // Survives between openings: it is only replaced when `open` gets non-null params, so
            // opening with null reuses the previous callback.
            var resultCallback = ref<((Boolean) -> Unit)?>(null)
            val title = computed<String>(fun(): String {
                // Only the exact value "translation" selects the translation texts; every other
                // value, including an empty string, gets the dictionary texts.
                return if (__props.type == "translation") {
                    "翻译设置"
                } else {
                    "词典设置"
                }
            }
            )
            val hint = computed<String>(fun(): String {
                return if (__props.type == "translation") {
                    "支持开启 / 关闭答题前查看翻译"
                } else {
                    "支持开启 / 关闭答题前查看词典"
                }
            }
            )
            val close = fun() {
                popupRef.value?.close?.invoke()
            }
            // Leaves the callback uninvoked and stores no flag, so choosing settings does not stop
            // the hint from being offered again.
            val toSettings = fun() {
                router.to("/pages/user/preferences")
                close()
            }
            val confirm = fun() {
                // Remember that this hint has been shown so it is not offered again
                val key = if (__props.type == "translation") {
                    "hasShownTransHint"
                } else {
                    "hasShownDictHint"
                }
                // The key differs by type, so the translation and dictionary hints are dismissed
                // independently.
                storage.set(key, true, 0)
                // This is the only place in this component that invokes the callback, and it
                // always passes `true`.
                resultCallback.value?.invoke(true)
                emit("confirmed")
                close()
            }
            // Passed to cl-popup as its `onClose` handler, so "closed" is emitted whenever that
            // popup reports closing, whether after `toSettings`, after `confirm` or otherwise.
            val onClose = fun() {
                emit("closed")
            }
            val open = fun(params: UTSJSONObject?) {
                if (params != null) {
                    // Non-null params must carry a function under "callback"; if it is missing,
                    // the null fails the cast to a non-null function type and throws before the
                    // popup opens.
                    resultCallback.value = params.get("callback") as (Boolean) -> Unit
                }
                popupRef.value?.open?.invoke()
            }
            // These two entries are what the class's `open` method and `close` property look up in
            // `$exposed`.
            __expose(_uM("open" to open, "close" to close))
            return fun(): Any? {
                var _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass)
                // The popup has no header, zero padding and a transparent background, so the
                // rounded gradient of `tip-popup-container` forms its whole visible surface. Sizes
                // go through `scale.px` and `scale.scale` so they follow the UI scale.
                return _cV(resolveEasyComponent("cl-popup", GenUniModulesCoolUiComponentsClPopupClPopupClass), _uM("ref_key" to "popupRef", "ref" to popupRef, "type" to "bottom", "background-color" to "transparent", "padding" to 0, "show-header" to false, "onClose" to onClose), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("view", _uM("class" to "tip-popup-container"), _uA(
                            _cE("view", _uM("class" to "tip-content flex flex-col items-center", "style" to _nS(_uM("paddingLeft" to unref(scale).px(32), "paddingRight" to unref(scale).px(32), "paddingTop" to unref(scale).px(40), "paddingBottom" to unref(scale).px(20)))), _uA(
                                _cE("text", _uM("class" to "font-bold text--bracket-start--hash-333333-bracket-end-", "style" to _nS(_uM("fontSize" to unref(scale).scale(24), "marginBottom" to unref(scale).px(8)))), _tD(title.value), 5),
                                _cE("text", _uM("class" to "text--bracket-start--hash-666666-bracket-end-", "style" to _nS(_uM("fontSize" to unref(scale).scale(16), "marginBottom" to unref(scale).px(32)))), _tD(hint.value), 5),
                                _cE("image", _uM("src" to "/static/article/translate_img_tip.png", "mode" to "aspectFill", "style" to _nS(_uM("marginBottom" to unref(scale).px(24), "width" to unref(scale).px(315), "height" to unref(scale).px(168)))), null, 4),
                                _cE("view", _uM("class" to "w-full uni-col-center"), _uA(
                                    _cV(_component_cl_button, _uM("width" to unref(scale).px(265), "height" to unref(scale).px(48), "label-size" to unref(scale).scale(16), "type" to "primary", "onClick" to toSettings), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            "立即设置"
                                        )
                                    }), "_" to 1), 8, _uA("width", "height", "label-size")),
                                    _cV(_component_cl_button, _uM("style" to _nS(_uM("marginTop" to unref(scale).px(16))), "label-size" to unref(scale).scale(14), "width" to unref(scale).px(265), "height" to unref(scale).px(48), "border" to "", "pt" to _uO("className" to "-important-bg-transparent -important-border-primary-600 -important-ml-0 -important-mb-1", "label" to _uO("className" to "-important-text-primary-600")), "onClick" to confirm), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            "已设置好，不再提示"
                                        )
                                    }), "_" to 1), 8, _uA("style", "label-size", "width", "height"))
                                ))
                            ), 4)
                        ))
                    )
                }), "_" to 1), 512)
            }
        }
        var inheritAttrs: Boolean = true
        var emits: Map<String, Any?> = _uM<String, Any?>("closed" to null, "confirmed" to null)
        /**
         * With no `type` passed, the component behaves as the translation hint.
         */
        var props = _nP(_uM("type" to _uM("type" to "String", "default" to "translation")))
        var propsNeedCastKeys: UTSArray<String> = _uA("type")
        var components: Map<String, CreateVueComponent> = _uM()
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Only the top corners are rounded (16) because the popup slides up from the
                // bottom; the gradient runs from a warm tint down to white.
                return _uM("tip-popup-container" to _pS(_uM("width" to "100%", "overflow" to "hidden", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "backgroundImage" to "linear-gradient(to bottom, #f7e7d2, #ffffff)")))
            }
        var inject: Map<String, Map<String, Any?>> = _uM<String, Map<String, Any?>>()
    }
}
