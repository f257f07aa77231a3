/*
 * Wraps a Tip in a reactive proxy. Each of the five field getters passes the raw Tip, the field
 * name, the current raw value and the readonly and shallow flags to _tRG. Each setter first asks
 * __v_canSet, then writes to the raw Tip and hands the old and new values to _tRS. The overridden
 * accessors only touch __v_raw, so the Tip state this object inherits is never read. Proxies made
 * by __v_clone all point at the same raw Tip and share its data.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class TipReactiveObject : Tip, IUTSReactive<Tip> {
    override var __v_raw: Tip
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The explicit super<IUTSReactive> picks the reactive serialisation and logging over the
     * version inherited through Tip.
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
     * The raw values are passed up only because Tip's constructor requires them. Later reads and
     * writes bypass those copies and go through __v_raw.
     */
    constructor(__v_raw: Tip, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.word, __v_raw.tip, __v_raw.translateWord, __v_raw.translateTip, __v_raw.isTranslate) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }

    /**
     * The clone keeps the same raw Tip and changes only the flags, so a write through one proxy is
     * visible through the other.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): TipReactiveObject {
        return TipReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }

    override var word: String
        get() {
            return _tRG(this.__v_raw, "word", this.__v_raw.word, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // A refused write returns silently, with no exception and no _tRS call, and the raw
            // value is left as it was.
            if (!this.__v_canSet("word")) {
                return
            }
            // The old value is captured before the assignment so that _tRS receives both the
            // previous and the new value.
            val old = this.__v_raw.word
            this.__v_raw.word = value
            _tRS(this.__v_raw, "word", old, value)
        }
    override var tip: String
        get() {
            return _tRG(this.__v_raw, "tip", this.__v_raw.tip, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("tip")) {
                return
            }
            val old = this.__v_raw.tip
            this.__v_raw.tip = value
            _tRS(this.__v_raw, "tip", old, value)
        }
    override var translateWord: String
        get() {
            return _tRG(this.__v_raw, "translateWord", this.__v_raw.translateWord, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("translateWord")) {
                return
            }
            val old = this.__v_raw.translateWord
            this.__v_raw.translateWord = value
            _tRS(this.__v_raw, "translateWord", old, value)
        }
    override var translateTip: String
        get() {
            return _tRG(this.__v_raw, "translateTip", this.__v_raw.translateTip, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("translateTip")) {
                return
            }
            val old = this.__v_raw.translateTip
            this.__v_raw.translateTip = value
            _tRS(this.__v_raw, "translateTip", old, value)
        }
    override var isTranslate: Boolean
        get() {
            return _tRG(this.__v_raw, "isTranslate", this.__v_raw.isTranslate, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("isTranslate")) {
                return
            }
            val old = this.__v_raw.isTranslate
            this.__v_raw.isTranslate = value
            _tRS(this.__v_raw, "isTranslate", old, value)
        }
}
