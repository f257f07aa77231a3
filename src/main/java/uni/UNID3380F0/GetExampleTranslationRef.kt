/*
 * Stateless singleton that passes item unchanged to setupLambda52GenGetExampleTranslationFn and
 * returns its string.
 */
package uni.UNID3380F0

internal object GetExampleTranslationRef: (Any?) -> String {
	override fun invoke(item: Any?): String {
		return GenComponentsWordCard.setupLambda52GenGetExampleTranslationFn(item)
	}
}
