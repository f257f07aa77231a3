/*
 * Binds a shared, mutable WeChat SDK holder into a no-argument callback that returns the page's
 * installed check.
 */
package uni.UNID3380F0

import kotlin.jvm.internal.Ref
import uts.sdk.modules.ttWechatLite.TTWeChatSDK

class GenPagesUserLoginWeChatInstalledCheck(private val weChat: Ref.ObjectRef<TTWeChatSDK>): Function0<Boolean> {
    override operator fun invoke(): Boolean {
        return GenPagesUserLogin.gen_checkWeChatInstalled_fn(weChat)
    }
}
