/*
 * Records timestamped page-load stages measured from a start time and turns them into a report.
 * The constructor fills missing config values, stamps startTime and records INIT.
 * optimizeCriticalRender and delayNonCriticalComponents each run a callback after a configured
 * delay, then record CONTENT_LOADED or FULLY_RENDERED. recordMetric is the only writer of metrics
 * and currentStage; getPerformanceReport reads metrics, and reset clears them and restarts timing.
 */
package uni.UNID3380F0

import io.dcloud.uts.Date
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.Math
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.div
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.setTimeout
import io.dcloud.uts._uO

open class PageLoadOptimizer {
    private var metrics: UTSArray<PerformanceMetrics__1> = UTSArray()
    private var currentStage: PageLoadStage__1 = PageLoadStage__1.INIT
    private var startTime: Number = 0
    private var config: LoadOptimizationConfig

    constructor(config: LoadOptimizationConfig? = null) {
        // Missing values fall back to DEFAULT_CONFIG; without a config a copy of DEFAULT_CONFIG is used
        this.config = if (config != null) {
            LoadOptimizationConfig(
                        criticalRenderDelay = config.criticalRenderDelay ?: DEFAULT_CONFIG.criticalRenderDelay,
                        nonCriticalDelay = config.nonCriticalDelay ?: DEFAULT_CONFIG.nonCriticalDelay,
                        dataBatchInterval = config.dataBatchInterval ?: DEFAULT_CONFIG.dataBatchInterval,
                        memoryThreshold = config.memoryThreshold ?: DEFAULT_CONFIG.memoryThreshold
            )
        } else UTSJSONObject.assign<LoadOptimizationConfig>(_uO(), DEFAULT_CONFIG) as LoadOptimizationConfig
        this.startTime = Date.now()
        this.recordMetric(PageLoadStage__1.INIT)
    }
    open fun recordMetric(stage: PageLoadStage__1) {
        val timestamp = Date.now()
        // duration is measured from startTime, not from the previous stage: with start 1000 and
        // now 1350 it is 350; domElements is always 0 here.
        val metric = PerformanceMetrics__1(stage = stage, timestamp = timestamp, duration = timestamp - this.startTime, domElements = this.getCurrentDomElementCount())
        this.metrics.push(metric)
        this.currentStage = stage
        console.log("=== 页面加载阶段: ${stage} ===", _uO(
            "duration" to metric.duration + "ms",
            "domElements" to metric.domElements,
            "memoryUsage" to if (metric.memoryUsage != null) metric.memoryUsage!! + "MB" else "N/A"
        ))
    }
    private fun getCurrentDomElementCount(): Number {
        return 0
    }
    open fun optimizeCriticalRender(callback: () -> Unit) {
        setTimeout(fun() {
            callback()
            // The callback runs before the stage is recorded, so the stage timestamp includes the
            // callback's own run time.
            this.recordMetric(PageLoadStage__1.CONTENT_LOADED)
        }, this.config.criticalRenderDelay)
    }
    open fun delayNonCriticalComponents(callback: () -> Unit) {
        setTimeout(fun() {
            callback()
            this.recordMetric(PageLoadStage__1.FULLY_RENDERED)
        }, this.config.nonCriticalDelay)
    }
    open fun <T> batchLoadData(dataArray: UTSArray<T>, batchSize: Number, processBatch: (batch: UTSArray<T>) -> Unit) {
        var index: Number = 0
        // Runs all batches synchronously in one loop, with no delay between them: 5 items with
        // batchSize 2 give slices of 2, 2 and 1. An empty array calls processBatch zero times.
        while(index < dataArray.length){
            val batch = dataArray.slice(index, index + batchSize)
            processBatch(batch)
            index += batchSize
        }
    }
    open fun monitorMemoryUsage(cleanupCallback: () -> Unit) {}
    open fun getPerformanceReport(): PerformanceReport {
        val totalLoadTime = Date.now() - this.startTime
        // Each value is the gap to the previous stage, and the first is 0; the filter then drops
        // zero gaps. Timestamps 1000, 1000, 1300, 1700 give 300 and 400, averaging 350.
        val stageDurations = this.metrics.map<Number>(fun(metric, index): Number {
            if (numberEquals(index, 0)) return 0
            return metric.timestamp - this.metrics[index - 1].timestamp
        }).filter(fun(duration): Boolean {
            return duration > 0
        }
        )
        val averageLoadTime = if (stageDurations.length > 0) stageDurations.reduce(fun(acc: Number, curr: Number): Number {
            return acc + curr
        }, 0
        ) / stageDurations.length else 0
        // stages is the metrics array itself; reset assigns a new array, so an earlier report
        // keeps the old stages.
        return PerformanceReport(totalTime = totalLoadTime, stages = this.metrics, averageStageTime = Math.round(averageLoadTime))
    }
    open fun reset() {
        this.metrics = UTSArray()
        this.currentStage = PageLoadStage__1.INIT
        this.startTime = Date.now()
        // Records INIT again so that, as after construction, metrics starts with one INIT entry.
        this.recordMetric(PageLoadStage__1.INIT)
    }
}
