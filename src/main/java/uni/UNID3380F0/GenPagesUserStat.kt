/*
 * Builds a reading-statistics page with three cards: a weekly line chart of article counts, a
 * yearly heatmap with a total-days figure, and the three most recent reading records. The
 * constructor wires page lifecycle events to global events and title refreshes. The companion
 * `setup` creates reactive state, starts three independent requests on mount, and returns the
 * render function. Each card shows a loading placeholder until its own ready flag is true. The
 * chart is drawn by `renderChart` only once both the chart component has reported ready and the
 * week data has arrived, whichever comes last.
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
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.split
import io.dcloud.uts.substring
import io.dcloud.uts.toUpperCase
import io.dcloud.uts.wrapUTSPromise

open class GenPagesUserStat : Page {
    /**
     * Registers the page lifecycle hooks against this instance, so they fire only for this page
     * and not for others on the stack.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(e: OnPageScrollOptions) {
            // Passes each scroll offset to `scroller` so listeners elsewhere can follow this
            // page's scroll position.
            scroller.emit(e.scrollTop);
        }, __ins);
        onPageShow(fun() {
                // The title is refreshed on every show, not only the first, so returning to the
                // page picks up any change made while it was hidden.
                updateTitle();
                uni__emit("page.onShow", null);
            }, __ins);
        onLoad(fun(_: OnLoadOptions) {
                // The watcher is registered inside `onLoad`, so locale changes only retitle the
                // page after it has loaded.
                watch(locale, fun() {
                    updateTitle();
                });
                uni__emit("page.onLoad", null);
            }, __ins);
        onPageHide(fun() {
            uni__emit("page.onHide", null);
        }, __ins);
    }
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesUserStat) -> Any? = fun(__props: GenPagesUserStat): Any? {
            val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenPagesUserStat;
            val _cache = __ins.renderCache;
            val scale = useUiScale();
            val device = useDevice();
            // The device fields are copied into locals once, and the render passes them to child
            // components through `unref`.
            var deviceType = device.deviceType;
            var deviceOrientation = device.deviceOrientation;
            var osName = device.osName;
            var onResize = device.onResize;
            // Shown in the heat card header followed by the day suffix; it stays 0 until the year
            // request returns.
            val totalDays = ref<Number>(0);
            // Keyed by the date part of each day's `date` field, with that day's `count` as the
            // value; this is what the heatmap component receives.
            val heatmapRecords = ref<UTSJSONObject>(_uO());
            val latestArticleList = ref<UTSArray<LatestArticle>>(_uA());
            val lineEchartRef = ref<GenUniModulesEChartComponentsEChartEChart?>(null);
            // Set by the chart's `onReady` callback; `renderChart` needs it because calling `init`
            // before the component is ready has nothing to draw into.
            val isEchartReady = ref(false);
            // Set only after the week response is parsed; together with `isEchartReady` it
            // controls both drawing and the chart's loading overlay.
            val isDataReady = ref(false);
            val isYearDataReady = ref(false);
            val isHistoryReady = ref(false);
            // Stays null until the week data arrives, which makes `getLineOption` fall back to its
            // default labels and zero values.
            val weekLabels = ref<UTSArray<String>?>(null);
            val weekValues = ref<UTSArray<Number>?>(null);
            // Line chart option; missing data falls back to a zeroed Monday-to-Sunday week
            fun getLineOption(weekLabels: UTSArray<String>? = null, weekValues: UTSArray<Number>? = null): UTSJSONObject {
                // Builds a fresh option on every call, so axis and grid colours follow the current
                // `isDark` value; the series colour is the same in both themes.
                return _uO("grid" to _uO("left" to "0", "right" to "0", "bottom" to "5%", "top" to "15%", "containLabel" to true), "xAxis" to _uO("type" to "category", "boundaryGap" to true, "data" to (weekLabels ?: _uA("MON", "TUE", "WED", "THU", "FRI", "SAT", "SUN")), "axisLabel" to _uO("color" to (if (isDark.value) {
                    "#999999";
                } else {
                    "#333333";
                }))), "yAxis" to _uO("type" to "value", "splitLine" to _uO("lineStyle" to _uO("color" to (if (isDark.value) {
                    "#333333";
                } else {
                    "#E5E5E5";
                }))), "axisLabel" to _uO("color" to (if (isDark.value) {
                    "#999999";
                } else {
                    "#333333";
                }))), "series" to _uA(_uO("data" to (weekValues ?: _uA(0, 0, 0, 0, 0, 0, 0)), "type" to "line", "smooth" to true, "itemStyle" to _uO("color" to "#FF5500"), "showSymbol" to false)));
            }
            // Draws the chart only once both the chart component and the week data are ready
            fun renderChart() {
                // Checking both flags plus the ref lets this be called from `initLineEchart`,
                // `fetchWeekStats` and the theme watcher in any order; only the call that finds
                // everything ready actually draws.
                if (isEchartReady.value && isDataReady.value && lineEchartRef.value != null) {
                    lineEchartRef.value!!.init(getLineOption(weekLabels.value, weekValues.value));
                }
            }
            // Toggling dark mode calls `init` again with a new option so the axis colours change;
            // before both flags are set this does nothing.
            watch(isDark, fun() {
                renderChart();
            });
            // Turns the `weekDays` array into parallel label and value arrays for the line chart.
            fun fetchWeekStats(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    try {
                        // The result is cast to a nullable object; a null response skips all
                        // updates, so the chart keeps its loading overlay.
                        val res = await(request(RequestOptions__1("/api/Article/LastWeekStats", "GET"))) as UTSJSONObject?;
                        if (res != null) {
                            val weekDaysUni = res["weekDays"] as UTSArray<Any?>?;
                            if (weekDaysUni != null) {
                                val labels: UTSArray<String> = UTSArray();
                                val values: UTSArray<Number> = UTSArray();
                                for (item in weekDaysUni) {
                                    val day = item as UTSJSONObject;
                                    // A missing weekday becomes an empty string, which gives an
                                    // empty label; for example "Tuesday" becomes "TUE".
                                    val weekStr = day["weekday"] as String? ?: "";
                                    labels.push(weekStr.substring(0, 3).toUpperCase());
                                    // A missing count is plotted as 0, so each entry still adds
                                    // one point and labels and values stay the same length.
                                    val count = day["count"] as Number? ?: 0;
                                    values.push(count);
                                }
                                weekLabels.value = labels;
                                weekValues.value = values;
                                // The flag is set before `renderChart` so that its readiness check
                                // can pass on this call.
                                isDataReady.value = true;
                                renderChart();
                            }
                        }
                    } catch (e: Throwable) {
                        // On failure the error is only logged; `isDataReady` stays false.
                        console.error(e);
                    }
                });
            }
            fun fetchYearStats(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    try {
                        // The yearly request fills both the heatmap records and the total-days
                        // count.
                        val res = await(request(RequestOptions__1("/api/Article/LastYearStats", "GET"))) as UTSJSONObject?;
                        if (res != null) {
                            val daysList = res["days"] as UTSArray<Any?>?;
                            // Read before the `days` check, so the total is shown even when the
                            // day list is absent.
                            totalDays.value = res["totalDays"] as Number? ?: 0;
                            if (daysList != null) {
                                val recordMap = _uO();
                                for (item in daysList) {
                                    val day = item as UTSJSONObject;
                                    val dateStr = day["date"] as String?;
                                    if (dateStr != null) {
                                        // Keeps only the text before the first space, so a date
                                        // that carries a time part maps to the date alone; when
                                        // two entries share a date part, the later one overwrites
                                        // the earlier.
                                        val datePart = dateStr.split(" ")[0];
                                        recordMap[datePart] = day["count"];
                                    }
                                }
                                // The whole map is replaced in one assignment rather than filled
                                // in place, so the heatmap receives a complete record set.
                                heatmapRecords.value = recordMap;
                            }
                            // Set whenever a response arrives, even without a `days` list; the
                            // heatmap then mounts with the records it already has.
                            isYearDataReady.value = true;
                        }
                    } catch (e: Throwable) {
                        // Also set on failure, which replaces the spinner with the heatmap showing
                        // whatever records exist, usually the initial empty object.
                        isYearDataReady.value = true;
                        console.error(e);
                    }
                });
            }
            fun fetchRecentHistory(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    try {
                        // Asks for records from offset 0 with a limit of 3, filtered by the
                        // current `userLevel` value and status 0.
                        val res = await(request(RequestOptions__1(url = "/api/Article/Records", data = _uO("offset" to 0, "limit" to 3, "level" to userLevel.value, "status" to 0)))) as UTSArray<UTSJSONObject>?;
                        if (res != null) {
                            latestArticleList.value = res.map(fun(item: UTSJSONObject): LatestArticle {
                                // Each plain object is serialised and parsed again to obtain a
                                // typed `LatestArticle`.
                                return JSON.parse<LatestArticle>(item.toJSONString()) as LatestArticle;
                            }
                            ) as UTSArray<LatestArticle>;
                            // Set only when a response arrives; a null response leaves the spinner
                            // in place, while an exception sets the flag below.
                            isHistoryReady.value = true;
                        }
                    } catch (e: Throwable) {
                        isHistoryReady.value = true;
                        console.error(e);
                    }
                });
            }
            fun readArticle(item: Any?) {
                if (item == null) {
                    return;
                }
                // The item is turned into a generic JSON object to read its `id`; the cast to
                // String throws if `id` is missing or not a string.
                val id = (JSON.parse(JSON.stringify(item)) as UTSJSONObject)["id"] as String;
                // The id is stored before navigating, so it is in storage by the time the route
                // change starts.
                storage.set("articleId", id, 0);
                router.to("/pages/read/article/phone");
            }
            fun initLineEchart() {
                // Wired to the e-chart `onReady` event; if the week data is already present, the
                // chart is drawn right away.
                isEchartReady.value = true;
                renderChart();
            }
            // The three fetches are started without awaiting, so they run concurrently and finish
            // in any order; each one sets only its own flag.
            onMounted(fun() {
                fetchWeekStats();
                fetchYearStats();
                fetchRecentHistory();
            });
            // Forwards resize events to the device helper's handler so device type and orientation
            // can be recomputed.
            io.dcloud.uniapp.framework.onResize(fun(options: OnResizeOptions) {
                onResize(options);
            }
            );
            // The render function runs again whenever a reactive value it reads changes, for
            // example a ready flag, `isDark` or `latestArticleList`.
            return fun(): Any? {
                val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass);
                val _component_cl_loading = resolveEasyComponent("cl-loading", GenUniModulesCoolUiComponentsClLoadingClLoadingClass);
                val _component_e_chart = resolveEasyComponent("e-chart", GenUniModulesEChartComponentsEChartEChartClass);
                // All content goes into the default slot of `cl-page`, with the top bar first and
                // the three cards after it.
                return _cV(resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass), null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cV(_component_cl_topbar, _uM("fixed" to "", "safe-area-top" to "", "background-color" to (if (unref(isDark)) "#161616" else "#f8f8f8"), "padding-left" to unref(scale).px(10), "padding-right" to unref(scale).px(20), "height" to unref(scale).px(48)), null, 8, _uA("background-color", "padding-left", "padding-right", "height")),
                        _cE("view", _uM("class" to _nC(_uA("stat-page-container", _uM("is-dark" to unref(isDark)))), "style" to _nS(_uM("padding" to unref(scale).px(20)))), _uA(
                            _cE("view", _uM("class" to _nC(_uA("stat-line-chart", _uM("is-dark" to unref(isDark)))), "style" to _nS(_uM("padding" to unref(scale).px(16)))), _uA(
                                _cE("text", _uM("class" to "content-row-title", "style" to _nS(_uM("fontSize" to unref(scale).scale(16)))), "阅读篇数", 4),
                                _cE("view", _uM("class" to "relative w-full", "style" to _nS(_uM("height" to unref(scale).px(250)))), _uA(
                                    if (isTrue(!isEchartReady.value || !isDataReady.value)) {
                                        // The loading overlay sits absolutely on top of the chart
                                        // while either flag is false; the e-chart below is always
                                        // mounted so that its ref is set and `onReady` can fire.
                                        _cE("view", _uM("key" to 0, "class" to _nC(_uA("absolute left-0 top-0 w-full h-full flex flex-col justify-center items-center z--bracket-start-1-bracket-end-", if (unref(isDark)) {
                                            "bg--bracket-start--hash-222222-bracket-end-";
                                        } else {
                                            "bg-white";
                                        }))), _uA(
                                            _cV(_component_cl_loading)
                                        ), 2);
                                    } else {
                                        // A placeholder comment node keeps the child positions
                                        // stable when the overlay is removed.
                                        _cC("v-if", true);
                                    }
                                    ,
                                    _cV(_component_e_chart, _uM("ref_key" to "lineEchartRef", "ref" to lineEchartRef, "class" to "w-full h-full", "height" to unref(scale).px(250), "onReady" to ::initLineEchart), null, 8, _uA("height"))
                                ), 4)
                            ), 6),
                            _cE("view", _uM("class" to _nC(_uA("stat-heat-chart", _uM("is-dark" to unref(isDark)))), "style" to _nS(_uM("padding" to unref(scale).px(16), "marginTop" to unref(scale).px(20)))), _uA(
                                _cE("view", _uM("class" to "flex flex-row items-center justify-between"), _uA(
                                    _cE("text", _uM("class" to "content-row-title", "style" to _nS(_uM("fontSize" to unref(scale).scale(16)))), "阅读时间", 4),
                                    _cE("text", _uM("class" to "content-row-title", "style" to _nS(_uM("fontSize" to unref(scale).scale(16)))), _tD(totalDays.value) + "天", 5)
                                )),
                                if (isTrue(isYearDataReady.value)) {
                                    // The heatmap is mounted only after the year request settles,
                                    // so its first mount already has the final `records`.
                                    _cV(unref(GenComponentsStatHeatmapClass), _uM("key" to 0, "records" to heatmapRecords.value, "device-type" to unref(deviceType), "style" to _nS(_uM("marginTop" to unref(scale).px(12)))), null, 8, _uA("records", "device-type", "style"));
                                } else {
                                    // The loading placeholder has a fixed height so the card does
                                    // not collapse while the year data loads.
                                    _cE("view", _uM("key" to 1, "class" to _nC(_uA("flex justify-center items-center", _uA(if (unref(isDark)) {
                                        "bg--bracket-start--hash-222222-bracket-end-";
                                    } else {
                                        "bg-white";
                                    }))), "style" to _nS(_uM("marginTop" to unref(scale).px(12), "height" to unref(scale).px(120)))), _uA(
                                        _cV(_component_cl_loading)
                                    ), 6);
                                }
                            ), 6),
                            _cE("view", _uM("class" to _nC(_uA("read-history-container", _uM("is-dark" to unref(isDark)))), "style" to _nS(_uM("padding" to unref(scale).px(16), "marginTop" to unref(scale).px(20)))), _uA(
                                _cE("text", _uM("class" to "content-row-title", "style" to _nS(_uM("fontSize" to unref(scale).scale(16)))), "阅读历史", 4),
                                _cE("view", _uM("class" to "flex flex-col", "style" to _nS(_uM("marginTop" to unref(scale).px(16)))), _uA(
                                    if (isTrue(isHistoryReady.value)) {
                                        // Renders one row per article; the row key is the list
                                        // index.
                                        _cE(Fragment, _uM("key" to 0), RenderHelpers.renderList(latestArticleList.value, fun(article, __key, __index, _cached): Any {
                                            // Only the last row has no bottom margin; with three
                                            // articles, indices 0 and 1 get `px(20)` and index 2
                                            // gets 0.
                                            return _cV(unref(GenComponentsLikeArticleListRowClass), _uM("key" to __key, "device-type" to unref(deviceType), "device-orientation" to unref(deviceOrientation), "style" to _nS(_uM("marginBottom" to (if (numberEquals(__key, latestArticleList.value.length - 1)) {
                                                0;
                                            } else {
                                                unref(scale).px(20);
                                            }))), "value" to article, "onClick" to fun(){
                                                // Each row's click passes its own article to
                                                // `readArticle`, which stores the id and navigates.
                                                readArticle(article);
                                            }), null, 8, _uA("device-type", "device-orientation", "style", "value", "onClick"));
                                        }), 128);
                                    } else {
                                        _cE("view", _uM("key" to 1, "class" to _nC(_uA("flex justify-center items-center", if (unref(isDark)) {
                                            "bg--bracket-start--hash-222222-bracket-end-";
                                        } else {
                                            "bg-white";
                                        }

                                        )), "style" to _nS(_uM("padding" to unref(scale).px(20)))), _uA(
                                            _cV(_component_cl_loading)
                                        ), 6);
                                    }
                                    
                                ), 4)
                            ), 6)
                        ), 6)
                    )
                }
                ), "_" to 1));
            }
            ;
        };
        /**
         * The style table is normalised once, on first access, and reused after that.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0));
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Each card class has a base rule and an `.is-dark` variant that only changes the
                // background; `content-row-title` turns white only when it is inside a dark card.
                return _uM("stat-page-container" to _uM("" to _uM("display" to "flex", "flexDirection" to "column", "backgroundColor" to "rgba(248,248,248,1)"), ".is-dark" to _uM("backgroundColor" to "rgba(22,22,22,1)")), "stat-line-chart" to _uM("" to _uM("display" to "flex", "width" to "100%", "flexDirection" to "column", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "backgroundColor" to "rgba(255,255,255,1)"), ".is-dark" to _uM("backgroundColor" to "rgba(34,34,34,1)")), "stat-heat-chart" to _uM("" to _uM("display" to "flex", "width" to "100%", "flexDirection" to "column", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "backgroundColor" to "rgba(255,255,255,1)"), ".is-dark" to _uM("backgroundColor" to "rgba(34,34,34,1)")), "read-history-container" to _uM("" to _uM("display" to "flex", "width" to "100%", "flexDirection" to "column", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "backgroundColor" to "rgba(255,255,255,1)"), ".is-dark" to _uM("backgroundColor" to "rgba(34,34,34,1)")), "content-row-title" to _uM(".stat-line-chart.is-dark " to _uM("color" to "rgba(255,255,255,1)"), ".stat-heat-chart.is-dark " to _uM("color" to "rgba(255,255,255,1)"), ".read-history-container.is-dark " to _uM("color" to "rgba(255,255,255,1)"), "" to _uM("fontWeight" to "700", "color" to "rgba(51,51,51,1)")));
            }
        /**
         * Options for the component system: inheritAttrs is on, and inject, emits, props and
         * components are all empty for this page.
         */
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        var emits: Map<String, Any?> = _uM();
        var props: Map<String, Map<String, Any?>> = _nP(_uM());
        var propsNeedCastKeys: UTSArray<String> = UTSArray();
        var components: Map<String, CreateVueComponent> = _uM();
    }
}
