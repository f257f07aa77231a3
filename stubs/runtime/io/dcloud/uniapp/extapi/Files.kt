// Stand-in for the uni-app x runtime (not the real one): the file system on real files in the
// host's data folder (CACHE_PATH is its cache/ folder, USER_DATA_PATH its files/ folder), the image
// picker and uploads. The picker has no camera or album: it answers with the image files the host's
// user has put in the data folder's pick/ folder, in name order, up to the count asked.
package io.dcloud.uniapp.extapi

import io.dcloud.uniapp.vue.callFn
import io.dcloud.uts.HostLoop
import io.dcloud.uts.UTSArray
import uts.sdk.modules.DCloudUniFileSystemManager.AccessOptions
import uts.sdk.modules.DCloudUniFileSystemManager.CopyFileOptions
import uts.sdk.modules.DCloudUniNetwork.DownloadFileFail
import uts.sdk.modules.DCloudUniNetwork.DownloadFileOptions
import uts.sdk.modules.DCloudUniNetwork.DownloadFileSuccess
import uts.sdk.modules.DCloudUniOpenDocument.OpenDocumentOptions
import uts.sdk.modules.DCloudUniFileSystemManager.FileManagerSuccessResult
import uts.sdk.modules.DCloudUniFileSystemManager.FileSystemManager
import uts.sdk.modules.DCloudUniFileSystemManager.IFileSystemManagerFail
import uts.sdk.modules.DCloudUniFileSystemManager.ReadDirOptions
import uts.sdk.modules.DCloudUniFileSystemManager.ReadDirSuccessResult
import uts.sdk.modules.DCloudUniFileSystemManager.RmDirOptions
import uts.sdk.modules.DCloudUniMedia.ChooseImageOptions
import uts.sdk.modules.DCloudUniMedia.ChooseImageSuccess
import uts.sdk.modules.DCloudUniMedia.IMediaError
import uts.sdk.modules.DCloudUniNetwork.UploadFileFail
import uts.sdk.modules.DCloudUniNetwork.UploadFileOptions
import uts.sdk.modules.DCloudUniNetwork.UploadFileSuccess
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URI
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.util.UUID

object env {
    val CACHE_PATH: String get() = File(HostDevice.dataDir, "cache").absolutePath + "/"
    val USER_DATA_PATH: String get() = File(HostDevice.dataDir, "files").absolutePath + "/"
}

private class FileManager : FileSystemManager {
    private fun <T> answer(success: ((T) -> Unit)?, fail: ((IFileSystemManagerFail) -> Unit)?, complete: ((Any) -> Unit)?, api: String, work: () -> T) {
        val r = runCatching(work)
        HostLoop.post {
            r.fold({ callFn(success, it) }, { callFn(fail, IFileSystemManagerFail(1300002, "$api:fail " + (it.message ?: ""))) })
            callFn(complete, AsyncApiResult(if (r.isSuccess) "$api:ok" else "$api:fail"))
        }
    }
    private fun existing(path: String): File = File(path).also { if (!it.exists()) throw java.io.FileNotFoundException("no such file or directory: $path") }

    override fun access(options: AccessOptions) = answer(options.success, options.fail, options.complete, "access") {
        existing(options.path); FileManagerSuccessResult("access:ok")
    }
    override fun readdir(options: ReadDirOptions) = answer(options.success, options.fail, options.complete, "readdir") {
        ReadDirSuccessResult(UTSArray<String>().apply { addAll(existing(options.dirPath).list()?.sorted() ?: emptyList()) }, "readdir:ok")
    }
    override fun copyFile(options: CopyFileOptions) = answer(options.success, options.fail, options.complete, "copyFile") {
        val dest = File(options.destPath); dest.parentFile?.mkdirs()
        existing(options.srcPath).copyTo(dest, overwrite = true); FileManagerSuccessResult("copyFile:ok")
    }
    override fun rmdir(options: RmDirOptions) = answer(options.success, options.fail, options.complete, "rmdir") {
        val dir = existing(options.dirPath)
        if (options.recursive == true) dir.deleteRecursively() else if (!dir.delete()) throw java.io.IOException("directory not empty")
        FileManagerSuccessResult("rmdir:ok")
    }
}

private val fileManager: FileSystemManager = FileManager()
fun getFileSystemManager(): FileSystemManager = fileManager

fun chooseImage(options: ChooseImageOptions) {
    val files = File(HostDevice.dataDir, "pick").listFiles()?.filter { it.isFile }?.sortedBy { it.name }?.take(options.count?.toInt() ?: 9) ?: emptyList()
    HostLoop.post {
        if (files.isEmpty()) callFn(options.fail, IMediaError(11001, "chooseImage:fail cancel"))
        else callFn(options.success, ChooseImageSuccess("chooseImage:ok", UTSArray<String>().apply { addAll(files.map { it.absolutePath }) }))
        callFn(options.complete, AsyncApiResult("chooseImage:" + if (files.isEmpty()) "fail" else "ok"))
    }
}

/** Sends the file at filePath as the multipart field `name`, with formData's fields beside it. */
fun uploadFile(options: UploadFileOptions): Any? {
    val boundary = "----upload" + UUID.randomUUID().toString().replace("-", "")
    val file = File(options.filePath ?: "")
    HostLoop.background({
        val body = ByteArrayOutputStream()
        fun line(s: String) = body.write((s + "\r\n").toByteArray(Charsets.UTF_8))
        (options.formData as? Map<*, *>)?.forEach { (k, v) ->
            line("--$boundary"); line("Content-Disposition: form-data; name=\"$k\""); line(""); line(v?.toString() ?: "")
        }
        line("--$boundary")
        line("Content-Disposition: form-data; name=\"${options.name ?: "file"}\"; filename=\"${file.name}\"")
        line("Content-Type: application/octet-stream"); line("")
        body.write(file.readBytes()); line(""); line("--$boundary--")
        val b = HttpRequest.newBuilder(URI.create(options.url)).header("Content-Type", "multipart/form-data; boundary=$boundary")
        (options.header as? Map<*, *>)?.forEach { (k, v) -> if (v != null) b.header(k.toString(), v.toString()) }
        http.send(b.POST(HttpRequest.BodyPublishers.ofByteArray(body.toByteArray())).build(), HttpResponse.BodyHandlers.ofString())
    }) { r ->
        r.fold({ resp -> callFn(options.success, UploadFileSuccess(resp.body(), resp.statusCode(), "uploadFile:ok")) },
            { e -> callFn(options.fail, UploadFileFail(600009, "uploadFile:fail " + (e.message ?: e.toString()))) })
        callFn(options.complete, AsyncApiResult(if (r.isSuccess) "uploadFile:ok" else "uploadFile:fail"))
    }
    return null
}

/** Downloads to filePath under the cache folder (or a new temporary name there), headers kept. */
fun downloadFile(options: DownloadFileOptions): Any? {
    val target = File(env.CACHE_PATH, options.filePath ?: ("download/" + UUID.randomUUID().toString().replace("-", "")))
    HostLoop.background({
        val b = HttpRequest.newBuilder(URI.create(hostUrl(options.url)))
        (options.header as? Map<*, *>)?.forEach { (k, v) -> if (v != null) b.header(k.toString(), v.toString()) }
        val resp = http.send(b.GET().build(), HttpResponse.BodyHandlers.ofByteArray())
        target.parentFile.mkdirs(); target.writeBytes(resp.body())
        resp.statusCode()
    }) { r ->
        r.fold({ code -> callFn(options.success, DownloadFileSuccess(target.absolutePath, code, "downloadFile:ok")) },
            { e -> callFn(options.fail, DownloadFileFail(600009, "downloadFile:fail " + (e.message ?: e.toString()))) })
        callFn(options.complete, AsyncApiResult(if (r.isSuccess) "downloadFile:ok" else "downloadFile:fail"))
    }
    return null
}

/** There is no document viewer: the file is printed as "[openDocument] <path>". */
fun openDocument(options: OpenDocumentOptions) {
    io.dcloud.uniapp.framework.Pages.log("[openDocument] " + options.filePath)
    if (File(options.filePath).isFile) done(options.success, null, options.complete, "openDocument", null)
    else HostLoop.post { callFn(options.fail, uts.sdk.modules.DCloudUniOpenDocument.OpenDocumentError("openDocument:fail file not found")); callFn(options.complete, AsyncApiResult("openDocument:fail")) }
}

fun createInnerAudioContext(): uts.sdk.modules.DCloudUniCreateInnerAudioContext.InnerAudioContext = uts.sdk.modules.DCloudUniCreateInnerAudioContext.InnerAudioContext()

/** Calls a function value with the arguments in args. */
fun callKotlinFunction(fn: Any, args: UTSArray<Any?>): Any? = callFn(fn, *args.toTypedArray())

/**
 * Layout queries. The renderer has no layout: a node found by its class (".name") or id ("#id") answers the device's
 * window size (the pages lay out full width); an absent node answers null. `selectAll` answers every node found (in
 * the component's tree, or the top page's when the query is not scoped), each with its id.
 */
class SelectorQuery {
    private var scope: io.dcloud.uniapp.vue.ComponentInternalInstance? = null
    private val work = ArrayList<() -> Unit>()
    private var selector = ""
    fun `in`(component: Any?): SelectorQuery { scope = (component as? io.dcloud.uniapp.vue.VueComponent)?.`$` ?: component as? io.dcloud.uniapp.vue.ComponentInternalInstance; return this }
    private var all = false
    fun select(selector: String): SelectorQuery { this.selector = selector; all = false; return this }
    fun selectAll(selector: String): SelectorQuery { this.selector = selector; all = true; return this }
    fun boundingClientRect(cb: ((Any?) -> Unit)? = null): SelectorQuery {
        val sel = selector
        if (all) work.add {
            val found = ArrayList<io.dcloud.uniapp.vue.VNode>()
            (scope ?: io.dcloud.uniapp.framework.Pages.top?.ins)?.subTree?.let { collect(it, sel, found) }
            val w = HostDevice.windowWidth; val h = HostDevice.windowHeight
            cb?.invoke(UTSArray(found.map { io.dcloud.uniapp.framework.extapi.NodeInfo(width = w, height = h, left = 0, top = 0, right = w, bottom = h, id = it.props?.get("id")?.toString()) }))
        } else work.add {
            val found = scope?.subTree?.let { find(it, sel) } ?: (scope == null)
            val w = HostDevice.windowWidth; val h = HostDevice.windowHeight
            cb?.invoke(if (found) io.dcloud.uniapp.framework.extapi.NodeInfo(width = w, height = h, left = 0, top = 0, right = w, bottom = h) else null)
        }
        return this
    }
    private fun matches(v: io.dcloud.uniapp.vue.VNode, sel: String): Boolean =
        if (sel.startsWith("#")) v.props?.get("id")?.toString() == sel.substring(1)
        else v.props?.get("class")?.toString()?.split(" ")?.contains(sel.removePrefix(".")) == true
    private fun collect(v: io.dcloud.uniapp.vue.VNode, sel: String, out: MutableList<io.dcloud.uniapp.vue.VNode>) {
        if (matches(v, sel)) out.add(v)
        v.children.forEach { collect(it, sel, out) }
        v.component?.subTree?.let { collect(it, sel, out) }
    }
    private fun find(v: io.dcloud.uniapp.vue.VNode, sel: String): Boolean =
        matches(v, sel) || v.children.any { find(it, sel) } || (v.component?.subTree?.let { find(it, sel) } == true)
    fun exec(cb: ((Any?) -> Unit)? = null) { HostLoop.post { work.forEach { it() }; cb?.invoke(null) } }
}
fun createSelectorQuery(): SelectorQuery = SelectorQuery()
