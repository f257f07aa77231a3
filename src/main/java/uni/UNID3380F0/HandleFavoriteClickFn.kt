/*
 * Click callback forwarding the captured currentArticleObj ref to genHandleFavoriteClickFn.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

class HandleFavoriteClickFn(
  val currentArticleObj: Ref<ArticleDetail?>
) : () -> Unit {
  override operator fun invoke() {
    GenPagesReadArticlePad.gen_handleFavoriteClick_fn(currentArticleObj)
  }
}
