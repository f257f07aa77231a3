package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

// The word card's parts are the dictionary entry's own types.
typealias ClDefinition = Definition
typealias ClExample = Example
typealias ClPhrase = Phrase

/**
 * One tag on a word card: an exam list the word belongs to (the entry's space-separated tag codes).
 */
open class WordCardTag(
    @JsonNotNull
    open var text: String
) : UTSObject()
