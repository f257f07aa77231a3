/*
 * Groups four numeric load-tuning settings in a UTSObject.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * No field has a default, so callers must supply every value.
 */
open class LoadOptimizationConfig (
    @JsonNotNull
    var criticalRenderDelay: Number,
    @JsonNotNull
    var nonCriticalDelay: Number,
    @JsonNotNull
    var dataBatchInterval: Number,
    @JsonNotNull
    var memoryThreshold: Number,
) : UTSObject()
