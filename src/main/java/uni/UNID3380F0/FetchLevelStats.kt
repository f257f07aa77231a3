/*
 * Loads level statistics for the selected year and month into levelStats. For the current month it
 * instead clears the stats and both level strings and returns without a request. After each parsed
 * response it calls updateComfortableAndChallengeLevel, even when parsing yields null.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.JSON
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.globalError

suspend fun fetchLevelStats(isCurrentMonth: ComputedRef<Boolean>, levelStats: Ref<LevelStats?>, comfortableLevel: Ref<String>, challengeLevel: Ref<String>, currentYear: Ref<Number>, currentMonth: Ref<Number>, updateComfortableAndChallengeLevel: () -> Unit) {
    if (isCurrentMonth.value) {
        // 当前月选择：清空所有数据
        levelStats.value = null
        comfortableLevel.value = ""
        challengeLevel.value = ""
        return
    }
    try {
        // The year and month are read from their refs at call time. A null response leaves
        // levelStats and the level strings unchanged.
        val data = await(request(RequestOptions__1(url = "/api/Stats/LevelStats", method = "GET", data = _uO("year" to currentYear.value, "month" to currentMonth.value))))
        if (data != null) {
            val text = JSON.stringify(data)
            // 解析失败时错误记入 globalError，结果为 null
            globalError.put(Thread.currentThread().name, null)
            val stats: LevelStats? = try {
                JSON.cacheParseGson.fromJson<LevelStats>(text, ParseLevelStatsType().type)
            } catch (e: Exception) {
                globalError.put(Thread.currentThread().name, e)
                null
            }
            levelStats.value = stats
            updateComfortableAndChallengeLevel()
        }
    }
     catch (e: Throwable) {
        // Request errors reset levelStats to null but leave the level strings as they were and
        // skip the callback.
        console.error("获取等级统计失败:", e)
        levelStats.value = null
    }
}
