/*
 * Bundles the privacy and install checks, the WeChat SDK holder, system info and user into a
 * no-argument callable for GenPagesUserLogin.gen_wxLogin_fn.
 */
package uni.UNID3380F0

import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniGetSystemInfo.GetSystemInfoResult
import uts.sdk.modules.ttWechatLite.TTWeChatSDK

/**
 * weChat is an ObjectRef box, so an SDK instance stored in it after construction is still the one
 * seen when invoke runs.
 */
class WxLoginFn (val checkPrivacyAuth: (Number) -> Boolean, val checkWeChatInstalled: () -> Boolean, val weChat: Ref.ObjectRef<TTWeChatSDK>, val systemInfo: GetSystemInfoResult, val user: User): ()-> Unit {
    override fun invoke() {
        return GenPagesUserLogin.gen_wxLogin_fn(this.checkPrivacyAuth, this.checkWeChatInstalled, this.weChat, this.systemInfo, this.user)
    }
}
