/*
 * Loads up to 100 answer records for the chosen year and month into a reactive list, clearing it
 * instead when the current month is selected or the request throws.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts._uO

// 【封装按月查询得分记录函数】
suspend fun fetchRecordByMonth(
  isCurrentMonth: ComputedRef<Boolean>,
  recordByMonthList: Ref<UTSArray<RecordByMonth>>,
  currentYear: Ref<Number>,
  currentMonth: Ref<Number>
): Unit {
  if (isCurrentMonth.value) {
	  // 当前月份不按月查询，清空列表
	  recordByMonthList.value = UTSArray()
	  return
  }
  
  try {
	  val res = await(request(
		  RequestOptions__1(
        url="/api/Quiz/RecordByMonth",
        method="GET",
        data=_uO(
          "year" to currentYear.value,
          "month" to currentMonth.value,
          "limit" to 100,
		      "offset" to 0
        )
		  )
	  ))
    if (res != null) {
      // Serialising and re-parsing turns the untyped response into a typed RecordByMonth array; if
      // the response or the parse result is null, the list keeps its previous value.
      val resString = JSON.stringify(res)
      val resArray = JSON.parse<UTSArray<RecordByMonth>>(resString)
      if (resArray != null) {
        recordByMonthList.value = resArray
      }
    }
  } catch (error: Throwable) {
    console.error("获取答题记录失败:", error)
    recordByMonthList.value = UTSArray()
  }
}
