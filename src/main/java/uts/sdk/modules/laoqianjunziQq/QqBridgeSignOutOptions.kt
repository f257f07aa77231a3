/*
 * Holds the optional callbacks for a QQ sign-out, mirroring the sign-in options except that
 * success receives an empty QqBridgeSignOutResult instead of a session.
 */
package uts.sdk.modules.laoqianjunziQq

import io.dcloud.uts.UTSObject

open class QqBridgeSignOutOptions : UTSObject {
    var success: ((result: QqBridgeSignOutResult) -> Unit)? = null;
    var fail: ((error: QqBridgeFailure) -> Unit)? = null;
    var complete: ((options: Any?) -> Unit)? = null;
    /**
     * All three callbacks default to null.
     */
    constructor(
        success: ((result: QqBridgeSignOutResult) -> Unit)? = null,
        fail: ((error: QqBridgeFailure) -> Unit)? = null,
        complete: ((options: Any?) -> Unit)? = null,
    ) : super() {
        this.success = success;
        this.fail = fail;
        this.complete = complete;
    }
}
