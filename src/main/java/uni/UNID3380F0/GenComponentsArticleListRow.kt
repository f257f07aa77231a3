/*
 * Renders one row of an article list: a header with the article's categories and an optional
 * favorite heart, then an English title, an optional Chinese title, a strip of tags and a square
 * cover image. The loosely typed value prop is turned into a RecommendArticle once, and every
 * derived value (tags, icons, date, cover, favorite flag) reads that single computed, so they all
 * refresh together when the prop changes. The favorite state lives in a local ref that a watcher
 * seeds from the article, the heart icon flips, and a failed server call rolls back. While loading
 * is true, skeleton wrappers stand in for each block.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.compareTo
import io.dcloud.uts.replace
import io.dcloud.uts.toString
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO

import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Component class whose props are read through delegated properties; all behaviour is built in the
 * companion's setup, which returns the render function.
 */
open class GenComponentsArticleListRow : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    /**
     * Used as both width and height of the cover image, so the cover is always square; defaults to
     * an empty string.
     */
    open var imgSize: String by `$props`
    /**
     * Raw article data of any shape; it is only read through the article computed in setup, never
     * directly in the template.
     */
    open var value: Any by `$props`
    /**
     * When true, every skeleton in the row shows its placeholder instead of content, and the title
     * skeletons also get a fixed 40 scaled px height.
     */
    open var loading: Boolean by `$props`
    /**
     * Controls whether the heart icon is rendered at all; defaults to true, so rows show it unless
     * a parent turns it off.
     */
    open var showFavorite: Boolean by `$props`
    companion object {
        /**
         * Runs once per instance: it gathers device info and the UI scale, builds the computed
         * values and the favorite watcher, then returns the render function, which reads those
         * values on every render.
         */
        var setup: (__props: GenComponentsArticleListRow) -> Any? = fun(__props: GenComponentsArticleListRow): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsArticleListRow
            val _cache = __ins.renderCache
            // deviceType and deviceOrientation are not used here except to be handed unchanged to
            // the tags component.
            val __temp__ = useDevice()
            val deviceType = __temp__.deviceType
            val deviceOrientation = __temp__.deviceOrientation
            val scale = useUiScale()
            // Re-parse the loosely typed prop into a RecommendArticle
            val article = computed(fun(): RecommendArticle? {
                // Stringify then parse produces a fresh typed object each time the prop changes;
                // the result is nullable, and every consumer below checks for null before reading
                // fields.
                return JSON.parse<RecommendArticle>(JSON.stringify(__props.value))
            }
            )
            // Builds the visible tag labels in a fixed order (level, lexile, word count, source),
            // skipping each one whose value is null, empty or not above zero.
            val tags = computed(fun(): UTSArray<String> {
                val a = article.value
                if (a == null) {
                    return UTSArray()
                }
                val arr = UTSArray<String>()
                if (a.level != null && a.level != "") {
                    arr.push("Level " + a.level!!)
                }
                // A lexile of 0 or less is treated as absent. For example, lexile 850 becomes the
                // label "850L", and lexile 0 adds nothing.
                if (a.lexile != null && (a.lexile!! > 0)) {
                    arr.push(a.lexile!!.toString(10) + "L")
                }
                if (a.wordCount != null && (a.wordCount!! > 0)) {
                    // Prefixing with an empty string turns formatNumber's result into a String for
                    // the array.
                    arr.push("" + formatNumber(a.wordCount!!))
                }
                if (a.source != null && a.source != "") {
                    arr.push(a.source!!)
                }
                return arr
            }
            )
            // Icon names for the tags, built with exactly the same conditions and order as tags,
            // so index i of tagIcons always belongs to index i of tags. Example: level "3", lexile
            // 0, wordCount 1200 and source "News" give tags ["Level 3", formatted 1200, "News"]
            // and icons ["level1", "words", "source"].
            val tagIcons = computed(fun(): UTSArray<String> {
                val a = article.value
                if (a == null) {
                    return UTSArray()
                }
                val icons = UTSArray<String>()
                if (a.level != null && a.level != "") {
                    icons.push("level1")
                }
                if (a.lexile != null && (a.lexile!! > 0)) {
                    // The lexile entry still pushes a value (an empty name) so that later icons
                    // keep the same index as their tags.
                    icons.push("")
                }
                if (a.wordCount != null && (a.wordCount!! > 0)) {
                    icons.push("words")
                }
                if (a.source != null && a.source != "") {
                    icons.push("source")
                }
                return icons
            }
            )
            // Yields "" when the article or its createdAt is missing; otherwise parses the
            // timestamp with dayUts and formats it as year/month/day with slashes.
            val formattedDate = computed(fun(): String {
                var a = article.value
                var raw = a?.createdAt
                if (raw == null || raw == "") {
                    return ""
                }
                // For string input, a space between the date and time parts is turned into "T"
                // before parsing; non-string values are passed to dayUts unchanged.
                var d = dayUts(if (UTSAndroid.`typeof`(raw) == "string") {
                    raw.replace(" ", "T")
                } else {
                    raw
                }
                )
                return d.format("YYYY/MM/DD")
            }
            )
            // Always yields a String: the cover URL when it is present and non-empty, otherwise
            // "", so the image src never receives null.
            val cover = computed(fun(): String {
                val a = article.value
                if (a == null) {
                    return ""
                }
                return if (a.coverUrl != null && a.coverUrl != "") {
                    a.coverUrl!!
                } else {
                    ""
                }
            }
            )
            // Reads the shared userPreferences ref, so toggling the preference anywhere re-renders
            // every row's Chinese title.
            val showChineseTitle = computed(fun(): Boolean {
                return userPreferences.value.showChineseTitle
            }
            )
            // Local favorite flag. It is kept apart from the article so a click can change it at
            // once without changing the prop.
            val favorite = ref(false)
            // The source returns true only when isFavorite is exactly true, so null or a missing
            // flag counts as not favorited. With immediate set, the callback runs once during
            // setup to seed the ref, then again whenever the article's flag changes.
            watch(fun(): Boolean {
                val a = article.value
                if (a == null) {
                    return false
                }
                return a.isFavorite == true
            }
            , fun(v: Boolean) {
                favorite.value = v
            }
            , WatchOptions(immediate = true))
            // Toggles the state right away and reverts it if the request fails
            fun gen_handleFavoriteClick_fn() {
                var article_value = article.value
                if (article_value == null) {
                    return
                }
                // The new state is captured before the request so that both the success toast and
                // the rollback use the value chosen at click time, even if favorite changes again
                // before the reply.
                var new_fav = !favorite.value
                favorite.value = new_fav
                // The same endpoint is called for both adding and removing; only the article id is
                // sent, so the server decides the resulting state.
                request(RequestOptions__1("/api/Article/AddFavorite", "POST", _uO("id" to article.value!!.id))).then(fun(res: Any?){
                    // A null response shows no toast, and the optimistic state stays as set.
                    if (res != null) {
                        if (new_fav) {
                            showToast(ShowToastOptions(title = "已收藏", icon = "none"))
                        } else {
                            showToast(ShowToastOptions(title = "已取消收藏", icon = "none"))
                        }
                    }
                }
                ).`catch`(fun(err: Any?){
                    // Restores the value held before the click, then shows the error through
                    // formatErrorToast.
                    favorite.value = !new_fav
                    formatErrorToast(err)
                }
                )
            }
            // Function reference passed to the heart icon's click handler in the render function
            // below.
            val handleFavoriteClick = ::gen_handleFavoriteClick_fn
            return fun(): Any? {
                // Each cool-ui component is looked up by tag name on every render, so all of them
                // resolve before the element tree is built.
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_cl_skeleton = resolveEasyComponent("cl-skeleton", GenUniModulesCoolUiComponentsClSkeletonClSkeletonClass)
                val _component_cl_col = resolveEasyComponent("cl-col", GenUniModulesCoolUiComponentsClColClColClass)
                val _component_cl_row = resolveEasyComponent("cl-row", GenUniModulesCoolUiComponentsClRowClRowClass)
                val _component_cl_image = resolveEasyComponent("cl-image", GenUniModulesCoolUiComponentsClImageClImageClass)
                return _cE("view", _uM("class" to "w-full flex flex-col"), _uA(
                    _cV(_component_cl_skeleton, _uM("loading" to _ctx.loading), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("view", _uM("class" to "w-full flex flex-row items-center justify-between"), _uA(
                                _cE("view", _uM("class" to "flex flex-row items-center"), _uA(
                                    _cE("view", _uM("class" to "flex items-center flex-row"), _uA(
                                        _cE(Fragment, null, RenderHelpers.renderList(article.value?.categories ?: UTSArray(), fun(category: String, index: Number, __index: Number, _cached: Any?): Any {
                                            // Only entries after the first get a left margin. For
                                            // example, with three categories, index 0 has none and
                                            // indexes 1 and 2 each get 8 scaled px.
                                            return _cE("view", _uM("key" to index, "class" to "flex flex-row items-center", "style" to _nS(if (index > 0) {
                                                _uM("marginLeft" to unref(scale).px(8))
                                            } else {
                                                _uM()
                                            })), _uA(
                                                _cV(_component_cl_icon, _uM("name" to "type", "color" to "#999999", "size" to unref(scale).scale(12), "style" to _nS(_uM("marginRight" to unref(scale).px(4)))), null, 8, _uA(
                                                    "size",
                                                    "style"
                                                )),
                                                _cV(_component_cl_text, _uM("color" to "#999999", "size" to unref(scale).scale(12), "pt" to _uO("className" to unref(parseClass)(_uA(
                                                    "en-font-bold"
                                                )))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        _tD(category)
                                                    )
                                                }
                                                ), "_" to 2), 1032, _uA(
                                                    "size",
                                                    "pt"
                                                ))
                                            ), 4)
                                        }
                                        ), 128)
                                    ))
                                )),
                                if (isTrue(_ctx.showFavorite)) {
                                    // The icon name and its colour class both follow the favorite
                                    // ref, so the optimistic flip in the click handler shows at
                                    // once.
                                    _cV(_component_cl_icon, _uM("key" to 0, "name" to if (favorite.value) {
                                        "heart-fill"
                                    } else {
                                        "heart"
                                    }, "size" to unref(scale).scale(20), "pt" to _uO("className" to unref(parseClass)(_uA(
                                        _uO("-important-text--bracket-start--hash-ff0000-bracket-end-" to favorite.value, "-important-text--bracket-start--hash-dddddd-bracket-end-" to !favorite.value)
                                    ))), "onClick" to withModifiers(handleFavoriteClick, _uA(
                                        "stop"
                                    ))), null, 8, _uA(
                                        "name",
                                        "size",
                                        "pt"
                                    ))
                                } else {
                                    _cC("v-if", true)
                                }
                            ))
                        )
                    }
                    ), "_" to 1), 8, _uA(
                        "loading"
                    )),
                    _cE("view", _uM("class" to "flex flex-row items-start", "style" to _nS(_uM("paddingTop" to unref(scale).px(8), "paddingBottom" to unref(scale).px(12), "minHeight" to unref(scale).px(80)))), _uA(
                        _cE("view", _uM("class" to "flex flex-col flex-1", "style" to _nS(_uM("paddingRight" to unref(scale).px(10)))), _uA(
                            _cV(_component_cl_row, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    _cV(_component_cl_col, _uM("span" to 24), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cV(_component_cl_skeleton, _uM("loading" to _ctx.loading, "pt" to _uO("loading" to _uO("className" to unref(parseClass)(_uA(
                                                "-important-w-full"
                                            )))), "style" to _nS(if (_ctx.loading) {
                                                // The fixed placeholder height applies only while
                                                // loading; once loaded, the title sets its own
                                                // height.
                                                _uM("height" to unref(scale).px(40))
                                            } else {
                                                _uM()
                                            })), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    _cV(_component_cl_text, _uM("color" to if (unref(isDark as Ref<Boolean>)) {
                                                        "#ffffff"
                                                    } else {
                                                        "#333333"
                                                    }, "lines" to 2, "ellipsis" to "", "pt" to _uO("className" to unref(parseClass)(_uA(
                                                        "en-font-bold",
                                                        _uO("opacity-50" to ((article.value?.status ?: 0) >= 5))
                                                    ))), "size" to unref(scale).scale(16)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA(
                                                            _tD((article.value)?.titleEN)
                                                        )
                                                    }
                                                    ), "_" to 1), 8, _uA(
                                                        "color",
                                                        "pt",
                                                        "size"
                                                    ))
                                                )
                                            }
                                            ), "_" to 1), 8, _uA(
                                                "loading",
                                                "pt",
                                                "style"
                                            )),
                                            _cV(_component_cl_skeleton, _uM("loading" to _ctx.loading, "pt" to _uO("loading" to _uO("className" to unref(parseClass)(_uA(
                                                "-important-w-full"
                                            )))), "style" to _nS(if (_ctx.loading) {
                                                // The 6 scaled px top margin applies in both
                                                // branches, so the gap under the English title stays
                                                // the same after loading ends.
                                                _uM("marginTop" to unref(scale).px(6), "height" to unref(scale).px(40))
                                            } else {
                                                _uM("marginTop" to unref(scale).px(6))
                                            })), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    if (isTrue(showChineseTitle.value)) {
                                                        _cV(_component_cl_text, _uM("key" to 0, "color" to if (unref(isDark as Ref<Boolean>)) {
                                                            "#ffffff"
                                                        } else {
                                                            "#333333"
                                                        }, "lines" to 1, "ellipsis" to "", "pt" to _uO("className" to unref(parseClass)(_uA(
                                                            "font-bold leading-tight",
                                                            _uO("opacity-50" to ((article.value?.status ?: 0) >= 5))
                                                        ))), "size" to unref(scale).scale(16)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                            return _uA(
                                                                _tD((article.value)?.titleCN)
                                                            )
                                                        }
                                                        ), "_" to 1), 8, _uA(
                                                            "color",
                                                            "pt",
                                                            "size"
                                                        ))
                                                    } else {
                                                        _cC("v-if", true)
                                                    }
                                                )
                                            }
                                            ), "_" to 1), 8, _uA(
                                                "loading",
                                                "pt",
                                                "style"
                                            ))
                                        )
                                    }
                                    ), "_" to 1))
                                )
                            }
                            ), "_" to 1)),
                            _cE("view", _uM("class" to "flex flex-row items-center justify-between", "style" to _nS(_uM("marginTop" to unref(scale).px(4), "minHeight" to unref(scale).px(16)))), _uA(
                                _cV(unref(GenComponentsTagsClass), _uM("class" to "flex-1 min-w-0", "style" to _nS(_uM("marginRight" to unref(scale).px(10))), "loading" to _ctx.loading, "tags" to tags.value, "tagIcons" to tagIcons.value, "transparentBg" to true, "deviceType" to unref(deviceType), "deviceOrientation" to unref(deviceOrientation)), null, 8, _uA(
                                    "style",
                                    "loading",
                                    "tags",
                                    "tagIcons",
                                    "deviceType",
                                    "deviceOrientation"
                                ))
                            ), 4)
                        ), 4),
                        _cV(_component_cl_skeleton, _uM("type" to "image", "loading" to _ctx.loading), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cV(_component_cl_image, _uM("width" to _ctx.imgSize, "height" to _ctx.imgSize, "mode" to "aspectFill", "src" to cover.value, "pt" to _uO("className" to unref(parseClass)(_uA(
                                    "bg-surface-100 flex-shrink-0",
                                    "-important-rounded--bracket-start-10px-bracket-end-"
                                )), "inner" to _uO("className" to unref(parseClass)(_uA(
                                    "-important-rounded--bracket-start-10px-bracket-end-"
                                ))))), null, 8, _uA(
                                    "width",
                                    "height",
                                    "src",
                                    "pt"
                                ))
                            )
                        }
                        ), "_" to 1), 8, _uA(
                            "loading"
                        ))
                    ), 4)
                ))
            }
        }
        /**
         * Component name under which this row is registered.
         */
        var name: String = "article-list-row"
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            // Built lazily from an empty list, so the component ships no scoped styles of its own
            // and relies on utility classes.
            _nCS(UTSArray())
        }
        var inheritAttrs: Boolean = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * Declares the four props with their defaults. The value default is a factory, so each
         * instance gets its own empty object; the article computed then parses that empty object.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM("imgSize" to _uM("type" to "String", "default" to ""), "value" to _uM("default" to fun(): UTSJSONObject {
            return _uO()
        }
        ), "loading" to _uM("type" to "Boolean", "default" to false), "showFavorite" to _uM("type" to "Boolean", "default" to true)))
        /**
         * Lists every declared prop by name.
         */
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "imgSize",
            "value",
            "loading",
            "showFavorite"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
