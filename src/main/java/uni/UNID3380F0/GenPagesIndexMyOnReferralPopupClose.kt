/*
 * Wraps closing the referral popup as a callback that passes the pending code reference.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

class GenPagesIndexMyOnReferralPopupClose(
    private val pendingReferralCode: Ref<String>
) : Function0<Unit> {
    override fun invoke() {
        GenPagesIndexMy.onReferralPopupClose(this.pendingReferralCode);
    }
}
