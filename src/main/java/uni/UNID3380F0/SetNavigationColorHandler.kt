/*
 * Stateless singleton that forwards its Boolean to
 * GenPagesReadClassicPad.setupGenSetNavigationColor.
 */
package uni.UNID3380F0

internal object SetNavigationColorHandler : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        GenPagesReadClassicPad.setupGenSetNavigationColor(value)
    }
}
