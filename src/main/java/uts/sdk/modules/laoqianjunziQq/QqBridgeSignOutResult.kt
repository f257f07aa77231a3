/*
 * Empty value object passed to the sign-out success callback; it holds no data.
 */
package uts.sdk.modules.laoqianjunziQq

import io.dcloud.uts.UTSObject

open class QqBridgeSignOutResult : UTSObject {
    constructor() : super() {
    }
}
