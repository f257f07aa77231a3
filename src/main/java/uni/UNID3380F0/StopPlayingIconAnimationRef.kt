/*
 * Captures the ObjectRef timer holder and the step and name refs, passing them unchanged to
 * setupLambda52GenStopPlayingIconAnimationFn whenever invoked.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class StopPlayingIconAnimationRef(private val playingIconTimer: kotlin.jvm.internal.Ref.ObjectRef<Any?>, private val playingIconStep: Ref<Number>, private val playingIconName: Ref<String>): () -> Unit {
	override fun invoke(): Unit {
		return GenComponentsWordCard.setupLambda52GenStopPlayingIconAnimationFn(playingIconTimer, playingIconStep, playingIconName)
	}
}
