/*
 * Loads per-quiz-type statistics for the selected year and month into quizTypeStatsList. When the
 * current month is selected, it empties the list and makes no request. Parsed arrays replace the
 * list unchanged, and thrown errors empty it after logging.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.globalError

suspend fun fetchQuizTypeStats(isCurrentMonth: ComputedRef<Boolean>, quizTypeStatsList: Ref<UTSArray<QuizTypeStats>>, currentYear: Ref<Number>, currentMonth: Ref<Number>) {
    if (isCurrentMonth.value) {
        // 当前月选择：清空核心技能数据
        quizTypeStatsList.value = UTSArray<QuizTypeStats>()
        return
    }
    try {
        // The year and month are taken from the refs when the call runs. A null response keeps the
        // previous list.
        val data = await(request(RequestOptions__1(url = "/api/Stats/QuizTypeStats", method = "GET", data = _uO("year" to currentYear.value, "month" to currentMonth.value))))
        if (data != null) {
            val text = JSON.stringify(data)
            // 解析失败时错误记入 globalError，结果为 null
            globalError.put(Thread.currentThread().name, null)
            val stats: UTSArray<QuizTypeStats>? = try {
                JSON.cacheParseGson.fromJson<UTSArray<QuizTypeStats>>(text, ParseQuizTypeStatsArrayType().type)
            } catch (e: Exception) {
                globalError.put(Thread.currentThread().name, e)
                null
            }
            // A parse failure leaves the existing list in place instead of emptying it.
            if (stats != null) {
                quizTypeStatsList.value = stats
            }
        }
    }
     catch (e: Throwable) {
        console.error("获取核心技能数据失败:", e)
        quizTypeStatsList.value = UTSArray<QuizTypeStats>()
    }
}
