/*
 * Shows one book's detail page. On each show it reads a bookId from the router parameters and,
 * when that id differs from the one already loaded, fetches the book's details and the first page
 * of its chapters. The details land in currentBookDetail, from which the background colour, cover,
 * tag list, titles, favourite icon and the description and author texts are all derived at render
 * time. Chapters are paged through usePager, whose fetch callback turns page numbers into offset
 * and limit and hands results back through ctx.render. Tapping a chapter writes the book and
 * chapter to storage and routes to a phone or pad reader, while an updateChapterList event patches
 * reading progress into rows already loaded.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.`$off` as uni__off
import io.dcloud.uniapp.extapi.`$on` as uni__on
import io.dcloud.uniapp.extapi.hideLoading as uni_hideLoading
import io.dcloud.uniapp.extapi.hideToast as uni_hideToast
import io.dcloud.uniapp.extapi.setNavigationBarColor as uni_setNavigationBarColor
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.SetNavigationBarColorOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onShow
import io.dcloud.uniapp.framework.onUnload
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.withScopedSlotCtx
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.times
import io.dcloud.uts.toString

import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Page subclass whose constructor registers page-level hooks, while the setup function in the
 * companion object builds the reactive state, requests and lifecycle hooks and returns the render
 * function.
 */
open class GenPagesDetailBook : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Each scroll forwards only the scrollTop value to scroller.emit, so listeners receive a
        // number rather than the whole options object.
        onPageScroll(fun(options: OnPageScrollOptions){
            scroller.emit(options.scrollTop)
        }, __ins)
        // Runs on every show, not only the first: the title is refreshed and then page.onShow is
        // emitted with no payload.
        onPageShow(fun(){
            updateTitle()
            uni__emit("page.onShow", null)
        }, __ins)
        onLoad(fun(options: OnLoadOptions){
            // The locale watch is registered inside onLoad, so from load onward any later locale
            // change re-runs updateTitle.
            watch(locale, fun(){
                updateTitle()
            })
            uni__emit("page.onLoad", null)
        }, __ins)
        // Only emits page.onHide; no page state is reset here, so the loaded book and chapter list
        // stay in place when the page is shown again.
        onPageHide(fun(){
            uni__emit("page.onHide", null)
        }, __ins)
    }
    companion object {
        /**
         * setup runs once per page instance; every ref, computed value and hook below is created
         * here, and the returned render function reads them again on each render.
         */
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesDetailBook) -> Any? = fun(__props): Any? {
                // The non-null assertion assumes setup is called while a component instance is
                // current; the proxy and render cache are taken from that instance.
                val __ins = getCurrentInstance()!!
                val _ctx = __ins.proxy as GenPagesDetailBook
                val _cache = __ins.renderCache
                // scale supplies the px and scale conversions used for every size in render, and
                // device supplies the deviceType and deviceOrientation refs plus the onResize
                // handler wired to the resize hook below.
                val scale = useUiScale()
                val device = useDevice()
                val deviceType = device.deviceType
                val deviceOrientation = device.deviceOrientation
                val onResize = device.onResize
                // Set to true when a detail request starts and back to false in finally, whether
                // that request succeeded or failed.
                val pageLoading = ref(false)
                // Starts empty, so the first onShow that carries a non-empty bookId always counts
                // as a change and triggers loading.
                val currentBookId = ref("")
                val currentBookDetail = ref(null as LiteratureDetail?)
                // Only replaced when a chapter page reports a positive count, so a response with a
                // zero or missing count keeps the previous total.
                val chapterTotal = ref<Number>(0)
                // Falls back to a grey colour while no detail is loaded or the book has no
                // backgroundColor; the same value colours the page and topbar and is stored for
                // the reader.
                val pageBgColor = computed<String>(fun(): String {
                    val data = currentBookDetail.value
                    return data?.backgroundColor ?: "#aaaaaa"
                })
                // Builds the tag chips in a fixed order: level, lexile, string categories, then
                // word count. For level 3, lexile 650 and categories ["Fiction"] it yields "Level
                // 3", "650L", "Fiction", followed by the formatted word count when wordCount is
                // set; with no detail loaded the list is empty.
                val metaTags = computed<UTSArray<String>>(fun(): UTSArray<String> {
                    val tags = UTSArray<String>()
                    val data = currentBookDetail.value
                    if (data?.level != null) {
                        tags.push("Level " + data.level)
                    }
                    // A lexile of 0 is treated as absent, so no "0L" chip appears.
                    if (data?.lexile != null && !numberEquals(data.lexile, 0)) {
                        tags.push(data.lexile.toString(10) + "L")
                    }
                    if (data?.categories != null && data.categories!!.length > 0) {
                        // Entries whose runtime type is not string are dropped, so only text
                        // categories become tags.
                        for(item in (data.categories)!!.filter(fun(item: String): Boolean {
                            return UTSAndroid.`typeof`(item) == "string"
                        }
                        )){
                            tags.push(item)
                        }
                    }
                    if (data?.wordCount != null) {
                        tags.push(formatNumber(data.wordCount) + " Words")
                    }
                    return tags
                })
                // Returns an empty string when there is no detail or its cover URL is null or
                // empty, so cl-image always receives a non-null src.
                val coverUrl = computed<String>(fun(): String {
                    val data = currentBookDetail.value
                    if (data != null && data.coverUrl != null && data.coverUrl != "") {
                        return data.coverUrl
                    } else {
                        return ""
                    }
                })
                // Starts on the description tab; its value must match one of the chapterTabs
                // values for either text block to render.
                val activeTab = ref("description")
                // Returns false in every case, so cl-page is always given scrollable false.
                val scrollable = computed<Boolean>(fun(): Boolean {
                    return false
                })
                // Collapsed height handed to cl-read-more: 100 when deviceType is phone, 160 for
                // any other device type.
                val textHeight = computed<Number>(fun(): Number {
                    return if (deviceType.value == "phone") {
                        100
                    } else {
                        160
                    }
                })
                // Vertical padding chosen by device and orientation: phone landscape 75px, phone
                // portrait 112px, other devices 115px in landscape and 182px in portrait.
                val paddingY = computed<Any>(fun(): Any {
                    return if (deviceType.value == "phone") {
                        if (deviceOrientation.value == "landscape") {
                            "75px"
                        } else {
                            "112px"
                        }
                    } else {
                        if (deviceOrientation.value == "landscape") {
                            "115px"
                        } else {
                            "182px"
                        }
                    }
                })
                // The second value of each tab, description or author, is the key compared against
                // tabValue in render to choose which text block appears.
                val chapterTabs = ref(_uA(
                    ClTabsItem("剧情", "description"),
                    ClTabsItem("作者", "author")
                ))
                // The same ref as activeTab, so the cl-tabs update handler and the render
                // conditions share one piece of state.
                val tabValue = activeTab
                // Bound to the cl-list-view through ref_key and ref in render, so it holds that
                // component instance once the list is mounted.
                val listViewRef = ref<GenUniModulesCoolUiComponentsClListViewClListView?>(null)
                // Fetch callback for usePager: it receives the page request as a JSON object and
                // reports results only through ctx.render, passing the isRefresh flag along
                // unchanged.
                val pager = usePager(fun(page: UTSJSONObject, ctx: Pager){
                    val render = ctx.render
                    // page and size are cast to Number without checks, so every caller, including
                    // the refresh in onShow, must supply both keys.
                    val pageNum = page["page"] as Number
                    val pageSize = page["size"] as Number
                    // True only when the key holds true; a missing or null value counts as false.
                    val isRefresh = (page["isRefresh"] as Boolean?) == true
                    // The page number becomes an offset: page 2 with size 10 gives offset (2 - 1)
                    // * 10 = 10 and limit 10, sent along with the current book id.
                    request(RequestOptions__1("/api/Literature/ChapterList", null, _uO("id" to currentBookId.value, "offset" to ((pageNum - 1) * pageSize), "limit" to page["size"]), null, null, null, null, null, null, true)).then(fun(res: Any?){
                        // A null result skips render entirely, so the pager gets no answer for
                        // that page.
                        if (res != null) {
                            val response = res as ServiceResponse
                            // response.data is round-tripped through JSON to type it as chapter
                            // items; a null data field becomes an empty list.
                            val chapters = JSON.parse(if (response.data != null) {
                                JSON.stringify(response.data)
                            } else {
                                "[]"
                            }) as UTSArray<ChapterItem>
                            // A missing count is treated as 0, which is still passed to render as
                            // the total even though chapterTotal keeps its old value.
                            val count: Number = response.count ?: 0
                            if (count > 0) {
                                chapterTotal.value = count
                            }
                            render(_uO(
                                "list" to chapters,
                                "pagination" to _uO(
                                    "page" to pageNum,
                                    "size" to pageSize,
                                    "total" to count
                                )
                            ), isRefresh)
                        }
                    }
                    ).`catch`(fun(err: Any?){
                        // Failures are only logged; render is not called, so the pager receives no
                        // result for that request.
                        console.error("=== 请求章节列表失败 ===", err)
                    }
                    )
                })
                // refresh starts paging over, list holds the loaded rows, listView feeds
                // cl-list-view, loading drives the load-more indicator and loadMore is bound to
                // the list's bottom event.
                val refresh = pager.refresh
                val list = pager.list
                val listView = pager.listView
                val loading = pager.loading
                val loadMore = pager.loadMore
                // Loads one book's details into currentBookDetail, with pageLoading set around the
                // request.
                fun gen_pageDetail_fn(bookId: String){
                    pageLoading.value = true
                    request(RequestOptions__1(url = "/api/Literature/Detail", data = _uO("id" to bookId))).then(fun(result: Any?){
                        if (result != null) {
                            // The result is serialized and parsed into LiteratureDetail; a null
                            // result leaves the previous detail, and thus the previous book, on
                            // screen.
                            currentBookDetail.value = JSON.parse<LiteratureDetail>((result as UTSJSONObject).toJSONObject().toJSONString())
                        }
                    }
                    ).`catch`(fun(err: Any?){
                        // Errors are only logged; currentBookDetail keeps whatever value it had
                        // before.
                        console.error("=== 获取书籍详情失败 ===", err)
                    }
                    ).`finally`(fun(){
                        pageLoading.value = false
                    }
                    )
                }
                // pageDetail, readChapter and handleFavoriteClick are taken as function references
                // so the hooks and the render code can call them by name.
                val pageDetail = ::gen_pageDetail_fn
                // Opens the reader for a tapped chapter; a null chapter does nothing.
                fun gen_readChapter_fn(_chapter: Any?){
                    if (_chapter == null) {
                        return
                    }
                    // The JSON round trip yields a separate UTSJSONObject, so later changes to the
                    // list row, such as progress patches, do not touch this chapter value.
                    val chapter = JSON.parse(JSON.stringify(_chapter)) as UTSJSONObject
                    // All three values are written before router.to is called, and the route
                    // itself carries no parameters.
                    storage.set("bookId", currentBookId.value, 0)
                    storage.set("bookBgColor", pageBgColor.value, 0)
                    storage.set("chapter", chapter, 0)
                    // Only the phone device type goes to the phone reader; every other type opens
                    // the pad reader.
                    if (deviceType.value == "phone") {
                        router.to("/pages/read/classic/phone")
                    } else {
                        router.to("/pages/read/classic/pad")
                    }
                }
                val readChapter = ::gen_readChapter_fn
                // Flips the favourite state of the loaded book; does nothing until a detail has
                // loaded.
                fun gen_handleFavoriteClick_fn(){
                    val book = currentBookDetail.value
                    if (book == null) {
                        return
                    }
                    // The target state is fixed before the request, so the toast text and the
                    // stored flag both use the value flipped from the state at tap time.
                    val isFavorite = !book.isFavorite
                    // 切换收藏状态
                    request(RequestOptions__1(url = "/api/Literature/AddFavorite", method = "POST", data = _uO("id" to book.id))).then(fun(res: Any?){
                        if (res != null) {
                            if (isFavorite) {
                                uni_showToast(ShowToastOptions(title = "已收藏", icon = "none"))
                                // render reads isFavorite to pick the heart icon name and its
                                // colour class.
                                currentBookDetail.value?.isFavorite = isFavorite
                            } else {
                                uni_showToast(ShowToastOptions(title = "已取消收藏", icon = "none"))
                                currentBookDetail.value?.isFavorite = isFavorite
                            }
                        }
                    }
                    ).`catch`(fun(err: Any?){
                        // Errors are passed to formatErrorToast, and the local favourite flag is
                        // left unchanged.
                        formatErrorToast(err)
                    }
                    )
                }
                val handleFavoriteClick = ::gen_handleFavoriteClick_fn
                // Listens for reading-progress updates sent from elsewhere and patches the
                // matching row of the loaded chapter list in place.
                onMounted(fun(){
                    uni__on("updateChapterList", fun(data: Any?){
                        // The payload is re-parsed through JSON into updateChapterListParams; a
                        // null payload gives null and is ignored.
                        val rd = if (data == null) null else JSON.parse<updateChapterListParams>(JSON.stringify(data))
                        // Updates for another book, or without a chapterId, are ignored.
                        if (rd != null && rd.bookId == currentBookId.value && rd.chapterId != null) {
                            val chapterId = rd.chapterId!!
                            // Rows are matched on their ariticleId key; only the first match is
                            // patched, and a chapter not yet loaded into the list is skipped.
                            val updatedChapter = list.value.find(fun(item: UTSJSONObject): Boolean {
                                return item["ariticleId"] == chapterId
                            }
                            )
                            if (updatedChapter != null) {
                                // Progress falls back to 0 when absent, while paragraphIndex is
                                // only written when provided, so an earlier index survives an
                                // update without one.
                                updatedChapter["progress"] = rd.progress ?: 0
                                if (rd.paragraphIndex != null) {
                                    updatedChapter["paragraphIndex"] = rd.paragraphIndex
                                }
                            }
                        }
                    }
                    )
                }
                )
                onUnmounted(fun(){
                    // Unregisters by event name alone, with no particular callback given.
                    uni__off("updateChapterList", null)
                }
                )
                // Runs on every show but reloads only when the router supplies a non-empty bookId
                // different from the loaded one, so coming back from the reader keeps the list and
                // its patched progress.
                onShow(fun(){
                    val routerParams = router.params()
                    val bookId = routerParams["bookId"]
                    if (bookId != null && bookId != "" && bookId != currentBookId.value) {
                        currentBookId.value = bookId as String
                        // The stored router-params are reset to an empty object once the id has
                        // been taken from them.
                        storage.set("router-params", _uO(), 0)
                        pageDetail(currentBookId.value)
                        // Paging always restarts at page 1 with 10 rows; these are the page and
                        // size keys the fetch callback casts.
                        refresh(_uO("page" to 1, "size" to 10))
                    }
                }
                )
                // Sets a white foreground on a black navigation bar once, when the page loads.
                onLoad(fun(_: OnLoadOptions){
                    uni_setNavigationBarColor(SetNavigationBarColorOptions(frontColor = "#ffffff", backgroundColor = "#000000"))
                }
                )
                // Resize events are handed straight to the onResize taken from the device helper.
                io.dcloud.uniapp.framework.onResize(fun(res: OnResizeOptions){
                    onResize(res)
                }
                )
                // Dismisses any toast or loading indicator still showing when the page unloads,
                // such as a favourite toast.
                onUnload(fun(){
                    uni_hideToast()
                    uni_hideLoading(null)
                }
                )
                // Rebuilt on each render from the current refs: a coloured header with cover,
                // titles, favourite icon, tags and the selected text tab, then a white panel with
                // the chapter count and the paged chapter list.
                fun render(): Any? {
                    val _resolveEasyComponent_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass)
                    val _resolveEasyComponent_cl_image = resolveEasyComponent("cl-image", GenUniModulesCoolUiComponentsClImageClImageClass)
                    val _resolveEasyComponent_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                    val _resolveEasyComponent_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                    val _resolveEasyComponent_cl_tag = resolveEasyComponent("cl-tag", GenUniModulesCoolUiComponentsClTagClTagClass)
                    val _resolveEasyComponent_cl_tabs = resolveEasyComponent("cl-tabs", GenUniModulesCoolUiComponentsClTabsClTabsClass)
                    val _resolveEasyComponent_cl_read_more = resolveEasyComponent("cl-read-more", GenUniModulesCoolUiComponentsClReadMoreClReadMoreClass)
                    val _resolveEasyComponent_cl_loadmore = resolveEasyComponent("cl-loadmore", GenUniModulesCoolUiComponentsClLoadmoreClLoadmoreClass)
                    val _resolveEasyComponent_cl_list_view = resolveEasyComponent("cl-list-view", GenUniModulesCoolUiComponentsClListViewClListViewClass)
                    val _resolveEasyComponent_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass)
                    // The page background follows pageBgColor, so it switches from grey to the
                    // book colour once the detail loads.
                    return _cV(_resolveEasyComponent_cl_page, _uM("class" to "flex flex-col", "style" to _nS(_uM("backgroundColor" to pageBgColor.value)), "scrollable" to scrollable.value), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                        return _uA(
                            _cV(_resolveEasyComponent_cl_topbar, _uM("fixed" to "", "background-color" to pageBgColor.value, "padding-left" to unref(scale).px(10), "padding-right" to unref(scale).px(20), "height" to unref(scale).px(48), "pt" to _uO("back" to _uO("color" to "#ffffff")), "safe-area-top" to ""), null, 8, _uA(
                                "background-color",
                                "padding-left",
                                "padding-right",
                                "height"
                            )),
                            _cE("view", _uM("class" to "flex flex-col", "style" to _nS(_uM("paddingLeft" to unref(scale).px(20), "paddingRight" to unref(scale).px(20), "paddingTop" to unref(scale).px(20)))), _uA(
                                _cE("view", _uM("class" to "flex flex-row"), _uA(
                                    _cV(_resolveEasyComponent_cl_image, _uM("mode" to "widthFix", "width" to unref(scale).px(80), "height" to unref(scale).px(120), "src" to coverUrl.value, "pt" to _uO("className" to unref(parseClass)(_uA("bg-surface-100")))), null, 8, _uA("width", "height", "src", "pt")),
                                    _cE("view", _uM("class" to "flex flex-col flex-1 justify-between", "style" to _nS(_uM("paddingLeft" to unref(scale).px(16)))), _uA(
                                        _cE("view", _uM("class" to "flex flex-col"), _uA(
                                            _cE("view", _uM("class" to "flex flex-row justify-between"), _uA(
                                                _cV(_resolveEasyComponent_cl_text, _uM("color" to "#ffffff", "pt" to _uO("className" to "-important-leading-none en-font-bold -important-flex-1"), "size" to unref(scale).scale(22)), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                                    // titleEN is read through a safe call, so before the
                                                    // detail loads the slot receives null.
                                                    return _uA(
                                                        _tD(currentBookDetail.value?.titleEN)
                                                    )
                                                }), "_" to 1), 8, _uA("size")),
                                                _cV(_resolveEasyComponent_cl_icon, _uM("name" to if (currentBookDetail.value?.isFavorite == true) {
                                                    "heart-fill"
                                                } else {
                                                    "heart"
                                                }, "size" to unref(scale).scale(20), "pt" to _uO("className" to unref(parseClass)(_uA(
                                                    "-important-flex-shrink-0",
                                                    _uO("-important-text--bracket-start--hash-ff0000-bracket-end-" to (currentBookDetail.value?.isFavorite == true), "-important-text--bracket-start--hash-dddddd-bracket-end-" to (currentBookDetail.value?.isFavorite != true))
                                                ))), "style" to _nS(_uM("marginLeft" to unref(scale).px(10))), "onClick" to withModifiers(handleFavoriteClick, _uA("stop"))), null, 8, _uA("name", "size", "pt", "style"))
                                            )),
                                            if (isTrue((unref(userPreferences) as UserPreferences?)?.showChineseTitle)) {
                                                // The Chinese title line is built only when the
                                                // showChineseTitle preference is true; otherwise the
                                                // else branch fills its position.
                                                _cV(_resolveEasyComponent_cl_text, _uM("key" to 0, "ellipsis" to "", "color" to "#ffffff", "pt" to _uO("className" to "font-bold"), "size" to unref(scale).scale(16)), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                                    return _uA(
                                                        _tD(currentBookDetail.value?.titleCN)
                                                    )
                                                }), "_" to 1), 8, _uA("size"))
                                            } else {
                                                _cC("v-if", true)
                                            },
                                            _cV(_resolveEasyComponent_cl_text, _uM("ellipsis" to "", "pt" to _uO("className" to "text-white-slash-60 font-bold"), "size" to unref(scale).scale(12)), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                                return _uA(
                                                    _tD(currentBookDetail.value?.author)
                                                )
                                            }), "_" to 1), 8, _uA("size"))
                                        )),
                                        _cE("view", _uM("class" to "flex flex-row items-center pt-1"), _uA(
                                            _cE("view", _uM("class" to "flex flex-row items-center flex-wrap"), _uA(
                                                _cE(Fragment, null, RenderHelpers.renderList(metaTags.value, fun(tag: String, __key: Number, __index: Number, _cached: Any?): Any {
                                                    return _cV(_resolveEasyComponent_cl_tag, _uM("key" to tag, "size" to unref(scale).scale(12), "padding-x" to unref(scale).px(4), "padding-y" to unref(scale).px(6), "margin-right" to unref(scale).px(6), "margin-top" to unref(scale).px(4), "margin-bottom" to unref(scale).px(4), "border-radius" to unref(scale).px(4), "pt" to _uO("className" to "-important-bg-black-slash-10", "text" to _uO("className" to "-important-text-white-slash-80 -important-leading-none"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                                        return _uA(
                                                            _tD(tag)
                                                        )
                                                    }), "_" to 2), 1032, _uA("size", "padding-x", "padding-y", "margin-right", "margin-top", "margin-bottom", "border-radius"))
                                                }
                                                    ), 128)
                                            ))
                                        ))
                                    ), 4)
                                )),
                                _cV(_resolveEasyComponent_cl_tabs, _uM("modelValue" to tabValue.value, "onUpdate:modelValue" to fun(`value`: String){
                                    // Writes the chosen tab back to tabValue, which decides
                                    // between the description and author blocks below.
                                    tabValue.value = `value`
                                }
                                    , "list" to chapterTabs.value, "color" to "#ffffff", "unColor" to "rgba(255, 255, 255, 0.8)", "gutter" to 0, "text-size" to unref(scale).scale(16), "line-width" to unref(scale).px(24), "line-height" to unref(scale).px(4), "style" to _nS(_uM("marginTop" to unref(scale).px(16))), "pt" to _uO("item" to _uO("style" to _uO("padding" to 0, "marginRight" to unref(scale).px(20))), "text" to _uO("className" to "font-bold")), "fill" to false), null, 8, _uA("modelValue", "onUpdate:modelValue", "list", "text-size", "line-width", "line-height", "style", "pt")),
                                _cE("view", _uM("style" to _nS(_uM("marginTop" to unref(scale).px(10), "marginBottom" to unref(scale).px(20)))), _uA(
                                    if (tabValue.value == "description") {
                                        // Description tab: the collapsed height comes from
                                        // textHeight, and a missing desc becomes an empty string
                                        // for the content prop.
                                        _cV(_resolveEasyComponent_cl_read_more, _uM("key" to 0, "content" to (currentBookDetail.value?.desc ?: ""), "height" to textHeight.value, "text-size" to unref(scale).scale(14), "icon-size" to unref(scale).scale(14), "toggle-color" to "#ffffff", "pt" to _uO("mask" to _uO("className" to "-important-opacity-0"), "toggle" to _uO("className" to "-important-justify-start", "text" to _uO("className" to "opacity-60"), "icon" to _uO("className" to "opacity-60")))), _uM("default" to withScopedSlotCtx(fun(scope: Map<String, Any?>): UTSArray<Any?> {
                                            // The text is cut to 5 lines only when not expanded,
                                            // marked hidden and not measuring; each of the three
                                            // scope values is cast to Boolean, so the read-more
                                            // scope must provide all of them.
                                            return _uA(
                                                _cV(_resolveEasyComponent_cl_text, _uM("ellipsis" to (!(scope["isExpanded"] as Boolean) && (scope["isHide"] as Boolean) && !(scope["isMeasuring"] as Boolean)), "lines" to 5, "color" to "#ffffff", "size" to unref(scale).scale(16)), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                                    return _uA(
                                                        _tD(currentBookDetail.value?.desc)
                                                    )
                                                }), "_" to 2), 1032, _uA("ellipsis", "size"))
                                            )
                                        }), "_" to 1), 8, _uA("content", "height", "text-size", "icon-size"))
                                    } else {
                                        _cC("v-if", true)
                                    },
                                    if (tabValue.value == "author") {
                                        // Mirrors the description block, with authorIntroduction
                                        // as its content and text.
                                        _cV(_resolveEasyComponent_cl_read_more, _uM("key" to 1, "content" to (currentBookDetail.value?.authorIntroduction ?: ""), "height" to textHeight.value, "text-size" to unref(scale).scale(14), "icon-size" to unref(scale).scale(14), "toggle-color" to "#ffffff", "pt" to _uO("mask" to _uO("className" to "-important-opacity-0"), "toggle" to _uO("className" to "-important-justify-start", "text" to _uO("className" to "opacity-60"), "icon" to _uO("className" to "opacity-60")))), _uM("default" to withScopedSlotCtx(fun(scope: Map<String, Any?>): UTSArray<Any?> {
                                            return _uA(
                                                _cV(_resolveEasyComponent_cl_text, _uM("ellipsis" to (!(scope["isExpanded"] as Boolean) && (scope["isHide"] as Boolean) && !(scope["isMeasuring"] as Boolean)), "lines" to 5, "color" to "#ffffff", "size" to unref(scale).scale(16)), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                                    return _uA(
                                                        _tD(currentBookDetail.value?.authorIntroduction)
                                                    )
                                                }), "_" to 2), 1032, _uA("ellipsis", "size"))
                                            )
                                        }), "_" to 1), 8, _uA("content", "height", "text-size", "icon-size"))
                                    } else {
                                        _cC("v-if", true)
                                    }
                                ), 4)
                            ), 4),
                            _cE("view", _uM("class" to "flex flex-col flex-1 bg-white rounded-tl-3xl rounded-tr-3xl", "style" to _nS(_uM("paddingLeft" to unref(scale).px(20), "paddingRight" to unref(scale).px(20), "paddingTop" to unref(scale).px(25), "paddingBottom" to unref(scale).px(25)))), _uA(
                                _cE("view", _uM("class" to "flex flex-row justify-between items-end"), _uA(
                                    _cV(_resolveEasyComponent_cl_text, _uM("size" to unref(scale).scale(16), "pt" to _uO("className" to "font-bold -important-leading-none")), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                        return _uA(
                                            "目录"
                                        )
                                    }), "_" to 1), 8, _uA("size")),
                                    _cV(_resolveEasyComponent_cl_text, _uM("size" to unref(scale).scale(14), "pt" to _uO("className" to "-important-text--bracket-start--hash-333333-bracket-end- -important-opacity-50 -important-leading-none")), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                        // The count text is built around chapterTotal, which stays
                                        // 0 until a chapter page reports a positive count.
                                        return _uA(
                                            "\u5171" + _tD(chapterTotal.value) + "\u7AE0"
                                        )
                                    }), "_" to 1), 8, _uA("size"))
                                )),
                                _cV(_resolveEasyComponent_cl_list_view, _uM("ref_key" to "listViewRef", "ref" to listViewRef, "data" to unref(listView), "virtual" to false, "style" to _nS(_uM("paddingTop" to unref(scale).px(12), "paddingBottom" to unref(scale).px(24))), "refresher-enabled" to false, "onBottom" to unref(loadMore)), _uM("item" to withScopedSlotCtx(fun(scope: GenUniModulesCoolUiComponentsClListViewClListViewSlotDataItem): UTSArray<Any?> {
                                    // scope.value is the chapter row and scope.index its position;
                                    // the top border is drawn only from the second row on.
                                    val chapterValue = scope.value
                                    val index = scope.index
                                    return _uA(
                                        _cV(unref(GenComponentsListChapterRowClass), _uM("class" to "chapter-row", "style" to _nS(_uM("marginTop" to unref(scale).px(12), "paddingTop" to unref(scale).px(12), "borderTop" to if (index > 0) {
                                            "1px solid #f5f5f5"
                                        } else {
                                            "none"
                                        })), "value" to chapterValue, "idx" to index, "onClick" to fun(){
                                            // Tapping a row passes that row's value to
                                            // readChapter.
                                            readChapter(chapterValue)
                                        }
                                        ), null, 8, _uA("style", "value", "idx", "onClick"))
                                    )
                                }), "bottom" to withSlotCtx(fun(): UTSArray<Any?> {
                                    return _uA(
                                        _cE("view", _uM("class" to "py-3"), _uA(
                                            if (unref(list).length > 0) {
                                                // The load-more indicator appears only once the list
                                                // has rows, and it shows the pager's loading state.
                                                _cV(_resolveEasyComponent_cl_loadmore, _uM("key" to 0, "loading" to unref(loading)), null, 8, _uA("loading"))
                                            } else {
                                                _cC("v-if", true)
                                            }
                                        ))
                                    )
                                }), "_" to 1), 8, _uA("data", "style", "onBottom"))
                            ), 4)
                        )
                    }), "_" to 1), 8, _uA("style", "scrollable"))
                }
                // setup returns the render function itself rather than a state object.
                return ::render
        }
        /**
         * Built lazily from an empty array, so the page declares no styles of its own.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray())
        }
        var inheritAttrs = true
        /**
         * The page declares no injections, emits, props or locally registered components.
         */
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM<String, Map<String, Any?>>())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
