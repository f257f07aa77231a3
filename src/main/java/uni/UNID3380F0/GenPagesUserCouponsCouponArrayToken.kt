package uni.UNID3380F0

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

/** Type token used to parse a JSON array of user coupons. */
class GenPagesUserCouponsCouponArrayToken: TypeToken<UTSArray<UserCoupon>>() {
}
