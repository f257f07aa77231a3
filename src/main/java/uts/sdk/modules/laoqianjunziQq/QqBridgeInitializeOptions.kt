/*
 * Options for initialize. appKey is required and linkDomain is optional. complete is typed Any so
 * it can receive either outcome.
 */
package uts.sdk.modules.laoqianjunziQq

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class QqBridgeInitializeOptions(
    @JsonNotNull
    var appKey: String,
    var linkDomain: String? = null,
    var success: ((QqBridgeReadyResult) -> Unit)? = null,
    var fail: ((QqBridgeFailure) -> Unit)? = null,
    var complete: ((Any) -> Unit)? = null,
) : UTSObject()
