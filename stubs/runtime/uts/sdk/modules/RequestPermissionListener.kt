// Stand-in for the uni-app x runtime (not the real one): the permission-request listener
// (createRequestPermissionListener). Listeners hear when the system's permission prompt shows
// (confirm) and when the request is answered (complete), with the permissions asked.
@file:Suppress("PackageDirectoryMismatch")
package uts.sdk.modules.DCloudUniCreateRequestPermissionListener

import io.dcloud.uts.UTSArray

open class RequestPermissionListener {
    private var confirm: ((UTSArray<String>) -> Unit)? = null
    private var complete: ((UTSArray<String>) -> Unit)? = null
    fun onConfirm(callback: (permissions: UTSArray<String>) -> Unit) { confirm = callback }
    fun onComplete(callback: (permissions: UTSArray<String>) -> Unit) { complete = callback }
    companion object {
        /** Every listener created, in order; they stay for the app's life. */
        val listeners = ArrayList<RequestPermissionListener>()
        fun confirmed(permissions: UTSArray<String>) { listeners.toList().forEach { it.confirm?.invoke(permissions) } }
        fun completed(permissions: UTSArray<String>) { listeners.toList().forEach { it.complete?.invoke(permissions) } }
    }
}
