/*
 * Builds a reading-record page with a tab row and two paged lists. One list shows article records
 * from "/api/Article/Records", filtered by status, level and category; the other shows literature
 * records from "/api/Literature/Records". Each list is driven by a usePager instance whose fetch
 * callback turns page and size into offset and limit, parses the JSON rows and passes them to
 * pager.render with a total that keeps paging open while pages come back full. Filter values live
 * in refs shared by the picker popups, the label computeds and the fetch callback, so every
 * request reads the current filters. The first fetch runs in onReady after the level filter is
 * seeded from userLevel; later reloads come from filter confirms, pull-to-refresh, or a
 * "refresh-list-data" event noticed on the next show.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.`$off` as uni__off
import io.dcloud.uniapp.extapi.`$on` as uni__on

/**
 * Page class whose constructor registers page-level lifecycle hooks and whose companion holds the
 * setup function, styles and component options used to build each instance.
 */
open class GenPagesUserReadRecord : io.dcloud.uniapp.framework.Page {
    /**
     * Registers hooks on the given instance: scroll offsets go to scroller, the title is
     * recomputed on every show and on locale changes after load, and the global page.onShow,
     * page.onLoad and page.onHide events are emitted on the uni event bus.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(__e: OnPageScrollOptions){
            scroller.emit(__e.scrollTop)
        }
        , __ins)
        onPageShow(fun(){
            updateTitle()
            uni__emit("page.onShow", null)
        }
        , __ins)
        onLoad(fun(_: OnLoadOptions){
            // The locale watcher is created inside onLoad, so title updates on language change
            // only start once the page has loaded.
            watch(locale, fun(){
                updateTitle()
            }
            )
            uni__emit("page.onLoad", null)
        }
        , __ins)
        onPageHide(fun(){
            uni__emit("page.onHide", null)
        }
        , __ins)
    }
    companion object {
        // Pull-to-refresh handler: reloads page 1 with size 10, then closes the refresher a
        // second later; the !! requires the article list view to still be mounted when the
        // timer fires.
        fun gen_onPullArticle_fn(refreshArticles: (UTSJSONObject) -> UTSPromise<Unit>, articleListViewRef: Ref<GenUniModulesCoolUiComponentsClListViewClListView?>): UTSPromise<Unit> {
            return wrapUTSPromise(suspend w@{
                await(refreshArticles(_uO("page" to 1, "size" to 10)))
                setTimeout(fun(){
                    articleListViewRef.value!!.stopRefresh()
                }
                , 1000)
            }
            ) as UTSPromise<Unit>
        }
        // Book pull-to-refresh reloads page 1, then closes the refresher after a second;
        // bookListViewRef must still hold the mounted book list view by then.
        fun gen_onPullBook_fn(refreshBooks: (UTSJSONObject) -> UTSPromise<Unit>, bookListViewRef: Ref<GenUniModulesCoolUiComponentsClListViewClListView?>): UTSPromise<Unit> {
            return wrapUTSPromise(suspend w@{
                await(refreshBooks(_uO("page" to 1)))
                setTimeout(fun(){
                    bookListViewRef.value!!.stopRefresh()
                }
                , 1000)
            }
            ) as UTSPromise<Unit>
        }
        // Reloads articles from page 1 with size 10; because the fetch reads the filter refs
        // directly, callers must write the new filter value first.
        fun gen_onChangeStatus_fn(refreshArticles: (UTSJSONObject) -> UTSPromise<Unit>, statusFilter: Ref<String>, levelFilter: Ref<String>, categoryFilter: Ref<String>) {
            refreshArticles(_uO("status" to statusFilter.value, "level" to levelFilter.value, "category" to categoryFilter.value, "page" to 1, "size" to 10))
        }
        fun gen_onChangeFilter_fn(refreshArticles: (UTSJSONObject) -> UTSPromise<Unit>, statusFilter: Ref<String>, levelFilter: Ref<String>, categoryFilter: Ref<String>) {
            refreshArticles(_uO("status" to statusFilter.value, "level" to levelFilter.value, "category" to categoryFilter.value, "page" to 1, "size" to 10))
        }
        // Popups are opened by the name they were registered under with refs.set in the render
        // function, so the two strings must match.
        fun gen_openStatusPopup_fn(refs: Refs) {
            refs.open("statusSelectPopup")
        }
        // Writes the confirmed status first and then reloads, since the fetch reads
        // statusFilter at request time.
        fun gen_handleStatusSelectConfirm_fn(statusFilter: Ref<String>, onChangeStatus: () -> Unit, value: String) {
            statusFilter.value = value
            onChangeStatus()
        }
        fun gen_openLevelPopup_fn(refs: Refs) {
            refs.open("levelSelectPopup")
        }
        // Level and category confirms both go through onChangeFilter, which reloads page 1
        // using the value just written.
        fun gen_handleLevelSelectConfirm_fn(levelFilter: Ref<String>, onChangeFilter: () -> Unit, value: String) {
            levelFilter.value = value
            onChangeFilter()
        }
        fun gen_openCategoryPopup_fn(refs: Refs) {
            refs.open("categorySelectPopup")
        }
        fun gen_handleCategorySelectConfirm_fn(categoryFilter: Ref<String>, onChangeFilter: () -> Unit, value: String) {
            categoryFilter.value = value
            onChangeFilter()
        }
        // Reloads the list named by the tab value from page 1; any value other than "article"
        // or "book" does nothing.
        fun gen_onChangeTab_fn(refreshArticles: (UTSJSONObject) -> UTSPromise<Unit>, statusFilter: Ref<String>, levelFilter: Ref<String>, categoryFilter: Ref<String>, refreshBooks: (UTSJSONObject) -> UTSPromise<Unit>, value: String) {
            if (value == "article") {
                refreshArticles(_uO("status" to statusFilter.value, "level" to levelFilter.value, "category" to categoryFilter.value, "page" to 1, "size" to 10))
            }
            if (value == "book") {
                refreshBooks(_uO("page" to 1))
            }
        }
        // Opens the article reader: the item is serialised and re-parsed so its id can be read
        // by key, stored under "articleId", and then the route is pushed. A null item returns
        // early; a non-null item must carry a string id for the cast to succeed.
        fun gen_readArticle_fn(item: Any?) {
            if (item == null) {
                return
            }
            val data = JSON.parse(JSON.stringify(item)) as UTSJSONObject
            val articleId = data["id"] as String
            storage.set("articleId", articleId, 0)
            router.to("/pages/read/article/phone")
        }
        // Chapter records carry their article id under "ariticleId"; it is stored under
        // "articleId" before routing to the phone or pad reader.
        fun gen_readChapter_fn(deviceType: Ref<String>, chapter: Any?) {
            if (chapter == null) {
                return
            }
            val data = JSON.parse(JSON.stringify(chapter)) as UTSJSONObject
            val articleId = data["ariticleId"] as String
            storage.set("articleId", articleId, 0)
            // Only "phone" gets the phone reader; every other device type falls through to the
            // pad route.
            if (deviceType.value == "phone") {
                router.to("/pages/read/classic/phone")
                return
            }
            router.to("/pages/read/classic/pad")
        }
        /**
         * Runs once per instance and returns the render function; every ref, computed, pager and
         * handler below is captured by that closure and lives as long as the page does.
         */
        open var setup: (__props: GenPagesUserReadRecord) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesUserReadRecord
            val _cache = __ins.renderCache
            val refs = useRefs()
            val scale = useUiScale()
            val app = useStore().app
            val device = useDevice()
            val deviceType = device.deviceType
            val deviceOrientation = device.deviceOrientation
            val onDeviceResize = device.onResize
            // Status filter kept as a string code; "0" is the unfiltered choice, and the value is
            // turned into a number with parseInt only when the request is built.
            val statusFilter = ref<String>("0")
            // Options for the status picker; the value strings "0" to "5" are the codes the
            // records request sends as status.
            val statusOptions = computed(fun(): UTSArray<PickerOption> {
                return _uA(
                    PickerOption("全部", "0"),
                    PickerOption("读前观点", "1"),
                    PickerOption("精读文章", "2"),
                    PickerOption("同步练习", "3"),
                    PickerOption("读后观点", "4"),
                    PickerOption("复习强化", "5")
                )
            }
            )
            // Holds "A1" only until onReady overwrites it with userLevel, so the first request
            // already uses that level.
            val levelFilter = ref<String>("A1")
            val levelOptions = ref<UTSArray<PickerOption>>(_uA(
                PickerOption("A1", "A1"),
                PickerOption("A2", "A2"),
                PickerOption("B1", "B1"),
                PickerOption("B2", "B2"),
                PickerOption("C1", "C1")
            ))
            // Empty string is the unfiltered category and is sent to the server as an empty
            // category value.
            val categoryFilter = ref<String>("")
            val categoryOptions = ref<UTSArray<PickerOption>>(_uA(
                PickerOption("全部", ""),
                PickerOption("Nature", "Nature"),
                PickerOption("People", "People"),
                PickerOption("Science", "Science"),
                PickerOption("Culture", "Culture"),
                PickerOption("Discovery", "Discovery"),
                PickerOption("History", "History"),
                PickerOption("Debate", "Debate")
            ))
            val textSize = computed(fun(): Number {
                return if (deviceType.value == "phone") {
                    16
                } else {
                    24
                }
            }
            )
            // Text on the status button: a fixed label while the filter is "0", otherwise the
            // matching option label, and a fallback prompt when no option value matches the
            // current filter.
            val statusLabel = computed(fun(): String {
                if (statusFilter.value == "0") {
                    return "进度"
                }
                val found = statusOptions.value.find(fun(item): Boolean {
                    return item.value == statusFilter.value
                }
                )
                return found?.label ?: "请选择"
            }
            )
            // Same lookup as statusLabel for the level button; with levelFilter "B1" it finds the
            // B1 option and shows "B1".
            val levelLabel = computed(fun(): String {
                if (levelFilter.value == "") {
                    return "All"
                }
                val found = levelOptions.value.find(fun(item): Boolean {
                    return item.value == levelFilter.value
                }
                )
                return found?.label ?: "请选择"
            }
            )
            // Category button text: a placeholder while no category is chosen, otherwise the
            // matching option label, which for these options equals the value.
            val categoryLabel = computed(fun(): String {
                if (categoryFilter.value == "") {
                    return "分类"
                }
                val found = categoryOptions.value.find(fun(item): Boolean {
                    return item.value == categoryFilter.value
                }
                )
                return found?.label ?: "请选择"
            }
            )
            // Currently shown tab value; it decides which filter row and which list view the
            // render function builds.
            val activeTab = ref("article")
            // Single tab whose label follows app.showArticleInfo while its value stays "article",
            // so changing the label never changes the active list.
            val tabs = computed(fun(): UTSArray<ClTabsItem> {
                return _uA(
                    ClTabsItem(label = if (app.showArticleInfo.value) {
                        "外刊文章"
                    } else {
                        "科普知识"
                    }
, value = "article")
                )
            }
            )
            // Bound to the article cl-list-view through ref_key; it holds null whenever that list
            // is not rendered.
            val articleListViewRef = ref<GenUniModulesCoolUiComponentsClListViewClListView?>(null)
            // Drives the finish state of the article load-more footer; every successful fetch sets
            // it from whether the page came back short.
            val articleFinished = ref(false)
            // Fetch callback the pager calls with the page and size to load. Only page and size
            // are read from params; status, level and category come from the filter refs at call
            // time, so those refs must be set before a refresh.
            val useArticleList = usePager(fun(params: UTSJSONObject, pager: Pager) {
                val render = pager.render
                // Both casts require the pager to supply numeric page and size; a missing key
                // fails here before any request is sent.
                val pageNum = params["page"] as Number
                val pageSize = params["size"] as Number
                // Pages map to offset and limit: page 3 with size 10 becomes offset 20, limit 10,
                // so the first page always starts at offset 0.
                request(RequestOptions__1(url = "/api/Article/Records", data = _uO("offset" to ((pageNum - 1) * pageSize), "limit" to pageSize, "status" to parseInt(statusFilter.value), "level" to levelFilter.value, "category" to categoryFilter.value))).then(fun(res: Any?){
                    if (res != null) {
                        // Each row is round-tripped through JSON text to turn the loose
                        // UTSJSONObject into a typed LatestArticle.
                        val records = (res as UTSArray<*>).map(fun(item): LatestArticle? {
                            return JSON.parse<LatestArticle>((item as UTSJSONObject).toJSONString())
                        }
) as UTSArray<LatestArticle>
                        // A full page reports one more than loaded so the pager keeps asking for the next page
                        var total: Number = 0
                        // Example with size 10: page 2 returning 10 rows reports total 21 and
                        // leaves loading open; page 3 returning 4 rows reports 24, exactly the
                        // rows held, and marks the list finished.
                        if (records.length < pageSize) {
                            total = ((pageNum - 1) * pageSize) + records.length
                            articleFinished.value = true
                        } else {
                            total = (pageNum * pageSize) + 1
                            articleFinished.value = false
                        }
                        // Only reached for a non-null response, so a null body leaves the list and
                        // the finished flag as they were.
                        render(_uO("list" to records, "pagination" to _uO("page" to pageNum, "size" to pageSize, "total" to total)), false)
                    }
                }
).`catch`(fun(e){
                    // Request failures surface as a toast and leave the current list untouched.
                    formatErrorToast(e)
                }
)
            }
)
            // Pager members used by the template: list feeds the footer check, listView is the
            // data bound to cl-list-view, and loading and loadMore drive the footer and the
            // bottom-reached event.
            val refreshArticles = useArticleList.refresh
            val articleList = useArticleList.list
            val articleListView = useArticleList.listView
            val articleLoading = useArticleList.loading
            val articleLoadMore = useArticleList.loadMore
            val onPullArticle = GenPagesUserReadRecordSetupOnPullArticle(refreshArticles, articleListViewRef)
            // Book list state mirrors the article list, with its own view ref and finished flag.
            val bookListViewRef = ref<GenUniModulesCoolUiComponentsClListViewClListView?>(null)
            val bookFinished = ref(false)
            // Fetch callback for literature records; only offset and limit are sent, so the
            // article filters have no effect on this list.
            val useBookList = usePager(fun(params: UTSJSONObject, pager: Pager) {
                val render = pager.render
                val pageNum = params["page"] as Number
                val pageSize = params["size"] as Number
                // Same offset rule as the article request: page 2 of size 10 starts at offset 10.
                request(RequestOptions__1(url = "/api/Literature/Records", data = _uO("offset" to ((pageNum - 1) * pageSize), "limit" to pageSize))).then(fun(res: Any?){
                    if (res != null) {
                        val records = (res as UTSArray<*>).map(fun(item): LiteratureReadRecord? {
                            return JSON.parse<LiteratureReadRecord>((item as UTSJSONObject).toJSONString())
                        }
) as UTSArray<LiteratureReadRecord>
                        // Same total rule as the article list, so a full page keeps the book pager
                        // asking for the next one.
                        var total: Number = 0
                        if (records.length < pageSize) {
                            total = ((pageNum - 1) * pageSize) + records.length
                            bookFinished.value = true
                        } else {
                            total = (pageNum * pageSize) + 1
                            bookFinished.value = false
                        }
                        render(_uO("list" to records, "pagination" to _uO("page" to pageNum, "size" to pageSize, "total" to total)), false)
                    }
                }
).`catch`(fun(e){
                    // A failure here is only logged to the console, with no message shown, and the
                    // list keeps its rows.
                    console.error("=== 请求名著列表失败 ===", e)
                }
)
            }
)
            val refreshBooks = useBookList.refresh
            val bookList = useBookList.list
            val bookListView = useBookList.listView
            val bookLoading = useBookList.loading
            val bookLoadMore = useBookList.loadMore
            val onPullBook = GenPagesUserReadRecordSetupOnPullBook(refreshBooks, bookListViewRef)
            val onChangeStatus = GenPagesUserReadRecordSetupOnChangeStatus(refreshArticles, statusFilter, levelFilter, categoryFilter)
            val onChangeFilter = GenPagesUserReadRecordSetupOnChangeFilter(refreshArticles, statusFilter, levelFilter, categoryFilter)
            val openStatusPopup = GenPagesUserReadRecordSetupOpenStatusPopup(refs)
            val handleStatusSelectConfirm = GenPagesUserReadRecordSetupHandleStatusSelectConfirm(statusFilter, onChangeStatus)
            val openLevelPopup = GenPagesUserReadRecordSetupOpenLevelPopup(refs)
            val handleLevelSelectConfirm = GenPagesUserReadRecordSetupHandleLevelSelectConfirm(levelFilter, onChangeFilter)
            val openCategoryPopup = GenPagesUserReadRecordSetupOpenCategoryPopup(refs)
            val handleCategorySelectConfirm = GenPagesUserReadRecordSetupHandleCategorySelectConfirm(categoryFilter, onChangeFilter)
            val onChangeTab = GenPagesUserReadRecordSetupOnChangeTab(refreshArticles, statusFilter, levelFilter, categoryFilter, refreshBooks)
            val readArticle = GenPagesUserReadRecordSetupReadArticle
            val readChapter = GenPagesUserReadRecordSetupReadChapter(deviceType)
            // Set by the global event and consumed on the next show, so a list changed elsewhere
            // reloads once when the page comes back into view rather than while it is hidden.
            var needsRefresh = false
            onLoad(fun(_: OnLoadOptions){
                // The listener only flips the flag and starts no request itself.
                uni__on("refresh-list-data", fun(){
                    needsRefresh = true
                }
)
            }
)
            // Clears the flag before reloading so one or many events lead to a single reload, and
            // reloads only the tab active at that moment.
            onShow(fun(){
                if (needsRefresh) {
                    needsRefresh = false
                    if (activeTab.value == "article") {
                        refreshArticles(_uO("status" to statusFilter.value, "level" to levelFilter.value, "category" to categoryFilter.value, "page" to 1, "size" to 10))
                    } else if (activeTab.value == "book") {
                        refreshBooks(_uO("page" to 1))
                    }
                }
            }
)
            // Removes the refresh-list-data subscription when the page unloads, pairing with the
            // registration made in onLoad.
            onUnload(fun(){
                uni__off("refresh-list-data", null)
            }
)
            // First load happens here rather than in onLoad: the level filter is seeded from
            // userLevel before the request so the first page matches that level.
            onReady(fun(){
                levelFilter.value = userLevel.value
                refreshArticles(_uO("status" to statusFilter.value, "level" to levelFilter.value, "category" to categoryFilter.value, "page" to 1, "size" to 10))
            }
)
            // Forwards page resize options to the resize handler from useDevice.
            onResize(fun(options: OnResizeOptions){
                onDeviceResize(options)
            }
)
            // Render function; it re-runs whenever a ref or computed it reads changes, such as
            // activeTab, a filter label or the list data.
            return fun(): Any? {
                // Components are resolved by tag on each render. The trailing numbers on node
                // calls are Vue patch flags: 8 with a name list marks the only props compared on
                // update, 4 a dynamic style, 6 dynamic class and style.
                val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass)
                val _component_cl_tabs = resolveEasyComponent("cl-tabs", GenUniModulesCoolUiComponentsClTabsClTabsClass)
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_cl_loadmore = resolveEasyComponent("cl-loadmore", GenUniModulesCoolUiComponentsClLoadmoreClLoadmoreClass)
                val _component_cl_list_view = resolveEasyComponent("cl-list-view", GenUniModulesCoolUiComponentsClListViewClListViewClass)
                val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass)
                // Tree: a fixed top bar, a body with the title, the tab row and the active tab's
                // list, and three picker popups placed after the body.
                return _cV(_component_cl_page, _uM("class" to "flex flex-col relative"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cV(_component_cl_topbar, _uM<String, Any?>("fixed" to "", "background-color" to if (unref(isDark)) {
                            "#161616"
                        } else {
                            "#ffffff"
                        }
, "padding-left" to unref(scale).px(10), "padding-right" to unref(scale).px(20), "height" to unref(scale).px(48), "safe-area-top" to ""), null, 8, _uA(
                            "background-color",
                            "padding-left",
                            "padding-right",
                            "height"
                        )),
                        _cE("view", _uM<String, Any?>("class" to _nC(_uA(
                            "record-body",
                            _uM("is-dark" to unref(isDark))
                        )), "style" to _nS(_uM("padding" to unref(scale).px(20)))), _uA(
                            _cE("text", _uM<String, Any?>("class" to "record-body-title", "style" to _nS(_uM("marginBottom" to unref(scale).px(20), "fontSize" to unref(scale).scale(20)))), "最近阅读", 4),
                            _cE("view", _uM("class" to "w-full flex flex-row items-center justify-between"), _uA(
                                _cV(_component_cl_tabs, _uM<String, Any?>("modelValue" to activeTab.value, "onUpdate:modelValue" to fun(`$event`: String){
                                    // Tab selection writes activeTab, which swaps the filter row
                                    // and the list below on the next render.
                                    activeTab.value = `$event`
                                }
, "list" to tabs.value, "unColor" to if (unref(isDark)) {
                                    "#999999"
                                } else {
                                    "#666666"
                                }
, "color" to "#ff5000", "gutter" to 0, "text-size" to unref(scale).scale(16), "line-width" to unref(scale).px(24), "line-height" to unref(scale).px(4), "line-bottom" to unref(scale).px(2), "pt" to _uO("item" to _uO("style" to _uO("padding" to 0, "marginRight" to unref(scale).px(20))), "text" to _uO("className" to "font-bold")), "fill" to false), null, 8, _uA(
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
                                if (activeTab.value == "article") {
                                    // Filter buttons sit in a horizontal scroll view shown only on
                                    // the article tab; the flex-1 spacer inside a min-w-full row
                                    // pushes the buttons to the right when they fit and lets them
                                    // scroll when they do not.
                                    _cE("scroll-view", _uM<String, Any?>("key" to 0, "scroll-x" to "", "direction" to "horizontal", "show-scrollbar" to false, "class" to "flex-1 flex-row w-full", "style" to _nS(_uM("marginLeft" to unref(scale).px(10)))), _uA(
                                        _cE("view", _uM("class" to "flex flex-row items-center min-w-full"), _uA(
                                            _cE("view", _uM("class" to "flex-1 flex-shrink-0")),
                                            _cE("view", _uM<String, Any?>("class" to _nC(_uA(
                                                "uni-row-center record-filter-btn flex-shrink-0",
                                                _uM("is-dark" to unref(isDark))
                                            )), "style" to _nS(_uM("paddingLeft" to unref(scale).px(12), "paddingRight" to unref(scale).px(12), "paddingTop" to unref(scale).px(4), "paddingBottom" to unref(scale).px(4))), "onClick" to openStatusPopup), _uA(
                                                _cV(_component_cl_text, _uM<String, Any?>("color" to if (unref(isDark)) {
                                                    "#ffffff"
                                                } else {
                                                    "#333333"
                                                }
, "size" to unref(scale).scale(14), "pt" to _uO("className" to "-important-leading-none opacity-60")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    // Status button text comes from statusLabel, which
                                                    // follows statusFilter as soon as the picker updates
                                                    // it, even before confirm.
                                                    return _uA(
                                                        _tD(statusLabel.value)
                                                    )
                                                }
), "_" to 1), 8, _uA(
                                                    "color",
                                                    "size"
                                                )),
                                                _cV(_component_cl_icon, _uM<String, Any?>("name" to "arrow-down-s-fill", "size" to unref(scale).scale(16), "color" to if (unref(isDark)) {
                                                    "#ffffff"
                                                } else {
                                                    "#000000"
                                                }
), null, 8, _uA(
                                                    "size",
                                                    "color"
                                                ))
                                            ), 6),
                                            _cE("view", _uM<String, Any?>("class" to _nC(_uA(
                                                "uni-row-center record-filter-btn flex-shrink-0",
                                                _uM("is-dark" to unref(isDark))
                                            )), "style" to _nS(_uM("marginLeft" to unref(scale).px(10), "paddingLeft" to unref(scale).px(12), "paddingRight" to unref(scale).px(12), "paddingTop" to unref(scale).px(4), "paddingBottom" to unref(scale).px(4))), "onClick" to openLevelPopup), _uA(
                                                _cV(_component_cl_text, _uM<String, Any?>("color" to if (unref(isDark)) {
                                                    "#ffffff"
                                                } else {
                                                    "#333333"
                                                }
, "size" to unref(scale).scale(14), "pt" to _uO("className" to "-important-leading-none opacity-60")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    // Level button shows levelLabel and opens the level
                                                    // picker on click.
                                                    return _uA(
                                                        _tD(levelLabel.value)
                                                    )
                                                }
), "_" to 1), 8, _uA(
                                                    "color",
                                                    "size"
                                                )),
                                                _cV(_component_cl_icon, _uM<String, Any?>("name" to "arrow-down-s-fill", "size" to unref(scale).scale(16), "color" to if (unref(isDark)) {
                                                    "#ffffff"
                                                } else {
                                                    "#000000"
                                                }
), null, 8, _uA(
                                                    "size",
                                                    "color"
                                                ))
                                            ), 6),
                                            _cE("view", _uM<String, Any?>("class" to _nC(_uA(
                                                "uni-row-center record-filter-btn flex-shrink-0",
                                                _uM("is-dark" to unref(isDark))
                                            )), "style" to _nS(_uM("marginLeft" to unref(scale).px(10), "paddingLeft" to unref(scale).px(12), "paddingRight" to unref(scale).px(12), "paddingTop" to unref(scale).px(4), "paddingBottom" to unref(scale).px(4))), "onClick" to openCategoryPopup), _uA(
                                                _cV(_component_cl_text, _uM<String, Any?>("color" to if (unref(isDark)) {
                                                    "#ffffff"
                                                } else {
                                                    "#333333"
                                                }
, "size" to unref(scale).scale(14), "pt" to _uO("className" to "-important-leading-none opacity-60")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    // Category button shows categoryLabel, so an empty
                                                    // category displays its placeholder.
                                                    return _uA(
                                                        _tD(categoryLabel.value)
                                                    )
                                                }
), "_" to 1), 8, _uA(
                                                    "color",
                                                    "size"
                                                )),
                                                _cV(_component_cl_icon, _uM<String, Any?>("name" to "arrow-down-s-fill", "size" to unref(scale).scale(16), "color" to if (unref(isDark)) {
                                                    "#ffffff"
                                                } else {
                                                    "#000000"
                                                }
), null, 8, _uA(
                                                    "size",
                                                    "color"
                                                ))
                                            ), 6)
                                        ))
                                    ), 4)
                                } else {
                                    // A comment node stands in for the filter row on other tabs,
                                    // keeping the child positions of the row stable.
                                    _cC("v-if", true)
                                }
                            )),
                            _cE("view", _uM<String, Any?>("class" to "record-body-content", "style" to _nS(_uM("marginTop" to unref(scale).px(20)))), _uA(
                                if (activeTab.value == "article") {
                                    // Article list view; key 0 here and key 1 on the book list
                                    // make Vue create a fresh component when tabs switch instead
                                    // of patching one into the other. Reaching the bottom calls
                                    // the pager's loadMore.
                                    _cV(_component_cl_list_view, _uM<String, Any?>("key" to 0, "ref_key" to "articleListViewRef", "ref" to articleListViewRef, "data" to unref(articleListView), "virtual" to false, "refresher-enabled" to true, "onPull" to onPullArticle, "onBottom" to unref(articleLoadMore), "pt" to _uO("className" to unref(parseClass)(_uA(
                                        "py-3"
                                    )), "refresher" to _uO("className" to "pt-3"))), _uM("item" to withScopedSlotCtx(fun(slotProps: GenUniModulesCoolUiComponentsClListViewClListViewSlotDataItem): UTSArray<Any> {
                                        // slotProps.value is the row item, handed both to the row
                                        // component and to readArticle on click.
                                        val value = slotProps.value
                                        return _uA(
                                            _cV(unref(GenComponentsLikeArticleListRowClass), _uM<String, Any?>("device-type" to unref(deviceType), "device-orientation" to unref(deviceOrientation), "style" to _nS(_uM("marginBottom" to unref(scale).px(20))), "value" to value, "show-status" to "", "onClick" to fun(){
                                                readArticle(value)
                                            }
), null, 8, _uA(
                                                "device-type",
                                                "device-orientation",
                                                "style",
                                                "value",
                                                "onClick"
                                            ))
                                        )
                                    }
), "bottom" to withSlotCtx(fun(): UTSArray<Any> {
                                        // The load-more footer appears only once the list has at
                                        // least one row, and its finish state comes from
                                        // articleFinished.
                                        return _uA(
                                            if (unref(articleList).length > 0) {
                                                _cE("view", _uM("key" to 0, "class" to "py-3"), _uA(
                                                    _cV(_component_cl_loadmore, _uM<String, Any?>("loading" to unref(articleLoading), "finish" to articleFinished.value), null, 8, _uA(
                                                        "loading",
                                                        "finish"
                                                    ))
                                                ))
                                            } else {
                                                _cC("v-if", true)
                                            }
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
,
                                if (activeTab.value == "book") {
                                    // Book list view, built only while the book tab is active;
                                    // each row opens the chapter reader through readChapter.
                                    _cV(_component_cl_list_view, _uM<String, Any?>("key" to 1, "ref_key" to "bookListViewRef", "ref" to bookListViewRef, "data" to unref(bookListView), "virtual" to false, "refresher-enabled" to true, "onPull" to onPullBook, "onBottom" to unref(bookLoadMore), "pt" to _uO("className" to unref(parseClass)(_uA(
                                        "py-3"
                                    )), "refresher" to _uO("className" to "pt-3"))), _uM("item" to withScopedSlotCtx(fun(slotProps: GenUniModulesCoolUiComponentsClListViewClListViewSlotDataItem): UTSArray<Any> {
                                        // Book rows get a cover size of 60 by 86 before the UI
                                        // scale is applied.
                                        val value = slotProps.value
                                        return _uA(
                                            _cV(unref(GenComponentsMasterpieceRecordRowClass), _uM<String, Any?>("style" to _nS(_uM("marginBottom" to unref(scale).px(20))), "device-type" to unref(deviceType), "img-width" to unref(scale).px(60), "img-height" to unref(scale).px(86), "value" to value, "onClick" to fun(){
                                                readChapter(value)
                                            }
), null, 8, _uA(
                                                "style",
                                                "device-type",
                                                "img-width",
                                                "img-height",
                                                "value",
                                                "onClick"
                                            ))
                                        )
                                    }
), "bottom" to withSlotCtx(fun(): UTSArray<Any> {
                                        // Same footer rule as the article list: hidden while
                                        // bookList is empty.
                                        return _uA(
                                            if (unref(bookList).length > 0) {
                                                _cE("view", _uM("key" to 0, "class" to "py-3"), _uA(
                                                    _cV(_component_cl_loadmore, _uM<String, Any?>("loading" to unref(bookLoading), "finish" to bookFinished.value), null, 8, _uA(
                                                        "loading",
                                                        "finish"
                                                    ))
                                                ))
                                            } else {
                                                _cC("v-if", true)
                                            }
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
                        ), 6),
                        _cV(unref(GenComponentsCommonPickerPopupClass), _uM<String, Any?>("ref" to unref(refs).set("statusSelectPopup"), "modelValue" to statusFilter.value, "onUpdate:modelValue" to fun(`$event`: String){
                            // v-model writes statusFilter as the selection changes inside the
                            // picker; the list only reloads through the confirm handler.
                            statusFilter.value = `$event`
                        }
, "device-type" to unref(deviceType), "options" to statusOptions.value, "onConfirm" to handleStatusSelectConfirm), null, 8, _uA(
                            "modelValue",
                            "onUpdate:modelValue",
                            "device-type",
                            "options"
                        )),
                        _cV(unref(GenComponentsCommonPickerPopupClass), _uM<String, Any?>("ref" to unref(refs).set("levelSelectPopup"), "modelValue" to levelFilter.value, "onUpdate:modelValue" to fun(`$event`: String){
                            // Level picker keeps levelFilter in sync the same way, with the reload
                            // waiting for confirm.
                            levelFilter.value = `$event`
                        }
, "device-type" to unref(deviceType), "options" to levelOptions.value, "onConfirm" to handleLevelSelectConfirm), null, 8, _uA(
                            "modelValue",
                            "onUpdate:modelValue",
                            "device-type",
                            "options"
                        )),
                        _cV(unref(GenComponentsCommonPickerPopupClass), _uM<String, Any?>("ref" to unref(refs).set("categorySelectPopup"), "modelValue" to categoryFilter.value, "onUpdate:modelValue" to fun(`$event`: String){
                            // Category picker updates categoryFilter live, and
                            // handleCategorySelectConfirm triggers the reload.
                            categoryFilter.value = `$event`
                        }
, "device-type" to unref(deviceType), "options" to categoryOptions.value, "onConfirm" to handleCategorySelectConfirm), null, 8, _uA(
                            "modelValue",
                            "onUpdate:modelValue",
                            "device-type",
                            "options"
                        ))
                    )
                }
), "_" to 1))
            }
        }
        /**
         * Style table built once, on first use, from styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        open val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Each class maps a selector suffix to declarations: "" is the base rule,
                // ".is-dark" applies when the element itself has is-dark, and
                // ".record-body.is-dark " applies to elements inside a dark record body.
                return _uM("record-body" to _uM("" to _uM("display" to "flex", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "flexDirection" to "column", "backgroundColor" to "rgba(255,255,255,1)"), ".is-dark" to _uM("backgroundColor" to "rgba(22,22,22,1)")), "record-body-title" to _uM(".record-body.is-dark " to _uM("color" to "rgba(255,255,255,1)"), "" to _uM("fontWeight" to "700", "color" to "rgba(51,51,51,1)")), "record-filter-btn" to _uM(".record-body.is-dark " to _uM("backgroundColor" to "rgba(38,38,38,1)"), "" to _uM("borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6, "backgroundColor" to "rgba(243,243,243,1)")), "record-body-content" to _pS(_uM("display" to "flex", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "flexDirection" to "column")))
            }
        /**
         * Component options: no props, emits, injections or local components are declared, and
         * attributes fall through to the root.
         */
        open var inheritAttrs = true
        open var inject: Map<String, Map<String, Any?>> = _uM()
        open var emits: Map<String, Any?> = _uM()
        open var props: Map<String, Map<String, Any?>> = _nP(_uM())
        open var propsNeedCastKeys = UTSArray<String>()
        open var components: Map<String, CreateVueComponent> = _uM()
    }
}
