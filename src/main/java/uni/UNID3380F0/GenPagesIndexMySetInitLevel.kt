/*
 * Exposes level initialization as a callback over the captured Refs object.
 */
package uni.UNID3380F0

class GenPagesIndexMySetInitLevel(
    private val refs: Refs
) : Function0<Unit> {
    override fun invoke() {
        GenPagesIndexMy.setInitLevel(this.refs);
    }
}
