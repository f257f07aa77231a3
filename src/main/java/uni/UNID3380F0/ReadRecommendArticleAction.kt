/*
 * Forwards a RecommendArticle, together with the navigation flag box captured at construction, to
 * GenPagesIndexHome.genReadRecommendArticleFn on every invoke.
 */
package uni.UNID3380F0

import kotlin.jvm.internal.Ref.BooleanRef

internal class ReadRecommendArticleAction : Function1<RecommendArticle, Unit> {
    private val isNavigatingToSubpage: BooleanRef
    constructor(isNavigatingToSubpage: BooleanRef){
        this.isNavigatingToSubpage = isNavigatingToSubpage
    }
    override fun invoke(article: RecommendArticle) {
        return GenPagesIndexHome.genReadRecommendArticleFn(isNavigatingToSubpage, article)
    }
}
