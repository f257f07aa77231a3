/*
 * Exposes gen_openLevelPopup_fn as a no-argument callback over the given refs.
 */
package uni.UNID3380F0

internal class GenPagesUserReadRecordSetupOpenLevelPopup(private val refs: Refs): Function0<Unit> {
    override fun invoke() {
        return GenPagesUserReadRecord.gen_openLevelPopup_fn(this.refs)
    }
}
