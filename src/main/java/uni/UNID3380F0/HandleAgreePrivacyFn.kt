/*
 * Holds the privacy-consent state and the three login callbacks so
 * GenPagesUserLogin.gen_handleAgreePrivacy_fn can run with all of them from one no-argument call.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

/**
 * pendingLoginAction is a Kotlin ObjectRef box, so the static function can read or replace the
 * Number it shares with its creator.
 */
class HandleAgreePrivacyFn (val isAgreePrivacy: Ref<Boolean>, val pendingLoginAction: kotlin.jvm.internal.Ref.ObjectRef<Number>, val privacyPopupVisible: Ref<Boolean>, val wxLogin: () -> Unit, val rootLogin: () -> Unit, val scanLogin: () -> Unit): ()-> Unit {
    override fun invoke() {
        return GenPagesUserLogin.gen_handleAgreePrivacy_fn(this.isAgreePrivacy, this.pendingLoginAction, this.privacyPopupVisible, this.wxLogin, this.rootLogin, this.scanLogin)
    }
}
