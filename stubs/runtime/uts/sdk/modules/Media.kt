// Stand-in for the uni-app x runtime (not the real one): the image picker's option and result classes.
@file:Suppress("PackageDirectoryMismatch")
package uts.sdk.modules.DCloudUniMedia

open class ChooseImageSuccess(val errMsg: String, val tempFilePaths: io.dcloud.uts.UTSArray<String>)
open class IMediaError(code: Number, msg: String) : io.dcloud.uniapp.UniError("uni-chooseImage", code, msg)
open class ChooseImageOptions(var count: Number? = 9, var sizeType: Any? = null, var sourceType: Any? = null,
    var success: ((ChooseImageSuccess) -> Unit)? = null, var fail: ((IMediaError) -> Unit)? = null, var complete: ((Any) -> Unit)? = null)
