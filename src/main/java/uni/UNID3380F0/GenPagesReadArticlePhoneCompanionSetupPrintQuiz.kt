package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

// Function reference to the page's quiz print routine.
internal class GenPagesReadArticlePhoneCompanionSetupPrintQuiz (
    val currentArticleObj: Ref<ArticleDetail?>,
    val currentArticleId: Ref<String>
) : Function0<Unit> {
    /**
     * The article object may be null. It is forwarded together with its id without a null check
     * here.
     */
    override fun invoke() {
        GenPagesReadArticlePhone.printQuiz(this.currentArticleObj, this.currentArticleId)
    }
}
