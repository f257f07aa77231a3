/*
 * No-argument callback that forwards the book refresh function and list view ref to
 * GenPagesIndexBookshelf and returns its promise so callers can await it.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise

internal class OnPullBook(
    internal val bookListRefresh: (params: UTSJSONObject) -> UTSPromise<Unit>,
    internal val bookListViewRef: Ref<GenUniModulesCoolUiComponentsClListViewClListView?>
) : Function0<UTSPromise<Unit>> {
    override fun invoke(): UTSPromise<Unit> {
        return GenPagesIndexBookshelf.`setup$lambda$44$gen_onPullBook_fn`(bookListRefresh, bookListViewRef)
    }
}
