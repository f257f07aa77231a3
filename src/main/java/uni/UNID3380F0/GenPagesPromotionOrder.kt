/*
 * Shows a paged list of promotion orders and a rule popup, as a page whose companion setup creates
 * the reactive state and returns the render function. The constructor ties page lifecycle hooks to
 * this instance: scroll offsets go to scroller, show and load refresh the title and emit page
 * events, and load also watches locale so the title follows it. setup calls loadOrders once when
 * the page is created, and the inner scroll-view's scroll-to-lower event calls it again for each
 * later page. orderList, orderLoading, currentPage and hasMore are shared by loadOrders and the
 * render function, so changing any of them re-renders the cards, the empty state and the load-more
 * footer.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

/**
 * Every hook below is registered against the instance passed to the constructor, so it fires only
 * for this page and not for other pages.
 */
open class GenPagesPromotionOrder : io.dcloud.uniapp.framework.Page {
    constructor(__ins: io.dcloud.uniapp.vue.ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
        // Each scroll offset is passed on unchanged, with no throttling or filtering here.
        io.dcloud.uniapp.framework.onPageScroll(fun(opts: io.dcloud.uniapp.framework.OnPageScrollOptions) {
            scroller.emit(opts.scrollTop)
        }
        , __ins);
        // This runs on every show, not only the first, so the title is worked out again when the
        // user comes back from another page.
        io.dcloud.uniapp.framework.onPageShow(fun() {
            updateTitle()
            `$emit`("page.onShow", null)
        }
        , __ins);
        io.dcloud.uniapp.framework.onLoad(fun(_: io.dcloud.uniapp.framework.OnLoadOptions) {
            // The watch is created inside onLoad, so each load sets it up once, and a later change
            // of locale calls updateTitle even while the page stays visible.
            watch(locale, fun() {
                updateTitle()
            }
            )
            `$emit`("page.onLoad", null)
        }
        , __ins);
        io.dcloud.uniapp.framework.onPageHide(fun() {
            `$emit`("page.onHide", null)
        }
        , __ins);
    }
    companion object {
        /**
         * setup runs once per page instance. All refs are local closures shared by the helper
         * functions and by the render function it returns, which re-reads them on every render.
         */
        var setup: (GenPagesPromotionOrder) -> Any? = fun(props: GenPagesPromotionOrder): Any? {
            val __ins = getCurrentInstance()!!;
            @Suppress("UNCHECKED_CAST", "USELESS_CAST")
            val _ctx = __ins.proxy as GenPagesPromotionOrder;
            val _cache = __ins.renderCache;
            val scale = useUiScale();
            // Holds every order fetched so far. Page 1 replaces it and later pages are appended to
            // it.
            val orderList = ref<UTSArray<UTSJSONObject>>(utsArrayOf());
            // Acts as a lock against overlapping requests and also drives the empty state and the
            // load-more footer.
            val orderLoading = ref(false);
            // Holds the next page to request, not the last one loaded. It only advances after a
            // non-empty page arrives.
            val currentPage = ref<Number>(1);
            // A plain value, not a ref, because it never changes. It is used both in the URL and
            // in the short-page test that ends paging.
            val pageSize: Number = 10;
            val hasMore = ref(true);
            // Shared with the settlement rule popup through modelValue, so both the icon click and
            // the popup's own close can change it.
            val showRulePopup = ref(false);
            fun onShowRule() {
                showRulePopup.value = true;
            }
            // Fetches one page and merges it into orderList. For example, with pageSize 10: page 1
            // returns 10 rows, so the list holds 10, currentPage becomes 2 and hasMore stays true.
            // Page 2 returns 4 rows, so the list grows to 14, currentPage becomes 3 and hasMore
            // turns false, which makes every later call return at once.
            fun loadOrders(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // Returns at once while a request is in flight or after the last page.
                    // Repeated scroll-to-lower events therefore cannot send the same page twice.
                    if (orderLoading.value || !hasMore.value) {
                        return@w;
                    }
                    // The flag is set before the await, so a second call during the request
                    // already sees it and stops at the guard above.
                    orderLoading.value = true;
                    try {
                        // For the first call this builds
                        // "/api/Promotion/OrderList?pageIndex=1&pageSize=10".
                        val url = "/api/Promotion/OrderList?pageIndex=" + currentPage.value.toString(10) + "&pageSize=" + pageSize.toString(10);
                        val resp = await(request(RequestOptions__1(url, "GET")));
                        if (resp != null) {
                            // If the response is not an array, this cast throws and control goes
                            // to the catch below, so the list and page number stay as they were.
                            val orders = resp as UTSArray<UTSJSONObject>;
                            if (orders.length > 0) {
                                // Page 1 replaces the list rather than appending, so starting
                                // again from page 1 would not duplicate rows.
                                if (numberEquals(currentPage.value, 1)) {
                                    orderList.value = orders;
                                } else {
                                    orderList.value = orderList.value.concat(orders);
                                }
                                currentPage.value = currentPage.value + 1;
                                // A page shorter than pageSize is taken as the last page, which
                                // saves one extra request that would return nothing.
                                if (orders.length < pageSize) {
                                    hasMore.value = false;
                                }
                            } else {
                                // An empty page or a null response also ends paging. The page
                                // number is not advanced in either case.
                                hasMore.value = false;
                            }
                        } else {
                            hasMore.value = false;
                        }
                    }
                     catch (e: Throwable) {
                        // A failed request leaves hasMore and currentPage unchanged, so the next
                        // scroll to the bottom asks for the same page again.
                        console.error("获取推荐订单失败");
                    }
                     finally {
                        // Always clears the lock, even after an error, so later loads are not
                        // blocked for good.
                        orderLoading.value = false;
                    }
                }
                );
            }
            // Formats an amount with two decimals, for example 12.5 becomes "12.50". Null becomes
            // "0.00" instead of failing.
            fun formatFixed(v: Any?): String {
                if (v == null) return "0.00";
                return (v as Number).toFixed(2);
            }
            // Returns "--" for null or an empty string. If dayUts throws while parsing or
            // formatting, the raw string is shown instead, so one bad date cannot break the whole
            // card list.
            fun formatDate(v: Any?): String {
                var out: String? = null;
                if (v != null) {
                    val s = v as String;
                    if (s != "") {
                        // Fall back to the raw string if formatting fails.
                        out = try {
                            dayUts(s).format("YYYY-MM-DD HH:mm:ss")
                        } catch (_: Throwable) {
                            s;
                        }
                    }
                }
                return out ?: "--";
            }
            // Bound to the scroll-view's scroll-to-lower event. It relies on the guard in
            // loadOrders to ignore calls that arrive while loading or after the last page.
            fun onReachBottom() {
                loadOrders();
            }
            // Starts the first page as soon as setup runs. The promise is not awaited, so the
            // first render shows an empty list while orderLoading is true.
            loadOrders();
            // The returned function builds the whole view each time it runs, reading isDark and
            // scale on every render, so theme and scale changes take effect without reloading
            // data.
            return fun(): Any? {
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass);
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass);
                val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass);
                val _component_cl_loadmore = resolveEasyComponent("cl-loadmore", GenUniModulesCoolUiComponentsClLoadmoreClLoadmoreClass);
                // The page itself is not scrollable. A fixed full-screen column holds the top bar
                // and the scroll-view, and the scroll-view alone scrolls and reports reaching the
                // bottom.
                return _cV(resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass), _uM("scrollable" to false), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                return utsArrayOf(
                    _cE("view", _uM("style" to _nS(_uM("position" to "fixed", "left" to "0", "right" to "0", "top" to "0", "bottom" to "0", "display" to "flex", "flex-direction" to "column", "z-index" to "1")), "class" to _nC(if (isDark.value) {
                        "bg--bracket-start--hash-141414-bracket-end-"
                    } else {
                        "bg--bracket-start--hash-f5f5f5-bracket-end-"
                    })), utsArrayOf(
                        _cV(_component_cl_topbar, _uM("fixed" to false, "background-color" to if (isDark.value) {
                            "#141414"
                        } else {
                            "#f5f5f5"
                        }, "padding-left" to unref(scale).px(10), "height" to unref(scale).px(48), "pt" to _uO("back" to _uO("className" to if (isDark.value) {
                            "text-white"
                        } else {
                            "text--bracket-start--hash-333333-bracket-end-"
                        })), "safe-area-top" to ""), _uM("append" to withSlotCtx(fun(): UTSArray<Any> {
                            // The append slot puts a question icon on the right of the top bar.
                            // Tapping it calls onShowRule, which opens the rule popup.
                            return utsArrayOf(
                                _cE("view", _uM("class" to "flex items-center justify-center h-full", "style" to _nS(_uM("paddingRight" to unref(scale).px(20))), "onClick" to ::onShowRule), utsArrayOf(
                                    _cV(_component_cl_icon, _uM("name" to "question-line", "size" to unref(scale).scale(20), "color" to if (isDark.value) {
                                        "#ffffff"
                                    } else {
                                        "#333333"
                                    }), null, 8, utsArrayOf(
                                        "size",
                                        "color"
                                    ))
                                ), 4)
                            );
                        }
                        ), "default" to withSlotCtx(fun(): UTSArray<Any> {
                            // The default slot centres the fixed page title, colored to match the
                            // dark or light theme.
                            return utsArrayOf(
                                _cE("view", _uM("class" to "w-full uni-row-center"), utsArrayOf(
                                    _cV(_component_cl_text, _uM("size" to unref(scale).scale(16), "color" to if (isDark.value) {
                                        "#ffffff"
                                    } else {
                                        "#333333"
                                    }, "style" to _nS(_uM("font-weight" to "500"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return utsArrayOf(
                                            "推荐订单"
                                        );
                                    }
                                    ), "_" to 1), 8, utsArrayOf(
                                        "size",
                                        "color",
                                        "style"
                                    ))
                                ))
                            );
                        }
                        ), "_" to 1), 8, utsArrayOf(
                            "background-color",
                            "padding-left",
                            "height",
                            "pt"
                        )),
                        _cE("scroll-view", _uM("scroll-y" to true, "show-scrollbar" to false, "style" to _nS(_uM("flex" to "1", "width" to "100%", "height" to "0")), "onScrolltolower" to ::onReachBottom), utsArrayOf(
                            _cE("view", _uM("class" to "box-border", "style" to _nS(_uM("paddingLeft" to unref(scale).px(16), "paddingRight" to unref(scale).px(16), "paddingTop" to unref(scale).px(16), "paddingBottom" to unref(scale).px(20)))), utsArrayOf(
                                if (isTrue(numberEquals(orderList.value.length, 0) && !orderLoading.value)) {
                                    // The empty message shows only when the list is empty and no
                                    // request is running. During the first load, nothing is shown
                                    // instead of a false "no orders" text.
                                    _cE("view", _uM("key" to 0, "class" to "flex flex-col items-center justify-center", "style" to _nS(_uM("paddingTop" to unref(scale).px(80), "paddingBottom" to unref(scale).px(80)))), utsArrayOf(
                                        _cE("text", _uM("class" to _nC(if (isDark.value) {
                                            "text-white-slash-40"
                                        } else {
                                            "text-black-slash-40"
                                        }), "style" to _nS(_uM("fontSize" to unref(scale).scale(14)))), "暂无推荐订单", 6)
                                    ), 4);
                                } else {
                                    _cC("v-if", true);
                                },
                                _cE(Fragment, null, RenderHelpers.renderList(orderList.value, fun(order, index, __index, _cached): Any {
                                    // Cards are keyed by index. That holds up here because pages
                                    // are only appended and never reordered or removed.
                                    return _cE("view", _uM("key" to index, "class" to "w-full flex flex-col box-border", "style" to _nS(_uM("backgroundColor" to if (isDark.value) {
                                        "#1E1E1E"
                                    } else {
                                        "#FFFFFF"
                                    }, "borderRadius" to unref(scale).px(16), "paddingTop" to unref(scale).px(20), "paddingBottom" to unref(scale).px(20), "paddingLeft" to unref(scale).px(16), "paddingRight" to unref(scale).px(16), "marginBottom" to if (index < orderList.value.length - 1) {
                                        // Only the last card has no bottom margin. For example,
                                        // with 3 orders, indexes 0 and 1 get a scaled 12 and index
                                        // 2 gets "0", so the footer spacing alone ends the list.
                                        unref(scale).px(12);
                                    } else {
                                        "0";
                                    }))), utsArrayOf(
                                        _cE("text", _uM("class" to _nC(if (isDark.value) {
                                            "text-white-slash-60"
                                        } else {
                                            "text-black-slash-60"
                                        }), "style" to _nS(_uM("fontSize" to unref(scale).scale(12), "marginBottom" to unref(scale).px(8)))), "订单编号：" + _tD(order["orderNo"] ?: "--"), 7),
                                        _cE("text", _uM("class" to _nC(if (isDark.value) {
                                            "text-white-slash-60"
                                        } else {
                                            "text-black-slash-60"
                                        }), "style" to _nS(_uM("fontSize" to unref(scale).scale(12), "marginBottom" to unref(scale).px(16)))), _tD(formatDate(order["createdAt"] as Any)), 7),
                                        _cE("text", _uM("class" to _nC(if (isDark.value) {
                                            "text-white"
                                        } else {
                                            "text--bracket-start--hash-333333-bracket-end-"
                                        }), "style" to _nS(_uM("fontSize" to unref(scale).scale(16), "fontWeight" to 500, "marginBottom" to unref(scale).px(16)))), _tD(order["orderName"] ?: "--"), 7),
                                        _cE("view", _uM("class" to "flex flex-row items-center justify-between", "style" to _nS(_uM("marginBottom" to unref(scale).px(16)))), utsArrayOf(
                                            _cE("view", _uM("class" to "flex flex-row items-center"), utsArrayOf(
                                                _cE("text", _uM("class" to _nC(if (isDark.value) {
                                                    "text-white-slash-60"
                                                } else {
                                                    "text-black-slash-60"
                                                }), "style" to _nS(_uM("fontSize" to unref(scale).scale(12)))), "原价 ¥" + _tD(formatFixed((order["orderOriginalAmount"] ?: order["orderRealAmount"]) as Any)), 7),
                                                _cE("text", _uM("class" to _nC(if (!isDark.value) {
                                                    "text-black-slash-60"
                                                } else {
                                                    "text-white-slash-60"
                                                }), "style" to _nS(_uM("fontSize" to unref(scale).scale(12), "marginLeft" to unref(scale).px(10)))), "优惠 ¥" + _tD(formatFixed(order["discountAmount"] ?: 0)), 7)
                                            ), 0),
                                            _cE("text", _uM("class" to _nC(if (isDark.value) {
                                                "text-white"
                                            } else {
                                                "text--bracket-start--hash-333333-bracket-end-"
                                            }), "style" to _nS(_uM("fontSize" to unref(scale).scale(14)))), "实付：¥" + _tD(formatFixed(order["orderRealAmount"] as Any)), 7)
                                        ), 4),
                                        _cE("view", _uM("class" to "w-full", "style" to _nS(_uM("height" to "1px", "backgroundColor" to if (isDark.value) {
                                            "rgba(255,255,255,0.06)"
                                        } else {
                                            "rgba(0,0,0,0.06)"
                                        }, "marginBottom" to unref(scale).px(16)))), null, 4),
                                        _cE("view", _uM("class" to "flex flex-row items-center justify-between"), utsArrayOf(
                                            _cE("view", _uM("class" to "flex flex-row items-center"), utsArrayOf(
                                                _cE("text", _uM("class" to _nC(if (!isDark.value) {
                                                    "text--bracket-start--hash-333333-bracket-end-"
                                                } else {
                                                    "text-white"
                                                }), "style" to _nS(_uM("fontSize" to unref(scale).scale(14)))), "预计佣金", 6),
                                                _cE("text", _uM("class" to "num-font-bold", "style" to _nS(_uM("fontSize" to unref(scale).scale(16), "fontWeight" to 600, "color" to "#FF5A00", "marginLeft" to unref(scale).px(8)))), "¥" + _tD(formatFixed(order["commission"] as Any)), 5)
                                            ), 0)
                                        ))
                                    ), 4);
                                }
                                ), 128),
                                if (orderList.value.length > 0) {
                                    // The load-more footer appears only once at least one order
                                    // exists. Its loading prop comes from orderLoading and its
                                    // finish prop from hasMore.
                                    _cE("view", _uM("key" to 1, "class" to "flex flex-row items-center justify-center", "style" to _nS(_uM("paddingTop" to unref(scale).px(20), "paddingBottom" to unref(scale).px(20)))), utsArrayOf(
                                        _cV(_component_cl_loadmore, _uM("loading" to orderLoading.value, "finish" to !hasMore.value), null, 8, utsArrayOf(
                                            "loading",
                                            "finish"
                                        ))
                                    ), 4);
                                } else {
                                    _cC("v-if", true);
                                }
                            ), 4)
                        ), 36)
                    ), 6),
                    _cV(unref(GenComponentsSettlementRulePopupClass), _uM("modelValue" to showRulePopup.value, "onUpdate:modelValue" to fun(value: Boolean){
                        showRulePopup.value = value;
                    }
                    ), null, 8, utsArrayOf(
                        "modelValue",
                        "onUpdate:modelValue"
                    ))
                );
                }
                ), "_" to 1));
            }
            ;
        }
        ;
        /**
         * The page declares no props, emits, injections or local components, so these companion
         * settings are all empty apart from inheritAttrs.
         */
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = Map<String, Map<String, Any?>>();
        var emits: Map<String, Any?> = Map<String, Any?>();
        var props = _nP(Map<String, Map<String, Any?>>());
        var propsNeedCastKeys: UTSArray<String> = utsArrayOf();
        var components: Map<String, CreateVueComponent> = Map<String, CreateVueComponent>();
        /**
         * Built lazily on first access from an empty list, so the page adds no styles of its own
         * beyond its inline styles and classes.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(utsArrayOf())
        }
    }
}
