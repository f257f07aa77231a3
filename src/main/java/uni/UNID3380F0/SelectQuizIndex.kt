package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

// Bound handler that jumps to the quiz at the given index.
internal class SelectQuizIndex: Function1<Number, Unit> {
    private val quizIndex: Ref<Number>
    constructor(quizIndex: Ref<Number>) {
        this.quizIndex = quizIndex
    }
    /**
     * No range check is done here. nextIndex is forwarded as given.
     */
    override fun invoke(nextIndex: Number) {
        GenComponentsQuizList.gen_selectQuizIndex_fn(quizIndex, nextIndex)
    }
}
