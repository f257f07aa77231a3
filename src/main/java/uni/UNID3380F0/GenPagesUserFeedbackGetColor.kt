/*
 * Returns a color string for an id, passing it along with the activeId ref.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class GenPagesUserFeedbackGetColor(private val activeId: Ref<Number>): (Number) -> String {
    override fun invoke(id: Number): String {
        return GenPagesUserFeedback.gen_getColor_fn(activeId, id)
    }
}
