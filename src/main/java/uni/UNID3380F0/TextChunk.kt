package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * A run of an example sentence on the word card: "normal" text, or "mask" where the word is hidden.
 */
open class TextChunk(
    @JsonNotNull
    open var text: String,
    @JsonNotNull
    open var type: String
) : UTSObject()
