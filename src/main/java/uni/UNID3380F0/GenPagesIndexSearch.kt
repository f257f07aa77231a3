/*
 * Provides an article search page: the user types a keyword, submits it, and gets a paged list of
 * matching articles fetched from the server. The constructor hooks page lifecycle and scroll
 * events into the app's event bus and title updates. The setup function keeps the keyword and two
 * flags, hasSearched and isSearching, and builds a pager whose fetch function turns each page
 * request into an offset/limit call and hands the rows back through the pager's render callback.
 * onSearch resets the state and asks the pager for page 1. The returned render function uses the
 * same flags to pick which one of a loader, an empty notice or the result list is visible.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onShow
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.withScopedSlotCtx
import io.dcloud.uniapp.vue.withDirectives
import io.dcloud.uniapp.vue.vShow
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.times
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uO
import io.dcloud.uts.console

import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesIndexSearch : Page {
    @Suppress("EMPTY_BLOCK_STRUCTURE_ERROR")
    constructor(__ins: ComponentInternalInstance, __renderer: String?): super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions){
            // Forwards each scroll offset to scroller, so listeners elsewhere can react to how far
            // this page has scrolled.
            scroller.emit(options.scrollTop)
        }, __ins)
        onPageShow(fun(){
            // Refreshes the title on every show as well as on locale changes, so a language switch
            // made while another page was on top is picked up on return.
            updateTitle()
            `$emit`("page.onShow", null)
        }, __ins)
        onLoad(fun(options: OnLoadOptions){
            // The watch is set up inside onLoad, so title updates follow locale changes only once
            // the page has loaded.
            watch(locale, fun(){
                updateTitle()
            })
            `$emit`("page.onLoad", null)
        }, __ins)
        onPageHide(fun(){
            `$emit`("page.onHide", null)
        }, __ins)
    }
    companion object {
        /**
         * Built on first access from an empty style list, so this page adds no page-level styles
         * of its own.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
        
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesIndexSearch) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val __ctx = __ins.proxy as GenPagesIndexSearch
            __ins.renderCache
            val scale = useUiScale()
            val refs = useRefs()
            val device = useDevice()
            val deviceType = device.deviceType
            val deviceOrientation = device.deviceOrientation
            val keyword = ref("")
            val hasSearched = ref(false)
            val isSearching = ref(false)
            // Set when an article page is opened from here, cleared when this page shows again
            var isNavigatingToSubpage: Boolean = false
            val articleListViewRef = ref<Any?>(null)
            // The pager calls this with the page number and size it wants; the result must be
            // passed to currentPager.render, because the pager receives its data that way and not
            // through a return value.
            val pager = usePager(fun(params: UTSJSONObject, currentPager: Pager): Unit {
                val render = currentPager.render
                // Both casts expect params to hold numeric page and size entries; onSearch passes
                // page 1 and size 10.
                val pageNumber = params["page"] as Number
                val pageSize = params["size"] as Number
                // Page numbers start at 1, so offset is (page - 1) * size: page 3 with size 10
                // asks for rows 20 onward with limit 10. The keyword is sent untrimmed, and level
                // and category are left empty.
                request(RequestOptions__1(
                    url = "/api/Article/List",
                    data = _uO(
                        "keyword" to keyword.value,
                        "offset" to ((pageNumber - 1) * pageSize),
                        "limit" to pageSize,
                        "level" to "",
                        "category" to ""
                    )
                )).then(fun(articles: Any?){
                    // Cleared on success and on failure alike, so the loading view cannot stay up
                    // after a response.
                    isSearching.value = false
                    if (articles != null) {
                        val articleList = articles as UTSArray<UTSJSONObject>
                        val totalCount: Number
                        // A short page means the server has no more rows, so the total is exact:
                        // page 2 of size 10 returning 4 rows gives 10 + 4 = 14.
                        if (articleList.length < pageSize) {
                            totalCount = (pageNumber - 1) * pageSize + articleList.length
                        } else {
                            // A full page may be followed by more, so report one item beyond it
                            totalCount = pageNumber * pageSize + 1
                        }
                        // The second argument to render is false on every path in this function.
                        render(_uO("list" to articleList, "pagination" to _uO("page" to pageNumber, "size" to pageSize, "total" to totalCount)), false)
                    } else {
                        // A null response is treated as an empty page with total 0, so the
                        // empty-results notice can appear.
                        render(_uO("list" to _uA<UTSJSONObject>(), "pagination" to _uO("page" to pageNumber, "size" to pageSize, "total" to 0)), false)
                    }
                }).`catch`(fun(error: Any?){
                    // On a failed request the error is logged and shown as a toast, and an empty
                    // page with total 0 is rendered so the list and footer settle instead of
                    // waiting.
                    isSearching.value = false
                    console.error("=== 搜索失败 ===", error)
                    formatErrorToast(error)
                    render(_uO("list" to _uA<UTSJSONObject>(), "pagination" to _uO("page" to pageNumber, "size" to pageSize, "total" to 0)), false)
                })
            })
            val refresh = pager.refresh
            val list = pager.list
            val listView = pager.listView
            val loading = pager.loading
            val loadMore = pager.loadMore
            val onSearch = fun(){
                // Whitespace-only input counts as empty: it shows a prompt toast and sends no
                // request.
                if (keyword.value.trim() == "") {
                    showToast(ShowToastOptions(title = "请输入搜索内容", icon = "none"))
                    return
                }
                // hasSearched stays true until clearKeyword resets it; isSearching is set here and
                // cleared by the fetch function when the response arrives.
                hasSearched.value = true
                isSearching.value = true
                // Emptying the list first hides the old "search results" header, which checks only
                // hasSearched and list length, while the new query loads.
                list.value = _uA<UTSJSONObject>()
                // Restarts paging from page 1 with 10 rows per page; loading more later goes
                // through the pager's loadMore.
                refresh(_uO("page" to 1, "size" to 10))
            }
            // Returns the page to its state before any search, so neither the list, the loader nor
            // the empty notice is shown.
            val clearKeyword = fun(){
                keyword.value = ""
                hasSearched.value = false
                isSearching.value = false
                list.value = _uA<UTSJSONObject>()
            }
            // Ignores a null item or one without a non-empty string id; otherwise it stores the id
            // under "articleId" and opens the article reader.
            val openArticle = fun(value: Any?){
                if (value != null) {
                    val itemValue = value as UTSJSONObject
                    val articleId = itemValue["id"] as String?
                    if (articleId != null && articleId != "") {
                        // The id is passed through storage rather than in the route, so the
                        // article page has to read it from there.
                        storage.set("articleId", articleId, 0)
                        isNavigatingToSubpage = true
                        router.to("/pages/read/article/phone")
                    }
                }
            }
            // Resets the navigation flag when this page is shown again after returning from an
            // article.
            onShow(fun(){
                if (isNavigatingToSubpage) {
                    isNavigatingToSubpage = false
                }
            })
            // The render function re-runs when any reactive value it reads changes (keyword,
            // flags, list, isDark), rebuilding the view tree from current state.
            return fun(): Any? {
                // Looks up the component classes by tag name, each paired with its class, before
                // building the tree.
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass)
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_cl_row = resolveEasyComponent("cl-row", GenUniModulesCoolUiComponentsClRowClRowClass)
                val _component_cl_loadmore = resolveEasyComponent("cl-loadmore", GenUniModulesCoolUiComponentsClLoadmoreClLoadmoreClass)
                val _component_cl_list_view = resolveEasyComponent("cl-list-view", GenUniModulesCoolUiComponentsClListViewClListViewClass)
                val _component_cl_loading = resolveEasyComponent("cl-loading", GenUniModulesCoolUiComponentsClLoadingClLoadingClass)
                val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass)
                // The page body is a top bar with the search field, followed by a column holding
                // the results header, the list and the status views.
                return _cV(_component_cl_page, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cV(_component_cl_topbar, _uM("fixed" to "", "background-color" to if (isDark.value) {
                            "#161616"
                        } else {
                            "#ffffff"
                        }, "pt" to _uO("back" to _uO("color" to if (!isDark.value) {
                            "#000000"
                        } else {
                            "#ffffff"
                        })), "height" to scale.px(48), "padding-left" to scale.px(10), "padding-right" to scale.px(20), "safe-area-top" to "", "show-back" to true), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cE("view", _uM("class" to "flex flex-row items-center w-full", "style" to _nS(_uM("paddingLeft" to scale.px(48)))), _uA(
                                    _cE("view", _uM("class" to _nC(_uA(
                                        "flex flex-row items-center flex-1",
                                        if (isDark.value) {
                                            "bg--bracket-start--hash-333333-bracket-end-"
                                        } else {
                                            "bg--bracket-start--hash-F3F4F6-bracket-end-"
                                        }
                                    )), "style" to _nS(_uM("height" to scale.px(36), "borderRadius" to scale.px(10), "paddingLeft" to scale.px(16), "paddingRight" to scale.px(16)))), _uA(
                                        _cV(_component_cl_icon, _uM("name" to "sousuo_2", "size" to scale.scale(18), "color" to "#999999"), null, 8, _uA(
                                            "size"
                                        )),
                                        _cE("input", _uM("class" to _nC(_uA(
                                            "flex-1 h-full",
                                            if (isDark.value) {
                                                "text--bracket-start--hash-ffffff-bracket-end-"
                                            } else {
                                                "text--bracket-start--hash-333333-bracket-end-"
                                            }
                                        )), "style" to _nS(_uM("marginLeft" to scale.px(8), "fontSize" to scale.scale(14))), "modelValue" to keyword.value, "onInput" to fun(`$event`: UniInputEvent){
                                            // Copies each keystroke into keyword, which also
                                            // drives the clear icon and the keyword passed to each
                                            // row.
                                            keyword.value = `$event`.detail.value
                                        }, "placeholder" to "搜索", "placeholder-style" to "color: #999999;", "focus" to true, "confirm-type" to "search", "onConfirm" to onSearch), null, 46, _uA(
                                            "modelValue",
                                            "onInput"
                                        )),
                                        if (keyword.value.length > 0) {
                                            // The clear icon appears only when the keyword has at
                                            // least one character, and tapping it runs
                                            // clearKeyword.
                                            _cV(_component_cl_icon, _uM("key" to 0, "name" to "close-circle-fill", "size" to scale.scale(20), "color" to "#cccccc", "onClick" to clearKeyword), null, 8, _uA(
                                                "size"
                                            ))
                                        } else {
                                            // Placeholder comment node keeping the child slot when
                                            // the clear icon is absent.
                                            _cC("v-if", true)
                                        }
                                    ), 6)
                                ), 4)
                            )
                        }), "_" to 1), 8, _uA(
                            "background-color",
                            "pt",
                            "height",
                            "padding-left",
                            "padding-right"
                        )),
                        _cE("view", _uM("class" to "flex flex-1 flex-col", "style" to _nS(_uM("paddingLeft" to scale.px(20), "paddingRight" to scale.px(20)))), _uA(
                            if (isTrue(hasSearched.value && list.value.length > 0)) {
                                // The header needs a finished search with at least one row; it is
                                // not hidden while isSearching is true, but onSearch empties the
                                // list first.
                                _cV(_component_cl_row, _uM("key" to 0, "style" to _nS(_uM("marginTop" to scale.px(20)))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _cV(_component_cl_text, _uM("color" to if (isDark.value) {
                                            "#ffffff"
                                        } else {
                                            "#333333"
                                        }, "size" to scale.scale(16), "pt" to _uO("className" to "font-bold")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                "搜索结果"
                                            )
                                        }), "_" to 1), 8, _uA(
                                            "color",
                                            "size"
                                        ))
                                    )
                                }), "_" to 1), 8, _uA(
                                    "style"
                                ))
                            } else {
                                // Placeholder node when there are no results to label.
                                _cC("v-if", true)
                            },
                            _cE("view", _uM("class" to "flex-1 flex flex-col h-0"), _uA(
                                withDirectives(_cV(_component_cl_list_view, _uM("ref" to refs.set("articleListView"), "data" to unref(listView), "virtual" to false, "refresher-enabled" to false, "onBottom" to unref(loadMore)), _uM("item" to withScopedSlotCtx(fun(data: GenUniModulesCoolUiComponentsClListViewClListViewSlotDataItem): UTSArray<Any> {
                                    // Each row is wrapped in a tappable container with a divider
                                    // whose colour follows isDark.
                                    return _uA(
                                        _cE("view", _uM("style" to _nS(_uM("paddingTop" to scale.px(20), "paddingBottom" to scale.px(20), "marginBottom" to scale.px(1), "borderBottom" to if (isDark.value) {
                                            "1px solid #333333"
                                        } else {
                                            "1px solid #f1f1f1"
                                        })), "onClick" to fun(){
                                            // Passes the row's item to openArticle, which needs
                                            // its "id" field.
                                            openArticle(data.value)
                                        }), _uA(
                                            _cV(unref(GenComponentsLikeArticleListRowClass), _uM("device-type" to deviceType.value, "device-orientation" to deviceOrientation.value, "value" to data.value, "show-tags" to "", "show-chinese-title" to "", "search-keyword" to keyword.value), null, 8, _uA(
                                                "device-type",
                                                "device-orientation",
                                                "value",
                                                "search-keyword"
                                            ))
                                        ), 12, _uA(
                                            "onClick"
                                        ))
                                    )
                                }), "bottom" to withSlotCtx(fun(): UTSArray<Any> {
                                    // Footer under the list showing the load-more state.
                                    return _uA(
                                        _cE("view", _uM("style" to _nS(_uM("paddingTop" to scale.px(12), "paddingBottom" to scale.px(12)))), _uA(
                                            if (list.value.length > 0) {
                                                // The load-more indicator shows only once rows
                                                // exist; its loading and finish states come straight
                                                // from the pager.
                                                _cV(_component_cl_loadmore, _uM("key" to 0, "loading" to unref(loading), "finish" to unref(pager.finished)), null, 8, _uA(
                                                    "loading",
                                                    "finish"
                                                ))
                                            } else {
                                                // Placeholder when the list is empty, so no footer
                                                // indicator is drawn.
                                                _cC("v-if", true)
                                            }
                                        ), 4)
                                    )
                                }), "_" to 1), 8, _uA(
                                    "data",
                                    "onBottom"
                                )), _uA(
                                    _uA(
                                        vShow,
                                        hasSearched.value && !isSearching.value && list.value.length > 0
                                    )
                                )),
                                if (isTrue(hasSearched.value && isSearching.value)) {
                                    _cE("view", _uM("key" to 0, "class" to "flex flex-col items-center justify-center", "style" to _nS(_uM("paddingTop" to scale.px(60), "paddingBottom" to scale.px(60)))), _uA(
                                        _cV(_component_cl_loading, _uM("size" to scale.scale(24), "color" to "#999999"), null, 8, _uA(
                                            "size"
                                        )),
                                        _cV(_component_cl_text, _uM("color" to "#999999", "size" to scale.scale(14), "style" to _nS(_uM("marginTop" to scale.px(10)))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                "数据加载中..."
                                            )
                                        }), "_" to 1), 8, _uA(
                                            "size",
                                            "style"
                                        ))
                                    ), 4)
                                } else {
                                    // The empty notice needs a finished search with zero rows;
                                    // together with the loader and the list's v-show, at most one
                                    // of the three is visible.
                                    if (isTrue(hasSearched.value && !isSearching.value && numberEquals(list.value.length, 0))) {
                                        _cE("view", _uM("key" to 1, "class" to "flex flex-col items-center justify-center", "style" to _nS(_uM("paddingTop" to scale.px(60), "paddingBottom" to scale.px(60)))), _uA(
                                            _cV(_component_cl_text, _uM("color" to "#999999", "size" to scale.scale(14)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    "暂无搜索结果"
                                                )
                                            }), "_" to 1), 8, _uA(
                                                "size"
                                            ))
                                        ), 4)
                                    } else {
                                        // Placeholder when no search has run yet, or results exist
                                        // and the list is showing.
                                        _cC("v-if", true)
                                    }
                                }
                            ))
                        ), 4)
                    )
                }), "_" to 1))
            }
        }
    }
}
