/*
 * Captures the component and the isWordRevealed and isMeaningRevealed refs, and passes all three
 * to setupLambda52GenToggleRevealFn on each call.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class ToggleRevealRef(private val props: GenComponentsWordCard, private val isWordRevealed: Ref<Boolean>, private val isMeaningRevealed: Ref<Boolean>): () -> Unit {
	override fun invoke(): Unit {
		return GenComponentsWordCard.setupLambda52GenToggleRevealFn(props, isWordRevealed, isMeaningRevealed)
	}
}
