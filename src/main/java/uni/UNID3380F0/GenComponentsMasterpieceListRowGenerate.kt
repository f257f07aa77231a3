/*
 * Renders one literature row: a cover image on the left and, on the right, the English title, an
 * optional Chinese title, the author, a two-line description and a tag strip, with each block
 * wrapped in a cl-skeleton driven by the loading prop. setup turns the untyped value prop into a
 * RecommendLiterature through item, and derives tags and coverUrl from it. It also keeps a local
 * favorite flag, seeded from item by a watch and flipped by the heart icon. The heart click
 * updates the flag first, posts the request and then either shows a toast or restores the earlier
 * value. The function that setup returns rebuilds the view tree from these values and from the
 * isDark and userPreferences state.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.toString
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uO
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Each property below reads or writes its own key in $props, and the getters cast with as, so the
 * declared defaults in the companion props map keep those casts from seeing a missing value.
 */
open class GenComponentsMasterpieceListRowGenerate : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    /**
     * Passed unchanged to the Tags child together with deviceOrientation; this row does not read
     * either value itself.
     */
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
     * An empty string means no override: the render falls back to scale.px(80) for the width, and
     * imgHeight falls back to scale.px(115) the same way.
     */
    open var imgWidth: String
        get() {
            return this.`$props`["imgWidth"] as String
        }
        set(value) {
            this.`$props`["imgWidth"] = value
        }
    open var imgHeight: String
        get() {
            return this.`$props`["imgHeight"] as String
        }
        set(value) {
            this.`$props`["imgHeight"] = value
        }
    /**
     * Untyped on purpose, because item re-reads it through JSON, so any object with
     * RecommendLiterature's fields can be passed in.
     */
    open var value: Any
        get() {
            return this.`$props`["value"] as Any
        }
        set(value) {
            this.`$props`["value"] = value
        }
    /**
     * When false, the heart icon is left out entirely, so favorite state is still tracked but
     * cannot be toggled from this row.
     */
    open var showFavorite: Boolean
        get() {
            return this.`$props`["showFavorite"] as Boolean
        }
        set(value) {
            this.`$props`["showFavorite"] = value
        }
    /**
     * Shared by every cl-skeleton and by the Tags child, so the whole row switches between
     * placeholder and content at once.
     */
    open var loading: Boolean
        get() {
            return this.`$props`["loading"] as Boolean
        }
        set(value) {
            this.`$props`["loading"] = value
        }
    companion object {
        /**
         * Runs once per instance; everything it creates is captured by the render closure returned
         * at the end, so those refs live as long as the component.
         */
        var setup = fun(__props: GenComponentsMasterpieceListRowGenerate): Any {
            val __instance = getCurrentInstance()!!
            val _ctx = __instance.proxy!! as GenComponentsMasterpieceListRowGenerate
            val `$cache` = __instance.renderCache
            val scale = useUiScale()
            // Stringifies the prop and parses it back as RecommendLiterature, which gives typed
            // fields from a plain JSON object; it recomputes whenever the value prop changes, and
            // every reader below still guards against a null result.
            val `item` = computed<RecommendLiterature?>(fun(): RecommendLiterature? {
                val jsonParse = JSON.parse(JSON.stringify(__props.value)) as UTSJSONObject
                return JSON.parse<RecommendLiterature>(jsonParse.toJSONString())
            }
            )
            /**
             * 收藏状态 
             */
            val favorite = ref(false)
            
            // 监听数据变化同步状态
            watch(fun(): Boolean {
                // The watch source compares with == true, so both a null item and a null
                // isFavorite count as not favourited; immediate = true copies the value in before
                // the first render.
                return item.value?.isFavorite == true
            }
            , fun(newValue: Boolean) {
                favorite.value = newValue
            }
            , WatchOptions(immediate = true))
            /**
             * 标签数据
             */
            val `tags` = computed<UTSArray<String>>(fun(): UTSArray<String> {
                // Tags are added in a fixed order: level, lexile, categories, word count. For
                // example, level "A", lexile 520, categories ["Fiction"] and wordCount 1200 give
                // "Level A", "520L", "Fiction" and then formatNumber(1200) followed by " Words".
                if (item.value == null) return _uA()
                val tags = _uA<String>()
                // An empty level string is skipped just like a null one, so no bare "Level " tag
                // can appear.
                if (item.value?.level != null && item.value!!.level != "") {
                    tags.push("Level ${item.value!!.level!!}")
                }
                // A lexile of 0 or less is treated as unknown and produces no tag; toString(10)
                // writes the number in base ten before the "L" suffix.
                if (item.value?.lexile != null && item.value!!.lexile!! > 0) {
                    tags.push("${item.value!!.lexile!!.toString(10)}L")
                }
                if (item.value?.categories != null && item.value!!.categories!!.length > 0) {
                    // Only entries whose runtime type is string are kept, so non-string values in
                    // the parsed categories list are dropped rather than pushed.
                    for (category in item.value!!.categories!!.filter(fun(c: String): Boolean {
                        return UTSAndroid.`typeof`(c) == "string"
                    })) {
                        tags.push(category)
                    }
                }
                // A zero word count is left out, as with lexile, so a missing count and a count of
                // 0 look the same.
                if (item.value?.wordCount != null && item.value!!.wordCount!! > 0) {
                    tags.push("${formatNumber(item.value!!.wordCount!!)} Words")
                }
                return tags
            }
            )
            /**
             * 封面地址默认处理空字符串。
             */
            val coverUrl = computed<String>(fun(): String {
                // Both a null item and a null or empty coverUrl give "", so the image component
                // always receives a string.
                if (item.value == null) return ""
                if (item.value?.coverUrl != null && item.value!!.coverUrl!! != "") {
                    return item.value!!.coverUrl!!
                }
                return ""
            }
            )
            
            // 处理收藏/取消收藏
            fun gen_handleFavoriteClick_fn() {
                // Does nothing until item has parsed, because the request body needs item's id.
                if (item.value == null) return
                // The new state is taken from the local flag rather than from item, so repeated
                // clicks keep toggling even though the value prop itself does not change.
                val newVal = !favorite.value
                
                // 乐观更新UI
                favorite.value = newVal
                // The same endpoint and body are sent whether newVal is true or false; newVal only
                // chooses which toast text is shown after the call.
                request(RequestOptions__1(
                    url = "/api/Literature/AddFavorite",
                    method = "POST",
                    data = _uO("id" to item.value!!.id)
                )).then(fun(res: Any?){
                    // A null response shows no toast, but the flag stays at newVal because only
                    // the catch branch restores it.
                    if (res != null) {
                        if (newVal) {
                            showToast(ShowToastOptions(
                                title = "已收藏", // 提示的内容
                                icon = "none"
                             ))
                        } else {
                            showToast(ShowToastOptions(
                                title = "已取消收藏", // 提示的内容
                                icon = "none"
                             ))
                        }
                    }
                }).`catch`(fun(e: Any?){
                    // 失败回滚
                    favorite.value = !newVal
                    // Before this, the flag is set back to !newVal, which is the value it held
                    // before the click; the error is then passed to formatErrorToast.
                    formatErrorToast(e)
                }
                )
            }
            // A function reference is stored so the render closure can pass one stable handler to
            // withModifiers.
            val handleFavoriteClick = ::gen_handleFavoriteClick_fn
            // Returned as the render function; it reads isDark, favorite, coverUrl, tags and the
            // props on each call, so changes to any of them lead to a re-render.
            return fun(): Any? {
                // The four cool-ui components are looked up by tag name on each render, paired
                // with their generated classes.
                val _component_cl_image = resolveEasyComponent("cl-image", GenUniModulesCoolUiComponentsClImageClImageClass)
                val _component_cl_skeleton = resolveEasyComponent("cl-skeleton", GenUniModulesCoolUiComponentsClSkeletonClSkeletonClass)
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                // The background class depends on isDark, and the padding of 24 vertical and 16
                // horizontal is passed through scale.px so it follows the UI scale.
                return _cE("view", _uM("class" to _nC(_uA(
                    "rounded--bracket-start-10px-bracket-end- flex-row",
                    if (isDark.value) {
                        "bg--bracket-start--hash-222222-bracket-end-"
                    } else {
                        "bg-white"
                    }
                )), "style" to _nS(_uM("paddingTop" to scale.px(24), "paddingBottom" to scale.px(24), "paddingLeft" to scale.px(
                    16
                ), "paddingRight" to scale.px(16)))), _uA(
                    _cV(_component_cl_skeleton, _uM("type" to "image", "loading" to _ctx.loading), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cV(_component_cl_image, _uM("mode" to "aspectFill", "width" to if (_ctx.imgWidth != "") {
                                _ctx.imgWidth
                            } else {
                                scale.px(80)
                            }, "height" to if (_ctx.imgHeight != "") {
                                _ctx.imgHeight
                            } else {
                                scale.px(115)
                            }, "src" to coverUrl.value, "pt" to _uO("inner" to _uO("className" to "rounded--bracket-start-4px-bracket-end-"))), null, 8 /* PROPS */, _uA(
                                "width",
                                "height",
                                "src"
                            ))
                        )
                    }
                    ), "_" to 1), 8 /* PROPS */, _uA(
                        "loading"
                    )),
                    _cE("view", _uM("class" to "flex-col flex-1", "style" to _nS(_uM("paddingLeft" to scale.px(16)))), _uA(
                        _cV(_component_cl_skeleton, _uM("loading" to _ctx.loading), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cE("view", _uM("class" to "flex flex-row items-center"), _uA(
                                    _cV(_component_cl_text, _uM("ellipsis" to "", "color" to if (isDark.value) {
                                        "#ffffff"
                                    } else {
                                        "#333333"
                                    }, "size" to scale.scale(16), "pt" to _uO("className" to "en-font-bold flex-1")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(_tD(item.value?.titleEN))
                                    }
                                    ), "_" to 1), 8 /* PROPS */, _uA(
                                        "color",
                                        "size"
                                    )),
                                    if (isTrue(_ctx.showFavorite)) {
                                        // A fixed key of 0 lets this branch be told apart from the
                                        // placeholder in the else branch; the icon name and its
                                        // red or gray class both follow the favorite flag.
                                        _cV(_component_cl_icon, _uM("key" to 0, "name" to if (favorite.value) {
                                            "heart-fill"
                                        } else {
                                            "heart"
                                        }, "size" to scale.scale(20), "pt" to _uO("className" to parseClass(_uA(
                                                "ml-2 flex-shrink-0",
                                                _uO(
                                                    "text-red-500" to favorite.value,
                                                    "text-gray-300" to !favorite.value
                                                )
                                        ))), "onClick" to withModifiers(handleFavoriteClick, _uA(
                                            "stop"
                                        ))), null, 8 /* PROPS */, _uA(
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
                        ), "_" to 1), 8 /* PROPS */, _uA(
                            "loading"
                        )),
                        _cV(_component_cl_skeleton, _uM("loading" to _ctx.loading, "pt" to _uO("loading" to _uO("className" to "mt-1"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                if (isTrue(userPreferences.value?.showChineseTitle)){
                                    _cV(_component_cl_text, _uM("key" to 0, "ellipsis" to "", "color" to if (isDark.value) {
                                        "#ffffff"
                                    } else {
                                        "#333333"
                                    }, "size" to scale.scale(16), "pt" to _uO("className" to "font-bold")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(_tD(item.value?.titleCN))
                                    }
                                    ), "_" to 1), 8 /* PROPS */, _uA(
                                        "color",
                                        "size"
                                    ))
                                } else {
                                    _cC("v-if", true)
                                }
                            )
                        }
                        ), "_" to 1), 8 /* PROPS */, _uA(
                            "loading"
                        )),
                        _cV(_component_cl_skeleton, _uM("loading" to _ctx.loading, "pt" to _uO("loading" to _uO("className" to "mt-1"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cV(_component_cl_text, _uM("ellipsis" to "", "color" to if (isDark.value) {
                                    "rgba(255,255,255,0.6)"
                                } else {
                                    "#999999"
                                }, "size" to scale.scale(12), "pt" to _uO("className" to "font-bold")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(_tD(item.value?.author))
                                }
                                ), "_" to 1), 8 /* PROPS */, _uA(
                                    "color",
                                    "size"
                                ))
                            )
                        }
                        ), "_" to 1), 8 /* PROPS */, _uA(
                            "loading"
                        )),
                        _cV(_component_cl_skeleton, _uM("loading" to _ctx.loading, "pt" to _uO("loading" to _uO("className" to "mt-2"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cV(_component_cl_text, _uM("ellipsis" to "", "color" to if (isDark.value) {
                                    "#E5E5E5"
                                } else {
                                    "#000000"
                                }, "lines" to 2, "size" to scale.scale(14)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(_tD(item.value?.desc))
                                }
                                ), "_" to 1), 8 /* PROPS */, _uA(
                                    "color",
                                    "size"
                                ))
                            )
                        }
                        ), "_" to 1), 8 /* PROPS */, _uA(
                            "loading"
                        )),
                        _cE("view", _uM("class" to "flex flex-row items-center mt-1"), _uA(
                            _cV(unref(GenComponentsTagsClass), _uM("loading" to _ctx.loading, "tags" to tags.value, "deviceType" to _ctx.deviceType, "deviceOrientation" to _ctx.deviceOrientation), null, 8 /* PROPS */, _uA(
                                "loading",
                                "tags",
                                "deviceType",
                                "deviceOrientation"
                            ))
                        ))
                    ), 4 /* STYLE */)
                ), 6 /* CLASS, STYLE */)
            }
        }
        ;
        /**
         * The component's registered name, which matches the row's kebab-case tag.
         */
        open var name = "masterpiece-list-row-generate"
        /**
         * Built lazily from an empty list, so this component defines no scoped styles and relies
         * on class names only.
         */
        open val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
            ))
        }
        open var inheritAttrs = true
        open var inject: Map<String, Map<String, Any>> = _uM()
        /**
         * Each default here is what the getters above fall back to; value's default is a factory,
         * so each instance gets its own empty object and item parses to a RecommendLiterature with
         * no fields set.
         */
        open var props = _nP(_uM("deviceType" to _uM("type" to "String", "default" to "phone"), "deviceOrientation" to _uM("type" to "String", "default" to "portrait"), "imgWidth" to _uM("type" to "String", "default" to ""), "imgHeight" to _uM("type" to "String", "default" to ""), "value" to _uM("default" to fun(): UTSJSONObject {
            return _uO()
        }
        ), "showFavorite" to _uM("type" to "Boolean", "default" to false), "loading" to _uM("type" to "Boolean", "default" to false)))
        /**
         * Lists every declared prop, so all seven are cast to their declared types before the
         * getters read them.
         */
        open var propsNeedCastKeys = _uA(
            "deviceType",
            "deviceOrientation",
            "imgWidth",
            "imgHeight",
            "value",
            "showFavorite",
            "loading"
        )
        /**
         * No events are declared: favourite changes are handled inside the row and are not
         * reported to the parent.
         */
        open var emits: Map<String, Any> = _uM()
        open var components: Map<String, CreateVueComponent> = _uM()
    }
    
}
