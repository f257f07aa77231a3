/*
 * Callable that takes a level id and hands it to the page's get-article-detail step, along with
 * the fetch and apply-article function references.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSPromise

internal class SetupGetArticleDetailFn(private val fetchArticleDetail: (String) -> UTSPromise<ArticleDetail>, private val applyNewArticle: (ArticleDetail) -> UTSPromise<Unit>): (String) -> Unit {
    override fun invoke(id: String) {
        return GenPagesReadArticlePhone.getArticleDetail(this.fetchArticleDetail, this.applyNewArticle, id)
    }
}
