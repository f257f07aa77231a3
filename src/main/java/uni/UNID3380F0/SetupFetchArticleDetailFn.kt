/*
 * Callable that takes a level id and gets article detail for it, passing the same captured article
 * cache on every call.
 */
package uni.UNID3380F0

import io.dcloud.uts.Map
import io.dcloud.uts.UTSPromise

internal class SetupFetchArticleDetailFn(private val articleCache: Map<String, ArticleDetail>): (String) -> UTSPromise<ArticleDetail> {
    override fun invoke(id: String): UTSPromise<ArticleDetail> {
        return GenPagesReadArticlePhone.fetchArticleDetail(this.articleCache, id)
    }
}
