/*
 * Stateless singleton callback that forwards any article value, null included, to
 * gen_readArticle_fn.
 */
package uni.UNID3380F0

internal object GenPagesUserReadRecordSetupReadArticle: Function1<Any?, Unit> {
    override fun invoke(article: Any?) {
        return GenPagesUserReadRecord.gen_readArticle_fn(article)
    }
}
