/*
 * Forwards both code refs and the submitRecommendCode callback to
 * GenPagesMemberSubscribe.gen_onSubscribeReferralConfirm_fn. Because invoke yields Unit, no
 * promise reaches the caller.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise

internal class OnSubscribeReferralConfirmAction(
    private val subscribeReferralCode: Ref<String>,
    private val promotionCode: Ref<String>,
    private val submitRecommendCode: () -> UTSPromise<Unit>
) : () -> Unit {
    override fun invoke() {
        return GenPagesMemberSubscribe.gen_onSubscribeReferralConfirm_fn(subscribeReferralCode, promotionCode, submitRecommendCode)
    }
}
