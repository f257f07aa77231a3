/*
 * Wraps initWeChatSDK as a no-argument function, passing the held nullable SDK box on every call.
 */
package uni.UNID3380F0

import kotlin.jvm.internal.Ref
import uts.sdk.modules.ttWechatLite.TTWeChatSDK

// Bound reference to setup's local gen_initWeChatSDK_fn
internal class InitWeChatSDKAction(private val weChat: Ref.ObjectRef<TTWeChatSDK?>): () -> Unit {
    override fun invoke() {
        GenPagesReadArticlePhone.initWeChatSDK(weChat)
    }
}
