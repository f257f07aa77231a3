/*
 * Stores the quiz list ref and a component instance, then forwards both to
 * GenComponentsQuizList.gen_finishQuiz_fn whenever invoked with no arguments.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

// Bound handler that finishes the quiz for the given component instance.
internal class FinishQuiz: Function0<Unit> {
    private val quizList: Ref<UTSArray<QuizListItem>?>
    /**
     * Fixed at construction and passed through unchanged on every call.
     */
    private val instance: ComponentInternalInstance
    constructor(quizList: Ref<UTSArray<QuizListItem>?>, instance: ComponentInternalInstance) {
        this.quizList = quizList
        this.instance = instance
    }
    override fun invoke() {
        GenComponentsQuizList.gen_finishQuiz_fn(quizList, instance)
    }
}
