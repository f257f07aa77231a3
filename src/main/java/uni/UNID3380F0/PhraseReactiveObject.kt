/*
 * Wraps a `Phrase` so that property access goes through the reactive helpers. Getters pass the raw
 * value and flags to `_tRG`. Setters check `__v_canSet`, write to the raw object, and then report
 * the old and new values to `_tRS`.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class PhraseReactiveObject : Phrase, IUTSReactive<Phrase> {
    /**
     * These calls pick the `IUTSReactive` versions of serialisation and logging over the ones
     * inherited through `Phrase`.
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

    override var __v_raw: Phrase
    override var __v_isReadonly: Boolean = false
    override var __v_isShallow: Boolean = false
    override var __v_skip: Boolean = false
    /**
     * The super constructor gets the raw object's current values, but every property access below
     * is redirected to `__v_raw`.
     */
    constructor(__v_raw: Phrase, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.text, __v_raw.translation) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
/**
 * A clone shares the same raw `Phrase`, so edits through either wrapper reach the same object.
 */
override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): PhraseReactiveObject {
        return PhraseReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var text: String
        get() {
            return _tRG(__v_raw, "text", __v_raw.text, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When the check fails, the write is silently dropped and no change is reported.
            if (!__v_canSet("text")) {
                return
            }
            // The old value is captured before the write so that `_tRS` receives both values.
            val oldValue = __v_raw.text
            __v_raw.text = value
            _tRS(__v_raw, "text", oldValue, value)
            }
    override var translation: String
        get() {
            return _tRG(__v_raw, "translation", __v_raw.translation, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("translation")) {
                return
            }
            val oldValue = __v_raw.translation
            __v_raw.translation = value
            _tRS(__v_raw, "translation", oldValue, value)
            }
}
