/*
 * Forwards an article given as a raw UTSJSONObject, along with the navigation flag box held from
 * construction, to GenPagesIndexHome.genReadRecommendCategoryArticleFn; the object is passed
 * through unchanged.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSJSONObject
import kotlin.jvm.internal.Ref.BooleanRef

internal class ReadRecommendCategoryArticleAction : Function1<UTSJSONObject, Unit> {
    private val isNavigatingToSubpage: BooleanRef
    constructor(isNavigatingToSubpage: BooleanRef){
        this.isNavigatingToSubpage = isNavigatingToSubpage
    }
    override fun invoke(article: UTSJSONObject) {
        return GenPagesIndexHome.genReadRecommendCategoryArticleFn(isNavigatingToSubpage, article)
    }
}
