/*
 * A stateless singleton that exposes GenPagesUserCoupons.updateCouponView as a one-argument
 * function value.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSPromise

internal object GenPagesUserCouponsUpdateCouponView: (String) -> UTSPromise<Unit> {
    override fun invoke(view: String): UTSPromise<Unit> {
        return GenPagesUserCoupons.updateCouponView(view)
    }
}
