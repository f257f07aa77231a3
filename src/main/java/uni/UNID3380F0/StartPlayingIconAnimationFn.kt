/*
 * Captures the stop callback, the step and icon-name state and the shared timer slot; each call
 * forwards them in that order to GenComponentsReadContentFooter.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.Ref.ObjectRef

class StartPlayingIconAnimationFn (private val stopPlayingIconAnimation: () -> Unit, private val playingIconStep: Ref<Number>, private val playingIconName: Ref<String>, private val playingIconTimer: ObjectRef<Any?>): Function0<Unit> {
    override fun invoke() {
        return GenComponentsReadContentFooter.`setup$lambda$23$gen_startPlayingIconAnimation_fn`(this.stopPlayingIconAnimation, this.playingIconStep, this.playingIconName, this.playingIconTimer)
    }
}
