/*
 * Shows the outcome of a finished quiz. It turns the `value` prop into a list of QuizListItem and
 * derives a whole-number percentage of correct answers. From that percentage it picks a tip
 * (image, title and description) and an image height. The render function returned by setup shows
 * one of two layouts: a perfect-score view with only the image, or, below 100, the image with tip
 * text, a scrollable per-question table and a score footer. A button emits "finish", and confetti
 * appears at 80 or more. Sizing branches on deviceType being "phone", and any other value,
 * including the empty default, takes the larger layout.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.rem
import io.dcloud.uts.times

/**
 * Props are exposed as accessors over `$props`, and all behaviour lives in the companion's setup,
 * which receives the component itself as __props.
 */
open class GenComponentsQuizResult : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}

    /**
     * All three props read and write the same `$props` map by key. The casts rely on the defaults
     * declared in `props`, so an absent key still reads as "" or an empty array.
     */
    private val deviceTypeDelegate = `$props`
    /**
     * Compared against "phone" throughout, and also appended to class names as a suffix. Only the
     * "phone" and "pad" suffixes have entries in styles0, so any other value gets no size-specific
     * styles.
     */
    open var deviceType: String
        get() {
            return deviceTypeDelegate.get("deviceType") as String
        }
        set(value) {
            deviceTypeDelegate.put("deviceType", value)
        }

    private val deviceOrientationDelegate = `$props`
    open var deviceOrientation: String
        get() {
            return deviceOrientationDelegate.get("deviceOrientation") as String
        }
        set(value) {
            deviceOrientationDelegate.put("deviceOrientation", value)
        }

    private val valueDelegate = `$props`
    /**
     * Expected to hold an array of objects that serialize to QuizListItem. resultList reads it
     * only through JSON, never directly.
     */
    open var value: Any
        get() {
            return valueDelegate.get("value") as Any
        }
        set(value) {
            valueDelegate.put("value", value)
        }

    companion object {
        var setup = fun(__props: GenComponentsQuizResult): Any? {
            // getCurrentInstance is read once here during setup, and the computed functions and
            // the render closure reuse __ins rather than calling it again.
            val __ins = getCurrentInstance()!!
            val ins = __ins.proxy as GenComponentsQuizResult
            val _cache = __ins.renderCache
            // Round-trips the prop through JSON twice: first to get an array of plain JSON
            // objects, then each object into a typed QuizListItem. The result is a set of fresh
            // objects rather than the caller's own, and the computed re-derives it whenever the
            // prop changes. A null prop gives null, which the score treats as 0. A value that does
            // not serialize to an array fails the cast.
            val resultList: ComputedRef<UTSArray<QuizListItem>?> = computed(fun(): UTSArray<QuizListItem>? {
                if (__props.value == null) {
                    return null
                }
                return (JSON.parse(JSON.stringify(__props.value)) as UTSArray<UTSJSONObject>).map(fun(obj): QuizListItem {
                    return JSON.parse<QuizListItem>(JSON.stringify(obj)) as QuizListItem
                })
            })
            // Percentage of correctly answered questions, rounded down
            val resultScore = computed(fun(): Number {
                if (resultList.value == null) {
                    return 0
                }
                // An empty list returns 0 here, which also keeps the division below from dividing
                // by zero.
                if (numberEquals(resultList.value!!.length, 0)) {
                    return 0
                } else {
                    // Only items whose userAnswer.isCorrect equals 1 count, and a missing
                    // userAnswer counts as wrong. Example: 5 correct of 8 gives 5 / 8 = 0.625,
                    // times 100 is 62.5, floored to 62. Because of the floor, every score is a
                    // whole number from 0 to 100.
                    return Math.floor((resultList.value!!.filter(fun(item): Boolean {
                        return numberEquals(item.userAnswer?.isCorrect, 1)
                    }).length / resultList.value!!.length) * 100)
                }
            })
            // A perfect score lets the image fill its container's height. Otherwise phones get
            // 160px and every other deviceType gets 270px. The width is chosen separately in the
            // render function (250px or 420px).
            val imgSize = computed(fun(): String {
                if (numberEquals(resultScore.value, 100)) {
                    return "100%"
                }
                if (__props.deviceType == "phone") {
                    return "160px"
                } else {
                    return "270px"
                }
            })
            // Maps the score onto bands checked in order, each with an inclusive lower bound and
            // an exclusive upper bound. Since the score is whole, the fractional bounds fall
            // between integers: 62 lands in the 50 band, and 63 to 65 land in the 62.5 band.
            val resultTipInfo = computed(fun(): QuizRateTip {
                val value = resultScore.value
                if (value >= 0 && value < 50) {
                    return QuizRateTip(image = "/static/quiz/keep_it_up.png", title = "Good start", desc = "Keep refining your answers!")
                } else if (value >= 50 && value < 62.5) {
                    return QuizRateTip(image = "/static/quiz/good_work.png", title = "Solid effort", desc = "Well done!")
                } else if (value >= 62.5 && value < 66) {
                    return QuizRateTip(image = "/static/quiz/very_good.png", title = "Nicely done", desc = "Almost perfect!")
                } else if (value >= 66 && value < 75) {
                    return QuizRateTip(image = "/static/quiz/awesome.png", title = "Brilliant!", desc = "Your creativity shines here.")
                } else if (value >= 75 && value < 87.5) {
                    return QuizRateTip(image = "/static/quiz/great.png", title = "Exceptional work", desc = "Proud of this!")
                } else if (value >= 100) {
                    return QuizRateTip(image = "/static/quiz/" + (if (isDark.value) {
                        "dark_"
                    } else {
                        ""
                    }).toString() + "quiz_correct.png", title = "Perfect!", desc = "You’ve mastered this section!")
                }
                // Scores 88 to 99 match no band above and land here, getting the same tip as the
                // 75 band.
                return QuizRateTip(image = "/static/quiz/great.png", title = "Exceptional work", desc = "Proud of this!")
            })
            // The event carries no payload, so a listener learns only that the button was pressed.
            val finish = fun() {
                __ins.emit("finish")
            }
            // This closure is the render function. It reads the computed values above, so it runs
            // again whenever any of them changes, while each computed keeps its cached result
            // until its own inputs change.
            return fun(): Any? {
                // Each cl-* tag is resolved to its generated component class on every render.
                val _component_cl_image = resolveEasyComponent("cl-image", GenUniModulesCoolUiComponentsClImageClImageClass)
                val _component_cl_col = resolveEasyComponent("cl-col", GenUniModulesCoolUiComponentsClColClColClass)
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_cl_row = resolveEasyComponent("cl-row", GenUniModulesCoolUiComponentsClRowClRowClass)
                val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass)
                // The root column holds four children in order: the header, the body (table or
                // spacer), the button bar, and confetti or its placeholder.
                return _cE("view", _uM("class" to "flex flex-col items-center w-full h-full"), _uA(
                    _cE("view", _uM("class" to _nC(_uA(
                        "w-full flex flex-col items-center",
                        _uM("flex-1" to numberEquals(resultScore.value, 100))
                    ))), _uA(
                        if (resultScore.value < 100) {
                            // Below 100, the header holds the tip image plus the title and
                            // description. Key 0 here versus key 1 on the other branch keeps the
                            // two header shapes from being patched into each other. Flag 8 with
                            // the listed names marks src, width and height as the image's only
                            // changing props.
                            _cE("view", _uM("key" to 0, "class" to "w-full uni-col-center"), _uA(
                                _cV(_component_cl_image, _uM("src" to resultTipInfo.value.image, "width" to (if (ins.deviceType == "phone") {
                                    "250px"
                                } else {
                                    "420px"
                                }), "height" to imgSize.value, "mode" to "aspectFit"), null, 8, _uA(
                                    "src",
                                    "width",
                                    "height"
                                )),
                                _cE("view", _uM("class" to _nC(_uA("uni-col-center result-title-container", _uA(
                                    "result-title-container--" + ins.deviceType
                                )))), _uA(
                                    if (isTrue(resultTipInfo.value.title)) {
                                        // Title and description share the same classes, and each
                                        // renders only when its text is truthy. Flag 3 marks both
                                        // the text and the class as dynamic.
                                        _cE("text", _uM("key" to 0, "class" to _nC(_uA("result-title-text en-font-bold", _uA(
                                            "result-title-text--" + ins.deviceType,
                                            if (unref(isDark)) {
                                                "dark-theme"
                                            } else {
                                                ""
                                            }
                                        )))), _tD(resultTipInfo.value.title), 3)
                                    } else {
                                        // A false v-if branch leaves a comment node, so the
                                        // sibling positions stay the same whichever branch is
                                        // taken.
                                        _cC("v-if", true)
                                    },
                                    if (isTrue(resultTipInfo.value.desc)) {
                                        _cE("text", _uM("key" to 1, "class" to _nC(_uA("result-title-text en-font-bold", _uA(
                                            "result-title-text--" + ins.deviceType,
                                            if (unref(isDark)) {
                                                "dark-theme"
                                            } else {
                                                ""
                                            }
                                        )))), _tD(resultTipInfo.value.desc), 3)
                                    } else {
                                        _cC("v-if", true)
                                    }
                                ), 2)
                            ))
                        } else {
                            // At 100, the header's parent gets flex-1 and grows. This branch shows
                            // only the image, whose height is then "100%" from imgSize.
                            _cE("view", _uM("key" to 1, "class" to "w-full flex-1 uni-row-center uni-col-center"), _uA(
                                _cV(_component_cl_image, _uM("src" to resultTipInfo.value.image, "width" to (if (ins.deviceType == "phone") {
                                    "250px"
                                } else {
                                    "420px"
                                }), "height" to imgSize.value, "mode" to "aspectFit"), null, 8, _uA(
                                    "src",
                                    "width",
                                    "height"
                                ))
                            ))
                        }
                    ), 2),
                    if (resultScore.value < 100) {
                        // The table and footer exist only below 100. This view takes the height
                        // left between the header and the button bar, and the scroll-view inside
                        // it scrolls the rows.
                        _cE("view", _uM("key" to 0, "class" to "flex-1 w-full my--bracket-start-20px-bracket-end- overflow-hidden"), _uA(
                            _cE("scroll-view", _uM("class" to "w-full h-full", "show-scrollbar" to false, "direction" to "vertical"), _uA(
                                _cE("view", _uM("class" to "w-full flex flex-col items-center"), _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(resultList.value, fun(item, index, __index, _cached): Any {
                                        // Rows are keyed by index and alternate their background
                                        // by index parity, with separate shades for each theme.
                                        // The three columns span 4, 16 and 4, and the first column
                                        // shows index + 1, so numbering starts at 1.
                                        return _cV(_component_cl_row, _uM("key" to index, "class" to _nC(_uA(_uA("quiz-result-row--" + ins.deviceType, if (numberEquals(index % 2, 0)) {
                                            if (unref(isDark)) {
                                                "bg--bracket-start--hash-1a1a1a-bracket-end-"
                                            } else {
                                                "bg--bracket-start--hash-f5f5f5-bracket-end-"
                                            }
                                        } else {
                                            if (unref(isDark)) {
                                                "bg--bracket-start--hash-222222-bracket-end-"
                                            } else {
                                                "bg--bracket-start--hash-ffffff-bracket-end-"
                                            }
                                        }), "quiz-result-row"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                _cV(_component_cl_col, _uM("span" to 4), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        _cE("view", _uM("class" to "uni-row-center h-full"), _uA(
                                                            _cE("text", _uM("class" to _nC(_uA("result-col-cell-text", _uA(
                                                                "result-col-cell-text--" + ins.deviceType,
                                                                if (unref(isDark)) {
                                                                    "dark-theme"
                                                                } else {
                                                                    ""
                                                                }
                                                            )))), _tD(index + 1), 3)
                                                        ))
                                                    )
                                                }), "_" to 2), 1024),
                                                _cV(_component_cl_col, _uM("span" to 16), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    // Both side borders use the same colour for the
                                                    // current theme, drawing dividers around the title
                                                    // column. Flag 4 marks the inline style as dynamic.
                                                    return _uA(
                                                        _cE("view", _uM("class" to "h-full flex flex-row items-center p--bracket-start-8px-bracket-end-", "style" to _nS(_uM("borderLeft" to (if (unref(isDark)) {
                                                            "1px solid #333333"
                                                        } else {
                                                            "1px solid #ffffff"
                                                        }), "borderRight" to (if (!unref(isDark)) {
                                                            "1px solid #ffffff"
                                                        } else {
                                                            "1px solid #333333"
                                                        })))), _uA(
                                                            _cE("text", _uM("class" to _nC(_uA("text-wrap break-words result-col-cell-text en-font", _uA(
                                                                "result-col-cell-text--" + ins.deviceType,
                                                                if (unref(isDark)) {
                                                                    "dark-theme"
                                                                } else {
                                                                    ""
                                                                }
                                                            )))), _tD(item.titleEN), 3)
                                                        ), 4)
                                                    )
                                                }), "_" to 2), 1024),
                                                _cV(_component_cl_col, _uM("span" to 4), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        _cE("view", _uM("class" to "uni-center h-full"), _uA(
                                                            if (isTrue(item.userAnswer?.isCorrect)) {
                                                                // A truthy isCorrect shows the check icon. Any falsy
                                                                // value, including a missing userAnswer, shows the
                                                                // failure icon. Devices other than "phone" get size
                                                                // 40 instead of 24.
                                                                _cV(_component_cl_icon, _uM("key" to 0, "color" to "#1DB954", "name" to "wancheng", "size" to (if (ins.deviceType != "phone") {
                                                                    40
                                                                } else {
                                                                    24
                                                                })), null, 8, _uA(
                                                                    "size"
                                                                ))
                                                            } else {
                                                                _cV(_component_cl_icon, _uM("key" to 1, "color" to "#FF6666", "name" to "shibai", "size" to (if (ins.deviceType != "phone") {
                                                                    40
                                                                } else {
                                                                    24
                                                                })), null, 8, _uA(
                                                                    "size"
                                                                ))
                                                            }
                                                        ))
                                                    )
                                                }), "_" to 2), 1024)
                                            )
                                        }), "_" to 2), 1032, _uA(
                                            "class"
                                        ))
                                    }), 128),
                                    _cE("view", _uM("class" to _nC(_uA("flex flex-row justify-between items-center px--bracket-start-16px-bracket-end- w-full", _uA(if (ins.deviceType == "phone") {
                                        "h--bracket-start-48px-bracket-end-"
                                    } else {
                                        "h--bracket-start-80px-bracket-end-"
                                    }, if (unref(isDark)) {
                                        "bg--bracket-start--hash-1a1a1a-bracket-end-"
                                    } else {
                                        "bg--bracket-start--hash-f5f5f5-bracket-end-"
                                    })))), _uA(
                                        _cE("text", _uM("class" to _nC(_uA("result-col-cell-text en-font", _uA(
                                            "result-col-cell-text--" + ins.deviceType,
                                            if (unref(isDark)) {
                                                "dark-theme"
                                            } else {
                                                ""
                                            }
                                        )))), "Score", 2),
                                        _cE("text", _uM("class" to _nC(_uA("result-col-cell-text en-font", _uA(
                                            "result-col-cell-text--" + ins.deviceType,
                                            if (unref(isDark)) {
                                                "dark-theme"
                                            } else {
                                                ""
                                            }
                                        )))), _tD(resultScore.value) + "%", 3)
                                    ), 2)
                                ))
                            ))
                        ))
                    } else {
                        // At 100, an empty flex-1 view replaces the table so the button bar still
                        // sits at the bottom.
                        _cE("view", _uM("key" to 1, "class" to "flex-1"))
                    }
                    ,
                    _cE("view", _uM("class" to "w-full flex-row justify-center shrink-0 pt--bracket-start-10px-bracket-end- pb--bracket-start-20px-bracket-end-"), _uA(
                        _cV(_component_cl_button, _uM("size" to "small", "type" to "primary", "pt" to _uO("className" to parseClass(_uO("uni-button-size-for-phone" to (ins.deviceType == "phone"), "uni-button-size-for-pad" to (ins.deviceType != "phone"))), "label" to _uO("className" to parseClass(_uO("-important-text--bracket-start-14px-bracket-end-" to (ins.deviceType == "phone"), "-important-text--bracket-start-24px-bracket-end-" to (ins.deviceType != "phone"))))), "onClick" to finish), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            // The button's default slot is a fixed label. Its pt classes switch
                            // between the phone and pad sizes by deviceType, pt is listed as its
                            // only dynamic prop, and a click calls finish.
                            return _uA(
                                "完成练习，继续"
                            )
                        }), "_" to 1), 8, _uA(
                            "pt"
                        ))
                    )),
                    if (resultScore.value >= 80) {
                        // Confetti shows at 80 or more, so it covers both the perfect view and
                        // high scores that still show the table. Key 2 sets it apart from the
                        // other keyed children.
                        _cV(unref(GenComponentsConfettiClass), _uM("key" to 2))
                    } else {
                        _cC("v-if", true)
                    }
                ))
            }
        }
        /**
         * Declares "finish" as the only event this component emits, matching the emit in finish.
         */
        var emits: Map<String, Any?> = _uM("finish" to null)
        var name = "quiz-result"
        /**
         * The value default is an empty array, not null, so an unset prop still reaches the JSON
         * conversion in resultList.
         */
        var props = _nP(_uM("deviceType" to _uM("type" to "String", "default" to ""), "deviceOrientation" to _uM("type" to "String", "default" to ""), "value" to _uM("default" to fun(): UTSArray<Any> {
            return _uA()
        })))
        /**
         * Names all three props, the same keys the accessors above read from `$props` and cast.
         */
        var propsNeedCastKeys = _uA(
            "deviceType",
            "deviceOrientation",
            "value"
        )
        var components: Map<String, CreateVueComponent> = _uM()
        var inject: Map<String, Map<String, Any?>> = _uM()
        var inheritAttrs = true
        /**
         * Built once, on first access, from styles0, whose getter creates a new map each time it
         * is read.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                // Keys ending in --phone and --pad pair with the deviceType suffixes added in the
                // render. The .dark-theme entries recolour text while that class is present.
                return _uM("result-title-container--phone" to _pS(_uM("paddingTop" to 8)), "result-title-container--pad" to _pS(_uM("paddingTop" to 12)), "result-title-text" to _uM("" to _uM("color" to "rgba(51,51,51,1)"), ".dark-theme" to _uM("color" to "rgba(255,255,255,1)")), "result-title-text--phone" to _pS(_uM("fontSize" to 16)), "result-title-text--pad" to _pS(_uM("fontSize" to 26)), "quiz-result-row" to _pS(_uM("width" to "100%")), "quiz-result-row--phone" to _pS(_uM("minHeight" to 40)), "quiz-result-row--pad" to _pS(_uM("minHeight" to 64)), "result-col-cell-text" to _uM("" to _uM("color" to "rgba(51,51,51,1)"), ".dark-theme" to _uM("color" to "rgba(255,255,255,1)")), "result-col-cell-text--phone" to _pS(_uM("fontSize" to 12)), "result-col-cell-text--pad" to _pS(_uM("fontSize" to 20)), "result-title-container--perfect" to _pS(_uM("paddingTop" to 16)), "score-tag" to _pS(_uM("borderTopLeftRadius" to 9999, "borderTopRightRadius" to 9999, "borderBottomRightRadius" to 9999, "borderBottomLeftRadius" to 9999)), "score-tag--phone" to _pS(_uM("marginTop" to 16, "paddingLeft" to 16, "paddingRight" to 16, "paddingTop" to 4, "paddingBottom" to 4)), "score-tag--pad" to _pS(_uM("marginTop" to 24, "paddingLeft" to 24, "paddingRight" to 24, "paddingTop" to 8, "paddingBottom" to 8)), "score-tag-text--phone" to _pS(_uM("fontSize" to 14)), "score-tag-text--pad" to _pS(_uM("fontSize" to 22)))
            }
    }
}
