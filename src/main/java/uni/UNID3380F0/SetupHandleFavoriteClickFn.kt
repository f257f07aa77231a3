/*
 * No-argument favorite-click handler that forwards the live current-article ref to the page's
 * function.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class SetupHandleFavoriteClickFn(private val currentArticleObj: Ref<ArticleDetail?>): () -> Unit {
    override fun invoke() {
        return GenPagesReadArticlePhone.handleFavoriteClick(this.currentArticleObj)
    }
}
