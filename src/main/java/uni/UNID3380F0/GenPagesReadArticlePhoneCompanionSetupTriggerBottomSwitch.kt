/*
 * Bundles the status, tab, tab-switching flag, pull-up offset, bottom refresh state and rebound
 * flag into a no-argument trigger for triggerBottomSwitch. Because it takes no arguments, it fits
 * callers that pass nothing.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref

internal class GenPagesReadArticlePhoneCompanionSetupTriggerBottomSwitch(private val currentArticleStatusComputed: ComputedRef<Number>, private val tab: Ref<Number>, private val isSwitchingTab: Ref<Boolean>, private val pullUpOffset: Ref<Number>, private val bottomRefreshState: Ref<Number>, private val isRebounding: Ref<Boolean>) : () -> Unit {
    override fun invoke() {
        GenPagesReadArticlePhone.triggerBottomSwitch(currentArticleStatusComputed, tab, isSwitchingTab, pullUpOffset, bottomRefreshState, isRebounding)
    }
}
