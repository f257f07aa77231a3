/*
 * A second class with the same page and size paging fields.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ListParam__1 (
    @JsonNotNull
    open var page: Number,
    @JsonNotNull
    open var size: Number
) : UTSObject()
