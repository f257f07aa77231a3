/*
 * Lets logout run as a no-argument callback, handing over the statistics reference, the coupon
 * badge reference and the user.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

class GenPagesIndexMyLogout(
    private val userStatistics: Ref<Statistic>,
    private val couponBadgeCount: Ref<Number>,
    private val user: User
) : Function0<Unit> {
    override fun invoke() {
        GenPagesIndexMy.logout(this.userStatistics, this.couponBadgeCount, this.user);
    }
}
