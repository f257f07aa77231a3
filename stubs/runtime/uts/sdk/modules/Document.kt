// Stand-in for the uni-app x runtime (not the real one): the document viewer's option and error classes.
@file:Suppress("PackageDirectoryMismatch")
package uts.sdk.modules.DCloudUniOpenDocument

open class OpenDocumentOptions(var filePath: String, var fileType: String? = null, var success: Function<*>? = null, var fail: Function<*>? = null, var complete: Function<*>? = null)
interface IOpenDocumentError : io.dcloud.uniapp.IUniError
class OpenDocumentError(msg: String) : io.dcloud.uniapp.UniError("uni-openDocument", 4, msg), IOpenDocumentError
