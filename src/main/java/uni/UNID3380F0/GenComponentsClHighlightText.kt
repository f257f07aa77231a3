/*
 * A component that renders a string as one text element and marks every case-insensitive
 * occurrence of a keyword by coloring and bolding it. The setup function builds a computed list of
 * TextPart segments from the text and keyword props. Its returned render function maps each
 * segment to a child text element, styled with activeColor or color. The render closure reads only
 * the computed value, so splitting is done in the computed list rather than in each render.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.indexOf
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.substring
import io.dcloud.uts.toLowerCase

open class GenComponentsClHighlightText : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}

    open var text: String by `$props`
    open var keyword: String by `$props`
    open var color: String by `$props`
    open var activeColor: String by `$props`
    open var size: Number by `$props`
    companion object {
        /**
         * The parameter named text is the component proxy itself, so text.text and text.keyword
         * read the props of the same names.
         */
        var setup: (GenComponentsClHighlightText) -> Any? = fun(text: GenComponentsClHighlightText): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsClHighlightText
            val _cache = __ins.renderCache
            // Split the text into plain and keyword-matching parts (case-insensitive)
            val parts = computed(fun(): UTSArray<TextPart> {
                val result: UTSArray<TextPart> = UTSArray()
                // An empty keyword returns the whole text as a single plain part, and so does
                // empty text, which yields one part holding an empty string.
                if (text.keyword == "" || text.text == "") {
                    result.push(TextPart(text.text, false))
                    return result
                }
                val textLower = text.text.toLowerCase()
                val keywordLower = text.keyword.toLowerCase()
                var lastIndex: Number = 0
                var foundIndex = textLower.indexOf(keywordLower, lastIndex)
                // With no match at all, the result is again a single plain part holding the full
                // text.
                if (numberEquals(foundIndex, -1)) {
                    result.push(TextPart(text.text, false))
                    return result
                }
                // Example with text "abcab" and keyword "ab": a match at 0 pushes "ab" as a match
                // and sets lastIndex to 2, and the next match at 3 pushes plain "c" and then "ab".
                // The loop ends with lastIndex at 5, so no tail is added.
                while(!numberEquals(foundIndex, -1)){
                    if (foundIndex > lastIndex) {
                        result.push(TextPart(text.text.substring(lastIndex, foundIndex), false))
                    }
                    // Offsets are found in the lowercased copy, but the slice comes from the
                    // original text, so a match is shown in its own casing.
                    result.push(TextPart(text.text.substring(foundIndex, foundIndex + text.keyword.length), true))
                    // The search resumes after the whole match, so matches never overlap: "aaa"
                    // with keyword "aa" gives a match "aa" and then a plain "a".
                    lastIndex = foundIndex + text.keyword.length
                    foundIndex = textLower.indexOf(keywordLower, lastIndex)
                }
                if (lastIndex < text.text.length) {
                    result.push(TextPart(text.text.substring(lastIndex), false))
                }
                return result
            })
            return fun(): Any? {
                // The font size is the size prop with "px" appended, so the default 14 becomes
                // "14px".
                return _cE("text", _uM("class" to "cl-highlight-text", "style" to _nS(_uM("fontSize" to (_ctx.size + "px"))), "space" to "nbsp"), _uA(
                    _cE(Fragment, null, RenderHelpers.renderList(parts.value, fun(part: TextPart, index: Number, __index: Number, _cached: Any?): Any {
                        // Each segment is keyed by its index in the parts list.
                        return _cE("text", _uM("key" to index, "class" to _nC(if (part.isMatch) {
                                "cl-highlight-text--match"
                            } else {
                                ""
                            }
                        ), "style" to _nS(_uM("color" to if (part.isMatch) {
                                _ctx.activeColor
                            } else {
                                _ctx.color
                            }
                        , "fontWeight" to if (part.isMatch) {
                                "bold"
                            } else {
                                "normal"
                            }
                        ))), _tD(part.text), 7)
                    }), 128)
                ), 4)
            }
        }
        /**
         * Built lazily on first access from styles0, which gives the root class a line height of
         * 1.5.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ), null)
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("cl-highlight-text" to _pS(_uM("lineHeight" to 1.5)))
            }
        var inheritAttrs: Boolean = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * Empty text and keyword by default, so an unconfigured component renders one empty plain
         * part.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM("text" to _uM("type" to "String", "default" to ""), "keyword" to _uM("type" to "String", "default" to ""), "color" to _uM("type" to "String", "default" to "#333333"), "activeColor" to _uM("type" to "String", "default" to "#ff5000"), "size" to _uM("type" to "Number", "default" to 14)))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "text",
            "keyword",
            "color",
            "activeColor",
            "size"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
