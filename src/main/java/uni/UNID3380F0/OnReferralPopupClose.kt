/*
 * No-argument callback passing the pending referral code ref to GenPagesIndexBookshelf on every
 * call.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class OnReferralPopupClose(
    internal val pendingReferralCode: Ref<String>
) : Function0<Unit> {
    override fun invoke() {
        GenPagesIndexBookshelf.`setup$lambda$44$gen_onReferralPopupClose_fn`(pendingReferralCode)
    }
}
