/*
 * Counterpart of the start-timing wrapper: invoking it hands the visibility, last-start-time and
 * accumulated-duration refs to stopTiming.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class GenPagesReadArticlePhoneCompanionSetupStopTiming(private val isPageVisible: Ref<Boolean>, private val lastStartTime: Ref<Number>, private val accumulatedDuration: Ref<Number>) : () -> Unit {
    override fun invoke() {
        GenPagesReadArticlePhone.stopTiming(isPageVisible, lastStartTime, accumulatedDuration)
    }
}
