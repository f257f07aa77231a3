/*
 * Binds an openUrl callback into a no-argument callable for GenPagesUserLogin.gen_goPrivacy_fn.
 */
package uni.UNID3380F0


class GoPrivacyFn (val openUrl: (String, String?) -> Unit): ()-> Unit {
    override fun invoke() {
        return GenPagesUserLogin.gen_goPrivacy_fn(this.openUrl)
    }
}
