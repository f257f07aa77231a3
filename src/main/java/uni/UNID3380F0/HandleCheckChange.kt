/*
 * One-argument callable that binds the word-book list ref, a getRawWordBooks converter and the
 * checkUpdateFlag ref, then passes them together with the incoming event to GenPagesIndexWord's
 * handleCheckChange function.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

class HandleCheckChange(private val list: Ref<UTSArray<UTSJSONObject>>, private val getRawWordBooks: (Any?) -> UTSArray<Any?>, private val checkUpdateFlag: Ref<Number>): Function1<Any?, Unit> {
    override fun invoke(event: Any?) = GenPagesIndexWord.`setup$lambda$61$gen_handleCheckChange_fn`(list, getRawWordBooks, checkUpdateFlag, event)
}
