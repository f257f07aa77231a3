/*
 * Zero-argument callable that keeps the list ref and a getRawWordBooks converter and gives both to
 * GenPagesIndexWord's handleExport function each time it is invoked.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

class HandleExport(private val list: Ref<UTSArray<UTSJSONObject>>, private val getRawWordBooks: (Any?) -> UTSArray<Any?>): Function0<Unit> {
    override fun invoke() {
        GenPagesIndexWord.`setup$lambda$61$gen_handleExport_fn`(list, getRawWordBooks)
    }
}
