/*
 * Holds a Refs value and forwards it to GenPagesIndexBookshelf when invoked.
 */
package uni.UNID3380F0

internal class OpenReadStatusPopup(
    internal val refs: Refs
) : Function0<Unit> {
    override fun invoke() {
        GenPagesIndexBookshelf.`setup$lambda$44$gen_openReadStatusPopup_fn`(refs)
    }
}
