/*
 * Invoking calls GenPagesMemberSubscribe.gen_pay_fn with the platform name ref, the mutable SDK
 * holder, an install-check callback, the loading flag and the current item ref, and returns its
 * promise.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import uts.sdk.modules.ttWechatLite.TTWeChatSDK

internal class PayAction(
    private val dcOsName: Ref<String>,
    private val weChat: kotlin.jvm.internal.Ref.ObjectRef<TTWeChatSDK?>,
    private val checkWeChatInstalled: () -> Boolean,
    private val loading: Ref<Boolean>,
    private val currentGoodItem: Ref<GoodInfo?>
) : () -> UTSPromise<Unit> {
    override fun invoke(): UTSPromise<Unit> {
        return GenPagesMemberSubscribe.gen_pay_fn(dcOsName, weChat, checkWeChatInstalled, loading, currentGoodItem)
    }
}
