package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

// Bound handler that stores the current quiz answers as a local draft.
internal class SaveQuizDraftLocally: Function0<Unit> {
    private val quizList: Ref<UTSArray<QuizListItem>?>
    constructor(quizList: Ref<UTSArray<QuizListItem>?>) {
        this.quizList = quizList
    }
    /**
     * Each call passes on whatever the list Ref holds at that moment. No copy is kept here.
     */
    override fun invoke() {
        GenComponentsQuizList.gen_saveQuizDraftLocally_fn(quizList)
    }
}
