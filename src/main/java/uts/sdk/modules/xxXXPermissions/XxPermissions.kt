package uts.sdk.modules.xxXXPermissions

import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray

/**
 * Asks the system for permissions, showing the reason as a notice while they are asked
 * (xxPermissionsInit, listening from the first ask on), and reports the answer: success with
 * whether all were granted, fail with whether the user said not to ask again.
 */
object xxPermissions {
	init { xxPermissionsInit() }
	fun requestSystemPermission(permissions: UTSArray<String>, reason: String, success: (allGranted: Boolean, permissions: UTSArray<String>) -> Unit, fail: (doNotAskAgain: Boolean, permissions: UTSArray<String>) -> Unit) {
		tosTxt = reason
		UTSAndroid.requestSystemPermission(UTSAndroid.getUniActivity(), permissions, success, fail)
	}
}
