/*
 * Pairs a count with a non-null array of DateWordBook entries.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class WordBook (
	@JsonNotNull
	open var count: Number,
	@JsonNotNull
	open var data: UTSArray<DateWordBook>,
) : UTSObject() {
}
