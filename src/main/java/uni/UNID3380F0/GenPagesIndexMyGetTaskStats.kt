/*
 * Binds the user and both badge-count references into a no-argument function that hands back the
 * task-statistics promise unchanged.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise

class GenPagesIndexMyGetTaskStats(
    private val user: User,
    private val couponBadgeCount: Ref<Number>,
    private val promotionAuditBadgeCount: Ref<Number>
) : Function0<UTSPromise<Unit>> {
    override fun invoke(): UTSPromise<Unit> {
        return GenPagesIndexMy.getTaskStats(this.user, this.couponBadgeCount, this.promotionAuditBadgeCount);
    }
}
