/*
 * No-argument callable that runs the page's quiz-finishing step over captured reactive state: the
 * article status, the read-after and mounted flags, the current article and its id, the computed
 * opinion text, the rating count and refs. It holds the Ref objects themselves, so each call
 * passes the live refs rather than snapshots of their values.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref

internal class SetupFinishQuizFn(private val currentArticleStatus: Ref<Number>, private val immediateShowReadAfterOption: Ref<Boolean>, private val componentsMounted: Ref<Boolean>, private val currentArticleObj: Ref<ArticleDetail?>, private val currentArticleId: Ref<String>, private val currentArticleObjOpinionEn: ComputedRef<String>, private val readOpinionRateCount: Ref<Number>, private val refs: Refs): () -> Unit {
    override fun invoke() {
        return GenPagesReadArticlePhone.finishQuiz(this.currentArticleStatus, this.immediateShowReadAfterOption, this.componentsMounted, this.currentArticleObj, this.currentArticleId, this.currentArticleObjOpinionEn, this.readOpinionRateCount, this.refs)
    }
}
