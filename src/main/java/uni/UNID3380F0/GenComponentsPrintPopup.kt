/*
 * Shows a modal settings dialog with three on/off switches and a confirm button, then reports the
 * chosen switch states to its parent. The setup function keeps the popup's visibility and the
 * three switch values in refs, derives theme- and scale-dependent inline styles as computed
 * values, and returns a render function that wraps everything in a cl-popup bound two-way to the
 * visibility ref. Parents drive it through the exposed visible ref and open and close functions,
 * which the class properties read and write via $exposed. Pressing the button closes the popup
 * first, then emits confirm with the three booleans in a fixed order.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.SetupContext
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.setRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO

open class GenComponentsPrintPopup : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins);
    /**
     * Props are read from $props, so their values come from the parent. Their defaults are
     * declared in the props map below.
     */
    open var deviceType: String by `$props`
    open var deviceOrientation: String by `$props`
    open var closeOnClickMask: Boolean by `$props`
    /**
     * Reads and writes go through the ref stored under "visible" in $exposed, so they only work
     * once setup has called expose.
     */
    open var visible: Boolean
        get() {
            return unref(`$exposed`["visible"]) as Boolean
        }
        set(value) {
            setRefValue(`$exposed`, "visible", value)
        }
    /**
     * Returns the function that setup exposed under "open"; calling it sets the visibility ref to
     * true, which shows the cl-popup on the next render.
     */
    open var open: () -> Unit
        get() {
            return unref(`$exposed`["open"]) as () -> Unit
        }
        set(value) {
            setRefValue(`$exposed`, "open", value)
        }
    /**
     * Calling the exposed close sets the visibility ref to false. It is the same function that
     * handleConfirm calls before emitting.
     */
    open var close: () -> Unit
        get() {
            return unref(`$exposed`["close"]) as () -> Unit
        }
        set(value) {
            setRefValue(`$exposed`, "close", value)
        }
    companion object {
        /**
         * Runs once per instance. The returned render closure reads the refs and computed values,
         * so changing any of them re-renders the popup.
         */
        var setup: (props: GenComponentsPrintPopup, ctx: SetupContext) -> Any? = fun(props: GenComponentsPrintPopup, ctx: SetupContext): Any? {
            val expose = ctx.expose;
            // The non-null assertion throws if setup is ever run outside an active component
            // instance.
            val instance = getCurrentInstance()!!;
            // The proxy is used in the render function to read deviceType for the modifier class
            // names. With the empty default the class becomes "print-popup-container--", which no
            // rule in styles0 matches, so no padding applies.
            val proxy = instance.proxy as GenComponentsPrintPopup;
            instance.renderCache
            val scale = useUiScale();
            val visible = ref(false);
            // Mirrors the closeOnClickMask prop, so a parent changing it updates cl-popup's
            // mask-closable on the next render.
            val maskClosable = computed(fun(): Boolean {
                return props.closeOnClickMask;
            }
            );
            // The initial choices are words shown, translation off and pictures shown. Nothing
            // resets them on open or close, so the last choices carry over to the next confirm.
            val isShowWordInArticle = ref(true);
            val isPrintWithTranslation = ref(false);
            val isShowPictureInArticle = ref(true);
            // These inline values override the light colours set by the static class rules, so
            // dark mode works without separate classes.
            val containerStyle = computed(fun(): UTSJSONObject {
                return _uO("backgroundColor" to if (isDark.value) {
                    "#262626"
                } else {
                    "white"
                }
                );
            }
            );
            // Sizes pass through scale.scale, so the title, label and button text sizes follow the
            // UI scale alongside the isDark switch.
            val titleStyle = computed(fun(): UTSJSONObject {
                return _uO("fontSize" to scale.scale(20), "color" to if (isDark.value) {
                    "#FFFFFF"
                } else {
                    "#222"
                }
                );
            }
            );
            val labelStyle = computed(fun(): UTSJSONObject {
                return _uO("fontSize" to scale.scale(16), "color" to if (isDark.value) {
                    "#ffffff"
                } else {
                    "#222"
                }
                );
            }
            );
            val buttonStyle = computed(fun(): UTSJSONObject {
                return _uO("borderColor" to if (isDark.value) {
                    "#333333"
                } else {
                    "rgba(0,0,0,0.1)"
                }
                );
            }
            );
            val buttonTextStyle = computed(fun(): UTSJSONObject {
                return _uO("fontSize" to scale.scale(14), "color" to if (isDark.value) {
                    "#ffffff"
                } else {
                    "#333"
                }
                );
            }
            );
            // The rows and the button wrapper get the same top margin of scale.px(32). This spaces
            // each row and the button evenly below the title.
            val rowStyle = computed(fun(): UTSJSONObject {
                return _uO("marginTop" to scale.px(32));
            }
            );
            val btnWrapStyle = computed(fun(): UTSJSONObject {
                return _uO("marginTop" to scale.px(32));
            }
            );
            val open = fun() {
                visible.value = true;
            }
            ;
            val close = fun() {
                visible.value = false;
            }
            ;
            // The popup is hidden before emitting, so a confirm listener that calls open again is
            // not undone by this close.
            val handleConfirm = fun() {
                close();
                // Listeners receive three positional booleans in this order: words in article,
                // translation, pictures in article.
                instance.emit("confirm", isShowWordInArticle.value, isPrintWithTranslation.value, isShowPictureInArticle.value);
            }
            ;
            // The keys here must match the names the class getters look up in $exposed, or those
            // getters would find no entry.
            expose(_uM("visible" to visible, "open" to open, "close" to close));
            return fun(): Any {
                val _component_cl_switch = resolveEasyComponent("cl-switch", GenUniModulesCoolUiComponentsClSwitchClSwitchClass);
                val _component_cl_popup = resolveEasyComponent("cl-popup", GenUniModulesCoolUiComponentsClPopupClPopupClass);
                // The update handler keeps visible in sync when cl-popup closes itself, for
                // example on a mask tap while mask-closable is true.
                return _cV(_component_cl_popup, _uM("modelValue" to visible.value, "onUpdate:modelValue" to fun(`value`: Boolean){
                    visible.value = value;
                }
                , "mask-closable" to maskClosable.value, "show-header" to false), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // The class list joins the base class with a device variant. For example,
                    // deviceType "pad" adds print-popup-container--pad, which sets padding to 40
                    // on the sides, 54 at the top and 60 at the bottom.
                    return _uA(_cE("view", _uM("class" to _nC(_uA(
                        "print-popup-container",
                        _uA("print-popup-container--" + proxy.deviceType)
                    )), "style" to _nS(containerStyle.value)), _uA(_cE("text", _uM("class" to "print-popup-title", "style" to _nS(titleStyle.value)), "文稿设置", 4), _cE("view", _uM("class" to "print-popup-row", "style" to _nS(rowStyle.value)), _uA(_cE("text", _uM("class" to "print-popup-label", "style" to _nS(labelStyle.value)), "是否显示生词表中的单词", 4), _cV(_component_cl_switch, _uM("width" to unref(scale).scale(40), "height" to unref(scale).scale(24), "modelValue" to isShowWordInArticle.value, "onUpdate:modelValue" to fun(`value`: Boolean){
                        // Each switch writes straight back into its own ref, and that ref is what
                        // handleConfirm later emits.
                        isShowWordInArticle.value = value;
                    }
                    ), null, 8, _uA(
                        "width",
                        "height",
                        "modelValue",
                        "onUpdate:modelValue"
                    ))), 4), _cE("view", _uM("class" to "print-popup-row", "style" to _nS(rowStyle.value)), _uA(_cE("text", _uM("class" to "print-popup-label", "style" to _nS(labelStyle.value)), "是否显示翻译", 4), _cV(_component_cl_switch, _uM("width" to unref(scale).scale(40), "height" to unref(scale).scale(24), "modelValue" to isPrintWithTranslation.value, "onUpdate:modelValue" to fun(`value`: Boolean){
                        isPrintWithTranslation.value = value;
                    }
                    ), null, 8, _uA(
                        "width",
                        "height",
                        "modelValue",
                        "onUpdate:modelValue"
                    ))), 4), _cE("view", _uM("class" to "print-popup-row", "style" to _nS(rowStyle.value)), _uA(_cE("text", _uM("class" to "print-popup-label", "style" to _nS(labelStyle.value)), "是否显示图片", 4), _cV(_component_cl_switch, _uM("width" to unref(scale).scale(40), "height" to unref(scale).scale(24), "modelValue" to isShowPictureInArticle.value, "onUpdate:modelValue" to fun(`value`: Boolean){
                        isShowPictureInArticle.value = value;
                    }
                    ), null, 8, _uA(
                        "width",
                        "height",
                        "modelValue",
                        "onUpdate:modelValue"
                    ))), 4), _cE("view", _uM("class" to "print-popup-btn-wrap", "style" to _nS(btnWrapStyle.value)), _uA(_cE("view", _uM("class" to _nC(_uA(
                        "print-popup-button",
                        _uA("print-popup-button--" + proxy.deviceType)
                    )), "style" to _nS(buttonStyle.value), "onClick" to handleConfirm), _uA(_cE("text", _uM("class" to "print-popup-button-text", "style" to _nS(buttonTextStyle.value)), "确定", 4)), 6)), 4)), 6));
                }
                ), "_" to 1), 8, _uA(
                    "modelValue",
                    "onUpdate:modelValue",
                    "mask-closable"
                ));
            }
            ;
        }
        ;
        var name = "print-popup";
        /**
         * Built lazily from styles0 on first access, then cached for the life of the companion
         * object.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ));
        }
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any>> = _uM();
        /**
         * The single confirm event is declared with a null entry, so no payload validator runs.
         */
        var emits: Map<String, Any?> = _uM("confirm" to null);
        /**
         * closeOnClickMask defaults to true, so a mask tap closes the popup unless the parent
         * passes false.
         */
        var props = _nP(_uM("deviceType" to _uM("type" to "String", "default" to ""), "deviceOrientation" to _uM("type" to "String", "default" to ""), "closeOnClickMask" to _uM("type" to "Boolean", "default" to true)));
        /**
         * Lists the prop keys whose incoming values are cast to their declared types.
         */
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "deviceType",
            "deviceOrientation",
            "closeOnClickMask"
        );
        var components: Map<String, CreateVueComponent> = _uM();
        /**
         * A getter that builds a fresh map on every call. The lazy styles property above means it
         * is normally read only once.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Static colours here are the light-theme values. The computed styles replace them
                // inline when isDark is true.
                return _uM("print-popup-container" to _pS(_uM("display" to "flex", "height" to "100%", "width" to "100%", "flexDirection" to "column", "alignItems" to "center", "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "backgroundColor" to "rgba(255,255,255,1)")), "print-popup-container--phone" to _pS(_uM("paddingLeft" to 24, "paddingRight" to 24, "paddingTop" to 32, "paddingBottom" to 48)), "print-popup-container--pad" to _pS(_uM("paddingLeft" to 40, "paddingRight" to 40, "paddingTop" to 54, "paddingBottom" to 60)), "print-popup-title" to _pS(_uM("fontWeight" to "700", "lineHeight" to 1.5, "color" to "rgba(34,34,34,1)")), "print-popup-row" to _pS(_uM("display" to "flex", "width" to "100%", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between")), "print-popup-label" to _pS(_uM("lineHeight" to 1.5, "color" to "rgba(34,34,34,1)")), "print-popup-btn-wrap" to _pS(_uM("width" to "100%")), "print-popup-button" to _pS(_uM("display" to "flex", "width" to "100%", "alignItems" to "center", "justifyContent" to "center", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(0,0,0,0.1)", "borderRightColor" to "rgba(0,0,0,0.1)", "borderBottomColor" to "rgba(0,0,0,0.1)", "borderLeftColor" to "rgba(0,0,0,0.1)")), "print-popup-button--phone" to _pS(_uM("height" to 40, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8)), "print-popup-button--pad" to _pS(_uM("height" to 64, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12)), "print-popup-button-text" to _pS(_uM("fontWeight" to "500", "lineHeight" to 1.2, "color" to "rgba(51,51,51,1)")));
            }
    }
}
