/*
 * Turns submitAfterOpinion into a one-argument function. The status, article, opinion and
 * rate-count state, the article cache and refs are fixed at construction, and only the opinion
 * number varies per call.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Map

internal class GenPagesReadArticlePhoneCompanionSetupSubmitAfterOpinion(private val currentArticleStatus: Ref<Number>, private val currentArticleId: Ref<String>, private val currentArticleObj: Ref<ArticleDetail?>, private val currentArticleObjOpinionEn: ComputedRef<String>, private val readOpinionRateCount: Ref<Number>, private val articleCache: Map<String, ArticleDetail>, private val refs: Refs) : (Number) -> Unit {
    /**
     * The opinion argument goes last, after all captured state, to match submitAfterOpinion's
     * parameter order.
     */
    override fun invoke(opinion: Number) {
        GenPagesReadArticlePhone.submitAfterOpinion(currentArticleStatus, currentArticleId, currentArticleObj, currentArticleObjOpinionEn, readOpinionRateCount, articleCache, refs, opinion)
    }
}
