/*
 * Asks the reader whether history should load for the chapter object held in the captured ref.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class GenPagesReadClassicPhoneShouldLoadHistory(private val currentChapterObj: Ref<ChapterItem?>): () -> Boolean {
    override fun invoke(): Boolean {
        return GenPagesReadClassicPhone.shouldLoadHistory(currentChapterObj)
    }
}
