// Stand-in for the uni-app x runtime (not the real one): modal option and result classes.
@file:Suppress("PackageDirectoryMismatch")
package uts.sdk.modules.DCloudUniModal

open class ShowModalOptions(var title: String? = null, var content: String? = null, var showCancel: Boolean? = null, var cancelText: String? = null,
    var cancelColor: String? = null, var confirmText: String? = null, var confirmColor: String? = null, var editable: Boolean? = null, var placeholderText: String? = null,
    var success: ((UniShowModalResult) -> Unit)? = null, var fail: Function<*>? = null, var complete: Function<*>? = null)
open class UniShowModalResult(val confirm: Boolean, val cancel: Boolean, val content: String?)
