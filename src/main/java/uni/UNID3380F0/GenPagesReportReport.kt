/*
 * Builds the monthly reading report page, with a month switcher and three tabs: overview, skill
 * and advice. The companion's setup owns all reactive state: year, month, the monthly overview,
 * quiz type stats, the record list, level stats, the comfort and challenge levels and the two
 * chart refs. It returns a render function that passes this state to renderReportPage, which in
 * turn uses renderReportTitle and renderQuizTypeItem. On load, and on every month change, the
 * month-dependent fetches start without waiting on one another. Watchers redraw the level column
 * chart and the quiz type radar chart, but a chart only draws once its e-chart component fills its
 * ref and fires its ready event. fetchMonthlyOverview drops responses that arrive after the user
 * has already moved to another month.
 */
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

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.JSON
import io.dcloud.uts.Math
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.rem
import io.dcloud.uts.replace
import io.dcloud.uts.substring
/**
 * Monthly report page: month switcher, level column chart and quiz type radar chart.
 */
open class GenPagesReportReport : io.dcloud.uniapp.framework.Page {
    /**
     * Registers page lifecycle hooks on the component instance. They run in addition to the onLoad
     * and onUnload handlers that setup registers, and each one only forwards an event or refreshes
     * the title.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer){
        // Hands every scroll offset of this page to the shared scroller, so code listening there
        // can react to this page's scrolling.
        onPageScroll(fun(options: OnPageScrollOptions){
            uni.UNID3380F0.scroller.emit(options.scrollTop)
        }, __ins)
        // Runs each time the page becomes visible again, not only on first load, so the title is
        // refreshed after returning from another page.
        onPageShow(fun(){
            uni.UNID3380F0.updateTitle()
            uni__emit("page.onShow", null)
        }, __ins)
        onLoad(fun(_: OnLoadOptions){
            // The locale watch is created once, during onLoad, and keeps the title in step with a
            // language switch made while the page stays loaded.
            watch(uni.UNID3380F0.locale, fun(){
                uni.UNID3380F0.updateTitle()
            })
            uni__emit("page.onLoad", null)
        }, __ins)
        // Broadcasts page.onHide so listeners outside the page learn that it left the foreground.
        onPageHide(fun(){
            uni__emit("page.onHide", null)
        }, __ins)
    }

	// Builds the page content: top bar, tab header, the overview, skill and advice sections and the trial-ended popup.
	@Suppress("UNCHECKED_CAST")
	private fun renderReportPage(
		_component_cl_skeleton: Any?,
		scale: UiScale,
		contentStyle: ComputedRef<UTSJSONObject>,
		_component_cl_image: Any?,
		articleIcon: ComputedRef<String>,
		_component_cl_icon: Any?,
		goBack: () -> Unit,
		_component_cl_tabs: Any?,
		activeTab: Ref<String>,
		tabItems: Ref<UTSArray<ClTabsItem>>,
		onTabChange: () -> Unit,
		hasData: ComputedRef<Boolean>,
		_component_cl_empty: Any?,
		monthlyData: Ref<MonthlyOverview?>,
		recordList: Ref<UTSArray<RecordByMonth>>,
		loading: ComputedRef<Boolean>,
		date: ComputedRef<String>,
		levelText: ComputedRef<String>,
		quizIndexText: ComputedRef<String>,
		quizTypeStatsList: Ref<UTSArray<QuizTypeStats>>,
		recommendationText: Ref<String>,
		_component_cl_skeleton_item: Any?,
		volumeEchartRef: Ref<GenUniModulesEChartComponentsEChartEChart?>,
		onVolumeChartReady: () -> Unit,
		statsStrongPart: Ref<String>,
		statsWeakestPart: Ref<String>,
		levelStatsData: Ref<LevelStats?>,
		radarEchartRef: Ref<GenUniModulesEChartComponentsEChartEChart?>,
		onRadarChartReady: () -> Unit,
		_component_cl_row: Any?,
		showVipPopup: Ref<Boolean>,
		currentQuizTypeName: ComputedRef<String>,
		quizTypeCardsData: Ref<UTSArray<QuizTypeWithOrigin>>,
		_component_cl_col: Any?,
		onQuizTypeCardClickHandler: (item: QuizTypeWithOrigin) -> UTSPromise<Unit>,
		onQuizTypeTap: (item: QuizTypeWithOrigin) -> UTSPromise<Unit>
	): UTSArray<Any> {
		// Returns three root nodes in order: the fixed top bar, the scrolling body and the
		// trial-ended popup. Every argument is a ref or a component handle from setup, and reading
		// .value here is what makes the page re-render when that ref changes. Several parameter
		// names do not describe what setup binds to them. For example, hasData receives
		// isCurrentMonth and loading receives hasMinimumAttempts, and date, levelText and
		// quizIndexText receive the strong, fair and weakest quiz type names.
		return _uA(
			_cV(_component_cl_skeleton, _uM("fixed" to "", "safe-area-top" to "", "background-color" to if (isDark.value) {
				"#161616"
			} else {
				"#f5f5f5"
			}, "padding-left" to scale.px(10), "padding-right" to scale.px(20), "height" to scale.px(48)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
				// The top bar's default slot is built by renderReportTitle from the same empty component
				// and scale used in the body, so its text sizes follow the same scaling.
				return renderReportTitle(_component_cl_empty, scale)
			}), "_" to 1), 8, _uA(
				"background-color",
				"padding-left",
				"padding-right",
				"height"
			)),
			_cE("scroll-view", _uM("class" to "flex flex-col flex-1", "scroll-y" to true, "show-scrollbar" to false), _uA(
				_cE("view", _uM("class" to "flex items-center justify-center", "style" to _nS(_uM("paddingLeft" to scale.px(20), "paddingRight" to scale.px(20), "marginTop" to scale.px(8)))), _uA(
					_cE("view", _uM("class" to "w-full overflow-hidden", "style" to _nS(contentStyle.value)), _uA(
						_cV(_component_cl_image, _uM("src" to articleIcon.value, "width" to "100%", "height" to scale.px(128), "mode" to "aspectFit", "pt" to _uO("inner" to _uO("className" to "-important-rounded--bracket-start-20px-bracket-end-"))), null, 8, _uA("src", "height"))
					), 4)
				), 4),
				_cE("view", _uM("class" to "flex flex-row items-center justify-between", "style" to _nS(_uM("paddingLeft" to scale.px(20), "paddingRight" to scale.px(20), "paddingTop" to scale.px(20)))), _uA(
					_cE("view", _uM("class" to "flex items-center justify-center", "style" to _nS(_uM("width" to scale.px(24), "height" to scale.px(24)))), _uA(
						_cV(_component_cl_icon, _uM("name" to "left", "size" to scale.scale(20), "color" to if (isDark.value) {
							"#ffffff"
						} else {
							"#333333"
						}, "onClick" to goBack), null, 8, _uA("size", "color"))
					), 4),
					_cE("view", _uM("class" to "flex-1 uni-row-center"), _uA(
						_cV(_component_cl_tabs, _uM("modelValue" to activeTab.value, "onUpdate:modelValue" to fun(value: String){
							// Two-way binding for the tabs: a tap writes the tapped item's value
							// (overview, skill or advice, from the tabs list in setup) into
							// activeTab. That value decides which of the three sections below is
							// rendered.
							activeTab.value = value
						}, "list" to tabItems.value, "color" to "#ff5000", "unColor" to (if (isDark.value) {
							"rgba(255,255,255,0.6)"
						} else {
							"#333333"
						}), "gutter" to 0, "text-size" to scale.scale(16), "line-width" to scale.px(40), "line-height" to scale.px(4), "pt" to _uO("item" to _uO("style" to _uO("padding" to 0, "marginLeft" to scale.px(16), "marginRight" to scale.px(16))), "text" to _uO("className" to "font-medium"))), null, 8, _uA(
							"modelValue",
							"onUpdate:modelValue",
							"list",
							"unColor",
							"text-size",
							"line-width",
							"line-height",
							"pt"
						))
					)),
					_cE("view", _uM("class" to "flex items-center justify-center", "style" to _nS(_uM("width" to scale.px(24), "height" to scale.px(24)))), _uA(
						_cV(_component_cl_icon, _uM("name" to "right", "size" to scale.scale(20), "color" to if (isDark.value) {
							"#ffffff"
						} else {
							"#333333"
						}, "onClick" to onTabChange), null, 8, _uA("size", "color"))
					), 4)
				), 4),
				if (activeTab.value == "overview") {
					// Overview section. Each section carries its own key (0, 1 or 2), so a tab
					// switch replaces the whole subtree instead of patching one section into
					// another.
					_cE("view", _uM("key" to 0, "class" to "flex flex-col", "style" to _nS(_uM("paddingLeft" to scale.px(20), "paddingRight" to scale.px(20), "paddingTop" to scale.px(20)))), _uA(
						if (isTrue(hasData.value)) {
							// hasData is bound to isCurrentMonth. A month that is still running
							// therefore shows only the notice that its report is published on the
							// 1st of the next month, with no cards and no record table.
							_cE("view", _uM("key" to 0, "class" to "flex items-center justify-center", "style" to _nS(_uM("paddingTop" to scale.px(60), "paddingBottom" to scale.px(60)))), _uA(
								_cV(_component_cl_empty, _uM("size" to scale.scale(16), "color" to if (isDark.value) {
									"#ffffff"
								} else {
									"#999999"
								}), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
									return _uA(
										" 本月报告次月1日更新 "
									)
								}), "_" to 1), 8, _uA("size", "color"))
							), 4)
						} else {
							// View for a finished month: a two-by-two grid of stat cards
							// (articles, questions, average per day, accuracy) followed by the
							// practice record table. Every figure falls back to 0 while
							// monthlyData is still null, for example before the fetch returns or
							// after it failed.
							_cE("view", _uM("key" to 1, "class" to "flex flex-col"), _uA(
								_cE("view", _uM("class" to "flex flex-row"), _uA(
									_cE("view", _uM("class" to _nC(_uA("flex-1 flex flex-col rounded-xl", if (isDark.value) {
										"bg--bracket-start--hash-222222-bracket-end-"
									} else {
										"bg-white"
									})), "style" to _nS(_uM("padding" to scale.px(12)))), _uA(
										_cE("view", _uM("class" to "flex flex-row items-center"), _uA(
											_cV(_component_cl_icon, _uM("name" to "bookmark-line", "size" to scale.scale(16), "color" to "#48a869"), null, 8, _uA("size")),
											_cV(_component_cl_empty, _uM("size" to scale.scale(12), "color" to if (isDark.value) {
												"#ffffff"
											} else {
												"#333333"
											}, "pt" to _uO("className" to "ml--bracket-start-2px-bracket-end-")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
												return _uA(
													" 完成篇数 "
												)
											}), "_" to 1), 8, _uA(
												"size",
												"color"
											))
										)),
										_cE("view", _uM("class" to "flex flex-row items-center justify-between mt--bracket-start-11px-bracket-end-"), _uA(
											_cV(_component_cl_empty, _uM("size" to scale.scale(30), "color" to if (isDark.value) {
												"#ffffff"
											} else {
												"#333333"
											}, "pt" to _uO("className" to "num-font-bold leading-normal")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
												return _uA(
													_tD(monthlyData.value?.articleCount ?: 0)
												)
											}), "_" to 1), 8, _uA(
												"size",
												"color"
											)),
											if (isTrue(monthlyData.value != null && !numberEquals(monthlyData.value!!.articleCountGrowth, 0))) {
												// The growth badge appears only when the overview
												// exists and its growth is non-zero, so a month with
												// no change shows no badge. The sign picks the
												// colours and the arrow, while the text shows the
												// absolute value. For example, a growth of -12
												// renders a red badge reading "12% " with a down
												// arrow, and +5 renders a green "5% " with an up
												// arrow.
												_cE("view", _uM("key" to 0, "class" to "flex flex-row items-center rounded--bracket-start-2px-bracket-end-", "style" to _nS(_uM("paddingLeft" to scale.px(4), "paddingRight" to scale.px(4), "paddingTop" to scale.px(2), "paddingBottom" to scale.px(2), "backgroundColor" to if ((monthlyData.value?.articleCountGrowth ?: 0) > 0) {
													"rgba(5,193,104,0.2)"
												} else {
													"rgba(193,5,5,0.2)"
												}))), _uA(
													_cV(_component_cl_empty, _uM("size" to scale.scale(10), "color" to if ((monthlyData.value?.articleCountGrowth ?: 0) > 0) {
														"#14ca74"
													} else {
														"#ca1414"
													}), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
														return _uA(
															_tD(Math.abs(monthlyData.value?.articleCountGrowth ?: 0)) + "% "
														)
													}), "_" to 1), 8, _uA(
														"size",
														"color"
													)),
													_cV(_component_cl_icon, _uM("name" to if ((monthlyData.value?.articleCountGrowth ?: 0) > 0) {
														"arrow-right-up-line"
													} else {
														"arrow-right-down-line"
													}, "size" to scale.scale(8), "color" to if ((monthlyData.value?.articleCountGrowth ?: 0) > 0) {
														"#14ca74"
													} else {
														"#ca1414"
													}), null, 8, _uA(
														"name",
														"size",
														"color"
													))
												), 4)
											} else {
												// Renders a placeholder comment node in the badge's
												// place when there is no badge.
												_cC("v-if", true)
											}
										))
									), 6),
									_cE("view", _uM("style" to _nS(_uM("width" to scale.px(10)))), null, 4),
									_cE("view", _uM("class" to _nC(_uA("flex-1 flex flex-col rounded-xl", if (isDark.value) {
										"bg--bracket-start--hash-222222-bracket-end-"
									} else {
										"bg-white"
									})), "style" to _nS(_uM("padding" to scale.px(12)))), _uA(
										_cE("view", _uM("class" to "flex flex-row items-center"), _uA(
											_cV(_component_cl_icon, _uM("name" to "bookmark-line", "size" to scale.scale(16), "color" to "#48a869"), null, 8, _uA("size")),
											_cV(_component_cl_empty, _uM("size" to scale.scale(12), "color" to if (isDark.value) {
												"#ffffff"
											} else {
												"#333333"
											}, "pt" to _uO("className" to "ml--bracket-start-2px-bracket-end-")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
												return _uA(
													" 完成题目 "
												)
											}), "_" to 1), 8, _uA(
												"size",
												"color"
											))
										)),
										_cE("view", _uM("class" to "flex flex-row items-center justify-between mt--bracket-start-11px-bracket-end-"), _uA(
											_cV(_component_cl_empty, _uM("size" to scale.scale(30), "color" to if (isDark.value) {
												"#ffffff"
											} else {
												"#333333"
											}, "pt" to _uO("className" to "num-font-bold leading-normal")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
												return _uA(
													_tD(monthlyData.value?.quizCount ?: 0)
												)
											}), "_" to 1), 8, _uA(
												"size",
												"color"
											)),
											if (isTrue(monthlyData.value != null && !numberEquals(monthlyData.value!!.quizGrowth, 0))) {
												// Same badge rule as the article card, driven by
												// quizGrowth.
												_cE("view", _uM("key" to 0, "class" to "flex flex-row items-center rounded--bracket-start-2px-bracket-end-", "style" to _nS(_uM("paddingLeft" to scale.px(4), "paddingRight" to scale.px(4), "paddingTop" to scale.px(2), "paddingBottom" to scale.px(2), "backgroundColor" to if ((monthlyData.value?.quizGrowth ?: 0) > 0) {
													"rgba(5,193,104,0.2)"
												} else {
													"rgba(193,5,5,0.2)"
												}))), _uA(
													_cV(_component_cl_empty, _uM("size" to scale.scale(10), "color" to if ((monthlyData.value?.quizGrowth ?: 0) > 0) {
														"#14ca74"
													} else {
														"#ca1414"
													}), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
														return _uA(
															_tD(Math.abs(monthlyData.value?.quizGrowth ?: 0)) + "% "
														)
													}), "_" to 1), 8, _uA(
														"size",
														"color"
													)),
													_cV(_component_cl_icon, _uM("name" to if ((monthlyData.value?.quizGrowth ?: 0) > 0) {
														"arrow-right-up-line"
													} else {
														"arrow-right-down-line"
													}, "size" to scale.scale(8), "color" to if ((monthlyData.value?.quizGrowth ?: 0) > 0) {
														"#14ca74"
													} else {
														"#ca1414"
													}), null, 8, _uA(
														"name",
														"size",
														"color"
													))
												), 4)
											} else {
												_cC("v-if", true)
											}
										))
									), 6)
								)),
								_cE("view", _uM("class" to "flex flex-row", "style" to _nS(_uM("marginTop" to scale.px(10)))), _uA(
									_cE("view", _uM("class" to _nC(_uA("flex-1 flex flex-col rounded-xl", if (isDark.value) {
										"bg--bracket-start--hash-222222-bracket-end-"
									} else {
										"bg-white"
									})), "style" to _nS(_uM("padding" to scale.px(12)))), _uA(
										_cE("view", _uM("class" to "flex flex-row items-center"), _uA(
											_cV(_component_cl_icon, _uM("name" to "bookmark-line", "size" to scale.scale(16), "color" to "#48a869"), null, 8, _uA("size")),
											_cV(_component_cl_empty, _uM("size" to scale.scale(12), "color" to if (isDark.value) {
												"#ffffff"
											} else {
												"#333333"
											}, "pt" to _uO("className" to "ml--bracket-start-2px-bracket-end-")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
												return _uA(
													" 平均每日完成 "
												)
											}), "_" to 1), 8, _uA(
												"size",
												"color"
											))
										)),
										_cE("view", _uM("class" to "flex flex-row items-center justify-between mt--bracket-start-11px-bracket-end-"), _uA(
											_cV(_component_cl_empty, _uM("size" to scale.scale(30), "color" to if (isDark.value) {
												"#ffffff"
											} else {
												"#333333"
											}, "pt" to _uO("className" to "num-font-bold leading-normal")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
												return _uA(
													_tD(monthlyData.value?.averageDailyCompleted ?: 0)
												)
											}), "_" to 1), 8, _uA(
												"size",
												"color"
											)),
											if (isTrue(monthlyData.value != null && !numberEquals(monthlyData.value!!.averageDailyCompletedGrowth, 0))) {
												// Same badge rule, driven by
												// averageDailyCompletedGrowth.
												_cE("view", _uM("key" to 0, "class" to "flex flex-row items-center rounded--bracket-start-2px-bracket-end-", "style" to _nS(_uM("paddingLeft" to scale.px(4), "paddingRight" to scale.px(4), "paddingTop" to scale.px(2), "paddingBottom" to scale.px(2), "backgroundColor" to if ((monthlyData.value?.averageDailyCompletedGrowth ?: 0) > 0) {
													"rgba(5,193,104,0.2)"
												} else {
													"rgba(193,5,5,0.2)"
												}))), _uA(
													_cV(_component_cl_empty, _uM("size" to scale.scale(10), "color" to if ((monthlyData.value?.averageDailyCompletedGrowth ?: 0) > 0) {
														"#14ca74"
													} else {
														"#ca1414"
													}), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
														return _uA(
															_tD(Math.abs(monthlyData.value?.averageDailyCompletedGrowth ?: 0)) + "% "
														)
													}), "_" to 1), 8, _uA(
														"size",
														"color"
													)),
													_cV(_component_cl_icon, _uM("name" to if ((monthlyData.value?.averageDailyCompletedGrowth ?: 0) > 0) {
														"arrow-right-up-line"
													} else {
														"arrow-right-down-line"
													}, "size" to scale.scale(8), "color" to if ((monthlyData.value?.averageDailyCompletedGrowth ?: 0) > 0) {
														"#14ca74"
													} else {
														"#ca1414"
													}), null, 8, _uA(
														"name",
														"size",
														"color"
													))
												), 4)
											} else {
												_cC("v-if", true)
											}
										))
									), 6),
									_cE("view", _uM("style" to _nS(_uM("width" to scale.px(10)))), null, 4),
									_cE("view", _uM("class" to _nC(_uA("flex-1 flex flex-col rounded-xl", if (isDark.value) {
										"bg--bracket-start--hash-222222-bracket-end-"
									} else {
										"bg-white"
									})), "style" to _nS(_uM("padding" to scale.px(12)))), _uA(
										_cE("view", _uM("class" to "flex flex-row items-center"), _uA(
											_cV(_component_cl_icon, _uM("name" to "bookmark-line", "size" to scale.scale(16), "color" to "#48a869"), null, 8, _uA("size")),
											_cV(_component_cl_empty, _uM("size" to scale.scale(12), "color" to if (isDark.value) {
												"#ffffff"
											} else {
												"#333333"
											}, "pt" to _uO("className" to "ml--bracket-start-2px-bracket-end-")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
												return _uA(
													" 正确率 "
												)
											}), "_" to 1), 8, _uA(
												"size",
												"color"
											))
										)),
										_cE("view", _uM("class" to "flex flex-row items-center justify-between mt--bracket-start-11px-bracket-end-"), _uA(
											_cV(_component_cl_empty, _uM("size" to scale.scale(30), "color" to if (isDark.value) {
												"#ffffff"
											} else {
												"#333333"
											}, "pt" to _uO("className" to "num-font-bold leading-normal")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
												// Accuracy is printed as the number followed by a
												// percent sign, and reads "0% " while the overview
												// is null.
												return _uA(
													_tD(monthlyData.value?.accuracy ?: 0) + "% "
												)
											}), "_" to 1), 8, _uA(
												"size",
												"color"
											)),
											if (isTrue(monthlyData.value != null && !numberEquals(monthlyData.value!!.accuracyGrowth, 0))) {
												// Same badge rule, driven by accuracyGrowth. The
												// badge shows the absolute change with its own
												// percent sign.
												_cE("view", _uM("key" to 0, "class" to "flex flex-row items-center rounded--bracket-start-2px-bracket-end-", "style" to _nS(_uM("paddingLeft" to scale.px(4), "paddingRight" to scale.px(4), "paddingTop" to scale.px(2), "paddingBottom" to scale.px(2), "backgroundColor" to if ((monthlyData.value?.accuracyGrowth ?: 0) > 0) {
													"rgba(5,193,104,0.2)"
												} else {
													"rgba(193,5,5,0.2)"
												}))), _uA(
													_cV(_component_cl_empty, _uM("size" to scale.scale(10), "color" to if ((monthlyData.value?.accuracyGrowth ?: 0) > 0) {
														"#14ca74"
													} else {
														"#ca1414"
													}), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
														return _uA(
															_tD(Math.abs(monthlyData.value?.accuracyGrowth ?: 0)) + "% "
														)
													}), "_" to 1), 8, _uA(
														"size",
														"color"
													)),
													_cV(_component_cl_icon, _uM("name" to if ((monthlyData.value?.accuracyGrowth ?: 0) > 0) {
														"arrow-right-up-line"
													} else {
														"arrow-right-down-line"
													}, "size" to scale.scale(8), "color" to if ((monthlyData.value?.accuracyGrowth ?: 0) > 0) {
														"#14ca74"
													} else {
														"#ca1414"
													}), null, 8, _uA(
														"name",
														"size",
														"color"
													))
												), 4)
											} else {
												_cC("v-if", true)
											}
										))
									), 6)
								), 4),
								_cE("view", _uM("class" to _nC(_uA("flex flex-col rounded-xl overflow-hidden", if (isDark.value) {
									"bg--bracket-start--hash-222222-bracket-end-"
								} else {
									"bg-white"
								})), "style" to _nS(_uM("marginTop" to scale.px(20)))), _uA(
									_cE("view", _uM("class" to _nC(_uA("flex flex-row items-center", if (isDark.value) {
										"bg--bracket-start--hash-222222-bracket-end-"
									} else {
										"bg-white"
									})), "style" to _nS(_uM("paddingTop" to scale.px(12), "paddingBottom" to scale.px(12), "paddingLeft" to scale.px(12), "paddingRight" to scale.px(12)))), _uA(
										_cE("view", _uM("class" to "flex-1"), _uA(
											_cV(_component_cl_empty, _uM("size" to scale.scale(12), "color" to "#999999"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
												return _uA(
													" 单集名称 "
												)
											}), "_" to 1), 8, _uA("size"))
										)),
										_cE("view", _uM("style" to _nS(_uM("width" to scale.px(55))), "class" to "flex items-center"), _uA(
											_cV(_component_cl_empty, _uM("size" to scale.scale(12), "color" to "#999999"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
												return _uA(
													" 正确率 "
												)
											}), "_" to 1), 8, _uA("size"))
										), 4),
										_cE("view", _uM("style" to _nS(_uM("width" to scale.px(40))), "class" to "flex items-center"), _uA(
											_cV(_component_cl_empty, _uM("size" to scale.scale(12), "color" to "#999999"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
												return _uA(
													" 难度 "
												)
											}), "_" to 1), 8, _uA("size"))
										), 4),
										_cE("view", _uM("style" to _nS(_uM("width" to scale.px(55))), "class" to "flex items-center"), _uA(
											_cV(_component_cl_empty, _uM("size" to scale.scale(12), "color" to "#999999"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
												return _uA(
													" 完成 "
												)
											}), "_" to 1), 8, _uA("size"))
										), 4)
									), 6),
									if (numberEquals(recordList.value.length, 0)) {
										// An empty record list adds a "no data" row under the
										// header. renderList then produces no rows, so the header
										// and this row are all that remain.
										_cE("view", _uM("key" to 0, "class" to "flex items-center justify-center", "style" to _nS(_uM("paddingTop" to scale.px(40), "paddingBottom" to scale.px(40)))), _uA(
											_cV(_component_cl_empty, _uM("size" to scale.scale(14), "color" to "#999999"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
												return _uA(
													" 暂无数据 "
												)
											}), "_" to 1), 8, _uA("size"))
										), 4)
									} else {
										_cC("v-if", true)
									},
									_cE(Fragment, null, RenderHelpers.renderList(recordList.value, fun(item, index, __index, _cached): Any {
										// Rows are keyed by record id and striped by index parity.
										// Even indices get the tinted stripe (#f8f8f8 light,
										// #1d1d1d dark) and odd ones get #ffffff or #222222, so
										// the first row is tinted.
										return _cE("view", _uM("key" to item.id, "class" to "flex flex-row items-center", "style" to _nS(_uM("paddingTop" to scale.px(12), "paddingBottom" to scale.px(12), "paddingLeft" to scale.px(12), "paddingRight" to scale.px(12), "backgroundColor" to if (numberEquals(index % 2, 0)) {
											if (isDark.value) {
												"#1d1d1d"
											} else {
												"#f8f8f8"
											}
										} else {
											if (isDark.value) {
												"#222222"
											} else {
												"#ffffff"
											}
										}))), _uA(
											_cE("view", _uM("class" to "flex-1"), _uA(
												_cV(_component_cl_empty, _uM("size" to scale.scale(14), "color" to if (isDark.value) {
													"#ffffff"
												} else {
													"#333333"
												}, "lines" to 2, "ellipsis" to ""), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
													// Long English titles are cut to two lines with an
													// ellipsis, which keeps every row to the same fixed
													// columns on the right.
													return _uA(
														_tD(item.articleTitleEN)
													)
												}), "_" to 2), 1032, _uA("size", "color"))
											)),
											_cE("view", _uM("style" to _nS(_uM("width" to scale.px(55))), "class" to "flex items-center"), _uA(
												_cV(_component_cl_empty, _uM("size" to scale.scale(14), "color" to if (isDark.value) {
													"#ffffff"
												} else {
													"#333333"
												}), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
													return _uA(
														_tD(item.accuracy) + "% "
													)
												}), "_" to 2), 1032, _uA(
													"size",
													"color"
												))
											), 4),
											_cE("view", _uM("style" to _nS(_uM("width" to scale.px(40))), "class" to "flex items-center"), _uA(
												_cV(_component_cl_empty, _uM("size" to scale.scale(14), "color" to if (isDark.value) {
													"#ffffff"
												} else {
													"#333333"
												}), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
													return _uA(
														_tD(item.articleLevel)
													)
												}), "_" to 2), 1032, _uA(
													"size",
													"color"
												))
											), 4),
											_cE("view", _uM("style" to _nS(_uM("width" to scale.px(55))), "class" to "flex items-center"), _uA(
												_cV(_component_cl_empty, _uM("size" to scale.scale(14), "color" to if (isDark.value) {
													"#ffffff"
												} else {
													"#333333"
												}), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
													// Keeps the first ten characters of createdAt and
													// replaces every hyphen with a slash. A value laid
													// out as yyyy-mm-ddThh:mm therefore shows as
													// yyyy/mm/dd. The result is only a date if createdAt
													// starts with a date in that layout.
													return _uA(
														_tD(item.createdAt.substring(0 as Number, 10 as Number).replace(UTSRegExp("-", "g"), "/"))
													)
												}), "_" to 2), 1032, _uA(
													"size",
													"color"
												))
											), 4)
										), 4)
									}), 128)
								), 6)
							))
						}
					), 4)
				} else {
					_cC("v-if", true)
				},
				if (activeTab.value == "skill") {
					// Skill section: a summary of the strong, fair and weak quiz types, followed
					// by a per-type table with count, accuracy and a suggested action.
					_cE("view", _uM("key" to 1, "class" to "flex flex-col", "style" to _nS(_uM("paddingLeft" to scale.px(20), "paddingRight" to scale.px(20), "paddingTop" to scale.px(20)))), _uA(
						if (isTrue(hasData.value)) {
							// As in the overview, a month that is still running shows only the
							// publication notice.
							_cE("view", _uM("key" to 0, "class" to "flex items-center justify-center", "style" to _nS(_uM("paddingTop" to scale.px(60), "paddingBottom" to scale.px(60)))), _uA(
								_cV(_component_cl_empty, _uM("size" to scale.scale(16), "color" to "#999999"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
									return _uA(
										" 本月报告次月1日更新 "
									)
								}), "_" to 1), 8, _uA("size"))
							), 4)
						} else {
							_cE("view", _uM("key" to 1, "class" to _nC(_uA("flex flex-col rounded-xl", if (isDark.value) {
								"bg--bracket-start--hash-222222-bracket-end-"
							} else {
								"bg-white"
							})), "style" to _nS(_uM("padding" to scale.px(16)))), _uA(
								_cV(_component_cl_empty, _uM("size" to scale.scale(16), "color" to if (isDark.value) {
									"#ffffff"
								} else {
									"#333333"
								}, "pt" to _uO("className" to "font-semibold")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
									return _uA(
										" 核心技能表现 "
									)
								}), "_" to 1), 8, _uA("size", "color")),
								_cE("view", _uM("class" to "flex flex-col", "style" to _nS(_uM("marginTop" to scale.px(16)))), _uA(
									if (isTrue(loading.value)) {
										// loading receives hasMinimumAttempts. With at least one
										// level answer this month, this branch lists the strong,
										// fair and weakest quiz types. Otherwise the else branch
										// shows a single bullet saying this month's practice was
										// not enough.
										_cE("view", _uM("key" to 0, "class" to "flex flex-col"), _uA(
											if (date.value.length > 0) {
												// date holds strongNames, the quiz types at 80%
												// accuracy or above joined with 、, each rated
												// excellent. An empty join has length 0, so a month
												// without any strong type shows no bullet here.
												_cE("view", _uM("key" to 0, "class" to "flex flex-row items-start", "style" to _nS(_uM("marginBottom" to scale.px(8)))), _uA(
													_cE("view", _uM("class" to "flex items-center justify-center", "style" to _nS(_uM("width" to scale.px(6), "height" to scale.px(6), "marginTop" to scale.px(7), "marginRight" to scale.px(8)))), _uA(
														_cE("view", _uM("class" to "rounded-full bg--bracket-start--hash-333333-bracket-end-", "style" to _nS(_uM("width" to scale.px(6), "height" to scale.px(6)))), null, 4)
													), 4),
													_cE("view", _uM("class" to "flex-1 flex flex-row flex-wrap"), _uA(
														_cV(_component_cl_empty, _uM("size" to scale.scale(14), "color" to if (isDark.value) {
															"#ffffff"
														} else {
															"#333333"
														}, "pt" to _uO("className" to "leading--bracket-start-1.5-bracket-end-")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
															return _uA(
																_tD(date.value) + "题型 "
															)
														}), "_" to 1), 8, _uA("size", "color")),
														_cV(_component_cl_empty, _uM("size" to scale.scale(14), "color" to "#48a869", "pt" to _uO("className" to "leading--bracket-start-1.5-bracket-end-")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
															return _uA(
																"优秀 "
															)
														}), "_" to 1), 8, _uA(
															"size"
														))
													))
												), 4)
											} else {
												_cC("v-if", true)
											},
											if (levelText.value.length > 0) {
												// levelText holds weakNames, the types from 60% up
												// to below 80%, labelled as needing more attention.
												// The bullet is hidden when that band is empty.
												_cE("view", _uM("key" to 1, "class" to "flex flex-row items-start", "style" to _nS(_uM("marginBottom" to scale.px(8)))), _uA(
													_cE("view", _uM("class" to "flex items-center justify-center", "style" to _nS(_uM("width" to scale.px(6), "height" to scale.px(6), "marginTop" to scale.px(7), "marginRight" to scale.px(8)))), _uA(
														_cE("view", _uM("class" to _nC(_uA("rounded-full", if (isDark.value) {
															"bg-white-slash-60"
														} else {
															"bg--bracket-start--hash-333333-bracket-end-"
														})), "style" to _nS(_uM("width" to scale.px(6), "height" to scale.px(6)))), null, 6)
													), 4),
													_cE("view", _uM("class" to "flex-1"), _uA(
														_cE("text", _uM("style" to _nS(_uM("fontSize" to scale.scale(14) + "px", "color" to if (isDark.value) {
															"#ffffff"
														} else {
															"#333333"
														}, "lineHeight" to "1.5"))), _uA(
															_tD(levelText.value) + "题型",
															_cE("text", _uM("style" to _nS(_uM("color" to "#d7841e", "fontSize" to scale.scale(14)))), "提高关注", 4)
														), 4)
													))
												), 4)
											} else {
												_cC("v-if", true)
											},
											if (quizIndexText.value.length > 0) {
												// quizIndexText holds weakestNames, the types below
												// 60%. They are named in one sentence that advises
												// more practice, and the sentence is hidden when no
												// type falls below 60%.
												_cE("view", _uM("key" to 2, "class" to "flex flex-row items-start"), _uA(
													_cE("view", _uM("class" to "flex items-center justify-center", "style" to _nS(_uM("width" to scale.px(6), "height" to scale.px(6), "marginTop" to scale.px(7), "marginRight" to scale.px(8)))), _uA(
														_cE("view", _uM("class" to "rounded-full bg--bracket-start--hash-333333-bracket-end-", "style" to _nS(_uM("width" to scale.px(6), "height" to scale.px(6)))), null, 4)
													), 4),
													_cE("view", _uM("class" to "flex-1"), _uA(
														_cE("text", _uM("style" to _nS(_uM("fontSize" to scale.scale(14), "color" to if (isDark.value) {
															"#ffffff"
														} else {
															"#333333"
														}, "lineHeight" to "1.5"))), "本月" + _tD(quizIndexText.value) + "题型练习不足，建议加强练习 ", 5)
													))
												))
											} else {
												_cC("v-if", true)
											}
										))
									} else {
										_cE("view", _uM("key" to 1, "class" to "flex flex-row items-start"), _uA(
											_cE("view", _uM("class" to "flex items-center justify-center", "style" to _nS(_uM("width" to scale.px(6), "height" to scale.px(6), "marginTop" to scale.px(7), "marginRight" to scale.px(8)))), _uA(
												_cE("view", _uM("class" to "rounded-full bg--bracket-start--hash-333333-bracket-end-", "style" to _nS(_uM("width" to scale.px(6), "height" to scale.px(6)))), null, 4)
											), 4),
											_cE("view", _uM("class" to "flex-1"), _uA(
												_cE("text", _uM("style" to _nS(_uM("fontSize" to scale.scale(14), "color" to if (isDark.value) {
													"#ffffff"
												} else {
													"#333333"
												}, "lineHeight" to "1.5"))), "本月练习不足，建议加强练习 ", 4)
											))
										))
									}
								), 4),
								_cE("view", _uM("class" to _nC(_uA("flex flex-col rounded-xl overflow-hidden", if (isDark.value) {
									"bg--bracket-start--hash-222222-bracket-end-"
								} else {
									"bg--bracket-start--hash-f8f8f8-bracket-end-"
								})), "style" to _nS(_uM("marginTop" to scale.px(20)))), _uA(
									_cE("view", _uM("class" to _nC(_uA("flex flex-row items-center", if (isDark.value) {
										"bg--bracket-start--hash-222222-bracket-end-"
									} else {
										"bg--bracket-start--hash-f8f8f8-bracket-end-"
									})), "style" to _nS(_uM("paddingTop" to scale.px(12), "paddingBottom" to scale.px(12), "paddingLeft" to scale.px(12), "paddingRight" to scale.px(12)))), _uA(
										_cE("view", _uM("class" to "flex-1"), _uA(
											_cV(_component_cl_empty, _uM("size" to scale.scale(12), "color" to "#999999"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
												return _uA(
													" 项目 "
												)
											}), "_" to 1), 8, _uA("size"))
										)),
										_cE("view", _uM("style" to _nS(_uM("width" to scale.px(60)))), _uA(
											_cV(_component_cl_empty, _uM("size" to scale.scale(12), "color" to "#999999"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
												return _uA(
													" 题数 "
												)
											}), "_" to 1), 8, _uA("size"))
										), 4),
										_cE("view", _uM("style" to _nS(_uM("width" to scale.px(60)))), _uA(
											_cV(_component_cl_empty, _uM("size" to scale.scale(12), "color" to "#999999"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
												return _uA(
													" 正确率 "
												)
											}), "_" to 1), 8, _uA("size"))
										), 4),
										_cE("view", _uM("style" to _nS(_uM("width" to scale.px(70)))), _uA(
											_cV(_component_cl_empty, _uM("size" to scale.scale(12), "color" to "#999999"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
												return _uA(
													" 建议措施 "
												)
											}), "_" to 1), 8, _uA("size"))
										), 4)
									), 6),
									if (numberEquals(quizTypeStatsList.value.length, 0)) {
										// With no quiz type stats, a "no data" row replaces the
										// table body.
										_cE("view", _uM("key" to 0, "class" to "flex items-center justify-center", "style" to _nS(_uM("paddingTop" to scale.px(40), "paddingBottom" to scale.px(40)))), _uA(
											_cV(_component_cl_empty, _uM("size" to scale.scale(14), "color" to "#999999"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
												return _uA(
													" 暂无数据 "
												)
											}), "_" to 1), 8, _uA("size"))
										), 4)
									} else {
										_cC("v-if", true)
									},
									_cE(Fragment, null, RenderHelpers.renderList(quizTypeStatsList.value, fun(item, index, __index, _cached): Any {
										// Rows are keyed by their index, not an id. In light mode
										// the stripes run the opposite way to the record table:
										// even rows are white and odd rows #f8f8f8.
										return _cE("view", _uM("key" to index, "class" to "flex flex-row items-center", "style" to _nS(_uM("paddingTop" to scale.px(12), "paddingBottom" to scale.px(12), "paddingLeft" to scale.px(12), "paddingRight" to scale.px(12), "backgroundColor" to if (numberEquals(index % 2, 0)) {
											if (isDark.value) {
												"#1d1d1d"
											} else {
												"#ffffff"
											}
										} else {
											if (isDark.value) {
												"#222222"
											} else {
												"#f8f8f8"
											}
										}))), _uA(
											_cE("view", _uM("class" to "flex-1"), _uA(
												_cV(_component_cl_empty, _uM("size" to scale.scale(14), "color" to if (isDark.value) {
													"#ffffff"
												} else {
													"#333333"
												}), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
													return _uA(
														_tD(item.typeName)
													)
												}), "_" to 2), 1032, _uA("size", "color"))
											)),
											_cE("view", _uM("style" to _nS(_uM("width" to scale.px(60)))), _uA(
												_cV(_component_cl_empty, _uM("size" to scale.scale(14), "color" to if (isDark.value) {
													"#ffffff"
												} else {
													"#333333"
												}), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
													return _uA(
														_tD(item.count)
													)
												}), "_" to 2), 1032, _uA(
													"size",
													"color"
												))
											), 4),
											_cE("view", _uM("style" to _nS(_uM("width" to scale.px(60)))), _uA(
												_cV(_component_cl_empty, _uM("size" to scale.scale(14), "color" to if (isDark.value) {
													"#ffffff"
												} else {
													"#333333"
												}), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
													return _uA(
														_tD(item.accuracy) + "% "
													)
												}), "_" to 2), 1032, _uA(
													"size",
													"color"
												))
											), 4),
											_cE("view", _uM("style" to _nS(_uM("width" to scale.px(70)))), _uA(
												if (item.accuracy >= 80) {
													// The suggested action uses the same thresholds as
													// the accurate, fair and weak filters in setup. 80
													// or above gets a green "keep it up", 60 up to below
													// 80 gets an orange "more attention", and anything
													// lower gets a red "more practice". For example, 80
													// is green, 79 is orange and 59 is red.
													_cV(_component_cl_empty, _uM("key" to 0, "size" to scale.scale(14), "color" to "#48a869"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
														return _uA(
															" 继续保持 "
														)
													}), "_" to 1), 8, _uA("size"))
												} else {
													if (item.accuracy >= 60) {
														_cV(_component_cl_empty, _uM("key" to 1, "size" to scale.scale(14), "color" to "#d7841e"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
															return _uA(
																" 提高关注 "
															)
														}), "_" to 1), 8, _uA("size"))
													} else {
														_cV(_component_cl_empty, _uM("key" to 2, "size" to scale.scale(14), "color" to "#ff8181"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
															return _uA(
																" 增加练习 "
															)
														}), "_" to 1), 8, _uA("size"))
													}
												}
											), 4)
										), 4)
									}), 128)
								), 6)
							), 6)
						}
					), 4)
				} else {
					_cC("v-if", true)
				},
				if (activeTab.value == "advice") {
					// Advice tab. recommendationText is bound to deviceType, so padding is 20px
					// when that equals "phone" and 32px for any other value. The two e-chart
					// components below write themselves into the columnChart and radarChart refs,
					// and their ready events call renderColumnChart and renderRadarChart to draw
					// the first frame.
					_cE("view", _uM("key" to 2, "class" to _nC(_uA("flex flex-col", unref(parseClass)(_uM("px--bracket-start-20px-bracket-end- pt--bracket-start-20px-bracket-end-" to (unref(recommendationText) == "phone"), "px--bracket-start-32px-bracket-end- pt--bracket-start-32px-bracket-end-" to (unref(recommendationText) != "phone")))))), _uA(
						if (isTrue(hasData.value)) {
							// A month that is still running shows only the notice. The charts live
							// in the else branch, so they are not mounted then, their refs hold
							// null, and the render functions return early.
							_cE("view", _uM("key" to 0, "class" to "flex items-center justify-center py--bracket-start-60px-bracket-end-"), _uA(
								_cV(_component_cl_empty, _uM("size" to scale.scale(16), "color" to "#999999"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
									return _uA(
										" 本月报告次月1日更新 "
									)
								}), "_" to 1), 8, _uA("size"))
							))
						} else {
							_cE("view", _uM("key" to 1, "class" to "flex flex-col"), _uA(
								_cE("view", _uM("class" to _nC(_uA("flex flex-col rounded-xl", if (isDark.value) {
									"bg--bracket-start--hash-222222-bracket-end-"
								} else {
									"bg-white"
								})), "style" to _nS(_uM("padding" to scale.px(16)))), _uA(
									_cE("view", _uM("class" to "flex flex-row items-center justify-between"), _uA(
										_cV(_component_cl_empty, _uM("size" to scale.scale(16), "color" to if (isDark.value) {
											"#ffffff"
										} else {
											"#333333"
										}, "pt" to _uO("className" to "font-semibold")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
											// The legend colours match renderColumnChart: green
											// #48a869 marks the comfort level bar and orange
											// #ff8c00 marks the challenge level bar.
											return _uA(
												" 提升计划 "
											)
										}), "_" to 1), 8, _uA("size", "color")),
										_cE("view", _uM("class" to "flex flex-row items-center"), _uA(
											_cV(_component_cl_empty, _uM("size" to scale.scale(12), "color" to if (isDark.value) {
												"#999999"
											} else {
												"#666666"
											}), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
												return _uA(
													" 舒适区 "
												)
											}), "_" to 1), 8, _uA("size", "color")),
											_cE("view", _uM("class" to "rounded bg--bracket-start--hash-48a869-bracket-end-", "style" to _nS(_uM("width" to 4, "height" to 12, "marginLeft" to 4, "marginRight" to 2))), null, 4),
											_cE("view", _uM("class" to "rounded bg--bracket-start--hash-ff8c00-bracket-end-", "style" to _nS(_uM("width" to 4, "height" to 12, "marginLeft" to 2, "marginRight" to 4))), null, 4),
											_cV(_component_cl_empty, _uM("size" to scale.scale(12), "color" to if (isDark.value) {
												"#999999"
											} else {
												"#666666"
											}), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
												return _uA(
													" 挑战区 "
												)
											}), "_" to 1), 8, _uA("size", "color"))
										))
									)),
									_cE("view", _uM("class" to "uni-row-center", "style" to _nS(_uM("height" to scale.px(200), "marginTop" to scale.px(16)))), _uA(
										_cV(_component_cl_skeleton_item, _uM("ref_key" to "columnEchartRef", "ref" to volumeEchartRef, "height" to scale.px(200), "onReady" to onVolumeChartReady), null, 8, _uA("height"))
									), 4),
									_cE("view", _uM("class" to "flex flex-col", "style" to _nS(_uM("marginTop" to scale.px(20)))), _uA(
										if (isTrue(!loading.value)) {
											// !loading means hasMinimumAttempts is false. Without
											// any level answer this month, only the
											// insufficient-practice bullet is shown and the two
											// bullets below stay hidden.
											_cE("view", _uM("key" to 0, "class" to "flex flex-row items-start"), _uA(
												_cE("view", _uM("class" to "uni-row-center", "style" to _nS(_uM("width" to scale.px(6), "height" to scale.px(6), "marginTop" to scale.px(8), "marginRight" to scale.px(8)))), _uA(
													_cE("view", _uM("class" to _nC(_uA("rounded-full", if (isDark.value) {
														"bg-white"
													} else {
														"bg--bracket-start--hash-333333-bracket-end-"
													})), "style" to _nS(_uM("width" to scale.px(6), "height" to scale.px(6)))), null, 6)
												), 4),
												_cV(_component_cl_empty, _uM("size" to scale.scale(14), "color" to if (isDark.value) {
													"#ffffff"
												} else {
													"#333333"
												}, "pt" to _uO("className" to "leading--bracket-start-1.5-bracket-end-")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
													return _uA(
														"本月练习不足，建议加强练习 "
													)
												}), "_" to 1), 8, _uA("size", "color"))
											))
										} else {
											_cC("v-if", true)
										},
										if (isTrue(loading.value && statsStrongPart.value.length > 0)) {
											// Shown when there are attempts and a comfort level
											// exists. The sentence reads: the comfort zone is
											// <comfortableLevel> level, followed by adviceText
											// (bound to currentQuizTypeName). For example, B1 at
											// 85% yields comfort B1, the advice 建议挑战 and challenge
											// B2.
											_cE("view", _uM("key" to 1, "class" to "flex flex-row items-start"), _uA(
												_cE("view", _uM("class" to "uni-row-center", "style" to _nS(_uM("width" to scale.px(6), "height" to scale.px(6), "marginTop" to scale.px(8), "marginRight" to scale.px(8)))), _uA(
													_cE("view", _uM("class" to _nC(_uA("rounded-full", if (isDark.value) {
														"bg-white"
													} else {
														"bg--bracket-start--hash-333333-bracket-end-"
													})), "style" to _nS(_uM("width" to scale.px(6), "height" to scale.px(6)))), null, 6)
												), 4),
												_cE("view", _uM("class" to "flex-1 flex flex-row flex-wrap"), _uA(
													_cV(_component_cl_empty, _uM("size" to scale.scale(14), "color" to if (isDark.value) {
														"#ffffff"
													} else {
														"#333333"
													}, "pt" to _uO("className" to "leading--bracket-start-1.5-bracket-end-")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
														return _uA(
															" 舒适区为 "
														)
													}), "_" to 1), 8, _uA("size", "color")),
													_cV(_component_cl_empty, _uM("size" to scale.scale(14), "color" to "#48a869", "pt" to _uO("className" to "leading--bracket-start-1.5-bracket-end-")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
														return _uA(
															_tD(statsStrongPart.value)
														)
													}), "_" to 1), 8, _uA("size")),
													_cV(_component_cl_empty, _uM("size" to scale.scale(14), "color" to if (isDark.value) {
														"#ffffff"
													} else {
														"#333333"
													}, "pt" to _uO("className" to "leading--bracket-start-1.5-bracket-end-")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
														return _uA(
															" 级别，" + _tD(currentQuizTypeName.value)
														)
													}), "_" to 1), 8, _uA("size", "color")),
													if (isTrue(statsWeakestPart.value.length > 0 && levelStatsData.value != null && levelStatsData.value!!.accuracy >= 80)) {
														// The challenge level is appended only when
														// challengeLevel is non-empty and the level accuracy
														// is at least 80. This matches updateLevelTexts,
														// which sets a next level only from 80% upward. C2
														// at 90% gets no next level, so nothing is appended.
														_cV(_component_cl_empty, _uM("key" to 0, "size" to scale.scale(14), "color" to "#ff8c00", "pt" to _uO("className" to "leading--bracket-start-1.5-bracket-end-")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
															return _uA(
																_tD(statsWeakestPart.value)
															)
														}), "_" to 1), 8, _uA("size"))
													} else {
														_cC("v-if", true)
													},
													if (isTrue(statsWeakestPart.value.length > 0 && levelStatsData.value != null && levelStatsData.value!!.accuracy >= 80)) {
														_cV(_component_cl_empty, _uM("key" to 1, "size" to scale.scale(14), "color" to if (isDark.value) {
															"#ffffff"
														} else {
															"#333333"
														}, "pt" to _uO("className" to "leading--bracket-start-1.5-bracket-end-")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
															return _uA(
																" 级别 "
															)
														}), "_" to 1), 8, _uA("size", "color"))
													} else {
														_cC("v-if", true)
													}
												))
											))
										} else {
											_cC("v-if", true)
										},
										if (isTrue(loading.value && quizIndexText.value.length > 0)) {
											// Names the weakest quiz types (below 60%) as the
											// types to drill more often. The whole bullet is
											// hidden when no type falls in that band.
											_cE("view", _uM("key" to 2, "class" to "flex flex-row items-start", "style" to _nS(_uM("marginTop" to scale.px(8)))), _uA(
												_cE("view", _uM("class" to "uni-row-center", "style" to _nS(_uM("width" to scale.px(6), "height" to scale.px(6), "marginTop" to scale.px(8), "marginRight" to scale.px(8)))), _uA(
													_cE("view", _uM("class" to _nC(_uA("rounded-full", if (isDark.value) {
														"bg-white"
													} else {
														"bg--bracket-start--hash-333333-bracket-end-"
													})), "style" to _nS(_uM("width" to scale.px(6), "height" to scale.px(6)))), null, 6)
												), 4),
												_cE("view", _uM("class" to "flex-1"), _uA(
													_cE("text", null, _uA(
														_cE("text", _uM("style" to _nS(_uM("fontSize" to scale.scale(14) + "px", "color" to if (isDark.value) {
															"#ffffff"
														} else {
															"#333333"
														}, "lineHeight" to 1.5))), "建议强化", 4),
														_cE("text", _uM("style" to _nS(_uM("fontSize" to scale.scale(14) + "px", "color" to "#48a869", "lineHeight" to 1.5))), _tD(quizIndexText.value), 5),
														_cE("text", _uM("style" to _nS(_uM("fontSize" to scale.scale(14) + "px", "color" to if (isDark.value) {
															"#ffffff"
														} else {
															"#333333"
														}, "lineHeight" to 1.5))), "类型题，提高练习频率", 4)
													))
												))
											), 4)
										} else {
											_cC("v-if", true)
										}
									), 4),
									_cE("view", _uM("class" to "uni-row-center", "style" to _nS(_uM("height" to scale.px(280), "marginTop" to scale.px(20)))), _uA(
										_cV(_component_cl_skeleton_item, _uM("ref_key" to "radarEchartRef", "ref" to radarEchartRef, "height" to scale.px(280), "onReady" to onRadarChartReady), null, 8, _uA("height"))
									), 4),
									_cE("view", _uM("class" to "flex flex-row items-center justify-end mt--bracket-start-8px-bracket-end-"), _uA(
										_cV(_component_cl_empty, _uM("size" to scale.scale(10), "color" to "#999999"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
											// The legend bar between the weak and strong labels
											// uses the radar-legend-gradient style from
											// getStyles0. It is the same red-to-green pair the
											// radar chart uses for its fill.
											return _uA(
												" 弱 "
											)
										}), "_" to 1), 8, _uA("size")),
										_cE("view", _uM("class" to "radar-legend-gradient rounded", "style" to _nS(_uM("width" to scale.px(44), "height" to scale.px(8), "marginLeft" to scale.px(8), "marginRight" to scale.px(8)))), null, 4),
										_cV(_component_cl_empty, _uM("size" to scale.scale(10), "color" to "#999999"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
											return _uA(
												" 强 "
											)
										}), "_" to 1), 8, _uA("size"))
									)),
									_cE("view", _uM("class" to "flex flex-row items-center justify-between", "style" to _nS(_uM("marginTop" to scale.px(40)))), _uA(
										_cV(_component_cl_empty, _uM("size" to scale.scale(16), "color" to if (isDark.value) {
											"#ffffff"
										} else {
											"#333333"
										}, "pt" to _uO("className" to "font-semibold")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
											// Heading for the per-type intensity cards. Its orange
											// legend bar matches the #ff5500 that
											// renderQuizTypeItem uses for filled level bars.
											return _uA(
												" 题型强度调节 "
											)
										}), "_" to 1), 8, _uA("size", "color")),
										_cE("view", _uM("class" to "flex flex-row items-center"), _uA(
											_cV(_component_cl_empty, _uM("size" to scale.scale(12), "color" to if (isDark.value) {
												"#999999"
											} else {
												"#666666"
											}), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
												return _uA(
													" 正常 "
												)
											}), "_" to 1), 8, _uA("size", "color")),
											_cE("view", _uM("class" to "rounded bg--bracket-start--hash-999999-bracket-end-", "style" to _nS(_uM("width" to 4, "height" to 12, "marginLeft" to 4, "marginRight" to 2))), null, 4),
											_cE("view", _uM("class" to "rounded bg--bracket-start--hash-ff5500-bracket-end-", "style" to _nS(_uM("width" to 4, "height" to 12, "marginLeft" to 2, "marginRight" to 4))), null, 4),
											_cV(_component_cl_empty, _uM("size" to scale.scale(12), "color" to if (isDark.value) {
												"#999999"
											} else {
												"#666666"
											}), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
												return _uA(
													" 加强 "
												)
											}), "_" to 1), 8, _uA("size", "color"))
										))
									), 4),
									_cV(_component_cl_row, _uM("gutter" to 12, "style" to _nS(_uM("marginTop" to scale.px(20)))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
										return _uA(
											_cE(Fragment, null, RenderHelpers.renderList(quizTypeCardsData.value, fun(item, index, __index, _cached): Any {
												// Each card is built by renderQuizTypeItem. It
												// receives both the card click handler and the tap
												// handler, plus the list indices that renderList
												// supplies.
												return renderQuizTypeItem(_component_cl_col, scale, _component_cl_empty, _component_cl_icon, onQuizTypeCardClickHandler, onQuizTypeTap, item, index, __index, _cached)
											}), 128)
										)
									}), "_" to 1), 8, _uA("style"))
								), 6)
							))
						}
					), 2)
				} else {
					_cC("v-if", true)
				}
			)),
			_cV(unref(GenComponentsNotVipPopupClass), _uM("modelValue" to showVipPopup.value, "onUpdate:modelValue" to fun(value: Boolean){
				// The popup writes its open state back into showVipPopup. Tapping the mask does
				// not close it, and has-navigate-back is set.
				showVipPopup.value = value
			}, "close-on-click-mask" to false, "has-navigate-back" to true, "title" to "试用已结束"), null, 8, _uA("modelValue", "onUpdate:modelValue"))
		)
	}
	/**
	 * Holds the setup function, the component option fields and static helpers. The helpers take
	 * refs as parameters, so they can read and write setup's state without being closures inside
	 * it.
	 */
	companion object {
		/**
		 * Runs once per page instance. It creates all reactive state, defines computed values and
		 * loaders, registers watchers and lifecycle handlers, and returns the render function.
		 * Declaration order matters: the chart render functions must exist before the watchers
		 * that call them, and onLoad sets year and month before it starts the first fetches.
		 */
		var setup: (GenPagesReportReport) -> Any? = fun(__props: GenPagesReportReport): Any? {
			val __ins = getCurrentInstance()!!;
			// _ctx is the page instance itself; the returned render function calls
			// renderReportPage on it.
			val _ctx = __ins.proxy as GenPagesReportReport;
			val _cache = __ins.renderCache;
			val scale = useUiScale();
			val device = useDevice();
			val deviceType = device.deviceType;
			val deviceOrientation = device.deviceOrientation;
			val onResize = device.onResize;
			// year and month start at 0 and receive real values in onLoad. Until then, 0 matches
			// no key in the month maps, so monthColor and monthImage use their defaults.
			val year: Ref<Number> = ref<Number>(0);
			val month: Ref<Number> = ref<Number>(0);
			// Holds the value of one of the tab items below; the page opens on the overview.
			val activeTab: Ref<String> = ref<String>("overview");
			val tabs: Ref<UTSArray<ClTabsItem>> = ref<UTSArray<ClTabsItem>>(_uA<ClTabsItem>(
				ClTabsItem("月度总览", "overview"),
				ClTabsItem("核心技能", "skill"),
				ClTabsItem("提升建议", "advice")
			));
			val selectedRecord: Ref<Any?> = ref<Any?>(null);
			// Feeds the three accuracy filters, the skill table and the radar chart. Replacing it
			// triggers the radar watcher below.
			val quizTypeStats: Ref<UTSArray<QuizTypeStats>> = ref<UTSArray<QuizTypeStats>>(UTSArray<QuizTypeStats>());
			val recordByMonth: Ref<UTSArray<RecordByMonth>> = ref<UTSArray<RecordByMonth>>(UTSArray<RecordByMonth>());
			val levelStats: Ref<LevelStats?> = ref<LevelStats?>(null);
			val levelTitle: Ref<String> = ref<String>("");
			val currentLevel: Ref<String> = ref<String>("");
			// Filled by the e-chart components in the advice tab through their ref binding, and
			// null while that tab or its chart is not mounted.
			val columnChart: Ref<GenUniModulesEChartComponentsEChartEChart?> = ref<GenUniModulesEChartComponentsEChartEChart?>(null);
			val radarChart: Ref<GenUniModulesEChartComponentsEChartEChart?> = ref<GenUniModulesEChartComponentsEChartEChart?>(null);
			// Quiz types shown as adjustable cards in the advice tab, loaded once by
			// fetchQuizType.
			val quizTypes: Ref<UTSArray<QuizTypeWithOrigin>> = ref<UTSArray<QuizTypeWithOrigin>>(UTSArray<QuizTypeWithOrigin>());
			// Stays null for the month still running, because fetchMonthlyOverview clears it
			// without a request.
			val monthlyOverview: Ref<MonthlyOverview?> = ref<MonthlyOverview?>(null);
			// Set to true only while fetchMonthlyOverview waits on its request, and reset in its
			// finally block.
			val isLoading: Ref<Boolean> = ref<Boolean>(false);
			// The comfort and challenge levels of the level plan (updateLevelTexts).
			val comfortableLevel: Ref<String> = ref<String>("");
			val challengeLevel: Ref<String> = ref<String>("");
			// The trial-ended popup; nothing opens it.
			val showVipPopup: Ref<Boolean> = ref<Boolean>(false);
			val isVip: Ref<Boolean> = ref<Boolean>(false);
			val isVipFlag: Ref<Boolean> = ref<Boolean>(false);
			// isVipFlag becomes true only when userInfo exists and its isVip is exactly false.
			// With no userInfo the comparison is null == false, which is false. immediate makes
			// the flag correct from the start, not just after the first change.
			watch(fun(): Boolean {
				return userInfo.value?.isVip == false;
			}
			, fun(v: Boolean){
				isVipFlag.value = v;
			}
			, WatchOptions(immediate = true));
			// The three filters split quizTypeStats by accuracy into non-overlapping bands: 80 and
			// above, 60 up to below 80, and below 60. For example, 80 counts as accurate and 79.9
			// as fair.
			val accurateQuizTypes: ComputedRef<UTSArray<QuizTypeStats>> = computed<UTSArray<QuizTypeStats>>(fun(): UTSArray<QuizTypeStats> {
				return quizTypeStats.value.filter(fun(it): Boolean {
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
			// Each name list joins the type names of one band with 、 and is an empty string when
			// the band is empty. The template uses that length-0 case to hide the matching bullet.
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
			val weakestNames: ComputedRef<String> = computed<String>(fun(): String {
				return weakQuizTypes.value.map(fun(it): String {
					return it.typeName;
				}
				).join("、");
			}
			);
			// The month counts as practised once it has a level statistic from at least one answer.
			val hasMinimumAttempts: ComputedRef<Boolean> = computed<Boolean>(fun(): Boolean {
				return levelStats.value != null && levelStats.value!!.levelCount > 0;
			}
			);
			val skillHint: ComputedRef<String> = computed<String>(fun(): String {
				return "细节、总结、预测、事实观点、因果关系、对比、推测、同义词、近义词、推测词义";
			}
			);
			// Returns true, so every enableAdvice check in this setup passes.
			val enableAdvice: ComputedRef<Boolean> = computed<Boolean>(fun(): Boolean {
				return true;
			}
			);
			// Ordered from the lowest to the highest level, and positions in this array drive
			// every level-based result. Index i is the i-th column of the bar chart, i+1 is the
			// challenge level and i-1 is the fallback level in updateLevelTexts. Reordering it
			// changes all of these.
			val levelCodes: UTSArray<String> = _uA("A1", "A2", "B1", "B2", "C1", "C2");
			// Picks one phrase from the level accuracy. At 80 or more it is 建议挑战, or 即将阅读自由 when
			// currentLevel is C1 or C2. From 50 up to below 80 it is 稳步提升, and below 50 it is
			// 强化练习. With no levelStats it is empty. The bands match renderColumnChart and
			// updateLevelTexts, which also split at 80 and 50.
			val adviceText: ComputedRef<String> = computed<String>(fun(): String {
				if (levelStats.value == null || !enableAdvice.value) {
					return "";
				}
				val accuracy = levelStats.value!!.accuracy;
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
			// Map built from [number, name] pairs with keys 1 to 12. A lookup with month.value
			// finds a name only when the month is in that range, and returns null otherwise.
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
			// True when the shown year and month equal today's. getMonth counts from 0, hence the
			// +1. The Date is created inside the computed but is not reactive, so the value is
			// only recomputed when year or month change.
			val isCurrentMonth: ComputedRef<Boolean> = computed<Boolean>(fun(): Boolean {
				val today = Date();
				return numberEquals(year.value, today.getFullYear()) && numberEquals(month.value, today.getMonth() + 1);
			}
			);
			val monthLabel: ComputedRef<String> = computed<String>(fun(): String {
				return monthNameMap.get(month.value) as String? ?: ""
			}
			);
			// Falls back to the January colour when the month has no entry, as it does while month
			// is still 0.
			val monthColor: ComputedRef<String> = computed<String>(fun(): String {
				return monthColorMap.get(month.value) as String? ?: "#3B85C7"
			}
			);
			// Background style for the month banner in the overview header: the month colour with
			// a scaled 20px corner radius.
			val monthStyle: ComputedRef<UTSJSONObject> = computed<UTSJSONObject>(fun(): UTSJSONObject {
				return _uO("backgroundColor" to monthColor.value, "borderRadius" to scale.px(20));
			}
			);
			// Banner image for the shown month; see monthImagePath for the path and fallback.
			val monthImage: ComputedRef<String> = computed<String>(fun(): String {
				return GenPagesReportReport.monthImagePath(monthNameMap, month);
			}
			);
			// The overview loader lives in the companion and receives the refs it reads and
			// writes. That includes isCurrentMonth, which makes it skip the request for the month
			// still running.
			val fetchStats = fun(): UTSPromise<Unit> {
				return GenPagesReportReport.fetchMonthlyOverview(isCurrentMonth, monthlyOverview, isLoading, year, month);
			}
			;
			// The local vals share names with the package-level loaders, so each one calls its
			// loader through the full uni.UNID3380F0 path. The wrapper only turns the call into a
			// UTSPromise.
			val fetchQuizTypeStats = fun(): UTSPromise<Unit> {
				return wrapUTSPromise(suspend {
					uni.UNID3380F0.fetchQuizTypeStats(isCurrentMonth, quizTypeStats, year, month);
				}
				);
			}
			;
			val fetchRecordByMonth = fun(): UTSPromise<Unit> {
				return wrapUTSPromise(suspend {
					uni.UNID3380F0.fetchRecordByMonth(isCurrentMonth, recordByMonth, year, month);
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
				// currentLevel takes any level string as is, while levelTitle keeps it only when
				// it is one of the six codes. An unknown code therefore leaves levelTitle empty
				// but still reaches adviceText's C1/C2 check.
				levelTitle.value = if (levelCodes.indexOf(level) != -1) level else "";
			}
			;
			val fetchLevelStats = fun(): UTSPromise<Unit> {
				return wrapUTSPromise(suspend {
					// Passes the comfort and challenge refs along with a callback that recomputes
					// them through updateLevelTexts. updateLevelInfo runs after the loader call
					// returns and derives currentLevel and levelTitle from whatever levelStats
					// then holds.
					uni.UNID3380F0.fetchLevelStats(isCurrentMonth, levelStats, comfortableLevel, challengeLevel, year, month, fun(){
						GenPagesReportReport.updateLevelTexts(levelStats, hasMinimumAttempts, comfortableLevel, challengeLevel, levelCodes);
					});
					updateLevelInfo();
				}
				);
			}
			;
			// Draws the six-level bar chart. It returns early while the chart ref is null, which
			// is why the levelStats watcher does nothing until the advice tab's chart exists.
			val renderColumnChart = fun(){
				if (columnChart.value == null) {
					return;
				}
				;
				// Six fixed bar heights, one per level code in order, rising from 50 to 300 to
				// form a staircase. They do not come from the statistics. Every bar starts grey
				// (#e5e5e5, or #333333 in dark mode), and only colours change below.
				val columnData = _uA<ColumnDataItem>(ColumnDataItem(value = 50, itemStyle = ColumnItemStyle(color = if (isDark.value) "#333333" else "#e5e5e5")), ColumnDataItem(value = 80, itemStyle = ColumnItemStyle(color = if (isDark.value) "#333333" else "#e5e5e5")), ColumnDataItem(value = 120, itemStyle = ColumnItemStyle(color = if (isDark.value) "#333333" else "#e5e5e5")), ColumnDataItem(value = 170, itemStyle = ColumnItemStyle(color = if (isDark.value) "#333333" else "#e5e5e5")), ColumnDataItem(value = 230, itemStyle = ColumnItemStyle(color = if (isDark.value) "#333333" else "#e5e5e5")), ColumnDataItem(value = 300, itemStyle = ColumnItemStyle(color = if (isDark.value) "#333333" else "#e5e5e5")));
				if (levelStats.value != null && enableAdvice.value) {
					val currentLevelValue = levelStats.value!!.level;
					val accuracy = levelStats.value!!.accuracy;
					// Colours follow the accuracy bands. For B1 (index 2) at 85%, bar 2 turns
					// green and bar 3 turns orange as the challenge. C2 at 85% has no next bar. B1
					// at 70% colours only bar 2. B1 at 40% colours bar 1 (A2) green and leaves B1
					// grey, while A1 at 40% has no lower bar, so nothing is coloured.
					val index = levelCodes.indexOf(currentLevelValue);
					if (index != -1) {
						if (accuracy >= 80) {
							columnData[index].itemStyle.color = "#48a869";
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
				// Every redraw builds a fresh option and passes it to init, so colours that depend
				// on isDark are recomputed each time.
				columnChart.value!!.init(option);
			}
			;
			val renderRadarChart = fun(){
				if (radarChart.value == null) {
					return;
				}
				;
				// One radar axis per quiz type, in quizTypeStats order, each with max 100 so
				// accuracies plot directly as percentages. An empty stats list gives empty
				// indicator and value arrays.
				val indicatorNames = quizTypeStats.value.map(fun(stat): String {
					return stat.typeName;
				}
				);
				val values: UTSArray<Number> = if (enableAdvice.value) {
					quizTypeStats.value.map(fun(stat): Number {
						return stat.accuracy;
					}
					);
				} else {
					UTSArray<Number>();
				}
				;
				// The fill is a radial gradient from red at the centre to green at the rim. Line
				// and point opacity are 0, so only the filled area shows, and higher accuracies
				// reach further into the green.
				val option = _uO(
					"grid" to _uO("left" to 50, "right" to 50, "top" to 20, "bottom" to 20),
					"radar" to _uO(
						"indicator" to indicatorNames.map(fun(name): UTSJSONObject {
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
			// Data that arrives while the advice tab is open redraws its chart.
			watch(levelStats, fun(_v: LevelStats?){
				renderColumnChart();
			}
			);
			// Likewise, new quiz type stats redraw the radar chart, which does nothing while its
			// ref is null.
			watch(quizTypeStats, fun(_v: UTSArray<QuizTypeStats>){
				renderRadarChart();
			}
			);
			// A theme switch rebuilds both charts because their colours are read from isDark when
			// the option is built. This only happens while the advice tab, which hosts the charts,
			// is showing.
			watch(isDark, fun(_v: Boolean){
				if (activeTab.value == "advice") {
					renderColumnChart();
					renderRadarChart();
				}
			}
			);
			// Steps back one month and wraps January to December of the year before, with no lower
			// limit. It then starts the four month-dependent loads without awaiting them, so they
			// run concurrently and may finish in any order. fetchQuizType takes no month and is
			// not repeated.
			val handlePrevMonth = fun(){
				if (numberEquals(month.value, 1)) {
					month.value = 12;
					year.value -= 1;
				} else {
					month.value -= 1;
				}
				;
				fetchStats();
				fetchQuizTypeStats();
				fetchRecordByMonth();
				fetchLevelStats();
			}
			;
			// Refuses to go past today's month. If today falls in month 6 and month 6 of this year
			// is shown, the tap does nothing; from month 5 it moves to 6. December wraps to
			// January and the year goes up by one. After a move it starts the same four loads as
			// handlePrevMonth.
			val handleNextMonth = fun(){
				val today = Date();
				val currentYear = today.getFullYear();
				val currentMonth = today.getMonth() + 1;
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
					uni.UNID3380F0.fetchQuizType(quizTypes);
				}
				);
			}
			;
			// Wrappers that turn the package-level increase and decrease calls into promises.
			// renderQuizTypeItem attaches them to the plus and minus buttons of each card.
			val handleIncreaseQuizType = fun(item: QuizTypeWithOrigin): UTSPromise<Unit> {
				return wrapUTSPromise(suspend {
					uni.UNID3380F0.handleIncreaseQuizType(item);
				}
				);
			}
			;
			val handleDecreaseQuizType = fun(item: QuizTypeWithOrigin): UTSPromise<Unit> {
				return wrapUTSPromise(suspend {
					uni.UNID3380F0.handleDecreaseQuizType(item);
				}
				);
			}
			;
			// Reads year and month from the page options and uses them only when both are present;
			// otherwise it uses today's year and month (getMonth + 1). parseInt turns the option
			// strings into numbers. It then starts all five loads, including the month-independent
			// quiz type list.
			onLoad(fun(options){
				val yearParam = options?.get("year");
				val monthParam = options?.get("month");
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
			// Closes any toast or loading indicator still open when the page is unloaded, so none
			// stays on screen after leaving.
			onUnload(fun(){
				hideToast();
				hideLoading(null);
			}
			);
			// The render function runs on every update. It resolves the components and wraps the
			// whole page in cl-page, whose background follows isDark.
			return fun(): Any? {
				// cl-text is the text component handed to every helper, cl-topbar becomes the
				// fixed bar, and e-chart hosts both charts.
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
					// The arrows beside the tabs move to the previous and the next month.
					return _ctx.renderReportPage(_component_cl_topbar, scale, monthStyle, _component_cl_image, monthImage, _component_cl_icon, handlePrevMonth, _component_cl_tabs, activeTab, tabs, handleNextMonth, isCurrentMonth, _component_cl_text, monthlyOverview, recordByMonth, hasMinimumAttempts, strongNames, weakNames, weakestNames, quizTypeStats, deviceType, _component_e_chart, columnChart, renderColumnChart, comfortableLevel, challengeLevel, levelStats, radarChart, renderRadarChart, _component_cl_row, showVipPopup, adviceText, quizTypes, _component_cl_col, handleDecreaseQuizType, handleIncreaseQuizType);
				}
				), "_" to 1), 8, _uA(
					"class"
				));
			}
			;
		}
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Builds /static/report/<name>.png from the month name, so month 3 gives
         * /static/report/march.png. Any month without a name, including 0 before onLoad, falls
         * back to january.png.
         */
        fun monthImagePath(monthNames: Map<Number, String>, currentMonthRef: Ref<Number>): String {
            val monthName: String? = monthNames.get(currentMonthRef.value)
            if (monthName != null) {
                return "/static/report/${monthName}.png"
            }
            return "/static/report/january.png"
        }
        /**
         * Looks up a colour for the level value and returns #3B85C7 when there is no entry or the
         * entry is empty.
         */
        fun levelColor(levelColors: Map<Number, String>, levelRef: Ref<Number>): String {
            val _c = levelColors.get(levelRef.value)
            if (_c != null && _c != "") {
                return _c
            }
            return "#3B85C7"
        }
        /**
         * Loads the overview for the shown month. For the month still running it clears the
         * overview and returns without a request. Otherwise it raises isLoading, awaits the GET
         * and stores the result, and isLoading is always lowered in finally.
         */
        fun fetchMonthlyOverview(isCurrentMonthRef: ComputedRef<Boolean>, monthlyOverviewRef: Ref<MonthlyOverview?>, isLoadingRef: Ref<Boolean>, currentYearRef: Ref<Number>, currentMonthRef: Ref<Number>): UTSPromise<Unit> {
            return wrapUTSPromise(suspend w@{
                if (isCurrentMonthRef.value) {
                    monthlyOverviewRef.value = null
                    return@w
                }
                // The month being requested is captured before the await. After the response,
                // these copies are compared with the refs to tell whether the user has switched
                // months in the meantime.
                val requestYear = currentYearRef.value
                val requestMonth = currentMonthRef.value
                try {
                    isLoadingRef.value = true
                    val response: Any? = await(request(RequestOptions__1(url = "/api/Stats/MonthlyOverview", method = "GET", data = _uO("year" to currentYearRef.value, "month" to currentMonthRef.value))))
                    // Stores the response only if it is non-null and the month still matches. For
                    // example, if the user taps back from month 5 to month 4 before month 5's
                    // reply arrives, that reply is dropped and cannot overwrite month 4's data.
                    // The JSON round trip turns the untyped response into a MonthlyOverview.
                    if (response != null && numberEquals(requestYear, currentYearRef.value) && numberEquals(requestMonth, currentMonthRef.value)) {
                        monthlyOverviewRef.value = JSON.parse<MonthlyOverview>(JSON.stringify(response))
                    }
                }
                catch (e: Throwable) {
                    console.error("获取月度总览数据失败:", e)
                    // A failure clears the overview only when it belongs to the month still shown,
                    // so an old failing request cannot erase newer data.
                    if (numberEquals(requestYear, currentYearRef.value) && numberEquals(requestMonth, currentMonthRef.value)) {
                        monthlyOverviewRef.value = null
                    }
                }
                finally {
                    // isLoading is shared by all requests, so an older request finishing here
                    // lowers it even while a newer one is still pending.
                    isLoadingRef.value = false
                }
            })
        }
        /**
         * Sets the comfort level and the challenge level from the user's level and accuracy, using
         * orderedLevels for neighbouring levels. Both are cleared when there are no stats, no
         * attempts or an unknown level. B1 at 85% gives B1 and B2, and C2 at 85% gives C2 and
         * empty. B1 at 70% gives B1 and empty. B1 at 40% gives A2, while A1 at 40% stays A1.
         */
        fun updateLevelTexts(userLevelStatsRef: Ref<LevelStats?>, hasMinimumAttemptsRef: ComputedRef<Boolean>, currentLevelTextRef: Ref<String>, nextLevelTextRef: Ref<String>, orderedLevels: UTSArray<String>): Unit {
            if (userLevelStatsRef.value != null && hasMinimumAttemptsRef.value) {
                val level: String = userLevelStatsRef.value!!.level
                val accuracy: Number = userLevelStatsRef.value!!.accuracy
                val currentIndex: Int = orderedLevels.indexOf(level)
                if (currentIndex == -1) {
                    currentLevelTextRef.value = ""
                    nextLevelTextRef.value = ""
                    return
                }
                // At 80% or more the next level is shown; below 50% the previous level is shown
                if (accuracy >= 80) {
                    currentLevelTextRef.value = level
                    val nextIndex: Int = currentIndex + 1
                    if (nextIndex < orderedLevels.length) {
                        nextLevelTextRef.value = orderedLevels[nextIndex]
                    }
                    else {
                        nextLevelTextRef.value = ""
                    }
                }
                else if (accuracy >= 50) {
                    currentLevelTextRef.value = level
                    nextLevelTextRef.value = ""
                }
                else {
                    // Below 50%, the level one step down becomes the comfort level. At the lowest
                    // level there is no step down, so the user's own level is kept.
                    val displayIndex: Int = if (currentIndex > 0) (currentIndex - 1) else currentIndex
                    currentLevelTextRef.value = if (currentIndex > 0) orderedLevels[displayIndex] else level
                    nextLevelTextRef.value = ""
                }
            }
            else {
                currentLevelTextRef.value = ""
                nextLevelTextRef.value = ""
            }
        }
        /**
         * Built once, on first access, from getStyles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(GenPagesReportReport.getStyles0()))
        }
        /**
         * Defines the legend bar class as a left-to-right red-to-green gradient with the same two
         * colours as the radar fill.
         */
        fun getStyles0(): Map<String, Map<String, Map<String, Any>>> {
            return _uM("radar-legend-gradient" to _pS(_uM("backgroundImage" to "linear-gradient(to right, #fe0a0a, #48a869)", "backgroundColor" to "rgba(0,0,0,0)")))
        }

        // Title bar of the monthly reading report.
        private fun renderReportTitle(comp: Any?, scale: UiScale): UTSArray<Any> {
            // Centres the bold report title. Size and colour come from the shared scale and
            // isDark, so it matches the body text in both themes.
            return _uA(
                _cE("view", _uM("class" to "w-full flex flex-row justify-center items-center relative"), _uA(
                    _cV(comp, _uM("size" to unref(scale).scale(18), "color" to if (unref(isDark)) {
                        "#ffffff"
                    } else {
                        "#333333"
                    }, "pt" to _uO("className" to "font-semibold")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            " 本月阅读报告 "
                        )
                    }
                    ), "_" to 1), 8, _uA(
                        "size",
                        "color"
                    ))
                ))
            )
        }

        // One quiz type row: a three-step level indicator, its name, and minus/plus buttons.
        private fun renderQuizTypeItem(comp: Any?, scale: UiScale, textComp: Any?, iconComp: Any?, onMinus: (qt: QuizTypeWithOrigin) -> UTSPromise<Unit>, onPlus: (qt: QuizTypeWithOrigin) -> UTSPromise<Unit>, origin: QuizTypeWithOrigin, key: Number, itemIndex: Number, cached: Any?): Any {
            // One card per quiz type, keyed by its list index. Three small bars show the count:
            // the first is orange when count > 0, the second when count > 1 and the third when
            // count > 2, so a count of 2 shows two orange bars and one grey. The minus icon dims
            // at count 0 and the plus icon dims at count 3 or more.
            return _cV(comp, _uM("key" to key, "span" to 12), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                return _uA(
                    _cE("view", _uM("class" to _nC(_uA("flex flex-row items-center justify-between rounded", if (unref(isDark)) {
                        "bg--bracket-start--hash-333333-bracket-end-"
                    } else {
                        "bg--bracket-start--hash-f5f5f5-bracket-end-"
                    })), "style" to _nS(_uM("marginBottom" to unref(scale).px(16), "padding" to "" + unref(scale).px(8) + " " + unref(scale).px(10)))), _uA(
                        _cE("view", _uM("class" to "flex flex-row items-center"), _uA(
                            _cE("view", _uM("class" to "flex flex-row items-center", "style" to _nS(_uM("marginRight" to unref(scale).px(4)))), _uA(
                                _cE("view", _uM("class" to "w--bracket-start-3px-bracket-end- h--bracket-start-12px-bracket-end- rounded mr--bracket-start-3px-bracket-end-", "style" to _nS(_uM("backgroundColor" to if (origin.count > 0) {
                                    "#ff5500"
                                } else {
                                    "#cccccc"
                                }))), null, 4),
                                _cE("view", _uM("class" to "w--bracket-start-3px-bracket-end- h--bracket-start-12px-bracket-end- rounded mr--bracket-start-3px-bracket-end-", "style" to _nS(_uM("backgroundColor" to if (origin.count > 1) {
                                    "#ff5500"
                                } else {
                                    "#cccccc"
                                }))), null, 4),
                                _cE("view", _uM("class" to "w--bracket-start-3px-bracket-end- h--bracket-start-12px-bracket-end- rounded", "style" to _nS(_uM("backgroundColor" to if (origin.count <= 2) {
                                    "#cccccc"
                                } else {
                                    "#ff5500"
                                }))), null, 4)
                            ), 4),
                            _cV(textComp, _uM("size" to unref(scale).scale(12), "color" to if (unref(isDark)) {
                                "#ffffff"
                            } else {
                                "#333333"
                            }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    _tD(origin.typeName)
                                )
                            }
                            ), "_" to 2), 1032, _uA(
                                "size",
                                "color"
                            ))
                        )),
                        _cE("view", _uM("class" to _nC(_uA("flex flex-row items-center border border-solid rounded-md", if (unref(isDark)) {
                            "border--bracket-start--hash-444444-bracket-end-"
                        } else {
                            "border--bracket-start--hash-e5e5e5-bracket-end-"
                        }))), _uA(
                            _cE("view", _uM("class" to _nC(_uA("uni-row-center border-t-0 border-l-0 border-b-0 border-r border-solid", if (unref(isDark)) {
                                "bg--bracket-start--hash-222222-bracket-end- border--bracket-start--hash-444444-bracket-end-"
                            } else {
                                "bg-white border--bracket-start--hash-e5e5e5-bracket-end-"
                            })), "style" to _nS(_uM("width" to unref(scale).px(28), "height" to unref(scale).px(28))), "onClick" to fun(){
                                // The tap always calls onMinus (handleDecreaseQuizType), even when
                                // the dimmed icon shows the count is already 0.
                                onMinus(origin)
                            }
                            ), _uA(
                                _cV(iconComp, _uM("name" to "subtract-line", "size" to unref(scale).scale(14), "color" to if (origin.count > 0) {
                                    if (unref(isDark)) {
                                        "#ffffff"
                                    } else {
                                        "#333333"
                                    }
                                } else {
                                    "#666666"
                                }), null, 8, _uA(
                                    "size",
                                    "color"
                                ))
                            ), 14, _uA(
                                "onClick"
                            )),
                            _cE("view", _uM("class" to _nC(_uA("uni-row-center", if (unref(isDark)) {
                                "bg--bracket-start--hash-222222-bracket-end-"
                            } else {
                                "bg-white"
                            })), "style" to _nS(_uM("width" to unref(scale).px(28), "height" to unref(scale).px(28))), "onClick" to fun(){
                                // The tap always calls onPlus (handleIncreaseQuizType), even at
                                // count 3 or more, where the icon is dimmed.
                                onPlus(origin)
                            }
                            ), _uA(
                                _cV(iconComp, _uM("name" to "add-line", "size" to unref(scale).scale(14), "color" to if (origin.count < 3) {
                                    if (unref(isDark)) {
                                        "#ffffff"
                                    } else {
                                        "#333333"
                                    }
                                } else {
                                    "#666666"
                                }), null, 8, _uA(
                                    "size",
                                    "color"
                                ))
                            ), 14, _uA(
                                "onClick"
                            ))
                        ), 2)
                    ), 6)
                )
            }
            ), "_" to 2), 1024)
        }
	}
}
