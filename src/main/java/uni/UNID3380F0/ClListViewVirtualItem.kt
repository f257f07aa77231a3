/*
 * Plain data record for one entry of a virtualized list, pairing a ClListViewItem with its key,
 * type, index, top and height.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ClListViewVirtualItem(
    @JsonNotNull
    open var key: String,
    @JsonNotNull
    open var type: String,
    @JsonNotNull
    open var index: Number,
    @JsonNotNull
    open var top: Number,
    @JsonNotNull
    open var height: Number,
    @JsonNotNull
    open var data: ClListViewItem
) : UTSObject()
