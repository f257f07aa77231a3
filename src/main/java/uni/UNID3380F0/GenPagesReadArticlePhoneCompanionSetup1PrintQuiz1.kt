package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

// Function reference to the page's quiz print routine.
internal class GenPagesReadArticlePhoneCompanionSetup1PrintQuiz1 (
    val currentArticleObj: Ref<ArticleDetail?>,
    val currentArticleId: Ref<String>
) : FunctionReferenceImpl(
    0,
    Intrinsics.Kotlin::class.java,
    "gen_printQuiz_fn",
    "setup\$lambda\$260\$gen_printQuiz_fn(Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;)V",
    0
), Function0<Unit> {
    /**
     * The article object may be null. It is forwarded together with its id without a null check
     * here.
     */
    override fun invoke() {
        GenPagesReadArticlePhone.setupLambda260GenPrintQuizFn(this.currentArticleObj, this.currentArticleId)
    }
}
