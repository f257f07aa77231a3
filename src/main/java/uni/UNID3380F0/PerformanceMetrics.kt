/*
 * Holds five required numeric timings. The total is stored as given and is not derived from the
 * other four.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class PerformanceMetrics (
	@JsonNotNull
	open var domCreation: Number,
	@JsonNotNull
	open var layout: Number,
	@JsonNotNull
	open var rendering: Number,
	@JsonNotNull
	open var scripting: Number,
	@JsonNotNull
	open var total: Number
) : UTSObject()
