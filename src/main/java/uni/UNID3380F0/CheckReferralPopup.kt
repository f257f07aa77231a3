/*
 * Wraps a user and two shared refs as a no-argument callback; each call forwards all three, in
 * that order, to GenPagesIndexBookshelf.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class CheckReferralPopup(
    internal val user: User,
    internal val pendingReferralCode: Ref<String>,
    internal val showReferralPopup: Ref<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        GenPagesIndexBookshelf.`setup$lambda$44$gen_checkReferralPopup_fn`(user, pendingReferralCode, showReferralPopup)
    }
}
