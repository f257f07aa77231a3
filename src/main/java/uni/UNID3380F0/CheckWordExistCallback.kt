/*
 * Adapts the word-book ref into a String callback that hands each word to genCheckWordExist.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class CheckWordExistCallback(private val isWordInBook: Ref<String?>) : Function1<String, Unit> {
    override fun invoke(word: String) {
        GenPagesReadArticlePad.genCheckWordExist(this.isWordInBook, word);
    }
}
