/*
 * Stateless singleton that passes item unchanged to setupLambda52GenGetExampleSentenceFn and
 * returns its string.
 */
package uni.UNID3380F0

internal object GetExampleSentenceRef: (Any?) -> String {
	override fun invoke(item: Any?): String {
		return GenComponentsWordCard.setupLambda52GenGetExampleSentenceFn(item)
	}
}
