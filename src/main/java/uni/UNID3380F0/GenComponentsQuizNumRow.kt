/*
 * Renders a horizontal row of round numbered buttons, one per quiz item, and reports taps to the
 * parent through a "select" event that carries the tapped index. The parent supplies the item list
 * and the current index as props. Setup builds three pieces: a computed class function, an emit
 * helper and a render closure that reads the props on every render. Each button shows a small
 * filled dot when the item's answer text is truthy, and its one-based number otherwise. Sizes come
 * from the ui scale object, and a dark-theme class is added whenever isDark unwraps to true.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus

open class GenComponentsQuizNumRow : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    open var deviceType: String by `$props`
    open var deviceOrientation: String by `$props`
    open var quizList: UTSArray<QuizListItem> by `$props`
    open var current: Number by `$props`
    companion object {
        /**
         * Setup returns the render closure itself rather than a bindings object. getChunkClass
         * reads current through the setup parameter, while the template reads current and quizList
         * through the instance proxy.
         */
        var setup: (GenComponentsQuizNumRow) -> Any? = fun(row: GenComponentsQuizNumRow): Any? {
            val __ins = getCurrentInstance()!!
            val rowProxy = __ins.proxy as GenComponentsQuizNumRow
            val _cache = __ins.renderCache
            val uiScale: UiScale = useUiScale()
            // The current item is highlighted only while it has no answer yet
            val getChunkClass = computed(fun(): (Number, QuizListItem) -> UTSArray<String> {
                return fun(contentIndex: Number, item: QuizListItem): UTSArray<String> {
                    val chunkClasses: UTSArray<String> = UTSArray<String>()
                    if (numberEquals(contentIndex, row.current)) {
                        // A missing answer object and an empty answer string both count as
                        // unanswered, so either one keeps the highlight.
                        if (item.userAnswer != null && item.userAnswer?.userAnswer != "") {
                            return chunkClasses
                        }
                        chunkClasses.push("num-item--active")
                    }
                    return chunkClasses
                }
            }
            )
            // This forwards to the instance emitter. "select" is the only event the component
            // declares.
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // The payload is the zero-based list index, not the one-based number shown on the
            // button.
            fun genSelectFn(chunkIndex: Number) {
                emit("select", chunkIndex)
            }
            val __returned__ = fun(): Any? {
                return _cE("view", _uM("class" to "flex flex-row items-center justify-between flex-1"), _uA(
                    _cE(Fragment, null, RenderHelpers.renderList(rowProxy.quizList, fun(item, contentIndex, __index, _cached): Any {
                        return _cE("view", _uM("key" to contentIndex, "class" to _nC(_uA(
                            "num-item uni-center",
                            _uA(
                                getChunkClass.value(contentIndex, item),
                                if (unref(isDark)) "dark-theme" else ""
                            )
                        )), "style" to _nS(_uM("width" to unref(uiScale).px(28), "height" to unref(uiScale).px(28))), "onClick" to withModifiers(fun() {
                            genSelectFn(contentIndex)
                        }
                        , _uA("stop"))), _uA(
                            if (isTrue(item.userAnswer?.userAnswer)) {
                                _cE("view", _uM("key" to 0, "class" to _nC(_uA(
                                    "num-item--finished",
                                    _uA(
                                        if (unref(isDark)) "dark-theme" else ""
                                    )
                                )), "style" to _nS(_uM("width" to unref(uiScale).px(12), "height" to unref(uiScale).px(12)))), null, 6)
                            } else {
                                // The label is contentIndex + 1, so index 0 shows "1". Only the
                                // current index gets the class "num-item--text--active". Every
                                // other index gets "num-item--text--", which has no style rule.
                                _cE("text", _uM("key" to 1, "class" to _nC(_uA(
                                    "num-item--text",
                                    _uA(
                                        "num-item--text--" + (if (numberEquals(contentIndex, rowProxy.current)) {
                                            "active"
                                        } else {
                                            ""
                                        }),
                                        if (unref(isDark)) "dark-theme" else ""
                                    )
                                )), "style" to _nS(_uM("fontSize" to unref(uiScale).scale(16)))), _tD(contentIndex + 1), 7)
                            }
                        ), 14, _uA(
                            "onClick"
                        ))
                    }
                    ), 128)
                ))
            }
            return __returned__
        }
        ;
        var name = "quiz-num-row"
        /**
         * The quizList default is a factory, so each instance gets its own empty array, and an
         * empty list renders an empty row. current defaults to 0, which highlights the first item.
         */
        var props = _nP(_uM("deviceType" to _uM("type" to "String", "default" to ""), "deviceOrientation" to _uM("type" to "String", "default" to ""), "quizList" to _uM("type" to "Array", "default" to fun(): UTSArray<Any> {
            return _uA()
        }
        ), "current" to _uM("type" to "Number", "default" to 0)))
        /**
         * All four props are listed here, so each one goes through the runtime's cast handling.
         */
        var propsNeedCastKeys = _uA(
            "deviceType",
            "deviceOrientation",
            "quizList",
            "current"
        )
        var emits: Map<String, Any?> = _uM("select" to null)
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * The lazy delegate normalises styles0 once, on first access, and reuses the result
         * afterwards.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * The getter rebuilds the map on each access. Outer keys are class names. Within each, the
         * "" entry is the base rule and ".dark-theme" applies when the element also carries that
         * class. The active rule paints border and background orange in both themes, and active
         * text is white so it stays readable on that fill.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("num-item" to _uM("" to _uM("borderTopLeftRadius" to 9999, "borderTopRightRadius" to 9999, "borderBottomRightRadius" to 9999, "borderBottomLeftRadius" to 9999, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(51,51,51,1)", "borderRightColor" to "rgba(51,51,51,1)", "borderBottomColor" to "rgba(51,51,51,1)", "borderLeftColor" to "rgba(51,51,51,1)"), ".dark-theme" to _uM("borderTopColor" to "rgba(255,255,255,1)", "borderRightColor" to "rgba(255,255,255,1)", "borderBottomColor" to "rgba(255,255,255,1)", "borderLeftColor" to "rgba(255,255,255,1)")), "num-item--active" to _uM("" to _uM("borderTopColor" to "rgba(255,80,0,1)", "borderRightColor" to "rgba(255,80,0,1)", "borderBottomColor" to "rgba(255,80,0,1)", "borderLeftColor" to "rgba(255,80,0,1)", "backgroundColor" to "rgba(255,80,0,1)"), ".dark-theme" to _uM("borderTopColor" to "rgba(255,80,0,1)", "borderRightColor" to "rgba(255,80,0,1)", "borderBottomColor" to "rgba(255,80,0,1)", "borderLeftColor" to "rgba(255,80,0,1)", "backgroundColor" to "rgba(255,80,0,1)")), "num-item--finished" to _uM("" to _uM("borderTopLeftRadius" to 9999, "borderTopRightRadius" to 9999, "borderBottomRightRadius" to 9999, "borderBottomLeftRadius" to 9999, "backgroundColor" to "rgba(51,51,51,1)"), ".dark-theme" to _uM("backgroundColor" to "rgba(255,255,255,1)")), "num-item--text" to _uM("" to _uM("fontWeight" to "700", "color" to "rgba(51,51,51,1)"), ".dark-theme" to _uM("color" to "rgba(255,255,255,1)")), "num-item--text--active" to _uM("" to _uM("color" to "rgba(255,255,255,1)"), ".dark-theme" to _uM("color" to "rgba(255,255,255,1)")))
            }
    }
}
