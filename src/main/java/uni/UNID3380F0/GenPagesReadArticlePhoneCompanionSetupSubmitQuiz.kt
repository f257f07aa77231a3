/*
 * Exposes submitQuiz as a function of the user's answers. The article id, quiz cache, status, quiz
 * list, answered flag and quizzing flag are bound once at construction.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray

internal class GenPagesReadArticlePhoneCompanionSetupSubmitQuiz(private val currentArticleId: Ref<String>, private val quizCache: Map<String, UTSArray<QuizListItem>>, private val currentArticleStatus: Ref<Number>, private val currentArticleQuizObj: Ref<UTSArray<QuizListItem>>, private val currentArticleQuizAnswered: ComputedRef<Boolean>, private val currentArticleQuizing: Ref<Boolean>) : (UTSArray<QuizUserAnswer>) -> Unit {
    /**
     * answers is forwarded unchanged as the final argument. The quiz cache is a shared
     * io.dcloud.uts.Map held by reference, so any entry changes made through it reach every holder
     * of that map.
     */
    override fun invoke(answers: UTSArray<QuizUserAnswer>) {
        GenPagesReadArticlePhone.submitQuiz(currentArticleId, quizCache, currentArticleStatus, currentArticleQuizObj, currentArticleQuizAnswered, currentArticleQuizing, answers)
    }
}
