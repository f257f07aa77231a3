/*
 * Stateless singleton that forwards to GenPagesMemberSubscribe.gen_onSubscribeReferralClose_fn
 * when invoked.
 */
package uni.UNID3380F0

internal object OnSubscribeReferralCloseAction : () -> Unit {
    override fun invoke() {
        return GenPagesMemberSubscribe.gen_onSubscribeReferralClose_fn()
    }
}
