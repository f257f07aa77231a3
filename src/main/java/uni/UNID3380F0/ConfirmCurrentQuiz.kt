/*
 * Captures the quiz list, index and confirmed-id refs at construction and, on each call, hands all
 * three to GenComponentsQuizList.gen_confirmCurrentQuiz_fn, which does the actual work.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

// Bound handler that confirms the currently shown quiz.
internal class ConfirmCurrentQuiz: Function0<Unit> {
    private val quizList: Ref<UTSArray<QuizListItem>?>
    private val quizIndex: Ref<Number>
    private val confirmedQuizIds: Ref<UTSArray<String>>
    constructor(quizList: Ref<UTSArray<QuizListItem>?>, quizIndex: Ref<Number>, confirmedQuizIds: Ref<UTSArray<String>>) {
        this.quizList = quizList
        this.quizIndex = quizIndex
        this.confirmedQuizIds = confirmedQuizIds
    }
    /**
     * The Ref objects are kept rather than their values, so each call sees their current contents.
     */
    override fun invoke() {
        GenComponentsQuizList.gen_confirmCurrentQuiz_fn(quizList, quizIndex, confirmedQuizIds)
    }
}
