/*
 * Callable that forwards a mutable SDK holder to
 * GenPagesMemberSubscribe.gen_checkWeChatInstalled_fn and returns that Boolean.
 */
package uni.UNID3380F0

import uts.sdk.modules.ttWechatLite.TTWeChatSDK

internal class CheckWeChatInstalledAction(
    private val weChat: kotlin.jvm.internal.Ref.ObjectRef<TTWeChatSDK?>
) : () -> Boolean {
    override fun invoke(): Boolean {
        return GenPagesMemberSubscribe.gen_checkWeChatInstalled_fn(weChat)
    }
}
