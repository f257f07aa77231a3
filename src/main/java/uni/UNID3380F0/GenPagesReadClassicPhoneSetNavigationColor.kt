/*
 * A stateless function object that forwards the black flag to the reader's navigation colour.
 */
package uni.UNID3380F0

internal object GenPagesReadClassicPhoneSetNavigationColor: (Boolean) -> Unit {
    override fun invoke(black: Boolean) {
        return GenPagesReadClassicPhone.setNavigationColor(black)
    }
}
