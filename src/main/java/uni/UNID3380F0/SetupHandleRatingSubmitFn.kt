/*
 * Stateless singleton that forwards a numeric rating to the page's rating-submit step.
 */
package uni.UNID3380F0

internal object SetupHandleRatingSubmitFn: (Number) -> Unit {
    override fun invoke(rate: Number) {
        return GenPagesReadArticlePhone.handleRatingSubmit(rate)
    }
}
