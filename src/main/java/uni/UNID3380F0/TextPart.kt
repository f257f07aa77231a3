package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * A run of text in the highlighted title: whether it matches the search keyword.
 */
open class TextPart(
    @JsonNotNull
    open var text: String,
    @JsonNotNull
    open var isMatch: Boolean
) : UTSObject()
