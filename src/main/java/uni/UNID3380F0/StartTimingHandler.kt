/*
 * No-argument callback that passes the isPageVisible and lastStartTime Refs to
 * GenPagesReadClassicPad.setupGenStartTiming.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class StartTimingHandler(
    private val isPageVisible: Ref<Boolean>,
    private val lastStartTime: Ref<Number>
) : Function0<Unit> {
    override fun invoke() {
        GenPagesReadClassicPad.setupGenStartTiming(isPageVisible, lastStartTime)
    }
}
