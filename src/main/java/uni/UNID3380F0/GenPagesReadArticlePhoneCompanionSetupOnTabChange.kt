/*
 * Forwards a tab change event, typed only as Any, with the computed article status and the tab ref
 * to GenPagesReadArticlePhone.onTabChange.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref

// Function reference to the page's tab change handler.
internal class GenPagesReadArticlePhoneCompanionSetupOnTabChange (
    val currentArticleStatusComputed: ComputedRef<Number>,
    val tab: Ref<Number>
) : Function1<Any, Unit> {
    override fun invoke(event: Any) {
        GenPagesReadArticlePhone.onTabChange(this.currentArticleStatusComputed, this.tab, event)
    }
}
