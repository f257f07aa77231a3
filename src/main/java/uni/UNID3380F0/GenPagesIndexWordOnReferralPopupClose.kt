/*
 * Callable that keeps the pending-referral-code ref and passes it to GenPagesIndexWord's
 * onReferralPopupClose function whenever it is invoked.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

class GenPagesIndexWordOnReferralPopupClose(private val pendingReferralCode: Ref<String>): Function0<Unit> {
    override fun invoke() {
        GenPagesIndexWord.`setup$lambda$61$gen_onReferralPopupClose_fn`(pendingReferralCode)
    }
}
