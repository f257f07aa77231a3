/*
 * Gives a Derivative a reactive view in which partOfSpeech and words are read and written through
 * __v_raw instead of the wrapper's own copies. Each setter first asks __v_canSet and does nothing
 * if refused. Otherwise it stores the new value on the raw object and reports the old and new
 * values to _tRS. Each getter hands the raw value to _tRG with this wrapper's readonly and shallow
 * flags.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

class DerivativeReactiveObject: Derivative, IUTSReactive<Derivative> {
    override var __v_raw: Derivative
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The superclass receives the raw values only to satisfy its non-null constructor; the
     * overridden properties below never read them.
     */
    constructor(__v_raw: Derivative, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.partOfSpeech, __v_raw.words) {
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
     * Builds a wrapper over the same raw object with new flags rather than copying the data.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): DerivativeReactiveObject {
        return DerivativeReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var partOfSpeech: String
        set(value) {
            if (!this.__v_canSet("partOfSpeech")) {
                return
            }
            // Read before assignment so the change report carries the previous list or string.
            val oldValue = this.__v_raw.partOfSpeech
            this.__v_raw.partOfSpeech = value
            _tRS(
                this.__v_raw,
                "partOfSpeech",
                oldValue,
                value
            )
        }
        get() {
            return _tRG(
                __v_raw,
                "partOfSpeech",
                __v_raw.partOfSpeech,
                __v_isReadonly,
                __v_isShallow
            )
        }
    override var words: UTSArray<Word>
        set(value) {
            if (!this.__v_canSet("words")) {
                return
            }
            val oldValue = this.__v_raw.words
            this.__v_raw.words = value
            _tRS(
                this.__v_raw,
                "words",
                oldValue,
                value
            )
        }
        get() {
            // Whether the words list comes back wrapped depends on _tRG and the shallow and
            // readonly flags passed here.
            return _tRG(
                __v_raw,
                "words",
                __v_raw.words,
                __v_isReadonly,
                __v_isShallow
            )
        }
}
