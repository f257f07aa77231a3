/*
 * No-argument callback that hands the current chapter object and chapter id Refs to
 * GenPagesReadClassicPad.printQuiz.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class PrintQuizHandler(
    private val currentChapterObj: Ref<ChapterItem?>,
    private val currentChapterId: Ref<String>
) : Function0<Unit> {
    override fun invoke() {
        GenPagesReadClassicPad.printQuiz(currentChapterObj, currentChapterId)
    }
}
