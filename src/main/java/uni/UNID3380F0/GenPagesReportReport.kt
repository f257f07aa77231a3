package uni.UNID3380F0

import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.hideToast
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onUnload
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.parseInt
import io.dcloud.uts.plus
import io.dcloud.uts.wrapUTSPromise

/**
 * Monthly report page: month switcher, level column chart and quiz type radar chart.
 */
open class GenPagesReportReport : io.dcloud.uniapp.framework.Page {
	@Suppress("UNCHECKED_CAST", "USELESS_CAST")
	constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer)
	companion object {
		var setup: (GenPagesReportReport) -> Any? = fun(__props: GenPagesReportReport): Any? {
			val __ins = getCurrentInstance()!!;
			val _ctx = __ins.proxy as GenPagesReportReport;
			val _cache = __ins.renderCache;
			val scale = useUiScale();
			val device = useDevice();
			val deviceType = device.deviceType;
			val deviceOrientation = device.deviceOrientation;
			val onResize = device.onResize;
			val year: Ref<Number> = ref<Number>(0);
			val month: Ref<Number> = ref<Number>(0);
			val activeTab: Ref<String> = ref<String>("overview");
			val tabs: Ref<UTSArray<ClTabsItem>> = ref<UTSArray<ClTabsItem>>(_uA<ClTabsItem>(
				ClTabsItem("月度总览", "overview"),
				ClTabsItem("核心技能", "skill"),
				ClTabsItem("提升建议", "advice")
			));
			val selectedRecord: Ref<Any?> = ref<Any?>(null);
			val quizTypeStats: Ref<UTSArray<QuizTypeStats>> = ref<UTSArray<QuizTypeStats>>(UTSArray<QuizTypeStats>());
			val recordByMonth: Ref<UTSArray<Any>> = ref<UTSArray<Any>>(UTSArray<Any>());
			val levelStats: Ref<LevelStats?> = ref<LevelStats?>(null);
			val levelTitle: Ref<String> = ref<String>("");
			val currentLevel: Ref<String> = ref<String>("");
			val columnChart: Ref<GenUniModulesEChartComponentsEChartEChart?> = ref<GenUniModulesEChartComponentsEChartEChart?>(null);
			val radarChart: Ref<GenUniModulesEChartComponentsEChartEChart?> = ref<GenUniModulesEChartComponentsEChartEChart?>(null);
			val quizTypes: Ref<UTSArray<Any>> = ref<UTSArray<Any>>(UTSArray<Any>());
			val isVip: Ref<Boolean> = ref<Boolean>(false);
			val isVipFlag: Ref<Boolean> = ref<Boolean>(false);
			// immediate runs the watcher once during setup, so isVipFlag is set before the first
			// render.
			watch(fun(): Boolean {
				return userInfo.value?.isVip == false;
			}
			, fun(v: Boolean){
				isVipFlag.value = v;
			}
			, WatchOptions(immediate = true));
			val accurateQuizTypes: ComputedRef<UTSArray<QuizTypeStats>> = computed<UTSArray<QuizTypeStats>>(fun(): UTSArray<QuizTypeStats> {
				return quizTypeStats.value.filter(fun(it): Boolean {
					// The three filters split quizTypeStats into accuracy bands: at least 80, from
					// 60 up to but not including 80, and below 60. Each stat falls into exactly
					// one band.
					return it.accuracy >= 80;
				}
				);
			}
			);
			val fairQuizTypes: ComputedRef<UTSArray<QuizTypeStats>> = computed<UTSArray<QuizTypeStats>>(fun(): UTSArray<QuizTypeStats> {
				return quizTypeStats.value.filter(fun(it): Boolean {
					return it.accuracy >= 60 && it.accuracy < 80;
				}
				);
			}
			);
			val weakQuizTypes: ComputedRef<UTSArray<QuizTypeStats>> = computed<UTSArray<QuizTypeStats>>(fun(): UTSArray<QuizTypeStats> {
				return quizTypeStats.value.filter(fun(it): Boolean {
					return it.accuracy < 60;
				}
				);
			}
			);
			val strongNames: ComputedRef<String> = computed<String>(fun(): String {
				return accurateQuizTypes.value.map(fun(it): String {
					return it.typeName;
				}
				).join("、");
			}
			);
			val weakNames: ComputedRef<String> = computed<String>(fun(): String {
				return fairQuizTypes.value.map(fun(it): String {
					return it.typeName;
				}
				).join("、");
			}
			);
			val skillHint: ComputedRef<String> = computed<String>(fun(): String {
				return "细节、总结、预测、事实观点、因果关系、对比、推测、同义词、近义词、推测词义";
			}
			);
			val enableAdvice: ComputedRef<Boolean> = computed<Boolean>(fun(): Boolean {
				return true;
			}
			);
			val levelCodes: UTSArray<String> = _uA("A1", "A2", "B1", "B2", "C1", "C2");
			val adviceText: ComputedRef<String> = computed<String>(fun(): String {
				if (levelStats.value == null || !enableAdvice.value) {
					return "";
				}
				val accuracy = levelStats.value!!.accuracy;
				// The advice uses the 80 and 50 thresholds, the same as the column chart
				// colouring, not the 80/60 bands used for quiz types.
				if (accuracy >= 80) {
					return if (currentLevel.value == "C1" || currentLevel.value == "C2") "即将阅读自由" else "建议挑战";
				} else if (accuracy >= 50) {
					return "稳步提升";
				} else {
					return "强化练习";
				}
			}
			);
			// 统一的月份名称映射（索引从1开始）
			val monthNames = _uA(_uA(
				1,
				"january"
			), _uA(
				2,
				"february"
			), _uA(
				3,
				"march"
			), _uA(
				4,
				"april"
			), _uA(
				5,
				"may"
			), _uA(
				6,
				"june"
			), _uA(
				7,
				"july"
			), _uA(
				8,
				"august"
			), _uA(
				9,
				"september"
			), _uA(
				10,
				"october"
			), _uA(
				11,
				"november"
			), _uA(
				12,
				"december"
			));
			val monthNameMap = Map<Number, String>(monthNames);
			// 统一的月份颜色映射（索引从1开始）
			val monthColors = _uA(_uA(
				1,
				"#3B85C7"
			), _uA(
				2,
				"#52B6DE"
			), _uA(
				3,
				"#F3A5C2"
			), _uA(
				4,
				"#56C4A1"
			), _uA(
				5,
				"#CED928"
			), _uA(
				6,
				"#47A635"
			), _uA(
				7,
				"#48A869"
			), _uA(
				8,
				"#5D9293"
			), _uA(
				9,
				"#F5C018"
			), _uA(
				10,
				"#F19D14"
			), _uA(
				11,
				"#EE733D"
			), _uA(
				12,
				"#1C4287"
			));
			val monthColorMap = Map<Number, String>(monthColors);
			val isCurrentMonth: ComputedRef<Boolean> = computed<Boolean>(fun(): Boolean {
				val today = Date();
				// Date.getMonth() is zero-based, so 1 is added to match the 1-based month ref and
				// the name and colour maps.
				return numberEquals(year.value, today.getFullYear()) && numberEquals(month.value, today.getMonth() + 1);
			}
			);
			val monthLabel: ComputedRef<String> = computed<String>(fun(): String {
				// month is 0 until onLoad runs, which has no map entry, so the label is empty.
				return monthNameMap.get(month.value) as String? ?: ""
			}
			);
			val monthColor: ComputedRef<String> = computed<String>(fun(): String {
				// Unknown months fall back to the January colour.
				return monthColorMap.get(month.value) as String? ?: "#3B85C7"
			}
			);
			val monthStyle: ComputedRef<UTSJSONObject> = computed<UTSJSONObject>(fun(): UTSJSONObject {
				return _uO("backgroundColor" to monthColor.value, "borderRadius" to scale.px(20));
			}
			);
			val fetchStats = fun(): UTSPromise<Unit> {
				return wrapUTSPromise(suspend {
				}
				);
			}
			;
			val fetchQuizTypeStats = fun(): UTSPromise<Unit> {
				return wrapUTSPromise(suspend {
				}
				);
			}
			;
			val fetchRecordByMonth = fun(): UTSPromise<Unit> {
				return wrapUTSPromise(suspend {
				}
				);
			}
			;
			// Derives the current level and its title from the loaded level statistics
			val updateLevelInfo = fun() {
				if (levelStats.value == null || !enableAdvice.value) {
					levelTitle.value = "";
					currentLevel.value = "";
					return;
				}
				val level = levelStats.value!!.level;
				currentLevel.value = level;
				// currentLevel keeps the raw level, while levelTitle is set only for one of the
				// six known codes.
				levelTitle.value = if (levelCodes.indexOf(level) != -1) level else "";
			}
			;
			val fetchLevelStats = fun(): UTSPromise<Unit> {
				return wrapUTSPromise(suspend {
					// Level info is derived here, so currentLevel and levelTitle refresh every
					// time the month changes.
					updateLevelInfo();
				}
				);
			}
			;
			val renderColumnChart = fun(){
				// The chart ref is null until the component mounts, so rendering is skipped until
				// then.
				if (columnChart.value == null) {
					return;
				}
				;
				// The six bars line up by index with levelCodes (A1 to C2), and highlighting
				// indexes this array with levelCodes.indexOf. Both must keep the same length and
				// order. For example, at B1 (index 2) with 85% accuracy, B1 turns green and B2
				// turns orange.
				val columnData = _uA<ColumnDataItem>(ColumnDataItem(value = 50, itemStyle = ColumnItemStyle(color = if (isDark.value) "#333333" else "#e5e5e5")), ColumnDataItem(value = 80, itemStyle = ColumnItemStyle(color = if (isDark.value) "#333333" else "#e5e5e5")), ColumnDataItem(value = 120, itemStyle = ColumnItemStyle(color = if (isDark.value) "#333333" else "#e5e5e5")), ColumnDataItem(value = 170, itemStyle = ColumnItemStyle(color = if (isDark.value) "#333333" else "#e5e5e5")), ColumnDataItem(value = 230, itemStyle = ColumnItemStyle(color = if (isDark.value) "#333333" else "#e5e5e5")), ColumnDataItem(value = 300, itemStyle = ColumnItemStyle(color = if (isDark.value) "#333333" else "#e5e5e5")));
				if (levelStats.value != null && enableAdvice.value) {
					val currentLevelValue = levelStats.value!!.level;
					val accuracy = levelStats.value!!.accuracy;
					val index = levelCodes.indexOf(currentLevelValue);
					if (index != -1) {
						if (accuracy >= 80) {
							columnData[index].itemStyle.color = "#48a869";
							// At C2 there is no next bar, so only the current level is
							// highlighted.
							if (index + 1 < columnData.length) {
								columnData[index + 1].itemStyle.color = "#ff8c00";
							}
						} else if (accuracy >= 50) {
							columnData[index].itemStyle.color = "#48a869";
						} else if (index > 0) {
							columnData[index - 1].itemStyle.color = "#48a869";
						}
					}
				}
				;
				val option = _uO(
					"xAxis" to _uO("type" to "category", "data" to levelCodes, "axisLine" to _uO("lineStyle" to _uO("color" to if (isDark.value) "#444444" else "#e5e5e5")), "axisTick" to _uO("show" to false), "axisLabel" to _uO("color" to if (isDark.value) "#999999" else "#999999", "fontSize" to 12, "interval" to 0, "margin" to 8)),
					"yAxis" to _uO("type" to "value", "show" to false),
					"series" to _uA(
						_uO("type" to "bar", "data" to columnData, "barWidth" to 24, "itemStyle" to _uO("borderRadius" to _uA(
							4,
							4,
							0,
							0
						)))
					),
					"grid" to _uO("left" to 10, "right" to 10, "top" to 20, "bottom" to 30)
				);
				columnChart.value!!.init(option);
			}
			;
			val renderRadarChart = fun(){
				// The chart ref is null until the component mounts, so rendering is skipped until
				// then.
				if (radarChart.value == null) {
					return;
				}
				;
				val indicatorNames = quizTypeStats.value.map(fun(stat): String {
					return stat.typeName;
				}
				);
				// When advice is disabled the indicators are still drawn but the series has no
				// values.
				val values: UTSArray<Number> = if (enableAdvice.value) {
					quizTypeStats.value.map(fun(stat): Number {
						return stat.accuracy;
					}
					);
				} else {
					UTSArray<Number>();
				}
				;
				val option = _uO(
					"grid" to _uO("left" to 50, "right" to 50, "top" to 20, "bottom" to 20),
					"radar" to _uO(
						"indicator" to indicatorNames.map(fun(name): UTSJSONObject {
							// Accuracy is a percentage, so every axis is capped at 100.
							return _uO("name" to name, "max" to 100);
						}
						),
						"shape" to "polygon",
						"splitNumber" to 5,
						"center" to _uA(
							"50%",
							"50%"
						),
						"radius" to "60%",
						"axisName" to _uO("color" to if (isDark.value) "#999999" else "#999999", "fontSize" to 12, "padding" to _uA(
							5,
							10
						)),
						"splitLine" to _uO("lineStyle" to _uO("color" to if (isDark.value) "#444444" else "#e5e5e5")),
						"splitArea" to _uO("show" to false),
						"axisLine" to _uO("lineStyle" to _uO("color" to if (isDark.value) "#444444" else "#e5e5e5"))
					),
					"series" to _uA(
						_uO("type" to "radar", "symbol" to "none", "emphasis" to _uO("lineStyle" to _uO("width" to 4)), "data" to _uA(
							_uO("value" to values, "name" to "题型表现", "areaStyle" to _uO("color" to _uO("type" to "radial", "x" to 0.5, "y" to 0.5, "r" to 0.5, "colorStops" to _uA(
								_uO("offset" to 0, "color" to "#fe0a0a"),
								_uO("offset" to 1, "color" to "#48a869")
							))), "lineStyle" to _uO("opacity" to 0), "itemStyle" to _uO("opacity" to 0))
						))
					)
				);
				radarChart.value!!.init(option);
			}
			;
			// The chart components exist only while the advice tab is shown. On other tabs their
			// refs are null and rendering would do nothing.
			watch(isDark, fun(_v: Boolean){
				if (activeTab.value == "advice") {
					renderColumnChart();
					renderRadarChart();
				}
			}
			);
			val handlePrevMonth = fun(){
				// Going back from January wraps to December of the previous year. There is no
				// lower bound.
				if (numberEquals(month.value, 1)) {
					month.value = 12;
					year.value -= 1;
				} else {
					month.value -= 1;
				}
				;
				// The fetches are started without awaiting, so they run concurrently and may
				// finish in any order.
				fetchStats();
				fetchQuizTypeStats();
				fetchRecordByMonth();
				fetchLevelStats();
			}
			;
			val handleNextMonth = fun(){
				val today = Date();
				val currentYear = today.getFullYear();
				val currentMonth = today.getMonth() + 1;
				// This stops navigation past the current month. Using >= also stops it when a
				// month parameter already points beyond today within the current year.
				if (numberEquals(year.value, currentYear) && month.value >= currentMonth) {
					return;
				}
				;
				if (numberEquals(month.value, 12)) {
					month.value = 1;
					year.value += 1;
				} else {
					month.value += 1;
				}
				;
				fetchStats();
				fetchQuizTypeStats();
				fetchRecordByMonth();
				fetchLevelStats();
			}
			;
			val fetchQuizType = fun(): UTSPromise<Unit> {
				return wrapUTSPromise(suspend {
				}
				);
			}
			;
			val handleIncreaseQuizType = fun(item: QuizTypeWithOrigin): UTSPromise<Unit> {
				return wrapUTSPromise(suspend {
				}
				);
			}
			;
			val handleDecreaseQuizType = fun(item: QuizTypeWithOrigin): UTSPromise<Unit> {
				return wrapUTSPromise(suspend {
				}
				);
			}
			;
			onLoad(fun(options){
				val yearParam = options?.get("year");
				val monthParam = options?.get("month");
				// Both year and month must be given. Otherwise the page opens on the current
				// month.
				if (yearParam != null && monthParam != null) {
					year.value = parseInt(yearParam);
					month.value = parseInt(monthParam);
				} else {
					val today = Date();
					year.value = today.getFullYear();
					month.value = today.getMonth() + 1;
				}
				;
				fetchStats();
				fetchQuizTypeStats();
				fetchRecordByMonth();
				fetchLevelStats();
				fetchQuizType();
			}
			);
			// Any toast or loading overlay is dismissed so it does not remain after leaving the
			// page.
			onUnload(fun(){
				hideToast();
				hideLoading(null);
			}
			);
			return fun(): Any? {
				val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass);
				val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass);
				val _component_cl_image = resolveEasyComponent("cl-image", GenUniModulesCoolUiComponentsClImageClImageClass);
				val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass);
				val _component_cl_tabs = resolveEasyComponent("cl-tabs", GenUniModulesCoolUiComponentsClTabsClTabsClass);
				val _component_e_chart = resolveEasyComponent("e-chart", GenUniModulesEChartComponentsEChartEChartClass);
				val _component_cl_col = resolveEasyComponent("cl-col", GenUniModulesCoolUiComponentsClColClColClass);
				val _component_cl_row = resolveEasyComponent("cl-row", GenUniModulesCoolUiComponentsClRowClRowClass);
				return _cV(resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass), _uM("class" to _nC(_uA(
					"flex flex-col relative pb-5",
					if (unref(isDark)) "bg--bracket-start--hash-161616-bracket-end-" else "bg--bracket-start--hash-f5f5f5-bracket-end-"
				))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
					return _uA(
						_cV(_component_cl_topbar),
						_cE("view", _uM("class" to "month-selector"), _uA(
							_cV(_component_cl_icon, _uM("name" to "arrow-left-s-line", "onClick" to handlePrevMonth)),
							_cE("view", _uM("class" to "selected-month", "style" to _nS(monthStyle.value)), _uA(
								_cV(_component_cl_text, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
									return _uA(_tD(monthLabel.value));
								}
								), "_" to 1))
							), 4),
							_cV(_component_cl_icon, _uM("name" to "arrow-right-s-line", "onClick" to handleNextMonth))
						)),
						_cV(_component_cl_tabs, _uM("modelValue" to activeTab.value, "onUpdate:modelValue" to fun(value: String){
							activeTab.value = value;
						}
						, "list" to tabs.value)),
						if (activeTab.value == "advice") {
							// The charts are mounted only for the advice tab. Each time they
							// mount, onReady draws them with the current data and theme.
							_cE("view", null, _uA(
								_cV(_component_e_chart, _uM("ref_key" to "columnChart", "ref" to columnChart, "class" to "chart", "onReady" to renderColumnChart)),
								_cV(_component_e_chart, _uM("ref_key" to "radarChart", "ref" to radarChart, "class" to "chart", "onReady" to renderRadarChart))
							));
						} else {
							// This is a placeholder comment node used when the advice tab is not
							// active.
							_cC("v-if", true);
						}
					);
				}
				), "_" to 1), 8, _uA(
					"class"
				));
			}
			;
		}
	}
}
