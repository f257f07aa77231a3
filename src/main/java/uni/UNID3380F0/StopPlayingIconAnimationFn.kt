/*
 * Captures the shared timer slot plus the step and icon-name state and forwards them to
 * GenComponentsReadContentFooter on each call.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.Ref.ObjectRef

class StopPlayingIconAnimationFn (private val playingIconTimer: ObjectRef<Any?>, private val playingIconStep: Ref<Number>, private val playingIconName: Ref<String>): Function0<Unit> {
    override fun invoke() {
        // Argument order here is timer, step, name, unlike the start wrapper.
        return GenComponentsReadContentFooter.`setup$lambda$23$gen_stopPlayingIconAnimation_fn`(this.playingIconTimer, this.playingIconStep, this.playingIconName)
    }
}
