/*
 * Packages the user and two reactive references so the referral popup check can run as a
 * no-argument callback.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

class GenPagesIndexMyCheckReferralPopup(
    private val user: User,
    private val pendingReferralCode: Ref<String>,
    private val showReferralPopup: Ref<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        GenPagesIndexMy.checkReferralPopup(this.user, this.pendingReferralCode, this.showReferralPopup);
    }
}
