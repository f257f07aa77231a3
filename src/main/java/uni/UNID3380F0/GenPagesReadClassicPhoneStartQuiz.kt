/*
 * A no-argument function that starts the reader's quiz, passing on the captured
 * currentChapterQuizing ref.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class GenPagesReadClassicPhoneStartQuiz(private val currentChapterQuizing: Ref<Boolean>): () -> Unit {
    override fun invoke() {
        return GenPagesReadClassicPhone.startQuiz(currentChapterQuizing)
    }
}
