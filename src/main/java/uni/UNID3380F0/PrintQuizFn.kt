/*
 * A no-argument callback that passes two article refs to
 * GenPagesReadArticlePad.setupLambda211GenPrintQuizFn on every call.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

class PrintQuizFn(private val currentArticleObj: Ref<ArticleDetail?>, private val currentArticleId: Ref<String>): Function0<Unit> {
    override fun invoke() {
        return GenPagesReadArticlePad.setupLambda211GenPrintQuizFn(this.currentArticleObj, this.currentArticleId)
    }
}
