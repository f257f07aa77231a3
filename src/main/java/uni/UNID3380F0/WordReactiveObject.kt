/*
 * Wraps a Word so that text and translation are read through _tRG and written through _tRS, while
 * the data stays in the wrapped raw Word. Each setter consults __v_canSet first, then stores the
 * value and reports both old and new values.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The superclass gets copies of the fields only for its constructor; the accessors below read and
 * write __v_raw instead.
 */
class WordReactiveObject(__v_raw: Word, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : Word(__v_raw.text, __v_raw.translation), IUTSReactive<Word> {
    override var __v_raw: Word;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    init {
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
     * The new wrapper shares this raw Word, so writes through either wrapper change the same data;
     * only the flags differ.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): WordReactiveObject {
        return WordReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var text: String
        get() {
            return _tRG(this.__v_raw, "text", this.__v_raw.text, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // A refused assignment is dropped silently: neither the raw field nor _tRS is touched.
            if (!this.__v_canSet("text")) {
                return
            }
            val oldValue = this.__v_raw.text
            this.__v_raw.text = value
            _tRS(this.__v_raw, "text", oldValue, value)
        }
    override var translation: String
        get() {
            return _tRG(this.__v_raw, "translation", this.__v_raw.translation, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("translation")) {
                return
            }
            val oldValue = this.__v_raw.translation
            this.__v_raw.translation = value
            _tRS(this.__v_raw, "translation", oldValue, value)
        }
}
