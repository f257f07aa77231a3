/*
 * Passes the QQ SDK's login outcome to AndroidQqPort.shared.signInTicket, calling success or fail
 * first and then complete with the same object. A finished login is turned into a QqBridgeSession.
 * SDK errors and unreadable responses become code 202, a cancel becomes code 201, and warnings are
 * ignored.
 */
package uts.sdk.modules.laoqianjunziQq

import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

import org.json.JSONObject

class AndroidSignInRelay : IUiListener {
    override fun onComplete(response: Any) {
        // A response that is not a JSONObject, or that lacks access_token, expires_in or openid,
        // throws here and is reported as a 202 failure instead of a session.
        val session = try {
            val payload = response as JSONObject
            QqBridgeSession(
                sessionToken = payload.getString("access_token"),
                expiresAt = payload.getString("expires_in"),
                accountId = payload.getString("openid"),
            )
        } catch (error: Throwable) {
            val nativeIssue = QqBridgeNativeIssue(-1, error.message ?: "QQ 登录返回解析失败")
            val failure: QqBridgeFailure = QqBridgeFailureImpl(202, "QQ 登录返回解析失败", nativeIssue)
            AndroidQqPort.shared.signInTicket?.fail?.invoke(failure)
            AndroidQqPort.shared.signInTicket?.complete?.invoke(failure)
            // Returning here stops the success calls below from also running after the failure was
            // reported.
            return
        }
        AndroidQqPort.shared.signInTicket?.success?.invoke(session)
        AndroidQqPort.shared.signInTicket?.complete?.invoke(session)
    }

    override fun onError(error: UiError) {
        val issue = QqBridgeNativeIssue(error.errorCode, error.errorMessage ?: "QQ 登录失败")
        val failure: QqBridgeFailure = QqBridgeFailureImpl(202, error.errorMessage ?: "QQ 登录失败", issue)
        AndroidQqPort.shared.signInTicket?.fail?.invoke(failure)
        AndroidQqPort.shared.signInTicket?.complete?.invoke(failure)
    }

    override fun onCancel() {
        // With no custom text, the message comes from the default table entry for 201.
        val failure: QqBridgeFailure = QqBridgeFailureImpl(201)
        AndroidQqPort.shared.signInTicket?.fail?.invoke(failure)
        AndroidQqPort.shared.signInTicket?.complete?.invoke(failure)
    }

    override fun onWarning(code: Int) {
    }
}
