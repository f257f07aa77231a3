/*
 * Builds a favorites page with two paged lists, favorite articles and favorite books, each fetched
 * from its own endpoint by a pager and shown in a pull-to-refresh list view, with only the active
 * tab's list visible. The constructor hooks page lifecycle events to update the title and re-emit
 * them as global events. The companion setup function creates reactive state, registers lifecycle
 * callbacks and returns the render function. Lists reload when the page is shown, the tab or level
 * filter changes, or a global refresh event arrives; a flag set before opening a detail or read
 * page stops the return visit from reloading unless that event came in meanwhile. Cached storage
 * flags can open a referral popup, and the hardware back button must be pressed twice within two
 * seconds to exit.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.`$off` as uni__off
import io.dcloud.uniapp.extapi.`$on` as uni__on
import io.dcloud.uniapp.extapi.exit as uni_exit
import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.hideLoading as uni_hideLoading
import io.dcloud.uniapp.extapi.hideToast as uni_hideToast
import io.dcloud.uniapp.extapi.removeStorageSync as uni_removeStorageSync
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.OnBackPressOptions
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.onBackPress
import io.dcloud.uniapp.framework.onHide
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.framework.onShow
import io.dcloud.uniapp.framework.onUnload
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.GenericComponentInstance
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.vShow
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withDirectives
import io.dcloud.uniapp.vue.withScopedSlotCtx
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Date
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
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.setTimeout
import io.dcloud.uts.times
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Only lifecycle hooks that need the page instance are registered here; all reactive state and
 * rendering come from the companion setup function, which reaches the same instance through
 * getCurrentInstance.
 */
open class GenPagesIndexFavorite : io.dcloud.uniapp.framework.Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Passes every scroll offset to scroller, so anything subscribed to it follows the page
        // scroll.
        onPageScroll(fun(options: OnPageScrollOptions){
            scroller.emit(options.scrollTop);
        }, __ins as GenericComponentInstance);
        // The title is updated before the global onShow event is emitted, so listeners of that
        // event see the new title.
        onPageShow(fun(){
            updateTitle();
            uni__emit("page.onShow", null);
        }, __ins as GenericComponentInstance);
        onLoad(fun(options: OnLoadOptions){
            // The locale watcher is registered on load and stays active for the page's lifetime,
            // so the title follows locale changes while the page is open.
            watch(locale, fun(){
                updateTitle();
            });
            uni__emit("page.onLoad", null);
        }, __ins as GenericComponentInstance);
        onPageHide(fun(){
            uni__emit("page.onHide", null);
        }, __ins as GenericComponentInstance);
    }
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesIndexFavorite) -> Any? = fun(__props: GenPagesIndexFavorite): Any? {
            // The non-null assertion throws if setup runs outside an active component instance.
            val __ins: ComponentInternalInstance = getCurrentInstance()!!;
            val _ctx = (__ins.proxy as GenPagesIndexFavorite);
            val _cache = __ins.renderCache;
            val __device = useDevice();
            val deviceType = __device.deviceType;
            val deviceOrientation = __device.deviceOrientation;
            val onDeviceResize = __device.onResize;
            val scale = useUiScale();
            // This is a plain local, not a ref, and is shared by closure: toDetail and readArticle
            // set it before navigating, and onShow reads and clears it to tell a return visit from
            // a fresh show.
            var isNavigatingToSubpage: Boolean = false;
            // Set in onShow and cleared in onHide; the referralPopupCheck listener uses it to
            // ignore events while the page is hidden.
            var isPageVisible: Boolean = false;
            val store = useStore();
            val appStore = store.app;
            val user = store.user;
            val isPhone = computed(fun(): Boolean {
                return deviceType.value == "phone";
            });
            // Holds the selected tab key. It decides which list view vShow displays and which
            // pager onChangeFilter and onShow refresh.
            val activeTab = ref("article");
            // Only the label depends on appStore.showArticleInfo and is recomputed when that flag
            // changes; the key stays "article" so activeTab keeps matching it.
            val tabList = computed(fun(): UTSArray<ClTabsItem> {
                return _uA(
                    ClTabsItem(
                        if (appStore.showArticleInfo.value) "外刊文章" else "科普知识",
                        "article"
                    )
                );
            });
            // Seeded once from userLevel. It changes later only through the userLevel watcher or
            // handleLevelSelectConfirm, and every change triggers onChangeFilter.
            val filterLevel = ref(userLevel.value);
            // Five level options whose label and value are the same string.
            val levelList = ref(_uA(
                PickerOption("A1", "A1"),
                PickerOption("A2", "A2"),
                PickerOption("B1", "B1"),
                PickerOption("B2", "B2"),
                PickerOption("C1", "C1")
            ));
            val refs = useRefs();
            val articleListViewRef = ref<GenUniModulesCoolUiComponentsClListViewClListView?>(null);
            // The loader reads page, size and level from obj with hard casts, so a missing key or
            // a value of another type throws before any request is sent.
            val articleListPager = usePager(fun(obj: UTSJSONObject, pager: Pager){
                val render = pager.render;
                val page = obj["page"] as Number;
                val size = obj["size"] as Number;
                val level = obj["level"] as String;
                Date.now();
                // Converts the 1-based page into an offset: page 3 with size 10 sends offset 20
                // and limit 10.
                request(RequestOptions__1(
                    url = "/api/Article/FavoriteList",
                    data = _uO(
                            "offset" to (page - 1) * size,
                            "limit" to size,
                            "level" to level,
                            "category" to ""
                        )
                )).then(fun(res: Any?){
                    // A null response calls neither render nor the error path, so the list stays
                    // as it was.
                    if (res != null) {
                        var articles = res as UTSArray<UTSJSONObject>;
                        var total: Number;
                        // A full page reports one more item so the pager keeps loading
                        if (articles.length < size) {
                            // Short page: page 2 with size 10 that returns 4 items gives 10 + 4 =
                            // 14, exactly the number of items loaded.
                            total = (page - 1) * size + articles.length;
                        } else {
                            // Full page: page 2 with 10 items gives 2 * 10 + 1 = 21, one more than
                            // loaded so far.
                            total = page * size + 1;
                        }
                        (render as (data: UTSJSONObject, isError: Boolean) -> Unit)(_uO("list" to articles, "pagination" to _uO("page" to page, "size" to size, "total" to total)), false);
                    }
                }).`catch`(fun(err: Any?){
                    // A failed request goes to formatErrorToast and render is not called for that
                    // page.
                    formatErrorToast(err);
                });
            });
            // The pager's refresh, list, view data, loading flag and loadMore are unpacked so that
            // handlers and the template can use them directly.
            val articleListRefresh = articleListPager.refresh;
            val articleList = articleListPager.list;
            val articleListView = articleListPager.listView;
            val articleListLoading = articleListPager.loading;
            val articleListLoadMore = articleListPager.loadMore;
            // Awaits a page-1 refresh and then stops the refresher animation one second later; the
            // non-null assertion throws if the list view ref is not bound at that point.
            val onPullArticle = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    await(articleListRefresh(_uO("page" to 1)));
                    setTimeout(fun(){
                        articleListViewRef.value!!.stopRefresh();
                    }, 1000);
                }) as UTSPromise<Unit>;
            }
            ;
            val bookListViewRef = ref<GenUniModulesCoolUiComponentsClListViewClListView?>(null);
            // Uses the same offset and total rule as the article pager, but sends an empty level
            // and ignores any level passed in obj.
            val bookListPager = usePager(fun(obj: UTSJSONObject, pager: Pager){
                val render = pager.render;
                val page = obj["page"] as Number;
                val size = obj["size"] as Number;
                request(RequestOptions__1(
                    url = "/api/Literature/FavoriteList",
                    data = _uO(
                            "offset" to (page - 1) * size,
                            "limit" to size,
                            "level" to "",
                            "category" to ""
                        )
                )).then(fun(res: Any?){
                    if (res != null) {
                        var articles = res as UTSArray<UTSJSONObject>;
                        var total: Number;
                        if (articles.length < size) {
                            total = (page - 1) * size + articles.length;
                        } else {
                            total = page * size + 1;
                        }
                        (render as (data: UTSJSONObject, isError: Boolean) -> Unit)(_uO("list" to articles, "pagination" to _uO("page" to page, "size" to size, "total" to total)), false);
                    }
                }).`catch`(fun(err: Any?){
                    // On failure this list only logs the error and shows no toast.
                    console.error("=== 请求收藏名著列表失败 ===", err);
                });
            });
            val bookListRefresh = bookListPager.refresh;
            val bookList = bookListPager.list;
            val bookListView = bookListPager.listView;
            val bookListLoading = bookListPager.loading;
            val bookListLoadMore = bookListPager.loadMore;
            // Same sequence as onPullArticle, applied to the book list view.
            val onPullBook = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    await(bookListRefresh(_uO("page" to 1)));
                    setTimeout(fun(){
                        bookListViewRef.value!!.stopRefresh();
                    }, 1000);
                }) as UTSPromise<Unit>;
            }
            ;
            // Opens the book detail page only for a non-empty string id; the cast throws if id
            // holds a non-string. The flag is set before router.push so the onShow that follows
            // the return does not reload the list.
            val toDetail = fun(v: Any?) {
                if (v != null) {
                    val vObj = (v as UTSJSONObject);
                    val bookId = vObj["id"] as String?;
                    if (bookId != null && bookId != "") {
                        isNavigatingToSubpage = true;
                        router.push(PushOptions(
                            path = "/pages/detail/book",
                            params = _uO("bookId" to bookId)
                        ));
                    }
                }
            }
            ;
            // Loads a list only the first time its tab is opened while it is still empty, so
            // switching back to a filled tab does not refetch. Articles load 10 per page and books
            // 5.
            val onChangeTab = fun(tabKey: String){
                if (tabKey == "article" && numberEquals(articleList.value.length, 0)) {
                    articleListRefresh(_uO("level" to filterLevel.value, "page" to 1, "size" to 10));
                }
                if (tabKey == "book" && numberEquals(bookList.value.length, 0)) {
                    bookListRefresh(_uO("level" to filterLevel.value, "page" to 1, "size" to 5));
                }
            }
            ;
            // Writes the id to storage under articleId before routing, then sets the subpage flag.
            // Rows with a null or empty id do nothing.
            val readArticle = fun(v: Any?) {
                if (v != null) {
                    val vObj = (v as UTSJSONObject);
                    val articleId = vObj["id"] as String?;
                    if (articleId != null && articleId != "") {
                        storage.set("articleId", articleId, 0);
                        isNavigatingToSubpage = true;
                        router.to("/pages/read/article/phone");
                    }
                }
            }
            ;
            // Opens the level popup through useRefs by its ref name.
            val openLevelPopup = fun(){
                refs.`open`("levelSelectPopup");
            }
            ;
            // Reloads only the active tab's list from page 1 with the current filterLevel, so the
            // other list keeps stale data until it is shown again.
            val onChangeFilter = fun(){
                if (activeTab.value == "article") {
                    articleListRefresh(_uO("level" to filterLevel.value, "page" to 1, "size" to 10));
                }
                if (activeTab.value == "book") {
                    bookListRefresh(_uO("level" to filterLevel.value, "page" to 1, "size" to 5));
                }
            }
            ;
            // A confirmed level replaces filterLevel and triggers an immediate reload.
            val handleLevelSelectConfirm = fun(level: String){
                filterLevel.value = level;
                onChangeFilter();
            }
            ;
            // A change to userLevel overwrites any level the user chose in the popup and reloads
            // the active list.
            watch(userLevel, fun(level: String){
                filterLevel.value = level;
                onChangeFilter();
            });
            // Set by the refresh-list-data event and consumed by onShow only on a return from a
            // subpage, after which it is reset.
            var needRefreshList: Boolean = false;
            val showReferralPopup = ref(false);
            val pendingReferralCode = ref("");
            // Checks for a pending referral popup, skipping logged-out users. The popup opens only
            // when the cached flag is exactly true and the code is a non-empty string; the cast
            // throws if the code is some other type.
            val checkReferralPopup = fun(){
                console.log("[推荐码] favorite 页检测弹窗");
                if (user.isNull()) {
                    console.log("[推荐码] 未登录，跳过弹窗");
                    return;
                }
                val needShow = uni_getStorageSync("showReferralPopup");
                console.log("[推荐码] showReferralPopup 缓存值:", needShow);
                // Compares the untyped storage value with true, so any other stored value, such as
                // a string, counts as not set.
                if (needShow == true) {
                    val code = uni_getStorageSync("pendingReferralCode");
                    console.log("[推荐码] pendingReferralCode 缓存值:", code);
                    if (code != null) {
                        val codeStr = code as String;
                        if (codeStr.length > 0) {
                            console.log("[推荐码] 触发弹窗，推荐码:", code);
                            pendingReferralCode.value = codeStr;
                            showReferralPopup.value = true;
                        }
                    }
                    // Both keys are cleared whenever the flag was true, even if the code was
                    // missing or empty, so one cached flag can open the popup at most once.
                    uni_removeStorageSync("showReferralPopup");
                    uni_removeStorageSync("pendingReferralCode");
                }
            }
            ;
            // Only the code is cleared here; visibility is reset through the popup's modelValue
            // update.
            val onReferralPopupClose = fun(){
                pendingReferralCode.value = "";
            }
            ;
            // On every show, in this order: mark the page visible, refresh the user if logged in,
            // check for the referral popup, then choose between the return-from-subpage path and a
            // full reload. Example: a return from the book detail page with no refresh event
            // changes nothing; with the event, the active list reloads once and the request flag
            // is cleared.
            onShow(fun(){
                isPageVisible = true;
                if (!user.isNull()) {
                    user.get();
                }
                checkReferralPopup();
                // Coming back from a subpage only reloads when a refresh was requested meanwhile
                if (isNavigatingToSubpage) {
                    isNavigatingToSubpage = false;
                    if (needRefreshList) {
                        if (activeTab.value == "article") {
                            articleListRefresh(_uO("level" to filterLevel.value, "page" to 1, "size" to 10));
                        } else if (activeTab.value == "book") {
                            bookListRefresh(_uO("level" to filterLevel.value, "page" to 1, "size" to 5));
                        }
                        needRefreshList = false;
                    }
                    return;
                }
                // Any show that does not follow a subpage navigation, including the first one,
                // reloads the active list from page 1.
                if (activeTab.value == "article") {
                    articleListRefresh(_uO("level" to filterLevel.value, "page" to 1, "size" to 10));
                } else if (activeTab.value == "book") {
                    bookListRefresh(_uO("level" to filterLevel.value, "page" to 1, "size" to 5));
                }
            });
            onHide(fun(){
                isPageVisible = false;
            });
            // Both global listeners are registered on load and removed by event name in onUnload,
            // so they live exactly as long as the page.
            onLoad(fun(__e: OnLoadOptions?){
                uni__on("refresh-list-data", fun(){
                    needRefreshList = true;
                });
                uni__on("referralPopupCheck", fun(){
                    // Events that arrive while the page is hidden are dropped; the next onShow
                    // runs the same check anyway.
                    if (!isPageVisible) {
                        return;
                    }
                    console.log("[推荐码] favorite 收到 global event，检测弹窗");
                    checkReferralPopup();
                });
            });
            onUnload(fun(){
                uni__off("refresh-list-data", null);
                uni__off("referralPopupCheck", null);
            });
            // Resize events are forwarded to the device helper, which holds deviceType and
            // deviceOrientation.
            onResize(fun(e: OnResizeOptions){
                onDeviceResize(e);
            });
            // Starting at 0 means the first press always shows the toast, because now minus 0 is
            // far above 2000.
            var lastBackTime: Number = 0;
            // A second back press within two seconds exits the app
            onBackPress(fun(options: OnBackPressOptions): Boolean? {
                // Only the hardware back button is intercepted; returning true blocks the default
                // back action and returning false lets it proceed. Example: a press at 10000 shows
                // the toast and stores 10000; a press at 11500 is 1500 later and exits; a press at
                // 12500 instead would be 2500 later, showing the toast again and storing 12500.
                if (options.from === "backbutton") {
                    val now = Date.now();
                    if (now - lastBackTime < 2000) {
                        uni_exit(null);
                        return false;
                    }
                    lastBackTime = now;
                    uni_showToast(ShowToastOptions(
                        title = "再按一次退出应用",
                        icon = "none"
                    ));
                    return true;
                }
                return false;
            });
            // A second unload hook that hides any toast or loading indicator still open when the
            // page closes.
            onUnload(fun(){
                uni_hideToast();
                uni_hideLoading(null);
            });
            // Renders one article row; its click passes the row's raw value to readArticle, which
            // checks the id.
            val renderArticleList = fun(item: GenUniModulesCoolUiComponentsClListViewClListViewSlotDataItem): UTSArray<Any?> {
                val v = item.value;
                return _uA(
                    _cV(
                        unref(GenComponentsLikeArticleListRowClass),
                        _uM("device-type" to unref(deviceType), "device-orientation" to unref(deviceOrientation), "style" to _nS(_uM("marginBottom" to unref(scale).px(20))), "value" to v, "show-tags" to "", "onClick" to fun(){
                            readArticle(v);
                        }),
                        null,
                        8,
                        _uA(
                            "device-type",
                            "device-orientation",
                            "style",
                            "value",
                            "onClick"
                        )
                    )
                );
            }
            ;
            // Renders one book row with the favorite control hidden and a scaled 80 by 120 cover;
            // the bottom border color follows isDark, and a click goes to toDetail.
            val renderFavList = fun(item: GenUniModulesCoolUiComponentsClListViewClListViewSlotDataItem): UTSArray<Any?> {
                val v = item.value;
                return _uA(
                    _cV(
                        unref(GenComponentsMasterpieceListRowGenerateClass),
                        _uM("style" to _nS(_uM("paddingTop" to unref(scale).px(20), "paddingBottom" to unref(scale).px(20), "marginBottom" to unref(scale).px(1), "borderBottom" to (if (unref(isDark)) "1px solid #262626" else "1px solid #f1f1f1"))), "device-type" to unref(deviceType), "device-orientation" to unref(deviceOrientation), "show-favorite" to false, "img-width" to unref(scale).px(80), "img-height" to unref(scale).px(120), "value" to v, "onClick" to fun(){
                            toDetail(v);
                        }),
                        null,
                        8,
                        _uA(
                            "style",
                            "device-type",
                            "device-orientation",
                            "img-width",
                            "img-height",
                            "value",
                            "onClick"
                        )
                    )
                );
            }
            ;
            // The load-more footer appears only when the list has items. Its finish state is the
            // inverse of loading, so it shows as finished whenever no request is running; an empty
            // list gets a placeholder comment node.
            val renderBottom = fun(list: Ref<UTSArray<UTSJSONObject>>, loadmore: Any?, loading: Ref<Boolean>): UTSArray<Any?> {
                return _uA(
                    _cE("view", _uM("class" to "py-3"), _uA(
                        if (unref(list).length > 0) {
                            _cV(loadmore, _uM("key" to 0, "loading" to unref(loading), "finish" to !(unref(loading))), null, 8, _uA(
                                "loading",
                                "finish"
                            ))
                        } else {
                            _cC("v-if", true)
                        }
                    ))
                );
            }
            ;
            // The returned closure is the render function; it reads activeTab, tabList, the pager
            // views and the popup refs, so a change to any of them re-renders the page.
            return fun(): Any? {
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass);
                val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass);
                val _component_cl_tabs = resolveEasyComponent("cl-tabs", GenUniModulesCoolUiComponentsClTabsClTabsClass);
                val _component_cl_row = resolveEasyComponent("cl-row", GenUniModulesCoolUiComponentsClRowClRowClass);
                val _component_cl_loadmore = resolveEasyComponent("cl-loadmore", GenUniModulesCoolUiComponentsClLoadmoreClLoadmoreClass);
                val _component_cl_list_view = resolveEasyComponent("cl-list-view", GenUniModulesCoolUiComponentsClListViewClListViewClass);
                // Layout from top to bottom: a fixed top bar with the title, the tab row, the two
                // list views, and the referral popup outside the padded content area.
                return _cV(resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass), null, _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                    return _uA(
                        _cV(_component_cl_topbar, _uM("fixed" to "", "show-back" to false, "padding-left" to unref(scale).px(20), "height" to unref(scale).px(48), "safe-area-top" to ""), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                            return _uA(
                                _cE("view", _uM("class" to "w-full h-full flex flex-row items-center"), _uA(
                                    _cV(_component_cl_text, _uM("size" to unref(scale).scale(20), "color" to (if (unref(isDark)) "#ffffff" else "#333333"), "pt" to _uO("className" to "font-bold")), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                        return _uA(
                                            "我的收藏"
                                        );
                                    }), "_" to 1), 8, _uA(
                                        "size",
                                        "color"
                                    ))
                                ))
                            );
                        }), "_" to 1), 8, _uA(
                            "padding-left",
                            "height"
                        )),
                        _cE("view", _uM("class" to "flex flex-1 flex-col", "style" to _nS(_uM("paddingLeft" to unref(scale).px(20), "paddingRight" to unref(scale).px(20)))), _uA(
                            _cV(_component_cl_row, _uM("pt" to _uO("className" to "flex items-center justify-between")), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                return _uA(
                                    _cE("view", _uM("class" to "flex flex-row justify-between items-center w-full"), _uA(
                                        _cE("view", _uM("class" to "flex-1 overflow-hidden"), _uA(
                                            _cV(_component_cl_tabs, _uM("modelValue" to activeTab.value, "onUpdate:modelValue" to fun(value: String){
                                                activeTab.value = value;
                                            }, "list" to tabList.value, "color" to "#ff5000", "unColor" to "#666666", "gutter" to 0, "text-size" to unref(scale).scale(16), "line-width" to unref(scale).px(24), "line-height" to unref(scale).px(4), "line-bottom" to unref(scale).px(2), "pt" to _uO("item" to _uO("style" to _uO("padding" to 0, "marginRight" to unref(scale).px(20))), "text" to _uO("className" to "font-bold")), "fill" to false, "onChange" to onChangeTab), null, 8, _uA(
                                                "modelValue",
                                                "onUpdate:modelValue",
                                                "list",
                                                "text-size",
                                                "line-width",
                                                "line-height",
                                                "line-bottom",
                                                "pt"
                                            ))
                                        ))
                                    ))
                                );
                            }), "_" to 1)),
                            _cE("view", _uM("class" to "flex-1"), _uA(
                                withDirectives(_cV(_component_cl_list_view, _uM("ref_key" to "articleListViewRef", "ref" to articleListViewRef, "data" to unref(articleListView), "virtual" to false, "scroll-with-animation" to true, "refresher-enabled" to true, "onPull" to onPullArticle, "onBottom" to unref(articleListLoadMore), "pt" to _uO("className" to "py-3", "refresher" to _uO("className" to "pt-3"))), _uM("item" to withScopedSlotCtx(fun(item: GenUniModulesCoolUiComponentsClListViewClListViewSlotDataItem): UTSArray<Any?> {
                                    // Both list views are always rendered and vShow only hides the
                                    // inactive one, so each view keeps its ref binding and loaded
                                    // rows across tab switches.
                                    return renderArticleList(item);
                                }), "bottom" to withSlotCtx(fun(): UTSArray<Any?> {
                                    // The footer gets this list's items, the resolved load-more
                                    // component and its loading ref, so each list's footer follows
                                    // only its own pager.
                                    return renderBottom(articleList, _component_cl_loadmore, articleListLoading);
                                }), "_" to 1), 8, _uA(
                                    "data",
                                    "onBottom"
                                )), _uA(
                                    _uA(
                                        vShow,
                                        activeTab.value == "article"
                                    )
                                )),
                                withDirectives(_cV(_component_cl_list_view, _uM("ref_key" to "bookListViewRef", "ref" to bookListViewRef, "data" to unref(bookListView), "virtual" to false, "scroll-with-animation" to true, "refresher-enabled" to true, "onPull" to onPullBook, "onBottom" to unref(bookListLoadMore), "pt" to _uO("className" to "py-3", "refresher" to _uO("className" to "pt-3"))), _uM("item" to withScopedSlotCtx(fun(item: GenUniModulesCoolUiComponentsClListViewClListViewSlotDataItem): UTSArray<Any?> {
                                    return renderFavList(item);
                                }), "bottom" to withSlotCtx(fun(): UTSArray<Any?> {
                                    return renderBottom(bookList, _component_cl_loadmore, bookListLoading);
                                }), "_" to 1), 8, _uA(
                                    "data",
                                    "onBottom"
                                )), _uA(
                                    _uA(
                                        vShow,
                                        activeTab.value == "book"
                                    )
                                ))
                            ))
                        ), 4),
                        _cV(unref(GenComponentsReferralCodePopupClass), _uM("modelValue" to showReferralPopup.value, "onUpdate:modelValue" to fun(value: Boolean){
                            showReferralPopup.value = value;
                        }, "code" to pendingReferralCode.value, "onClose" to onReferralPopupClose), null, 8, _uA(
                            "modelValue",
                            "onUpdate:modelValue",
                            "code"
                        ))
                    );
                }), "_" to 1));
            };
        };
        /**
         * The page declares no props, emits, injections or local components; all child components
         * are resolved inside the render function.
         */
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        var emits: Map<String, Any?> = _uM();
        var props: Map<String, Map<String, Any?>> = _nP(_uM());
        var propsNeedCastKeys: UTSArray<String> = UTSArray();
        var components: Map<String, CreateVueComponent> = _uM();
        /**
         * The lazy delegate builds the normalized style map from styles0 on first access and
         * reuses it after that.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ));
        }
        ;
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Defines the record-filter-btn class with 6-unit corner radii, a light grey
                // background and 12 by 4 padding.
                return _uM("record-filter-btn" to _pS(_uM("borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6, "backgroundColor" to "rgba(243,243,243,1)", "paddingLeft" to 12, "paddingRight" to 12, "paddingTop" to 4, "paddingBottom" to 4)));
            }
    }
}
