package uni.UNID3380F0

import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo

@Suppress("DEPRECATION", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER", "UNUSED_VARIABLE")
open class GenPagesReportReport : Page {
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(GenPagesReportReport.getStyles0()))
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var setup: (__props: GenPagesReportReport) -> Any? = fun(__props: GenPagesReportReport): Any? {
            return null
        }
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray<String>()
        var components: Map<String, CreateVueComponent> = _uM();
        fun getStyles0(): Map<String, Map<String, Map<String, Any>>> {
            return _uM("radar-legend-gradient" to _pS(_uM("backgroundImage" to "linear-gradient(to right, #fe0a0a, #48a869)", "backgroundColor" to "rgba(0,0,0,0)")))
        }

        // Title bar of the monthly reading report.
        private fun renderReportTitle(comp: Any, scale: UiScale): UTSArray<Any?> {
            return _uA(
                _cE("view", _uM("class" to "w-full flex flex-row justify-center items-center relative"), _uA(
                    _cV(comp, _uM("size" to unref(scale).scale(18), "color" to if (unref(isDark())) {
                        "#ffffff"
                    } else {
                        "#333333"
                    }, "pt" to _uO("className" to "font-semibold")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            " 本月阅读报告 "
                        )
                    }
                    ), "_" to 1), 8, _uA(
                        "size",
                        "color"
                    ))
                ))
            )
        }

        // One quiz type row: a three-step level indicator, its name, and minus/plus buttons.
        private fun renderQuizTypeItem(comp: Any, scale: UiScale, textComp: Any, iconComp: Any, onMinus: (qt: QuizTypeWithOrigin) -> UTSPromise<Unit>, onPlus: (qt: QuizTypeWithOrigin) -> UTSPromise<Unit>, origin: QuizTypeWithOrigin, key: Number, itemIndex: Number, cached: Any?): Any {
            return _cV(comp, _uM("key" to key, "span" to 12), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                return _uA(
                    _cE("view", _uM("class" to _nC(_uA("flex flex-row items-center justify-between rounded", if (unref(isDark())) {
                        "bg--bracket-start--hash-333333-bracket-end-"
                    } else {
                        "bg--bracket-start--hash-f5f5f5-bracket-end-"
                    })), "style" to _nS(_uM("marginBottom" to unref(scale).px(16), "padding" to "" + unref(scale).px(8) + " " + unref(scale).px(10)))), _uA(
                        _cE("view", _uM("class" to "flex flex-row items-center"), _uA(
                            _cE("view", _uM("class" to "flex flex-row items-center", "style" to _nS(_uM("marginRight" to unref(scale).px(4)))), _uA(
                                _cE("view", _uM("class" to "w--bracket-start-3px-bracket-end- h--bracket-start-12px-bracket-end- rounded mr--bracket-start-3px-bracket-end-", "style" to _nS(_uM("backgroundColor" to if (origin.count > 0) {
                                    "#ff5500"
                                } else {
                                    "#cccccc"
                                }))), null, 4),
                                _cE("view", _uM("class" to "w--bracket-start-3px-bracket-end- h--bracket-start-12px-bracket-end- rounded mr--bracket-start-3px-bracket-end-", "style" to _nS(_uM("backgroundColor" to if (origin.count > 1) {
                                    "#ff5500"
                                } else {
                                    "#cccccc"
                                }))), null, 4),
                                _cE("view", _uM("class" to "w--bracket-start-3px-bracket-end- h--bracket-start-12px-bracket-end- rounded", "style" to _nS(_uM("backgroundColor" to if (origin.count <= 2) {
                                    "#cccccc"
                                } else {
                                    "#ff5500"
                                }))), null, 4)
                            ), 4),
                            _cV(textComp, _uM("size" to unref(scale).scale(12), "color" to if (unref(isDark())) {
                                "#ffffff"
                            } else {
                                "#333333"
                            }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    _tD(origin.typeName)
                                )
                            }
                            ), "_" to 2), 1032, _uA(
                                "size",
                                "color"
                            ))
                        )),
                        _cE("view", _uM("class" to _nC(_uA("flex flex-row items-center border border-solid rounded-md", if (unref(isDark())) {
                            "border--bracket-start--hash-444444-bracket-end-"
                        } else {
                            "border--bracket-start--hash-e5e5e5-bracket-end-"
                        }))), _uA(
                            _cE("view", _uM("class" to _nC(_uA("uni-row-center border-t-0 border-l-0 border-b-0 border-r border-solid", if (unref(isDark())) {
                                "bg--bracket-start--hash-222222-bracket-end- border--bracket-start--hash-444444-bracket-end-"
                            } else {
                                "bg-white border--bracket-start--hash-e5e5e5-bracket-end-"
                            })), "style" to _nS(_uM("width" to unref(scale).px(28), "height" to unref(scale).px(28))), "onClick" to fun(){
                                onMinus(origin)
                            }
                            ), _uA(
                                _cV(iconComp, _uM("name" to "subtract-line", "size" to unref(scale).scale(14), "color" to if (origin.count > 0) {
                                    if (unref(isDark())) {
                                        "#ffffff"
                                    } else {
                                        "#333333"
                                    }
                                } else {
                                    "#666666"
                                }), null, 8, _uA(
                                    "size",
                                    "color"
                                ))
                            ), 14, _uA(
                                "onClick"
                            )),
                            _cE("view", _uM("class" to _nC(_uA("uni-row-center", if (unref(isDark())) {
                                "bg--bracket-start--hash-222222-bracket-end-"
                            } else {
                                "bg-white"
                            })), "style" to _nS(_uM("width" to unref(scale).px(28), "height" to unref(scale).px(28))), "onClick" to fun(){
                                onPlus(origin)
                            }
                            ), _uA(
                                _cV(iconComp, _uM("name" to "add-line", "size" to unref(scale).scale(14), "color" to if (origin.count < 3) {
                                    if (unref(isDark())) {
                                        "#ffffff"
                                    } else {
                                        "#333333"
                                    }
                                } else {
                                    "#666666"
                                }), null, 8, _uA(
                                    "size",
                                    "color"
                                ))
                            ), 14, _uA(
                                "onClick"
                            ))
                        ), 2)
                    ), 6)
                )
            }
            ), "_" to 2), 1024)
        }
    }
}
