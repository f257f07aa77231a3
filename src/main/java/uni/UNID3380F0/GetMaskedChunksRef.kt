/*
 * Captures the component, the isWordRevealed ref and the item computed ref at construction, then
 * on each call passes them with word to setupLambda52GenGetMaskedChunksFn and returns its
 * TextChunk array.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

internal class GetMaskedChunksRef(private val props: GenComponentsWordCard, private val isWordRevealed: Ref<Boolean>, private val item: ComputedRef<WordExplain?>): (String?) -> UTSArray<TextChunk> {
	override fun invoke(word: String?): UTSArray<TextChunk> {
		return GenComponentsWordCard.setupLambda52GenGetMaskedChunksFn(props, isWordRevealed, item, word)
	}
}
