/*
 * Captures the word lookup function and the result ref, and passes both with each word to
 * GenPagesReadClassicPhone.getWordExplain, so callers supply only the word.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import kotlin.reflect.KFunction

internal class SetupGetWordExplain (
    private val fetchWordExplain: (String) -> UTSPromise<WordExplain?>,
    private val wordExplain: Ref<WordExplain?>
) : (String) -> Unit {
    override fun invoke(word: String) {
        GenPagesReadClassicPhone.getWordExplain(this@SetupGetWordExplain.fetchWordExplain, this@SetupGetWordExplain.wordExplain, word)
    }
}
