// Stand-in for the uni-app x runtime (not the real one): system and window information.
@file:Suppress("PackageDirectoryMismatch")
package uts.sdk.modules.DCloudUniSystemInfo

open class SafeAreaInsets(val top: Number, val right: Number, val bottom: Number, val left: Number)
open class GetWindowInfoResult(val windowWidth: Number, val windowHeight: Number, val screenWidth: Number, val screenHeight: Number,
    val statusBarHeight: Number, val safeAreaInsets: SafeAreaInsets, val pixelRatio: Number, val windowTop: Number = 0, val windowBottom: Number = 0)
/**
 * browserName and browserVersion fall back to fixed values here; uni-app x reads them from the
 * device's browser engine.
 */
open class GetSystemInfoResult(val deviceType: String, val windowWidth: Number, val windowHeight: Number, val screenWidth: Number, val screenHeight: Number,
    val statusBarHeight: Number, val safeAreaInsets: SafeAreaInsets, val pixelRatio: Number, val deviceOrientation: String, val osName: String,
    val osVersion: String, val osTheme: String, val appTheme: String, val deviceBrand: String, val deviceModel: String, val platform: String,
    val appVersion: String, val uniPlatform: String, val browserName: String = "chrome", val browserVersion: String = "120")
