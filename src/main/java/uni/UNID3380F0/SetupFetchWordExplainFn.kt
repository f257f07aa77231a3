/*
 * Stateless singleton that forwards an id or word to the page's word-explain fetch and returns its
 * promise.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSPromise

internal object SetupFetchWordExplainFn: (idOrWord: String) -> UTSPromise<WordExplain> {
    override fun invoke(p1: String): UTSPromise<WordExplain> {
        return GenPagesReadArticlePhone.`setup$lambda$260$gen_fetchWordExplain_fn`(p1)
    }
}
