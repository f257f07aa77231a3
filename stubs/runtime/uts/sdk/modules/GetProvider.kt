// Stand-in for the uni-app x runtime (not the real one): the service-provider query's option and result classes.
@file:Suppress("PackageDirectoryMismatch")
package uts.sdk.modules.DCloudUniGetProvider

open class GetProviderSuccess(val service: String, val provider: io.dcloud.uts.UTSArray<String>, val errMsg: String = "getProvider:ok")
open class IGetProviderFail(code: Number, msg: String) : io.dcloud.uniapp.UniError("uni-getProvider", code, msg)
open class GetProviderOptions(var service: String,
    var success: ((GetProviderSuccess) -> Unit)? = null, var fail: ((IGetProviderFail) -> Unit)? = null, var complete: ((Any) -> Unit)? = null)
