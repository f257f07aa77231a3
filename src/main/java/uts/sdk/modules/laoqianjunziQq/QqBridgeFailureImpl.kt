/*
 * Builds a bridge failure tagged with the module subject, with an optional native cause.
 */
package uts.sdk.modules.laoqianjunziQq

import io.dcloud.uniapp.UniError
import io.dcloud.uts.UTSError

open class QqBridgeFailureImpl(errCode: Number, customMessage: String? = null, rawCause: UTSError? = null) : UniError(), QqBridgeFailure {
    override lateinit var errCode: Number

    init {
        this.errSubject = qqBridgeErrorSubject
        this.errCode = errCode
        // For example, code 201 with no custom text yields the table's 201 message, and an
        // unlisted code with no text yields an empty string.
        this.errMsg = qqBridgeErrorMessages.get(errCode) ?: customMessage ?: ""
        // A non-empty custom message takes precedence over the default one
        if (customMessage != null && customMessage!!.isNotEmpty()) {
            this.errMsg = customMessage!!
        }
        if (rawCause != null) {
            this.cause = rawCause!!
        }
    }
}
