/*
 * Error type for every bridge failure: a uni-app error whose errCode can be set.
 */
package uts.sdk.modules.laoqianjunziQq

import io.dcloud.uniapp.IUniError

interface QqBridgeFailure : IUniError {
    override var errCode: Number
}
