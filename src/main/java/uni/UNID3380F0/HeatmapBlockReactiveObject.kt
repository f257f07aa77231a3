/*
 * Wraps a HeatmapBlock so that each read and write of its five fields goes through the uni-app Vue
 * reactive helpers, while the data itself stays on the wrapped __v_raw object. Getters hand _tRG
 * the raw object, the field name, the current raw value and the readonly and shallow flags.
 * Setters first ask __v_canSet, then write the raw field, then pass the old and new values to
 * _tRS. Wrappers made by __v_clone share one raw object, so a write through any of them is read
 * back by all.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class HeatmapBlockReactiveObject : HeatmapBlock, IUTSReactive<HeatmapBlock> {
    override var __v_raw: HeatmapBlock;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    /**
     * The superclass constructor receives the raw object's current field values, but the
     * overridden accessors below never use inherited storage and always go to __v_raw.
     */
    constructor(__v_raw: HeatmapBlock, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.dateString, __v_raw.value, __v_raw.col, __v_raw.row, __v_raw.style) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Both supertypes supply toJSON, so Kotlin requires an explicit override; this one picks the
     * IUTSReactive version, as toLog and toLogV2Simple do below.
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
     * Only the flags change; the new wrapper points at the same __v_raw instead of a duplicate.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): HeatmapBlockReactiveObject {
        return HeatmapBlockReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var dateString: String
        get() {
            return _tRG(this.__v_raw, "dateString", this.__v_raw.dateString, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses, the assignment is dropped without error: the raw field
            // keeps its value and _tRS is not called.
            if (!this.__v_canSet("dateString")) {
                return
            }
            var oldValue = this.__v_raw.dateString
            this.__v_raw.dateString = value
            _tRS(this.__v_raw, "dateString", oldValue, value)
        }
    override var value: Number
        get() {
            return _tRG(this.__v_raw, "value", this.__v_raw.value, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("value")) {
                return
            }
            // The old value is read before the write so that _tRS gets both; for value going from
            // 3 to 5 it receives oldValue 3 and value 5.
            var oldValue = this.__v_raw.value
            this.__v_raw.value = value
            _tRS(this.__v_raw, "value", oldValue, value)
        }
    override var col: Number
        get() {
            return _tRG(this.__v_raw, "col", this.__v_raw.col, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("col")) {
                return
            }
            var oldValue = this.__v_raw.col
            this.__v_raw.col = value
            _tRS(this.__v_raw, "col", oldValue, value)
        }
    override var row: Number
        get() {
            return _tRG(this.__v_raw, "row", this.__v_raw.row, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("row")) {
                return
            }
            var oldValue = this.__v_raw.row
            this.__v_raw.row = value
            _tRS(this.__v_raw, "row", oldValue, value)
        }
    override var style: String
        get() {
            return _tRG(this.__v_raw, "style", this.__v_raw.style, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("style")) {
                return
            }
            var oldValue = this.__v_raw.style
            this.__v_raw.style = value
            _tRS(this.__v_raw, "style", oldValue, value)
        }
}
