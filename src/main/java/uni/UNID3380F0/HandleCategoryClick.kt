/*
 * Turns a category key into a call on GenPagesIndexBookshelf, passing along the category ref, the
 * filter-change callback and the list view ref.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class HandleCategoryClick(
    internal val filterCategory: Ref<String>,
    internal val onChangeFilter: () -> Unit,
    internal val articleListViewRef: Ref<GenUniModulesCoolUiComponentsClListViewClListView?>
) : Function1<String, Unit> {
    override fun invoke(key: String) {
        GenPagesIndexBookshelf.`setup$lambda$44$gen_handleCategoryClick_fn`(filterCategory, onChangeFilter, articleListViewRef, key)
    }
}
