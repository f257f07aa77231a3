package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

/**
 * The tab bar of pages.json: one item (pagePath, text) per tab.
 */
open class TabBar(
    @JsonNotNull
    open var list: UTSArray<UTSJSONObject>
) : UTSObject()
