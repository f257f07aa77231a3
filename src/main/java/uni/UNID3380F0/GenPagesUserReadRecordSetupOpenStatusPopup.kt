/*
 * Exposes gen_openStatusPopup_fn as a no-argument callback bound to the given refs.
 */
package uni.UNID3380F0

internal class GenPagesUserReadRecordSetupOpenStatusPopup(private val refs: Refs): Function0<Unit> {
    override fun invoke() {
        return GenPagesUserReadRecord.gen_openStatusPopup_fn(this.refs)
    }
}
