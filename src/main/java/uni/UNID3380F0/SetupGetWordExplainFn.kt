/*
 * Callable that passes an id or word to the page's get-word-explain step, along with the fetch
 * function reference and the wordExplain ref. It returns Unit, so callers get no promise to await.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise

internal class SetupGetWordExplainFn(private val fetchWordExplain: (word: String) -> UTSPromise<WordExplain?>, private val wordExplain: Ref<WordExplain?>): (String) -> Unit {
    override fun invoke(word: String) {
        return GenPagesReadArticlePhone.getWordExplain(this.fetchWordExplain, this.wordExplain, word)
    }
}
