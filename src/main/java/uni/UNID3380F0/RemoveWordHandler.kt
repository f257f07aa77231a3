/*
 * Forwards each word, along with the isWordInBook Ref, to GenPagesReadClassicPad.removeWord.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class RemoveWordHandler(
    private val isWordInBook: Ref<String?>
) : Function1<String, Unit> {
    override fun invoke(word: String) {
        GenPagesReadClassicPad.removeWord(isWordInBook, word)
    }
}
