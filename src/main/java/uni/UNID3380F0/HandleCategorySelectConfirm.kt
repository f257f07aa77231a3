/*
 * Single-argument callback that forwards the chosen value, with its captured category ref and
 * filter-change callback, to GenPagesIndexBookshelf.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class HandleCategorySelectConfirm(
    internal val filterCategory: Ref<String>,
    internal val onChangeFilter: () -> Unit
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        GenPagesIndexBookshelf.`setup$lambda$44$gen_handleCategorySelectConfirm_fn`(filterCategory, onChangeFilter, value)
    }
}
