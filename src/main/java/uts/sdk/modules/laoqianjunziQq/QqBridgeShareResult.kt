/*
 * Empty value object passed to the share success callback; it carries no data.
 */
package uts.sdk.modules.laoqianjunziQq

import io.dcloud.uts.UTSObject

open class QqBridgeShareResult : UTSObject {
    constructor() : super() {
    }
}
