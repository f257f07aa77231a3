/*
 * Shape that Pager.render parses: one page of items plus the pagination figures describing it.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

public open class PagerResponse (
    @JsonNotNull
    open var list: UTSArray<UTSJSONObject>,
    @JsonNotNull
    open var pagination: Pagination,
) : UTSObject()
