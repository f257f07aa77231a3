/*
 * Zero-argument callable that captures the list ref, a getRawWordBooks converter, the editable
 * flag and a refresh function taking a UTSJSONObject and returning a UTSPromise, then gives all
 * four to GenPagesIndexWord's handleDelete function on each invoke.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise

class HandleDelete(private val list: Ref<UTSArray<UTSJSONObject>>, private val getRawWordBooks: (Any?) -> UTSArray<Any?>, private val editable: Ref<Boolean>, private val refresh: Function1<UTSJSONObject, UTSPromise<Unit>>): Function0<Unit> {
    override fun invoke() {
        GenPagesIndexWord.`setup$lambda$61$gen_handleDelete_fn`(list, getRawWordBooks, editable, refresh)
    }
}
