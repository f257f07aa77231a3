/*
 * Exposes fetchWordExplain as a stateless function object that returns the promise of a
 * WordExplain.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSPromise

internal object FetchWordExplain : Function1<String, UTSPromise<WordExplain>> {
    override operator fun invoke(word: String): UTSPromise<WordExplain> {
        return fetchWordExplain(word)
    }
}
