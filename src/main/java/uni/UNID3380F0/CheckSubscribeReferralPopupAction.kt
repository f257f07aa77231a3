/*
 * Function object that holds two reactive refs and, when invoked, passes them to
 * GenPagesMemberSubscribe.gen_checkSubscribeReferralPopup_fn, returning nothing.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class CheckSubscribeReferralPopupAction(
    private val subscribeReferralCode: Ref<String>,
    private val showSubscribeReferralPopup: Ref<Boolean>
) : () -> Unit {
    override fun invoke() {
        return GenPagesMemberSubscribe.gen_checkSubscribeReferralPopup_fn(subscribeReferralCode, showSubscribeReferralPopup)
    }
}
