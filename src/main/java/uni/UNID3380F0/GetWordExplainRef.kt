/*
 * Keeps a word-explain fetcher and the ref that holds its result, and forwards each word with both
 * to GenPagesReadClassicPad's loader.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import kotlin.reflect.KFunction

class GetWordExplainRef(private val fetchWordExplain: (String) -> UTSPromise<WordExplain?>, private val wordExplain: Ref<WordExplain?>) {
    operator fun invoke(word: String) {
        return GenPagesReadClassicPad.setupLambda136GenGetWordExplainFn(fetchWordExplain, wordExplain, word)
    }
}
