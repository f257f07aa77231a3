package uni.UNID3380F0

import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.rem
import io.dcloud.uts.replace
import io.dcloud.uts.substring

/**
 * Page for the monthly report, with three tabs (overview, skill, advice) that share one scroll
 * view. The whole tree is rebuilt from refs and computed values on each render, so the page keeps
 * no layout state of its own.
 */
open class GenPagesReportReport : Page {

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
		currentQuizTypeName: ComputedRef<String?>,
		quizTypeCardsData: Ref<UTSArray<QuizTypeWithOrigin>>,
		_component_cl_col: Any?,
		onQuizTypeCardClickHandler: (item: QuizTypeWithOrigin) -> UTSPromise<Unit>,
		onQuizTypeTap: (item: QuizTypeWithOrigin) -> UTSPromise<Unit>
	): UTSArray<Any> {
		// Three root nodes in fixed order: the fixed top skeleton bar, the scrolling body, and the
		// trial-ended popup. The popup comes last so it is laid out over the body.
		return _uA(
			_cV(_component_cl_skeleton, _uM("fixed" to "", "safe-area-top" to "", "background-color" to if (isDark.value) {
				"#161616"
			} else {
				"#f5f5f5"
			}, "padding-left" to scale.px(10), "padding-right" to scale.px(20), "height" to scale.px(48)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
				// The top bar's default slot is built by slotContent from the same empty component
				// and scale used in the body, so its text sizes follow the same scaling.
				return slotContent(_component_cl_empty, scale)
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
							// Two-way binding for the tabs. Writing activeTab here is what
							// switches among the overview, skill and advice branches below,
							// because each branch tests activeTab by its exact string.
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
					// Overview branch, key 0. The skill and advice branches use keys 1 and 2, so
					// switching tabs replaces the subtree instead of patching one tab's nodes into
					// another.
					_cE("view", _uM("key" to 0, "class" to "flex flex-col", "style" to _nS(_uM("paddingLeft" to scale.px(20), "paddingRight" to scale.px(20), "paddingTop" to scale.px(20)))), _uA(
						if (isTrue(hasData.value)) {
							// When hasData is true, only the notice that the monthly report
							// updates on the 1st of the next month is shown. The four stat cards
							// and the record table render only in the else branch. The skill and
							// advice tabs use the same test.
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
							// Stat cards in two rows of two: articles done and quizzes done, then
							// daily average and accuracy. Each row has a 10px spacer view between
							// its two cards.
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
												// The growth badge is drawn only when monthlyData is
												// present and the growth is non-zero, so a flat
												// month shows no badge. A value above 0 gives a
												// green tint and an up arrow. Any other non-zero
												// value gives a red tint and a down arrow.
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
														// Only the magnitude is printed, because the arrow
														// and colour already carry the sign. For example, a
														// growth of -12 shows "12% " in red with the down
														// arrow.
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
												// A comment placeholder stands in for the missing
												// badge. It keeps this child's position fixed, so
												// the count text beside it is patched in place when
												// the badge appears or disappears.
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
												// Same rule as the article badge, applied to
												// quizGrowth: hidden at 0, green and up above 0, red
												// and down below 0.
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
												// Same badge rule, applied to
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
												// Accuracy is printed with a "% " suffix. A null
												// monthlyData therefore reads "0% " rather than a
												// blank.
												return _uA(
													_tD(monthlyData.value?.accuracy ?: 0) + "% "
												)
											}), "_" to 1), 8, _uA(
												"size",
												"color"
											)),
											if (isTrue(monthlyData.value != null && !numberEquals(monthlyData.value!!.accuracyGrowth, 0))) {
												// Same badge rule, applied to accuracyGrowth. Its
												// percentage is the change in accuracy, shown next
												// to the accuracy value itself.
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
												// Column headers for the record table. The fixed
												// widths here (55, 40, 55) must match the widths in
												// each row below, or the columns will not line up.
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
										// Shown only when recordList is empty. The keyed list
										// after it still renders, just with no rows, so header,
										// notice and list keep their positions.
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
										// Rows are keyed by item.id, so reordering the records
										// moves the existing row views. Stripes follow the row
										// index. In light mode, even rows are #f8f8f8 and odd rows
										// are white, so the first row differs from the white
										// header above it.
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
													// Titles wrap to at most two lines and are then cut
													// with an ellipsis, so a long title cannot push the
													// fixed-width columns.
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
													// turns every "-" into "/". For example,
													// "YYYY-MM-DDThh:mm" becomes "YYYY/MM/DD". This
													// assumes createdAt starts with a dash-separated
													// date.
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
					// Placeholder for the overview branch when another tab is active. It keeps the
					// skill and advice branches at stable child positions.
					_cC("v-if", true)
				},
				if (activeTab.value == "skill") {
					// Skill branch, key 1. It uses the same hasData test as the overview, so the
					// update notice replaces the whole skill card when hasData is true.
					_cE("view", _uM("key" to 1, "class" to "flex flex-col", "style" to _nS(_uM("paddingLeft" to scale.px(20), "paddingRight" to scale.px(20), "paddingTop" to scale.px(20)))), _uA(
						if (isTrue(hasData.value)) {
							_cE("view", _uM("key" to 0, "class" to "flex items-center justify-center", "style" to _nS(_uM("paddingTop" to scale.px(60), "paddingBottom" to scale.px(60)))), _uA(
								_cV(_component_cl_empty, _uM("size" to scale.scale(16), "color" to "#999999"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
									return _uA(
										" 本月报告次月1日更新 "
									)
								}), "_" to 1), 8, _uA("size"))
							), 4)
						} else {
							// Skill card: a summary list, then a per-quiz-type table with
							// suggested actions.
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
										// The three detailed summary lines appear only while
										// loading is true. When it is false, a single generic
										// "practice more this month" line is shown instead.
										_cE("view", _uM("key" to 0, "class" to "flex flex-col"), _uA(
											if (date.value.length > 0) {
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
												// The levelText line appends "提高关注" in orange. Its
												// bullet is lighter in dark mode, unlike the other
												// two bullets, which stay #333333.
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
												// The quizIndexText line is a single text node: the
												// text is built by string concatenation instead of
												// separate coloured spans.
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
										// Fallback shown whenever loading is false, whatever the
										// three texts hold.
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
												// Header widths 60, 60 and 70 must match the widths
												// of the row columns below.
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
										// Empty notice for quizTypeStatsList. It sits before the
										// keyed list, which then renders no rows.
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
										// Rows are keyed by index, not by an id, so reordering the
										// list patches rows in place. Stripes are the reverse of
										// the overview table: in light mode, even rows are white
										// and odd rows are #f8f8f8. This keeps the first row
										// distinct from the #f8f8f8 header.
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
													// Action by accuracy: 80 or more gives "继续保持" in
													// green, 60 to 79 gives "提高关注" in orange, and below
													// 60 gives "增加练习" in red. For example, 80 is green,
													// 75 is orange and 59 is red.
													_cV(_component_cl_empty, _uM("key" to 0, "size" to scale.scale(14), "color" to "#48a869"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
														return _uA(
															" 继续保持 "
														)
													}), "_" to 1), 8, _uA("size"))
												} else {
													if (item.accuracy >= 60) {
														// Reached only when accuracy is below 80. This range
														// is 60 up to, but not including, 80.
														_cV(_component_cl_empty, _uM("key" to 1, "size" to scale.scale(14), "color" to "#d7841e"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
															return _uA(
																" 提高关注 "
															)
														}), "_" to 1), 8, _uA("size"))
													} else {
														// Everything below 60 lands here, including 0 and
														// any negative value.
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
					// Placeholder for the skill branch when it is not active.
					_cC("v-if", true)
				},
				if (activeTab.value == "advice") {
					// Advice branch, key 2. Its padding depends on recommendationText: exactly
					// "phone" gives 20px sides and top, and any other value, including empty,
					// gives 32px.
					_cE("view", _uM("key" to 2, "class" to _nC(_uA("flex flex-col", unref(parseClass)(_uM("px--bracket-start-20px-bracket-end- pt--bracket-start-20px-bracket-end-" to (unref(recommendationText) == "phone"), "px--bracket-start-32px-bracket-end- pt--bracket-start-32px-bracket-end-" to (unref(recommendationText) != "phone")))))), _uA(
						if (isTrue(hasData.value)) {
							// Same update notice as the other tabs when hasData is true. Here the
							// padding comes from a class instead of scaled px.
							_cE("view", _uM("key" to 0, "class" to "flex items-center justify-center py--bracket-start-60px-bracket-end-"), _uA(
								_cV(_component_cl_empty, _uM("size" to scale.scale(16), "color" to "#999999"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
									return _uA(
										" 本月报告次月1日更新 "
									)
								}), "_" to 1), 8, _uA("size"))
							))
						} else {
							// Advice card, in this order: the comfort/challenge legend, the column
							// chart, the summary lines, the radar chart with its weak-to-strong
							// legend, and the quiz-type intensity cards.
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
											// The generic "practice more" line shows only when
											// loading is false. The strong-part and quizIndexText
											// lines below need loading to be true, so the two sets
											// never show together.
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
											// Requires loading to be true and a non-empty
											// statsStrongPart. The sentence names the strong
											// level, then currentQuizTypeName, then optionally the
											// weakest level.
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
														// The weakest level is appended only when
														// statsWeakestPart is non-empty, levelStatsData is
														// present, and its accuracy is at least 80. At 79,
														// or with no level stats, the sentence ends after
														// the quiz-type name.
														_cV(_component_cl_empty, _uM("key" to 0, "size" to scale.scale(14), "color" to "#ff8c00", "pt" to _uO("className" to "leading--bracket-start-1.5-bracket-end-")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
															return _uA(
																_tD(statsWeakestPart.value)
															)
														}), "_" to 1), 8, _uA("size"))
													} else {
														_cC("v-if", true)
													},
													if (isTrue(statsWeakestPart.value.length > 0 && levelStatsData.value != null && levelStatsData.value!!.accuracy >= 80)) {
														// Uses the same condition as the weakest-level text,
														// so the " 级别 " suffix never appears without a level
														// before it.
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
											// Three spans in one text node let the quiz type be
											// coloured green while the sentence flows as one line.
											// The wrapper text keeps the spans inline.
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
											// Legend for the radar chart: a gradient bar between
											// "弱" and "强". It has no logic tied to the chart data.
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
										// Quiz-type cards sit inside the row's default slot with a
										// gutter of 12. The list is keyed (flag 128), so the cards
										// are matched by key when quizTypeCardsData changes.
										return _uA(
											_cE(Fragment, null, RenderHelpers.renderList(quizTypeCardsData.value, fun(item, index, __index, _cached): Any {
												// Each card is built by renderQuizTypeCard. It
												// receives both the card click handler and the tap
												// handler, plus the list indices that renderList
												// supplies.
												return renderQuizTypeCard(_component_cl_col, scale, _component_cl_empty, _component_cl_icon, onQuizTypeCardClickHandler, onQuizTypeTap, item, index, __index, _cached)
											}), 128)
										)
									}), "_" to 1), 8, _uA("style"))
								), 6)
							))
						}
					), 2)
				} else {
					// Placeholder for the advice branch when it is not active. It keeps the popup
					// sibling at a fixed position.
					_cC("v-if", true)
				}
			)),
			_cV(unref(GenComponentsNotVipPopupClass), _uM("modelValue" to showVipPopup.value, "onUpdate:modelValue" to fun(value: Boolean){
				// Two-way binding for the trial-ended popup. Tapping the mask does not close it
				// (close-on-click-mask is false), so it is closed only through its own controls,
				// which can also navigate back.
				showVipPopup.value = value
			}, "close-on-click-mask" to false, "has-navigate-back" to true, "title" to "试用已结束"), null, 8, _uA("modelValue", "onUpdate:modelValue"))
		)
	}
}
