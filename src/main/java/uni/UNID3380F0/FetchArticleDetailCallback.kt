/*
 * Binds an article cache so a call with an id returns fetchArticleDetail's promise for that
 * article.
 */
package uni.UNID3380F0

import io.dcloud.uts.Map
import io.dcloud.uts.UTSPromise

internal class FetchArticleDetailCallback(private val articleCache: Map<String, ArticleDetail>) : Function1<String, UTSPromise<ArticleDetail>> {
    override fun invoke(id: String): UTSPromise<ArticleDetail> {
        return GenPagesReadArticlePad.fetchArticleDetail(this.articleCache, id);
    }
}
