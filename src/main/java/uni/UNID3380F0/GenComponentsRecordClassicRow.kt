/*
 * Renders one quiz record as a tappable row: a 60 by 86 cover on the left, then three stacked text
 * lines, all sized through useUiScale. The value prop arrives as a UTSJSONObject and is turned
 * into a QuizRecordItem by a JSON round trip in item. coverUrl and createdDate derive from item,
 * so a new value prop recomputes all three. The text colour follows isDark on each render, and a
 * tap anywhere on the row emits click with no payload.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.replace

/**
 * A book's row on the quiz-record page's book tab: the cover, the book's title, the chapter the
 * quiz was on and the day it was taken. The whole row emits click; the page knows the record.
 */
@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class GenComponentsRecordClassicRow : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    open var deviceType: String by `$props`
    open var deviceOrientation: String by `$props`
    open var value: Any by `$props`
    companion object {
        var setup: (__props: GenComponentsRecordClassicRow) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            fun emit(event: String, vararg do_not_transform_spread: Any?) {
                __ins.emit(event, *do_not_transform_spread)
            }
            val scale = useUiScale()
            // Serialising the prop and parsing it back gives a typed QuizRecordItem. The result is
            // nullable, so every read below goes through ?. and falls back to "" or to empty text.
            val item = computed(fun(): QuizRecordItem? {
                return JSON.parse<QuizRecordItem>((__props.value as UTSJSONObject).toJSONString())
            }
            )
            val coverUrl = computed(fun(): String {
                return item.value?.coverUrl ?: ""
            }
            )
            // Only the date part is shown, as YYYY/MM/DD.
            val createdDate = computed(fun(): String {
                val createdAt = item.value?.createdAt
                // A missing or empty createdAt shows no date, so dayUts is never handed an empty
                // string.
                if (createdAt == null || createdAt == "") {
                    return ""
                }
                // The space is swapped for T to give an ISO 8601 style string before dayUts parses
                // it: "2024-05-01 10:20:30" becomes "2024-05-01T10:20:30" and is shown as
                // "2024/05/01".
                return dayUts(createdAt.replace(" ", "T")).format("YYYY/MM/DD")
            }
            )
            return fun(): Any? {
                val _component_cl_image = resolveEasyComponent("cl-image", GenUniModulesCoolUiComponentsClImageClImageClass)
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                // Chosen on every render, so a theme switch recolours all three lines without
                // recomputing the record.
                val color = if (isDark.value) {
                    "#ffffff"
                } else {
                    "#333333"
                }
                // The whole row is one click target. The 8 with the onClick list at the end of
                // this element tells the renderer that only that prop needs comparing between
                // renders.
                return _cE("view", _uM("class" to "flex flex-row", "onClick" to fun(){
                    emit("click")
                }
                ), _uA(
                    _cV(_component_cl_image, _uM("mode" to "aspectFill", "width" to scale.px(60), "height" to scale.px(86), "src" to coverUrl.value, "pt" to _uO("inner" to _uO("className" to "-important-rounded--bracket-start-4px-bracket-end-"))), null, 8, _uA(
                        "width",
                        "height",
                        "src"
                    )),
                    _cE("view", _uM("class" to "flex flex-col justify-between flex-1", "style" to _nS(_uM("paddingLeft" to scale.px(12)))), _uA(
                        _cV(_component_cl_text, _uM("color" to color, "size" to scale.scale(16), "ellipsis" to "", "pt" to _uO("className" to "en-font-bold")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            // The title line is bold; an absent title goes through _tD and renders
                            // as empty text rather than failing.
                            return _uA(
                                _tD(item.value?.literatureTitleEN)
                            )
                        }
                        ), "_" to 1), 8, _uA(
                            "color",
                            "size"
                        )),
                        _cV(_component_cl_text, _uM("color" to color, "size" to scale.scale(14), "ellipsis" to "", "pt" to _uO("className" to "opacity-80 en-font")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            // The chapter line is drawn the same way as the title, at a smaller
                            // size and lower opacity.
                            return _uA(
                                _tD(item.value?.articleTitleEN)
                            )
                        }
                        ), "_" to 1), 8, _uA(
                            "color",
                            "size"
                        )),
                        _cV(_component_cl_text, _uM("color" to color, "size" to scale.scale(12), "pt" to _uO("className" to "opacity-50")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _tD(createdDate.value)
                            )
                        }
                        ), "_" to 1), 8, _uA(
                            "color",
                            "size"
                        ))
                    ), 4)
                ), 8, _uA(
                    "onClick"
                ))
            }
        }
        /**
         * Registered as record-classic-row. It has no styles of its own, so its layout comes only
         * from the utility classes in the template.
         */
        var name = "record-classic-row"
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * value defaults to a fresh empty object for each instance through a factory, so the cast
         * in item never meets the missing-prop case. deviceType and deviceOrientation default to
         * empty strings.
         */
        var props = _nP(_uM("deviceType" to _uM("type" to "String", "default" to ""), "deviceOrientation" to _uM("type" to "String", "default" to ""), "value" to _uM("default" to fun(): UTSJSONObject {
            return _uO()
        }
        )))
        var propsNeedCastKeys = _uA(
            "deviceType",
            "deviceOrientation",
            "value"
        )
        /**
         * click is declared without a validator, and this row emits it with no payload.
         */
        var emits: Map<String, Any?> = _uM("click" to null)
    }
}
