/*
 * Holds a word's paragraph, sentence and word position plus the word text, each marked
 * @JsonNotNull, and __v_create hands out a HighlightInfoReactiveObject around this instance
 * carrying the requested readonly, shallow and skip flags.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class HighlightInfo : UTSReactiveObject {
    @JsonNotNull
    open var paragraphIndex: Number
    @JsonNotNull
    open var sentenceIndex: Number
    @JsonNotNull
    open var wordIndex: Number
    @JsonNotNull
    open var word: String
    constructor(paragraphIndex: Number, sentenceIndex: Number, wordIndex: Number, word: String) : super() {
        this.paragraphIndex = paragraphIndex
        this.sentenceIndex = sentenceIndex
        this.wordIndex = wordIndex
        this.word = word
    }
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return HighlightInfoReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
