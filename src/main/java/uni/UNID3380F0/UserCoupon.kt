/*
 * Defines a coupon record and the reactive proxy that uni-app's Vue reactivity uses for it. When
 * an instance is made reactive, __v_create builds a UserCouponReactiveObject that keeps the
 * original in __v_raw and routes every field through it. Reads call track and writes call trigger,
 * so dependents update. The proxy's inherited backing fields are filled by its constructor but
 * never read by its overridden accessors, so __v_raw holds all coupon state. Flag accessors expose
 * the readonly, shallow, skip, reactive and valid states under fixed key strings, and toJSON
 * serialises the wrapped coupon.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject

@Suppress("STATIC_TEMPLATE_DOESNT_WORK", "WARNING_STATIC_MEMBER_PLACEHOLDER", "DESERIALIZATION_ERROR", "UTS_INTERNAL_API_IS_NOT_SUPPORTED")
open class UserCoupon (
    @JsonNotNull
    open var id: String,
    open var startDate: String? = null,
    open var endDate: String? = null,
    open var remark: String? = null,
    @JsonNotNull
    open var status: Number,
    open var amount: Number? = null,
    @JsonNotNull
    open var viewStatus: Number,
    open var goods: GoodInfo? = null
) : UTSReactiveObject() {
    /**
     * Passes this exact instance to the proxy, so writes made through the proxy land on this
     * object.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return UserCouponReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
/**
 * Extends UserCoupon so the proxy can be used anywhere a UserCoupon is expected.
 */
internal open class UserCouponReactiveObject : UserCoupon, CombinedObject {
    internal var __v_raw: UserCoupon
    /**
     * The four flags start from the constructor arguments or these values and change only through
     * their _set methods.
     */
    internal var __v_isReadonly: Boolean = false
    internal var __v_isShallow: Boolean = false
    internal var __v_skip: Boolean = false
    internal var __v_reactive: Boolean = true
    internal var __v_valid: Boolean = true
    /**
     * Each overridden property follows one pattern: get returns the raw value through track under
     * the property's own name, and set writes the raw field before calling trigger, so a dependent
     * that rereads on trigger sees the new value. The name string must match the property, or
     * tracking and triggering would use different keys.
     */
    override var id: String
        get() {
            return track(__v_raw, "id", __v_raw.id)
        }
        set(value) {
            __v_raw.id = value
            trigger(__v_raw, "id", value)
        }
    override var startDate: String?
        get() {
            return track(__v_raw, "startDate", __v_raw.startDate)
        }
        set(value) {
            __v_raw.startDate = value
            trigger(__v_raw, "startDate", value)
        }
    override var endDate: String?
        get() {
            return track(__v_raw, "endDate", __v_raw.endDate)
        }
        set(value) {
            __v_raw.endDate = value
            trigger(__v_raw, "endDate", value)
        }
    override var remark: String?
        get() {
            return track(__v_raw, "remark", __v_raw.remark)
        }
        set(value) {
            __v_raw.remark = value
            trigger(__v_raw, "remark", value)
        }
    override var status: Number
        get() {
            return track(__v_raw, "status", __v_raw.status)
        }
        set(value) {
            __v_raw.status = value
            trigger(__v_raw, "status", value)
        }
    override var amount: Number?
        get() {
            return track(__v_raw, "amount", __v_raw.amount)
        }
        set(value) {
            __v_raw.amount = value
            trigger(__v_raw, "amount", value)
        }
    override var viewStatus: Number
        get() {
            return track(__v_raw, "viewStatus", __v_raw.viewStatus)
        }
        set(value) {
            __v_raw.viewStatus = value
            trigger(__v_raw, "viewStatus", value)
        }
    override var goods: GoodInfo?
        get() {
            return track(__v_raw, "goods", __v_raw.goods)
        }
        set(value) {
            __v_raw.goods = value
            trigger(__v_raw, "goods", value)
        }
    @Suppress("CANNOT_OVERRIDE_INVISIBLE_MEMBER")
    override val __v_raw_key: Any
        get() {
            return "__v_raw"
        }
    @Suppress("CANNOT_OVERRIDE_INVISIBLE_MEMBER")
    override val __v_isReadonly_key: Any
        get() {
            return "__v_isReadonly"
        }
    @Suppress("CANNOT_OVERRIDE_INVISIBLE_MEMBER")
    override val __v_isShallow_key: Any
        get() {
            return "__v_isShallow"
        }
    @Suppress("CANNOT_OVERRIDE_INVISIBLE_MEMBER")
    override val __v_skip_key: Any
        get() {
            return "__v_skip"
        }
    @Suppress("CANNOT_OVERRIDE_INVISIBLE_MEMBER")
    override val __v_reactive_key: Any
        get() {
            return "__v_reactive"
        }
    @Suppress("CANNOT_OVERRIDE_INVISIBLE_MEMBER")
    override val __v_valid_key: Any
        get() {
            return "__v_valid"
        }
    @Suppress("CANNOT_OVERRIDE_INVISIBLE_MEMBER")
    override fun __v_raw_get(): Any {
        return __v_raw
    }
    @Suppress("CANNOT_OVERRIDE_INVISIBLE_MEMBER")
    override fun __v_raw_set(value: Any): Boolean {
        if (value is UserCoupon) {
            __v_raw = value
            return true;
        } else {
            return false
        }
    }
    @Suppress("CANNOT_OVERRIDE_INVISIBLE_MEMBER")
    override fun __v_isReadonly_get(): Boolean {
        return __v_isReadonly
    }
    @Suppress("CANNOT_OVERRIDE_INVISIBLE_MEMBER")
    override fun __v_isReadonly_set(value: Boolean): Boolean {
        __v_isReadonly = value;
        return true;
    }
    @Suppress("CANNOT_OVERRIDE_INVISIBLE_MEMBER")
    override fun __v_isShallow_get(): Boolean {
        return __v_isShallow
    }
    @Suppress("CANNOT_OVERRIDE_INVISIBLE_MEMBER")
    override fun __v_isShallow_set(value: Boolean): Boolean {
        __v_isShallow = value;
        return true;
    }
    @Suppress("CANNOT_OVERRIDE_INVISIBLE_MEMBER")
    override fun __v_skip_get(): Boolean {
        return __v_skip
    }
    @Suppress("CANNOT_OVERRIDE_INVISIBLE_MEMBER")
    override fun __v_skip_set(value: Boolean): Boolean {
        __v_skip = value;
        return true;
    }
    @Suppress("CANNOT_OVERRIDE_INVISIBLE_MEMBER")
    override fun __v_reactive_get(): Boolean {
        return __v_reactive
    }
    @Suppress("CANNOT_OVERRIDE_INVISIBLE_MEMBER")
    override fun __v_reactive_set(value: Boolean): Boolean {
        __v_reactive = value;
        return true;
    }
    @Suppress("CANNOT_OVERRIDE_INVISIBLE_MEMBER")
    override fun __v_valid_get(): Boolean {
        return __v_valid
    }
    @Suppress("CANNOT_OVERRIDE_INVISIBLE_MEMBER")
    override fun __v_valid_set(value: Boolean): Boolean {
        __v_valid = value;
        return true;
    }
    /**
     * Serialises __v_raw rather than the proxy's own backing fields, so the output shows the
     * wrapped coupon's values.
     */
    override fun toJSON(): UTSJSONObject {
        return get___v_raw_toJSON(__v_raw)!!
    }
    /**
     * The values passed to super only fill the inherited backing fields, which the overridden
     * accessors never read; the four arguments set the raw object and the flags.
     */
    constructor(__v_raw: UserCoupon, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(id = "", startDate = null as String?, endDate = null as String?, remark = null as String?, status = 0, amount = null as Number?, viewStatus = 0, goods = null as GoodInfo?) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
}
