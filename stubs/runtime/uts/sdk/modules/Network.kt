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
/**
 * abort has an empty body in this stub, so a request cannot be cancelled; in uni-app x it stops
 * the request in flight.
 */
open class RequestTask { fun abort() {} }
open class UploadFileOptions(var url: String, var filePath: String? = null, var name: String? = null, var header: io.dcloud.uts.UTSJSONObject? = null,
    var formData: io.dcloud.uts.UTSJSONObject? = null, var timeout: Number? = null, var success: ((UploadFileSuccess) -> Unit)? = null,
    var fail: ((UploadFileFail) -> Unit)? = null, var complete: ((Any) -> Unit)? = null)
open class UploadFileSuccess(val data: String, val statusCode: Number, val errMsg: String)
open class UploadFileFail(code: Number, msg: String) : io.dcloud.uniapp.UniError("uni-uploadFile", code, msg)
open class DownloadFileOptions(var url: String, var header: io.dcloud.uts.UTSJSONObject? = null, var filePath: String? = null, var timeout: Number? = null,
    var success: ((DownloadFileSuccess) -> Unit)? = null, var fail: ((DownloadFileFail) -> Unit)? = null, var complete: ((Any) -> Unit)? = null)
open class DownloadFileSuccess(val tempFilePath: String, val statusCode: Number, val errMsg: String)
open class DownloadFileFail(code: Number, msg: String) : io.dcloud.uniapp.UniError("uni-downloadFile", code, msg)

/** The module's request, as the app calls it by its module name. */
fun <T> request(options: RequestOptions<T>): RequestTask? = io.dcloud.uniapp.extapi.request(options)

/** What a request reports to; the runtime's request sends the reply to the options' callbacks. */
open class RequestNetworkListener<T>(val options: RequestOptions<T>, val type: java.lang.reflect.Type, val typeName: String)
object NetworkManager {
    fun getInstance(): NetworkManager = this
    fun <T> request(options: RequestOptions<T>, listener: RequestNetworkListener<T>): RequestTask? = io.dcloud.uniapp.extapi.request(options)
}
