/*
 * Presents a QuizTypeWithOrigin through its four properties while keeping all data in the wrapped
 * raw instance. Each getter hands _tRG the raw object, the property name, the raw value and the
 * readonly and shallow flags. Each setter first asks __v_canSet. It then writes to the raw object
 * and reports the property name with its old and new values to _tRS.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The values passed to the superclass constructor are not used by the overridden properties below,
 * which read and write __v_raw instead.
 */
class QuizTypeWithOriginReactiveObject(__v_raw: QuizTypeWithOrigin, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : QuizTypeWithOrigin(__v_raw.type, __v_raw.typeName, __v_raw.count, __v_raw.originCount), IUTSReactive<QuizTypeWithOrigin> {
    override var __v_raw: QuizTypeWithOrigin = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    override fun toJSON(): Any? {
        return super<IUTSReactive>.toJSON()
    }
    override fun toLog(): Any? {
        return super<IUTSReactive>.toLog()
    }
    override fun toLogV2Simple(): Any? {
        return super<IUTSReactive>.toLogV2Simple()
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): QuizTypeWithOriginReactiveObject {
        // The clone shares the same __v_raw, so a write through either wrapper changes the one
        // underlying object; only the flags can differ.
        return QuizTypeWithOriginReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var type: Number
        get() {
            // The getter's result comes from _tRG, not straight from __v_raw.type.
            return _tRG(__v_raw, "type", __v_raw.type, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses, the assignment is dropped silently rather than throwing.
            if (!__v_canSet("type")) {
                return
            }
            // The old value must be read before the write, otherwise _tRS would receive the new
            // value twice.
            val type = __v_raw.type
            __v_raw.type = value
            _tRS(__v_raw, "type", type, value)
        }
    override var typeName: String
        get() {
            return _tRG(__v_raw, "typeName", __v_raw.typeName, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("typeName")) {
                return
            }
            val typeName = __v_raw.typeName
            __v_raw.typeName = value
            _tRS(__v_raw, "typeName", typeName, value)
        }
    override var count: Number
        get() {
            return _tRG(__v_raw, "count", __v_raw.count, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("count")) {
                return
            }
            val count = __v_raw.count
            __v_raw.count = value
            _tRS(__v_raw, "count", count, value)
        }
    override var originCount: Number
        get() {
            return _tRG(__v_raw, "originCount", __v_raw.originCount, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("originCount")) {
                return
            }
            val originCount = __v_raw.originCount
            __v_raw.originCount = value
            _tRS(__v_raw, "originCount", originCount, value)
        }
}
