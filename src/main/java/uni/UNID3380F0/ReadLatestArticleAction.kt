/*
 * Forwards a LatestArticle, plus the navigation flag box captured at construction, to
 * GenPagesIndexHome.genReadLatestArticleFn each time it is invoked.
 */
package uni.UNID3380F0

import kotlin.jvm.internal.Ref.BooleanRef

internal class ReadLatestArticleAction : Function1<LatestArticle, Unit> {
    private val isNavigatingToSubpage: BooleanRef
    constructor(isNavigatingToSubpage: BooleanRef){
        this.isNavigatingToSubpage = isNavigatingToSubpage
    }
    override fun invoke(article: LatestArticle) {
        return GenPagesIndexHome.genReadLatestArticleFn(isNavigatingToSubpage, article)
    }
}
