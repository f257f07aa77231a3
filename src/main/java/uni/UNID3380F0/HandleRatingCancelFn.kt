/*
 * Stateless singleton that calls genHandleRatingCancelFn with no arguments.
 */
package uni.UNID3380F0

object HandleRatingCancelFn : () -> Unit {
  override operator fun invoke() {
    GenPagesReadArticlePad.handleRatingCancel()
  }
}
