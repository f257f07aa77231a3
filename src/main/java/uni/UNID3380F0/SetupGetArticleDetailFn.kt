/*
 * Callable that takes a level id and hands it to the page's get-article-detail step, along with
 * the fetch and apply-article function references.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSPromise
import kotlin.reflect.KFunction

internal class SetupGetArticleDetailFn(private val fetchArticleDetail: KFunction<UTSPromise<ArticleDetail>>, private val applyNewArticle: KFunction<UTSPromise<Unit>>): (levelId: String) -> Unit {
    override fun invoke(p1: String) {
        return GenPagesReadArticlePhone.`setup$lambda$260$gen_getArticleDetail_fn`(this.fetchArticleDetail, this.applyNewArticle, p1)
    }
}
