package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * One glossary row under an article: a word met in the text and its short meaning.
 */
open class GlossaryItem(
    @JsonNotNull
    open var word: String,
    @JsonNotNull
    open var paraphrase: String
) : UTSObject()
