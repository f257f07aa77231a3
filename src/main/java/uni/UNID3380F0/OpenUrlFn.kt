/*
 * Singleton callable that passes a url and nullable title unchanged to
 * GenPagesUserLogin.gen_openUrl_fn.
 */
package uni.UNID3380F0

object OpenUrlFn : (String, String?)-> Unit {
    override fun invoke(url: String, title: String?) {
        return GenPagesUserLogin.gen_openUrl_fn(url, title)
    }
}
