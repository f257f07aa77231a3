/*
 * Callable that pairs the nullable globalSelectState ref with the read-only isSelectAll computed
 * ref and forwards both to GenPagesIndexWord's handleSelectAll function when invoked.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref

class HandleSelectAll(private val globalSelectState: Ref<Boolean?>, private val isSelectAll: ComputedRef<Boolean>): Function0<Unit> {
    override fun invoke() {
        GenPagesIndexWord.`setup$lambda$61$gen_handleSelectAll_fn`(globalSelectState, isSelectAll)
    }
}
