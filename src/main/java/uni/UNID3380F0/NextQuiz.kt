/*
 * Keeps the quiz list and index refs and forwards them to GenComponentsQuizList.gen_nextQuiz_fn on
 * each call; the handler itself neither reads nor changes either ref.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

// Bound handler that moves on to the next quiz.
internal class NextQuiz: Function0<Unit> {
    private val quizList: Ref<UTSArray<QuizListItem>?>
    private val quizIndex: Ref<Number>
    constructor(quizList: Ref<UTSArray<QuizListItem>?>, quizIndex: Ref<Number>) {
        this.quizList = quizList
        this.quizIndex = quizIndex
    }
    override fun invoke() {
        GenComponentsQuizList.gen_nextQuiz_fn(quizList, quizIndex)
    }
}
