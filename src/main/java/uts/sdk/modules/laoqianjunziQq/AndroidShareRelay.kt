/*
 * Passes the QQ SDK's share outcome to the callbacks in AndroidQqPort.shared.shareTicket, calling
 * success or fail first and then complete with the same object. Errors become code 999 with the
 * native code kept as the cause, a cancel becomes code 201, and warnings are ignored. Nothing runs
 * when no share ticket is set.
 */
package uts.sdk.modules.laoqianjunziQq

import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

class AndroidShareRelay : IUiListener {
    override fun onComplete(response: Any) {
        val result = QqBridgeShareResult()
        AndroidQqPort.shared.shareTicket?.success?.invoke(result)
        AndroidQqPort.shared.shareTicket?.complete?.invoke(result)
    }

    override fun onError(error: UiError) {
        val issue = QqBridgeNativeIssue(error.errorCode, error.errorMessage ?: "QQ 分享失败")
        val failure: QqBridgeFailure = QqBridgeFailureImpl(999, error.errorMessage ?: "QQ 分享失败", issue)
        AndroidQqPort.shared.shareTicket?.fail?.invoke(failure)
        AndroidQqPort.shared.shareTicket?.complete?.invoke(failure)
    }

    override fun onCancel() {
        val failure: QqBridgeFailure = QqBridgeFailureImpl(201, "用户取消了 QQ 分享")
        AndroidQqPort.shared.shareTicket?.fail?.invoke(failure)
        AndroidQqPort.shared.shareTicket?.complete?.invoke(failure)
    }

    override fun onWarning(code: Int) {
    }
}
