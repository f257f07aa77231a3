/*
 * Reactive wrapper for an Example, produced by Example.__v_create, with the real fields kept in
 * __v_raw. Each of the three properties reads through _tRG, passing the readonly and shallow
 * flags. Writes first check __v_canSet, then assign to __v_raw and report the old and new values
 * through _tRS. JSON and log output use the IUTSReactive implementations.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class ExampleReactiveObject : Example, IUTSReactive<Example> {
    override var __v_raw: Example;
    override var __v_isReadonly: Boolean = false;
    override var __v_isShallow: Boolean = false;
    override var __v_skip: Boolean = false;
    /**
     * Values passed to super only satisfy the Example constructor; the overrides below always read
     * and write __v_raw instead.
     */
    constructor(__v_raw: Example, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.sentence, __v_raw.translation, __v_raw.source) {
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
     * The raw Example is shared, not copied, so a clone with other flags still edits the same
     * underlying object.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ExampleReactiveObject {
        return ExampleReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var sentence: String
        get() {
            return _tRG(__v_raw, "sentence", __v_raw.sentence, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // The old value is read before the assignment because _tRS needs both values; when
            // __v_canSet refuses, neither the raw object nor any listeners change.
            if (__v_canSet("sentence")) {
                val oldValue = __v_raw.sentence
                __v_raw.sentence = value
                _tRS(__v_raw, "sentence", oldValue, value)
            }
        }
    override var translation: String
        get() {
            return _tRG(__v_raw, "translation", __v_raw.translation, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("translation")) {
                val oldValue = __v_raw.translation
                __v_raw.translation = value
                _tRS(__v_raw, "translation", oldValue, value)
            }
        }
    /**
     * The nullable source goes through the same path, so setting it to null is reported like any
     * other change.
     */
    override var source: String?
        get() {
            return _tRG(__v_raw, "source", __v_raw.source, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("source")) {
                val oldValue = __v_raw.source
                __v_raw.source = value
                _tRS(__v_raw, "source", oldValue, value)
            }
        }
}
