/*
 * Adapts submitQuiz to a one-argument function type: the chapter Ref and list-reload callback are
 * bound at construction, and each call supplies only the answers.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.reflect.KFunction

internal class SubmitQuizHandler(private val currentChapterId: Ref<String>, private val getChapterQuizList: (String) -> Unit): (UTSArray<QuizUserAnswer>) -> Unit {
    override fun invoke(answers: UTSArray<QuizUserAnswer>) {
        return GenPagesReadClassicPhone.submitQuiz(currentChapterId, getChapterQuizList, answers)
    }
}
