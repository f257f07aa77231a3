/*
 * Zero-argument callable that holds two reactive refs, the pending referral code and the popup
 * flag, and hands both to GenPagesIndexWord's checkReferralPopup function each time it is invoked.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

class GenPagesIndexWordCheckReferralPopup(private val pendingReferralCode: Ref<String>, private val showReferralPopup: Ref<Boolean>): Function0<Unit> {
    override fun invoke() = GenPagesIndexWord.`setup$lambda$61$gen_checkReferralPopup_fn`(this.pendingReferralCode, this.showReferralPopup)
}
