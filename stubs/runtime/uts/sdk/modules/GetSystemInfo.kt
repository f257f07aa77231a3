// Stand-in for the uni-app x runtime (not the real one): the getSystemInfo module's name for the
// system information result, the same class as in DCloudUniSystemInfo.
@file:Suppress("PackageDirectoryMismatch")
package uts.sdk.modules.DCloudUniGetSystemInfo

typealias GetSystemInfoResult = uts.sdk.modules.DCloudUniSystemInfo.GetSystemInfoResult
