/*
 * Bundles the scan status, a fixed plugin flag and two QR-source callbacks into a no-argument
 * callable for GenPagesUserLogin.gen_refreshQrCode_fn.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

class RefreshQrCodeFn (val scanStatus: Ref<Number>, val USE_PLUGIN_SCAN_LOGIN: Boolean, val authWithWeChat: () -> Unit, val getWeiXinQrCode: () -> Unit): ()-> Unit {
    override fun invoke() {
        return GenPagesUserLogin.gen_refreshQrCode_fn(this.scanStatus, this.USE_PLUGIN_SCAN_LOGIN, this.authWithWeChat, this.getWeiXinQrCode)
    }
}
