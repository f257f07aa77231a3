/*
 * Wraps promotion navigation as a no-argument callback that returns a promise.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise

class GenPagesIndexMyGoToPromotion(
    private val promotionTargetPath: ComputedRef<String>,
    private val promotionAuditBadgeCount: Ref<Number>,
    private val isNavigatingToSubpage: kotlin.jvm.internal.Ref.BooleanRef
) : Function0<UTSPromise<Unit>> {
    override fun invoke(): UTSPromise<Unit> {
        return GenPagesIndexMy.goToPromotion(this.promotionTargetPath, this.promotionAuditBadgeCount, this.isNavigatingToSubpage);
    }
}
