/*
 * Wraps one required color string and serves as ColumnDataItem's itemStyle.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ColumnItemStyle(
    @JsonNotNull
    open var color: String
) : UTSObject()
