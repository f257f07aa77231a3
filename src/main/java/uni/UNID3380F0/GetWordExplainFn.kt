/*
 * Pairs a fetch function reference with the wordExplain ref and passes both, plus the word, to
 * genGetWordExplainFn.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import kotlin.reflect.KFunction

class GetWordExplainFn(
  val fetchWordExplain: (word: String) -> UTSPromise<WordExplain?>,
  val wordExplain: Ref<WordExplain?>
) : (String) -> Unit {
  override operator fun invoke(word: String) {
    GenPagesReadArticlePad.genGetWordExplain(fetchWordExplain, wordExplain, word)
  }
}
