/*
 * Passes the session id ref, a stopTiming function value and the accumulatedDuration ref to
 * setupLambda211GenUpdateReadSessionFn. StopTimingFn also takes an accumulatedDuration ref, so
 * passing the same ref to both lets them share it.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

class UpdateReadSessionFn(private val currentSessionId: Ref<String>, private val stopTiming: () -> Unit, private val accumulatedDuration: Ref<Number>): Function0<Unit> {
    override fun invoke() {
        return GenPagesReadArticlePad.setupLambda211GenUpdateReadSessionFn(this.currentSessionId, this.stopTiming, this.accumulatedDuration)
    }
}
