/*
 * Forwards isPageVisible, lastStartTime and accumulatedDuration to
 * GenPagesReadClassicPad.setupGenStopTiming; the last two are both Ref<Number>, so their order
 * must match the callee.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class StopTimingHandler(
    private val isPageVisible: Ref<Boolean>,
    private val lastStartTime: Ref<Number>,
    private val accumulatedDuration: Ref<Number>
) : Function0<Unit> {
    override fun invoke() {
        GenPagesReadClassicPad.setupGenStopTiming(isPageVisible, lastStartTime, accumulatedDuration)
    }
}
