/*
 * Shows a centred popup that asks the user for a star rating and reports the outcome as a submit
 * or cancel event. The open state is a local ref kept in two-way sync with the modelValue prop:
 * one watcher copies the prop in, and another emits update:modelValue whenever the local value
 * changes. The setup function builds the state and callbacks, then returns a render function that
 * resolves cl-popup, cl-rate and cl-button and fills the popup's default slot through
 * renderRatingSlot. Submitting and cancelling both close the popup by setting the local flag to
 * false, and a third watcher then clears the rating.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo

/**
 * Component class whose only declared prop is read through $props; all of its behaviour lives in
 * the companion's setup function.
 */
@Suppress("UNCHECKED_CAST", "USELESS_CAST", "USELESS_ELVIS", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_VARIABLE")
open class GenComponentsRatingPopup : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    /**
     * Parent-owned open flag; setup never writes it and works on a local copy instead.
     */
    open var modelValue: Boolean by `$props`
    companion object {
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * update:modelValue carries a Boolean, submit carries the chosen rating number, and cancel
         * is emitted with no arguments.
         */
        var emits: Map<String, Any?> = _uM("update:modelValue" to null, "submit" to null, "cancel" to null)
        /**
         * Defaults to false, so the popup starts closed when the parent does not bind it.
         */
        var props = _nP(_uM("modelValue" to _uM("type" to "Boolean", "default" to false)))
        var propsNeedCastKeys = _uA(
            "modelValue"
        )
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Spreads the varargs so each value arrives as a separate event argument, not as one
         * array.
         */
        private fun emitEvent(instance: ComponentInternalInstance, event: String, vararg args: Any?) {
            instance.emit(event, *args)
        }
        // Emits the chosen rating and closes the popup; nothing happens while no star is selected
        private fun submitRating(ratingNumRef: Ref<Number>, showRef: Ref<Boolean>, instance: ComponentInternalInstance) {
            // A rating of 0 means no star is chosen, so the popup stays open. For example, a
            // rating of 3 emits submit with 3, then closes the popup and clears the rating.
            if (ratingNumRef.value > 0) {
                emitEvent(instance, "submit", ratingNumRef.value)
                // Closing here triggers the modelValue watchers, which emit update:modelValue
                // false to the parent.
                showRef.value = false
                ratingNumRef.value = 0
            }
        }
        /**
         * Builds the popup body: a title, two lines of prompt text, the rating control bound to
         * ratingRef, and cancel and submit buttons. Every size passes through the UiScale helper,
         * and text turns white when isDark unwraps to true.
         */
        private fun renderRatingSlot(scale: UiScale, ratingComponent: Any?, ratingRef: Ref<Number>, colorRef: ComputedRef<String>, onRateChange: (value: Number) -> Unit, buttonComponent: Any?, onCancel: () -> Unit, onSubmit: () -> Unit): UTSArray<Any?> {
            return _uA(
                _cE("view", _uM("class" to "uni-col-center", "style" to _nS(_uM("padding" to "" + scale.px(24) + " " + scale.px(20)))), _uA(
                    _cE("view", _uM("class" to "w-full uni-row-center"), _uA(
                        _cE("text", _uM("class" to _nC(_uA(
                            "font-bold",
                            if (unref(isDark)) {
                                "text-white"
                            } else {
                                "text--bracket-start--hash-3d3d3d-bracket-end-"
                            }
                        )), "style" to _nS(_uM("fontSize" to scale.scale(16)))), "鼓励我们", 6)
                    )),
                    _cE("view", _uM("class" to "w-full uni-col-center", "style" to _nS(_uM("marginTop" to scale.px(10)))), _uA(
                        _cE("text", _uM("class" to _nC(_uA(
                            "leading-normal",
                            if (unref(isDark)) {
                                "text-white"
                            } else {
                                "text--bracket-start--hash-3d3d3d-bracket-end-"
                            }
                        )), "style" to _nS(_uM("fontSize" to scale.scale(14)))), "期待您为 FitRead 评分，", 6),
                        _cE("text", _uM("class" to _nC(_uA(
                            "leading-normal",
                            if (unref(isDark)) {
                                "text-white"
                            } else {
                                "text--bracket-start--hash-3d3d3d-bracket-end-"
                            }
                        )), "style" to _nS(_uM("fontSize" to scale.scale(14)))), "你的反馈助力我们持续优化体验。", 6)
                    ), 4),
                    _cE("view", _uM("class" to "uni-row-center", "style" to _nS(_uM("marginTop" to scale.px(24), "marginBottom" to scale.px(24)))), _uA(
                        _cV(ratingComponent, _uM("modelValue" to ratingRef.value, "onUpdate:modelValue" to fun(`$event`: Number){
                            // Two-way binding: the rate control writes into ratingRef directly,
                            // and its onChange also calls onRateChange, which writes the same ref.
                            ratingRef.value = `$event`
                        }, "color" to colorRef.value, "size" to scale.scale(24), "pt" to _uO("style" to _uO("marginLeft" to scale.px(10), "marginRight" to scale.px(10))), "onChange" to onRateChange), null, 8, _uA(
                            "modelValue",
                            "onUpdate:modelValue",
                            "color",
                            "size",
                            "pt"
                        ))
                    ), 4),
                    _cE("view", _uM("class" to "uni-row-center w-full"), _uA(
                        _cV(buttonComponent, _uM("label-size" to scale.px(14), "width" to scale.px(120), "height" to scale.px(40), "border" to false, "pt" to _uO("className" to "-important-bg--bracket-start--hash-f5f5f5-bracket-end-", "label" to _uO("className" to "-important-text--bracket-start--hash-3d3d3d-bracket-end-")), "onClick" to onCancel, "rounded" to ""), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                            return _uA(
                                "取消"
                            )
                        }), "_" to 1), 8, _uA(
                            "label-size",
                            "width",
                            "height"
                        )),
                        _cV(buttonComponent, _uM("style" to _nS(_uM("marginLeft" to scale.px(12))), "width" to scale.px(120), "height" to scale.px(40), "label-size" to scale.px(14), "type" to "primary", "onClick" to onSubmit, "rounded" to ""), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                            return _uA(
                                "提交"
                            )
                        }), "_" to 1), 8, _uA(
                            "style",
                            "width",
                            "height",
                            "label-size"
                        ))
                    ))
                ), 4)
            )
        }
        /**
         * Runs once per instance, creating the reactive state and callbacks that the returned
         * render function closes over.
         */
        var setup = fun(`__props`: GenComponentsRatingPopup): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsRatingPopup
            val _cache = __ins.renderCache
            val props = __props
            val scaleUtil = useUiScale()
            val deviceType = useDevice().deviceType
            val rating = ref<Number>(0)
            // Local copy, so the component can close itself without writing to its props.
            val modelValue = ref(props.modelValue)
            val starColor = computed<String>(fun(): String {
                return "#ff5500"
            }
            )
            val starSize = computed<Number>(fun(): Number {
                return scaleUtil.scale(40)
            })
            // Copies parent changes into the local flag. Vue watchers fire only on change, so when
            // the parent echoes back the emitted value, the sync does not loop.
            watch({ props.modelValue }, fun(value: Boolean){
                modelValue.value = value
            })
            // Reports every local open or close to the parent, including closes made by submit,
            // cancel or the popup itself.
            watch(modelValue, fun(value: Boolean){
                emitEvent(__ins, "update:modelValue", value)
            })
            fun onRateChange(value: Number) {
                rating.value = value
            }
            // Clears the rating and closes the popup before emitting cancel; the reset watcher
            // clears the rating again when the flag turns false.
            fun onCancel() {
                rating.value = 0
                modelValue.value = false
                emitEvent(__ins, "cancel")
            }
            // Does nothing while the rating is 0, so pressing submit without a star leaves the
            // popup open.
            fun onSubmit() {
                submitRating(rating, modelValue, __ins)
            }
            // Reset the rating whenever the popup closes
            watch(modelValue, fun(value: Boolean){
                if (!value) {
                    rating.value = 0
                }
            })
            // Render function; the cl-* components are resolved on every render and passed down
            // into the slot builder.
            return fun(): Any? {
                val _component_cl_rate = resolveEasyComponent("cl-rate", GenUniModulesCoolUiComponentsClRateClRateClass)
                val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass)
                val _component_cl_popup = resolveEasyComponent("cl-popup", GenUniModulesCoolUiComponentsClPopupClPopupClass)
                // The mask cannot close the popup, so it closes only through the buttons or the
                // parent's prop. Its width is 80% on phones and 40% on other device types.
                return _cV(_component_cl_popup, _uM("modelValue" to modelValue.value, "onUpdate:modelValue" to fun(`$event`: Boolean){
                    modelValue.value = `$event`
                }, "direction" to "center", "mask-closable" to false, "show-header" to false, "size" to if (unref(deviceType) == "phone") {
                    "80%"
                } else {
                    "40%"
                }), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                    // Hands over function references, so the slot content calls back into this
                    // instance's rating and open state.
                    return renderRatingSlot(scaleUtil, _component_cl_rate, rating, starColor, ::onRateChange, _component_cl_button, ::onCancel, ::onSubmit)
                }), "_" to 1), 8, _uA(
                    "modelValue",
                    "onUpdate:modelValue",
                    "size"
                ))
            }
        }
        ;
        /**
         * No component styles are registered; the list passed in is empty.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA())
        }
    }
}
