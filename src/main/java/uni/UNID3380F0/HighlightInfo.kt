package uni.UNID3380F0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

// The fields are set by their initialisers, not through the (overridden) setters, so the
// reactive subclass can be built before its __v_raw is assigned.
open class HighlightInfo(paragraphIndex: Number, sentenceIndex: Number, wordIndex: Number, word: String) : UTSReactiveObject() {
    @JsonNotNull
    open var paragraphIndex: Number = paragraphIndex
    @JsonNotNull
    open var sentenceIndex: Number = sentenceIndex
    @JsonNotNull
    open var wordIndex: Number = wordIndex
    @JsonNotNull
    open var word: String = word
    /**
     * This wraps the instance itself, not a copy, so writes through the returned wrapper change
     * this object's own fields.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return HighlightInfoReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
