/*
 * Relays the outcome of a QQ SDK request to the callbacks held in
 * AndroidQqPort.shared.profileTicket, read afresh at each call. A successful JSON response becomes
 * a QqBridgeProfileResult. Each error callback builds a QqBridgeFailureImpl with code 301, a fixed
 * Chinese message and a QqBridgeNativeIssue with code -1 carrying the exception text. Each handler
 * calls success or fail first and then complete with the same object, and calls nothing when
 * profileTicket is null.
 */
package uts.sdk.modules.laoqianjunziQq

import com.tencent.open.utils.HttpUtils
import com.tencent.tauth.IRequestListener

import io.dcloud.uts.Map
import io.dcloud.uts.UTSError

import java.io.IOException
import java.net.MalformedURLException
import java.net.SocketTimeoutException

import org.json.JSONException
import org.json.JSONObject

class AndroidProfileRelay : IRequestListener {

	/**
	 * Copies only the top-level keys, so nested JSONObject or JSONArray values go into the map
	 * unchanged rather than converted.
	 */
	override fun onComplete(response: JSONObject) {
		// A throw while copying or wrapping the response is caught below and reported as a failure
		// instead of escaping into the SDK.
		try

		{ val data = Map<String, Any>()
			for (key in response.keys()) {
				val value = response.get(key)
				data[key] = value
			}
			val payload = QqBridgeProfileResult(data)
			AndroidQqPort.shared.profileTicket?.success?.invoke(payload)
			AndroidQqPort.shared.profileTicket?.complete?.invoke(payload) }
		 catch (err: Throwable) {
			// Uses the fixed text as the native message whenever err.message is null.
			val failure = QqBridgeFailureImpl(301,
				"QQ 用户资料解析失败",
				QqBridgeNativeIssue(-1, err.message ?: "QQ 用户资料解析失败") as UTSError) as QqBridgeFailure
			AndroidQqPort.shared.profileTicket?.fail?.invoke(failure)
			AndroidQqPort.shared.profileTicket?.complete?.invoke(failure)
		}
}

	/**
	 * This and the following network handlers all share code 301 and -1, so only the message tells
	 * the failure kinds apart.
	 */
	override fun onIOException(error: IOException) {
		val failure = QqBridgeFailureImpl(301,
			"网络 IO 异常",
			QqBridgeNativeIssue(-1, error.message ?: "网络 IO 异常") as UTSError) as QqBridgeFailure
		AndroidQqPort.shared.profileTicket?.fail?.invoke(failure)
		AndroidQqPort.shared.profileTicket?.complete?.invoke(failure)
	}

	override fun onMalformedURLException(error: MalformedURLException) {
		val failure = QqBridgeFailureImpl(301,
			"请求地址格式异常",
			QqBridgeNativeIssue(-1, error.message ?: "请求地址格式异常") as UTSError) as QqBridgeFailure
		AndroidQqPort.shared.profileTicket?.fail?.invoke(failure)
		AndroidQqPort.shared.profileTicket?.complete?.invoke(failure)
	}

	override fun onJSONException(error: JSONException) {
		val failure = QqBridgeFailureImpl(301,
			"响应解析异常",
			QqBridgeNativeIssue(-1, error.message ?: "响应解析异常") as UTSError) as QqBridgeFailure
		AndroidQqPort.shared.profileTicket?.fail?.invoke(failure)
		AndroidQqPort.shared.profileTicket?.complete?.invoke(failure)
	}

	override fun onSocketTimeoutException(error: SocketTimeoutException) {
		val failure = QqBridgeFailureImpl(301,
			"请求超时",
			QqBridgeNativeIssue(-1, error.message ?: "请求超时") as UTSError) as QqBridgeFailure
		AndroidQqPort.shared.profileTicket?.fail?.invoke(failure)
		AndroidQqPort.shared.profileTicket?.complete?.invoke(failure)
	}

	override fun onNetworkUnavailableException(error: HttpUtils.NetworkUnavailableException) {
		val failure = QqBridgeFailureImpl(301,
			"网络不可用",
			QqBridgeNativeIssue(-1, error.message ?: "网络不可用") as UTSError) as QqBridgeFailure
		AndroidQqPort.shared.profileTicket?.fail?.invoke(failure)
		AndroidQqPort.shared.profileTicket?.complete?.invoke(failure)
	}

	override fun onHttpStatusException(error: HttpUtils.HttpStatusException) {
		val failure = QqBridgeFailureImpl(301,
			"服务状态异常",
			QqBridgeNativeIssue(-1, error.message ?: "服务状态异常") as UTSError) as QqBridgeFailure
		AndroidQqPort.shared.profileTicket?.fail?.invoke(failure)
		AndroidQqPort.shared.profileTicket?.complete?.invoke(failure)
	}

	/**
	 * Receives exceptions that none of the typed handlers above match.
	 */
	override fun onUnknowException(error: Exception) {
		val failure = QqBridgeFailureImpl(301,
			"未知异常",
			QqBridgeNativeIssue(-1, error.message ?: "未知异常") as UTSError) as QqBridgeFailure
		AndroidQqPort.shared.profileTicket?.fail?.invoke(failure)
		AndroidQqPort.shared.profileTicket?.complete?.invoke(failure)
	}

}
