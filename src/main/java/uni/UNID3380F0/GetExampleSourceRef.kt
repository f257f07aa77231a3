/*
 * Stateless singleton that passes item unchanged to setupLambda52GenGetExampleSourceFn and returns
 * its string.
 */
package uni.UNID3380F0

internal object GetExampleSourceRef: (Any?) -> String {
	override fun invoke(item: Any?): String {
		return GenComponentsWordCard.setupLambda52GenGetExampleSourceFn(item)
	}
}
