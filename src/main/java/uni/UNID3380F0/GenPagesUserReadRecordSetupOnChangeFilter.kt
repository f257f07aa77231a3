/*
 * Bundles the article-list refresh function and the read-status, level and category refs into a
 * no-argument callback for gen_onChangeFilter_fn.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise

/**
 * The refs themselves are stored and passed, not their values, so each call hands over the current
 * state.
 */
internal class GenPagesUserReadRecordSetupOnChangeFilter(private val articleListRefresh: Function1<UTSJSONObject, UTSPromise<Unit>>, private val readStatus: Ref<String>, private val filterLevel: Ref<String>, private val filterCategory: Ref<String>): Function0<Unit> {
    override fun invoke() {
        return GenPagesUserReadRecord.gen_onChangeFilter_fn(this.articleListRefresh, this.readStatus, this.filterLevel, this.filterCategory)
    }
}
