/*
 * Turns quiz completion into a no-argument callback. The chapter id and status refs are captured
 * when it is built, and each invocation passes them to GenPagesReadClassicPad.finishQuiz.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class GenPagesReadClassicPadFinishQuiz : Function0<Unit> {
    private val currentChapterId: Ref<String>
    private val currentChapterStatus: Ref<Number>
    constructor(currentChapterId: Ref<String>, currentChapterStatus: Ref<Number>) {
        this.currentChapterId = currentChapterId
        this.currentChapterStatus = currentChapterStatus
    }
    override operator fun invoke() {
        return GenPagesReadClassicPad.finishQuiz(currentChapterId, currentChapterStatus)
    }
}
