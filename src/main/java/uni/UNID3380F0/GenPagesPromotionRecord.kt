/*
 * Shows a paged list of withdrawal records, with a status label and colour for each, inside a page
 * with a fixed top bar. The setup function keeps the list, the loading flag, the next page number
 * and the has-more flag as reactive refs. It also starts the first request. loadRecords is the
 * only code that changes these refs: it runs once at setup and again each time the scroll view
 * reaches its bottom. The returned render function reads the same refs to choose between the
 * empty-state view, the record card and the load-more footer. The constructor hooks page lifecycle
 * events to title updates and to re-emitted events.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.*
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

/**
 * Page component whose behaviour lives in the companion setup function; the class itself only
 * wires lifecycle hooks.
 */
open class GenPagesPromotionRecord : io.dcloud.uniapp.framework.Page {
    /**
     * Each hook is registered against this instance, so the callbacks only fire for this page.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer){
        // Passes every page scroll offset on to the shared scroller so listeners elsewhere can
        // react to this page's scroll position.
        onPageScroll(fun(options: OnPageScrollOptions) {
            scroller.emit(options.scrollTop)
        }
        , __ins)
        // Refreshes the title on every show, not only on the first load, so returning to the page
        // picks up any change made while it was hidden.
        onPageShow(fun() {
            updateTitle()
            `$emit`("page.onShow", null)
        }
        , __ins)
        onLoad(fun(_: OnLoadOptions) {
            // The locale watcher is set up on load, so a language switch while the page is alive
            // updates the title without waiting for another show.
            watch(locale, fun() {
                updateTitle()
            }
            )
            // Lifecycle events are re-emitted by name with a null payload; listeners only learn
            // that the event happened.
            `$emit`("page.onLoad", null)
        }
        , __ins)
        onPageHide(fun() {
            `$emit`("page.onHide", null)
        }
        , __ins)
    }
    companion object {
        /**
         * Lazily built from an empty array, so this page adds no component-scoped styles of its
         * own.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray())
        }
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        var emits: Map<String, Any?> = _uM();
        var props: Map<String, Map<String, Any?>> = _nP(_uM());
        var propsNeedCastKeys: UTSArray<String> = UTSArray();
        var components: Map<String, CreateVueComponent> = _uM();
        /**
         * Runs once per page instance: it creates the reactive state, starts the first fetch and
         * returns the render function that reads that state.
         */
        var setup = fun(__props: GenPagesPromotionRecord): Any? {
            val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenPagesPromotionRecord;
            val _cache = __ins.renderCache;
            val scale = useUiScale();
            val recordList = ref(UTSArray<UTSJSONObject>());
            val recordLoading = ref(false);
            // One-based index of the next page to request; it only advances after a page that
            // returned at least one record.
            val currentPage = ref<Number>(1);
            val pageSize: Number = 10;
            // Turns false once the server returns a short or empty page; after that, scrolling to
            // the bottom no longer sends requests.
            val hasMore = ref(true);
            val loadRecords = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // Drops calls made while a request is in flight or after the last page, since
                    // the bottom-reached event can fire repeatedly during one load.
                    if (recordLoading.value || !hasMore.value) {
                        return@w;
                    }
                    recordLoading.value = true;
                    try {
                        // The page index and size go into the query string in base 10, for example
                        // pageIndex=2&pageSize=10 for the second page.
                        val res = await(request<UTSArray<UTSJSONObject>>(RequestOptions__1(url = "/api/Promotion/WithdrawRecord?pageIndex=" + currentPage.value.toString(10) + "&pageSize=" + pageSize.toString(10), method = "GET")));
                        if (res != null && res.length > 0) {
                            // The first page replaces the list and later pages append to it.
                            // currentPage is never set back to 1 here, so replacement only happens
                            // on the first successful load.
                            if (numberEquals(currentPage.value, 1)) {
                                recordList.value = res;
                            } else {
                                recordList.value = recordList.value.concat(res);
                            }
                            // Example with pageSize 10: a first reply of 10 records gives a list
                            // of 10 and page 2 with more still expected. A second reply of 4
                            // records gives a list of 14, page 3 and hasMore false.
                            currentPage.value = currentPage.value + 1;
                            if (res.length < pageSize) {
                                hasMore.value = false;
                            }
                        } else {
                            // A null or empty reply also ends paging, which covers a total that is
                            // an exact multiple of the page size.
                            hasMore.value = false;
                        }
                    } catch (err: Throwable) {
                        // On a failed request neither the page number nor hasMore changes, so the
                        // next bottom-reached event retries the same page.
                        console.error("获取提现记录失败");
                    } finally{
                        // Clears the flag on success and failure alike; otherwise the guard at the
                        // top would block every later call.
                        recordLoading.value = false;
                    }
                }
                );
            }
            ;
            // Formats to two decimals, for example 12.5 becomes "12.50". A missing amount shows
            // "0.00".
            val formatAmount = fun(amount: Any?): String {
                if (amount == null) {
                    return "0.00";
                }
                // Assumes any non-null amount is numeric; the cast fails for other types.
                return (amount as Number).toFixed(2);
            }
            ;
            // Shows the server's date text unchanged; it does no parsing or reformatting.
            val formatDate = fun(date: Any?): String {
                if (date != null) {
                    val text = date as String;
                    if (text != "") {
                        return text;
                    }
                }
                // Reached for both a null date and an empty string.
                return "--";
            }
            ;
            // Maps a status code to its label. Codes 1 and 2 share the in-progress label, 3 is
            // success, 4 is failure and anything else is unknown.
            val statusText = fun(status: Any?): String {
                val code = status as Number;
                if (numberEquals(code, 1) || numberEquals(code, 2)) {
                    return "提现中";
                }
                if (numberEquals(code, 3)) {
                    return "提现成功";
                }
                if (numberEquals(code, 4)) {
                    return "提现失败";
                }
                return "未知";
            }
            ;
            // Uses the same code grouping as statusText, so a label and its colour always agree;
            // keep the two functions in step when codes change.
            val statusColor = fun(status: Any?): String {
                val code = status as Number;
                if (numberEquals(code, 1) || numberEquals(code, 2)) {
                    return "#FFAA00";
                }
                if (numberEquals(code, 3)) {
                    return "#24DB5A";
                }
                if (numberEquals(code, 4)) {
                    return "#FF4444";
                }
                // Unknown codes get a faint translucent white.
                return "rgba(255,255,255,0.3)";
            }
            ;
            // Bound to the scroll view's bottom-reached event; the loading and has-more guards
            // inside loadRecords keep this from sending extra requests.
            val onScrollToLower = fun(){
                loadRecords();
            }
            ;
            // Starts the first request during setup, before the first render, so the loading flag
            // is already true when the list is first drawn.
            loadRecords();
            return fun(): Any? {
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass);
                val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass);
                val _component_cl_loadmore = resolveEasyComponent("cl-loadmore", GenUniModulesCoolUiComponentsClLoadmoreClLoadmoreClass);
                // The page wrapper is set not to scroll. A fixed full-screen column holds the top
                // bar, and below it a scroll view with flex 1 and height 0 that fills the
                // remaining height, so only the scroll view scrolls and can report reaching its
                // bottom.
                return _cV(resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass), _uM("scrollable" to false), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("view", _uM("style" to _nS(_uM("position" to "fixed", "left" to "0", "right" to "0", "top" to "0", "bottom" to "0", "display" to "flex", "flex-direction" to "column", "z-index" to "1")), "class" to _nC(if (isDark.value) {
                            "bg--bracket-start--hash-141414-bracket-end-"
                        } else {
                            "bg--bracket-start--hash-f5f5f5-bracket-end-"
                        })), _uA(
                            _cV(_component_cl_topbar, _uM("fixed" to false, "background-color" to if (isDark.value) {
                                "#141414"
                            } else {
                                "#f5f5f5"
                            }, "padding-left" to scale.px(10), "height" to scale.px(48), "pt" to _uO("back" to _uO("className" to if (isDark.value) {
                                "text-white"
                            } else {
                                "text--bracket-start--hash-333333-bracket-end-"
                            })), "safe-area-top" to ""), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                // The top bar's slot holds only the centred title text, sized
                                // through the UI scale.
                                return _uA(
                                    _cE("view", _uM("class" to "w-full uni-row-center"), _uA(
                                        _cV(_component_cl_text, _uM("size" to scale.scale(16), "color" to if (isDark.value) {
                                            "#ffffff"
                                        } else {
                                            "#333333"
                                        }, "style" to _nS(_uM("font-weight" to "500"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                "提现记录"
                                            );
                                        }), "_" to 1), 8, _uA(
                                            "size",
                                            "color",
                                            "style"
                                        ))
                                    ))
                                );
                            }), "_" to 1 /* STABLE */), 8, _uA(
                                "background-color",
                                "padding-left",
                                "height",
                                "pt"
                            )),
                            _cE("scroll-view", _uM("scroll-y" to true, "show-scrollbar" to false, "style" to _nS(_uM("flex" to "1", "width" to "100%", "height" to "0")), "onScrolltolower" to onScrollToLower), _uA(
                                _cE("view", _uM("class" to "box-border", "style" to _nS(_uM(
                                    "paddingLeft" to scale.px(16),
                                    "paddingRight" to scale.px(16),
                                    "paddingTop" to scale.px(16),
                                    "paddingBottom" to scale.px(20)
                                ))), _uA(
                                    if (isTrue(numberEquals(recordList.value.length, 0) && !recordLoading.value)) {
                                        // The empty state needs both an empty list and no load in
                                        // progress, so it does not flash while the first page is
                                        // still loading.
                                        _cE("view", _uM("key" to 0, "class" to "flex flex-col items-center justify-center", "style" to _nS(_uM("paddingTop" to scale.px(80), "paddingBottom" to scale.px(80)))), _uA(
                                            _cE("text", _uM("class" to _nC(if (isDark.value) {
                                                "text-white-slash-40"
                                            } else {
                                                "text-black-slash-40"
                                            }), "style" to _nS(_uM("fontSize" to scale.scale(14)))), "暂无提现记录", 6)
                                        ), 4);
                                    } else {
                                        // Placeholder comment node for the empty-state branch,
                                        // keeping the children's positions stable between renders.
                                        _cC("v-if", true);
                                    },
                                    if (recordList.value.length > 0) {
                                        // All records sit in one rounded card that is shown as
                                        // soon as at least one record has loaded.
                                        _cE("view", _uM("key" to 1, "class" to "w-full flex flex-col box-border", "style" to _nS(_uM(
                                            "backgroundColor" to if (isDark.value) {
                                                "#1E1E1E"
                                            } else {
                                                "#FFFFFF"
                                            },
                                            "borderRadius" to scale.px(16),
                                            "paddingTop" to scale.px(20),
                                            "paddingBottom" to scale.px(20),
                                            "paddingLeft" to scale.px(16),
                                            "paddingRight" to scale.px(16)
                                        ))), _uA(
                                            _cE(Fragment, null, RenderHelpers.renderList(recordList.value, fun(record, index, __index, _cached): Any {
                                                // Rows are keyed by list index. That stays
                                                // consistent here because pages are only appended to
                                                // the end.
                                                return _cE("view", _uM("key" to index, "class" to "flex flex-row items-center justify-between", "style" to _nS(_uM(
                                                    "marginBottom" to if (index < recordList.value.length - 1) {
                                                        // Every row except the last gets a scaled bottom
                                                        // gap. With 3 records, indexes 0 and 1 get the gap
                                                        // and index 2 gets "0".
                                                        scale.px(28)
                                                    } else {
                                                        "0"
                                                    }
                                                ))), _uA(
                                                    _cE("view", _uM("class" to "flex flex-col justify-center"), _uA(
                                                        _cE("text", _uM("class" to _nC(if (isDark.value) {
                                                            "text-white"
                                                        } else {
                                                            "text--bracket-start--hash-333333-bracket-end-"
                                                        }), "style" to _nS(_uM("fontSize" to scale.scale(15), "fontWeight" to 500, "marginBottom" to scale.px(6)))), "提现-微信零钱", 6),
                                                        _cE("text", _uM("class" to _nC(if (isDark.value) {
                                                            "text-white-slash-40"
                                                        } else {
                                                            "text-black-slash-40"
                                                        }), "style" to _nS(_uM("fontSize" to scale.scale(12)))), _tD(formatDate(record["createdAt"] as Any?)), 7)
                                                    )),
                                                    _cE("view", _uM("class" to "flex flex-col items-end justify-center"), _uA(
                                                        _cE("text", _uM("class" to _nC(if (isDark.value) {
                                                            "text-white num-font-bold"
                                                        } else {
                                                            "text--bracket-start--hash-333333-bracket-end- num-font-bold"
                                                        }), "style" to _nS(_uM("fontSize" to scale.scale(15), "fontWeight" to 500, "marginBottom" to scale.px(6)))), _tD(formatAmount(record["amount"] as Any?)), 7),
                                                        _cE("text", _uM("style" to _nS(_uM("fontSize" to scale.scale(12), "color" to statusColor(record["status"] as Any)))), _tD(statusText(record["status"] as Any)), 5)
                                                    ))
                                                ), 4);
                                            }), 128 /* KEYED_FRAGMENT */)
                                        ), 4);
                                    } else {
                                        // Placeholder comment node for the card branch when the
                                        // list is empty.
                                        _cC("v-if", true);
                                    },
                                    if (recordList.value.length > 0) {
                                        // The footer only appears once records exist. It shows
                                        // loading while a request runs and finished once hasMore
                                        // is false.
                                        _cE("view", _uM("key" to 2, "class" to "uni-row-center", "style" to _nS(_uM(
                                            "paddingTop" to scale.px(20),
                                            "paddingBottom" to scale.px(20)
                                        ))), _uA(
                                            _cV(_component_cl_loadmore, _uM("loading" to recordLoading.value, "finish" to !hasMore.value), null, 8, _uA(
                                                "loading",
                                                "finish"
                                            ))
                                        ), 4);
                                    } else {
                                        // Placeholder comment node for the footer branch when
                                        // there are no records.
                                        _cC("v-if", true);
                                    }
                                ), 4)
                            ), 36)
                        ), 6)
                    );
                }), "_" to 1 /* STABLE */));
            }
            ;
        }
        ;
    }
}
