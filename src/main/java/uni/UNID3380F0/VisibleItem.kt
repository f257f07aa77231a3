/*
 * A UTSObject pairing a numeric index with a visible flag that defaults to false.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class VisibleItem (
    index: Number,
    visible: Boolean = false
) : UTSObject() {
    @JsonNotNull
    open var index: Number = index
    @JsonNotNull
    open var visible: Boolean = visible
}
