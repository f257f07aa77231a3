/*
 * Renders one list row for a liked article: a cover image on the left, and on the right an English
 * title, an optional Chinese title, optional five-bar status indicator, and either a tag strip or
 * a formatted date. The setup function turns the untyped value prop into a LatestArticle once, as
 * a computed value. The other computed values (date text, tags, tag icons, cover URL) all derive
 * from that article. The render closure reads them together with the current props on every
 * render. Every block is wrapped in a skeleton that shows placeholders while the loading prop is
 * true. The companion's render helpers build the title and date blocks.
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
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._pS
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.compareTo
import io.dcloud.uts.plus
import io.dcloud.uts.replace
import io.dcloud.uts.toString
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO

/**
 * Each prop accessor below reads and writes the instance's $props map by key, with an unchecked
 * cast, so a value of the wrong runtime type fails at the cast and not at assignment.
 */
open class GenComponentsLikeArticleListRow : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var deviceType: String
        get() {
            return this.`$props`["deviceType"] as String
        }
        set(value) {
            this.`$props`["deviceType"] = value
        }
    open var deviceOrientation: String
        get() {
            return this.`$props`["deviceOrientation"] as String
        }
        set(value) {
            this.`$props`["deviceOrientation"] = value
        }
    /**
     * Holds the raw article object; only the article computed in setup reads it, and it is never
     * used directly in rendering.
     */
    open var value: Any
        get() {
            return this.`$props`["value"] as Any
        }
        set(value) {
            this.`$props`["value"] = value
        }
    open var showStatus: Boolean
        get() {
            return this.`$props`["showStatus"] as Boolean
        }
        set(value) {
            this.`$props`["showStatus"] = value
        }
    open var loading: Boolean
        get() {
            return this.`$props`["loading"] as Boolean
        }
        set(value) {
            this.`$props`["loading"] = value
        }
    open var showTags: Boolean
        get() {
            return this.`$props`["showTags"] as Boolean
        }
        set(value) {
            this.`$props`["showTags"] = value
        }
    open var showChineseTitle: Boolean
        get() {
            return this.`$props`["showChineseTitle"] as Boolean
        }
        set(value) {
            this.`$props`["showChineseTitle"] = value
        }
    open var searchKeyword: String
        get() {
            return this.`$props`["searchKeyword"] as String
        }
        set(value) {
            this.`$props`["searchKeyword"] = value
        }
    companion object {
        /**
         * Runs once per component instance: it builds the computed values, then returns the render
         * closure that the framework calls on each render.
         */
        var setup: (__props: GenComponentsLikeArticleListRow) -> Any? = fun(__props: GenComponentsLikeArticleListRow): Any? {
            // The proxy is what the render closure reads props through (loading, showTags and so
            // on), while the computed values read from __props.
            var __ins = getCurrentInstance()!!
            var __ctx = __ins.proxy as GenComponentsLikeArticleListRow
            run {
                val _cache = __ins.renderCache
                // Scaling helper used for every size and spacing in the row; px() values go into
                // style maps and scale() numbers go to child component size props.
                val scale: UiScale = useUiScale()
                // Serializes the prop to JSON and parses it back as LatestArticle, giving typed
                // field access; it recomputes whenever value changes, and a null result makes
                // every dependent value below fall back to empty output.
                val article: ComputedRef<LatestArticle?> = computed<LatestArticle?>(fun(): LatestArticle? {
                    var stringify: String = JSON.stringify(__props.value)
                    return JSON.parse<LatestArticle>(stringify)
                }
                )
                // Produces the display date, or an empty string when the article or its createdAt
                // is missing.
                val dateText: ComputedRef<String> = computed<String>(fun(): String {
                    run {
                        val createdAt: String = article.value?.createdAt ?: ""
                        if (createdAt == "") {
                            return ""
                        }
                        // Replaces the first space with "T" so a "date time" string takes an
                        // ISO-like shape before dayUts parses it, then formats it as four-digit
                        // year, month and day separated by slashes.
                        return dayUts(if (UTSAndroid.`typeof`(createdAt) == "string") createdAt.replace(" ", "T") else createdAt).format("YYYY/MM/DD")
                    }
                }
                )
                // Builds the tag labels in a fixed order: level, lexile, word count, source. For
                // example, level "A", lexile 650, wordCount 1200 and an empty source give "Level
                // A", "650L" and the formatNumber text for 1200.
                val tags: ComputedRef<UTSArray<String>> = computed<UTSArray<String>>(fun(): UTSArray<String> {
                    var a1 = article.value ?: return _uA<String>()
                    var tagList: UTSArray<String> = _uA<String>()
                    if (a1.level != null && a1.level != "") {
                        tagList.push("Level " + (a1.level as String))
                    }
                    // A null lexile counts as 0, so null, zero and negative values all add no tag;
                    // the same rule applies to wordCount below.
                    if ((a1.lexile ?: 0) > 0) {
                        tagList.push((a1.lexile as Number).toString(10) + "L")
                    }
                    if ((a1.wordCount ?: 0) > 0) {
                        tagList.push("" + formatNumber(a1.wordCount as Number))
                    }
                    if (a1.source != null && a1.source != "") {
                        tagList.push(a1.source as String)
                    }
                    return tagList
                }
                )
                // Uses exactly the same four conditions in the same order as tags, so the icon
                // list always has the same length as the label list and lines up with it index by
                // index.
                val tagIcons: ComputedRef<UTSArray<String>> = computed<UTSArray<String>>(fun(): UTSArray<String> {
                    var a1 = article.value ?: return _uA<String>()
                    var icons: UTSArray<String> = _uA<String>()
                    if (a1.level != null && a1.level != "") {
                        icons.push("level1")
                    }
                    if ((a1.lexile ?: 0) > 0) {
                        icons.push("")
                    }
                    if ((a1.wordCount ?: 0) > 0) {
                        icons.push("words")
                    }
                    if (a1.source != null && a1.source != "") {
                        icons.push("source")
                    }
                    return icons
                }
                )
                // Both branches return the article's coverUrl or an empty string, so a missing
                // article gives an empty src for the image.
                val coverUrl: ComputedRef<String> = computed<String>(fun(): String {
                    run {
                        val coverUrl: String = article.value?.coverUrl ?: ""
                        if (coverUrl != "") {
                            return coverUrl
                        }
                        return ""
                    }
                }
                )
                // Re-run on every render; it resolves the child components and then builds the row
                // tree from the current props and computed values.
                return fun(): Any? {
                    val _component_cl_image = resolveEasyComponent("cl-image", GenUniModulesCoolUiComponentsClImageClImageClass)
                    val _component_cl_skeleton = resolveEasyComponent("cl-skeleton", GenUniModulesCoolUiComponentsClSkeletonClSkeletonClass)
                    val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                    // Outer row with a scaled minimum height of 64. The cover skeleton comes
                    // first, then a flexible column that holds the title row and the tag/date row.
                    return _cE("view", _uM("class" to "flex flex-row w-full", "style" to _nS(_uM("minHeight" to unref(scale).px(64)))), _uA<Any>(
                        _cV(_component_cl_skeleton, _uM("type" to "image", "loading" to __ctx.loading, "style" to _nS(_uM("marginRight" to unref(scale).px(10)))), _uM<String, Any?>("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(_cV(_component_cl_image, _uM("src" to coverUrl.value, "width" to unref(scale).scale(64), "height" to unref(scale).scale(64), "mode" to "aspectFill"), null, 8, _uA(
                                "src",
                                "width",
                                "height"
                            )))
                        }
                        ), "_" to 1), 8, _uA(
                            "loading",
                            "style"
                        )),
                        _cE("view", _uM("class" to "flex flex-col justify-between flex-1"), _uA<Any>(
                            _cE("view", _uM("class" to "flex flex-row items-center"), _uA<Any>(
                                _cE("view", _uM("class" to "flex-1 flex flex-col justify-center", "style" to _nS(_uM("marginRight" to unref(scale).px(
                                    20
                                )))), _uA<Any>(
                                    _cV(_component_cl_skeleton, _uM("loading" to __ctx.loading), _uM<String, Any?>("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        // The English title limits itself to one line when the
                                        // Chinese title is also shown, and to two lines otherwise.
                                        return renderTitleEN(_component_cl_text, scale, __ctx, article)
                                    }
                                    ), "_" to 1), 8, _uA(
                                        "loading"
                                    )),
                                    if (__ctx.showChineseTitle) _cV(_component_cl_skeleton, _uM("key" to 0, "loading" to __ctx.loading, "pt" to _uO("loading" to _uO("className" to "-important-w-3-slash-4")), "style" to _nS(_uM("marginTop" to unref(scale).px(
                                        4
                                    ), "minHeight" to unref(scale).px(
                                        20
                                    )))), _uM<String, Any?>("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        // Only reached when showChineseTitle is true; otherwise a
                                        // v-if comment node stands in its place.
                                        return renderTitleCN(_component_cl_text, scale, article, __ctx)
                                    }
                                    ), "_" to 1), 8, _uA(
                                        "loading",
                                        "style"
                                    )) else _cC("v-if", true)
                                ), 4 /* STYLE */),
                                if (__ctx.showStatus) _cV(_component_cl_skeleton, _uM("key" to 0, "loading" to __ctx.loading, "pt" to _uO("className" to "flex-shrink-0")), _uM<String, Any?>("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    // Status bars appear only when showStatus is true, and sit in
                                    // a non-shrinking group to the right of the titles.
                                    return _uA(_cE("view", _uM("class" to "flex flex-row items-center flex-shrink-0"), _uA<Any>(
                                        _cE(Fragment, null, RenderHelpers.renderList(5, fun(i: Number, __key: Number, __index: Number, _cached: Any?): Any {
                                            // Each of five bars compares its index i with the
                                            // article status (null becomes 0). Bars whose index is
                                            // at most the status get bg-primary-600, and the rest
                                            // keep the grey status-item background. For example,
                                            // status 3 fills the bars with i up to 3. Pixel sizes
                                            // are rounded after scaling.
                                            return _cE("view", _uM("key" to i, "class" to _nC(_uA<Any>("status-item", _uM("bg-primary-600" to ((article.value?.status ?: 0) >= i)))), "style" to _nS(_uM("marginLeft" to (Math.round(unref(scale).scale(3) as Number) + "px"), "width" to (Math.round(unref(scale).scale(4) as Number) + "px"), "height" to (Math.round(unref(scale).scale(14) as Number) + "px")))), null, 6 /* CLASS, STYLE */)
                                        }
                                        ), 64 /* STABLE_FRAGMENT */)
                                    )))
                                }
                                ), "_" to 1), 8, _uA(
                                    "loading"
                                )) else _cC("v-if", true)
                            )),
                            if (__ctx.showTags) _cE("view", _uM("key" to 0, "class" to "flex flex-row items-center justify-between", "style" to _nS(_uM("minHeight" to unref(scale).px(
                                16
                            ), "marginTop" to unref(scale).px(
                                4
                            )))), _uA<Any>(
                                _cV(unref(GenComponentsTagsClass), _uM("class" to "flex-1 min-w-0", "style" to _nS(_uM("marginRight" to unref(scale).px(
                                    10
                                ))), "loading" to __ctx.loading, "tags" to tags.value, "tagIcons" to tagIcons.value, "transparentBg" to true, "deviceType" to __ctx.deviceType, "deviceOrientation" to __ctx.deviceOrientation), null, 8, _uA(
                                    "style",
                                    "loading",
                                    "tags",
                                    "tagIcons",
                                    "deviceType",
                                    "deviceOrientation"
                                ))
                            ), 4 /* STYLE */) else _cE("view", _uM("key" to 1), _uA<Any>(
                                _cV(_component_cl_skeleton, _uM("loading" to __ctx.loading), _uM<String, Any?>("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    // Shown in the key-1 branch, used only when showTags is false,
                                    // so the tag strip and the date never appear together.
                                    return renderStatusText(_component_cl_text, scale, dateText)
                                }
                                ), "_" to 1), 8, _uA(
                                    "loading"
                                ))
                            ))
                        ))
                    ), 4 /* STYLE */)
                }
            }
        }
        /**
         * Component name used when this row is registered or resolved.
         */
        var name = "like-article-list-row"
        /**
         * Lazily normalizes the style sheet once; styles0 builds a new map on each access, so only
         * this cached value avoids rebuilding it.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Defines the status-item class used by the status bars: grey, fully rounded and
                // not shrinking; the highlighted bars get their colour from bg-primary-600 on top
                // of this.
                return _uM("status-item" to _pS(_uM<String, Any>("flexShrink" to 0, "borderTopLeftRadius" to 9999, "borderTopRightRadius" to 9999, "borderBottomRightRadius" to 9999, "borderBottomLeftRadius" to 9999, "backgroundColor" to "rgba(204,204,204,1)")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * Declares the eight props with their defaults. The value default is a fresh empty object
         * per instance, which parses into an article whose fields are all absent, so tags and
         * dates render empty rather than failing.
         */
        var props = _nP(_uM("deviceType" to _uM("type" to "String", "default" to ""), "deviceOrientation" to _uM("type" to "String", "default" to ""), "value" to _uM("default" to fun(): UTSJSONObject {
            return _uO()
        }
        ), "showStatus" to _uM("type" to "Boolean", "default" to false), "loading" to _uM("type" to "Boolean", "default" to false), "showTags" to _uM("type" to "Boolean", "default" to false), "showChineseTitle" to _uM("type" to "Boolean", "default" to false), "searchKeyword" to _uM("type" to "String", "default" to "")))
        /**
         * Lists all eight props, in the same order as the props declaration.
         */
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "deviceType",
            "deviceOrientation",
            "value",
            "showStatus",
            "loading",
            "showTags",
            "showChineseTitle",
            "searchKeyword"
        )
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Builds the English title text, white in dark mode and dark grey otherwise, at a scaled
         * size of 16. The title is faded with opacity-50 once the article status reaches 5 or
         * more.
         */
        fun renderTitleEN(clText: Any?, scale: UiScale, __ctx: GenComponentsLikeArticleListRow, article: ComputedRef<LatestArticle?>): UTSArray<Any> {
            return _uA(_cV(clText, _uM("color" to unref(isDark).let(fun(it: Boolean): String {
                return if (it) {
                    "#ffffff"
                } else {
                    "#333333"
                }
            }
            ), "size" to unref(scale).scale(16), "lines" to if (__ctx.showChineseTitle) {
                1
            } else {
                2
            }, "ellipsis" to "", "pt" to _uO("className" to unref(parseClass)(_uA<Any>("en-font", _uO("opacity-50" to ((article.value?.status ?: 0) >= 5)))))), _uM<String, Any?>("default" to withSlotCtx(fun(): UTSArray<Any> {
                // When searchKeyword counts as true under isTrue, the title goes through the
                // highlight component with the same size and colour. Otherwise the raw titleEN is
                // rendered as plain text. The keys 0 and 1 keep the two branches distinct.
                return _uA(if (isTrue(__ctx.searchKeyword)) {
                    _cV(unref(GenComponentsClHighlightTextClass), _uM("key" to 0, "text" to (article.value?.titleEN ?: ""), "keyword" to __ctx.searchKeyword, "size" to unref(scale).scale(16), "color" to unref(isDark).let(fun(it: Boolean): String {
                        return if (it) {
                            "#ffffff"
                        } else {
                            "#333333"
                        }
                    }
                    )), null, 8, _uA(
                        "text",
                        "keyword",
                        "size",
                        "color"
                    ))
                } else {
                    // Passes titleEN through _tD without a fallback, unlike the highlight branch,
                    // which substitutes an empty string for a missing title.
                    _cE(Fragment, _uM("key" to 1), _uA(_tD(article.value?.titleEN)), 64 /* STABLE_FRAGMENT */)
                })
            }
            ), "_" to 1), 8, _uA(
                "color",
                "size",
                "lines",
                "pt"
            )))
        }
        /**
         * Builds the Chinese title at a scaled size of 14 and a fixed single line, light grey in
         * light mode. It uses the same status-5 fading and keyword-highlight switch as the English
         * title, but without the en-font class.
         */
        fun renderTitleCN(clText: Any?, scale: UiScale, article: ComputedRef<LatestArticle?>, __ctx: GenComponentsLikeArticleListRow): UTSArray<Any> {
            return _uA(_cV(clText, _uM("color" to unref(isDark).let(fun(it: Boolean): String {
                return if (it) {
                    "#ffffff"
                } else {
                    "#666666"
                }
            }
            ), "size" to unref(scale).scale(14), "lines" to 1, "ellipsis" to "", "pt" to _uO("className" to unref(parseClass)(_uA(_uO("opacity-50" to ((article.value?.status ?: 0) >= 5)))))), _uM<String, Any?>("default" to withSlotCtx(fun(): UTSArray<Any> {
                // Same branch choice as the English title, so a search keyword highlights both
                // titles at once.
                return _uA(if (isTrue(__ctx.searchKeyword)) {
                    _cV(unref(GenComponentsClHighlightTextClass), _uM("key" to 0, "text" to (article.value?.titleCN ?: ""), "keyword" to __ctx.searchKeyword, "size" to unref(scale).scale(14), "color" to unref(isDark).let(fun(it: Boolean): String {
                        return if (it) {
                            "#ffffff"
                        } else {
                            "#666666"
                        }
                    }
                    )), null, 8, _uA(
                        "text",
                        "keyword",
                        "size",
                        "color"
                    ))
                } else {
                    _cE(Fragment, _uM("key" to 1), _uA(_tD(article.value?.titleCN)), 64 /* STABLE_FRAGMENT */)
                })
            }
            ), "_" to 1), 8, _uA(
                "color",
                "size",
                "pt"
            )))
        }
        /**
         * Builds the date line in fixed grey at a scaled size of 14. Its text comes from the
         * dateText computed, so a missing createdAt gives an empty line.
         */
        fun renderStatusText(clText: Any?, scale: UiScale, dateText: ComputedRef<String>): UTSArray<Any> {
            return _uA(_cV(clText, _uM("size" to unref(scale).scale(14), "color" to "#999999"), _uM<String, Any?>("default" to withSlotCtx(fun(): UTSArray<Any> {
                return _uA(_tD(dateText.value))
            }
            ), "_" to 1), 8, _uA(
                "size"
            )))
        }
    }
}
