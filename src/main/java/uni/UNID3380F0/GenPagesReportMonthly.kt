/*
 * Shows a grid of report months and opens the chosen month's report when a card is tapped. When
 * the page mounts, setup requests the available year-month entries and stores them in a reactive
 * list. A computed layout turns that list into rows of grid spans, and the returned render
 * function draws each row as cards. The first entry gets a wider, highlighted card with an arrow
 * icon. The constructor registers page lifecycle hooks that keep the title current, forward the
 * scroll offset and emit page events.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.framework.extapi.*
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

open class GenPagesReportMonthly : io.dcloud.uniapp.framework.Page {
    /**
     * Every hook is registered against the given instance, so the callbacks run only for this
     * page's lifecycle.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer){
        onPageScroll(fun(options: OnPageScrollOptions){
            // Each scroll event forwards the current vertical offset through scroller.emit.
            scroller.emit(options.scrollTop)
        }
        , __ins);
        onPageShow(fun(){
            // The title is refreshed on every show, not only on the first load, so it reflects
            // anything that changed while the page was hidden.
            updateTitle()
            // Emits a global "page.onShow" event with no payload.
            uni__emit("page.onShow", null)
        }
        , __ins)
        onLoad(fun(options: OnLoadOptions){
            // The locale watcher is set up inside onLoad, so one watcher exists per page load, and
            // a language switch re-runs updateTitle without a reload.
            watch(locale, fun(){
                updateTitle()
            })
            // The onLoad and onHide events follow the same pattern as onShow: a named global event
            // with a null payload.
            uni__emit("page.onLoad", null)
        }
        , __ins);
        onPageHide(fun(){
            uni__emit("page.onHide", null)
        }
        , __ins)
    }
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesReportMonthly) -> Any? = fun(__props: GenPagesReportMonthly): Any? {
            // The non-null assertion throws if setup is ever invoked outside component setup,
            // where no current instance exists.
            val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenPagesReportMonthly;
            val _cache = __ins.renderCache;
            val ui = useUiScale();
            // deviceType and deviceOrientation pick the paddings, the background height and the
            // card layout classes in the render function.
            val device = useDevice();
            val deviceType = device.deviceType;
            val deviceOrientation = device.deviceOrientation;
            val resize = device.onResize;
            // osName is compared with "android" later to choose a smaller bottom padding under the
            // month number.
            val os = useDevice().osName;
            // Ordered list of months. The entry at index 0 is treated as the most recent one: it
            // gets the wide, highlighted card.
            var dataArr = ref(utsArrayOf<ReportYearMonth>());
            // Starts true so the page counts as loading before the first request. fetchMonthlyData
            // sets it back to false in every outcome.
            var loading = ref(true);
            // Recomputed whenever dataArr changes. Every full row adds up to 24 grid units: 16+8
            // for the first row, then 8+8+8. For seven entries the rows are [0,1], [2,3,4], [5,6].
            // With one entry there is a single row holding one 16-span card, and an empty list
            // yields no rows.
            val monthRows = computed(fun(): UTSArray<UTSArray<MonthRowItem>> {
                var rows = utsArrayOf<UTSArray<MonthRowItem>>();
                dataArr.value.forEach(fun(item: ReportYearMonth, index: Number){
                    if (numberEquals(index, 0)) {
                        // 第一行：最近一条占 16 栅格，第二条占 8 栅格；其后每 3 条一行
                        rows.push(utsArrayOf(
                            MonthRowItem(span = 16, index = index, year = item.year, month = item.month)
                        ));
                    } else if (numberEquals(index, 1)) {
                        // rows[0] always exists here, because index 0 is visited before index 1
                        // and has already pushed the first row.
                        rows[0].push(MonthRowItem(span = 8, index = index, year = item.year, month = item.month));
                    } else {
                        // Maps index 2 onward into groups of three starting at row 1. Index 2
                        // gives floor(0/3)+1 = 1, index 4 gives floor(2/3)+1 = 1, and index 5
                        // gives floor(3/3)+1 = 2.
                        val groupIndex: Number = (Math.floor(((index - 2) / 3)) + 1);
                        // Indices arrive in order, so groupIndex is either an existing row or
                        // exactly rows.length. A single push is enough to create the next row.
                        if (groupIndex >= rows.length) {
                            rows.push(utsArrayOf<MonthRowItem>());
                        }
                        rows[groupIndex].push(MonthRowItem(span = 8, index = index, year = item.year, month = item.month));
                    }
                })
                return rows;
            }
            );
            // Loads the month list and accepts either an array or a single object in the response.
            // Any failure inside the try block, including a failed cast, falls back to a fixed
            // list of four months and shows an error toast.
            val fetchMonthlyData = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    try {
                        loading.value = true;
                        // The await suspends until the request settles. A rejected request goes
                        // straight to the catch block.
                        val resp = await(request(RequestOptions__1(url = "/api/Stats/YearMonth", method = "GET")));
                        if (UTSArray.isArray(resp)) {
                            // The stringify/parse round trip converts the untyped response into
                            // typed ReportYearMonth objects. If parsing gives null, dataArr keeps
                            // its previous value.
                            val list = JSON.parse<UTSArray<ReportYearMonth>>(JSON.stringify(resp));
                            if (list != null) {
                                dataArr.value = list;
                            }
                        } else {
                            // If resp cannot be cast to ReportYearMonth, the cast throws, and
                            // control passes to the catch block and its fallback list.
                            val v = resp as ReportYearMonth;
                            if (UTSAndroid.`typeof`(v) == "object") {
                                // A single object is converted the same way and wrapped into a
                                // one-element list, so the grid shows one 16-span card.
                                val single = JSON.parse<ReportYearMonth>(JSON.stringify(v));
                                if (single != null) {
                                    dataArr.value = utsArrayOf(single);
                                }
                            }
                        }
                    } catch (error: Throwable) {
                        console.error("获取月份报告数据失败:", error);
                        // Four fixed months, newest first. The grid then shows a 16+8 first row
                        // and a second row with two 8-span cards.
                        dataArr.value = utsArrayOf<ReportYearMonth>(
                            ReportYearMonth(year = 2025, month = 7),
                            ReportYearMonth(year = 2025, month = 6),
                            ReportYearMonth(year = 2025, month = 5),
                            ReportYearMonth(year = 2025, month = 4)
                        );
                        // The toast is shown after the fallback list is assigned, so the grid is
                        // already filled when the error appears.
                        formatErrorToast(error);
                    } finally {
                        // Runs after success, parse failure and exceptions alike, so loading never
                        // stays true once the request has settled.
                        loading.value = false;
                    }
                })
            }
            ;
            // Both numbers are written in base 10 with no padding, so month 3 yields "month=3" in
            // the query string of the report page URL.
            val onMonthClick = fun(year: Number, month: Number){
                uni_navigateTo(NavigateToOptions(url = "/pages/report/report?year=" + year.toString(10) + "&month=" + month.toString(10)));
            }
            ;
            // The returned promise is not awaited. Its errors are handled inside fetchMonthlyData,
            // so nothing propagates from this hook.
            onMounted(fun(){
                fetchMonthlyData();
            }
            );
            // Re-runs whenever a reactive value it reads changes, such as monthRows, isDark,
            // deviceType or deviceOrientation, and rebuilds the whole tree.
            return fun(): Any? {
                // Components are resolved on each render by tag name together with their class.
                val _component_cl_image = resolveEasyComponent("cl-image", GenUniModulesCoolUiComponentsClImageClImageClass)
                val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass)
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_cl_col = resolveEasyComponent("cl-col", GenUniModulesCoolUiComponentsClColClColClass)
                val _component_cl_row = resolveEasyComponent("cl-row", GenUniModulesCoolUiComponentsClRowClRowClass)
                // The page itself is not scrollable. Scrolling happens only in the inner
                // scroll-view with scroll-y. The background image sits absolutely behind the
                // content, which is raised with z-20, and is 360px tall on phones and 600px tall
                // otherwise.
                return createVNode(resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass), utsMapOf("class" to "flex flex-col relative", "scrollable" to false), utsMapOf("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return utsArrayOf(
                        createVNode(_component_cl_image, utsMapOf("pt" to _uO("className" to "-important-absolute -important-top-0 -important-left-0 -important-z-0", "inner" to _uO("className" to "-important-rounded-none")), "src" to "/static/report/report-month-bg.png", "width" to "100%", "height" to (if (unref(deviceType) == "phone") {
                            "360px"
                        } else {
                            "600px"
                        }), "mode" to "aspectFill"), null, 8, utsArrayOf(
                            "height"
                        )),
                        createVNode(_component_cl_topbar, utsMapOf("fixed" to "", "background-color" to "transparent", "pt" to _uO("back" to _uO("className" to "text-white")), "padding-left" to unref(ui).px(10), "padding-right" to unref(ui).px(20), "height" to unref(ui).px(48), "safe-area-top" to ""), null, 8, utsArrayOf(
                            "padding-left",
                            "padding-right",
                            "height"
                        )),
                        createElementVNode("view", utsMapOf("class" to "flex flex-col h-full z-20 relative"), utsArrayOf(
                            createElementVNode("view", utsMapOf("class" to normalizeClass(utsArrayOf(
                                unref(parseClass)(utsMapOf("px--bracket-start-24px-bracket-end- pt--bracket-start-80px-bracket-end- pb--bracket-start-32px-bracket-end-" to (unref(deviceType) == "phone"), "px--bracket-start-48px-bracket-end- pt--bracket-start-140px-bracket-end- pb--bracket-start-78px-bracket-end-" to (unref(deviceType) != "phone" && unref(deviceOrientation) == "portrait"), "px--bracket-start-64px-bracket-end- pt--bracket-start-126px-bracket-end- pb--bracket-start-46px-bracket-end-" to (unref(deviceType) != "phone" && unref(deviceOrientation) == "landscape"))),
                                "flex flex-col items-start"
                            ))), utsArrayOf(
                                createVNode(_component_cl_image, utsMapOf("src" to "/static/report/report-title-img.png", "width" to unref(ui).px(112), "height" to unref(ui).px(104), "mode" to "aspectFit", "pt" to _uO("inner" to _uO("className" to "-important-rounded-none"))), null, 8, utsArrayOf(
                                    "width",
                                    "height"
                                ))
                            ), 2),
                            createElementVNode("scroll-view", utsMapOf("class" to normalizeClass(utsArrayOf(
                                "flex flex-col flex-1 rounded-tl--bracket-start-32px-bracket-end- rounded-tr--bracket-start-32px-bracket-end- h-0",
                                unref(parseClass)(utsArrayOf(
                                    if (unref(isDark)) {
                                        "bg--bracket-start--hash-161616-bracket-end-"
                                    } else {
                                        "bg--bracket-start--hash-F7F8FB-bracket-end-"
                                    },
                                    utsMapOf("px--bracket-start-20px-bracket-end-" to (unref(deviceType) == "phone"), "py--bracket-start-36px-bracket-end-" to (unref(deviceType) == "phone"), "px--bracket-start-32px-bracket-end-" to (unref(deviceType) != "phone"), "py--bracket-start-40px-bracket-end-" to (unref(deviceType) != "phone"))
                                ))
                            )), "scroll-y" to true, "show-scrollbar" to false), utsArrayOf(
                                createElementVNode(Fragment, null, RenderHelpers.renderList(monthRows.value, fun(row: UTSArray<MonthRowItem>, rowIndex: Number, __index: Number, _cached: Any?): Any {
                                    // One wrapper per computed row, keyed by row position, with a
                                    // 10px gap below each row.
                                    return createElementVNode("view", utsMapOf("key" to rowIndex, "style" to normalizeStyle(utsMapOf("marginBottom" to "10px"))), utsArrayOf(
                                        createVNode(_component_cl_row, utsMapOf("gutter" to 10, "pt" to _uO("className" to "-important-flex-nowrap")), utsMapOf("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            // cl-row uses a 10px gutter and turns off wrapping, so
                                            // the 16+8 and 8+8+8 spans always stay on one line.
                                            return utsArrayOf(
                                                createElementVNode(Fragment, null, RenderHelpers.renderList(row, fun(item: MonthRowItem, idx: Number, __index: Number, _cached: Any?): Any {
                                                    // The column width comes from the span computed in
                                                    // monthRows: 16 for the first entry and 8 for every
                                                    // other.
                                                    return createVNode(_component_cl_col, utsMapOf("key" to idx, "span" to item.span), utsMapOf("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        // The background is chosen per card: orange for
                                                        // index 0, otherwise a dark or white fill depending
                                                        // on isDark. Text colors follow the same rule, so
                                                        // highlighted and dark-mode cards use white text.
                                                        return utsArrayOf(
                                                            createElementVNode("view", utsMapOf("class" to normalizeClass(utsArrayOf(
                                                                "flex flex-col justify-center rounded--bracket-start-12px-bracket-end- px--bracket-start-12px-bracket-end- h--bracket-start-105px-bracket-end-",
                                                                if (numberEquals(item.index, 0)) {
                                                                    "bg--bracket-start--hash-ff5500-bracket-end-"
                                                                } else if (unref(isDark)) {
                                                                    "bg--bracket-start--hash-222222-bracket-end-"
                                                                } else {
                                                                    "bg-white"
                                                                }
                                                            )), "onClick" to fun(){
                                                                // Captures this card's year and month, so each card
                                                                // navigates to its own report.
                                                                onMonthClick(item.year, item.month);
                                                            }), utsArrayOf(
                                                                createVNode(_component_cl_text, utsMapOf("color" to if (numberEquals(item.index, 0) || unref(isDark)) {
                                                                    "#ffffff"
                                                                } else {
                                                                    "#333333"
                                                                }, "size" to 20, "pt" to _uO("className" to "opacity-50 font-bold mb--bracket-start-8px-bracket-end-")), utsMapOf("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                    // The year is shown small and at half opacity above
                                                                    // the larger month number.
                                                                    return utsArrayOf(
                                                                        toDisplayString(item.year)
                                                                    );
                                                                }
                                                                ), "_" to 2), 1032, utsArrayOf(
                                                                    "color"
                                                                )),
                                                                createElementVNode("view", utsMapOf("class" to "flex flex-row items-center justify-between"), utsArrayOf(
                                                                    createElementVNode("view", utsMapOf("class" to "flex flex-row items-end"), utsArrayOf(
                                                                        createVNode(_component_cl_text, utsMapOf("color" to if (numberEquals(item.index, 0) || unref(isDark)) {
                                                                            "#ffffff"
                                                                        } else {
                                                                            "#222222"
                                                                        }, "size" to 40, "pt" to _uO("className" to unref(parseClass)(utsArrayOf(
                                                                            "num-font-bold -important-leading-none",
                                                                            utsArrayOf(unref(os) == "android", "pb--bracket-start-4px-bracket-end-", "pb--bracket-start-10px-bracket-end-")
                                                                        )))), utsMapOf("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                            // The month number's bottom padding is 4px on
                                                                            // Android and 10px elsewhere, chosen from osName.
                                                                            return utsArrayOf(
                                                                                toDisplayString(item.month)
                                                                            );
                                                                        }
                                                                        ), "_" to 2), 1032, utsArrayOf(
                                                                            "color",
                                                                            "pt"
                                                                        )),
                                                                        createVNode(_component_cl_text, utsMapOf("color" to if (numberEquals(item.index, 0) || unref(isDark)) {
                                                                            "#ffffff"
                                                                        } else {
                                                                            "#222222"
                                                                        }, "size" to 14, "pt" to _uO("className" to "ml--bracket-start-2px-bracket-end- pb--bracket-start-8px-bracket-end- -important-leading-none")), utsMapOf("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                            // A fixed suffix shown after the month number.
                                                                            return utsArrayOf(
                                                                                " 月 "
                                                                            );
                                                                        }
                                                                        ), "_" to 2), 1032, utsArrayOf(
                                                                            "color"
                                                                        ))
                                                                    )),
                                                                    if (numberEquals(item.index, 0)) {
                                                                        // Only the first card gets the arrow icon. Its key 0
                                                                        // tells it apart from the empty branch.
                                                                        createElementVNode("view", utsMapOf("key" to 0, "class" to "flex items-center justify-center rounded-full", "style" to normalizeStyle(utsMapOf("width" to "24px", "height" to "24px", "marginLeft" to "8px"))), utsArrayOf(
                                                                            createVNode(_component_cl_icon, utsMapOf("name" to "right_circle", "size" to 24, "color" to "#ffffff"))
                                                                        ), 4);
                                                                    } else {
                                                                        // When the condition is false, an empty comment node
                                                                        // takes the icon's place.
                                                                        createCommentVNode("v-if", true);
                                                                    }
                                                                ))
                                                            ), 10, utsArrayOf(
                                                                "onClick"
                                                            ))
                                                        );
                                                    }
                                                    ), "_" to 2), 1032, utsArrayOf(
                                                        "span"
                                                    ));
                                                }
                                                ), 128)
                                            );
                                        }
                                        ), "_" to 2), 1024)
                                    ), 4);
                                }
                                ), 128)
                            ), 2)
                        ))
                    );
                }
                ), "_" to 1));
            }
            ;
        }

        ;
        /**
         * Computed once on first access. It normalizes the style map returned by styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            normalizeCssStyles(utsArrayOf(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Defines four text classes. The two brand title classes differ only in color,
                // white versus orange. title-main is a bold 32-size white text with letter
                // spacing, and title-sub is a plain 14-size white text.
                return utsMapOf("title-brand-fit" to padStyleMapOf(utsMapOf("fontWeight" to "700", "fontStyle" to "italic", "color" to "rgba(255,255,255,1)", "fontSize" to 20)), "title-brand-read" to padStyleMapOf(utsMapOf("fontWeight" to "700", "fontStyle" to "italic", "color" to "rgba(255,85,0,1)", "fontSize" to 20)), "title-main" to padStyleMapOf(utsMapOf("fontWeight" to "700", "color" to "rgba(255,255,255,1)", "fontSize" to 32, "letterSpacing" to 1)), "title-sub" to padStyleMapOf(utsMapOf("color" to "rgba(255,255,255,1)", "fontSize" to 14)))
            }
        /**
         * The component declares no props, emits, injections or local components, and it passes
         * unknown attributes through to its root.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = utsMapOf()
        var emits: Map<String, Any?> = utsMapOf()
        var props = normalizePropsOptions(utsMapOf())
        var propsNeedCastKeys: UTSArray<String> = utsArrayOf()
        var components: Map<String, CreateVueComponent> = utsMapOf()
    }
}
