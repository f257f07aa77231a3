/*
 * Holds four required numbers for a month row entry: span, index, year and month.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject
import io.dcloud.uts.number

open class MonthRowItem(
    @JsonNotNull open var span: number,
    @JsonNotNull open var index: number,
    @JsonNotNull open var year: number,
    @JsonNotNull open var month: number
) : UTSObject()
