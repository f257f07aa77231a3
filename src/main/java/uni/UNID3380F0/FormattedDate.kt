/*
 * Singleton callable that passes any value to GenPagesIndexWord's formattedDate function and
 * returns its string.
 */
package uni.UNID3380F0

object FormattedDate : Function1<Any?, String> {
    override fun invoke(dateString: Any?): String {
        return GenPagesIndexWord.`setup$lambda$61$gen_formattedDate_fn`(dateString)
    }
}
