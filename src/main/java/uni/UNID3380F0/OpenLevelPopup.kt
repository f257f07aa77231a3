/*
 * Holds a Refs value and forwards it to GenPagesIndexBookshelf when invoked.
 */
package uni.UNID3380F0

internal class OpenLevelPopup(
    internal val refs: Refs
) : Function0<Unit> {
    override fun invoke() {
        GenPagesIndexBookshelf.`setup$lambda$44$gen_openLevelPopup_fn`(refs)
    }
}
