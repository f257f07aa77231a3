/*
 * Stateless singleton that passes item unchanged to setupLambda52GenGetSentencesFn and returns its
 * UTSArray of strings.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSArray

internal object GetSentencesRef: (Any?) -> UTSArray<String> {
	override fun invoke(item: Any?): UTSArray<String> {
		return GenComponentsWordCard.setupLambda52GenGetSentencesFn(item)
	}
}
