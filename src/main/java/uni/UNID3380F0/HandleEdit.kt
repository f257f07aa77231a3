/*
 * Callable that binds the editable flag, list ref, checkUpdateFlag ref and getRawWordBooks
 * converter and forwards them to GenPagesIndexWord's handleEdit function on invoke. The argument
 * order there differs from HandleDelete's, so keep it matched to the target's signature.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

class HandleEdit(private val editable: Ref<Boolean>, private val list: Ref<UTSArray<UTSJSONObject>>, private val checkUpdateFlag: Ref<Number>, private val getRawWordBooks: (Any?) -> UTSArray<Any?>): Function0<Unit> {
    override fun invoke() {
        GenPagesIndexWord.`setup$lambda$61$gen_handleEdit_fn`(editable, list, checkUpdateFlag, getRawWordBooks)
    }
}
