/*
 * Shows a paged list of quiz answer records limited to one group, whose id comes from the router
 * once the page is ready. The constructor connects page lifecycle hooks to title updates and
 * global events. The companion's setup builds a pager whose fetch callback requests a server page,
 * keeps only the rows for the current group and passes them back with a computed total. Pull and
 * bottom events from the list view drive the pager's refresh and loadMore. The returned render
 * function lays out a fixed top bar, a heading and the list view, with one row component per
 * record and a load-more footer.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withScopedSlotCtx
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.minus
import io.dcloud.uts.plus
import io.dcloud.uts.setTimeout
import io.dcloud.uts.times
import io.dcloud.uts.wrapUTSPromise

/**
 * Page subclass: per-instance behaviour is set up in the constructor hooks, while rendering and
 * data loading come from the companion's setup.
 */
open class GenPagesDetailQuizRecord : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Each scroll reports its scrollTop offset to the shared scroller, so other listeners can
        // follow the page position.
        onPageScroll(fun(e: OnPageScrollOptions){
            scroller.emit(e.scrollTop)
        }, __ins)
        // The title is refreshed on every show, not only on load, so it matches the current locale
        // after returning from another page.
        onPageShow(fun(){
            updateTitle()
            uni__emit("page.onShow", null)
        }, __ins)
        onLoad(fun(_: OnLoadOptions){
            // Registered once on load, so a locale change while the page is open also retitles it.
            watch(locale, fun(){
                updateTitle()
            })
            uni__emit("page.onLoad", null)
        }, __ins)
        onPageHide(fun(){
            uni__emit("page.onHide", null)
        }, __ins)
    }
    companion object {
        @Suppress("USELESS_CAST")
        var setup: (__props: GenPagesDetailQuizRecord) -> Any? = fun(__props: GenPagesDetailQuizRecord): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesDetailQuizRecord
            val _cache = __ins.renderCache
            val scale = useUiScale()
            val device = useDevice()
            val deviceType = device.deviceType
            val deviceOrientation = device.deviceOrientation
            val onDeviceResize = device.onResize
            // Starts empty and is set only in onReady. Every fetched row is compared against it,
            // so until then a fetch keeps only rows whose groupId is the empty string.
            val groupId = ref("")
            // Bound through the "ref" prop of the list view in the render function; the pull
            // handler uses it to close the refresher.
            val listViewRef = ref<GenUniModulesCoolUiComponentsClListViewClListView?>(null)
            // The callback receives the pager's query with page and size and delivers its results
            // by calling render, not by returning them.
            val pager = usePager(fun(query: UTSJSONObject, pagerCtx: Pager){
                val render = pagerCtx.render
                // Both casts throw if the query lacks page or size or holds another type.
                val page = query.get("page") as Number
                val size = query.get("size") as Number
                // The offset comes from the one-based page number: page 3 with size 10 asks for
                // rows from offset 20 onward.
                request(RequestOptions__1(url = "/api/Quiz/Record", data = _uO(
                    "offset" to (page - 1) * size,
                    "limit" to size,
                    "type" to 2
                )))
                    .then(fun(resp: Any?){
                        if (resp != null) {
                            // Serialising and re-parsing turns the untyped response into a typed
                            // record array. A null response or a null parse result leaves the list
                            // unrendered.
                            val records = JSON.parse<UTSArray<QuizRecordItem>>(JSON.stringify(resp))
                            if (records != null) {
                                var total: Number = 0
                                // 当前科普文章相关的答题记录
                                val filteredRecords = records.filter(fun(item: QuizRecordItem?): Boolean {
                                    return item?.groupId == groupId.value
                                }
                                )
                                // The server is asked for a full page, but only rows matching
                                // groupId are kept, so a short server page is taken as the last
                                // one. A full page reports one more than it holds so the pager
                                // keeps loading. With size 10 on page 2, a short server page with
                                // 4 kept rows gives a total of 14, and a full one gives 21.
                                val count = if (records.length < size) {
                                    (page - 1) * size + filteredRecords.length
                                } else {
                                    page * size + 1
                                }
                                // The rendered list holds only the filtered rows, so a page can
                                // show fewer than size items, or none, while more pages remain.
                                render(_uO(
                                    "list" to filteredRecords,
                                    "pagination" to _uO(
                                        "page" to page,
                                        "size" to size,
                                        "total" to count
                                    )
                                ), false)
                            }
                        }
                    }
                    ).`catch`(fun(err: Any?){
                        // Failures are only logged, and render is not called.
                        console.error("=== 请求科普知识答题记录列表失败 ===", err)
                    }
                )
            })
            // The pager's members are pulled out so the render closure and handlers below can use
            // them directly.
            val refresh = pager.refresh
            val list = pager.list
            val listView = pager.listView
            val loading = pager.loading
            val loadMore = pager.loadMore
            fun gen_onPull_fn(): UTSPromise<Unit> {
                // Refresh restarts at page 1 and is awaited, so the one-second timer starts only
                // after refresh's promise settles.
                return wrapUTSPromise(suspend {
                    await(refresh(_uO(
                        "page" to 1
                    )))
                    // 刷新完成后延迟收起下拉刷新
                    setTimeout(fun(){
                        listViewRef.value!!.stopRefresh()
                    }
                    , 1000)
                }) as UTSPromise<Unit>
            }
            // Function reference passed as the list view's onPull handler.
            val onPullRefresh = ::gen_onPull_fn
            onReady(fun(){
                // Runs once the page is ready. Without a non-empty id nothing is loaded and
                // groupId stays empty.
                val params = router.params()
                val item = params.get("id") as? String ?: ""
                if (item != "") {
                    groupId.value = item
                    // The stored router params are replaced with an empty object before the first
                    // load.
                    storage.set("router-params", _uO(), 0)
                    refresh(_uO())
                }
            }
            )
            // Forwards window size changes to the device helper, which also supplies the
            // deviceType and deviceOrientation passed to each row.
            onResize(fun(e: OnResizeOptions){
                onDeviceResize(e)
            }
            )
            // Render closure, re-run by the framework when reactive values change. A patch flag of
            // 8 with a name array marks which props are dynamic.
            return fun(): Any? {
                val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass)
                val _component_cl_loadmore = resolveEasyComponent("cl-loadmore", GenUniModulesCoolUiComponentsClLoadmoreClLoadmoreClass)
                val _component_cl_list_view = resolveEasyComponent("cl-list-view", GenUniModulesCoolUiComponentsClListViewClListViewClass)
                return _cV(resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass), _uM("class" to "flex flex-col relative"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cV(_component_cl_topbar, _uM("fixed" to "", "background-color" to "#ffffff", "padding-left" to unref(scale).px(10), "padding-right" to unref(scale).px(20), "height" to unref(scale).px(48), "safe-area-top" to ""), null, 8, _uA(
                            "padding-left",
                            "padding-right",
                            "height"
                        )),
                        _cE("view", _uM("class" to "flex flex-col flex-1 bg-white", "style" to _nS(_uM("padding" to unref(scale).px(20)))), _uA(
                            _cE("text", _uM("class" to "text--bracket-start--hash-333333-bracket-end- font-bold", "style" to _nS(_uM("marginBottom" to unref(scale).px(20), "fontSize" to unref(scale).scale(20)))), "答题记录", 4 /* STYLE */),
                            _cE("view", _uM("class" to "flex flex-col flex-1"), _uA(
                                _cV(_component_cl_list_view, _uM("ref_key" to "articleListViewRef", "ref" to listViewRef, "data" to unref(listView), "virtual" to false, "refresher-enabled" to true, "onPull" to onPullRefresh, "onBottom" to unref(loadMore), "pt" to _uO("className" to unref(parseClass)(_uA("py-3")), "refresher" to _uO("className" to "pt-3"))), _uM("item" to withScopedSlotCtx(fun(item: GenUniModulesCoolUiComponentsClListViewClListViewSlotDataItem): UTSArray<Any> {
                                    return _uA(
                                        _cV(unref(GenComponentsRecordListRowClass), _uM("style" to _nS(_uM("marginBottom" to unref(scale).px(10))), "device-type" to unref(deviceType), "device-orientation" to unref(deviceOrientation), "value" to item.value), null, 8, _uA(
                                            "style",
                                            "device-type",
                                            "device-orientation",
                                            "value"
                                        ))
                                    )
                                }
                                ), "bottom" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _cE("view", _uM("class" to "py-3"), _uA(
                                            if (unref(list).length > 0) {
                                                _cV(_component_cl_loadmore, _uM("key" to 0, "loading" to unref(loading), "finish" to !unref(loading)), null, 8, _uA(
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
                            ))
                        ), 4 /* STYLE */)
                    )
                }
                ), "_" to 1))
            }
        }
        /**
         * Component options: no styles, props, emits, injections or local components are declared.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { _nCS(UTSArray()) }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
