package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.reflect.KFunction

// Bound reference to the page's gen_submitQuiz_fn with its captured state.
internal class SubmitQuizAdapter(
    private val currentChapterId: Ref<String>,
    private val getChapterQuizList: (String) -> Unit
) : (UTSArray<QuizUserAnswer>) -> Unit {
    /**
     * Passes the Refs themselves, so the submit logic reads the chapter id current at submit time.
     */
    override fun invoke(userAnswers: UTSArray<QuizUserAnswer>): Unit {
        return GenPagesReadClassicPad.submitQuiz(currentChapterId, getChapterQuizList, userAnswers)
    }
}
