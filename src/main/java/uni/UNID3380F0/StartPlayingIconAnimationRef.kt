/*
 * Captures the stop callback, the step and name refs and an ObjectRef timer holder, and passes all
 * four to setupLambda52GenStartPlayingIconAnimationFn on each call; the ObjectRef lets the callee
 * swap the stored timer in place.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class StartPlayingIconAnimationRef(private val stopPlayingIconAnimation: () -> Unit, private val playingIconStep: Ref<Number>, private val playingIconName: Ref<String>, private val playingIconTimer: kotlin.jvm.internal.Ref.ObjectRef<Any?>): () -> Unit {
	override fun invoke(): Unit {
		return GenComponentsWordCard.setupLambda52GenStartPlayingIconAnimationFn(stopPlayingIconAnimation, playingIconStep, playingIconName, playingIconTimer)
	}
}
