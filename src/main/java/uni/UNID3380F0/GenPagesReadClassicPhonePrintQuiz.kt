/*
 * Binds the chapter object and chapter id refs to the reader's quiz printing, giving a no-argument
 * function.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class GenPagesReadClassicPhonePrintQuiz(private val currentChapterObj: Ref<ChapterItem?>, private val currentChapterId: Ref<String>): () -> Unit {
    override fun invoke() {
        return GenPagesReadClassicPhone.printQuiz(currentChapterObj, currentChapterId)
    }
}
