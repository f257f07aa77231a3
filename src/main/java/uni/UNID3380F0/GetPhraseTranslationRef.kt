/*
 * Stateless singleton that passes item unchanged to setupLambda52GenGetPhraseTranslationFn and
 * returns its string.
 */
package uni.UNID3380F0

internal object GetPhraseTranslationRef: (Any?) -> String {
	override fun invoke(item: Any?): String {
		return GenComponentsWordCard.setupLambda52GenGetPhraseTranslationFn(item)
	}
}
