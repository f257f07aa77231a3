/*
 * Forwards a shared ObjectRef slot for a nullable TTWeChatSDK to GenComponentsReadContentFooter,
 * so the held value is shared by reference.
 */
package uni.UNID3380F0

import kotlin.jvm.internal.Ref
import uts.sdk.modules.ttWechatLite.TTWeChatSDK

class InitWeChatSdkFn (private val weChat: Ref.ObjectRef<TTWeChatSDK?>): Function0<Unit> {
    override fun invoke() {
        return GenComponentsReadContentFooter.`setup$lambda$23$gen_initWeChatSDK_fn`(weChat)
    }
}
