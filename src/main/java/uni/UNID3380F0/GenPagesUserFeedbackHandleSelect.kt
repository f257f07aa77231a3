/*
 * A selection callback that passes the chosen id along with the activeId ref.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class GenPagesUserFeedbackHandleSelect(private val activeId: Ref<Number>): (Number) -> Unit {
    override fun invoke(id: Number) {
        GenPagesUserFeedback.gen_handleSelect_fn(activeId, id)
    }
}
