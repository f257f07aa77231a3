/*
 * Captures the privacy agreement flag, the popup visibility and a shared pending-action holder.
 * Each call's login action goes to the page's privacy check, and that check's Boolean is returned.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

class GenPagesUserLoginPrivacyCheck(private val isAgreePrivacy: Ref<Boolean>, private val pendingLoginAction: kotlin.jvm.internal.Ref.ObjectRef<Number>, private val privacyPopupVisible: Ref<Boolean>): Function1<Number, Boolean> {
    override operator fun invoke(loginAction: Number): Boolean {
        return GenPagesUserLogin.gen_checkPrivacyAuth_fn(isAgreePrivacy, pendingLoginAction, privacyPopupVisible, loginAction)
    }
}
