/*
 * Wraps apply submission as a no-argument callback that passes its captured refs and the fetch
 * callback through unchanged on each call.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise

internal class GenPagesUserCouponsSubmitApply(private val noteUrl: Ref<String>, private val dcOsName: Ref<String>, private val pageView: Ref<String>, private val fetchCoupon: () -> UTSPromise<Unit>): () -> UTSPromise<Unit> {
    override fun invoke(): UTSPromise<Unit> {
        return GenPagesUserCoupons.submitApply(noteUrl, dcOsName, pageView, fetchCoupon)
    }
}
