/*
 * A no-argument callback that passes the header height ref and its measured flag to
 * GenPagesReadClassicPhone.measureHeaderHeight whenever it runs.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class SetupMeasureHeaderHeight (
    private val headerHeight: Ref<Number>,
    private val headerMeasured: Ref<Boolean>
) : () -> Unit {
    override fun invoke() {
        GenPagesReadClassicPhone.measureHeaderHeight(this@SetupMeasureHeaderHeight.headerHeight, this@SetupMeasureHeaderHeight.headerMeasured)
    }
}
