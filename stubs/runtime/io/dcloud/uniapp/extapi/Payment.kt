// Stand-in for the uni-app x runtime (not the real one): billing. Billing is a service that is not
// rebuilt here: the payment provider on offer is wxpay, and every payment and merchant transfer
// ends as one the user cancelled, so nothing is ever paid.
package io.dcloud.uniapp.extapi

import io.dcloud.uniapp.framework.Pages
import io.dcloud.uniapp.vue.callFn
import io.dcloud.uts.HostLoop
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uO
import uts.sdk.modules.DCloudUniGetProvider.GetProviderOptions
import uts.sdk.modules.DCloudUniGetProvider.GetProviderSuccess
import uts.sdk.modules.DCloudUniPayment.IRequestPaymentFail
import uts.sdk.modules.DCloudUniPayment.RequestPaymentOptions
import uts.sdk.modules.DCloudUniRequestMerchantTransfer.RequestMerchantTransferOptions

/** The providers of a service: wxpay for payment, none for any other service. */
fun getProvider(options: GetProviderOptions) {
    val providers = UTSArray<String>()
    if (options.service == "payment") providers.add("wxpay")
    HostLoop.post {
        callFn(options.success, GetProviderSuccess(options.service, providers))
        callFn(options.complete, AsyncApiResult("getProvider:ok"))
    }
}

/** Prints the payment asked for; the user cancels it. */
fun requestPayment(options: RequestPaymentOptions) {
    Pages.log("[payment] " + options.provider + " " + options.orderInfo)
    HostLoop.post {
        callFn(options.fail, IRequestPaymentFail(-2, "requestPayment:fail cancel"))
        callFn(options.complete, AsyncApiResult("requestPayment:fail cancel"))
    }
}

/** Prints the transfer asked for; the user cancels it. */
fun requestMerchantTransfer(options: RequestMerchantTransferOptions) {
    Pages.log("[transfer] " + options.mchId + " " + options.`package`)
    HostLoop.post {
        callFn(options.fail, _uO("errMsg" to "requestMerchantTransfer:fail cancel"))
        callFn(options.complete, _uO("errMsg" to "requestMerchantTransfer:fail cancel"))
    }
}
