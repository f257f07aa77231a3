/*
 * Wraps the coupon fetch as a no-argument callback that passes its captured page refs and the
 * view-update function to GenPagesUserCoupons.fetchCoupon on each call.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise

internal class GenPagesUserCouponsFetchCoupon(private val couponInfo: Ref<UserCoupon?>, private val pageView: Ref<String>, private val currentGoodItem: Ref<GoodInfo?>, private val updateCouponView: (id: String) -> UTSPromise<Unit>): () -> UTSPromise<Unit> {
    override fun invoke(): UTSPromise<Unit> {
        return GenPagesUserCoupons.fetchCoupon(couponInfo, pageView, currentGoodItem, updateCouponView)
    }
}
