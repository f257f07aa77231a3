/*
 * Adapts a two-argument callback onto GenComponentsQuizList.gen_selectAnswer_fn, putting four
 * values captured at construction ahead of the call's own arguments, so callers supply only the
 * per-call pair.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

// Bound handler that records the chosen option for a quiz.
internal class SelectAnswer: Function2<Number, Number, Unit> {
    private val quizList: Ref<UTSArray<QuizListItem>?>
    private val confirmedQuizIds: Ref<UTSArray<String>>
    private val questionOptionsMap: UTSArray<String>
    private val saveQuizDraftLocally: () -> Unit
    constructor(quizList: Ref<UTSArray<QuizListItem>?>, confirmedQuizIds: Ref<UTSArray<String>>, questionOptionsMap: UTSArray<String>, saveQuizDraftLocally: () -> Unit) {
        this.quizList = quizList
        this.confirmedQuizIds = confirmedQuizIds
        this.questionOptionsMap = questionOptionsMap
        this.saveQuizDraftLocally = saveQuizDraftLocally
    }
    /**
     * Argument order matters: the first Number is the quiz index and the second the option id,
     * matching the last two parameters of gen_selectAnswer_fn.
     */
    override fun invoke(quizIndex: Number, optionId: Number) {
        GenComponentsQuizList.gen_selectAnswer_fn(quizList, confirmedQuizIds, questionOptionsMap, saveQuizDraftLocally, quizIndex, optionId)
    }
}
