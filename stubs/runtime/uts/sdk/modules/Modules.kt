// Stand-in for the uni-app x runtime (not the real one): option and result classes of the uni
// API modules, one package per module as the app imports them.
@file:Suppress("PackageDirectoryMismatch")
package uts.sdk.modules.DCloudUniPrompt

open class ShowToastOptions(var title: String, var icon: String? = null, var image: String? = null, var mask: Boolean? = null, var duration: Number? = null,
    var position: String? = null, var success: Function<*>? = null, var fail: Function<*>? = null, var complete: Function<*>? = null)
open class ShowActionSheetOptions(var itemList: io.dcloud.uts.UTSArray<String>, var title: String? = null, var itemColor: String? = null,
    var success: ((ShowActionSheetSuccess) -> Unit)? = null, var fail: Function<*>? = null, var complete: Function<*>? = null)
open class ShowActionSheetSuccess(val tapIndex: Number)
