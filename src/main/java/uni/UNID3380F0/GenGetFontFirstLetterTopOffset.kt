/*
 * Stateless callable that passes a string to the generated first-letter top-offset function.
 */
package uni.UNID3380F0

object GenGetFontFirstLetterTopOffset : (String) -> Number {
    override fun invoke(value: String): Number {
        return GenComponentsReadContentBody.`setup$lambda$75$gen_getFontFirstLetterTopOffset_fn`(value)
    }
}
