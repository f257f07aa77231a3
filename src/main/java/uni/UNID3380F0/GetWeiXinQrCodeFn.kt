/*
 * Captures the QR-code ref and a polling starter, turning them into a no-argument callable for
 * GenPagesUserLogin.gen_getWeiXinQrCode_fn.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

class GetWeiXinQrCodeFn (val base64QrCode: Ref<String>, val startPollingScanStatus: (String) -> Unit): ()-> Unit {
    override fun invoke() {
        return GenPagesUserLogin.gen_getWeiXinQrCode_fn(this.base64QrCode, this.startPollingScanStatus)
    }
}
