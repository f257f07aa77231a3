// Stand-in for the uni-app x runtime (not the real one): the WeChat merchant-transfer API's options.
// Its callbacks receive plain JSON objects ({errMsg}), as the callers read them.
@file:Suppress("PackageDirectoryMismatch")
package uts.sdk.modules.DCloudUniRequestMerchantTransfer

open class RequestMerchantTransferOptions(var mchId: String, var `package`: String, var appId: String,
    var success: ((Any) -> Unit)? = null, var fail: ((Any) -> Unit)? = null, var complete: ((Any) -> Unit)? = null)
