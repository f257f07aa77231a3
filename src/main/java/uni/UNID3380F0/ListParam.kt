/*
 * Holds paging request parameters: a page number and a page size.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ListParam (
    @JsonNotNull
    open var page: Number,
    @JsonNotNull
    open var size: Number
) : UTSObject()
