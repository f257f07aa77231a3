/*
 * Carries the four nullable strings a QQ sign-in produces, and is the value handed to the success
 * callback of QqBridgeSignInOptions.
 */
package uts.sdk.modules.laoqianjunziQq

import io.dcloud.uts.UTSObject

open class QqBridgeSession : UTSObject {
    var oneTimeCode: String? = null;
    var sessionToken: String? = null;
    var expiresAt: String? = null;
    var accountId: String? = null;
    /**
     * Every parameter defaults to null, so callers can pass only the fields they have.
     */
    constructor(
        oneTimeCode: String? = null,
        sessionToken: String? = null,
        expiresAt: String? = null,
        accountId: String? = null,
    ) : super() {
        this.oneTimeCode = oneTimeCode;
        this.sessionToken = sessionToken;
        this.expiresAt = expiresAt;
        this.accountId = accountId;
    }
}
