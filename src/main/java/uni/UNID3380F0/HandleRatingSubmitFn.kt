/*
 * Stateless singleton passing the submitted rating value straight to genHandleRatingSubmitFn.
 */
package uni.UNID3380F0

object HandleRatingSubmitFn : (Number) -> Unit {
  override operator fun invoke(value: Number) {
    GenPagesReadArticlePad.handleRatingSubmit(value)
  }
}
