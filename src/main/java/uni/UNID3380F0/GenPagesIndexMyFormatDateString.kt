/*
 * Exposes the date formatting helper as a one-argument string-to-string function.
 */
package uni.UNID3380F0

class GenPagesIndexMyFormatDateString : Function1<String, String> {
    override fun invoke(dateString: String): String {
        return GenPagesIndexMy.formatDateString(dateString);
    }
}
