/*
 * Every field is nullable and defaults to null, so a user object that lacks any of them still
 * parses.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.UTSReactiveObject

/**
 * The signed-in user's profile, parsed from the server's user object.
 */
open class UserInfo(
    open var id: String? = null,
    open var isVip: Boolean? = null,
    open var nickname: String? = null,
    open var avatar: String? = null,
    open var account: String? = null,
    open var accountType: Number? = null,
    open var promotionCode: String? = null,
    open var birthYear: Number? = null,
    open var level: String? = null
) : UTSReactiveObject() {
    /**
     * Gives the reactive runtime a UserInfoReactiveObject that reads and writes this same
     * instance.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return UserInfoReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
