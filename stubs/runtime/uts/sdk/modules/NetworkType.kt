// Stand-in for the uni-app x runtime (not the real one): network status change results.
@file:Suppress("PackageDirectoryMismatch")
package uts.sdk.modules.DCloudUniGetNetworkType

open class OnNetworkStatusChangeCallbackResult(val isConnected: Boolean, val networkType: String)
