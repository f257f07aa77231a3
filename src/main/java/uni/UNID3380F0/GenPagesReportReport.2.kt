package uni.UNID3380F0

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.watch
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.wrapUTSPromise

open class GenPagesReportReport : io.dcloud.uniapp.framework.Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer){
        onPageScroll(fun(options: OnPageScrollOptions){
            uni.UNID3380F0.scroller.emit(options.scrollTop)
        }, __ins)
        onPageShow(fun(){
            uni.UNID3380F0.updateTitle()
            uni__emit("page.onShow", null)
        }, __ins)
        onLoad(fun(_: OnLoadOptions){
            // Registered on load so the title is recomputed whenever the locale changes.
            watch(uni.UNID3380F0.locale, fun(){
                uni.UNID3380F0.updateTitle()
            })
            uni__emit("page.onLoad", null)
        }, __ins)
        onPageHide(fun(){
            uni__emit("page.onHide", null)
        }, __ins)
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(GenPagesReportReport.styles0))
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
        fun monthImagePath(monthNames: Map<Number, String>, currentMonthRef: Ref<Number>): String {
            val monthName: String? = monthNames.get(currentMonthRef.value)
            // A month with no name entry falls back to the january image.
            if (monthName != null) {
                return "/static/report/${monthName}.png"
            }
            return "/static/report/january.png"
        }
        fun levelColor(levelColors: Map<Number, String>, levelRef: Ref<Number>): String {
            val _c = levelColors.get(levelRef.value)
            // An empty colour string counts as missing and falls back to the default.
            if (_c != null && _c != "") {
                return _c
            }
            return "#3B85C7"
        }
        fun fetchMonthlyOverview(isCurrentMonthRef: ComputedRef<Boolean>, monthlyOverviewRef: Ref<MonthlyOverview?>, isLoadingRef: Ref<Boolean>, currentYearRef: Ref<Number>, currentMonthRef: Ref<Number>): UTSPromise<Unit> {
            return wrapUTSPromise(suspend w@{
                // The current month never fetches; the overview is cleared and the loading flag is
                // not touched.
                if (isCurrentMonthRef.value) {
                    monthlyOverviewRef.value = null
                    return@w
                }
                try {
                    isLoadingRef.value = true
                    val response: Any? = await(request(RequestOptions__1(url = "/api/Stats/MonthlyOverview", method = "GET", data = _uO("year" to currentYearRef.value, "month" to currentMonthRef.value))))
                    if (response != null) {
                        // Round-trips the untyped response through JSON text to get a typed
                        // MonthlyOverview; a null response leaves the previous value in place.
                        monthlyOverviewRef.value = JSON.parse<MonthlyOverview>(JSON.stringify(response))
                    }
                }
                catch (e: Throwable) {
                    console.error("获取月度总览数据失败:", e)
                    // On failure the overview is cleared so data from an earlier month is not left
                    // showing.
                    monthlyOverviewRef.value = null
                }
                finally {
                    // Runs on success and failure alike, so loading never stays true after a
                    // request.
                    isLoadingRef.value = false
                }
            })
        }
        fun updateLevelTexts(userLevelStatsRef: Ref<LevelStats?>, hasMinimumAttemptsRef: ComputedRef<Boolean>, currentLevelTextRef: Ref<String>, nextLevelTextRef: Ref<String>, orderedLevels: UTSArray<String>): Unit {
            // No stats or too few attempts clears both texts.
            if (userLevelStatsRef.value != null && hasMinimumAttemptsRef.value) {
                val level: String = userLevelStatsRef.value!!.level
                val accuracy: Number = userLevelStatsRef.value!!.accuracy
                val currentIndex: Int = orderedLevels.indexOf(level)
                // A level missing from orderedLevels clears both texts rather than guessing a
                // position.
                if (currentIndex == -1) {
                    currentLevelTextRef.value = ""
                    nextLevelTextRef.value = ""
                    return
                }
                // At 80% or more the next level is shown; below 50% the previous level is shown
                if (accuracy >= 80) {
                    currentLevelTextRef.value = level
                    val nextIndex: Int = currentIndex + 1
                    // The last level has no next level, so the next text is empty.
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
                    // Below 50% the previous level is shown, e.g. levels [A, B, C] with level B
                    // gives A; at index 0 the level itself stays.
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
    }
}
