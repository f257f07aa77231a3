/*
 * Holds min and max bounds; nothing here checks that min does not exceed max.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class RangePercentage(
    @JsonNotNull
    var min: Number,
    @JsonNotNull
    var max: Number
) : UTSObject() {}
