/*
 * Single-argument callback that forwards the chosen value, with its captured level ref and
 * filter-change callback, to GenPagesIndexBookshelf.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class HandleLevelSelectConfirm(
    internal val filterLevel: Ref<String>,
    internal val onChangeFilter: () -> Unit
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        GenPagesIndexBookshelf.`setup$lambda$44$gen_handleLevelSelectConfirm_fn`(filterLevel, onChangeFilter, value)
    }
}
