/*
 * Builds a tab-switch callback that takes a tab string.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise

/**
 * Unlike the filter and status callbacks, it also captures the book-list refresh function. Each
 * call passes both refresh functions, the three filter refs and the tab to gen_onChangeTab_fn.
 */
internal class GenPagesUserReadRecordSetupOnChangeTab(private val articleListRefresh: Function1<UTSJSONObject, UTSPromise<Unit>>, private val readStatus: Ref<String>, private val filterLevel: Ref<String>, private val filterCategory: Ref<String>, private val bookListRefresh: Function1<UTSJSONObject, UTSPromise<Unit>>): Function1<String, Unit> {
    override fun invoke(tab: String) {
        return GenPagesUserReadRecord.gen_onChangeTab_fn(this.articleListRefresh, this.readStatus, this.filterLevel, this.filterCategory, this.bookListRefresh, tab)
    }
}
