/*
 * Records one stage's timestamp, duration and DOM element count. Memory usage is the only optional
 * field.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class PerformanceMetrics__1 (
	@JsonNotNull
	open var stage: PageLoadStage__1,
	@JsonNotNull
	open var timestamp: Number,
	@JsonNotNull
	open var duration: Number,
	@JsonNotNull
	open var domElements: Number,
	open var memoryUsage: Number? = null
) : UTSObject()
