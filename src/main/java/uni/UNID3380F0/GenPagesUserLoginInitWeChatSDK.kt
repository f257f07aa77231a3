/*
 * Wraps a shared TTWeChatSDK holder as a no-argument callable that hands it to
 * GenPagesUserLogin.gen_initWeChatSDK_fn.
 */
package uni.UNID3380F0

import kotlin.jvm.internal.Ref
import uts.sdk.modules.ttWechatLite.TTWeChatSDK

class GenPagesUserLoginInitWeChatSDK (val weChat: Ref.ObjectRef<TTWeChatSDK>): ()-> Unit {
    override fun invoke() {
        return GenPagesUserLogin.gen_initWeChatSDK_fn(this.weChat)
    }
}
