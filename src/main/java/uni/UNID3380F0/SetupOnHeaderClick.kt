/*
 * Passes the current book id ref to GenPagesReadClassicPhone.onHeaderClick on each header click.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class SetupOnHeaderClick (
    private val currentBookId: Ref<String>
) : () -> Unit {
    override fun invoke() {
        GenPagesReadClassicPhone.onHeaderClick(this@SetupOnHeaderClick.currentBookId)
    }
}
