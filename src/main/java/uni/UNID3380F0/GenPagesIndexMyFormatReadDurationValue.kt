/*
 * Exposes the read-duration value formatter as a function from number to number.
 */
package uni.UNID3380F0

class GenPagesIndexMyFormatReadDurationValue : Function1<Number, Number> {
    override fun invoke(ms: Number): Number {
        return GenPagesIndexMy.formatReadDurationValue(ms);
    }
}
