/*
 * Wraps a word-book ref and a word-existence check into a String callback that hands each word to
 * GenPagesReadArticlePad.genAddWord.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

internal class AddWordCallback(private val isWordInBook: Ref<String?>, private val checkWordExist: (word: String) -> Unit) : Function1<String, Unit> {
    override fun invoke(word: String) {
        GenPagesReadArticlePad.genAddWord(this.isWordInBook, this.checkWordExist, word);
    }
}
