// Stand-in for the uni-app x runtime (not the real one): option and result classes of the file
// system, media and upload APIs, one package per module as the app imports them.
@file:Suppress("PackageDirectoryMismatch")
package uts.sdk.modules.DCloudUniFileSystemManager

open class FileManagerSuccessResult(val errMsg: String)
open class IFileSystemManagerFail(code: Number, msg: String) : io.dcloud.uniapp.UniError("uni-fileSystemManager", code, msg)
open class AccessOptions(var path: String, var success: ((FileManagerSuccessResult) -> Unit)? = null,
    var fail: ((IFileSystemManagerFail) -> Unit)? = null, var complete: ((Any) -> Unit)? = null)
open class ReadDirSuccessResult(val files: io.dcloud.uts.UTSArray<String>, val errMsg: String)
open class ReadDirOptions(var dirPath: String, var success: ((ReadDirSuccessResult) -> Unit)? = null,
    var fail: ((IFileSystemManagerFail) -> Unit)? = null, var complete: ((Any) -> Unit)? = null)
open class RmDirOptions(var dirPath: String, var recursive: Boolean? = null, var success: ((FileManagerSuccessResult) -> Unit)? = null,
    var fail: ((IFileSystemManagerFail) -> Unit)? = null, var complete: ((Any) -> Unit)? = null)
open class CopyFileOptions(var srcPath: String, var destPath: String, var success: ((FileManagerSuccessResult) -> Unit)? = null,
    var fail: ((IFileSystemManagerFail) -> Unit)? = null, var complete: ((Any) -> Unit)? = null)
interface FileSystemManager {
    fun copyFile(options: CopyFileOptions)
    fun access(options: AccessOptions)
    fun readdir(options: ReadDirOptions)
    fun rmdir(options: RmDirOptions)
}
