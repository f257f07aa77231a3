/*
 * Invoking passes the mutable SDK holder to GenPagesMemberSubscribe.gen_initWeChatSDK_fn; no other
 * state is captured.
 */
package uni.UNID3380F0

import uts.sdk.modules.ttWechatLite.TTWeChatSDK

internal class InitWeChatSdkAction(
    private val weChat: kotlin.jvm.internal.Ref.ObjectRef<TTWeChatSDK?>
) : () -> Unit {
    override fun invoke() {
        return GenPagesMemberSubscribe.gen_initWeChatSDK_fn(weChat)
    }
}
