/*
 * A single-argument callback that forwards an opinion number to gen_submitBeforeOpinion_fn, along
 * with the article id and status refs, articleCache and refs. Unlike SubmitAfterOpinionFn, it
 * carries no article object or rating-count state.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Map

class SubmitBeforeOpinionFn(private val currentArticleId: Ref<String>, private val currentArticleStatus: Ref<Number>, private val articleCache: Map<String, ArticleDetail>, private val refs: Refs): Function1<Number, Unit> {
    override fun invoke(opinion: Number) {
        return GenPagesReadArticlePad.gen_submitBeforeOpinion_fn(this.currentArticleId, this.currentArticleStatus, this.articleCache, this.refs, opinion)
    }
}
