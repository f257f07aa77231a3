/*
 * Passes the visibility, loaded-state and lastStartTime refs to setupLambda_211GenStartTimingFn.
 * StopTimingFn also takes a lastStartTime ref, so giving both the same ref lets them share it.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

class StartTimingFn(private val isPageVisible: Ref<Boolean>, private val isContentLoaded: Ref<Boolean>, private val lastStartTime: Ref<Number>): Function0<Unit> {
    override fun invoke() {
        return GenPagesReadArticlePad.setupLambda_211GenStartTimingFn(this.isPageVisible, this.isContentLoaded, this.lastStartTime)
    }
}
