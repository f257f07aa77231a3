/*
 * Wraps the scan status, QR code ref, system info and user so that the WeChat authorization step
 * can be passed around as a no-argument callback.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import uts.sdk.modules.DCloudUniGetSystemInfo.GetSystemInfoResult

class GenPagesUserLoginAuthWithWeChatAction(private val scanStatus: Ref<Number>, private val base64QrCode: Ref<String>, private val systemInfo: GetSystemInfoResult, private val user: User): Function0<Unit> {
    override operator fun invoke() {
        return GenPagesUserLogin.gen_authWithWeChat_fn(scanStatus, base64QrCode, systemInfo, user)
    }
}
