/*
 * Stateless singleton that passes a word to genFetchWordExplainFn and returns that promise
 * unchanged.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSPromise

object FetchWordExplainFn : (String) -> UTSPromise<WordExplain?> {
  override operator fun invoke(word: String): UTSPromise<WordExplain?> {
    return GenPagesReadArticlePad.setupLambda_211GenFetchWordExplainFn(word)
  }
}
