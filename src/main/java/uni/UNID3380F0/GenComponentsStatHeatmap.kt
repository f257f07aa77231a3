/*
 * Renders a year of daily counts as a grid of colored cells inside a horizontal scroll view, with
 * month labels above it and a seven-step color legend below. Setup derives cell size from the
 * device type and builds positioned blocks and labels in buildData. It stores them in refs that
 * the render function reads. buildData runs on mount, right away and on deep changes to records or
 * dark mode, and on deviceType changes. Each run replaces both arrays and then scrolls to the far
 * end after two timers.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import io.dcloud.uts.Math

open class GenComponentsStatHeatmap : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * buildData casts this to UTSJSONObject and looks values up by keys formatted as YYYY-MM-DD,
     * reading each value as a Number.
     */
    open var records: Any by `$props`
    open var deviceType: String by `$props`
    companion object {
        @Suppress("UNCHECKED_CAST")
        var setup: (__props: GenComponentsStatHeatmap) -> Any = fun(__props): Any {
            val __ins = getCurrentInstance()!!
            val __ctx = __ins.proxy as GenComponentsStatHeatmap
            val __renderCache = __ins.renderCache
            val scale = useUiScale()
            // Cell edge in pixels: 14 when deviceType is "phone", 20 for any other value.
            val cellSize = computed(fun(): Number {
                return if (__props.deviceType == "phone") 14 else 20
            }
            )
            // The step between cell origins is the edge plus a 3px gap, so 17 on phone and 23
            // otherwise.
            val cellGap = computed(fun(): Number {
                return cellSize.value + 3
            }
            )
            // Height of the seven weekday rows: 7 × 17 = 119 on phone, 7 × 23 = 161 otherwise.
            val totalCellSize = computed(fun(): Number {
                return cellGap.value * 7
            }
            )
            val scrollLeft = ref<Number>(0)
            val blocks = ref<UTSArray<HeatmapBlock>>(UTSArray())
            val labels = ref<UTSArray<MonthLabel>>(UTSArray())
            // Index 0 colors empty days and indices 1 to 6 are intensity steps chosen in
            // buildData; reading isDark switches the palette when dark mode changes.
            val legendColors = computed(fun(): UTSArray<String> {
                return if (isDark.value) {
                    _uA("#333333", "rgba(255, 85, 0, 0.2)", "rgba(255, 85, 0, 0.4)", "rgba(255, 85, 0, 0.6)", "rgba(255, 85, 0, 0.7)", "rgba(255, 85, 0, 0.8)", "rgba(255, 85, 0, 1.0)")
                } else {
                    _uA("#F1F1F1", "rgba(255, 85, 0, 0.1)", "rgba(255, 85, 0, 0.2)", "rgba(255, 85, 0, 0.4)", "rgba(255, 85, 0, 0.6)", "rgba(255, 85, 0, 0.8)", "rgba(255, 85, 0, 1.0)")
                }
            }
            )
            val legendBlocks = computed(fun(): UTSArray<LegendBlock> {
                return legendColors.value.map(fun(color: String, idx: Number): LegendBlock {
                    return LegendBlock(
                        id = "legend-${idx.toString(10)}",
                        style = "background-color: ${color}; border: 1px solid rgba(0,0,0,0.05);"
                    )
                }
                )
            }
            )
            // daysToShow is fixed once per setup and is not recomputed if the component stays
            // mounted past midnight. For example, on a Wednesday getDay() is 3, so 52 × 7 + 3 =
            // 367.
            val totalWeeks: Number = 52
            // Days from the start of the week 52 weeks ago up to today
            val daysToShow: Number = totalWeeks * 7 + dayUts().getDay()
            // Content width is the week count plus one spare column, multiplied by the cell step.
            val totalWidth = computed(fun(): Number {
                return (daysToShow / 7 + 1) * cellGap.value
            }
            )
            val buildData = fun(){
                val newBlocks = UTSArray<HeatmapBlock>()
                val newLabels = UTSArray<MonthLabel>()
                var maxCount: Number = 0
                val recordsData = __props.records as UTSJSONObject
                // The first pass finds the largest count over every key in records, including
                // dates outside the shown window, so such dates still affect the shading.
                for(dateStr in resolveUTSKeyIterator(recordsData)){
                    val count: Number = if (recordsData.get(dateStr) != null) recordsData.get(dateStr) as Number else 0
                    if (count > maxCount) {
                        maxCount = count
                    }
                }
                // The loop runs i from 0 to daysToShow inclusive, which gives daysToShow + 1 cells
                // ending on today. Because the start lies 364 + getDay() days back, it is a
                // Sunday.
                val startDate = dayUts().subtract(daysToShow, "day")
                var lastMonth = ""
                var i: Number = 0
                while(i <= daysToShow){
                    val d = startDate.add(i, "day")
                    val dateKey = d.format("YYYY-MM-DD")
                    val monthStr = d.format("MMM")
                    val count: Number = if (recordsData.get(dateKey) != null) recordsData.get(dateKey) as Number else 0
                    // Each block of seven days forms one column, and i % 7 is the row, with row 0
                    // on Sundays.
                    val week = Math.floor(i / 7)
                    val weekday = i % 7
                    val x = week * cellGap.value
                    val y = weekday * cellGap.value
                    var bgColor = legendColors.value[0]
                    if (count > 0) {
                        val max = maxCount
                        val percent: Number = if (max > 0) count / max else 0
                        // Any positive count gets at least step 1. Example: maxCount 10 and count
                        // 3 give 0.3 × 6 = 1.8, which ceil turns into 2, so the block uses index
                        // 2. A count of 10 reaches index 6.
                        val idx = Math.min(6, Math.ceil(percent * 6))
                        bgColor = legendColors.value[idx]
                    }
                    newBlocks.push(HeatmapBlock(dateKey, count, week, weekday, "transform: translate(${x.toString(10)}px, ${y.toString(10)}px); background-color: ${bgColor}; width: ${cellSize.value.toString(10)}px; height: ${cellSize.value.toString(10)}px; border: 0.5px solid rgba(0,0,0,0.05);"))
                    // A label is placed only at a date in the first seven days of a month that
                    // differs from the last labeled month. The starting month gets no label if the
                    // start date falls after the 7th.
                    if (monthStr != lastMonth && d.toDate().getDate() <= 7) {
                        lastMonth = monthStr
                        newLabels.push(MonthLabel(id = "${dateKey}-label", label = monthStr.toUpperCase(), style = _uO("transform" to "translate(${x.toString(10)}px, 0px)", "fontSize" to scale.scale(10))))
                    }
                    i++
                }
                // Both arrays are swapped in whole, so the render function never sees a half-built
                // grid.
                blocks.value = newBlocks
                labels.value = newLabels
                // Reset, then scroll past the end so the latest weeks are visible; the random part forces a change
                setTimeout(fun(){
                    scrollLeft.value = 0
                    setTimeout(fun(){
                        scrollLeft.value = totalWidth.value + 1000 + Math.random()
                    }
                    , 100)
                }
                , 50)
            }
            ;
            // Because the records watcher below is immediate, buildData runs once during setup and
            // again on mount.
            onMounted(buildData)
            // The deep watch rebuilds on nested edits to records, and watching isDark re-colors
            // the blocks, which store their colors as fixed style strings.
            watch(_uA(fun(): Any? {
                return __props.records
            }
            , isDark), fun(){
                buildData()
            }
            , WatchOptions(deep = true, immediate = true))
            // Block offsets and sizes are baked in from cellSize, so a deviceType change needs a
            // full rebuild.
            watch(fun(): String {
                return __props.deviceType
            }
            , fun(){
                buildData()
            }
            )
            val onScroll = fun(e: Any){}
            ;
            // Labels sit at top 0, and blocks are pushed down by 24px on phone or 36px otherwise
            // so they clear the label row.
            return fun(): Any? {
                return _cE("view", _uM("id" to "heatmap", "class" to "w-full flex-col"), _uA(
                    _cE("scroll-view", _uM("scroll-x" to "", "scroll-left" to scrollLeft.value, "class" to "w-full overflow-hidden whitespace-nowrap", "direction" to "horizontal", "show-scrollbar" to false), _uA(
                        _cE("view", _uM("class" to "relative", "style" to _nS(_uM("height" to unref(scale).px(totalCellSize.value + 30), "width" to unref(scale).px(totalWidth.value)))), _uA(
                            _cE(Fragment, null, RenderHelpers.renderList(labels.value, fun(label, __key, __index, _cached): Any {
                                return _cE("text", _uM("key" to label.id, "style" to _nS(label.style), "class" to _nC(_uA("absolute top-0", if (unref(isDark)) "text-white-slash-30" else "text--bracket-start--hash-333333-bracket-end--slash-50"))), _tD(label.label), 7)
                            }
                            ), 128),
                            _cE(Fragment, null, RenderHelpers.renderList(blocks.value, fun(block, __key, __index, _cached): Any {
                                // Keying blocks by date string lets the renderer reuse the same
                                // block for a date across rebuilds.
                                return _cE("view", _uM("key" to block.dateString, "style" to _nS(block.style), "class" to _nC(_uA("absolute rounded--bracket-start-2px-bracket-end-", _uA(if (__ctx.deviceType == "phone") "top--bracket-start-24px-bracket-end-" else "top--bracket-start-36px-bracket-end-")))), null, 6)
                            }
                            ), 128)
                        ), 4)
                    ), 8, _uA("scroll-left")),
                    _cE("view", _uM("class" to "flex flex-row justify-end items-center", "style" to _nS(_uM("marginTop" to unref(scale).px(12)))), _uA(
                        _cE("text", _uM("class" to _nC(_uA("text--bracket-start-10px-bracket-end-", if (unref(isDark)) "text-white-slash-30" else "text--bracket-start--hash-333333-bracket-end--slash-50")), "style" to _nS(_uM("marginRight" to unref(scale).px(8), "fontSize" to unref(scale).scale(10)))), "\u66f4\u5c11", 6),
                        _cE(Fragment, null, RenderHelpers.renderList(legendBlocks.value, fun(block, __key, __index, _cached): Any {
                            // Legend swatches follow palette order, index 0 first, and are sized
                            // 10px on phone or 14px otherwise.
                            return _cE("view", _uM("key" to block.id, "style" to _nS(block.style), "class" to _nC(_uA("mx--bracket-start-1px-bracket-end- rounded--bracket-start-2px-bracket-end-", _uA(if (__ctx.deviceType == "phone") "w--bracket-start-10px-bracket-end- h--bracket-start-10px-bracket-end-" else "w--bracket-start-14px-bracket-end- h--bracket-start-14px-bracket-end-")))), null, 6)
                        }
                        ), 128),
                        _cE("text", _uM("class" to _nC(_uA("text--bracket-start-10px-bracket-end-", if (!unref(isDark)) "text--bracket-start--hash-333333-bracket-end--slash-50" else "text-white-slash-30")), "style" to _nS(_uM("marginLeft" to unref(scale).px(8), "fontSize" to unref(scale).scale(10)))), "\u66f4\u591a", 6)
                    ), 4)
                ))
            }
        }

        /**
         * Built lazily from styles0 on first access.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                return _uM("whitespace-nowrap" to _pS(_uM("whiteSpace" to "nowrap")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * Records defaults to an empty object, so the cast in buildData has an object to work on
         * when no value is passed. Iteration then yields no keys, and every cell gets color index
         * 0.
         */
        var props = _nP(_uM("records" to _uM("default" to fun(): UTSJSONObject {
            return _uO()
        }
        ), "deviceType" to _uM("type" to "String", "default" to "phone")))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "records",
            "deviceType"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
