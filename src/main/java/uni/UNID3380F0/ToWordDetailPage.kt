/*
 * One-argument callable that binds seven pieces of page state and forwards them, plus the given
 * index, to GenPagesIndexWord's toWordDetailPage function. The bound state is a getWordId
 * converter, the list ref, the computed listView items, a navigation flag, the keyword and
 * word-count refs, and a getRawWordBooks converter.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

/**
 * isNavigatingToSubpage is a plain kotlin.jvm.internal.Ref.BooleanRef rather than a reactive Ref,
 * so writes to it are shared with every holder of the same instance but drive no reactive update.
 */
class ToWordDetailPage(private val getWordId: (Any?) -> String, private val list: Ref<UTSArray<UTSJSONObject>>, private val listView: ComputedRef<UTSArray<ClListViewItem>>, private val isNavigatingToSubpage: kotlin.jvm.internal.Ref.BooleanRef, private val keyword: Ref<String>, private val wordCount: Ref<Number>, private val getRawWordBooks: (Any?) -> UTSArray<Any?>): Function1<Any?, Unit> {
    override fun invoke(index: Any?) {
        GenPagesIndexWord.`setup$lambda$61$gen_toWordDetailPage_fn`(getWordId, list, listView, isNavigatingToSubpage, keyword, wordCount, getRawWordBooks, index)
    }
}
