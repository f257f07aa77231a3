/*
 * No-argument callback handing GenPagesIndexBookshelf the article refresh function and the level,
 * category and read-status refs; passing refs rather than strings means the call sees values
 * current at call time.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise

internal class OnChangeFilter(
    internal val articleListRefresh: (params: UTSJSONObject) -> UTSPromise<Unit>,
    internal val filterLevel: Ref<String>,
    internal val filterCategory: Ref<String>,
    internal val filterReadStatus: Ref<String>
) : Function0<Unit> {
    override fun invoke() {
        GenPagesIndexBookshelf.`setup$lambda$44$gen_onChangeFilter_fn`(articleListRefresh, filterLevel, filterCategory, filterReadStatus)
    }
}
