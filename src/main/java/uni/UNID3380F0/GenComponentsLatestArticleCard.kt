/*
 * Renders a card for one article: a cover image with a gradient overlay and a category badge, an
 * English title, an optional Chinese title, and a row of metadata tags. The `value` prop is copied
 * through JSON into a typed article. The badge list, tag texts, tag icon keys and cover URL are
 * all computed from that single copy, so they update together when the prop changes. The render
 * function wraps the cover and title sections in skeleton placeholders driven by `loading`, and
 * sizes them through the UI scale helper. Dark mode, read from isDark, switches the card style,
 * title colors and gradient.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

/**
 * Props are delegated to `$props`, so values come from the parent and fall back to the defaults
 * declared in `props` in the companion.
 */
open class GenComponentsLatestArticleCard : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var deviceType: String by `$props`
    open var deviceOrientation: String by `$props`
    open var value: Any by `$props`
    open var loading: Boolean by `$props`
    companion object {
        /**
         * Builds the computed values once per instance and returns the render function, which runs
         * on every re-render. The render function reads each computed through `.value`, which
         * makes it track them as dependencies.
         */
        var setup: (__props: GenComponentsLatestArticleCard) -> Any? = fun(__props): Any? {
            val _this = __props
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsLatestArticleCard
            val _cache = __ins.renderCache
            // Maps category names to round badge images. `images` looks up the article's first
            // category here, ignoring case.
            val categoryImages: UTSArray<CategoryImg> = _uA(CategoryImg(category = "nature", img = "/static/category/round/mon_nature.png"), CategoryImg(category = "people", img = "/static/category/round/tue_people.png"), CategoryImg(category = "science", img = "/static/category/round/wen_science.png"), CategoryImg(category = "culture", img = "/static/category/round/thu_culture.png"), CategoryImg(category = "discovery", img = "/static/category/round/fri_discovery.png"), CategoryImg(category = "history", img = "/static/category/round/sat_history.png"), CategoryImg(category = "debate", img = "/static/category/round/sun_debate.png")) as UTSArray<CategoryImg>;
            val scale = useUiScale()
            // Deep copy of the prop, re-parsed into a typed article
            val article = computed<LatestArticle?>(fun(): LatestArticle? {
                // The inner result is cast to UTSJSONObject, so a `value` whose JSON form is not
                // an object fails this cast rather than yielding null.
                return JSON.parse<LatestArticle>((JSON.parse(JSON.stringify(_this.value)) as UTSJSONObject).toJSONString())
            })
            // Reads a shared user preference, so changing it elsewhere re-renders this card's
            // Chinese title slot.
            val showCn = computed(fun(): Boolean {
                return userPreferences.value.showChineseTitle
            })
            // Yields at most one badge image, from the first category only. Example: categories
            // ["Science", "history"] gives "science", which matches, so the result holds the
            // science badge path. A missing or empty list, a non-string first entry or an unknown
            // name gives an empty list, and the badge row renders nothing.
            val images = computed<UTSArray<String>>(fun(): UTSArray<String> {
                val categories = article.value?.categories
                if (categories == null || numberEquals(categories.length, 0)) {
                    return _uA()
                }
                val primary = categories.get(0)
                if (UTSAndroid.`typeof`(primary) != "string") {
                    return _uA()
                }
                val matched = categoryImages.find(fun(img: CategoryImg): Boolean {
                    return img.category.toLowerCase() == (primary as String).toLowerCase()
                })
                return if (matched != null) {
                    _uA((matched as CategoryImg).img)
                } else {
                    _uA()
                }
            })
            // Adds each field only when it is present and non-empty, or positive for numbers, in
            // the order level, lexile, word count, source. Example: level "3", lexile 850,
            // wordCount 1200 and a null source give three entries: "Level 3", "850L" and
            // formatNumber(1200).
            val metaText = computed<UTSArray<String>>(fun(): UTSArray<String> {
                val item = article.value
                if (item == null) {
                    return _uA<String>()
                }
                val parts: UTSArray<String> = _uA()
                if (item.level != null && item.level != "") {
                    parts.push("Level " + item.level!!)
                }
                if (item.lexile != null && item.lexile!! > 0) {
                    parts.push(item.lexile!!.toString(10) + "L")
                }
                if (item.wordCount != null && item.wordCount!! > 0) {
                    // Prefixing "" makes the formatted value a String for the String array.
                    parts.push("" + formatNumber(item.wordCount!!))
                }
                if (item.source != null && item.source != "") {
                    parts.push(item.source!!)
                }
                return parts
            })
            // Uses the same four conditions in the same order as `metaText`, so keys[i] pairs with
            // text[i] when both are passed to the tags component. Editing one list without the
            // other misaligns icons and labels.
            val metaKeys = computed<UTSArray<String>>(fun(): UTSArray<String> {
                val item = article.value
                if (item == null) {
                    return _uA<String>()
                }
                val keys: UTSArray<String> = _uA()
                if (item.level != null && item.level != "") {
                    keys.push("level1")
                }
                if (item.lexile != null && item.lexile!! > 0) {
                    keys.push("")
                }
                if (item.wordCount != null && item.wordCount!! > 0) {
                    keys.push("words")
                }
                if (item.source != null && item.source != "") {
                    keys.push("source")
                }
                return keys
            })
            // Falls back to an empty string for a null or empty cover URL, so the image always
            // receives a String src.
            val coverUrl = computed<String>(fun(): String {
                val item = article.value
                if (item == null) {
                    return ""
                }
                if (item.coverUrl != null && item.coverUrl != "") {
                    return item.coverUrl!!
                }
                return ""
            })
            // Resolves the child components on each render and builds a single-column row holding
            // the card.
            return fun(): Any? {
                val _component_cl_skeleton = resolveEasyComponent("cl-skeleton", GenUniModulesCoolUiComponentsClSkeletonClSkeletonClass)
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_cl_col = resolveEasyComponent("cl-col", GenUniModulesCoolUiComponentsClColClColClass)
                val _component_cl_row = resolveEasyComponent("cl-row", GenUniModulesCoolUiComponentsClRowClRowClass)
                // The card view gets the is-dark class when isDark is true, which selects the dark
                // variant in `styles0`.
                return _cV(_component_cl_row, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cV(_component_cl_col, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cE("view", _uM("class" to _nC(_uA("w-full flex flex-col article-card", _uM("is-dark" to unref(isDark))))), _uA(
                                    _cV(_component_cl_skeleton, _uM("type" to "image", "loading" to _ctx.loading, "pt" to _uO("loading" to _uO("className" to unref(parseClass)(_uA("-important-w-full -important-rounded-t-xl -important-rounded-b-none")))), "style" to _nS(_uM("height" to unref(scale).px(160)))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        // Stacks three layers in a 160-unit scaled area: the cover
                                        // at z-20, a gradient over the top half at z-25, and the
                                        // badge row at z-30, offset 12 scaled units from the
                                        // top-left corner. The gradient fades from white in dark
                                        // mode and from black otherwise. The skeleton's pt
                                        // override makes the placeholder full width and rounds
                                        // only its top corners, matching the cover.
                                        return _uA(
                                            _cE("view", _uM("class" to "relative w-full z-10 bg-surface-50 rounded-t-xl overflow-hidden", "style" to _nS(_uM("height" to unref(scale).px(160)))), _uA(
                                                _cE("image", _uM("mode" to "aspectFill", "src" to coverUrl.value, "class" to "w-full h-full z-20 rounded-t-xl"), null, 8, _uA(
                                                    "src"
                                                )),
                                                _cE("view", _uM("class" to "absolute top-0 left-0 w-full h-1-slash-2 z-25 rounded-t-lg", "style" to _nS(_uM("background" to if (unref(isDark)) {
                                                    "linear-gradient(180deg, rgba(255, 255, 255, 0.85) 0%, rgba(255, 255, 255, 0) 100%)"
                                                } else {
                                                    "linear-gradient(180deg, rgba(0, 0, 0, 0.65) 0%, rgba(0, 0, 0, 0) 100%)"
                                                }))), null, 4),
                                                _cE("view", _uM("class" to "flex flex-row items-center absolute z-30", "style" to _nS(_uM("top" to unref(scale).px(12), "left" to unref(scale).px(12)))), _uA(
                                                    _cE(Fragment, null, RenderHelpers.renderList(images.value, fun(src, index, __index, _cached): Any {
                                                        // Each badge is keyed by its index, has a fixed
                                                        // height of 28 and a width capped at 100 scaled
                                                        // units. Patch flag 12 marks both its style and its
                                                        // listed props as dynamic.
                                                        return _cE("image", _uM("key" to index, "src" to src, "mode" to "heightFix", "style" to _nS(_uM("maxWidth" to unref(scale).px(100), "height" to unref(scale).px(28), "marginLeft" to unref(scale).px(6)))), null, 12, _uA(
                                                            "src"
                                                        ))
                                                    }), 128 /* KEYED_FRAGMENT */)
                                                ), 4)
                                            ), 4)
                                        )
                                    }), "_" to 1 /* STABLE */), 8, _uA(
                                        "loading",
                                        "pt",
                                        "style"
                                    )),
                                    _cE("view", _uM("class" to "flex flex-col", "style" to _nS(_uM("paddingLeft" to unref(scale).px(16), "paddingRight" to unref(scale).px(16), "paddingTop" to unref(scale).px(8)))), _uA(
                                        _cV(_component_cl_skeleton, _uM("loading" to _ctx.loading, "pt" to _uO("loading" to _uO("className" to unref(parseClass)(_uA("-important-w-full")))), "style" to _nS(if (_ctx.loading) {
                                            // Sets a height only while loading, so the placeholder
                                            // reserves space for two title lines.
                                            _uM("height" to unref(scale).px(40))
                                        } else {
                                            // Once loaded, the empty style lets the text set its
                                            // own height.
                                            _uM()
                                        })), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            // Clamps the English title to two lines. An article
                                            // status of 5 or more dims it with opacity-50, and a
                                            // null status counts as 0. Example: status 5 is
                                            // dimmed, while status 4 or null is shown at full
                                            // strength.
                                            return _uA(
                                                _cV(_component_cl_text, _uM("size" to unref(scale).scale(16), "color" to if (unref(isDark)) {
                                                    "#ffffff"
                                                } else {
                                                    "#333333"
                                                }, "lines" to 2, "pt" to _uO("className" to unref(parseClass)(_uA("en-font-bold", _uO("opacity-50" to ((article.value?.status ?: 0) >= 5)))))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        _tD(article.value?.titleEN)
                                                    )
                                                }), "_" to 1 /* STABLE */), 8, _uA(
                                                    "size",
                                                    "color",
                                                    "pt"
                                                ))
                                            )
                                        }), "_" to 1 /* STABLE */), 8, _uA(
                                            "loading",
                                            "pt",
                                            "style"
                                        )),
                                        _cV(_component_cl_skeleton, _uM("loading" to _ctx.loading, "pt" to _uO("loading" to _uO("className" to unref(parseClass)(_uA("-important-w-full")))), "style" to _nS(if (_ctx.loading) {
                                            // `marginTop` is kept in both branches, so the gap
                                            // under the English title stays the same whether or
                                            // not loading.
                                            _uM("marginTop" to unref(scale).px(6), "height" to unref(scale).px(40))
                                        } else {
                                            _uM("marginTop" to unref(scale).px(6))
                                        })), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            // The Chinese title renders only when `showCn` is
                                            // true, with the same size, color, clamp and dimming
                                            // rule as the English title.
                                            return _uA(
                                                if (isTrue(showCn.value)) {
                                                    // Key 0 tells this branch apart from the comment
                                                    // node used for the false branch.
                                                    _cV(_component_cl_text, _uM("key" to 0, "size" to unref(scale).scale(16), "color" to if (unref(isDark)) {
                                                        "#ffffff"
                                                    } else {
                                                        "#333333"
                                                    }, "lines" to 2, "pt" to _uO("className" to unref(parseClass)(_uA("font-bold", _uO("opacity-50" to ((article.value?.status ?: 0) >= 5)))))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA(
                                                            _tD(article.value?.titleCN)
                                                        )
                                                    }), "_" to 1 /* STABLE */), 8, _uA(
                                                        "size",
                                                        "color",
                                                        "pt"
                                                    ))
                                                } else {
                                                    // A comment node stands in for the hidden branch, so
                                                    // the slot keeps the same child position either way.
                                                    _cC("v-if", true)
                                                }
                                            )
                                        }), "_" to 1 /* STABLE */), 8, _uA(
                                            "loading",
                                            "pt",
                                            "style"
                                        ))
                                    ), 4),
                                    _cE("view", _uM("class" to "flex flex-row", "style" to _nS(_uM("paddingLeft" to unref(scale).px(16), "paddingRight" to unref(scale).px(16), "paddingBottom" to unref(scale).px(12), "marginTop" to unref(scale).px(4)))), _uA(
                                        _cV(unref(GenComponentsTagsClass), _uM("loading" to _ctx.loading, "tags" to metaText.value, "tagIcons" to metaKeys.value, "transparentBg" to true, "deviceType" to _ctx.deviceType, "deviceOrientation" to _ctx.deviceOrientation), null, 8, _uA(
                                            "loading",
                                            "tags",
                                            "tagIcons",
                                            "deviceType",
                                            "deviceOrientation"
                                        ))
                                    ), 4)
                                ), 2)
                            )
                        }), "_" to 1 /* STABLE */))
                    )
                }), "_" to 1 /* STABLE */))
            }
        }
        
        /**
         * Component name under which the card is registered.
         */
        var name = "latest-article-card"
        /**
         * Normalized once, on first access, from `styles0`.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { 
            _nCS(_uA(
                styles0
            ))
         }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The base card is white with 8-unit radii and a light shadow. The `.is-dark`
                // variant swaps in a dark background and a heavier shadow. `overflow: hidden`
                // clips the cover to the rounded corners.
                return _uM("article-card" to _uM("" to _uM("backgroundColor" to "#ffffff", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "boxShadow" to "0 5px 10px 0 rgba(0, 0, 0, 0.1)", "overflow" to "hidden"), ".is-dark" to _uM("backgroundColor" to "#161616", "boxShadow" to "0 5px 10px 0 rgba(0, 0, 0, 0.6)")))
            }
        var inheritAttrs = true
        /**
         * Declares no injections and no events.
         */
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * `value` has no declared type and defaults to a new empty object for each instance, made
         * by the factory function.
         */
        var props = _nP(_uM("deviceType" to _uM("type" to "String", "default" to ""), "deviceOrientation" to _uM("type" to "String", "default" to ""), "value" to _uM("default" to fun(): UTSJSONObject {
            return _uO()
        }
        ), "loading" to _uM("type" to "Boolean", "default" to false)))
        /**
         * Lists all four props for casting when they are read through `$props`.
         */
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "deviceType",
            "deviceOrientation",
            "value",
            "loading"
        )
        /**
         * Left empty because the render function resolves its children with resolveEasyComponent,
         * and uses the tags component class directly.
         */
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
