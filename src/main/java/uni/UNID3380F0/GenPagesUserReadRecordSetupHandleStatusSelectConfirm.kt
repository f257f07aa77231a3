/*
 * Binds the read-status ref and the status-change callback into a String-taking function that
 * sends each chosen status to gen_handleStatusSelectConfirm_fn.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class GenPagesUserReadRecordSetupHandleStatusSelectConfirm(private val readStatus: Ref<String>, private val onChangeStatus: () -> Unit): Function1<String, Unit> {
    override fun invoke(status: String) {
        return GenPagesUserReadRecord.gen_handleStatusSelectConfirm_fn(this.readStatus, this.onChangeStatus, status)
    }
}
