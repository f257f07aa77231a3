/*
 * Pairs a required numeric value with its ColumnItemStyle, and both fields are non-null.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ColumnDataItem(
    @JsonNotNull
    open var value: Number,
    @JsonNotNull
    open var itemStyle: ColumnItemStyle
) : UTSObject()
