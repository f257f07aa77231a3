/*
 * Holds a total time, a list of per-stage metrics and an average stage time, which is stored
 * rather than computed.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class PerformanceReport (
	@JsonNotNull
	open var totalTime: Number,
	@JsonNotNull
	open var stages: UTSArray<PerformanceMetrics__1>,
	@JsonNotNull
	open var averageStageTime: Number
) : UTSObject()
