/*
 * Holds the optional callbacks for a QQ sign-in: success receives a QqBridgeSession, fail a
 * QqBridgeFailure, and complete an untyped value.
 */
package uts.sdk.modules.laoqianjunziQq

import io.dcloud.uts.UTSObject

open class QqBridgeSignInOptions : UTSObject {
    var success: ((session: QqBridgeSession) -> Unit)? = null;
    var fail: ((error: QqBridgeFailure) -> Unit)? = null;
    /**
     * complete is typed Any?, unlike the other two callbacks.
     */
    var complete: ((options: Any?) -> Unit)? = null;
    constructor(
        success: ((session: QqBridgeSession) -> Unit)? = null,
        fail: ((error: QqBridgeFailure) -> Unit)? = null,
        complete: ((options: Any?) -> Unit)? = null,
    ) : super() {
        this.success = success;
        this.fail = fail;
        this.complete = complete;
    }
}
