/*
 * Wraps a Definition so that reads and writes of its two fields pass through the UTS reactivity
 * helpers. The wrapped object is kept in __v_raw, and the overridden accessors go to it directly,
 * so the values passed to the superclass constructor are not what callers see. A write is dropped
 * when __v_canSet rejects the key. Otherwise the raw field is updated first and _tRS then gets the
 * old and new values. Reads pass the raw value to _tRG together with the readonly and shallow
 * flags.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

class DefinitionReactiveObject: Definition, IUTSReactive<Definition> {
    override var __v_raw: Definition
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    constructor(__v_raw: Definition, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.partOfSpeech, __v_raw.sentences) {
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
     * The clone shares the same raw Definition, so only the flags differ and writes through either
     * wrapper reach one object.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): DefinitionReactiveObject {
        return DefinitionReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var partOfSpeech: String?
        set(value) {
            // A refused key returns without touching __v_raw or notifying anything.
            if (!this.__v_canSet("partOfSpeech")) {
                return
            }
            // The old value is captured before the overwrite so _tRS can receive both.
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
            // _tRG gets the readonly and shallow flags, so the value it returns depends on how
            // this wrapper was created.
            return _tRG(
                __v_raw,
                "partOfSpeech",
                __v_raw.partOfSpeech,
                __v_isReadonly,
                __v_isShallow
            )
        }
    override var sentences: UTSArray<String>?
        set(value) {
            if (!this.__v_canSet("sentences")) {
                return
            }
            val oldValue = this.__v_raw.sentences
            this.__v_raw.sentences = value
            _tRS(
                this.__v_raw,
                "sentences",
                oldValue,
                value
            )
        }
        get() {
            return _tRG(
                __v_raw,
                "sentences",
                __v_raw.sentences,
                __v_isReadonly,
                __v_isShallow
            )
        }
}
