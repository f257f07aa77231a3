/*
 * Page number, page size and total item count that Pager.render copies into the pager.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

public open class Pagination (
    @JsonNotNull
    open var page: Number,
    @JsonNotNull
    open var size: Number,
    @JsonNotNull
    open var total: Number,
) : UTSObject()
