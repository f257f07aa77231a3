/*
 * Binds the article id, status Ref, article cache and refs so doSubmitBeforeOpinion can be called
 * with only the chosen status number. It returns nothing to the caller.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Map

internal class SetupDoSubmitBeforeOpinionFn (
  private val currentArticleId: Ref<String>,
  private val currentArticleStatus: Ref<Number>,
  private val articleCache: Map<String, ArticleDetail>,
  private val refs: Refs
) : Function1<Number, Unit> {
  override fun invoke(status: Number) {
    GenPagesReadArticlePhone.doSubmitBeforeOpinion(currentArticleId, currentArticleStatus, articleCache, refs, status)
  }
}
