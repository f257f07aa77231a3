package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * One choice of the common picker popup: the text shown and the value it stands for.
 */
open class PickerOption(
    @JsonNotNull
    open var label: String,
    @JsonNotNull
    open var value: String
) : UTSObject()
