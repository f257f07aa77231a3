/*
 * Tree node with a required id and label, where children nest further nodes and isExpand,
 * isChecked and isHalfChecked hold per-node state that stays null until set.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class ClTreeItem(
    @JsonNotNull
    open var id: Any,
    @JsonNotNull
    open var label: String,
    open var disabled: Boolean? = null,
    open var children: UTSArray<ClTreeItem>? = null,
    open var value: UTSJSONObject? = null,
    open var isExpand: Boolean? = null,
    open var isChecked: Boolean? = null,
    open var isHalfChecked: Boolean? = null
) : UTSObject()
