/*
 * Singleton callable that hands a word value to GenPagesIndexWord's getWordId function and returns
 * its string.
 */
package uni.UNID3380F0

object GetWordId : Function1<Any?, String> {
    override fun invoke(word: Any?): String {
        return GenPagesIndexWord.`setup$lambda$61$gen_getWordId_fn`(word)
    }
}
