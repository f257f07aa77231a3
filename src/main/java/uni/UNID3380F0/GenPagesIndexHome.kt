/*
 * Builds the home tab page: the header, the latest articles, the recommended categories and three
 * popups (initial level, privacy, referral code). The constructor registers page hooks that
 * re-emit lifecycle events and feed scroll positions to a shared scroller. The companion's setup
 * closure holds the page state in refs and plain captured variables, and passes them to the gen*Fn
 * helpers, which do the network loads, navigation and popup checks. Loads go through
 * genGetHomeDataFn, which blocks overlapping requests, drops outdated answers and replays a
 * refresh that was requested during a load. The closure that setup returns rebuilds the view from
 * those refs on each render.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.framework.extapi.HideTabBarOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.ShowTabBarOptions
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniGetNetworkType.OnNetworkStatusChangeCallbackResult
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.`$off` as uni__off
import io.dcloud.uniapp.extapi.`$on` as uni__on
import io.dcloud.uniapp.extapi.exit as uni_exit
import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.hideLoading as uni_hideLoading
import io.dcloud.uniapp.extapi.hideTabBar as uni_hideTabBar
import io.dcloud.uniapp.extapi.hideToast as uni_hideToast
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.offNetworkStatusChange as uni_offNetworkStatusChange
import io.dcloud.uniapp.extapi.onNetworkStatusChange as uni_onNetworkStatusChange
import io.dcloud.uniapp.extapi.removeStorageSync as uni_removeStorageSync
import io.dcloud.uniapp.extapi.showTabBar as uni_showTabBar
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.extapi.stopPullDownRefresh as uni_stopPullDownRefresh

/**
 * The constructor only wires framework page hooks; all per-page state is created in the
 * companion's setup closure, not in instance fields.
 */
open class GenPagesIndexHome : io.dcloud.uniapp.framework.Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Pushes each scroll position into the shared scroller. handleHeaderOpacity in setup
        // subscribes to it in onShow and also gets scroll positions from its own onPageScroll
        // hook, so it can run twice for one scroll; both calls compute the same opacity from the
        // same scrollTop.
        var handlePageScroll: (OnPageScrollOptions) -> Unit = fun(options: OnPageScrollOptions) {
            scroller.emit(options.scrollTop);
        }
        onPageScroll(handlePageScroll, __ins);
        // Refreshes the title on every show, then broadcasts a global event with no payload so
        // other listeners can react to this page appearing.
        onPageShow(fun() {
            updateTitle();
            uni__emit("page.onShow", null);
        }, __ins);
        onLoad(fun(options: OnLoadOptions) {
            // The locale watch is set up inside onLoad, so the title follows a language change
            // only from the first load onward.
            watch(locale, fun() {
                updateTitle();
            }
            );
            uni__emit("page.onLoad", null);
        }, __ins);
        onPageHide(fun() {
            uni__emit("page.onHide", null);
        }, __ins);
    }
    companion object {
        /**
         * Opens the referral popup at most once per stored request. A visitor who is not logged in
         * leaves both storage keys untouched, so the popup can still appear after a later login,
         * when onShow or the referralPopupCheck event calls this again.
         */
        fun genCheckReferralPopupFn(user: User, referralCode: Ref<String>, showReferralPopup: Ref<Boolean>) {
            console.log("[推荐码] home 页检测弹窗")
            if (user.isNull()) {
                console.log("[推荐码] 未登录，跳过弹窗")
                return
            }
            // Only a stored boolean true counts: a missing key or any other value skips the whole
            // block and keeps both keys.
            val shouldShow = uni_getStorageSync("showReferralPopup")
            console.log("[推荐码] showReferralPopup 缓存值:", shouldShow)
            if (shouldShow == true) {
                val code = uni_getStorageSync("pendingReferralCode")
                console.log("[推荐码] pendingReferralCode 缓存值:", code)
                // An empty code clears the keys below without showing anything, so a blank
                // referral link is dropped silently.
                if (code != null && (code as String).length > 0) {
                    console.log("[推荐码] 触发弹窗，推荐码:", code)
                    referralCode.value = code
                    showReferralPopup.value = true
                }
                // Both keys are removed whether or not the popup opened, so the next onShow does
                // not show it again.
                uni_removeStorageSync("showReferralPopup")
                uni_removeStorageSync("pendingReferralCode")
            }
        }
        fun genOnReferralPopupCloseFn(referralCode: Ref<String>) {
            // Clearing the code after close lets the next popup start from an empty value.
            referralCode.value = ""
        }
        /**
         * Shows the privacy popup only when the user has not agreed yet and the first-launch guide
         * is not covering the page. Any exception from storage is swallowed, so a read failure
         * leaves the popup hidden instead of breaking the load that called this.
         */
        fun genShowPrivacyPopupIfNeededFn(showGuide: Ref<Boolean>, showPrivacyPopup: Ref<Boolean>) {
            try {
                if (storage.get("isAgreePrivacy") === true) {
                    return
                }
                // While the guide is showing, this is skipped; getHomeData calls this again after
                // each load, so the popup can appear once the guide is gone.
                if (!showGuide.value) {
                    showPrivacyPopup.value = true
                }
            } catch (e: Throwable) {}
        }
        /**
         * Loads the recommended categories for the current global userLevel and sorts them into
         * the fixed display order. A failed request only shows an error toast and keeps the
         * previous list.
         */
        fun genGetRecommendCategoriesFn(recommendCategories: Ref<UTSArray<UTSJSONObject>?>, categoryOrder: Map<String, Number>) {
            val level = userLevel.value
            request(RequestOptions__1("/api/Home/RecommendCategories", null, _uO("level" to level))).then(fun(res: Any?) {
                if (res != null && UTSArray.isArray(res)) {
                    // The stringify and parse round trip turns the untyped response into an array
                    // of UTSJSONObject that can be sorted and indexed.
                    val list = JSON.parse<UTSArray<UTSJSONObject>>(JSON.stringify(res))!!
                    // unknown categories go last
                    list.sort(fun(a: UTSJSONObject, b: UTSJSONObject): Number {
                        // Keys are lowercased before the lookup: "Science" becomes "science" and
                        // maps to 2. An unlisted category such as "sports" gets 99 and sorts after
                        // "debate" (6).
                        val orderA = categoryOrder.get(((a["category"] ?: "") as String).toLowerCase()) ?: 99
                        val orderB = categoryOrder.get(((b["category"] ?: "") as String).toLowerCase()) ?: 99
                        return orderA - orderB
                    })
                    recommendCategories.value = list
                    if (recommendCategories.value != null) {
                        run {
                            var i: Number = 0
                            while (i < recommendCategories.value!!.length) {
                                val item = recommendCategories.value!![i]
                                val category = item["category"]
                                val articles = item["articles"] as Any
                                i++
                            }
                        }
                    }
                }
            }).`catch`(fun(err: Any?) {
                formatErrorToast(err)
            })
        }
        /**
         * Loads the latest articles for the current level, with guards for overlapping calls, late
         * answers and level changes during the request. The loading ref is the lock,
         * pendingRefresh records calls made while it was held, and requestSeq with latestRequestId
         * identify the newest request. When a load ends, the function may call itself again with
         * the same references, so queued refreshes and level changes are handled one after
         * another, never in parallel.
         */
        fun genGetHomeDataFn(loading: Ref<Boolean>, pendingRefresh: kotlin.jvm.internal.Ref.BooleanRef, requestSeq: kotlin.jvm.internal.Ref.ObjectRef<Number>, latestRequestId: kotlin.jvm.internal.Ref.ObjectRef<Number>, showPrivacyPopupIfNeeded: () -> Unit, latestArticles: Ref<UTSArray<LatestArticle>?>, pendingLevelToast: kotlin.jvm.internal.Ref.ObjectRef<String?>, getRecommendCategories: () -> Unit) {
            val currentLevel = userLevel.value
            // A call made during a load is not dropped: it sets the flag, and the finally step
            // below replays it once the current load ends.
            if (loading.value) {
                pendingRefresh.element = true
                return
            }
            loading.value = true
            pendingRefresh.element = false
            val startTime = Date.now()
            // Each call takes the next number. A response is used only if its number still matches
            // latestRequestId, so an older request that answers late is ignored.
            requestSeq.element++
            val requestId = requestSeq.element
            latestRequestId.element = requestId
            // Shared by the timeout and the finally callback, so only the first of them releases
            // the loading state; the other does nothing.
            var finished = false
            // release the loading state if the request takes too long
            setTimeout(fun() {
                // If the 3-second timeout wins, the finally step later finds finished already true
                // and skips its work. The queued-refresh replay and the level toast then do not
                // run for this call, though a late response can still fill latestArticles if no
                // newer request started.
                if (!finished) {
                    finished = true
                    loading.value = false
                    uni_stopPullDownRefresh()
                    showPrivacyPopupIfNeeded()
                }
            }, 3000)
            request(RequestOptions__1("/api/Home/Latest", null, _uO("level" to currentLevel))).then(fun(res: Any?) {
                // ignore answers to outdated requests
                if (!numberEquals(requestId, latestRequestId.element)) {
                    return
                }
                // The level can change while the request is in flight; data fetched for the old
                // level is thrown away, and the replay in finally fetches the new level.
                if (currentLevel != userLevel.value) {
                    return
                }
                // A null response keeps the articles already shown; it does not clear the list.
                if (res != null) {
                    latestArticles.value = JSON.parse<UTSArray<LatestArticle>>(JSON.stringify(res))
                }
            }).`catch`(fun(err: Any?) {
                formatErrorToast(err)
            }).`finally`(fun() {
                // Runs after success or failure alike, so a failed request still ends the spinner
                // and can still replay a queued refresh.
                if (!finished) {
                    finished = true
                    val elapsed = Date.now() - startTime
                    // keep the loading state for at least 800ms
                    val delay = Math.max(0, 800 - elapsed)
                    // Example: a response after 300 ms gives a delay of 500 ms; a response after
                    // 1200 ms gives max(0, -400) = 0, so the state is released at once.
                    setTimeout(fun() {
                        loading.value = false
                        uni_stopPullDownRefresh()
                        showPrivacyPopupIfNeeded()
                        // The level toast is held back while another refresh is queued or the
                        // level has moved on, so it only announces a level whose data is now on
                        // screen.
                        if (pendingLevelToast.element != null && !pendingRefresh.element && currentLevel == userLevel.value) {
                            uni_showToast(ShowToastOptions(title = "已切换为 " + pendingLevelToast.element + " 级别", icon = "none", duration = 800))
                            pendingLevelToast.element = null
                        }
                        // Replays one queued refresh, or reloads because the level changed during
                        // this call. The flag is cleared first, so the nested call starts with a
                        // clean queue.
                        if (pendingRefresh.element || currentLevel != userLevel.value) {
                            pendingRefresh.element = false
                            genGetHomeDataFn(loading, pendingRefresh, requestSeq, latestRequestId, showPrivacyPopupIfNeeded, latestArticles, pendingLevelToast, getRecommendCategories)
                            getRecommendCategories()
                        }
                    }, delay)
                }
            })
        }
        /**
         * Saves the level the user picked in the init-level popup. Choosing "C2" stores "C1"
         * instead and shows a congratulation toast. After a successful save it records the level
         * for the later toast and calls user.get(); errors only show a formatted error toast.
         */
        fun `setup$lambda$56$gen_updateLevel_fn`(pendingLevelToast: kotlin.jvm.internal.Ref.ObjectRef<String?>, user: User, level: String) {
            var newLevel = level
            if (level == "C2") {
                newLevel = "C1"
                uni_showToast(ShowToastOptions(title = "恭喜您已阅读自由！", icon = "none"))
            }
            request(RequestOptions__1("/api/User/Update", "POST", _uO("level" to newLevel))).then(fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // The level is only noted here. getHomeData shows the toast later, after a
                    // load for that level has finished.
                    pendingLevelToast.element = newLevel
                    user.get()
                    return@w
                })
            }).`catch`(fun(err: Any?) {
                formatErrorToast(err)
            })
        }
        fun genHandlePrivacyAgreeFn(showPrivacyPopup: Ref<Boolean>) {
            // Records agreement in storage; genShowPrivacyPopupIfNeededFn checks this key first,
            // so the popup is not offered again.
            storage.set("isAgreePrivacy", true, 0)
            showPrivacyPopup.value = false
        }
        fun genToSearchFn() {
            router.push(PushOptions("/pages/index/search"))
        }
        fun genReadMoreFn(tabName: String) {
            // Goes to the bookshelf through a tab switch and passes tabName, so the caller can
            // choose which bookshelf tab to open.
            router.push(PushOptions("/pages/index/bookshelf", "switchTab", null, null, null, _uO("tabName" to tabName)))
        }
        /**
         * Opens an article by putting its id in storage under "articleId" and then navigating.
         * Articles without an id are ignored. The flag set here makes the next onShow skip its
         * usual reload.
         */
        fun genReadLatestArticleFn(isBackFromDetail: kotlin.jvm.internal.Ref.BooleanRef, article: LatestArticle) {
            val id = article.id
            if (id != null) {
                storage.set("articleId", id, 0)
                isBackFromDetail.element = true
                router.to("/pages/read/article/phone")
            }
        }
        fun genReadRecommendArticleFn(isBackFromDetail: kotlin.jvm.internal.Ref.BooleanRef, article: RecommendArticle) {
            val id = article.id
            if (id != null) {
                storage.set("articleId", id, 0)
                isBackFromDetail.element = true
                router.to("/pages/read/article/phone")
            }
        }
        /**
         * Unlike the two functions above, this one casts the id to String without a null check
         * before storing it.
         */
        fun genReadRecommendCategoryArticleFn(isBackFromDetail: kotlin.jvm.internal.Ref.BooleanRef, item: UTSJSONObject) {
            val id = item["id"] as String
            storage.set("articleId", id, 0)
            isBackFromDetail.element = true
            router.to("/pages/read/article/phone")
        }
        /**
         * Opens a book's detail page with its id as a query parameter; a null book or an empty id
         * does nothing.
         */
        fun genReadBookFn(isBackFromDetail: kotlin.jvm.internal.Ref.BooleanRef, book: Any?) {
            if (book != null) {
                val bookId = (book as UTSJSONObject)["id"] as String
                if (bookId != "") {
                    isBackFromDetail.element = true
                    router.push(PushOptions("/pages/detail/book", null, null, null, null, _uO("bookId" to bookId)))
                }
            }
        }
        // cross-fade the logo and the category header over the first 60px of scrolling
        fun genHandleHeaderOpacityFn(headerLogoRef: Ref<UniElement?>, headerCategoryRef: Ref<UniElement?>, scrollTop: Number) {
            // Example: scrollTop 30 gives 0.5, so logo and category header are both half visible;
            // 90 is clamped to 1 (logo hidden, header shown); a negative overscroll value is
            // clamped to 0.
            var opacity = scrollTop / 60
            if (opacity > 1) {
                opacity = 1
            }
            if (opacity < 0) {
                opacity = 0
            }
            if (headerLogoRef.value != null) {
                headerLogoRef.value!!.style.setProperty("opacity", (1 - opacity).toString(10))
            }
            if (headerCategoryRef.value != null) {
                headerCategoryRef.value!!.style.setProperty("opacity", opacity.toString(10))
            }
        }
        /**
         * Opens the init-level popup that the render function registers with
         * refs.set("initLevel").
         */
        fun genSetInitLevelFn(refs: Refs) {
            refs.open("initLevel")
        }
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (GenPagesIndexHome) -> Any = fun(__props: GenPagesIndexHome): Any {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesIndexHome
            val _cache = __ins.renderCache
            val refs = useRefs()
            val scale = useUiScale()
            val user = useStore().user
            val device = useDevice()
            val deviceType = device.deviceType
            val deviceOrientation = device.deviceOrientation
            val onDeviceResize = device.onResize
            // set when leaving for an article or book page, so the next onShow skips the reload
            val isBackFromDetail = kotlin.jvm.internal.Ref.BooleanRef()
            // True between onShow and onHide; the referral event listener ignores events while the
            // page is hidden.
            var isPageActive = false
            // Ensures the scroller subscription is added only once, even though onShow runs on
            // every return to the page.
            var isScrollerBound = false
            val loading = ref(false)
            val latestArticles = ref<UTSArray<LatestArticle>?>(null)
            val recommendCategories = ref<UTSArray<UTSJSONObject>?>(null)
            // placeholder categories shown while the real ones load
            val skeletonCategories = _uA("nature", "people", "science", "culture", "discovery", "history", "debate").map(fun(category: String): UTSJSONObject {
                val articles = _uA<UTSJSONObject>()
                run {
                    var i: Number = 0
                    // Six empty objects per category give the loading cards something to render: 7
                    // categories × 6 placeholders.
                    while (i < 6) {
                        articles.push(_uO())
                        i++
                    }
                }
                return _uO("category" to category, "articles" to articles)
            })
            // a refresh was requested while a request was still running
            val pendingRefresh = kotlin.jvm.internal.Ref.BooleanRef()
            // Both start at 0; the first getHomeData call raises requestSeq to 1 and makes that
            // the latest id.
            val requestSeq = kotlin.jvm.internal.Ref.ObjectRef<Number>().apply { element = 0 }
            val latestRequestId = kotlin.jvm.internal.Ref.ObjectRef<Number>().apply { element = 0 }
            // level to announce once the data for it has loaded
            val pendingLevelToast = kotlin.jvm.internal.Ref.ObjectRef<String?>()
            // The guide shows on every start until storage holds launchFlag as exactly true.
            val showGuide = ref(storage.get("launchFlag") !== true)
            val showPrivacyPopup = ref(false)
            val showReferralPopup = ref(false)
            val referralCode = ref("")
            val checkReferralPopup = CheckReferralPopupAction(user, referralCode, showReferralPopup)
            val onReferralPopupClose = OnReferralPopupCloseAction(referralCode)
            val showPrivacyPopupIfNeeded = ShowPrivacyPopupIfNeededAction(showGuide, showPrivacyPopup)
            val headerLogoRef = ref<UniElement?>(null)
            val headerCategoryRef = ref<UniElement?>(null)
            // Stored in a ref and updated in onShow, so the header image changes when the page is
            // shown again after midnight.
            val weekDay = ref(Date().getDay())
            val isPhone = computed(fun(): Boolean {
                return deviceType.value == "phone"
            })
            // header image for the current weekday, indexed from Sunday
            val categoryImage = computed(fun(): String {
                val images = _uA("sun_debate.png", "mon_nature.png", "tue_people.png", "wen_science.png", "thu_culture.png", "fri_discovery.png", "sat_history.png")
                // getDay returns 0 (Sunday) through 6; for example Wednesday is 3 and picks the
                // fourth file. The fallback covers an index with no entry.
                val image = images[weekDay.value]
                return image ?: "sun_debate.png"
            })
            // Same order as skeletonCategories, so the real list appears in the same order as the
            // placeholders.
            val categoryOrder = Map<String, Number>(_uA(_uA("nature", 0), _uA("people", 1), _uA("science", 2), _uA("culture", 3), _uA("discovery", 4), _uA("history", 5), _uA("debate", 6)))
            val getRecommendCategories = GetRecommendCategoriesAction(recommendCategories, categoryOrder)
            val getHomeData = GetHomeDataAction(loading, pendingRefresh, requestSeq, latestRequestId, showPrivacyPopupIfNeeded, latestArticles, pendingLevelToast, getRecommendCategories)
            val updateLevel = GenPagesIndexHomeUpdateLevel(pendingLevelToast, user)
            val handlePrivacyAgree = HandlePrivacyAgreeAction(showPrivacyPopup)
            val toSearch = ToSearchAction
            val readMore = ReadMoreAction
            val readLatestArticle = ReadLatestArticleAction(isBackFromDetail)
            val readRecommendArticle = ReadRecommendArticleAction(isBackFromDetail)
            val readRecommendCategoryArticle = ReadRecommendCategoryArticleAction(isBackFromDetail)
            val readBook = ReadBookAction(isBackFromDetail)
            // Debounces network events: each event cancels the pending timer, so only the last
            // event in a 500 ms burst is acted on.
            var networkTimer: Number? = null
            // reload once the network comes back and nothing has been loaded yet
            val onNetworkChange = fun(res: OnNetworkStatusChangeCallbackResult) {
                console.log("网络状态变化：", res)
                if (networkTimer != null) {
                    clearTimeout(networkTimer!!)
                }
                // Example: events at 0 ms (offline) and 200 ms (online) leave only the second
                // timer, which fires at 700 ms and reloads if no articles were ever loaded.
                networkTimer = setTimeout(fun() {
                    if (res.isConnected && latestArticles.value == null) {
                        getHomeData()
                        getRecommendCategories()
                    }
                }, 500)
            }
            // Any change of the global level reloads both sections; getHomeData's loading guard
            // queues the reload if a load is still running.
            watch(userLevel, fun() {
                getHomeData()
                getRecommendCategories()
            })
            // Set by the global "refresh-list-data" event and used only when the user comes back
            // from a detail page.
            var needRefresh = false
            onLoad(fun(_: OnLoadOptions) {
                // On first launch the page hides the tab bar and opens the guide, then returns.
                // The event listeners and the network listener below are not registered for this
                // page instance in that case.
                if (showGuide.value) {
                    uni_hideTabBar(HideTabBarOptions(animation = false))
                    uni_navigateTo(NavigateToOptions(url = "/pages/index/guide", animationType = "none", animationDuration = 0))
                    return
                }
                uni__on("refresh-list-data", fun() {
                    needRefresh = true
                })
                // The referral check only runs while this page is visible; the event is ignored
                // while another page is in front.
                uni__on("referralPopupCheck", fun() {
                    if (!isPageActive) {
                        return
                    }
                    console.log("[推荐码] home 收到 global event，检测弹窗")
                    checkReferralPopup()
                })
                // Initial load; onShow follows right after and skips its own load, because this
                // call has already set loading to true.
                getHomeData()
                getRecommendCategories()
                uni_onNetworkStatusChange(onNetworkChange)
            })
            val handleHeaderOpacity = HandleHeaderOpacityAction(headerLogoRef, headerCategoryRef)
            onPageScroll(fun(e: OnPageScrollOptions) {
                handleHeaderOpacity(e.scrollTop)
            })
            onUnload(fun() {
                // Passing null removes every handler for the event, not only the ones added in
                // onLoad.
                uni__off("refresh-list-data", null)
                uni__off("referralPopupCheck", null)
                uni_hideToast()
                uni_hideLoading(null)
                if (networkTimer != null) {
                    clearTimeout(networkTimer!!)
                }
                uni_offNetworkStatusChange(onNetworkChange)
            })
            // Runs on every show. It refreshes the user if logged in, rechecks the referral popup
            // and the weekday, then decides whether to reload: after the guide, after a detail
            // page, or in the usual case.
            onShow(fun() {
                isPageActive = true
                if (!user.isNull()) {
                    user.get()
                }
                checkReferralPopup()
                weekDay.value = Date().getDay()
                // Still in guide mode: once the guide has stored launchFlag, this first show
                // afterwards leaves the guide, binds the scroller, shows the tab bar and loads the
                // data. Until then it returns without loading anything.
                if (showGuide.value) {
                    if (storage.get("launchFlag") === true) {
                        showGuide.value = false
                        if (!isScrollerBound) {
                            isScrollerBound = true
                            scroller.on(fun(top: Number) {
                                handleHeaderOpacity(top)
                            })
                        }
                        uni_showTabBar(ShowTabBarOptions(animation = false))
                        getHomeData()
                        getRecommendCategories()
                    }
                    return
                }
                // The usual path binds the scroller here because the guide path above returns
                // before reaching this line.
                if (!isScrollerBound) {
                    isScrollerBound = true
                    scroller.on(fun(top: Number) {
                        handleHeaderOpacity(top)
                    })
                }
                // Returning from an article or book keeps the current list; it reloads only if a
                // "refresh-list-data" event arrived while the page was away, and then clears that
                // request.
                if (isBackFromDetail.element) {
                    isBackFromDetail.element = false
                    if (needRefresh) {
                        getHomeData()
                        getRecommendCategories()
                        needRefresh = false
                    }
                    return
                }
                // Skips the reload while a load is running, for example on the first show right
                // after onLoad's load. onPullDownRefresh, by contrast, calls getHomeData anyway,
                // and that call is queued through pendingRefresh.
                if (!loading.value) {
                    getHomeData()
                    getRecommendCategories()
                }
            })
            onHide(fun() {
                isPageActive = false
            })
            onPullDownRefresh(fun() {
                getHomeData()
                getRecommendCategories()
            })
            onResize(fun(options: OnResizeOptions) {
                onDeviceResize(options)
            })
            val setInitLevel = SetInitLevelAction(refs)
            // Starts at 0, so the first press always gets the toast: now minus 0 is far above
            // 2000.
            var lastBackPress: Number = 0
            // exit only when the back button is pressed twice within 2 seconds
            onBackPress(fun(options: OnBackPressOptions): Boolean {
                // Only the hardware back button is handled; other back sources return false and
                // keep their default behaviour. Example: presses at 0 ms and 1500 ms exit; presses
                // at 0 ms and 2500 ms show the toast twice.
                if (options.from === "backbutton") {
                    val now = Date.now()
                    if (now - lastBackPress < 2000) {
                        uni_exit(null)
                        return false
                    }
                    lastBackPress = now
                    uni_showToast(ShowToastOptions(title = "再按一次退出应用", icon = "none"))
                    // Returning true consumes the press so the app stays open after the first tap.
                    return true
                }
                return false
            })
            // Re-run on each render. It reads showGuide, latestArticles, recommendCategories and
            // the other refs, so a change to any of them rebuilds the tree.
            return fun(): Any? {
                val _component_cl_image = resolveEasyComponent("cl-image", GenUniModulesCoolUiComponentsClImageClImageClass)
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass)
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_cl_row = resolveEasyComponent("cl-row", GenUniModulesCoolUiComponentsClRowClRowClass)
                val _component_cl_col = resolveEasyComponent("cl-col", GenUniModulesCoolUiComponentsClColClColClass)
                val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass)
                // While the guide is active, only an empty background view is drawn; it follows
                // the dark theme.
                return if (isTrue(showGuide.value)) {
                    _cE("view", _uM("key" to 0, "class" to _nC(_uA("w-full h-full", (if (unref(isDark)) "bg--bracket-start--hash-161616-bracket-end-" else "bg-white")))), null, 2)
                } else {
                    _cV(_component_cl_page, _uM("key" to 1), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cV(_component_cl_topbar, _uM("fixed" to "", "show-back" to false, "height" to unref(scale).px(48), "safe-area-top" to ""), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    _cE("view", _uM("class" to "flex flex-row justify-between items-center flex-1 w-full h-full relative", "style" to _nS(_uM("paddingLeft" to unref(scale).px(20), "paddingRight" to unref(scale).px(20)))), _uA(
                                        _cE("view", _uM("ref_key" to "headerLogoRef", "ref" to headerLogoRef, "class" to "flex flex-row justify-between items-center w-full"), _uA(
                                            _cV(_component_cl_image, _uM("src" to ("/static/" + (if (unref(isDark)) "dark_" else "") + "logo_with_desc.png"), "width" to unref(scale).scale(90), "height" to unref(scale).scale(35), "pt" to _uO("inner" to _uO("className" to "-important-rounded-none")), "mode" to "aspectFit"), null, 8, _uA("src", "width", "height")),
                                            _cE("view", _uM("style" to _nS(_uM("height" to unref(scale).px(28), "padding" to unref(scale).px(12), "borderRadius" to unref(scale).px(6))), "class" to "uni-row-center bg-primary-600", "onClick" to fun() {
                                                setInitLevel()
                                            }), _uA(
                                                _cV(_component_cl_text, _uM("size" to unref(scale).scale(16), "color" to "#ffffff", "pt" to _uO("className" to "en-font")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA("LEVEL")
                                                }), "_" to 1), 8, _uA("size")),
                                                _cV(_component_cl_text, _uM("size" to unref(scale).scale(16), "color" to "#ffffff", "pt" to _uO("className" to "en-font-bold"), "style" to _nS(_uM("paddingLeft" to unref(scale).px(4)))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(_tD(unref(userLevel)))
                                                }), "_" to 1), 8, _uA("size", "style"))
                                            ), 12, _uA("onClick"))
                                        ), 512),
                                        _cE("view", _uM("ref_key" to "headerCategoryRef", "ref" to headerCategoryRef, "class" to "absolute left-0 right-0 flex flex-row justify-center items-center pointer-events-none", "style" to _nS(_uM("opacity" to "0"))), _uA(
                                            _cE("image", _uM("src" to ("/static/category/" + categoryImage.value), "style" to _nS(_uM("height" to unref(scale).px(24))), "mode" to "heightFix"), null, 12, _uA("src")),
                                            _cE("image", _uM("src" to "/static/category/day.png", "style" to _nS(_uM("height" to unref(scale).px(24))), "mode" to "heightFix"), null, 4)
                                        ), 4)
                                    ), 4)
                                )
                            }), "_" to 1), 8, _uA("height")),
                            if (latestArticles.value != null) {
                                // Real content is shown once latestArticles has been set; before
                                // that, the skeleton branch further down is used.
                                _cE("view", _uM("key" to 0, "style" to _nS(_uM("paddingLeft" to unref(scale).px(20), "paddingRight" to unref(scale).px(20)))), _uA(
                                    _cE("view", _uM("class" to _nC(unref(parseClass)(_uA("flex flex-row items-center", (if (unref(isDark)) "bg--bracket-start--hash-333333-bracket-end-" else "bg--bracket-start--hash-F3F4F6-bracket-end-")))), "style" to _nS(_uM("height" to unref(scale).px(36), "marginTop" to unref(scale).px(16), "paddingLeft" to unref(scale).px(16), "paddingRight" to unref(scale).px(16), "borderRadius" to unref(scale).px(10))), "onClick" to toSearch), _uA(
                                        _cV(_component_cl_icon, _uM("name" to "sousuo_2", "size" to unref(scale).scale(16), "color" to "#999999"), null, 8, _uA("size")),
                                        _cE("text", _uM("class" to "text--bracket-start--hash-999999-bracket-end-", "style" to _nS(_uM("marginLeft" to unref(scale).px(8), "fontSize" to unref(scale).px(14)))), "搜索", 4)
                                    ), 6),
                                    _cV(_component_cl_row, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cE("view", _uM("class" to "flex flex-row items-center", "style" to _nS(_uM("paddingTop" to unref(scale).px(20), "paddingBottom" to unref(scale).px(16)))), _uA(
                                                _cV(_component_cl_icon, _uM("name" to "fit-date", "color" to "#ff5500", "size" to unref(scale).scale(20)), null, 8, _uA("size")),
                                                _cE("view", _uM("class" to "flex flex-row items-center", "style" to _nS(_uM("marginLeft" to unref(scale).px(8)))), _uA(
                                                    _cV(_component_cl_icon, _uM("name" to "word-mei", "color" to (if (unref(isDark)) "#ffffff" else "#333333"), "size" to unref(scale).scale(20)), null, 8, _uA("color", "size")),
                                                    _cV(_component_cl_icon, _uM("class" to "ml--bracket-start-2px-bracket-end-", "name" to "word-ri", "color" to (if (!unref(isDark)) "#333333" else "#ffffff"), "size" to unref(scale).scale(20)), null, 8, _uA("color", "size")),
                                                    _cV(_component_cl_icon, _uM("class" to "ml--bracket-start-2px-bracket-end-", "name" to "word-geng", "color" to "#ff5500", "size" to unref(scale).scale(20)), null, 8, _uA("size")),
                                                    _cV(_component_cl_icon, _uM("class" to "ml--bracket-start-2px-bracket-end-", "name" to "word-xin", "color" to "#ff5500", "size" to unref(scale).scale(20)), null, 8, _uA("size"))
                                                ), 4)
                                            ), 4)
                                        )
                                    }), "_" to 1)),
                                    _cV(_component_cl_row, _uM("gutter" to 20), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cE(Fragment, null, RenderHelpers.renderList(latestArticles.value, fun(article: LatestArticle, index: Number, __index: Number, _cached: Any?): Any {
                                                // Span 24 fills the row on phones, so cards stack;
                                                // span 12 puts two cards side by side on other
                                                // devices. On phones only the second card gets
                                                // vertical margin.
                                                return _cV(_component_cl_col, _uM("key" to (article.id ?: index), "span" to (if (isPhone.value) 24 else 12), "pt" to _uO("className" to (if (isPhone.value && numberEquals(index, 1)) "my--bracket-start-24px-bracket-end-" else ""))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        _cV(unref(GenComponentsLatestArticleCardClass), _uM("device-type" to unref(deviceType), "device-orientation" to unref(deviceOrientation), "value" to article, "loading" to false, "onClick" to fun() {
                                                            readLatestArticle(article)
                                                        }), null, 8, _uA("device-type", "device-orientation", "value", "onClick"))
                                                    )
                                                }), "_" to 2), 1032, _uA("span", "pt"))
                                            }), 128)
                                        )
                                    }), "_" to 1)),
                                    _cV(_component_cl_row, _uM("pt" to _uO("className" to unref(parseClass)(_uA("flex items-center justify-between"))), "style" to _nS(_uM("marginTop" to (if (isPhone.value) unref(scale).px(20) else unref(scale).px(40))))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cE("view", _uM("class" to "flex flex-row items-center"), _uA(
                                                _cV(_component_cl_icon, _uM("name" to "fit-hot", "color" to "#ff5500", "size" to unref(scale).scale(20)), null, 8, _uA("size")),
                                                _cE("view", _uM("class" to "flex flex-row items-center", "style" to _nS(_uM("marginLeft" to unref(scale).px(8)))), _uA(
                                                    _cV(_component_cl_icon, _uM("name" to "word-re", "color" to (if (unref(isDark)) "#ffffff" else "#333333"), "size" to unref(scale).scale(20)), null, 8, _uA("color", "size")),
                                                    _cV(_component_cl_icon, _uM("class" to "ml--bracket-start-2px-bracket-end-", "name" to "word-men", "color" to (if (unref(isDark)) "#ffffff" else "#333333"), "size" to unref(scale).scale(20)), null, 8, _uA("color", "size")),
                                                    _cV(_component_cl_icon, _uM("class" to "ml--bracket-start-2px-bracket-end-", "name" to "word-wen", "color" to "#ff5500", "size" to unref(scale).scale(20)), null, 8, _uA("size")),
                                                    _cV(_component_cl_icon, _uM("class" to "ml--bracket-start-2px-bracket-end-", "name" to "word-zhang", "color" to "#ff5500", "size" to unref(scale).scale(20)), null, 8, _uA("size"))
                                                ), 4)
                                            )),
                                            _cE("text", _uM("class" to "text--bracket-start--hash-ff5500-bracket-end- en-font-bold", "style" to _nS(_uM("fontSize" to unref(scale).px(14))), "onClick" to fun() {
                                                readMore("article")
                                            }), "More", 12, _uA("onClick"))
                                        )
                                    }), "_" to 1), 8, _uA("pt", "style")),
                                    if (isTrue(recommendCategories.value != null && recommendCategories.value!!.length > 0)) {
                                        _cV(unref(GenComponentsRecommendCategoriesClass), _uM("key" to 0, "style" to _nS(_uM("paddingTop" to unref(scale).px(16), "paddingBottom" to unref(scale).px(16))), "value" to recommendCategories.value, "loading" to false, "onClick" to readRecommendCategoryArticle), null, 8, _uA("style", "value"))
                                    } else {
                                        _cV(unref(GenComponentsRecommendCategoriesClass), _uM("key" to 1, "style" to _nS(_uM("paddingTop" to unref(scale).px(20), "paddingBottom" to unref(scale).px(20))), "value" to unref(skeletonCategories), "loading" to true), null, 8, _uA("style", "value"))
                                    }
                                ), 4)
                            } else {
                                // Placeholder layout used until the first article load succeeds:
                                // two loading cards and the skeleton categories, with no tap
                                // handlers except search and More.
                                _cE("view", _uM("key" to 1, "style" to _nS(_uM("paddingLeft" to unref(scale).px(20), "paddingRight" to unref(scale).px(20)))), _uA(
                                    _cE("view", _uM("class" to _nC(unref(parseClass)(_uA("flex flex-row items-center", (if (unref(isDark)) "bg--bracket-start--hash-333333-bracket-end-" else "bg--bracket-start--hash-F3F4F6-bracket-end-")))), "style" to _nS(_uM("height" to unref(scale).px(36), "marginTop" to unref(scale).px(16), "paddingLeft" to unref(scale).px(16), "paddingRight" to unref(scale).px(16), "borderRadius" to unref(scale).px(10))), "onClick" to toSearch), _uA(
                                        _cV(_component_cl_icon, _uM("name" to "sousuo_2", "size" to unref(scale).scale(16), "color" to "#999999"), null, 8, _uA("size")),
                                        _cE("text", _uM("class" to "text--bracket-start--hash-999999-bracket-end-", "style" to _nS(_uM("marginLeft" to unref(scale).px(8), "fontSize" to unref(scale).px(14)))), "搜索", 4)
                                    ), 6),
                                    _cV(_component_cl_row, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cE("view", _uM("class" to "flex flex-row items-center", "style" to _nS(_uM("paddingTop" to unref(scale).px(20), "paddingBottom" to unref(scale).px(16)))), _uA(
                                                _cV(_component_cl_icon, _uM("name" to "fit-date", "color" to "#ff5500", "size" to unref(scale).scale(20)), null, 8, _uA("size")),
                                                _cE("view", _uM("class" to "flex flex-row items-center", "style" to _nS(_uM("marginLeft" to unref(scale).px(8)))), _uA(
                                                    _cV(_component_cl_icon, _uM("name" to "word-mei", "color" to (if (unref(isDark)) "#ffffff" else "#333333"), "size" to unref(scale).scale(20)), null, 8, _uA("color", "size")),
                                                    _cV(_component_cl_icon, _uM("class" to "ml--bracket-start-2px-bracket-end-", "name" to "word-ri", "color" to (if (!unref(isDark)) "#333333" else "#ffffff"), "size" to unref(scale).scale(20)), null, 8, _uA("color", "size")),
                                                    _cV(_component_cl_icon, _uM("class" to "ml--bracket-start-2px-bracket-end-", "name" to "word-geng", "color" to "#ff5500", "size" to unref(scale).scale(20)), null, 8, _uA("size")),
                                                    _cV(_component_cl_icon, _uM("class" to "ml--bracket-start-2px-bracket-end-", "name" to "word-xin", "color" to "#ff5500", "size" to unref(scale).scale(20)), null, 8, _uA("size"))
                                                ), 4)
                                            ), 4)
                                        )
                                    }), "_" to 1)),
                                    _cV(_component_cl_row, _uM("gutter" to 20), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cE(Fragment, null, RenderHelpers.renderList(_uA(1, 2), fun(item: Int, index: Number, __index: Number, _cached: Any?): Any {
                                                return _cV(_component_cl_col, _uM("key" to index, "span" to (if (isPhone.value) 24 else 12), "pt" to _uO("className" to (if (isPhone.value && numberEquals(index, 1)) "mt--bracket-start-24px-bracket-end-" else ""))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        _cV(unref(GenComponentsLatestArticleCardClass), _uM("device-type" to unref(deviceType), "device-orientation" to unref(deviceOrientation), "loading" to true), null, 8, _uA("device-type", "device-orientation"))
                                                    )
                                                }), "_" to 2), 1032, _uA("span", "pt"))
                                            }), 64)
                                        )
                                    }), "_" to 1)),
                                    _cV(_component_cl_row, _uM("pt" to _uO("className" to unref(parseClass)(_uA("flex items-center justify-between"))), "style" to _nS(_uM("marginTop" to unref(scale).px(40)))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cE("view", _uM("class" to "flex flex-row items-center"), _uA(
                                                _cV(_component_cl_icon, _uM("name" to "fit-hot", "color" to "#ff5500", "size" to unref(scale).scale(20)), null, 8, _uA("size")),
                                                _cE("view", _uM("class" to "flex flex-row items-center", "style" to _nS(_uM("marginLeft" to unref(scale).px(8)))), _uA(
                                                    _cV(_component_cl_icon, _uM("name" to "word-re", "color" to (if (unref(isDark)) "#ffffff" else "#333333"), "size" to unref(scale).scale(20)), null, 8, _uA("color", "size")),
                                                    _cV(_component_cl_icon, _uM("class" to "ml--bracket-start-2px-bracket-end-", "name" to "word-men", "color" to (if (unref(isDark)) "#ffffff" else "#333333"), "size" to unref(scale).scale(20)), null, 8, _uA("color", "size")),
                                                    _cV(_component_cl_icon, _uM("class" to "ml--bracket-start-2px-bracket-end-", "name" to "word-wen", "color" to "#ff5500", "size" to unref(scale).scale(20)), null, 8, _uA("size")),
                                                    _cV(_component_cl_icon, _uM("class" to "ml--bracket-start-2px-bracket-end-", "name" to "word-zhang", "color" to "#ff5500", "size" to unref(scale).scale(20)), null, 8, _uA("size"))
                                                ), 4)
                                            )),
                                            _cE("text", _uM("class" to "text--bracket-start--hash-ff5500-bracket-end- en-font-bold", "style" to _nS(_uM("fontSize" to unref(scale).px(14))), "onClick" to fun() {
                                                readMore("article")
                                            }), "More", 12, _uA("onClick"))
                                        )
                                    }), "_" to 1), 8, _uA("pt", "style")),
                                    _cV(unref(GenComponentsRecommendCategoriesClass), _uM("style" to _nS(_uM("paddingTop" to unref(scale).px(20), "paddingBottom" to unref(scale).px(20))), "value" to unref(skeletonCategories), "loading" to true), null, 8, _uA("style", "value"))
                                ), 4)
                            },
                            _cV(unref(GenComponentsInitLevelPopupClass), _uM("ref" to unref(refs).set("initLevel"), "device-type" to unref(deviceType), "device-orientation" to unref(deviceOrientation), "level" to unref(userLevel), "onConfirm" to updateLevel), null, 8, _uA("device-type", "device-orientation", "level")),
                            _cV(unref(GenComponentsPrivacyPopupClass), _uM("modelValue" to showPrivacyPopup.value, "onUpdate:modelValue" to fun(value: Boolean) {
                                // Writes the popup's own open/close changes back into the ref, so
                                // closing it from inside keeps the page state in step.
                                showPrivacyPopup.value = value
                            }, "show-exit-button" to true, "onAgree" to handlePrivacyAgree), null, 8, _uA("modelValue", "onUpdate:modelValue")),
                            _cV(unref(GenComponentsReferralCodePopupClass), _uM("modelValue" to showReferralPopup.value, "onUpdate:modelValue" to fun(value: Boolean) {
                                // Same two-way binding for the referral popup;
                                // onReferralPopupClose clears the code once it is dismissed.
                                showReferralPopup.value = value
                            }, "code" to referralCode.value, "onClose" to onReferralPopupClose), null, 8, _uA("modelValue", "onUpdate:modelValue", "code"))
                        )
                    }), "_" to 1))
                }
            }
        }
        /**
         * Created lazily from an empty array, so the page has no styles of its own.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
        /**
         * The page takes no props, emits no events, injects nothing and registers no local
         * components; child components are looked up by name in the render closure.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any> = _uM()
        var props: Map<String, Map<String, Any>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
