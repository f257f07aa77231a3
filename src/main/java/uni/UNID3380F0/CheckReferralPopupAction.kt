/*
 * Wraps the home page's referral-popup check as a no-argument function object, keeping the user
 * and both reactive refs so each invoke passes them to GenPagesIndexHome.genCheckReferralPopupFn.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class CheckReferralPopupAction : Function0<Unit> {
    private val user: User
    private val pendingReferralCode: Ref<String>
    private val showReferralPopup: Ref<Boolean>
    constructor(user: User, pendingReferralCode: Ref<String>, showReferralPopup: Ref<Boolean>){
        this.user = user
        this.pendingReferralCode = pendingReferralCode
        this.showReferralPopup = showReferralPopup
    }
    override fun invoke() {
        return GenPagesIndexHome.genCheckReferralPopupFn(user, pendingReferralCode, showReferralPopup)
    }
}
