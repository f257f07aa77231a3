/*
 * Renders a scrollable review of answered quiz questions and adds a custom pull-down gesture that
 * plays a short timed animation and then emits "pulldown". Setup deep-copies the value prop into
 * typed QuizListItem objects through a computed. The returned render function lists each question
 * with its counter, type, title, options, correct letter, and English and Chinese explanations.
 * Two refs, refreshing and phase, are shared between the refresh handler and the render function:
 * the handler advances them on timers, and the refresher slot picks its content from them. Colors
 * switch on isDark, and every size passes through the UI scale helper.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import uts.sdk.modules.coolVibrate.vibrate

/**
 * Vue component whose props are read through delegated properties, with setup, styles, props and
 * emits declared in the companion object for the runtime to register.
 */
open class GenComponentsQuizReview : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    /**
     * Reads and writes go to the $props map under the property's name. deviceType is interpolated
     * into several class names below, so the empty default yields suffixes such as
     * "header-title--".
     */
    open var deviceType: String by `$props`
    open var deviceOrientation: String by `$props`
    /**
     * Holds the raw quiz data; only an array of objects renders anything, as worked out in
     * quizList.
     */
    open var value: Any by `$props`
    open var title: String by `$props`
    /**
     * When false, onRefresh returns at once and the scroll view's refresher is turned off through
     * refresher-enabled.
     */
    open var enablePulldownSwitch: Boolean by `$props`
    open var showPulldownHint: Boolean by `$props`
    companion object {
        /**
         * Runs once per instance: it builds the refs and the computed below, then returns the
         * render closure that captures them.
         */
        var setup: (__props: GenComponentsQuizReview) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            // The proxy gives the render function access to props as __ctx, while the refresh
            // handler and the computed read the same props from __props.
            val __ctx = __ins.proxy as GenComponentsQuizReview
            __ins.renderCache
            // Local helper that forwards an event name and arguments to the instance; "pulldown"
            // is the only event emitted here and the only one listed in emits.
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // scale.px(n) supplies lengths and scale.scale(n) supplies font and icon sizes, so
            // every dimension in the template follows the same scale object.
            val scale = useUiScale()
            // Bound to refresher-triggered, so setting it to false is what lets the scroll view
            // close its refresher.
            val refreshing = ref(false)
            // Drives the refresher slot: 0 shows the spinner, 1 mounts the capsule without the
            // show class, and 2 adds show so the capsule fades in.
            val phase = ref<Number>(0)
            // Pull-down sequence: loading indicator (0), capsule shown (1), capsule visible (2), then emit and reset
            val onRefresh = fun(){
                // With the switch off nothing changes: refreshing stays false and no timers start.
                if (!__props.enablePulldownSwitch) {
                    return
                }
                // Resetting phase to 0 makes the spinner the first thing seen, even if an earlier
                // run's timers left phase at 1 or 2.
                refreshing.value = true
                phase.value = 0
                // The nested timers give a fixed timeline measured from the pull. At 0 ms the
                // spinner shows; at 1000 ms comes the vibration and phase 1; at 1300 ms phase 2;
                // at 2300 ms refreshing goes false and phase goes to 1; at 2800 ms the pulldown
                // event fires; at 3100 ms phase returns to 0. Each step is scheduled only when the
                // previous one fires.
                setTimeout(fun(){
                    vibrate(1)
                    // Phase 1 mounts the capsule at opacity 0, shifted 10px down. Mounting it one
                    // step before show is added gives the CSS transition a starting state to
                    // animate from.
                    phase.value = 1
                    setTimeout(fun(){
                        // Adding the show class moves the capsule to opacity 1 and translateY(0)
                        // over the 0.4s transition declared in styles0.
                        phase.value = 2
                        setTimeout(fun(){
                            // Releasing refresher-triggered and dropping back to phase 1 together
                            // remove the show class, so the capsule fades out while the refresher
                            // closes.
                            refreshing.value = false
                            phase.value = 1
                            setTimeout(fun(){
                                // The parent hears pulldown 500 ms after the close starts, which
                                // leaves room for the 0.4s fade to finish first.
                                emit("pulldown")
                                setTimeout(fun(){
                                    // At phase 0 the capsule unmounts and the spinner is back in
                                    // place for the next pull.
                                    phase.value = 0
                                }, 300)
                            }, 500)
                        }, 1000)
                    }, 300)
                }, 1000)
            }
            // Maps an option's position to its letter, e.g. index 2 to "C". Options are marked
            // right by comparing this letter with item.answer, so answer is compared as a letter,
            // and only positions 0 to 3 have an entry.
            val answerMap = Map<Number, String>(_uA(_uA<Any>(0, "A"), _uA<Any>(1, "B"), _uA<Any>(2, "C"), _uA<Any>(3, "D")))
            // Recomputes when the value prop changes and yields null, which hides the whole list,
            // when value is null or when the copy is not an array. The default empty object falls
            // in the second case, because the as? cast gives null and the ?.map is skipped.
            val quizList = computed(fun(): UTSArray<QuizListItem>? {
                return if (__props.value == null) {
                    null
                } else {
                    // Round-tripping through JSON builds new objects, so the typed items below do
                    // not share objects with the parent's prop.
                    val parsed = JSON.parse(JSON.stringify(__props.value))
                    (parsed as? UTSArray<UTSJSONObject>)?.map(fun(item): QuizListItem {
                        // Each element is serialized again and parsed as QuizListItem; a null
                        // parse result makes !! throw, so the computed fails instead of returning
                        // a partial list.
                        val json = JSON.stringify(item)
                        return JSON.parse<QuizListItem>(json)!!
                    }
                    )
                }
            }
            )
            // Render closure: it reruns when refreshing, phase, quizList, isDark or the props it
            // reads change, and rebuilds the whole vnode tree each time.
            return fun(): Any? {
                // Both components are resolved by tag name on every render: cl-loading for the
                // spinner and cl-icon for the right and wrong marks.
                val _component_cl_loading = resolveEasyComponent("cl-loading", GenUniModulesCoolUiComponentsClLoadingClLoadingClass)
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                // The root flexes to fill its parent with min-height 0, so the scroll view inside
                // can shrink and scroll instead of growing with its content.
                return _cE("view", _uM("class" to "flex flex-col w-full h-full flex-1 overflow-hidden box-border", "style" to _nS(_uM("min-height" to "0"))), _uA(
                    if (isTrue(quizList.value)) {
                        // Custom refresher: the scroll view fires onRefresherrefresh once the pull
                        // passes the threshold of 60. Because refresher-triggered follows
                        // refreshing, the slot stays open until the handler clears it at 2300 ms.
                        // The trailing list names the two props that change between renders.
                        _cE("scroll-view", _uM("key" to 0, "class" to "flex-1 w-full h-full box-border", "style" to _nS(_uM("min-height" to "0")), "direction" to "vertical", "scroll-y" to true, "show-scrollbar" to false, "refresher-enabled" to __ctx.enablePulldownSwitch, "refresher-triggered" to refreshing.value, "refresher-type" to "custom", "refresher-default-style" to "none", "refresher-threshold" to 60, "onRefresherrefresh" to onRefresh), _uA(
                            _cE("view", _uM("slot" to "refresher", "class" to "refresher-container", "style" to _nS(_uM("height" to unref(scale).px(80)))), _uA(
                                if (numberEquals(phase.value, 0)) {
                                    // Spinner shown only in phase 0, white on the dark theme and
                                    // black otherwise.
                                    _cE("view", _uM("key" to 0, "class" to "refresh-loading"), _uA(
                                        _cV(_component_cl_loading, _uM("color" to if (unref(isDark)) {
                                            "#ffffff"
                                        } else {
                                            "#000000"
                                        }, "size" to unref(scale).scale(20)), null, 8, _uA(
                                            "color",
                                            "size"
                                        ))
                                    ))
                                } else {
                                    // The comment node holds this child position while the branch
                                    // is off, so the keyed sibling after it keeps its place.
                                    _cC("v-if", true)
                                },
                                if (phase.value >= 1) {
                                    // Present in phases 1 and 2; the object form of the class adds
                                    // show only when phase equals 2, which is what starts the
                                    // fade-in.
                                    _cE("view", _uM("key" to 1, "class" to _nC(_uA(
                                        "switch-capsule",
                                        _uM("show" to numberEquals(phase.value, 2))
                                    )), "style" to _nS(_uM("paddingLeft" to unref(scale).px(20), "paddingRight" to unref(scale).px(20), "paddingTop" to unref(scale).px(8), "paddingBottom" to unref(scale).px(8)))), _uA(
                                        _cE("text", _uM("class" to "pill-text", "style" to _nS(_uM("fontSize" to unref(scale).scale(16) + "px"))), " 回到阅读 ", 4)
                                    ), 6)
                                } else {
                                    // Placeholder for phase 0, when the capsule is not mounted.
                                    _cC("v-if", true)
                                }
                            ), 4),
                            _cE("view", _uM("class" to "flex flex-col w-full"), _uA(
                                _cE("text", _uM("class" to _nC(_uA(
                                    "header-title en-font-bold",
                                    _uA(
                                        "header-title--${__ctx.deviceType}",
                                        if (unref(isDark)) {
                                            "dark-theme"
                                        } else {
                                            ""
                                        }
                                    )
                                )), "style" to _nS(_uM("fontSize" to unref(scale).scale(24)))), _tD(__ctx.title), 7),
                                _cE(Fragment, null, RenderHelpers.renderList(quizList.value, fun(item, index, __index, _cached): Any {
                                    // One block per question, keyed by its position. The counter
                                    // shows index + 1 in the active color, followed by "/" and the
                                    // list length; e.g. the third of ten questions reads 3/10.
                                    return _cE("view", _uM("class" to "flex flex-col", "style" to _nS(_uM("marginTop" to unref(scale).px(36))), "key" to index), _uA(
                                        _cE("view", _uM("class" to "flex flex-row items-center"), _uA(
                                            _cE("view", _uM("class" to "flex flex-row items-center", "style" to _nS(_uM("marginRight" to unref(scale).px(16)))), _uA(
                                                _cE("text", _uM("class" to _nC(_uA(
                                                    "review-item-num review-item-num--active en-font-bold",
                                                    _uA(
                                                        "review-item-num--${__ctx.deviceType}"
                                                    )
                                                )), "style" to _nS(_uM("fontSize" to unref(scale).scale(16)))), _tD(index + 1), 7),
                                                _cE("text", _uM("class" to _nC(_uA(
                                                    "review-item-num en-font-bold",
                                                    _uA(
                                                        "review-item-num--${__ctx.deviceType}",
                                                        if (unref(isDark)) {
                                                            "dark-theme"
                                                        } else {
                                                            ""
                                                        }
                                                    )
                                                )), "style" to _nS(_uM("fontSize" to unref(scale).scale(16)))), "/" + _tD(quizList.value?.length), 7)
                                            ), 4),
                                            _cE("text", _uM("class" to _nC(_uA(
                                                "quiz-question-type en-font-bold",
                                                _uA(
                                                    "quiz-question-type--${__ctx.deviceType}",
                                                    if (unref(isDark)) {
                                                        "dark-theme"
                                                    } else {
                                                        ""
                                                    }
                                                )
                                            )), "style" to _nS(_uM("fontSize" to unref(scale).scale(16)))), _tD(item?.quizType), 7)
                                        )),
                                        _cE("text", _uM("class" to _nC(_uA(
                                            "review-item-title en-font-bold",
                                            _uA(
                                                "review-item-title--${__ctx.deviceType}",
                                                if (unref(isDark)) {
                                                    "dark-theme"
                                                } else {
                                                    ""
                                                }
                                            )
                                        )), "style" to _nS(_uM("fontSize" to unref(scale).scale(16), "marginTop" to unref(scale).px(16)))), _tD(item?.titleEN), 7),
                                        _cE("view", _uM("class" to "flex flex-col", "style" to _nS(_uM("marginTop" to unref(scale).px(16)))), _uA(
                                            _cE(Fragment, null, RenderHelpers.renderList(item?.options ?: _uA(), fun(option, index1, __index1, _cached1): Any {
                                                // A row gets review-item-option--right when its
                                                // letter equals item.answer. It gets --wrong when
                                                // its optionId equals the user's quizOptionId and
                                                // isCorrect equals 0. A row that meets both
                                                // conditions receives both classes.
                                                return _cE("view", _uM("key" to index1, "class" to _nC(_uA(
                                                    "review-item-option",
                                                    _uA(
                                                        if (unref(isDark)) {
                                                            "dark-theme"
                                                        } else {
                                                            ""
                                                        },
                                                        _uM("review-item-option--wrong" to (option?.optionId == item?.userAnswer?.quizOptionId && numberEquals(item?.userAnswer?.isCorrect, 0)), "review-item-option--right" to (unref(answerMap).get(index1) == item?.answer))
                                                    )
                                                )), "style" to _nS(_uM("marginTop" to unref(scale).px(8), "paddingLeft" to unref(scale).px(16), "paddingRight" to unref(scale).px(16), "paddingTop" to unref(scale).px(12), "paddingBottom" to unref(scale).px(12), "borderRadius" to unref(scale).px(12)))), _uA(
                                                    _cE("view", _uM("class" to "uni-row-center", "style" to _nS(_uM("marginRight" to unref(scale).px(12), "width" to unref(scale).px(24), "height" to unref(scale).px(24)))), _uA(
                                                        if (unref(answerMap).get(index1) == item?.answer) {
                                                            // The tick is checked first, so a row that meets
                                                            // both conditions shows the tick rather than the
                                                            // cross.
                                                            _cV(_component_cl_icon, _uM("key" to 0, "name" to "wancheng", "color" to "#4cc55c", "size" to unref(scale).scale(24)), null, 8, _uA(
                                                                "size"
                                                            ))
                                                        } else if (isTrue(option?.optionId == item?.userAnswer?.quizOptionId && numberEquals(item?.userAnswer?.isCorrect, 0))) {
                                                            // The cross appears only on the option the user
                                                            // picked, and only when isCorrect is 0 for that
                                                            // question.
                                                            _cV(_component_cl_icon, _uM("key" to 1, "name" to "shibai", "color" to "#ff4d4f", "size" to unref(scale).scale(24)), null, 8, _uA(
                                                                "size"
                                                            ))
                                                        } else {
                                                            // Otherwise the row shows its letter from answerMap;
                                                            // an option at index 4 or above has no entry there
                                                            // to show.
                                                            _cE("text", _uM("key" to 2, "class" to _nC(_uA(
                                                                "option-label en-font-bold",
                                                                _uA(
                                                                    if (unref(isDark)) {
                                                                        "dark-theme"
                                                                    } else {
                                                                        ""
                                                                    }
                                                                )
                                                            )), "style" to _nS(_uM("fontSize" to unref(scale).scale(14)))), _tD(unref(answerMap).get(index1)), 7)
                                                        }
                                                    ), 4),
                                                    _cE("text", _uM("class" to _nC(_uA(
                                                        "option-text en-font flex-1",
                                                        _uA(
                                                            if (unref(isDark)) {
                                                                "dark-theme"
                                                            } else {
                                                                ""
                                                            }
                                                        )
                                                    )), "style" to _nS(_uM("fontSize" to unref(scale).scale(14)))), _tD(option?.optionEN), 7)
                                                ), 6)
                                            }), 128),
                                            _cE("view", _uM("class" to "flex flex-col", "style" to _nS(_uM("marginTop" to unref(scale).px(16), "paddingLeft" to unref(scale).px(20), "paddingRight" to unref(scale).px(20)))), _uA(
                                                _cE("view", _uM("class" to "item-answer-option", "style" to _nS(_uM("paddingLeft" to unref(scale).px(10)))), _uA(
                                                    _cE("text", _uM("class" to "text--bracket-start--hash-4cc55c-bracket-end- font-bold", "style" to _nS(_uM("fontSize" to unref(scale).scale(16)))), "正确答案：" + _tD(item?.answer), 5)
                                                ), 4),
                                                _cE("text", _uM("class" to _nC(_uA(
                                                    "item-explanation-text en-font",
                                                    _uA(
                                                        if (unref(isDark)) {
                                                            "dark-theme"
                                                        } else {
                                                            ""
                                                        }
                                                    )
                                                )), "style" to _nS(_uM("marginTop" to unref(scale).px(8), "fontSize" to unref(scale).scale(14)))), _tD(item?.explanationEN), 7),
                                                _cE("text", _uM("class" to _nC(_uA(
                                                    "item-explanation-text",
                                                    _uA(
                                                        if (unref(isDark)) {
                                                            "dark-theme"
                                                        } else {
                                                            ""
                                                        }
                                                    )
                                                )), "style" to _nS(_uM("marginTop" to unref(scale).px(8), "fontSize" to unref(scale).scale(14)))), _tD(item?.explanationCN), 7)
                                            ), 4)
                                        ), 4)
                                    ), 4)
                                }), 128),
                                _cE("view", _uM("class" to "w-full", "style" to _nS(_uM("height" to unref(scale).px(100)))), null, 4)
                            ), 0)
                        ), 44, _uA(
                            "refresher-enabled",
                            "refresher-triggered"
                        ))
                    } else {
                        // With no quiz data the root view stays empty, so neither the list nor the
                        // pull-down gesture is available.
                        _cC("v-if", true)
                    }
                ), 4)
            }
        }
        /**
         * Component name registered with the runtime.
         */
        var name = "quiz-review"
        /**
         * Normalized once on first access and cached, whereas styles0 builds a fresh map on every
         * read.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(_uA(styles0)) }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Entries keyed "" hold base rules, and entries keyed ".dark-theme" or ".show"
                // hold rules used when that class is also present. The @TRANSITION entry repeats
                // the capsule's transition so that its opacity and transform changes animate.
                return _uM("refresher-container" to _pS(_uM("display" to "flex", "width" to "100%", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center")), "refresh-loading" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center")), "refresh-loading-text" to _pS(_uM("marginLeft" to 8, "fontSize" to 13, "color" to "rgba(156,163,175,1)")), "switch-capsule" to _uM("" to _uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "borderTopLeftRadius" to 9999, "borderTopRightRadius" to 9999, "borderBottomRightRadius" to 9999, "borderBottomLeftRadius" to 9999, "backgroundColor" to "rgba(253,233,217,1)", "opacity" to 0, "transform" to "translateY(10px)", "transitionProperty" to "all", "transitionDuration" to "0.4s", "transitionTimingFunction" to "ease"), ".show" to _uM("opacity" to 1, "transform" to "translateY(0)")), "pill-text" to _pS(_uM("fontWeight" to "700", "color" to "rgba(51,51,51,1)")), "indicator-inner" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "borderTopLeftRadius" to 9999, "borderTopRightRadius" to 9999, "borderBottomRightRadius" to 9999, "borderBottomLeftRadius" to 9999, "backgroundColor" to "rgba(243,244,246,1)", "paddingLeft" to 16, "paddingRight" to 16, "paddingTop" to 6, "paddingBottom" to 6)), "indicator-dot" to _pS(_uM("marginRight" to 8, "display" to "flex", "height" to 12, "width" to 12, "alignItems" to "center", "justifyContent" to "center", "borderTopLeftRadius" to 9999, "borderTopRightRadius" to 9999, "borderBottomRightRadius" to 9999, "borderBottomLeftRadius" to 9999, "backgroundColor" to "rgba(250,204,21,1)", "boxShadow" to "0 0 4px rgba(250, 204, 21, 0.6)")), "inner-dot" to _pS(_uM("height" to 4, "width" to 4, "borderTopLeftRadius" to 9999, "borderTopRightRadius" to 9999, "borderBottomRightRadius" to 9999, "borderBottomLeftRadius" to 9999, "backgroundColor" to "rgba(255,255,255,1)")), "indicator-text" to _pS(_uM("fontSize" to 13, "fontWeight" to "500", "color" to "rgba(107,114,128,1)")), "header-title" to _uM("" to _uM("color" to "rgba(51,51,51,1)"), ".dark-theme" to _uM("color" to "rgba(255,255,255,1)")), "review-item-num" to _uM("" to _uM("color" to "rgba(51,51,51,1)"), ".dark-theme" to _uM("color" to "rgba(255,255,255,1)")), "review-item-num--active" to _pS(_uM("color" to "rgba(255,80,0,1)")), "quiz-question-type" to _uM("" to _uM("color" to "rgba(51,51,51,1)"), ".dark-theme" to _uM("color" to "rgba(255,255,255,1)")), "review-item-title" to _uM("" to _uM("color" to "rgba(51,51,51,1)"), ".dark-theme" to _uM("color" to "rgba(255,255,255,1)")), "review-item-option" to _uM("" to _uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "backgroundColor" to "rgba(242,245,252,1)"), ".dark-theme" to _uM("backgroundColor" to "rgba(51,51,51,1)")), "review-item-option--right" to _uM("" to _uM("backgroundColor" to "rgba(76,197,92,0.1)"), ".dark-theme" to _uM("backgroundColor" to "rgba(76,197,92,0.1)")), "review-item-option--wrong" to _uM("" to _uM("backgroundColor" to "rgba(255,77,79,0.1)"), ".dark-theme" to _uM("backgroundColor" to "rgba(255,77,79,0.1)")), "option-label" to _uM("" to _uM("color" to "rgba(51,51,51,1)", "lineHeight" to 1), ".dark-theme" to _uM("color" to "rgba(255,255,255,1)")), "option-text" to _uM("" to _uM("textWrap" to "wrap", "overflowWrap" to "break-word", "color" to "rgba(51,51,51,1)", "lineHeight" to 1.5), ".dark-theme" to _uM("color" to "rgba(255,255,255,1)")), "item-answer-option" to _pS(_uM("borderLeftWidth" to 4, "borderLeftStyle" to "solid", "borderLeftColor" to "#4cc55c")), "item-explanation-text" to _uM("" to _uM("color" to "rgba(51,51,51,1)"), ".dark-theme" to _uM("color" to "rgba(255,255,255,0.6)")), "@TRANSITION" to _uM("switch-capsule" to _uM("property" to "all", "duration" to "0.4s", "timingFunction" to "ease")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Declares pulldown as the only event, with no validator for its arguments.
         */
        var emits: Map<String, Any?> = _uM("pulldown" to null)
        /**
         * value defaults through a factory, so each instance gets its own empty object; that
         * default is not an array, so a component given no data renders nothing. Both boolean
         * switches default to true.
         */
        var props = _nP(_uM("deviceType" to _uM("type" to "String", "default" to ""), "deviceOrientation" to _uM("type" to "String", "default" to ""), "value" to _uM("default" to fun(): UTSJSONObject {
            return _uO()
        }
        ), "title" to _uM("type" to "String", "default" to ""), "enablePulldownSwitch" to _uM("type" to "Boolean", "default" to true), "showPulldownHint" to _uM("type" to "Boolean", "default" to true)))
        /**
         * Names all six declared props as needing a cast to their declared types before the
         * delegated properties read them.
         */
        var propsNeedCastKeys = _uA(
            "deviceType",
            "deviceOrientation",
            "value",
            "title",
            "enablePulldownSwitch",
            "showPulldownHint"
        )
        /**
         * No local components are registered here; cl-loading and cl-icon are resolved by name at
         * render time instead.
         */
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
