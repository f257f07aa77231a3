/*
 * Carries a paragraph index, a sentence index, top, bottom and height values and an id, all
 * non-nullable and each marked @JsonNotNull.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class AudioOffsetEvent (
    @JsonNotNull
    open var paragraphIndex: Number,
    @JsonNotNull
    open var sentenceIndex: Number,
    @JsonNotNull
    open var top: Number,
    @JsonNotNull
    open var bottom: Number,
    @JsonNotNull
    open var height: Number,
    @JsonNotNull
    open var id: String,
): UTSObject()
