/*
 * Binds an openUrl callback into a no-argument callable for GenPagesUserLogin.gen_goTerms_fn.
 */
package uni.UNID3380F0


class GoTermsFn (val openUrl: (String, String?) -> Unit): ()-> Unit {
    override fun invoke() {
        return GenPagesUserLogin.gen_goTerms_fn(this.openUrl)
    }
}
