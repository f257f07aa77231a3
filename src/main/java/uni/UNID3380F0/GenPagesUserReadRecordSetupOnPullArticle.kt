/*
 * Gives the article list's pull action as a no-argument function. It returns the promise from
 * gen_onPullArticle_fn, fed the article refresh function and the list-view ref.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise

/**
 * The list-view ref's value may be null.
 */
internal class GenPagesUserReadRecordSetupOnPullArticle(private val articleListRefresh: Function1<UTSJSONObject, UTSPromise<Unit>>, private val articleListViewRef: Ref<GenUniModulesCoolUiComponentsClListViewClListView?>): Function0<UTSPromise<Unit>> {
    override fun invoke(): UTSPromise<Unit> {
        return GenPagesUserReadRecord.gen_onPullArticle_fn(this.articleListRefresh, this.articleListViewRef)
    }
}
