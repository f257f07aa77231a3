/*
 * Renders a bottom popup of audio playback controls and reports every user action to its parent as
 * an event, holding no playback state of its own. The parent passes in playing, loading, time,
 * duration, speed and the two toggles as props, and the component draws a seek slider, a speed
 * label, previous/next buttons, a play/pause button and a "more" popover with loop, fixed-position
 * and stop entries. Popup visibility, loop and fixedPosition are each mirrored into a local ref
 * that is kept in step with its prop and emits an update event when it changes, giving two-way
 * binding. A second flag, showMask, opens the popover and also lays a transparent full-screen
 * layer that closes it on any tap outside. While isLoading is true the secondary controls are
 * removed and only the disabled slider and a loading spinner remain.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.framework.UniSliderChangeEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.plus
import io.dcloud.uts.rem
import io.dcloud.uts.times

/**
 * Component class whose props are declared in the companion's props map and whose setup function
 * builds the reactive state and returns the render function.
 */
@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_PARAMETER")
open class GenComponentsReadAudioControlPopup : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * Each property reads straight from the component's props, so its value is whatever the parent
     * last passed, or the default listed in the companion's props map.
     */
    open var modelValue: Boolean by `$props`
    open var deviceType: String by `$props`
    open var isPlaying: Boolean by `$props`
    open var isLoading: Boolean by `$props`
    /**
     * Drives the slider position; it uses the same units as duration and the value emitted with
     * "seek".
     */
    open var currentTime: Number by `$props`
    /**
     * Used as the slider's max, with 0 (the default) replaced by 1 in the render.
     */
    open var duration: Number by `$props`
    /**
     * Matched against the speed list in onSpeedChange and shown as the "Nx" speed label.
     */
    open var playbackRate: Number by `$props`
    /**
     * Only the starting value of the local loop ref; later prop changes reach it through a
     * watcher.
     */
    open var loop: Boolean by `$props`
    open var fixedPosition: Boolean by `$props`
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (GenComponentsReadAudioControlPopup) -> Any = fun(props: GenComponentsReadAudioControlPopup): Any {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsReadAudioControlPopup
            val _cache = __ins.renderCache
            // Local copy of modelValue that drives the popup, so the popup can close itself and
            // report the change upward.
            var isOpen = ref(false)
            // Only its px and scale helpers are used, to size padding, widths and font sizes in
            // the render.
            var scale = useUiScale()
            // True while the "more" popover is open; the same flag also shows the full-screen
            // tap-catching layer.
            var showMask = ref(false)
            // 循环播放切换
            var loop = ref(props.loop)
            // Local changes, made by the loop switch, are sent up as "update:loop". A prop echo of
            // the same value does not fire again, because a watcher only runs when its value
            // changes.
            watch(loop, fun(s: Boolean) {
                __ins.emit("update:loop", s)
            }
            )
            // Copies later prop changes into the ref. No immediate run is needed because the ref
            // was created from the prop.
            watch(fun(): Boolean {
                return props.loop
            }
            , fun(v: Boolean) {
                loop.value = v
            }
            )
            // 固定位置切换
            var fixedPosition = ref(props.fixedPosition)
            watch(fixedPosition, fun(s: Boolean) {
                __ins.emit("update:fixedPosition", s)
            }
            )
            watch(fun(): Boolean {
                return props.fixedPosition
            }
            , fun(v: Boolean) {
                fixedPosition.value = v
            }
            )
            // Switch height for both toggles in the popover; the width is twice this, so 32 by 16
            // on a phone and 48 by 24 otherwise.
            var switchSize = computed(fun(): Number {
                return if (props.deviceType == "phone") 16 else 24
            }
            )
            // Immediate, so isOpen takes the prop's starting value during setup. That first run
            // happens before the isOpen watcher below exists, so the starting copy emits nothing.
            watch(fun(): Boolean {
                return props.modelValue
            }
            , fun(s: Boolean) {
                isOpen.value = s
            }
            , WatchOptions(
                immediate = true
            ))
            // Sends every change of isOpen upward, whether the popup closed itself, onStop closed
            // it, or the prop changed it.
            watch(fun(): Boolean {
                return isOpen.value
            }
            , fun(s: Boolean) {
                __ins.emit("update:modelValue", s)
            }
            )
            // Size of the previous, next and "more" icons: 24 on a phone and 40 on any other
            // deviceType.
            var iconSize = computed(fun(): Number {
                return if (props.deviceType == "phone") 24 else 40
            }
            )
            // Size of the play/pause icon and of the loading spinner that replaces it.
            var playIconSize = computed(fun(): Number {
                return if (props.deviceType == "phone") 40 else 64
            }
            )
            // Bound to the slider's change event, so "seek" fires once when the user releases the
            // thumb, carrying a value between 0 and the slider max.
            val onSeek = fun(e: UniSliderChangeEvent){
                __ins.emit("seek", e.detail.value)
            }
            // Bound to the slider's changing event and left empty on purpose.
            val onSeeking = fun(e: UniSliderChangeEvent){
            // 拖动过程中不频繁触发 seek，只在松手时触发
            }
            // The choice is made from the isPlaying prop, not from local state, so the parent must
            // update isPlaying for the next tap to emit the other event.
            val onPlayPause = fun(){
                if (props.isPlaying) {
                    __ins.emit("pause")
                } else {
                    __ins.emit("play")
                }
            }
            val onPrev = fun(){
                __ins.emit("prev")
            }
            val onNext = fun(){
                __ins.emit("next")
            }
            // Called from the "关闭播放器" row. It clears the mask first, then emits "stop", then
            // closes the popup. Closing the popup goes through the isOpen watcher, which also
            // emits "update:modelValue" false.
            val onStop = fun(){
                showMask.value = false
                __ins.emit("stop")
                isOpen.value = false
            }
            // Cycles through six fixed speeds and emits the next one as "speed"; the prop itself
            // is not changed here. For example, 1.25 is at index 3, so 1.5 is emitted, and 2.0 is
            // at index 5, where (5 + 1) % 6 = 0 wraps back to 0.5.
            val onSpeedChange = fun(){
                val speeds: UTSArray<Number> = _uA(
                    0.5,
                    0.8,
                    1.0,
                    1.25,
                    1.5,
                    2.0
                )
                // Tolerance matching, so a rate such as 1.249 still counts as 1.25. If nothing
                // lies within 0.01, for example 1.1, the index is -1 and the fallback below emits
                // 1.25.
                val currentIndex = speeds.findIndex(fun(s: Number): Boolean {
                    return Math.abs(s - props.playbackRate) < 0.01
                })
                // 切换到下一档倍速，未匹配当前倍速时按 1x 的下一档处理
                val nextIndex = ((if (currentIndex != -1) {
                    currentIndex
                } else {
                    2
                }) + 1) % speeds.length
                // Only a value from the list is ever emitted.
                __ins.emit("speed", speeds[nextIndex])
            }
            // Render function, rerun whenever a reactive value it reads changes: props through
            // _ctx, isOpen, showMask, loop, fixedPosition and the computed sizes.
            return fun(): Any? {
                // The built-in slider is resolved by name, while the other children are resolved
                // together with their component classes.
                val slidersl = resolveComponent("slider")
                val clicon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val clloading = resolveEasyComponent("cl-loading", GenUniModulesCoolUiComponentsClLoadingClLoadingClass)
                val clswitch = resolveEasyComponent("cl-switch", GenUniModulesCoolUiComponentsClSwitchClSwitchClass)
                val lpopover = resolveEasyComponent("l-popover", GenUniModulesLimePopoverComponentsLPopoverLPopoverClass)
                // The popup has no header and no mask of its own and is anchored to the bottom.
                // Its visibility is bound two-way to isOpen, and its inner part gets a class that
                // removes rounded corners.
                return _cV(resolveEasyComponent("cl-popup", GenUniModulesCoolUiComponentsClPopupClPopupClass), _uM("class" to "read-audio-control-popup-hack", "modelValue" to isOpen.value, "onUpdate:modelValue" to fun(`value`: Boolean) {
                    isOpen.value = `value`
                }, "direction" to "bottom", "show-mask" to false, "show-header" to false, "pt" to _uO("inner" to _uO("className" to "-important-rounded-none"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("view", _uM("class" to _nC(_uA("flex flex-col items-center w-full box-border relative", if (unref(isDark)) {
                            "bg--bracket-start--hash-222222-bracket-end-"
                        } else {
                            "bg-white"
                        })), "style" to _nS(_uM("paddingTop" to unref(scale).px(24), "paddingRight" to unref(scale).px(28), "paddingBottom" to if (_ctx.deviceType == "phone") {
                            // Bottom padding is 0 on a phone, so the gap above the bottom edge
                            // comes only from the controls row's own margin.
                            0
                        } else {
                            unref(scale).px(24)
                        }, "paddingLeft" to unref(scale).px(28)))), _uA(
                            if (isTrue(showMask.value)) {
                                // Transparent layer at z-index 49 covering the screen while the
                                // popover is open. Any click or touch on it closes the popover,
                                // and the stop and prevent modifiers keep that touch from reaching
                                // whatever lies underneath. The "more" button has zIndex 50, so it
                                // stays above the layer and can still be tapped.
                                _cE("view", _uM("key" to 0, "class" to "fixed left-0 top-0 w-full h-full bg-transparent", "style" to _nS(_uM("z-index" to "49")), "onClick" to withModifiers(fun(){
                                    showMask.value = false
                                }, _uA(
                                    "stop",
                                    "prevent"
                                )), "onTouchstart" to withModifiers(fun(){
                                    showMask.value = false
                                }, _uA(
                                    "stop",
                                    "prevent"
                                )), "onTouchmove" to withModifiers(fun(){
                                    showMask.value = false
                                }, _uA(
                                    "stop",
                                    "prevent"
                                )), "onTouchend" to withModifiers(fun(){
                                    showMask.value = false
                                }, _uA(
                                    "stop",
                                    "prevent"
                                ))), null, 44, _uA(
                                    "onClick",
                                    "onTouchstart",
                                    "onTouchmove",
                                    "onTouchend"
                                ))
                            } else {
                                // Placeholder comment node that holds the mask's slot when it is
                                // not shown.
                                _cC("v-if", true)
                            },
                            _cE("view", _uM("class" to _nC(_uA("progress-wrapper", _uA("progress-wrapper--" + _ctx.deviceType)))), _uA(
                                _cV(slidersl, _uM("class" to "audio-slider", "value" to _ctx.currentTime, "min" to 0, "max" to if (_ctx.duration > 0) {
                                    _ctx.duration
                                } else {
                                    1
                                }, "activeColor" to if (_ctx.isLoading) {
                                    "#FFCCAA"
                                } else {
                                    "#FF5500"
                                }, "backgroundColor" to if (unref(isDark)) {
                                    "#444444"
                                } else {
                                    "#EEEEEE"
                                }, "block-size" to 12, "block-color" to if (_ctx.isLoading) {
                                    "#FFCCAA"
                                } else {
                                    "#FF5500"
                                }, "disabled" to _ctx.isLoading, "onChange" to onSeek, "onChanging" to onSeeking), null, 8, _uA(
                                    "value",
                                    "max",
                                    "activeColor",
                                    "backgroundColor",
                                    "block-color",
                                    "disabled"
                                ))
                            ), 2),
                            _cE("view", _uM("class" to _nC(_uA("controls-wrapper", _uA("controls-wrapper--" + _ctx.deviceType, if (_ctx.isLoading) {
                                "justify-center"
                            } else {
                                "justify-between"
                            })))), _uA(
                                if (isTrue(!_ctx.isLoading)) {
                                    // Only shown when not loading; a tap cycles the speed. _tD
                                    // turns the number into display text, so a rate of 1.5 reads
                                    // "1.5x".
                                    _cE("text", _uM("key" to 0, "class" to _nC(_uA("speed-text", _uA("speed-text--" + _ctx.deviceType, if (unref(isDark)) {
                                        "dark-theme"
                                    } else {
                                        ""
                                    }))), "onClick" to onSpeedChange), _tD(_ctx.playbackRate) + "x", 3)
                                } else {
                                    _cC("v-if", true)
                                },
                                if (isTrue(!_ctx.isLoading)) {
                                    // The previous button uses an upward double-arrow icon and the
                                    // next button a downward one. Both are hidden while loading,
                                    // and with them gone the row switches to justify-center so the
                                    // play button sits in the middle.
                                    _cE("view", _uM("key" to 1, "class" to "icon-btn", "onClick" to onPrev), _uA(
                                        _cV(clicon, _uM("name" to "arrow-up-double-line", "size" to iconSize.value, "color" to if (unref(isDark)) {
                                            "#ffffff"
                                        } else {
                                            "#333333"
                                        }), null, 8, _uA(
                                            "size",
                                            "color"
                                        ))
                                    ))
                                } else {
                                    _cC("v-if", true)
                                },
                                _cE("view", _uM("class" to "play-btn", "onClick" to onPlayPause), _uA(
                                    if (isTrue(_ctx.isLoading)) {
                                        // While loading, a spinner replaces the play icon. The
                                        // play-btn wrapper keeps its onPlayPause click handler in
                                        // both states.
                                        _cV(clloading, _uM("key" to 0, "size" to playIconSize.value, "color" to "#FF5500"), null, 8, _uA("size"))
                                    } else {
                                        // The icon shows the pause glyph when isPlaying is true,
                                        // which is also the state in which a tap emits "pause".
                                        _cV(clicon, _uM("key" to 1, "name" to if (_ctx.isPlaying) {
                                            "pause-circle-fill"
                                        } else {
                                            "play-circle-fill"
                                        }, "color" to "#FF5500", "size" to playIconSize.value), null, 8, _uA(
                                            "name",
                                            "size"
                                        ))
                                    }
                                )),
                                if (isTrue(!_ctx.isLoading)) {
                                    // Key 2 keeps this node distinct from the other conditional
                                    // siblings, which use keys 0, 1 and 3.
                                    _cE("view", _uM("key" to 2, "class" to "icon-btn", "onClick" to onNext), _uA(
                                        _cV(clicon, _uM("name" to "arrow-down-double-line", "size" to iconSize.value, "color" to if (unref(isDark)) {
                                            "#ffffff"
                                        } else {
                                            "#333333"
                                        }), null, 8, _uA(
                                            "size",
                                            "color"
                                        ))
                                    ))
                                } else {
                                    _cC("v-if", true)
                                },
                                if (isTrue(!_ctx.isLoading)) {
                                    // Wrapper with zIndex 50, one above the mask layer, so the
                                    // popover trigger stays tappable while the mask is shown.
                                    _cE("view", _uM("key" to 3, "class" to _nC(_uA("more-btn", _uA("more-btn--" + _ctx.deviceType)))), _uA(
                                        _cV(lpopover, _uM("show-arrow" to false, "closeOnClickOutside" to false, "modelValue" to showMask.value, "onUpdate:modelValue" to fun(`value`: Boolean) {
                                            showMask.value = `value`
                                        }, "theme" to if (unref(isDark)) {
                                            "dark"
                                        } else {
                                            "light"
                                        }, "placement" to "top"), _uM("content" to withSlotCtx(fun(): UTSArray<Any> {
                                            // The panel swallows clicks with the stop modifier, so
                                            // a tap inside the popover does not travel up to the
                                            // elements around it.
                                            return _uA(
                                                _cE("view", _uM("class" to _nC(_uA("rounded--bracket-start-12px-bracket-end- shadow-lg border--bracket-start-1px-bracket-end- overflow-hidden", if (unref(isDark)) {
                                                    "bg--bracket-start--hash-222222-bracket-end- border--bracket-start--hash-333333-bracket-end-"
                                                } else {
                                                    "bg-white border--bracket-start--hash-f0f0f0-bracket-end-"
                                                })), "onClick" to withModifiers(fun(){}, _uA("stop")), "style" to _nS(_uM("padding" to unref(scale).px(8), "width" to unref(scale).px(160)))), _uA(
                                                    _cE("view", _uM("class" to "flex flex-col"), _uA(
                                                        _cE("view", _uM("class" to "flex flex-row items-center justify-between", "style" to _nS(_uM("marginBottom" to unref(scale).px(20)))), _uA(
                                                            _cE("text", _uM("class" to _nC(_uA("font-bold", if (unref(isDark)) {
                                                                "text--bracket-start--hash-E5E5E5-bracket-end-"
                                                            } else {
                                                                "text--bracket-start--hash-333333-bracket-end-"
                                                            })), "style" to _nS(_uM("fontSize" to unref(scale).scale(14)))), "循环播放", 6),
                                                            _cV(clswitch, _uM("modelValue" to loop.value, "onUpdate:modelValue" to fun(`value`: Boolean) {
                                                                loop.value = `value`
                                                            }, "height" to switchSize.value, "width" to switchSize.value * 2), null, 8, _uA(
                                                                "modelValue",
                                                                "onUpdate:modelValue",
                                                                "height",
                                                                "width"
                                                            ))
                                                        ), 4),
                                                        _cE("view", _uM("class" to "flex flex-row items-center justify-between", "style" to _nS(_uM("marginBottom" to unref(scale).px(20)))), _uA(
                                                            _cE("text", _uM("class" to _nC(_uA("font-bold", if (unref(isDark)) {
                                                                "text--bracket-start--hash-E5E5E5-bracket-end-"
                                                            } else {
                                                                "text--bracket-start--hash-333333-bracket-end-"
                                                            })), "style" to _nS(_uM("fontSize" to unref(scale).scale(14)))), "固定位置", 6),
                                                            _cV(clswitch, _uM("modelValue" to fixedPosition.value, "onUpdate:modelValue" to fun(`value`: Boolean) {
                                                                fixedPosition.value = `value`
                                                            }, "height" to switchSize.value, "width" to switchSize.value * 2), null, 8, _uA(
                                                                "modelValue",
                                                                "onUpdate:modelValue",
                                                                "height",
                                                                "width"
                                                            ))
                                                        ), 4),
                                                        _cE("view", _uM("class" to "flex flex-row items-center justify-between", "onClick" to withModifiers(onStop, _uA("stop"))), _uA(
                                                            _cE("text", _uM("class" to _nC(_uA("font-bold", if (unref(isDark)) {
                                                                "text--bracket-start--hash-E5E5E5-bracket-end-"
                                                            } else {
                                                                "text--bracket-start--hash-333333-bracket-end-"
                                                            })), "style" to _nS(_uM("fontSize" to unref(scale).scale(14)))), "关闭播放器", 6)
                                                        ))
                                                    ))
                                                ), 14, _uA("onClick"))
                                            )
                                        }), "default" to withSlotCtx(fun(): UTSArray<Any> {
                                            // Trigger content of the popover: the "more" icon,
                                            // sized and colored like the previous and next icons.
                                            return _uA(
                                                _cV(clicon, _uM("name" to "more-line", "size" to iconSize.value, "color" to if (unref(isDark)) {
                                                    "#ffffff"
                                                } else {
                                                    "#333333"
                                                }), null, 8, _uA("size", "color"))
                                            )
                                        }), "_" to 1), 8, _uA("modelValue", "onUpdate:modelValue", "theme"))
                                    ), 2)
                                } else {
                                    _cC("v-if", true)
                                }
                            ), 2)
                        ), 6)
                    )
                }), "_" to 1), 8, _uA("modelValue", "onUpdate:modelValue"))
            }
        }
        /**
         * Tag name of the component.
         */
        var name: String = "read-audio-control-popup"
        /**
         * Built once on first use from styles0; the getter on styles0 creates a new map on every
         * call.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * Style table keyed by class name. The sizing classes come in "--phone" and "--pad"
         * variants and are picked by appending deviceType, so any other deviceType gets no variant
         * sizing.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The speed-text entry holds a nested ".dark-theme" rule that switches the label
                // to white when the render adds that class.
                return _uM(
                    "pointer-events-auto" to _pS(_uM("!pointerEvents" to "auto")),
                    "audio-control-popup--phone" to _pS(_uM("paddingTop" to 22, "paddingRight" to 28, "paddingBottom" to 0, "paddingLeft" to 28)),
                    "audio-control-popup--pad" to _pS(_uM("paddingTop" to 36, "paddingRight" to 45, "paddingBottom" to 36, "paddingLeft" to 45)),
                    "progress-wrapper" to _pS(_uM("display" to "flex", "width" to "100%", "flexDirection" to "column")),
                    "progress-wrapper--phone" to _pS(_uM("marginBottom" to 16)),
                    "progress-wrapper--pad" to _pS(_uM("marginBottom" to 24)),
                    "audio-slider" to _pS(_uM("width" to "100%")),
                    "time-info" to _pS(_uM("display" to "flex", "width" to "100%", "flexDirection" to "row", "justifyContent" to "space-between", "paddingLeft" to 10, "paddingRight" to 10)),
                    "time-text" to _pS(_uM("fontSize" to 12, "color" to "rgba(153,153,153,1)", "fontFamily" to "D-DIN-PRO, sans-serif")),
                    "controls-wrapper" to _pS(_uM("display" to "flex", "width" to "100%", "flexDirection" to "row", "alignItems" to "center")),
                    "controls-wrapper--phone" to _pS(_uM("marginBottom" to 20, "paddingLeft" to 20, "paddingRight" to 20)),
                    "controls-wrapper--pad" to _pS(_uM("marginBottom" to 32, "paddingLeft" to 32, "paddingRight" to 32)),
                    "speed-text" to _uM("" to _uM("textAlign" to "center", "fontWeight" to "700", "color" to "rgba(51,51,51,1)"), ".dark-theme" to _uM("color" to "rgba(255,255,255,1)")),
                    "speed-text--phone" to _pS(_uM("fontSize" to 16, "width" to 44)),
                    "speed-text--pad" to _pS(_uM("fontSize" to 24, "width" to 70)),
                    "more-btn" to _pS(_uM("position" to "relative", "zIndex" to 50, "display" to "flex", "alignItems" to "center", "justifyContent" to "center")),
                    "more-btn--phone" to _pS(_uM("width" to 56, "height" to 56)),
                    "more-btn--pad" to _pS(_uM("width" to 80, "height" to 80)),
                    "icon-btn" to _pS(_uM("display" to "flex", "alignItems" to "center", "justifyContent" to "center", "width" to 40, "height" to 40)),
                    "play-btn" to _pS(_uM("display" to "flex", "alignItems" to "center", "justifyContent" to "center")),
                    "safe-area-bottom" to _pS(_uM("height" to "env(safe-area-inset-bottom)", "width" to "100%"))
                )
            }
        /**
         * Attributes the parent sets but this component does not declare as props are passed on to
         * the root cl-popup.
         */
        var inheritAttrs = true
        /**
         * Nothing is injected from ancestor components.
         */
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Every event this component may emit. The update:* entries pair with the modelValue, loop
         * and fixedPosition props for two-way binding, and "seek" and "speed" each carry a number.
         */
        var emits: Map<String, Any?> = _uM("update:modelValue" to null, "update:loop" to null, "update:fixedPosition" to null, "play" to null, "pause" to null, "stop" to null, "prev" to null, "next" to null, "speed" to null, "list" to null, "seek" to null)
        /**
         * Prop types and defaults. With the defaults, the popup is closed, the layout is for a
         * phone, nothing is playing or loading, times are 0 and the speed is 1.0.
         */
        var props = _nP(_uM("modelValue" to _uM("type" to "Boolean", "default" to false), "deviceType" to _uM("type" to "String", "default" to "phone"), "isPlaying" to _uM("type" to "Boolean", "default" to false), "isLoading" to _uM("type" to "Boolean", "default" to false), "currentTime" to _uM("type" to "Number", "default" to 0), "duration" to _uM("type" to "Number", "default" to 0), "playbackRate" to _uM("type" to "Number", "default" to 1.0), "loop" to _uM("type" to "Boolean", "default" to false), "fixedPosition" to _uM("type" to "Boolean", "default" to false)))
        /**
         * All nine props are listed for casting to the types declared above.
         */
        var propsNeedCastKeys = _uA<String>("modelValue", "deviceType", "isPlaying", "isLoading", "currentTime", "duration", "playbackRate", "loop", "fixedPosition")
        /**
         * Child components are not registered here; the render resolves each one itself.
         */
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
