/*
 * Callbacks for readProfile: success gets the profile result, fail gets a bridge failure, and
 * complete accepts either one.
 */
package uts.sdk.modules.laoqianjunziQq

import io.dcloud.uts.UTSObject

open class QqBridgeProfileOptions(
    var success: ((QqBridgeProfileResult) -> Unit)? = null,
    var fail: ((QqBridgeFailure) -> Unit)? = null,
    var complete: ((Any) -> Unit)? = null,
) : UTSObject()
