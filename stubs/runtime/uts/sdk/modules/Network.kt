// Stand-in for the uni-app x runtime (not the real one): request option and result classes.
@file:Suppress("PackageDirectoryMismatch")
package uts.sdk.modules.DCloudUniNetwork

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

open class RequestOptions<T>(var url: String, var data: Any? = null, var header: UTSJSONObject? = null, var method: String? = "GET", var timeout: Number? = null,
    var dataType: String? = null, var responseType: String? = null, var sslVerify: Boolean? = null, var withCredentials: Boolean? = null, var firstIpv4: Boolean? = null,
    var enableChunked: Boolean? = null, var success: ((RequestSuccess<T>) -> Unit)? = null, var fail: ((RequestFail) -> Unit)? = null, var complete: ((Any) -> Unit)? = null)
open class RequestSuccess<T>(val data: T?, val statusCode: Number, val header: Any, val cookies: UTSArray<String>)
open class RequestFail(code: Number, msg: String) : io.dcloud.uniapp.UniError("uni-request", code, msg)
open class RequestTask { fun abort() {} }
open class UploadFileOptions(var url: String, var filePath: String? = null, var name: String? = null, var header: io.dcloud.uts.UTSJSONObject? = null,
    var formData: io.dcloud.uts.UTSJSONObject? = null, var timeout: Number? = null, var success: ((UploadFileSuccess) -> Unit)? = null,
    var fail: ((UploadFileFail) -> Unit)? = null, var complete: ((Any) -> Unit)? = null)
open class UploadFileSuccess(val data: String, val statusCode: Number, val errMsg: String)
open class UploadFileFail(code: Number, msg: String) : io.dcloud.uniapp.UniError("uni-uploadFile", code, msg)
