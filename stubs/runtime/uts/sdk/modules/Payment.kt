// Stand-in for the uni-app x runtime (not the real one): the payment API's option and result classes.
@file:Suppress("PackageDirectoryMismatch")
package uts.sdk.modules.DCloudUniPayment

open class RequestPaymentSuccess(val errMsg: String = "requestPayment:ok")
open class IRequestPaymentFail(code: Number, msg: String) : io.dcloud.uniapp.UniError("uni-requestPayment", code, msg)
open class RequestPaymentOptions(var provider: String, var orderInfo: String,
    var success: ((RequestPaymentSuccess) -> Unit)? = null, var fail: ((IRequestPaymentFail) -> Unit)? = null, var complete: ((Any) -> Unit)? = null)
