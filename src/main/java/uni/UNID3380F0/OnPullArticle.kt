/*
 * No-argument callback that forwards the article refresh function and list view ref to
 * GenPagesIndexBookshelf and returns its promise so callers can await it.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise

internal class OnPullArticle(
    internal val articleListRefresh: (params: UTSJSONObject) -> UTSPromise<Unit>,
    internal val articleListViewRef: Ref<GenUniModulesCoolUiComponentsClListViewClListView?>
) : Function0<UTSPromise<Unit>> {
    override fun invoke(): UTSPromise<Unit> {
        return GenPagesIndexBookshelf.`setup$lambda$44$gen_onPullArticle_fn`(articleListRefresh, articleListViewRef)
    }
}
