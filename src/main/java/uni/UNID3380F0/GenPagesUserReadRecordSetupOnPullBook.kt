/*
 * Gives the book list's pull action as a no-argument function. It returns the promise from
 * gen_onPullBook_fn, fed the book refresh function and the list-view ref.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise

internal class GenPagesUserReadRecordSetupOnPullBook(private val bookListRefresh: Function1<UTSJSONObject, UTSPromise<Unit>>, private val bookListViewRef: Ref<GenUniModulesCoolUiComponentsClListViewClListView?>): Function0<UTSPromise<Unit>> {
    override fun invoke(): UTSPromise<Unit> {
        return GenPagesUserReadRecord.gen_onPullBook_fn(this.bookListRefresh, this.bookListViewRef)
    }
}
