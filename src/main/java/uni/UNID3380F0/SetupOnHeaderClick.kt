package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class SetupOnHeaderClick (
    private val currentBookId: Ref<String>
) : () -> Unit {
    /**
     * Takes no arguments, so nothing from the click event reaches the callee.
     */
    override fun invoke() {
        GenPagesReadClassicPhone.`setup$lambda$132$gen_onHeaderClick_fn`(this@SetupOnHeaderClick.currentBookId)
    }
}
