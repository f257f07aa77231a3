/*
 * Reactive proxy for a ClTabsItem that forwards every property access to the object held in
 * __v_raw. Reads pass through _tRG with the readonly and shallow flags. Writes first check
 * __v_canSet, then store on the raw object and report the old and new values to _tRS. The
 * superclass constructor gets copies of the raw fields, but the overridden accessors never read
 * them.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER")
class ClTabsItemReactiveObject : ClTabsItem, IUTSReactive<ClTabsItem> {
    /**
     * All reads and writes land here, and clones share this object rather than copying it.
     */
    override var __v_raw: ClTabsItem
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    constructor(__v_raw: ClTabsItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.label, __v_raw.value, __v_raw.disabled) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Gives a new proxy over the same raw object with other flags, so writes through either proxy
     * change one shared ClTabsItem.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ClTabsItemReactiveObject {
        return ClTabsItemReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    /**
     * Picks the IUTSReactive implementation explicitly over the one inherited through ClTabsItem,
     * and the two logging overrides below do the same.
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
    override var label: String
        get(): String {
            // The value _tRG returns is what callers see, not necessarily the raw field itself.
            return _tRG(__v_raw, "label", __v_raw.label, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // A rejected write returns silently, leaving __v_raw unchanged and skipping _tRS.
            if (!__v_canSet("label")) {
                return
            }
            // Taken before assignment so _tRS gets both old and new values, and the value and
            // disabled setters follow the same order.
            val __v_oldValue = __v_raw.label
            __v_raw.label = value
            _tRS(__v_raw, "label", __v_oldValue, value)
        }
    override var value: Any
        get(): Any {
            return _tRG(__v_raw, "value", __v_raw.value, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("value")) {
                return
            }
            val __v_oldValue = __v_raw.value
            __v_raw.value = value
            _tRS(__v_raw, "value", __v_oldValue, value)
        }
    override var disabled: Boolean?
        get(): Boolean? {
            return _tRG(__v_raw, "disabled", __v_raw.disabled, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("disabled")) {
                return
            }
            val __v_oldValue = __v_raw.disabled
            __v_raw.disabled = value
            _tRS(__v_raw, "disabled", __v_oldValue, value)
        }
}
