/*
 * Result for readProfile, carrying the user profile as a non-null map keyed by strings.
 */
package uts.sdk.modules.laoqianjunziQq

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.Map
import io.dcloud.uts.UTSObject

open class QqBridgeProfileResult(
    @JsonNotNull
    var profile: Map<String, Any>,
) : UTSObject()
