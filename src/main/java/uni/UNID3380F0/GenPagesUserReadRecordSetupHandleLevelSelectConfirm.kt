/*
 * Binds the level filter ref and the change callback into a String-taking function that hands each
 * selected level to gen_handleLevelSelectConfirm_fn.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class GenPagesUserReadRecordSetupHandleLevelSelectConfirm(private val filterLevel: Ref<String>, private val onChangeFilter: () -> Unit): Function1<String, Unit> {
    override fun invoke(level: String) {
        return GenPagesUserReadRecord.gen_handleLevelSelectConfirm_fn(this.filterLevel, this.onChangeFilter, level)
    }
}
