/*
 * Renders a horizontal row of tag chips inside a skeleton placeholder. Each chip shows an optional
 * icon taken from a parallel array, the tag text, and sometimes a dropdown arrow. The companion's
 * setup runs once per instance: it builds a click handler and an icon lookup over the props, then
 * returns the render function that is called on every render. A tap on a chip, or on the invisible
 * enlarged area around it, goes to the same handler, which emits "tagClick". All sizes pass
 * through the scale helper from useUiScale, so spacing follows the UI scale.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals

open class GenComponentsTags : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    /**
     * The tags prop is the only non-null one because props marks it required. Every other prop may
     * be absent, so render code compares them with `== true` or by string equality rather than
     * reading them directly.
     */
    open var tags: UTSArray<String> by `$props`
    open var tagIcons: UTSArray<String>? by `$props`
    open var transparentBg: Boolean? by `$props`
    open var bgColor: String? by `$props`
    open var textColor: String? by `$props`
    open var loading: Boolean? by `$props`
    open var theme: String? by `$props`
    open var showArrow: Boolean? by `$props`
    companion object {
        /**
         * Builds per-instance helpers that close over __props, then returns the render closure.
         * That closure re-reads _ctx on each call, so prop changes show up without setup running
         * again.
         */
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenComponentsTags) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsTags
            val _cache = __ins.renderCache
            // The scale helper is obtained once and unwrapped with unref at each use site inside
            // the render closure.
            val scale = useUiScale()
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            fun gen_handleTagClick_fn(tag: String) {
                // Only an explicit true emits. With showArrow false or absent, taps on a chip do
                // nothing, even though the chip still has click listeners.
                if (__props.showArrow == true) {
                    emit("tagClick", tag)
                }
            }
            val handleTagClick = ::gen_handleTagClick_fn
            // Looks up the icon at the same position as the tag. It returns "" when no tagIcons
            // array is given, when the array is shorter than tags, or when the entry is null. For
            // example, with three tags and two icons, index 2 yields "" and that chip gets no
            // icon.
            fun gen_getTagIcon_fn(index: Number): String {
                val tagIcons = __props.tagIcons
                if (tagIcons != null && index < tagIcons.length) {
                    return tagIcons[index] ?: ""
                }
                return ""
            }
            val getTagIcon = ::gen_getTagIcon_fn
            return fun(): Any? {
                val clIcon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val clText = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val clSkeleton = resolveEasyComponent("cl-skeleton", GenUniModulesCoolUiComponentsClSkeletonClSkeletonClass)
                // While loading, the skeleton has a fixed height of 24 scaled px so the
                // placeholder doesn't collapse. Once loaded it becomes a minHeight, so wrapped or
                // taller content can grow past it. The pt entry makes the loading block full
                // width.
                return _cV(clSkeleton, _uM("loading" to _ctx.loading, "pt" to _uO("loading" to _uO("className" to unref(parseClass)(_uA("-important-w-full")))), "style" to _nS(if (_ctx.loading == true) {
                    _uM("height" to unref(scale).px(24))
                } else {
                    _uM("minHeight" to unref(scale).px(24))
                })), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // The row clips overflow instead of wrapping. Chips before the last one are
                    // marked flex-shrink-0 and only the last may shrink, so the final tag is the
                    // one truncated by the text's ellipsis.
                    return _uA(_cE("view", _uM("class" to "flex flex-row items-center flex-1 overflow-hidden", "style" to _nS(_uM("width" to "100%"))), _uA(_cE(Fragment, null, RenderHelpers.renderList(_ctx.tags, fun(tag: String, index: Number, __index: Number, _cached: Any?): Any {
                        // Each chip is keyed by its position and text, so two identical tag
                        // strings still get distinct keys.
                        return _cE("view", _uM("key" to "${index}_${tag}", "onClick" to fun() {
                            handleTagClick(tag)
                        }, "class" to _nC(_uA("relative max-w-full", if (numberEquals(index, _ctx.tags.length - 1)) {
                            "flex-shrink"
                        } else {
                            "flex-shrink-0"
                        })), "style" to _nS(_uM("marginRight" to unref(scale).px(10), "marginTop" to unref(scale).px(4), "marginBottom" to unref(scale).px(4)))), _uA(
                            // Enlarged touch area around the tag
                            _cE("view", _uM("style" to _nS(_uM("position" to "absolute", "top" to "-10px", "left" to "-10px", "right" to "-10px", "bottom" to "-10px", "z-index" to "10")), "onClick" to withModifiers(fun() {
                                // The stop modifier keeps this tap from also reaching the parent
                                // chip's onClick. Without it, one tap on the enlarged area would
                                // call the handler, and possibly emit, twice.
                                handleTagClick(tag)
                            }, _uA(
                                "stop"
                            ))), null, 12, _uA(
                                "onClick"
                            )),
                            _cE("view", _uM("class" to _nC(unref(parseClass)(_uA("flex flex-row items-center overflow-hidden", if (_ctx.transparentBg == true) {
                                "-important-bg-transparent"
                            } else if (_ctx.theme == "dark") {
                                "-important-bg-black-slash-50"
                            } else {
                                "-important-bg--bracket-start--hash-F5F5F5-bracket-end-"
                            }))), "style" to _nS(_uM(
                                "paddingTop" to if (_ctx.transparentBg == true) {
                                    "0px"
                                } else {
                                    // With a transparent background the padding drops to 0px so
                                    // the text lines up flush with its surroundings. Otherwise
                                    // chips get 6 px vertical and 8 px horizontal padding, both
                                    // scaled.
                                    unref(scale).px(6)
                                },
                                "paddingBottom" to if (_ctx.transparentBg == true) {
                                    "0px"
                                } else {
                                    unref(scale).px(6)
                                },
                                "paddingLeft" to if (_ctx.transparentBg == true) {
                                    "0px"
                                } else {
                                    unref(scale).px(8)
                                },
                                "paddingRight" to if (_ctx.transparentBg == true) {
                                    "0px"
                                } else {
                                    unref(scale).px(8)
                                },
                                "borderRadius" to unref(scale).px(8)
                            ))), _uA(if (getTagIcon(index) != "") {
                                // The icon is rendered only when the lookup returns a non-empty
                                // name. Keys 0 and 1 keep this icon and the trailing arrow
                                // distinct when either one toggles.
                                _cV(clIcon, _uM("key" to 0, "name" to getTagIcon(index), "size" to unref(scale).scale(12), "color" to "#999999", "style" to _nS(_uM("marginRight" to unref(scale).px(2), "marginLeft" to unref(scale).px(2))), "class" to "flex-shrink-0"), null, 8, _uA("name", "size", "style"))
                            } else {
                                // The comment node stands in for the absent icon, so the text and
                                // arrow keep the same child positions across renders.
                                _cC("v-if", true)
                            }, _cV(clText, _uM("value" to tag, "color" to if (_ctx.theme == "dark") {
                                "#ffffff"
                            } else {
                                "#999999"
                            }, "size" to unref(scale).scale(12), "lines" to 1, "ellipsis" to "", "class" to "flex-1 min-w-0 flex-shrink"), null, 8, _uA("value", "color", "size")), if (isTrue(_ctx.showArrow == true && tag.startsWith("Level"))) {
                                // The arrow appears only when showArrow is true and the tag text
                                // starts with "Level". For example, "Level 3" gets an arrow and
                                // "Beginner" does not. Its color follows the dark theme the same
                                // way the text does.
                                _cV(clIcon, _uM("key" to 1, "name" to "arrow-down-s-fill", "size" to unref(scale).scale(12), "color" to if (_ctx.theme == "dark") {
                                    "#ffffff"
                                } else {
                                    "#999999"
                                }, "style" to _nS(_uM("marginLeft" to unref(scale).px(2))), "class" to "flex-shrink-0"), null, 8, _uA("size", "color", "style"))
                            } else {
                                _cC("v-if", true)
                            }), 6)
                        ), 14, _uA(
                            "onClick"
                        ))
                    }), 128)), 4))
                }), "_" to 1), 8, _uA("loading", "pt", "style"))
            }
        }
        /**
         * This is the registered component name. The emits entry below declares the single
         * "tagClick" event that the handler sends with the tag string.
         */
        var name = "custom-tags"
        /**
         * There are no scoped styles. All styling comes from utility classes run through
         * parseClass and from inline style maps built in the render closure.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("tagClick" to null)
        /**
         * Only tags is required. It and tagIcons are Arrays, and the rest are Booleans or Strings,
         * which matches the nullability of the delegated properties on the class.
         */
        var props = _nP(_uM("tags" to _uM("type" to "Array", "required" to true), "tagIcons" to _uM("type" to "Array", "required" to false), "transparentBg" to _uM("type" to "Boolean", "required" to false), "bgColor" to _uM("type" to "String", "required" to false), "textColor" to _uM("type" to "String", "required" to false), "loading" to _uM("type" to "Boolean", "required" to false), "theme" to _uM("type" to "String", "required" to false), "showArrow" to _uM("type" to "Boolean", "required" to false)))
        /**
         * Names exactly the three Boolean-typed props from the declaration above; the String and
         * Array props are not listed.
         */
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "transparentBg",
            "loading",
            "showArrow"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
