/*
 * Wraps a MonthLabel so that reads and writes of id, label and style go to the raw instance, not
 * to the wrapper's own fields. Each getter passes the raw object, the key, the current raw value
 * and the readonly and shallow flags to _tRG. Each setter checks __v_canSet first, then writes the
 * raw object and passes the old and new values to _tRS. Copies made by __v_clone share the same
 * raw object.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.string

/**
 * The raw values go to the superclass constructor only because MonthLabel requires them; the
 * overridden properties read __v_raw instead.
 */
class MonthLabelReactiveObject(__v_raw: MonthLabel, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : MonthLabel(__v_raw.id, __v_raw.label, __v_raw.style), IUTSReactive<MonthLabel> {
    override var __v_raw: MonthLabel = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    override fun toJSON(): Any? {
        // Uses the IUTSReactive versions so that serialisation and logging take the interface's
        // behaviour rather than UTSObject's.
        return super<IUTSReactive>.toJSON()
    }
    override fun toLog(): Any? {
        return super<IUTSReactive>.toLog()
    }
    override fun toLogV2Simple(): Any? {
        return super<IUTSReactive>.toLogV2Simple()
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MonthLabelReactiveObject {
        return MonthLabelReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var id: string
        get() {
            // The cast is needed because _tRG returns an untyped value.
            return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow) as string
        }
        set(value) {
            if (!this.__v_canSet("id")) {
                return
            }
            // Saves the old value before overwriting, so that _tRS receives both values; a write
            // rejected above leaves the raw object unchanged.
            var id = this.__v_raw.id
            this.__v_raw.id = value
            _tRS(__v_raw, "id", id, value)
        }
    override var label: string
        get() {
            return _tRG(__v_raw, "label", __v_raw.label, __v_isReadonly, __v_isShallow) as string
        }
        set(value) {
            if (!this.__v_canSet("label")) {
                return
            }
            var label = this.__v_raw.label
            this.__v_raw.label = value
            _tRS(__v_raw, "label", label, value)
        }
    override var style: Any
        get() {
            return _tRG(__v_raw, "style", __v_raw.style, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("style")) {
                return
            }
            var style = this.__v_raw.style
            this.__v_raw.style = value
            _tRS(__v_raw, "style", style, value)
        }
}
