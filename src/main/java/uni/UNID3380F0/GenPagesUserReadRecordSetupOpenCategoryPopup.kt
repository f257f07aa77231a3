/*
 * Exposes gen_openCategoryPopup_fn as a no-argument callback bound to the given refs.
 */
package uni.UNID3380F0

internal class GenPagesUserReadRecordSetupOpenCategoryPopup(private val refs: Refs): Function0<Unit> {
    override fun invoke() {
        return GenPagesUserReadRecord.gen_openCategoryPopup_fn(this.refs)
    }
}
