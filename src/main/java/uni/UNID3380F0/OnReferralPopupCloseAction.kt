/*
 * Captures the pending referral code ref and, on each no-argument invoke, passes it to
 * GenPagesIndexHome.genOnReferralPopupCloseFn.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class OnReferralPopupCloseAction : Function0<Unit> {
    private val pendingReferralCode: Ref<String>
    constructor(pendingReferralCode: Ref<String>){
        this.pendingReferralCode = pendingReferralCode
    }
    override fun invoke() {
        return GenPagesIndexHome.genOnReferralPopupCloseFn(pendingReferralCode)
    }
}
