/*
 * Passes the isPageVisible, lastStartTime and accumulatedDuration refs to
 * setupLambda_211GenStopTimingFn. Because they are refs, updates the callee makes persist for
 * later calls.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

class StopTimingFn(private val isPageVisible: Ref<Boolean>, private val lastStartTime: Ref<Number>, private val accumulatedDuration: Ref<Number>): Function0<Unit> {
    override fun invoke() {
        return GenPagesReadArticlePad.setupLambda_211GenStopTimingFn(this.isPageVisible, this.lastStartTime, this.accumulatedDuration)
    }
}
