/*
 * Invoking returns the promise of GenPagesMemberSubscribe.gen_submitRecommendCode_fn, given the
 * code ref, the binding flag and an init callback.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise

internal class SubmitRecommendCodeAction(
    private val promotionCode: Ref<String>,
    private val hasPromotionBind: Ref<Boolean>,
    private val init: () -> UTSPromise<Unit>
) : () -> UTSPromise<Unit> {
    override fun invoke(): UTSPromise<Unit> {
        return GenPagesMemberSubscribe.gen_submitRecommendCode_fn(promotionCode, hasPromotionBind, init)
    }
}
