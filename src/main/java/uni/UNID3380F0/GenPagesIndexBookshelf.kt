/*
 * Builds the bookshelf home page: a top bar with a tab switcher, a search entry, category chips, a
 * read-status filter and two paged lists, one of articles and one of books. Each list has its own
 * usePager instance that fetches from a list endpoint and feeds rows to a cl-list-view. The setup
 * function holds the reactive state (tab, category, level, readStatus) and passes it to the
 * companion helpers, which rebuild request parameters and restart a pager at page 1 whenever a
 * filter changes. Page lifecycle drives loading: onShow reloads the active list unless the user is
 * returning from a page this one pushed, in which case it reloads only after a refresh-list-data
 * event. Global events also trigger a one-time referral-code popup read from storage, and two back
 * presses within two seconds exit the app.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.*
import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.`$off` as uni__off
import io.dcloud.uniapp.extapi.`$on` as uni__on
import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.removeStorageSync as uni_removeStorageSync
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Page class whose constructor registers page-level hooks that run in addition to those registered
 * in setup; all per-instance state lives in closures created by the companion's setup, not in
 * fields of this class.
 */
open class GenPagesIndexBookshelf : Page {
    /**
     * The page.onLoad, page.onShow and page.onHide events are sent on the global bus with a null
     * payload, so listeners learn only that the transition happened.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions) {
            scroller.emit(options.scrollTop);
        }
        , __ins as GenericComponentInstance);
        onPageShow(fun(){
            // updateTitle runs on every show and before page.onShow is emitted, so listeners of
            // that event see the title already updated.
            updateTitle();
            uni__emit("page.onShow", null);
        }
        , __ins as GenericComponentInstance);
        onLoad(fun(options: OnLoadOptions) {
            // The watch is created once per load and calls updateTitle each time locale changes
            // for as long as the page lives.
            watch(locale, fun() {
                updateTitle();
            }
            );
            uni__emit("page.onLoad", null);
        }
        , __ins as GenericComponentInstance);
        onPageHide(fun(){
            uni__emit("page.onHide", null);
        }
        , __ins as GenericComponentInstance);
    }
    companion object {
        /**
         * Pull-to-refresh for the article list. It waits for the page-1 reload to resolve and only
         * then schedules stopRefresh 1000 ms later, so the refresher stays visible for a further
         * second after the data arrives. Only page is passed, but the article fetch function reads
         * level, category and readStatus straight from their refs, so the active filters still
         * apply.
         */
        fun `setup$lambda$44$gen_onPullArticle_fn`(articleRefresh: (UTSJSONObject) -> UTSPromise<Unit>, articleListView: Ref<GenUniModulesCoolUiComponentsClListViewClListView?>): UTSPromise<Unit> {
            return wrapUTSPromise(suspend {
                await(articleRefresh(_uO("page" to 1)));
                setTimeout(fun(){
                    articleListView.value!!.stopRefresh();
                }
                , 1000);
            }
            ) as UTSPromise<Unit>;
        }
        /**
         * Same sequence for the book list: await the page-1 reload, then stop the refresher after
         * 1000 ms.
         */
        fun `setup$lambda$44$gen_onPullBook_fn`(bookRefresh: (UTSJSONObject) -> UTSPromise<Unit>, bookListView: Ref<GenUniModulesCoolUiComponentsClListViewClListView?>): UTSPromise<Unit> {
            return wrapUTSPromise(suspend {
                await(bookRefresh(_uO("page" to 1)));
                setTimeout(fun(){
                    bookListView.value!!.stopRefresh();
                }
                , 1000);
            }
            ) as UTSPromise<Unit>;
        }
        /**
         * Loads a tab's list only while its item array is still empty, so switching back to a tab
         * that already has rows keeps them and sends no request. The article call passes the full
         * filter set, while the book call sends only page and size. This matches the book fetch,
         * which always sends empty level and category.
         */
        fun `setup$lambda$44$gen_onChangeTab_fn`(articleItems: Ref<UTSArray<UTSJSONObject>>, articleRefresh: (UTSJSONObject) -> UTSPromise<Unit>, level: Ref<String>, category: Ref<String>, readStatus: Ref<String>, bookItems: Ref<UTSArray<UTSJSONObject>>, bookRefresh: (UTSJSONObject) -> UTSPromise<Unit>, tabName: String) {
            if (tabName == "article" && numberEquals(articleItems.value.length, 0)) {
                // readStatus maps to isRead as follows: read gives true, unread gives false, and
                // anything else, including the default all, gives null. The same mapping appears
                // in onChangeFilter, the article fetch and onShow.
                articleRefresh(_uO("level" to level.value, "category" to category.value, "isRead" to if (readStatus.value === "read") {
                    true;
                } else {
                    if (readStatus.value === "unread") {
                        false;
                    } else {
                        null;
                    }
                }
                , "page" to 1, "size" to 10));
            }
            if (tabName == "book" && numberEquals(bookItems.value.length, 0)) {
                bookRefresh(_uO("page" to 1, "size" to 10));
            }
        }
        /**
         * Plain push with no parameters. navigated is not set, so coming back from search takes
         * onShow's unconditional reload of the active tab.
         */
        fun `setup$lambda$44$gen_toSearch_fn`() {
            router.push(PushOptions("/pages/index/search"));
        }
        /**
         * event is the row value passed from the book list slot. A null event, or a null or empty
         * id, returns before navigated is touched, so such a row neither navigates nor changes how
         * onShow behaves. navigated is set before the push, so that on return onShow takes the
         * returning-from-navigation branch and skips the automatic reload.
         */
        fun `setup$lambda$44$gen_toDetail_fn`(navigated: kotlin.jvm.internal.Ref.BooleanRef, event: Any?) {
            if (event != null) {
                // The casts assume the event is a UTSJSONObject and that id, when present, is a
                // String.
                val bookId = (event as UTSJSONObject).get("id") as String?;
                if (bookId == null || bookId == "") {
                    return;
                }
                navigated.element = true;
                router.push(PushOptions("/pages/detail/book", null, null, null, null, _uO("bookId" to bookId)));
            }
        }
        /**
         * Unlike toDetail, this passes the article id through storage under articleId rather than
         * as a query parameter. It is written before router.to, so the value is stored by the time
         * the navigation starts. Empty or null ids return early, leaving storage and navigated
         * unchanged.
         */
        fun `setup$lambda$44$gen_readArticle_fn`(navigated: kotlin.jvm.internal.Ref.BooleanRef, event: Any?) {
            if (event != null) {
                val articleId = (event as UTSJSONObject).get("id") as String?;
                if (articleId == null || articleId == "") {
                    return;
                }
                storage.set("articleId", articleId, 0);
                navigated.element = true;
                router.to("/pages/read/article/phone");
            }
        }
        /**
         * Central reload for every filter change. It always restarts the article list at page 1
         * with size 10, using the refs' current values, whichever tab is visible. Changing the
         * level while the book tab is shown therefore still reloads articles, and the book list is
         * left alone.
         */
        fun `setup$lambda$44$gen_onChangeFilter_fn`(articleRefresh: (UTSJSONObject) -> UTSPromise<Unit>, level: Ref<String>, category: Ref<String>, readStatus: Ref<String>) {
            articleRefresh(_uO("level" to level.value, "category" to category.value, "isRead" to if (readStatus.value === "read") {
                true;
            } else {
                if (readStatus.value === "unread") {
                    false;
                } else {
                    null;
                }
            }
            , "page" to 1, "size" to 10));
        }
        /**
         * Stores the picked value before reloading, because onChangeFilter reads level.value at
         * call time; reversing the two lines would fetch with the old level.
         */
        fun `setup$lambda$44$gen_handleLevelSelectConfirm_fn`(level: Ref<String>, onChangeFilter: () -> Unit, value: String) {
            level.value = value;
            onChangeFilter();
        }
        /**
         * Opens whatever popup is registered in refs under levelSelectPopup; the key must match
         * the name used when the popup's ref is set.
         */
        fun `setup$lambda$44$gen_openLevelPopup_fn`(refs: Refs) {
            refs.open("levelSelectPopup");
        }
        /**
         * Same store-then-reload order as the level handler, applied to category.
         */
        fun `setup$lambda$44$gen_handleCategorySelectConfirm_fn`(category: Ref<String>, onChangeFilter: () -> Unit, value: String) {
            category.value = value;
            onChangeFilter();
        }
        /**
         * Same store-then-reload order, applied to readStatus.
         */
        fun `setup$lambda$44$gen_handleReadStatusSelectConfirm_fn`(readStatus: Ref<String>, onChangeFilter: () -> Unit, value: String) {
            readStatus.value = value;
            onChangeFilter();
        }
        /**
         * Opens the read-status picker. The render function registers that popup with
         * refs.set("readStatusSelectPopup"), so the two strings must stay identical.
         */
        fun `setup$lambda$44$gen_openReadStatusPopup_fn`(refs: Refs) {
            refs.open("readStatusSelectPopup");
        }
        /**
         * Tapping the chip that is already active does nothing, which avoids a duplicate request.
         * Otherwise the category changes, articles reload from page 1, and the list scrolls to the
         * top; the scroll is skipped if the list view has not mounted yet. Example: from Nature,
         * tapping All sets category to the empty string, which the next request sends as its
         * category value.
         */
        fun `setup$lambda$44$gen_handleCategoryClick_fn`(category: Ref<String>, onChangeFilter: () -> Unit, articleListView: Ref<GenUniModulesCoolUiComponentsClListViewClListView?>, name: String) {
            if (category.value != name) {
                category.value = name;
                onChangeFilter();
                articleListView.value?.scrollToTop();
            }
        }
        /**
         * Shows the referral popup at most once per stored request. It acts only for a logged-in
         * user, and only when showReferralPopup is stored as exactly true; any other value,
         * including an absent key, leaves storage untouched so a later check can still fire. Once
         * the flag is true, both keys are removed whether or not a code was found, so an empty
         * code uses up the flag without showing anything.
         */
        fun `setup$lambda$44$gen_checkReferralPopup_fn`(user: User, referralCode: Ref<String>, referralPopupVisible: Ref<Boolean>) {
            console.log("[推荐码] bookshelf 页检测弹窗");
            if (user.isNull()) {
                console.log("[推荐码] 未登录，跳过弹窗");
                return;
            }
            val showFlag = uni_getStorageSync("showReferralPopup");
            console.log("[推荐码] showReferralPopup 缓存值:", showFlag);
            if (showFlag == true) {
                val code = uni_getStorageSync("pendingReferralCode");
                console.log("[推荐码] pendingReferralCode 缓存值:", code);
                // Only a non-empty code opens the popup. The code is assigned before visibility is
                // set, so the popup is bound with the code already in place.
                if (code != null && (code as String).length > 0) {
                    console.log("[推荐码] 触发弹窗，推荐码:", code);
                    referralCode.value = code;
                    referralPopupVisible.value = true;
                }
                uni_removeStorageSync("showReferralPopup");
                uni_removeStorageSync("pendingReferralCode");
            }
        }
        /**
         * Clears the code when the popup closes. Visibility itself is updated by the popup's
         * onUpdate:modelValue binding in the render function, not here.
         */
        fun `setup$lambda$44$gen_onReferralPopupClose_fn`(referralCode: Ref<String>) {
            referralCode.value = "";
        }
        /**
         * Runs once per page instance. It creates the refs and both pagers, hands them to the
         * companion helpers through OnPullArticle and similar constructors, registers lifecycle
         * hooks and global listeners, and returns the render function. Hooks and listeners read
         * the local refs and flags declared here, so they must be registered inside this call.
         */
        var setup: (__props: GenPagesIndexBookshelf) -> Any? = fun(__props: GenPagesIndexBookshelf): Any? {
            @Suppress("UNUSED_VARIABLE")
            var __ins = getCurrentInstance()!!;
            @Suppress("UNUSED_VARIABLE")
            var _ctx = __ins.proxy as GenPagesIndexBookshelf;
            @Suppress("UNUSED_VARIABLE")
            var _cache = __ins.renderCache;
            // refs is shared by the render function, which registers the picker popup with set,
            // and by the popup openers, which call open with the same name.
            val refs = useRefs();
            // scale supplies the px and scale conversions used for every size and spacing value in
            // the render function.
            val scale = useUiScale();
            // store exposes app, whose showArticleInfo switches the article labels, and user,
            // whose login state gates the filter button, the user refresh in onShow and the
            // referral check.
            val store = useStore();
            val app = store.app;
            val user = store.user;
            val device = useDevice();
            // deviceType feeds isPhone and is also passed to both row components and the picker;
            // deviceOrientation goes only to the rows.
            val deviceType = device.deviceType;
            val deviceOrientation = device.deviceOrientation;
            val onResize = device.onResize;
            // 从本页跳转离开时置为 true，返回本页时据此决定是否刷新列表
            val navigated = kotlin.jvm.internal.Ref.BooleanRef();
            /**
             * 页面当前是否处于显示状态，全局事件触发的推荐码检测只在显示时执行。
             */
            var pageVisible = false;
            // The empty string equals the All chip's value, so All is highlighted on first render.
            val category = ref<String>("");
            // Each option's label is shown on its chip and its value is what category receives;
            // list order is chip order in the horizontal scroll row.
            val categoryOptions = ref<UTSArray<PickerOption>>(_uA(PickerOption("All", ""), PickerOption("Nature", "Nature"), PickerOption("People", "People"), PickerOption("Science", "Science"), PickerOption("Culture", "Culture"), PickerOption("Discovery", "Discovery"), PickerOption("History", "History"), PickerOption("Debate", "Debate")));
            // Seeded from the package-level userLevel; the watch registered further down keeps it
            // in step afterwards.
            val level = ref(userLevel.value);
            val levelOptions = ref<UTSArray<PickerOption>>(_uA(PickerOption("A1", "A1"), PickerOption("A2", "A2"), PickerOption("B1", "B1"), PickerOption("B2", "B2"), PickerOption("C1", "C1")));
            // Starts at all, which maps to isRead null and makes readStatusLabel show 筛选.
            val readStatus = ref<String>("all");
            val readStatusOptions = ref<UTSArray<PickerOption>>(_uA(PickerOption("全部", "all"), PickerOption("已读", "read"), PickerOption("未读", "unread")));
            val isPhone = computed(fun(): Boolean {
                return deviceType.value == "phone";
            }
            );
            // Besides the tab bar, onShow can change this from the tabName route parameter.
            // tabItems lists only the article entry, so the book value is reached through that
            // parameter.
            val tab = ref<String>("article");
            // The single tab's label follows app.showArticleInfo while its value stays article, so
            // loading and filtering are keyed on the value, never on the label.
            val tabItems = computed(fun(): UTSArray<ClTabsItem> {
                return _uA(ClTabsItem(if (app.showArticleInfo.value) {
                    "外刊文章";
                } else {
                    "科普知识";
                }, "article"));
            }
            );
            // Resolves the text for the current level. An empty value gives All, a value found in
            // levelOptions gives its label (B1 gives B1), and anything else gives 请选择. For
            // example, a userLevel of D1 gives 请选择.
            val levelLabel = computed(fun(): String {
                val value = level.value;
                if (value == "") {
                    return "All";
                }
                val option = levelOptions.value.find(fun(item: PickerOption): Boolean {
                    return item.value == value;
                }
                );
                if (option != null) {
                    return option.label;
                }
                return "请选择";
            }
            );
            // all gives 筛选, a matched value gives its label (unread gives 未读), and a value not in
            // the options falls back to 全部.
            val readStatusLabel = computed(fun(): String {
                val value = readStatus.value;
                if (value == "all") {
                    return "筛选";
                }
                val option = readStatusOptions.value.find(fun(item: PickerOption): Boolean {
                    return item.value == value;
                }
                );
                if (option != null) {
                    return option.label;
                }
                return "全部";
            }
            );
            // Filled by the ref binding on the article cl-list-view in the render function. It
            // stays null until that view mounts; the pull handler and category click read it.
            val articleListView = ref<GenUniModulesCoolUiComponentsClListViewClListView?>(null);
            // The pager calls this with page and size in params and passes itself for render.
            // Filters are read from the refs at request time rather than from params.
            val articlePager = usePager(fun(params: UTSJSONObject, pager: Pager): Unit {
                val render = pager.render;
                val pageNum = params.get("page") as Number;
                val pageSize = params.get("size") as Number;
                // Page and size become offset and limit. For example, page 3 with size 10 gives
                // offset 20 and limit 10.
                request(RequestOptions__1("/api/Article/List", data = _uO("offset" to (pageNum - 1) * pageSize, "limit" to pageSize, "level" to level.value, "category" to category.value, "isRead" to if (readStatus.value === "read") {
                    true;
                } else {
                    if (readStatus.value === "unread") {
                        false;
                    } else {
                        null;
                    }
                }
                ))).then(fun(res: Any?){
                    // A null response skips render, so nothing changes in the list; failures go to
                    // the catch below instead.
                    if (res != null) {
                        val data = res as UTSArray<UTSJSONObject>;
                        // 接口不返回总数：不足一页按实际条数计算，否则多计一条以便继续加载
                        val total = if (data.length < pageSize) {
                            (pageNum - 1) * pageSize + data.length;
                        } else {
                            // With size 10: page 2 returning 7 rows gives 10 + 7 = 17, while page
                            // 2 returning a full 10 rows gives 2 × 10 + 1 = 21, one more than the
                            // 20 loaded so far.
                            pageNum * pageSize + 1;
                        }
                        // The pagination block echoes the requested page and size together with
                        // the derived total.
                        render(_uO("list" to data, "pagination" to _uO("page" to pageNum, "size" to pageSize, "total" to total)), false);
                    }
                }
                ).`catch`(fun(e: Any?){
                    // Failures are logged and shown through formatErrorToast. render is not
                    // called, so the list keeps the rows it already had.
                    console.error("=== 请求科普知识列表失败 ===", e);
                    formatErrorToast(e);
                }
                );
            }
            );
            val articleItems = articlePager.list;
            val articleListData = articlePager.listView;
            val articleLoading = articlePager.loading;
            val articleFinished = articlePager.finished;
            val articleRefresh = articlePager.refresh;
            val loadMoreArticles = articlePager.loadMore;
            val onPullArticle = OnPullArticle(articleRefresh, articleListView);
            val bookListView = ref<GenUniModulesCoolUiComponentsClListViewClListView?>(null);
            // Same offset and limit conversion and the same total estimate as the article pager.
            // Level and category are always sent empty and no isRead is sent, so the level,
            // category and read-status filters never affect books.
            val bookPager = usePager(fun(params: UTSJSONObject, pager: Pager): Unit {
                val render = pager.render;
                val pageNum = params.get("page") as Number;
                val pageSize = params.get("size") as Number;
                Date.now();
                request(RequestOptions__1("/api/Literature/List", data = _uO("offset" to (pageNum - 1) * pageSize, "limit" to pageSize, "level" to "", "category" to ""))).then(fun(res: Any?){
                    if (res != null) {
                        val data = res as UTSArray<UTSJSONObject>;
                        val total = if (data.length < pageSize) {
                            (pageNum - 1) * pageSize + data.length;
                        } else {
                            pageNum * pageSize + 1;
                        }
                        render(_uO("list" to data, "pagination" to _uO("page" to pageNum, "size" to pageSize, "total" to total)), false);
                    }
                }
                ).`catch`(fun(e: Any?){
                    console.error("=== 请求名著列表失败 ===", e);
                    formatErrorToast(e);
                }
                );
            }
            );
            val bookItems = bookPager.list;
            val bookListData = bookPager.listView;
            val bookLoading = bookPager.loading;
            val bookFinished = bookPager.finished;
            val bookRefresh = bookPager.refresh;
            val loadMoreBooks = bookPager.loadMore;
            val onPullBook = OnPullBook(bookRefresh, bookListView);
            // These helpers capture the refs and pager functions created above, so they must be
            // built after them. onChangeFilter is built before the three confirm handlers and the
            // category click, which all receive it.
            val onChangeTab = OnChangeTab(articleItems, articleRefresh, level, category, readStatus, bookItems, bookRefresh);
            val toSearch = ToSearch;
            val toDetail = ToDetail(navigated);
            val readArticle = ReadArticle(navigated);
            val onChangeFilter = OnChangeFilter(articleRefresh, level, category, readStatus);
            val handleLevelSelectConfirm = HandleLevelSelectConfirm(level, onChangeFilter);
            val openLevelPopup = OpenLevelPopup(refs);
            val handleCategorySelectConfirm = HandleCategorySelectConfirm(category, onChangeFilter);
            val handleReadStatusSelectConfirm = HandleReadStatusSelectConfirm(readStatus, onChangeFilter);
            val openReadStatusPopup = OpenReadStatusPopup(refs);
            val handleCategoryClick = HandleCategoryClick(category, onChangeFilter, articleListView);
            // 监听用户等级变化
            val userLevel = uni.UNID3380F0.userLevel;
            // Whenever the global level changes, it overwrites any level picked on this page and
            // reloads the article list from page 1. The watch does not run at creation; the
            // initial value comes from the seeding above.
            watch(userLevel, fun(newLevel: String) {
                level.value = newLevel;
                onChangeFilter();
            }
            );
            // 收到 refresh-list-data 事件后，返回本页时刷新当前列表
            var listNeedsRefresh = false;
            // 推荐码引导弹窗
            val referralPopupVisible = ref(false);
            val referralCode = ref("");
            // Built before onShow and the referralPopupCheck listener, both of which call it.
            val checkReferralPopup = CheckReferralPopup(user, referralCode, referralPopupVisible);
            val onReferralPopupClose = OnReferralPopupClose(referralCode);
            // Decides on every show whether to reload. On the first show after load, navigated is
            // false, so the active tab reloads. After opening a book and coming back, navigated is
            // true: it is reset, and the list reloads only if refresh-list-data arrived in
            // between. After visiting search, navigated stays false, so the active tab reloads
            // again.
            onShow(fun(){
                pageVisible = true;
                // User data is refreshed only when someone is logged in. checkReferralPopup is
                // called right after, without awaiting user.get.
                if (!user.isNull()) {
                    user.get();
                }
                checkReferralPopup();
                val routerParams = router.params();
                var tabName: String = "";
                if (routerParams != null) {
                    val raw = routerParams.get("tabName");
                    // Only a string tabName is used, and it is trimmed. A value of " book "
                    // selects the book tab, while a non-string or blank value leaves the tab as it
                    // was.
                    if (UTSAndroid.`typeof`(raw) === "string") {
                        tabName = (raw as String).trim().toString();
                    }
                }
                if (tabName !== "") {
                    tab.value = tabName;
                    // After a non-empty tabName is applied, the router-params storage entry is
                    // overwritten with an empty object.
                    storage.set("router-params", _uO(), 0);
                }
                if (navigated.element) {
                    navigated.element = false;
                    if (listNeedsRefresh) {
                        if (tab.value == "article") {
                            articleRefresh(_uO("level" to level.value, "category" to category.value, "isRead" to if (readStatus.value === "read") {
                                true;
                            } else {
                                if (readStatus.value === "unread") {
                                    false;
                                } else {
                                    null;
                                }
                            }
                            , "page" to 1, "size" to 10));
                        }
                        else if (tab.value == "book") {
                            bookRefresh(_uO("page" to 1, "size" to 10));
                        }
                        // The flag is cleared only here, after a navigated return. When a show
                        // arrives without navigation, the unconditional reload below runs but the
                        // flag stays set until the next navigated return.
                        listNeedsRefresh = false;
                    }
                    // Returning here skips the unconditional reload below, so a list the user
                    // comes back to keeps its rows unless a refresh was requested.
                    return;
                }
                if (tab.value == "article") {
                    articleRefresh(_uO("level" to level.value, "category" to category.value, "isRead" to if (readStatus.value === "read") {
                        true;
                    } else {
                        if (readStatus.value === "unread") {
                            false;
                        } else {
                            null;
                        }
                    }
                    , "page" to 1, "size" to 10));
                }
                else if (tab.value == "book") {
                    bookRefresh(_uO("page" to 1, "size" to 10));
                }
            }
            );
            // pageVisible only gates the referralPopupCheck listener; it has no effect on list
            // loading.
            onHide(fun(){
                pageVisible = false;
            }
            );
            // Listeners are added on load and removed on unload, so they stay active while the
            // page is hidden. refresh-list-data therefore sets the flag even while another page is
            // in front, which is what lets onShow act on it later.
            onLoad(fun(_options: OnLoadOptions){
                uni__on("refresh-list-data", fun(){
                    listNeedsRefresh = true;
                }
                );
                uni__on("referralPopupCheck", fun(){
                    if (pageVisible) {
                        console.log("[推荐码] bookshelf 收到 global event，检测弹窗");
                        checkReferralPopup();
                    }
                }
                );
            }
            );
            onUnload(fun(){
                uni__off("refresh-list-data", null);
                uni__off("referralPopupCheck", null);
            }
            );
            io.dcloud.uniapp.framework.onResize(fun(size: OnResizeOptions){
                onResize(size);
            }
            );
            // ------ 双击返回退出 ------
            var lastBackPressTime: Number = 0;
            // Only presses whose source is backbutton are intercepted; other sources return false
            // and keep the default handling. lastBackPressTime starts at 0, so the first press
            // always shows the toast. Example: a press at t = 5000 ms after one at t = 4000 ms
            // falls within 2000 ms and exits. A press at t = 7000 ms after one at t = 4000 ms
            // instead records 7000, shows the toast and returns true to consume the press.
            onBackPress(fun(options: OnBackPressOptions): Boolean {
                if (options.from === "backbutton") {
                    val now = Date.now();
                    if (now - lastBackPressTime < 2000) {
                        exit(null);
                        return false;
                    }
                    lastBackPressTime = now;
                    showToast(ShowToastOptions(title = "再按一次退出应用", icon = "none"));
                    return true;
                }
                return false;
            }
            );
            // A second unload hook, separate from the listener cleanup above. It dismisses any
            // toast or loading overlay still on screen, such as the exit prompt.
            onUnload(fun(){
                hideToast();
                hideLoading(null);
            }
            );
            // The render function rebuilds the tree from the refs on each render: top bar with
            // tabs, search row, category chips, header row, both list views, then the picker and
            // referral popups. Both lists and the chip row are always created and only hidden with
            // vShow, so switching tabs keeps each list's loaded rows instead of remounting it.
            return fun(): Any? {
                val _component_cl_tabs = resolveEasyComponent("cl-tabs", GenUniModulesCoolUiComponentsClTabsClTabsClass);
                val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass);
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass);
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass);
                val _component_cl_row = resolveEasyComponent("cl-row", GenUniModulesCoolUiComponentsClRowClRowClass);
                val _component_cl_loadmore = resolveEasyComponent("cl-loadmore", GenUniModulesCoolUiComponentsClLoadmoreClLoadmoreClass);
                val _component_cl_list_view = resolveEasyComponent("cl-list-view", GenUniModulesCoolUiComponentsClListViewClListViewClass);
                return _cV(resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass), null, _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                    return _uA(
                        _cV(_component_cl_topbar, _uM("fixed" to "", "background-color" to if (unref(isDark)) {
                            "#161616";
                        } else {
                            "#ffffff";
                        }
                        , "padding-left" to unref(scale).px(10), "padding-right" to unref(scale).px(20), "height" to unref(scale).px(48), "safe-area-top" to "", "show-back" to false), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                            return _uA(
                                _cE("view", _uM("class" to "flex flex-row items-center justify-center flex-1 w-full h-full relative"), _uA(
                                    _cV(_component_cl_tabs, _uM("modelValue" to tab.value, "onUpdate:modelValue" to fun(value: String) {
                                        tab.value = value;
                                    }
                                    , "list" to tabItems.value, "height" to unref(scale).px(48), "gutter" to unref(scale).scale(14), "text-size" to unref(scale).scale(18), "line-width" to unref(scale).px(24), "line-height" to unref(scale).px(4), "line-bottom" to unref(scale).px(2), "color" to "#ff5000", "unColor" to "#666666", "pt" to _uO("text" to _uO("className" to "font-bold")), "onChange" to onChangeTab), null, 8, _uA(
                                        "modelValue",
                                        "onUpdate:modelValue",
                                        "list",
                                        "height",
                                        "gutter",
                                        "text-size",
                                        "line-width",
                                        "line-height",
                                        "line-bottom"
                                    ))
                                ))
                            );
                        }
                        ), "_" to 1), 8, _uA(
                            "background-color",
                            "padding-left",
                            "padding-right",
                            "height"
                        )),
                        _cE("view", _uM("class" to "flex flex-1 flex-col", "style" to _nS(_uM("paddingLeft" to unref(scale).px(20), "paddingRight" to unref(scale).px(20)))), _uA(
                            _cE("view", _uM("class" to _nC(_uA("flex flex-row items-center", if (unref(isDark)) {
                                "bg--bracket-start--hash-333333-bracket-end-";
                            } else {
                                "bg--bracket-start--hash-F3F4F6-bracket-end-";
                            }
                            )), "style" to _nS(_uM("height" to unref(scale).px(36), "marginTop" to unref(scale).px(16), "paddingLeft" to unref(scale).px(16), "paddingRight" to unref(scale).px(16), "borderRadius" to unref(scale).px(10))), "onClick" to toSearch), _uA(
                                _cV(_component_cl_icon, _uM("name" to "sousuo_2", "size" to unref(scale).scale(16), "color" to "#999999"), null, 8, _uA(
                                    "size"
                                )),
                                _cE("text", _uM("class" to "text--bracket-start--hash-999999-bracket-end-", "style" to _nS(_uM("marginLeft" to unref(scale).px(8), "fontSize" to unref(scale).scale(14)))), "搜索", 4)
                            ), 6),
                            withDirectives(_cE("scroll-view", _uM("scroll-x" to "", "class" to "w-full flex-row whitespace-nowrap", "direction" to "horizontal", "show-scrollbar" to false, "style" to _nS(_uM("marginTop" to unref(scale).px(16)))), _uA(
                                _cE("view", _uM("class" to "flex flex-row"), _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(categoryOptions.value, fun(option: PickerOption, index: Number, __index: Number, _cached: Any?): Any {
                                        // Chip keys are option indexes. The chip whose value
                                        // equals category is highlighted, so All, with its empty
                                        // value, is active when no category is set. The whole chip
                                        // row is shown only on the article tab, because category
                                        // is sent only by the article fetch.
                                        return _cE("view", _uM("key" to index, "onClick" to fun(){
                                            handleCategoryClick(option.value);
                                        }
                                        , "style" to _nS(_uM("marginRight" to unref(scale).px(10), "paddingLeft" to unref(scale).px(16), "paddingRight" to unref(scale).px(16), "paddingTop" to unref(scale).px(6), "paddingBottom" to unref(scale).px(6), "borderRadius" to unref(scale).px(20))), "class" to _nC(_uA("justify-center items-center flex-shrink-0", if (category.value === option.value) {
                                            "bg--bracket-start--hash-ff5000-bracket-end-";
                                        } else if (unref(isDark)) {
                                            "bg--bracket-start--hash-333333-bracket-end-";
                                        } else {
                                            "bg--bracket-start--hash-F3F3F3-bracket-end-";
                                        }
                                        ))), _uA(
                                            _cE("text", _uM("style" to _nS(_uM("fontSize" to unref(scale).scale(14))), "class" to _nC(if (category.value === option.value) {
                                                "text--bracket-start--hash-ffffff-bracket-end-";
                                            } else {
                                                "text--bracket-start--hash-999999-bracket-end-";
                                            }
                                            )), _tD(option.label), 7)
                                        ), 14, _uA(
                                            "onClick"
                                        ));
                                    }
                                    ), 128)
                                ))
                            ), 4), _uA(
                                _uA(vShow, tab.value == "article")
                            )),
                            _cV(_component_cl_row, _uM("pt" to _uO("className" to "flex items-center justify-between"), "style" to _nS(_uM("marginTop" to unref(scale).px(20), "paddingBottom" to unref(scale).px(20)))), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                return _uA(
                                    _cV(_component_cl_text, _uM("color" to if (unref(isDark)) {
                                        "#ffffff";
                                    } else {
                                        "#333333";
                                    }
                                    , "size" to unref(scale).scale(18), "pt" to _uO("className" to "font-bold")), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                        return _uA(
                                            _tD(if (tab.value == "article") {
                                                if (unref(app).showArticleInfo.value) {
                                                    "外刊文章";
                                                } else {
                                                    "科普知识";
                                                }
                                            } else {
                                                "经典名著";
                                            }
                                            )
                                        );
                                    }
                                    ), "_" to 1), 8, _uA(
                                        "color",
                                        "size"
                                    )),
                                    withDirectives(_cE("view", _uM("class" to "uni-row-center", "onClick" to openReadStatusPopup), _uA(
                                        _cV(_component_cl_text, _uM("color" to if (unref(isDark)) {
                                            "#ffffff";
                                        } else {
                                            "#333333";
                                        }
                                        , "size" to unref(scale).scale(14), "pt" to _uO("className" to "-important-leading-none")), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                            // Shows readStatusLabel. The button wrapping it opens
                                            // the read-status picker on tap and is hidden by vShow
                                            // while no user is logged in.
                                            return _uA(
                                                _tD(readStatusLabel.value)
                                            );
                                        }
                                        ), "_" to 1), 8, _uA(
                                            "color",
                                            "size"
                                        )),
                                        _cV(_component_cl_icon, _uM("name" to "filter", "size" to unref(scale).scale(14), "color" to if (!unref(isDark)) {
                                            "#333333";
                                        } else {
                                            "#ffffff";
                                        }
                                        ), null, 8, _uA(
                                            "size",
                                            "color"
                                        ))
                                    ), 512), _uA(
                                        _uA(vShow, !unref(user).isNull())
                                    ))
                                );
                            }
                            ), "_" to 1), 8, _uA(
                                "style"
                            )),
                            _cE("view", _uM("class" to "flex-1 flex flex-col"), _uA(
                                withDirectives(_cV(_component_cl_list_view, _uM("ref_key" to "articleListViewRef", "ref" to articleListView, "data" to unref(articleListData), "virtual" to false, "pt" to _uO("refresher" to _uO("className" to "pt-3")), "refresher-enabled" to true, "onPull" to onPullArticle, "onBottom" to unref(loadMoreArticles)), _uM("item" to withScopedSlotCtx(fun(slotProps: GenUniModulesCoolUiComponentsClListViewClListViewSlotDataItem): UTSArray<Any?> {
                                    // slotProps carries each row's value and index. The row at
                                    // index 0 gets an extra class, and every other row gets an
                                    // empty class string.
                                    val value = slotProps.value;
                                    val index = slotProps.index;
                                    return _uA(
                                        _cV(unref(GenComponentsArticleListRowClass), _uM("class" to _nC(if (numberEquals(index, 0)) {
                                            "-important-pt-0";
                                        } else {
                                            "";
                                        }
                                        ), "style" to _nS(_uM("paddingTop" to unref(scale).px(20), "paddingBottom" to unref(scale).px(20), "marginBottom" to unref(scale).px(1), "borderBottom" to if (unref(isDark)) {
                                            "1px solid #333333";
                                        } else {
                                            "1px solid #f1f1f1";
                                        }
                                        )), "show-favorite" to false, "device-type" to unref(deviceType), "device-orientation" to unref(deviceOrientation), "img-size" to unref(scale).px(80), "value" to value, "onClick" to fun(){
                                            // Tapping an article row passes the row value to
                                            // readArticle, which takes the id from it.
                                            readArticle(value);
                                        }
                                        ), null, 8, _uA(
                                            "class",
                                            "style",
                                            "device-type",
                                            "device-orientation",
                                            "img-size",
                                            "value",
                                            "onClick"
                                        ))
                                    );
                                }
                                ), "bottom" to withSlotCtx(fun(): UTSArray<Any?> {
                                    return _uA(
                                        _cE("view", _uM("style" to _nS(_uM("paddingTop" to unref(scale).px(12), "paddingBottom" to unref(scale).px(12)))), _uA(
                                            if (unref(articleItems).length > 0) {
                                                // The load-more footer appears only once the list
                                                // has rows, so an empty list shows no loading or
                                                // finished indicator.
                                                _cV(_component_cl_loadmore, _uM("key" to 0, "loading" to unref(articleLoading), "finish" to unref(articleFinished)), null, 8, _uA(
                                                    "loading",
                                                    "finish"
                                                ));
                                            } else {
                                                _cC("v-if", true);
                                            }
                                        ), 4)
                                    );
                                }
                                ), "_" to 1), 8, _uA(
                                    "data",
                                    "onBottom"
                                )), _uA(
                                    _uA(vShow, tab.value == "article")
                                )),
                                withDirectives(_cV(_component_cl_list_view, _uM("ref_key" to "bookListViewRef", "ref" to bookListView, "data" to unref(bookListData), "virtual" to false, "pt" to _uO("className" to "", "refresher" to _uO("className" to "pt-3")), "refresher-enabled" to true, "onPull" to onPullBook, "onBottom" to unref(loadMoreBooks)), _uM("item" to withScopedSlotCtx(fun(slotProps: GenUniModulesCoolUiComponentsClListViewClListViewSlotDataItem): UTSArray<Any?> {
                                    val value = slotProps.value;
                                    val index = slotProps.index;
                                    return _uA(
                                        _cV(unref(GenComponentsMasterpieceListRowGenerateClass), _uM("class" to _nC(if (numberEquals(index, 0)) {
                                            "-important-pt-0";
                                        } else {
                                            "";
                                        }
                                        ), "style" to _nS(_uM("paddingTop" to unref(scale).px(20), "paddingBottom" to unref(scale).px(20), "marginBottom" to unref(scale).px(1), "borderBottom" to if (unref(isDark)) {
                                            "1px solid #333333";
                                        } else {
                                            "1px solid #f1f1f1";
                                        }
                                        )), "device-type" to unref(deviceType), "device-orientation" to unref(deviceOrientation), "show-favorite" to "", "img-width" to unref(scale).px(80), "img-height" to unref(scale).px(120), "value" to value, "onClick" to fun(){
                                            // Tapping a book row passes the row value to toDetail,
                                            // which sends its id as the bookId query.
                                            toDetail(value);
                                        }
                                        ), null, 8, _uA(
                                            "class",
                                            "style",
                                            "device-type",
                                            "device-orientation",
                                            "img-width",
                                            "img-height",
                                            "value",
                                            "onClick"
                                        ))
                                    );
                                }
                                ), "bottom" to withSlotCtx(fun(): UTSArray<Any?> {
                                    return _uA(
                                        _cE("view", _uM("style" to _nS(_uM("paddingTop" to unref(scale).px(12), "paddingBottom" to unref(scale).px(12)))), _uA(
                                            if (unref(bookItems).length > 0) {
                                                // Same footer rule for books: the footer is rendered
                                                // only when bookItems is non-empty.
                                                _cV(_component_cl_loadmore, _uM("key" to 0, "loading" to unref(bookLoading), "finish" to unref(bookFinished)), null, 8, _uA(
                                                    "loading",
                                                    "finish"
                                                ));
                                            } else {
                                                _cC("v-if", true);
                                            }
                                        ), 4)
                                    );
                                }
                                ), "_" to 1), 8, _uA(
                                    "data",
                                    "onBottom"
                                )), _uA(
                                    _uA(vShow, tab.value == "book")
                                ))
                            ))
                        ), 4),
                        _cV(unref(GenComponentsCommonPickerPopupClass), _uM("ref" to unref(refs).set("readStatusSelectPopup"), "modelValue" to readStatus.value, "onUpdate:modelValue" to fun(value: String) {
                            // The picker writes readStatus through the model binding. onConfirm
                            // then calls handleReadStatusSelectConfirm, which sets the same value
                            // again and reloads articles, so the request follows confirmation, not
                            // each pick.
                            readStatus.value = value;
                        }
                        , "device-type" to unref(deviceType), "options" to readStatusOptions.value, "title" to "筛选", "onConfirm" to handleReadStatusSelectConfirm), null, 8, _uA(
                            "modelValue",
                            "onUpdate:modelValue",
                            "device-type",
                            "options"
                        )),
                        _cV(unref(GenComponentsReferralCodePopupClass), _uM("modelValue" to referralPopupVisible.value, "onUpdate:modelValue" to fun(value: Boolean) {
                            // Closing the popup sets visibility to false through this binding,
                            // while onClose separately clears the code.
                            referralPopupVisible.value = value;
                        }
                        , "code" to referralCode.value, "onClose" to onReferralPopupClose), null, 8, _uA(
                            "modelValue",
                            "onUpdate:modelValue",
                            "code"
                        ))
                    );
                }
                ), "_" to 1));
            }
            ;
        }
        ;
        /**
         * The style map is built lazily on first access from an empty list.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA());
        }
        /**
         * Component options: no injections, emits, props or locally registered components are
         * declared, and attribute inheritance is left on.
         */
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        var emits: Map<String, Any?> = _uM();
        var props = _nP(_uM());
        var propsNeedCastKeys: UTSArray<String> = _uA();
        var components: Map<String, CreateVueComponent> = _uM();
    }
}
