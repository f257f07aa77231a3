/*
 * Stateless singleton passing a URL and optional target to GenPagesMemberSubscribe.gen_openUrl_fn.
 */
package uni.UNID3380F0

internal object OpenUrlAction : (String, String?) -> Unit {
    override fun invoke(url: String, target: String?) {
        return GenPagesMemberSubscribe.gen_openUrl_fn(url, target)
    }
}
