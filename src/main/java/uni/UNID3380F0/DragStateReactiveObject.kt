/*
 * Reactive wrapper around a DragState that the reactivity layer gets from DragState.__v_create.
 * The real state lives in __v_raw. Each property getter reads through _tRG with the readonly and
 * shallow flags. Each setter writes to __v_raw and then reports the change through _tRS. JSON and
 * log output go to the IUTSReactive defaults.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class DragStateReactiveObject : DragState, IUTSReactive<DragState> {
    override var __v_raw: DragState;
    override var __v_isReadonly: Boolean = false;
    override var __v_isShallow: Boolean = false;
    override var __v_skip: Boolean = false;
    /**
     * The superclass receives copies of the current values only to satisfy its constructor; the
     * overridden properties always go through __v_raw.
     */
    constructor(__v_raw: DragState, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.startX, __v_raw.startY) {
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
     * The clone shares the same raw DragState and changes only the flags, so writes through either
     * wrapper change the same object.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): DragStateReactiveObject {
        return DragStateReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var startX: Number
        get() {
            return _tRG(__v_raw, "startX", __v_raw.startX, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // The write is skipped when __v_canSet refuses it. The old value is captured before
            // assignment, so _tRS receives both the old and the new value.
            if (__v_canSet("startX")) {
                val oldValue = __v_raw.startX
                __v_raw.startX = value
                _tRS(__v_raw, "startX", oldValue, value)
            }
        }
    override var startY: Number
        get() {
            return _tRG(__v_raw, "startY", __v_raw.startY, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("startY")) {
                val oldValue = __v_raw.startY
                __v_raw.startY = value
                _tRS(__v_raw, "startY", oldValue, value)
            }
        }
}
