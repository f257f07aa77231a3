/*
 * Gathers the scan-login refs, privacy check, plugin flag, both QR-source callbacks and the
 * polling timer ref into one no-argument callable for GenPagesUserLogin.gen_scanLogin_fn.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

/**
 * USE_PLUGIN_SCAN_LOGIN is fixed when the object is built, while the Ref fields are read at call
 * time.
 */
class ScanLoginFn (val isScanLogin: Ref<Boolean>, val checkPrivacyAuth: (Number) -> Boolean, val scanLoginStatus: Ref<Number>, val scanStatus: Ref<Number>, val base64QrCode: Ref<String>, val USE_PLUGIN_SCAN_LOGIN: Boolean, val authWithWeChat: () -> Unit, val getWeiXinQrCode: () -> Unit, val pollingScanStatusTimer: Ref<Number>): ()-> Unit {
    override fun invoke() {
        return GenPagesUserLogin.gen_scanLogin_fn(this.isScanLogin, this.checkPrivacyAuth, this.scanLoginStatus, this.scanStatus, this.base64QrCode, this.USE_PLUGIN_SCAN_LOGIN, this.authWithWeChat, this.getWeiXinQrCode, this.pollingScanStatusTimer)
    }
}
