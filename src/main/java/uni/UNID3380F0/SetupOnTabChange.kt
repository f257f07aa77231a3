/*
 * Forwards each tab change event, typed as Any, with the chapter status and tab refs to
 * GenPagesReadClassicPhone.onTabChange.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class SetupOnTabChange (
    private val currentChapterStatus: Ref<Number>,
    private val tab: Ref<Number>
) : (Any) -> Unit {
    override fun invoke(e: Any) {
        GenPagesReadClassicPhone.onTabChange(this@SetupOnTabChange.currentChapterStatus, this@SetupOnTabChange.tab, e)
    }
}
