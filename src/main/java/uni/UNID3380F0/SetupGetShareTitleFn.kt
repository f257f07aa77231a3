/*
 * Callable that builds the share title from the live current-article ref and a captured map from
 * category keys to lists of titles.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray

internal class SetupGetShareTitleFn(private val currentArticleObj: Ref<ArticleDetail?>, private val categoryTitleMap: Map<String, UTSArray<String>>): () -> String {
    override fun invoke(): String {
        return GenPagesReadArticlePhone.getShareTitle(this.currentArticleObj, this.categoryTitleMap)
    }
}
