/*
 * Wraps a Position so that every property access goes through the UTS reactive helpers. Each
 * getter passes the raw object, the property name, its current raw value and the readonly and
 * shallow flags to _tRG. Each setter first checks __v_canSet, then writes the raw object and
 * reports the old and new values to _tRS.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class PositionReactiveObject(__v_raw: Position, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): Position(x = __v_raw.x, y = __v_raw.y, isDragging = __v_raw.isDragging), IUTSReactive<Position> {
    override var __v_raw: Position = __v_raw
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
    /**
     * The clone keeps the same raw Position and changes only the flags, so writes through either
     * wrapper reach one shared object.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): PositionReactiveObject {
        return PositionReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var x: Number
        get() {
            return _tRG(__v_raw, "x", __v_raw.x, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            // When __v_canSet refuses, the assignment is silently dropped and the raw value stays
            // as it was.
            if (!__v_canSet("x")) {
                return;
            }
            // The old value is saved before the raw field is overwritten, because _tRS needs both
            // the old and the new value.
            var _a_x = __v_raw.x;
            __v_raw.x = value;
            _tRS(__v_raw, "x", _a_x, value);
        }
    override var y: Number
        get() {
            return _tRG(__v_raw, "y", __v_raw.y, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("y")) {
                return;
            }
            var _a_y = __v_raw.y;
            __v_raw.y = value;
            _tRS(__v_raw, "y", _a_y, value);
        }
    override var isDragging: Boolean
        get() {
            return _tRG(__v_raw, "isDragging", __v_raw.isDragging, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("isDragging")) {
                return;
            }
            var _a_isDragging = __v_raw.isDragging;
            __v_raw.isDragging = value;
            _tRS(__v_raw, "isDragging", _a_isDragging, value);
        }
}
