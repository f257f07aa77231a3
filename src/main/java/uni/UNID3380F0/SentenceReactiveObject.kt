/*
 * Wraps a Sentence in a reactive proxy. Every property read goes through _tRG with the raw object,
 * the property name and the readonly and shallow flags. Every write first asks __v_canSet, then
 * updates the raw Sentence, then hands the old and new value to _tRS. All state the accessors use
 * lives in __v_raw, so every wrapper that __v_clone makes over the same Sentence sees the same
 * data.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The values passed to the Sentence constructor are not what the overridden properties return,
 * because each accessor below reads and writes __v_raw instead.
 */
class SentenceReactiveObject(__v_raw: Sentence, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : Sentence(__v_raw.text, __v_raw.translation, __v_raw.startUK, __v_raw.endUK, __v_raw.startUS, __v_raw.endUS), IUTSReactive<Sentence> {
    override var __v_raw: Sentence;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * The qualified super call picks the IUTSReactive implementation over any that comes from
     * Sentence, so serialisation follows the reactive interface.
     */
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
     * Builds a new wrapper around the same raw Sentence with different flags, so a readonly view
     * and a writable view of one sentence share their fields.
     */
    override open fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): SentenceReactiveObject {
        return SentenceReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var text: String
        get() {
            // The getter passes the raw object and the key as well as the value, together with the
            // readonly and shallow flags, so the reactive runtime learns which property was read.
            return _tRG<String>(this.__v_raw, "text", this.__v_raw.text, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses, the write is dropped silently: the raw Sentence keeps its
            // value, _tRS is not called and no exception is thrown.
            if (!this.__v_canSet("text")) {
                return
            }
            // The old value is captured before the assignment; taking it afterwards would hand
            // _tRS the new value twice.
            val oldValue_ = this.__v_raw.text
            this.__v_raw.text = value
            _tRS<String>(this.__v_raw, "text", oldValue_, value)
        }
    override var translation: String
        get() {
            return _tRG<String>(this.__v_raw, "translation", this.__v_raw.translation, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("translation")) {
                return
            }
            val oldValue_ = this.__v_raw.translation
            this.__v_raw.translation = value
            _tRS<String>(this.__v_raw, "translation", oldValue_, value)
        }
    /**
     * The four timing fields are nullable, and a null is stored and reported through _tRS like any
     * other value.
     */
    override var startUK: Number?
        get() {
            return _tRG<Number?>(this.__v_raw, "startUK", this.__v_raw.startUK, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("startUK")) {
                return
            }
            val oldValue_ = this.__v_raw.startUK
            this.__v_raw.startUK = value
            _tRS<Number?>(this.__v_raw, "startUK", oldValue_, value)
        }
    override var endUK: Number?
        get() {
            return _tRG<Number?>(this.__v_raw, "endUK", this.__v_raw.endUK, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("endUK")) {
                return
            }
            val oldValue_ = this.__v_raw.endUK
            this.__v_raw.endUK = value
            _tRS<Number?>(this.__v_raw, "endUK", oldValue_, value)
        }
    override var startUS: Number?
        get() {
            return _tRG<Number?>(this.__v_raw, "startUS", this.__v_raw.startUS, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("startUS")) {
                return
            }
            val oldValue_ = this.__v_raw.startUS
            this.__v_raw.startUS = value
            _tRS<Number?>(this.__v_raw, "startUS", oldValue_, value)
        }
    override var endUS: Number?
        get() {
            return _tRG<Number?>(this.__v_raw, "endUS", this.__v_raw.endUS, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("endUS")) {
                return
            }
            val oldValue_ = this.__v_raw.endUS
            this.__v_raw.endUS = value
            _tRS<Number?>(this.__v_raw, "endUS", oldValue_, value)
        }
}
