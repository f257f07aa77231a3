/*
 * Empty result object that the initialize success callback receives.
 */
package uts.sdk.modules.laoqianjunziQq

import io.dcloud.uts.UTSObject

open class QqBridgeReadyResult : UTSObject()
