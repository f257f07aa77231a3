package uni.UNID3380F0

/**
 * Stateless singleton; item is forwarded as Any?, with no type check here.
 */
internal object GetPartOfSpeechRef: (Any?) -> String {
	override fun invoke(item: Any?): String {
		return GenComponentsWordCard.setupLambda52GenGetPartOfSpeechFn(item)
	}
}
