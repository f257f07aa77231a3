/*
 * A stateless singleton that forwards each call to GenPagesReadArticlePad.preventTouch.
 */
package uni.UNID3380F0

internal object GenPagesReadArticlePadPreventTouch : Function0<Unit> {
    override operator fun invoke() {
        return GenPagesReadArticlePad.preventTouch()
    }
}
