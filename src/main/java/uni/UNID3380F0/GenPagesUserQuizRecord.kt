/*
 * Defines the quiz-record page, which pages through the user's answer records from two endpoints
 * and shows them in one of two list views chosen by a tab. The static setup function builds the
 * reactive state, wires each list to a pager whose fetch callback calls the server and hands back
 * rows plus a pagination total, and returns the render function that draws the top bar, the tabs,
 * the level selector and the lists. The level filter is seeded from the user's level when the page
 * is ready, and changing it in the picker popup refreshes the active list from page one. Row taps
 * either store an article id and open the article page, or push a detail route keyed by group id.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.*
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.*
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Page class whose constructor attaches lifecycle hooks to the component instance, while the
 * companion object holds the setup function and the component options the framework reads.
 */
open class GenPagesUserQuizRecord : io.dcloud.uniapp.framework.Page {
    @Suppress("USELESS_CAST")
    constructor(__ins: ComponentInternalInstance, __renderer: String?): super(__ins, __renderer) {
        __ins as GenericComponentInstance
        // Each scroll offset is forwarded to the shared scroller so other code subscribed to it
        // can react to this page's scrolling.
        onPageScroll(fun(options: OnPageScrollOptions){
            scroller.emit(options.scrollTop)
        }, __ins)
        // On every show, the title is refreshed and a global "page.onShow" event is emitted for
        // any listeners elsewhere in the app.
        onPageShow(fun(){
            updateTitle()
            io.dcloud.uniapp.extapi.`$emit`("page.onShow", null)
        }, __ins)
        // The locale watcher is registered when the page loads, so a language change while the
        // page is open updates the title without the page being shown again.
        onLoad(fun(_: OnLoadOptions){
            watch(locale, fun(){
                updateTitle()
            })
            io.dcloud.uniapp.extapi.`$emit`("page.onLoad", null)
        }, __ins)
        onPageHide(fun(){
            io.dcloud.uniapp.extapi.`$emit`("page.onHide", null)
        }, __ins)
    }
    companion object {
        /**
         * Builds all page state once per instance and returns a closure that renders the view from
         * that state. The handlers defined here are captured by that closure, so every render uses
         * the same refs and pagers.
         */
        var setup: (__props: GenPagesUserQuizRecord) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesUserQuizRecord
            val _cache = __ins.renderCache
            val refs = useRefs()
            val scale = useUiScale()
            val app = useStore().app
            val device = useDevice()
            val deviceType = device.deviceType
            val deviceOrientation = device.deviceOrientation
            val deviceOnResize = device.onResize
            val tab = ref("article")
            // The tab list holds a single entry whose value is "article". Only its label changes,
            // depending on the app store's showArticleInfo flag.
            val tabItems = computed(fun(): UTSArray<ClTabsItem> {
                return _uA(
                    ClTabsItem(label = if (app.showArticleInfo.value) {
                        "外刊文章"
                    } else {
                        "科普知识"
                    }
                    , value = "article"))
            }
            )
            val arrowSize = computed(fun(): Number {
                return scale.scale(16)
            }
            )
            // Selected level code. It starts as "A1" and is replaced by the user's level in
            // onReady before the first fetch.
            val levelFilter = ref("A1")
            val levelOptions = ref(_uA(
                PickerOption(label = "A1", value = "A1"),
                PickerOption(label = "A2", value = "A2"),
                PickerOption(label = "B1", value = "B1"),
                PickerOption(label = "B2", value = "B2"),
                PickerOption(label = "C1", value = "C1")
            ))
            // Resolves the text shown on the level button. An empty filter shows "All", a code
            // found in the options shows that option's label (for example "B1" shows "B1"), and a
            // code not in the list, such as an unexpected user level, falls back to the
            // placeholder text.
            val levelLabel = computed(fun(): String {
                if (levelFilter.value == "") {
                    return "All"
                }
                val item = levelOptions.value.find(fun(item): Boolean {
                    return item.value == levelFilter.value
                }
                )
                if (item != null) {
                    return item.label
                } else {
                    return "请选择"
                }
            }
            )
            val articleListViewRef = ref<GenUniModulesCoolUiComponentsClListViewClListView?>(null)
            // Fetch callback for the article records. The pager passes the page number, page size
            // and level in obj and a render callback in pager. Offset is derived as (page - 1) *
            // size, so page 3 with size 10 requests offset 20, limit 10.
            val articlePager = usePager(fun(obj: UTSJSONObject, pager: Pager){
                val render = pager.render
                val page = obj.get("page") as Number
                val size = obj.get("size") as Number
                val level = obj.get("level") as String
                request(RequestOptions__1(
                    url = "/api/Quiz/Record",
                    data = _uO("offset" to (page - 1) * size, "limit" to size, "level" to level)
                )).then(fun(res: Any?){
                    // A null response renders nothing, so the list keeps its previous rows.
                    if (res != null) {
                        // Each raw JSON object is serialised and parsed again into QuizRecordItem
                        // to get a typed row.
                        val list = (res as UTSArray<Any?>).map(fun(item: Any?): QuizRecordItem? {
                            val jstr = (item as UTSJSONObject).toJSONString()
                            return JSON.parse<QuizRecordItem>(jstr)
                        }
                        ) as UTSArray<QuizRecordItem>
                        // A short page means the end was reached; otherwise announce one more item so paging continues
                        render(_uO("list" to list, "pagination" to _uO("page" to page, "size" to size, "total" to if (list.length < size) {
                            (page - 1) * size + list.length
                        } else {
                            // Example: with size 10, page 2 returning 4 rows gives total 14, which
                            // ends paging; page 2 returning 10 rows gives total 21, one more than
                            // already loaded, so another page is requested.
                            page * size + 1
                        })), false)
                    }
                }
                ).`catch`(fun(res: Any?){
                    // Any request failure is shown to the user as a toast, and the list is not
                    // re-rendered.
                    formatErrorToast(res)
                }
                )
            }
            )
            val articleListRefresh = articlePager.refresh
            val articleList = articlePager.list
            val articleListView = articlePager.listView
            val articleLoading = articlePager.loading
            val articleLoadMore = articlePager.loadMore
            // Pull-to-refresh reloads from page 1, then closes the refresher after a fixed
            // one-second delay. If the article list view is no longer mounted when the timer
            // fires, the call is skipped.
            fun gen_onPullArticle_fn(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    await(articleListRefresh(_uO("page" to 1)))
                    setTimeout(fun(){
                        articleListViewRef.value?.stopRefresh()
                    }
                    , 1000)
                }) as UTSPromise<Unit>
            }
            val onPullArticle = ::gen_onPullArticle_fn
            val bookListViewRef = ref<GenUniModulesCoolUiComponentsClListViewClListView?>(null)
            // Fetch callback for the book records. It reads the level from obj but always sends an
            // empty level to the server, so the level filter does not narrow this list.
            val bookPager = usePager(fun(obj: UTSJSONObject, pager: Pager){
                val render = pager.render
                val page = obj.get("page") as Number
                val size = obj.get("size") as Number
                val level = obj.get("level") as String
                request(RequestOptions__1(
                    url = "/api/Quiz/LiteratureRecord",
                    data = _uO("offset" to (page - 1) * size, "limit" to size, "level" to "")
                )).then(fun(res: Any?){
                    if (res != null) {
                        val list = (res as UTSArray<Any?>).map(fun(item: Any?): QuizRecordItem? {
                            val jstr = (item as UTSJSONObject).toJSONString()
                            return JSON.parse<QuizRecordItem>(jstr)
                        }
                        ) as UTSArray<QuizRecordItem>
                        // Keep only the first record of each group
                        val uniqueList = list.filter(fun(item: QuizRecordItem, index: Number, resArray: UTSArray<QuizRecordItem>): Boolean {
                            // findIndex returns the first position whose groupId matches, and an
                            // item is kept only when that position is its own. For groupIds [a, a,
                            // b] the first indices are 0, 0 and 2, so items 0 and 2 survive.
                            // Duplicates are removed only within one page, so the same group can
                            // still appear on two pages.
                            return numberEquals(index, resArray.findIndex(fun(i_item: QuizRecordItem): Boolean {
                                return i_item?.groupId == item?.groupId
                            }
                            ))
                        }
                        )
                        // Whether the end was reached is decided from the raw response length, not
                        // from the de-duplicated list length.
                        render(_uO("list" to uniqueList, "pagination" to _uO("page" to page, "size" to size, "total" to if (list.length < size) {
                            (page - 1) * size + uniqueList.length
                        } else {
                            // Example: size 10, page 1 returning 7 raw rows that collapse to 5
                            // unique rows gives total 5, and paging stops. A full page of 10 raw
                            // rows gives total 11 whatever the unique count is.
                            page * size + 1
                        })), false)
                    }
                }
                ).`catch`(fun(res: Any?){
                    // Book list failures are logged and, like article list failures, shown as a
                    // toast.
                    console.error("=== 请求名著列表失败 ===", res)
                    formatErrorToast(res)
                }
                )
            }
            )
            val bookListRefresh = bookPager.refresh
            val bookList = bookPager.list
            val bookListView = bookPager.listView
            val bookLoading = bookPager.loading
            val bookLoadMore = bookPager.loadMore
            // Same pull-to-refresh flow as the article list, but it reloads the book list and
            // closes the refresher on the book list view.
            fun gen_onPullBook_fn(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    await(bookListRefresh(_uO("page" to 1)))
                    setTimeout(fun(){
                        bookListViewRef.value?.stopRefresh()
                    }
                    , 1000)
                }) as UTSPromise<Unit>
            }
            val onPullBook = ::gen_onPullBook_fn
            // Opens the article page on its quiz tab for a tapped article row. A null item does
            // nothing.
            fun gen_toArticleQuiz_fn(val_item1: Any?) {
                if (val_item1 == null) {
                    return
                }
                // Round-tripping through JSON turns the row into a UTSJSONObject so its fields can
                // be read by key.
                val param = JSON.parse(JSON.stringify(val_item1)) as UTSJSONObject
                val articleId = param.get("articleId") as String
                // An empty article id stops navigation and shows an error toast instead.
                if (articleId == "") {
                    showToast(ShowToastOptions(
                        title = "参数错误",
                        icon = "error"
                    ))
                    return
                }
                // The article id and initial tab index 2 are written to storage before the route
                // change is issued, and the navigation itself carries no parameters.
                storage.set("articleId", articleId, 0)
                storage.set("articleInitTab", 2, 0)
                router.to("/pages/read/article/phone")
            }
            val toArticleQuiz = ::gen_toArticleQuiz_fn
            // Opens the quiz-record detail page for a tapped book row, passing the row's groupId
            // as the "id" route parameter. Null items are ignored, and an empty groupId shows the
            // error toast without navigating.
            fun gen_toDetail_fn(val_item1: Any?) {
                if (val_item1 == null) {
                    return
                }
                val param = JSON.parse(JSON.stringify(val_item1)) as UTSJSONObject
                val quizId = param.get("groupId") as String
                if (quizId == "") {
                    showToast(ShowToastOptions(
                        title = "参数错误",
                        icon = "error"
                    ))
                    return
                }
                router.push(PushOptions(
                    path = "/pages/detail/quiz-record",
                    params = _uO(
                        "id" to quizId
                    )
                ))
            }
            val toDetail = ::gen_toDetail_fn
            fun gen_openLevelPopup_fn() {
                // Opens the popup that was registered under the same name with refs.set in the
                // render function.
                refs.open("levelSelectPopup")
            }
            val openLevelPopup = ::gen_openLevelPopup_fn
            // Reloads from page 1 only the list whose tab is active, passing the current level.
            // The two checks are independent, so any tab value other than "article" or "book"
            // triggers no reload.
            fun gen_onChangeFilter_fn() {
                if (tab.value == "article") {
                    articleListRefresh.invoke(_uO(
                        "level" to levelFilter.value,
                        "page" to 1
                    ))
                }
                if (tab.value == "book") {
                    bookListRefresh.invoke(_uO(
                        "level" to levelFilter.value,
                        "page" to 1
                    ))
                }
            }
            val onChangeFilter = ::gen_onChangeFilter_fn
            fun gen_handleLevelSelectConfirm_fn(value: String) {
                // The filter must be assigned before onChangeFilter runs, because that function
                // reads levelFilter.value to build the request.
                levelFilter.value = value
                onChangeFilter()
            }
            val handleLevelSelectConfirm = ::gen_handleLevelSelectConfirm_fn
            // Once the page is ready, the filter takes the user's level and both lists are loaded
            // at once from page 1, so switching tabs later shows data that is already fetched.
            onReady(fun(){
                levelFilter.value = userLevel.value
                articleListRefresh.invoke(_uO(
                    "level" to levelFilter.value,
                    "page" to 1
                ))
                bookListRefresh.invoke(_uO(
                    "level" to levelFilter.value,
                    "page" to 1
                ))
            }
            )
            onResize(fun(res: OnResizeOptions){
                // Resize events are passed to the device helper, which tracks the device type and
                // orientation that the rows read.
                deviceOnResize(res)
            }
            )
            onUnload(fun(){
                // Leaving the page dismisses any toast or loading indicator it may have opened so
                // they do not remain over the next page.
                hideToast()
                hideLoading(null)
            }
            )
            // Render function that runs on every reactive change. Components are resolved by tag
            // name, and the trailing name lists passed with each node name the props that can
            // change between renders.
            return fun(): Any? {
                val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass)
                val _component_cl_tabs = resolveEasyComponent("cl-tabs", GenUniModulesCoolUiComponentsClTabsClTabsClass)
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_cl_loadmore = resolveEasyComponent("cl-loadmore", GenUniModulesCoolUiComponentsClLoadmoreClLoadmoreClass)
                val _component_cl_list_view = resolveEasyComponent("cl-list-view", GenUniModulesCoolUiComponentsClListViewClListViewClass)
                val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass)
                // The page background follows the dark-mode flag, with the same colours used for
                // the top bar.
                return _cV(_component_cl_page, _uM("class" to "flex flex-col relative", "background-color" to if (unref(isDark)) {
                    "#161616"
                } else {
                    "#ffffff"
                }
                ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // Fixed top bar with scaled padding and height, drawn inside the top safe
                    // area.
                    return _uA(
                        _cV(_component_cl_topbar, _uM("fixed" to "", "background-color" to if (unref(isDark)) {
                            "#161616"
                        } else {
                            "#ffffff"
                        }
                        , "padding-left" to scale.px(10), "padding-right" to scale.px(20), "height" to scale.px(48), "safe-area-top" to ""), null, 8, _uA(
                            "background-color",
                            "padding-left",
                            "padding-right",
                            "height"
                        )),
                        _cE("view", _uM("class" to "flex flex-col flex-1", "style" to _nS(_uM("padding" to scale.px(20)))), _uA(
                            _cE("text", _uM("class" to _nC(_uA("font-bold", _uA(if (unref(isDark)) {
                                "text-white"
                            } else {
                                "text--bracket-start--hash-333333-bracket-end-"
                            }
                            ))), "style" to _nS(_uM("fontSize" to scale.scale(18), "marginBottom" to scale.px(20)))), "答题记录", 6),
                            _cE("view", _uM("class" to "w-full flex flex-row items-center justify-between"), _uA(
                                _cV(_component_cl_tabs, _uM("modelValue" to tab.value, "onUpdate:modelValue" to fun(`value`: String){
                                    tab.value = value
                                }
                                , "list" to tabItems.value, "color" to "#ff5000", "unColor" to if (unref(isDark)) {
                                    "rgba(255,255,255,0.6)"
                                } else {
                                    "#666666"
                                }
                                , "gutter" to 0, "text-size" to scale.scale(16), "line-width" to scale.px(24), "line-height" to scale.px(4), "line-bottom" to scale.px(2), "pt" to _uO("item" to _uO("style" to _uO("padding" to 0, "marginRight" to scale.px(20))), "text" to _uO("className" to "font-bold")), "fill" to false), null, 8, _uA(
                                    "modelValue",
                                    "onUpdate:modelValue",
                                    "list",
                                    "unColor",
                                    "text-size",
                                    "line-width",
                                    "line-height",
                                    "line-bottom",
                                    "pt"
                                )),
                                _cE("view", _uM("class" to "flex flex-row items-center"), _uA(
                                    if (tab.value == "article") {
                                        // The level selector is rendered only on the article tab,
                                        // matching the fact that only the article request sends
                                        // the level. Tapping it opens the picker popup.
                                        _cE("view", _uM("key" to 0, "class" to "uni-row-center", "onClick" to openLevelPopup, "style" to _nS(_uM("backgroundColor" to if (unref(isDark)) {
                                            "#222222"
                                        } else {
                                            "#F3F3F3"
                                        }
                                        , "borderRadius" to scale.px(6), "paddingLeft" to scale.px(12), "paddingRight" to scale.px(12), "paddingTop" to scale.px(4), "paddingBottom" to scale.px(4), "marginLeft" to scale.px(10)))), _uA(
                                            _cV(_component_cl_text, _uM("color" to if (unref(isDark)) {
                                                "#ffffff"
                                            } else {
                                                "#333333"
                                            }
                                            , "size" to scale.scale(14), "pt" to _uO("className" to "-important-leading-none opacity-60")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                // The button text is levelLabel, so it follows the
                                                // filter as soon as the picker updates the value,
                                                // even before the user confirms.
                                                return _uA(
                                                    _tD(levelLabel.value)
                                                )
                                            }
                                            ), "_" to 1), 8, _uA(
                                                "color",
                                                "size"
                                            )),
                                            _cV(_component_cl_icon, _uM("name" to "arrow-down-s-fill", "size" to arrowSize.value, "color" to if (unref(isDark)) {
                                                "#ffffff"
                                            } else {
                                                "#333333"
                                            }
                                            ), null, 8, _uA(
                                                "size",
                                                "color"
                                            ))
                                        ), 4)
                                    } else {
                                        // Placeholder node kept in place of the hidden selector so
                                        // the sibling positions stay stable when the tab changes.
                                        _cC("v-if", true)
                                    }
                                ))
                            )),
                            _cE("view", _uM("class" to "flex flex-col flex-1", "style" to _nS(_uM("marginTop" to scale.px(20)))), _uA(
                                if (tab.value == "article") {
                                    // Article list with pull-to-refresh and load-more on reaching
                                    // the bottom. The ref_key/ref pair fills articleListViewRef,
                                    // which the pull handler uses to stop the refresher. Virtual
                                    // scrolling is turned off.
                                    _cV(_component_cl_list_view, _uM("key" to 0, "ref_key" to "articleListViewRef", "ref" to articleListViewRef, "data" to unref(articleListView), "virtual" to false, "refresher-enabled" to true, "onPull" to onPullArticle, "onBottom" to articleLoadMore, "pt" to _uO("className" to parseClass(_uA<Any>("py-3")), "refresher" to _uO("className" to "pt-3"))), _uM("item" to withScopedSlotCtx(fun(__slot_data: GenUniModulesCoolUiComponentsClListViewClListViewSlotDataItem): UTSArray<Any> {
                                        val item = __slot_data.value
                                        return _uA(
                                            _cV(GenComponentsRecordListRowClass, _uM("style" to _nS(_uM("marginBottom" to scale.px(10))), "device-type" to unref(deviceType), "device-orientation" to unref(deviceOrientation), "value" to item, "onClick" to fun(){
                                                toArticleQuiz(item)
                                            }
                                            ), null, 8, _uA(
                                                "style",
                                                "device-type",
                                                "device-orientation",
                                                "value",
                                                "onClick"
                                            ))
                                        )
                                    }
                                    ), "bottom" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cE("view", _uM("class" to "py-3"), _uA(
                                                if (articleList.value.length > 0) {
                                                    _cV(_component_cl_loadmore, _uM("key" to 0, "loading" to articleLoading.value, "finish" to !articleLoading.value), null, 8, _uA(
                                                        "loading",
                                                        "finish"
                                                    ))
                                                } else {
                                                    _cC("v-if", true)
                                                }
                                            ))
                                        )
                                    }
                                    ), "_" to 1), 8, _uA(
                                        "data",
                                        "onBottom",
                                        "pt"
                                    ))
                                } else {
                                    _cC("v-if", true)
                                },
                                if (tab.value == "book") {
                                    // Book list built like the article list but with key 1, so
                                    // switching tabs swaps between separate list instances instead
                                    // of reusing one. Rows open the detail page, and its ref feeds
                                    // bookListViewRef for closing the refresher.
                                    _cV(_component_cl_list_view, _uM("key" to 1, "ref_key" to "bookListViewRef", "ref" to bookListViewRef, "data" to unref(bookListView), "virtual" to false, "refresher-enabled" to true, "onPull" to onPullBook, "onBottom" to bookLoadMore, "pt" to _uO("className" to parseClass(_uA<Any>("py-3")), "refresher" to _uO("className" to "pt-3"))), _uM("item" to withScopedSlotCtx(fun(__slot_data: GenUniModulesCoolUiComponentsClListViewClListViewSlotDataItem): UTSArray<Any> {
                                        val item = __slot_data.value
                                        return _uA(
                                            _cV(GenComponentsRecordClassicRowClass, _uM("style" to _nS(_uM("marginBottom" to scale.px(20))), "value" to item, "device-type" to unref(deviceType), "device-orientation" to unref(deviceOrientation), "onClick" to fun(){
                                                toDetail(item)
                                            }
                                            ), null, 8, _uA(
                                                "style",
                                                "value",
                                                "device-type",
                                                "device-orientation",
                                                "onClick"
                                            ))
                                        )
                                    }
                                    ), "bottom" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cE("view", _uM("class" to "py-3"), _uA(
                                                if (bookList.value.length > 0) {
                                                    // Same footer rule as the article list: it appears
                                                    // only with at least one row and shows finished
                                                    // whenever the book pager is idle.
                                                    _cV(_component_cl_loadmore, _uM("key" to 0, "loading" to bookLoading.value, "finish" to !bookLoading.value), null, 8, _uA(
                                                        "loading",
                                                        "finish"
                                                    ))
                                                } else {
                                                    _cC("v-if", true)
                                                }
                                            ))
                                        )
                                    }
                                    ), "_" to 1), 8, _uA(
                                        "data",
                                        "onBottom",
                                        "pt"
                                    ))
                                } else {
                                    _cC("v-if", true)
                                }
                            ), 4)
                        ), 4),
                        _cV(GenComponentsCommonPickerPopupClass, _uM("ref" to refs.set("levelSelectPopup"), "modelValue" to levelFilter.value, "onUpdate:modelValue" to fun(`value`: String){
                            levelFilter.value = value
                        }
                        , "device-type" to unref(deviceType), "options" to levelOptions.value, "onConfirm" to handleLevelSelectConfirm), null, 8, _uA(
                            "modelValue",
                            "onUpdate:modelValue",
                            "device-type",
                            "options"
                        ))
                    )
                }
                ), "_" to 1), 8, _uA(
                    "background-color"
                ))
            }
        }
        /**
         * The page declares no styles of its own, so the normalised style map is built from an
         * empty array once, on first access.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
        /**
         * Component options read by the framework: the page accepts no props, declares no
         * injections, emits or local components, and lets undeclared attributes fall through.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys = utsArrayOf<String>()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
