/*
 * Gives a QuizTypeStats a reactive view. Reads of type, typeName, count and accuracy return the
 * raw object's value passed through `_tRG` with the readonly and shallow flags. Writes pass the
 * `__v_canSet` check, update the raw object, and then report the old and new values to `_tRS`. The
 * accessors use no field values held by the wrapper itself, so every wrapper over one raw object
 * shows the same data.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class QuizTypeStatsReactiveObject : QuizTypeStats, IUTSReactive<QuizTypeStats> {
    override var __v_raw: QuizTypeStats
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The raw object's values are copied into the superclass only to satisfy its constructor; the
     * accessors below bypass that copy.
     */
    constructor(__v_raw: QuizTypeStats, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.type, __v_raw.typeName, __v_raw.count, __v_raw.accuracy) {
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
     * Shares `__v_raw` with this wrapper, so the two differ only in their flags and see each
     * other's writes.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): QuizTypeStatsReactiveObject {
        return QuizTypeStatsReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var type: Number
        get() {
            // The same raw value, key and flag pattern serves typeName, count and accuracy below.
            return _tRG(__v_raw, "type", __v_raw.type, __v_isReadonly, __v_isShallow)
        }
        set(newValue) {
            // A refused key returns without writing or notifying, and the raw value stays as it
            // was.
            if (!__v_canSet("type")) {
                return
            }
            val oldValue = __v_raw.type
            __v_raw.type = newValue
            _tRS(__v_raw, "type", oldValue, newValue)
        }
    override var typeName: String
        get() {
            return _tRG(__v_raw, "typeName", __v_raw.typeName, __v_isReadonly, __v_isShallow)
        }
        set(newValue) {
            if (!__v_canSet("typeName")) {
                return
            }
            val oldValue = __v_raw.typeName
            __v_raw.typeName = newValue
            _tRS(__v_raw, "typeName", oldValue, newValue)
        }
    override var count: Number
        get() {
            return _tRG(__v_raw, "count", __v_raw.count, __v_isReadonly, __v_isShallow)
        }
        set(newValue) {
            if (!__v_canSet("count")) {
                return
            }
            val oldValue = __v_raw.count
            __v_raw.count = newValue
            _tRS(__v_raw, "count", oldValue, newValue)
        }
    override var accuracy: Number
        get() {
            return _tRG(__v_raw, "accuracy", __v_raw.accuracy, __v_isReadonly, __v_isShallow)
        }
        set(newValue) {
            if (!__v_canSet("accuracy")) {
                return
            }
            // Capturing the old value before the write lets `_tRS` see the change, for example
            // accuracy 0.5 becoming 0.8.
            val oldValue = __v_raw.accuracy
            __v_raw.accuracy = newValue
            _tRS(__v_raw, "accuracy", oldValue, newValue)
        }
}
