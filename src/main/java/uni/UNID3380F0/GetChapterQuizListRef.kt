/*
 * Binds the quiz-in-progress flag, the quiz list ref and the computed answered flag, then forwards
 * each chapter id to GenPagesReadClassicPad's quiz-list loader along with them.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

class GetChapterQuizListRef(private val currentChapterQuizing: Ref<Boolean>, private val currentChapterQuizObj: Ref<UTSArray<QuizListItem>>, private val currentChapterQuizAnswered: ComputedRef<Boolean>) {
    operator fun invoke(chapterId: String) {
        return GenPagesReadClassicPad.setupLambda136GenGetChapterQuizListFn(currentChapterQuizing, currentChapterQuizObj, currentChapterQuizAnswered, chapterId)
    }
}
