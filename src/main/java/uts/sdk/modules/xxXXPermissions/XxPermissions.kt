package uts.sdk.modules.xxXXPermissions

import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray

/**
 * Asks the system for permissions, giving the reason to show while they are asked, and reports
 * the answer: success with whether all were granted, fail with whether the user said not to ask
 * again.
 */
object xxPermissions {
	fun requestSystemPermission(permissions: UTSArray<String>, reason: String, success: (allGranted: Boolean, permissions: UTSArray<String>) -> Unit, fail: (doNotAskAgain: Boolean, permissions: UTSArray<String>) -> Unit) {
		UTSAndroid.requestSystemPermission(UTSAndroid.getUniActivity(), permissions, success, fail)
	}
}
