/*
 * Wraps an SDK error code and message as a UTSError, which the relays attach as a failure's cause.
 */
package uts.sdk.modules.laoqianjunziQq

import io.dcloud.uts.UTSError

open class QqBridgeNativeIssue(code: Number, message: String) : UTSError() {
    var nativeCode: Number = -1

    init {
        this.nativeCode = code
        this.message = message
    }
}
