/*
 * Turns the category filter ref and the filter-change callback into a one-argument function that
 * passes each chosen category string to gen_handleCategorySelectConfirm_fn.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class GenPagesUserReadRecordSetupHandleCategorySelectConfirm(private val filterCategory: Ref<String>, private val onChangeFilter: () -> Unit): Function1<String, Unit> {
    override fun invoke(category: String) {
        return GenPagesUserReadRecord.gen_handleCategorySelectConfirm_fn(this.filterCategory, this.onChangeFilter, category)
    }
}
