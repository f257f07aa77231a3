/*
 * A callback that passes the showRedNote ref to the opener function on each call.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class GenPagesUserFeedbackOpenRedNotePopup(private val showRedNote: Ref<Boolean>): () -> Unit {
    override fun invoke() {
        GenPagesUserFeedback.gen_openRedNotePopup_fn(showRedNote)
    }
}
