/*
 * No-argument callback that passes the currentChapterQuizing Ref to
 * GenPagesReadClassicPad.startQuiz.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class StartQuizHandler(
    private val currentChapterQuizing: Ref<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        GenPagesReadClassicPad.startQuiz(currentChapterQuizing)
    }
}
