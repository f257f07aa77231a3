/*
 * Reactive view of a UserInfo. The superclass constructor gets copies of the raw fields, but each
 * overridden property reads and writes __v_raw instead of those copies. Each getter passes _tRG
 * the property's key, its current raw value, and the readonly and shallow flags. Each setter first
 * asks __v_canSet and drops the write if refused. Otherwise it captures the old value, writes the
 * raw field, then passes _tRS the key and the old and new values, in that order. __v_clone makes
 * another view over the same raw object with new flags.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * Wraps a UserInfo for the reactive runtime; every read and write goes to __v_raw, so a profile
 * change shows on every page that reads it.
 */
class UserInfoReactiveObject(__v_raw: UserInfo, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UserInfo(__v_raw.id, __v_raw.isVip, __v_raw.nickname, __v_raw.avatar, __v_raw.account, __v_raw.accountType, __v_raw.promotionCode, __v_raw.birthYear, __v_raw.level), IUTSReactive<UserInfo> {
    /**
     * The wrapped profile. All nine properties below delegate to it, and clones share it.
     */
    override var __v_raw: UserInfo = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    override var id: String?
        get() {
            return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // A refused write returns without touching __v_raw and without raising an error.
            if (!__v_canSet("id")) {
                return
            }
            // Read before the write. Reading it afterwards would hand the new value to _tRS as the
            // old one.
            val `oldValue` = __v_raw.id
            __v_raw.id = value
            _tRS(__v_raw, "id", `oldValue`, value)
        }
    /**
     * Like every property here, isVip accepts null, and the setter passes null through to __v_raw
     * unchanged.
     */
    override var isVip: Boolean?
        get() {
            return _tRG(__v_raw, "isVip", __v_raw.isVip, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("isVip")) {
                return
            }
            val `oldValue` = __v_raw.isVip
            __v_raw.isVip = value
            _tRS(__v_raw, "isVip", `oldValue`, value)
        }
    override var nickname: String?
        get() {
            return _tRG(__v_raw, "nickname", __v_raw.nickname, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("nickname")) {
                return
            }
            val `oldValue` = __v_raw.nickname
            __v_raw.nickname = value
            _tRS(__v_raw, "nickname", `oldValue`, value)
        }
    override var avatar: String?
        get() {
            return _tRG(__v_raw, "avatar", __v_raw.avatar, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("avatar")) {
                return
            }
            val `oldValue` = __v_raw.avatar
            __v_raw.avatar = value
            _tRS(__v_raw, "avatar", `oldValue`, value)
        }
    override var account: String?
        get() {
            return _tRG(__v_raw, "account", __v_raw.account, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("account")) {
                return
            }
            val `oldValue` = __v_raw.account
            __v_raw.account = value
            _tRS(__v_raw, "account", `oldValue`, value)
        }
    override var accountType: Number?
        get() {
            return _tRG(__v_raw, "accountType", __v_raw.accountType, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("accountType")) {
                return
            }
            val `oldValue` = __v_raw.accountType
            __v_raw.accountType = value
            _tRS(__v_raw, "accountType", `oldValue`, value)
        }
    override var promotionCode: String?
        get() {
            return _tRG(__v_raw, "promotionCode", __v_raw.promotionCode, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("promotionCode")) {
                return
            }
            val `oldValue` = __v_raw.promotionCode
            __v_raw.promotionCode = value
            _tRS(__v_raw, "promotionCode", `oldValue`, value)
        }
    override var birthYear: Number?
        get() {
            return _tRG(__v_raw, "birthYear", __v_raw.birthYear, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("birthYear")) {
                return
            }
            val `oldValue` = __v_raw.birthYear
            __v_raw.birthYear = value
            _tRS(__v_raw, "birthYear", `oldValue`, value)
        }
    override var level: String?
        get() {
            return _tRG(__v_raw, "level", __v_raw.level, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("level")) {
                return
            }
            val `oldValue` = __v_raw.level
            __v_raw.level = value
            _tRS(__v_raw, "level", `oldValue`, value)
        }
    /**
     * The class gets toJSON, toLog and toLogV2Simple from both its superclass and IUTSReactive.
     * Each override picks the IUTSReactive implementation.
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
     * Returns a new wrapper over the same __v_raw, so a write through either wrapper reaches the
     * same profile.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UserInfoReactiveObject {
        return UserInfoReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
