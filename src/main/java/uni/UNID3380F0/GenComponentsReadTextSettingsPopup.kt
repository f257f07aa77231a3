/*
 * A bottom sheet for reading settings, with a font-size slider and a font list. It takes
 * visibility, the current size index and the selected font name as props and never changes them;
 * every user action goes back to the parent as an event. The slider drives its own local index so
 * dragging stays smooth, and that index is reloaded from the prop each time the popup opens. A
 * size change is emitted on the slider's change event, and a font is emitted on a row tap. The
 * check mark follows the selectedFont prop, so the parent must write the chosen value back for the
 * UI to update.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts._uA
import io.dcloud.uts.minus
import io.dcloud.uts.compareTo

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class GenComponentsReadTextSettingsPopup : VueComponent {

    constructor(instance: ComponentInternalInstance) : super(instance) {}

    /**
     * Popup visibility: it is bound to cl-popup directly, and changes come back only as
     * update:modelValue.
     */
    open var modelValue: Boolean by `$props`
    /**
     * Index into FONT_SIZE_OPTIONS: it seeds the local slider value and is read again on every
     * open.
     */
    open var fontSizeIndex: Number by `$props`
    /**
     * Matched against each FONT_OPTIONS value to decide which row shows the check icon.
     */
    open var selectedFont: String by `$props`

    companion object {
        /**
         * Runs once per instance and builds state and handlers as closures over __props. It
         * returns the render function that Vue calls on every update.
         */
        var setup: (__props: GenComponentsReadTextSettingsPopup) -> Any? = fun(__props): Any? {
            // The non-null assertion throws if setup is invoked outside an active component
            // instance.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsReadTextSettingsPopup
            val _cache = __ins.renderCache
            // Its px and scale helpers size every padding, margin and font below, so layout
            // follows the shared UI scale.
            val uiScale = useUiScale()
            // Slider position kept locally; reset from the prop each time the popup opens
            val localFontSizeIndex = ref(__props.fontSizeIndex)
            // Highest slider position. For example, with five size options this is 4, so with min
            // 0 and step 1 the slider stops at 0, 1, 2, 3 and 4.
            val maxIndex = computed<Number>(fun(): Number {
                return FONT_SIZE_OPTIONS.length - 1
            }
            )
            // Forwards to the instance emitter; names used here must match the emits map declared
            // on the companion.
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // The parent is told first, then the local slider is resynced only when opening.
            // Closing leaves the local value untouched, and it is overwritten on the next open
            // anyway.
            fun gen_onVisibleChange_fn(visible: Boolean) {
                emit("update:modelValue", visible)
                if (visible) {
                    localFontSizeIndex.value = __props.fontSizeIndex
                }
            }
            val onVisibleChange = ::gen_onVisibleChange_fn
            // Passes the slider value straight up without touching the fontSizeIndex prop. Unless
            // the parent stores it and passes it back, the next open resets the slider to the old
            // index.
            fun gen_onFontSizeChange_fn(value: Number) {
                emit("fontSizeChange", value)
            }
            val onFontSizeChange = ::gen_onFontSizeChange_fn
            // Emits the option's value string, not its label, which is the same key used for the
            // selected-font comparison.
            fun gen_onFontSelect_fn(value: String) {
                emit("fontSelect", value)
            }
            val onFontSelect = ::gen_onFontSelect_fn
            // Component resolution happens inside the render function, so it repeats on each
            // render.
            return fun(): Any? {
                val _component_cl_slider = resolveEasyComponent("cl-slider", GenUniModulesCoolUiComponentsClSliderClSliderClass)
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                // Visibility comes from the prop rather than local state, so the popup only stays
                // closed if the parent applies update:modelValue. The inner panel background
                // switches with isDark, and the trailing list names the props that are re-diffed
                // on update.
                return _cV(resolveEasyComponent("cl-popup", GenUniModulesCoolUiComponentsClPopupClPopupClass), _uM("model-value" to __props.modelValue, "onUpdate:modelValue" to onVisibleChange, "direction" to "bottom", "show-header" to false, "show-close" to false, "mask-closable" to true, "pt" to _uO("inner" to _uO("className" to if (unref(isDark)) {
                    "-important-bg--bracket-start--hash-1f1f1f-bracket-end-"
                } else {
                    "-important-bg-white"
                }))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // Slot content: the size row with small and large "A" markers, followed by the
                    // font list.
                    return _uA(
                        _cE("view", _uM("class" to "w-full box-border", "style" to _nS(_uM("paddingLeft" to unref(uiScale).px(20), "paddingRight" to unref(uiScale).px(20), "paddingTop" to unref(uiScale).px(20), "paddingBottom" to unref(uiScale).px(30)))), _uA(
                            _cE("view", _uM("class" to "flex flex-row items-center w-full", "style" to _nS(_uM("marginTop" to unref(uiScale).px(24), "marginBottom" to unref(uiScale).px(24)))), _uA(
                                _cE("text", _uM("style" to _nS(_uM("marginRight" to unref(uiScale).px(12), "fontSize" to unref(uiScale).scale(14), "color" to if (unref(isDark)) {
                                    "#999999"
                                } else {
                                    "#666666"
                                }))), "A", 4 /* STYLE */),
                                _cE("view", _uM("class" to "flex-1"), _uA(
                                    _cV(_component_cl_slider, _uM("modelValue" to localFontSizeIndex.value, "onUpdate:modelValue" to fun(value: Number){
                                        // Only local state changes while dragging; no event
                                        // reaches the parent from this handler.
                                        localFontSizeIndex.value = value
                                    }, "min" to 0, "max" to maxIndex.value, "step" to 1, "block-size" to 20, "track-height" to 4, "show-value" to false, "onChange" to onFontSizeChange, "pt" to _uO("thumb" to _uO("className" to "bg--bracket-start--hash-ff5500-bracket-end-"), "progress" to _uO("className" to "bg--bracket-start--hash-ff5500-bracket-end-"))), null, 8, _uA(
                                        "modelValue",
                                        "onUpdate:modelValue",
                                        "max"
                                    ))
                                )),
                                _cE("text", _uM("style" to _nS(_uM("marginLeft" to unref(uiScale).px(12), "fontSize" to unref(uiScale).scale(20), "color" to if (unref(isDark)) {
                                    "#999999"
                                } else {
                                    "#666666"
                                }))), "A", 4 /* STYLE */)
                            ), 4 /* STYLE */),
                            _cE("view", _uM("class" to "w-full"), _uA(
                                _cE("text", _uM("class" to "block", "style" to _nS(_uM("marginBottom" to unref(uiScale).px(10), "fontSize" to unref(uiScale).scale(14), "color" to if (unref(isDark)) {
                                    "#999999"
                                } else {
                                    "#666666"
                                }))), "字体", 4 /* STYLE */),
                                _cE("view", _uM("class" to _nC(_uA(
                                    "w-full rounded-xl overflow-hidden",
                                    if (unref(isDark)) {
                                        "bg--bracket-start--hash-2c2c2c-bracket-end-"
                                    } else {
                                        "bg--bracket-start--hash-f7f7f7-bracket-end-"
                                    }
                                ))), _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(unref(FONT_OPTIONS), fun(option, index, __index, _cached): Any {
                                        // One row per font option, keyed by option.value, so two
                                        // options with the same value would share a key. Every row
                                        // except the last gets a bottom divider. With three
                                        // options, rows 0 and 1 are bordered and row 2 gets an
                                        // empty class.
                                        return _cE("view", _uM("class" to _nC(_uA(
                                            "flex flex-row items-center justify-between",
                                            _uA(
                                                if (index < (unref(FONT_OPTIONS).length - 1)) {
                                                    if (unref(isDark)) {
                                                        "border-b border--bracket-start--hash-3a3a3a-bracket-end-"
                                                    } else {
                                                        "border-b border--bracket-start--hash-e5e5e5-bracket-end-"
                                                    }
                                                } else {
                                                    ""
                                                }
                                            )
                                        )), "style" to _nS(_uM("paddingLeft" to unref(uiScale).px(16), "paddingRight" to unref(uiScale).px(16), "paddingTop" to unref(uiScale).px(14), "paddingBottom" to unref(uiScale).px(14))), "key" to option.value, "onClick" to fun(){
                                            // A tap only emits the value. The check mark moves
                                            // once the parent updates selectedFont.
                                            onFontSelect(option.value)
                                        }), _uA(
                                            _cE("text", _uM("style" to _nS(_uM("fontSize" to unref(uiScale).scale(16), "color" to if (unref(isDark)) {
                                                "#E5E5E5"
                                            } else {
                                                "#333333"
                                            }))), _tD(option.label), 5 /* TEXT, STYLE */),
                                            if (_ctx.selectedFont == option.value) {
                                                // Shown on at most the rows whose value equals
                                                // selectedFont. If no option matches, no check
                                                // appears.
                                                _cV(_component_cl_icon, _uM("key" to 0, "name" to "check-line", "color" to "#ff5500", "size" to unref(uiScale).scale(18)), null, 8, _uA(
                                                    "size"
                                                ))
                                            } else {
                                                // A comment placeholder keeps the child position
                                                // stable when the icon is absent.
                                                _cC("v-if", true)
                                            }
                                        ), 14, _uA(
                                            "onClick"
                                        ))
                                    }), 128 /* KEYED_FRAGMENT */)
                                ), 2 /* CLASS */)
                            ))
                        ), 4 /* STYLE */)
                    )
                }), "_" to 1), 8, _uA(
                    "model-value",
                    "pt"
                ))
            }
        }
        /**
         * No component-scoped styles; all styling comes from utility classes and inline styles.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Declares the three events the handlers above emit.
         */
        var emits: Map<String, Any?> = _uM("update:modelValue" to null, "fontSizeChange" to null, "fontSelect" to null)
        /**
         * Defaults: hidden, DEFAULT_FONT_SIZE_INDEX, and "Merriweather", which should match some
         * FONT_OPTIONS value for a check to show when the parent passes nothing.
         */
        var props = _nP(_uM("modelValue" to _uM("type" to "Boolean", "default" to false), "fontSizeIndex" to _uM("type" to "Number", "default" to DEFAULT_FONT_SIZE_INDEX), "selectedFont" to _uM("type" to "String", "default" to "Merriweather")))
        /**
         * All three props are listed here, so each one is cast to its declared type when read.
         */
        var propsNeedCastKeys = _uA(
            "modelValue",
            "fontSizeIndex",
            "selectedFont"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
