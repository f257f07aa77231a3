/*
 * Exposes the read-duration unit lookup as a function from a number to text.
 */
package uni.UNID3380F0

class GenPagesIndexMyGetReadDurationUnit : Function1<Number, String> {
    override fun invoke(ms: Number): String {
        return GenPagesIndexMy.getReadDurationUnit(ms);
    }
}
