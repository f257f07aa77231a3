/*
 * Wraps a HighlightInfo so that reads and writes of its paragraph, sentence and word positions and
 * its word text go through the uni-app Vue reactive helpers, while the values live on __v_raw.
 * Each getter passes _tRG the raw object, the field name, the raw value and the readonly and
 * shallow flags. Each setter checks __v_canSet, writes the raw field and then reports the old and
 * new value to _tRS, in that order.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class HighlightInfoReactiveObject : HighlightInfo, IUTSReactive<HighlightInfo> {
    override var __v_raw: HighlightInfo;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    /**
     * The HighlightInfo constructor is fed the raw object's field values; after construction every
     * accessor here works on __v_raw rather than on inherited storage.
     */
    constructor(__v_raw: HighlightInfo, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.paragraphIndex, __v_raw.sentenceIndex, __v_raw.wordIndex, __v_raw.word) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override fun toJSON(): Any? {
        return super<IUTSReactive>.toJSON()
    }
    override fun toLog(): Any? {
        return super<IUTSReactive>.toLog()
    }
    override fun toLogV2Simple(): Any? {
        return super<IUTSReactive>.toLogV2Simple()
    }
    /**
     * The clone shares this wrapper's __v_raw, so a change made through either one lands on the
     * same HighlightInfo.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): HighlightInfoReactiveObject {
        return HighlightInfoReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var paragraphIndex: Number
        get() {
            // The explicit Number type argument fixes what _tRG returns here, where the
            // HeatmapBlock getters leave it to inference from the property type.
            return _tRG<Number>(this.__v_raw, "paragraphIndex", this.__v_raw.paragraphIndex, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // A refused write returns early, leaving the raw field as it was and making no _tRS
            // call.
            if (!this.__v_canSet("paragraphIndex")) {
                return
            }
            // Captured before the write so _tRS sees the change; moving from word 2 to word 3
            // passes oldValue 2 and value 3.
            var oldValue = this.__v_raw.paragraphIndex
            this.__v_raw.paragraphIndex = value
            _tRS(this.__v_raw, "paragraphIndex", oldValue, value)
        }
    override var sentenceIndex: Number
        get() {
            return _tRG<Number>(this.__v_raw, "sentenceIndex", this.__v_raw.sentenceIndex, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("sentenceIndex")) {
                return
            }
            var oldValue = this.__v_raw.sentenceIndex
            this.__v_raw.sentenceIndex = value
            _tRS(this.__v_raw, "sentenceIndex", oldValue, value)
        }
    override var wordIndex: Number
        get() {
            return _tRG<Number>(this.__v_raw, "wordIndex", this.__v_raw.wordIndex, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("wordIndex")) {
                return
            }
            var oldValue = this.__v_raw.wordIndex
            this.__v_raw.wordIndex = value
            _tRS(this.__v_raw, "wordIndex", oldValue, value)
        }
    override var word: String
        get() {
            return _tRG<String>(this.__v_raw, "word", this.__v_raw.word, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("word")) {
                return
            }
            var oldValue = this.__v_raw.word
            this.__v_raw.word = value
            _tRS(this.__v_raw, "word", oldValue, value)
        }
}
