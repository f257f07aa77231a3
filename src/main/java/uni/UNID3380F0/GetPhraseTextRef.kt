/*
 * Stateless singleton that passes item unchanged to setupLambda52GenGetPhraseTextFn and returns
 * its string.
 */
package uni.UNID3380F0

internal object GetPhraseTextRef: (Any?) -> String {
	override fun invoke(item: Any?): String {
		return GenComponentsWordCard.setupLambda52GenGetPhraseTextFn(item)
	}
}
