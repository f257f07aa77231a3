/*
 * Turns a tab key into one call on GenPagesIndexBookshelf, supplying both the article and book
 * lists with their refresh functions and the three filter refs.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise

internal class OnChangeTab(
    internal val articleList: Ref<UTSArray<UTSJSONObject>>,
    internal val articleListRefresh: (params: UTSJSONObject) -> UTSPromise<Unit>,
    internal val filterLevel: Ref<String>,
    internal val filterCategory: Ref<String>,
    internal val filterReadStatus: Ref<String>,
    internal val bookList: Ref<UTSArray<UTSJSONObject>>,
    internal val bookListRefresh: (params: UTSJSONObject) -> UTSPromise<Unit>
) : Function1<String, Unit> {
    /**
     * filterLevel, filterCategory and filterReadStatus share one type, so swapping any two would
     * still compile; keep this order exactly as the target's parameters list them.
     */
    override fun invoke(key: String) {
        GenPagesIndexBookshelf.`setup$lambda$44$gen_onChangeTab_fn`(articleList, articleListRefresh, filterLevel, filterCategory, filterReadStatus, bookList, bookListRefresh, key)
    }
}
