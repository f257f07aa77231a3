/*
 * Stateless singleton that forwards an id or word to the page's word-explain fetch and returns its
 * promise.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSPromise

internal object SetupFetchWordExplainFn: (String) -> UTSPromise<WordExplain?> {
    override fun invoke(word: String): UTSPromise<WordExplain?> {
        return GenPagesReadArticlePhone.fetchWordExplain(word)
    }
}
