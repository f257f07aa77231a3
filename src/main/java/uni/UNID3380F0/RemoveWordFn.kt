/*
 * Binds the isWordInBook ref, so callers pass only the word to
 * GenPagesReadArticlePad.genRemoveWord.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

class RemoveWordFn(private val isWordInBook: Ref<String?>): Function1<String, Unit> {
    override fun invoke(word: String) {
        return GenPagesReadArticlePad.genRemoveWord(this.isWordInBook, word)
    }
}
