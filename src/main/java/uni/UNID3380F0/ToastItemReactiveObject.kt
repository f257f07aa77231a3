/*
 * Gives ToastItem a reactive proxy where every field read goes through _tRG with the raw item, the
 * field name and the readonly and shallow flags. Every field write is gated by __v_canSet, applied
 * to the raw item and then passed with its old value to _tRS. The values given to the ToastItem
 * constructor only satisfy that constructor. Afterwards the eight overridden properties read and
 * write __v_raw alone, so the raw item is the single source of truth. Any number of proxies with
 * different flags can share one raw item through __v_clone.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class ToastItemReactiveObject : ToastItem, IUTSReactive<ToastItem> {
    override var __v_raw: ToastItem
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The explicit super<IUTSReactive> picks the reactive serialisation and logging over the
     * version inherited through ToastItem.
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
     * The raw item's eight values are copied into the super constructor only to meet its required
     * parameters, such as the non-null message and position.
     */
    constructor(__v_raw: ToastItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.id, __v_raw.visible, __v_raw.isOpen, __v_raw.icon, __v_raw.image, __v_raw.message, __v_raw.position, __v_raw.duration) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }

    /**
     * The clone reuses this.__v_raw rather than copying it. A readonly clone and a writable clone
     * of one item therefore always read the same values.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ToastItemReactiveObject {
        return ToastItemReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }

    override var id: Number
        get() {
            return _tRG(this.__v_raw, "id", this.__v_raw.id, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // When __v_canSet returns false the setter exits early. Assigning id then has no
            // effect and raises no error.
            if (!this.__v_canSet("id")) {
                return
            }
            // The old id is read before the raw field is overwritten. Otherwise _tRS would receive
            // the new value twice.
            val old = this.__v_raw.id
            this.__v_raw.id = value
            _tRS(this.__v_raw, "id", old, value)
        }
    override var visible: Boolean
        get() {
            return _tRG(this.__v_raw, "visible", this.__v_raw.visible, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("visible")) {
                return
            }
            val old = this.__v_raw.visible
            this.__v_raw.visible = value
            _tRS(this.__v_raw, "visible", old, value)
        }
    override var isOpen: Boolean
        get() {
            return _tRG(this.__v_raw, "isOpen", this.__v_raw.isOpen, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("isOpen")) {
                return
            }
            val old = this.__v_raw.isOpen
            this.__v_raw.isOpen = value
            _tRS(this.__v_raw, "isOpen", old, value)
        }
    /**
     * icon is nullable. A null passes through _tRG and _tRS like any other value, and clearing it
     * with null is still gated by __v_canSet.
     */
    override var icon: String?
        get() {
            return _tRG(this.__v_raw, "icon", this.__v_raw.icon, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("icon")) {
                return
            }
            val old = this.__v_raw.icon
            this.__v_raw.icon = value
            _tRS(this.__v_raw, "icon", old, value)
        }
    /**
     * image follows the same nullable path as icon. Setting it to null is a tracked write, not a
     * no-op.
     */
    override var image: String?
        get() {
            return _tRG(this.__v_raw, "image", this.__v_raw.image, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("image")) {
                return
            }
            val old = this.__v_raw.image
            this.__v_raw.image = value
            _tRS(this.__v_raw, "image", old, value)
        }
    override var message: String
        get() {
            return _tRG(this.__v_raw, "message", this.__v_raw.message, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("message")) {
                return
            }
            val old = this.__v_raw.message
            this.__v_raw.message = value
            _tRS(this.__v_raw, "message", old, value)
        }
    override var position: String
        get() {
            return _tRG(this.__v_raw, "position", this.__v_raw.position, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("position")) {
                return
            }
            val old = this.__v_raw.position
            this.__v_raw.position = value
            _tRS(this.__v_raw, "position", old, value)
        }
    /**
     * duration is stored as a general Number. The setter forwards whatever value it receives to
     * the raw item and to _tRS without checking it or converting it.
     */
    override var duration: Number
        get() {
            return _tRG(this.__v_raw, "duration", this.__v_raw.duration, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("duration")) {
                return
            }
            val old = this.__v_raw.duration
            this.__v_raw.duration = value
            _tRS(this.__v_raw, "duration", old, value)
        }
}
