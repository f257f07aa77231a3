/*
 * Captures the consent ref as a no-argument callable for GenPagesUserLogin.gen_togglePrivacy_fn.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

class TogglePrivacyFn (val isAgreePrivacy: Ref<Boolean>): ()-> Unit {
    override fun invoke() {
        return GenPagesUserLogin.gen_togglePrivacy_fn(this.isAgreePrivacy)
    }
}
