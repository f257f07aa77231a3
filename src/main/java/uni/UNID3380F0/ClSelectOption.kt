/*
 * Option node with a required label and untyped value, where a non-null children array nests
 * further options to any depth.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class ClSelectOption(
    @JsonNotNull
    open var label: String,
    @JsonNotNull
    open var value: Any,
    open var children: UTSArray<ClSelectOption>? = null
) : UTSObject()
