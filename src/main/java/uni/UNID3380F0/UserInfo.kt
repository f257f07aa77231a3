package uni.UNID3380F0

import io.dcloud.uts.UTSObject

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
) : UTSObject()
