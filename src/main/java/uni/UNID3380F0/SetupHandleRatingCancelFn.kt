/*
 * Stateless singleton that triggers the page's rating-cancel step with no arguments.
 */
package uni.UNID3380F0

internal object SetupHandleRatingCancelFn: () -> Unit {
    override fun invoke() {
        return GenPagesReadArticlePhone.handleRatingCancel()
    }
}
