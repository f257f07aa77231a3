// Stand-in for the uni-app x runtime (not the real one): clipboard option and result classes.
@file:Suppress("PackageDirectoryMismatch")
package uts.sdk.modules.DCloudUniClipboard

open class SetClipboardDataOptions(var data: String, var showToast: Boolean? = null, var success: Function<*>? = null, var fail: Function<*>? = null, var complete: Function<*>? = null)
open class SetClipboardDataSuccess
