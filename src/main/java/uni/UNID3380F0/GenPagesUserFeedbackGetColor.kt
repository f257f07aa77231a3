package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

/**
 * Passes the shared activeId holder alongside each id on every call.
 */
internal class GenPagesUserFeedbackGetColor(private val activeId: Ref<Number>): (id: Number) -> String {
    override fun invoke(id: Number): String {
        return GenPagesUserFeedback.`setup$lambda$27$gen_getColor_fn`(activeId, id)
    }
}
