/*
 * A single-argument callback that takes an opinion number and forwards it, after seven captured
 * values, to gen_submitAfterOpinion_fn. The article refs, the computed values, the articleCache
 * map and the refs object are held by reference, not copied.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Map

class SubmitAfterOpinionFn(private val currentArticleStatus: Ref<Number>, private val currentArticleId: Ref<String>, private val currentArticleObj: Ref<ArticleDetail?>, private val currentArticleObjOpinionEn: ComputedRef<String>, private val readOpinionRateCount: Ref<Number>, private val articleCache: Map<String, ArticleDetail>, private val refs: Refs): Function1<Number, Unit> {
    /**
     * opinion is the only input that changes per call, and it goes last in the forwarded argument
     * list.
     */
    override fun invoke(opinion: Number) {
        return GenPagesReadArticlePad.gen_submitAfterOpinion_fn(this.currentArticleStatus, this.currentArticleId, this.currentArticleObj, this.currentArticleObjOpinionEn, this.readOpinionRateCount, this.articleCache, this.refs, opinion)
    }
}
