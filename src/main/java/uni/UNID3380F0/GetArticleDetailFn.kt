/*
 * Holds two function references and passes both, with each call's article id, to
 * genGetArticleDetailFn; invoke returns Unit, so callers cannot await it.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSPromise
import kotlin.reflect.KFunction

class GetArticleDetailFn(
  val fetchArticleDetail: (String) -> UTSPromise<ArticleDetail>,
  val applyNewArticle: (ArticleDetail) -> UTSPromise<Unit>
) : (String) -> Unit {
  override operator fun invoke(articleId: String) {
    GenPagesReadArticlePad.getArticleDetail(fetchArticleDetail, applyNewArticle, articleId)
  }
}
