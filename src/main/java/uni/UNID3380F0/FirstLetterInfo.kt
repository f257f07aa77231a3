package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * A word split for a drop cap: the leading punctuation with the first letter or digit, and the
 * rest of the word.
 */
open class FirstLetterInfo(
    @JsonNotNull
    open var firstLetter: String,
    @JsonNotNull
    open var rest: String
) : UTSObject()
