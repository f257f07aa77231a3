/*
 * Wraps coupon payment as a no-argument callback over the captured page refs.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import uts.sdk.modules.ttWechatLite.TTWeChatSDK

internal class GenPagesUserCouponsPayWithCoupon(private val dcOsName: Ref<String>, private val weChat: kotlin.jvm.internal.Ref.ObjectRef<TTWeChatSDK>, private val loading: Ref<Boolean>, private val currentGoodItem: Ref<GoodInfo?>): () -> UTSPromise<Unit> {
    override fun invoke(): UTSPromise<Unit> {
        // It passes a getter rather than the SDK itself, so the value held when payment runs is
        // the one read.
        return GenPagesUserCoupons.payWithCoupon(dcOsName, { weChat.element }, loading, currentGoodItem)
    }
}
