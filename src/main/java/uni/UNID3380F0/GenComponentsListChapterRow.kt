/*
 * Renders one row of a chapter list as a Vue component: a two-digit position number, the English
 * title, an optional Chinese title, an optional QUIZ tag and a trailing "more" icon. Setup turns
 * the untyped value prop into a ChapterItem through a computed value and reads the
 * showChineseTitle flag from userPreferences through another. It then returns a render function
 * that reads these computed values. Every size and spacing passes through the scale object from
 * useUiScale.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

open class GenComponentsListChapterRow : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    /**
     * Untyped chapter data; when the parent omits it, the props factory supplies an empty
     * UTSJSONObject.
     */
    open var value: Any by `$props`
    /**
     * Zero-based position of the row; it defaults to 0 and is shown one-based.
     */
    open var idx: Number by `$props`
    companion object {
        var setup: (__props: GenComponentsListChapterRow) -> Any? = fun(__props: GenComponentsListChapterRow): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsListChapterRow
            val _cache = __ins.renderCache
            val scale = useUiScale()
            // Deep-copies the prop and converts it into a typed chapter
            val chapter = computed<ChapterItem?>(fun(): ChapterItem? {
                // The value is stringified, parsed back into a UTSJSONObject and then parsed again
                // from its JSON text into ChapterItem. The result is typed as nullable, so the
                // render reads every field with ?.
                return JSON.parse<ChapterItem>((JSON.parse(JSON.stringify(__props.value)) as UTSJSONObject).toJSONString())
            })
            val showChineseTitle = computed<Boolean>(fun(): Boolean {
                return userPreferences.value.showChineseTitle
            })
            // One-based index, zero-padded to two digits
            val idxStr = computed<String>(fun(): String {
                // For example, idx 0 gives i = 1 and "01", idx 9 gives i = 10 and "10", and idx 99
                // gives "100" with no trimming.
                val i = __props.idx.plus(1)
                return if (i.compareTo(10) < 0) {
                    "0" + i.toString(10)
                } else {
                    "" + i.toString(10)
                }
            })
            return fun(): Any? {
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_cl_tag = resolveEasyComponent("cl-tag", GenUniModulesCoolUiComponentsClTagClTagClass)
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                // Patch flag 4 marks only the inline style as dynamic, because the paddings depend
                // on scale.
                return _cE("view", _uM("class" to "w-full flex-1 flex flex-row justify-between items-center", "style" to _nS(_uM("paddingTop" to unref(scale).px(4), "paddingBottom" to unref(scale).px(4)))), _uA(
                    _cE("view", _uM("class" to "flex flex-row flex-1", "style" to _nS(_uM("marginRight" to unref(scale).px(14)))), _uA(
                        _cE("view", _uM("class" to "uni-row-center flex-shrink-0", "style" to _nS(_uM("width" to unref(scale).px(32)))), _uA(
                            _cV(_component_cl_text, _uM("color" to "#333333", "size" to unref(scale).scale(14), "pt" to _uO("className" to "opacity-30 en-font")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                // The slot text is the padded index computed above, shown at 30
                                // percent opacity.
                                return _uA(
                                    _tD(idxStr.value)
                                )
                            }), "_" to 1), 8, _uA(
                                "size"
                            ))
                        ), 4 /* STYLE */),
                        _cE("view", _uM("class" to "flex flex-col flex-1"), _uA(
                            _cV(_component_cl_text, _uM("color" to "#333333", "size" to unref(scale).scale(14), "pt" to _uO("className" to unref(parseClass)(_uA("en-font", _uA(
                                chapter.value?.firstReadCompletedAt != null,
                                "opacity-50",
                                ""
                            ))))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                // This English title is dimmed with opacity-50 when
                                // firstReadCompletedAt is non-null, that is, once the first read
                                // is recorded.
                                return _uA(
                                    _tD(chapter.value?.titleEN)
                                )
                            }), "_" to 1), 8, _uA(
                                "size",
                                "pt"
                            )),
                            if ((chapter.value?.titleCN != null) && (chapter.value?.titleCN != "") && showChineseTitle.value) {
                                // The Chinese line renders only when titleCN is non-null, not
                                // empty and the preference is on. Patch flag 8 with the listed
                                // names tells the renderer which props to diff.
                                _cV(_component_cl_text, _uM("key" to 0, "color" to "#333333", "size" to unref(scale).scale(12), "pt" to _uO("className" to unref(parseClass)(_uA("opacity-50")), "style" to _uO("marginTop" to unref(scale).px(6)))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _tD(chapter.value?.titleCN)
                                    )
                                }), "_" to 1), 8, _uA(
                                    "size",
                                    "pt"
                                ))
                            } else /*v-else*/ {
                                // A v-if comment node keeps this child slot filled when the
                                // Chinese title is hidden.
                                _cC("v-if", true)
                            }
                        )),
                        if (chapter.value?.hasQuiz == true) {
                            // The tag shows only when hasQuiz is exactly true; a null or false
                            // value renders the placeholder below.
                            _cV(_component_cl_tag, _uM("key" to 0, "color" to "#FF5500", "size" to unref(scale).scale(10), "padding-x" to unref(scale).px(4), "padding-y" to unref(scale).px(4), "border-radius" to unref(scale).px(4), "pt" to _uO("className" to "-important-bg--bracket-start--hash-FFF7F2-bracket-end-", "text" to _uO("className" to "en-font-bold")), "plain" to ""), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    "QUIZ"
                                )
                            }), "_" to 1), 8, _uA(
                                "size",
                                "padding-x",
                                "padding-y",
                                "border-radius"
                            ))
                        } else /*v-else*/ {
                            _cC("v-if", true)
                        }
                    ), 4 /* STYLE */),
                    _cV(_component_cl_icon, _uM("name" to "more", "color" to "#000000", "size" to unref(scale).scale(14)), null, 8, _uA(
                        "size"
                    ))
                ), 4 /* STYLE */)
            }
        }
        ;
        /**
         * The component registers under this name.
         */
        var name: String = "list-chapter-row"
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray())
        }
        var inheritAttrs: Boolean = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * Value uses a factory, so each instance gets its own empty object, while idx is declared
         * as a Number with default 0.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM("value" to _uM("default" to fun(): Any {
            return UTSJSONObject()
        }), "idx" to _uM("type" to "Number", "default" to 0)))
        /**
         * Both props are listed here for casting, since value arrives untyped and idx is declared
         * as a Number.
         */
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "value",
            "idx"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
