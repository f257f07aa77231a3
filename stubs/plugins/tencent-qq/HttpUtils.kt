// Stand-in for the Tencent QQ open SDK's network errors (com.tencent.open.utils.HttpUtils), not the
// real one; only the two exceptions the QQ share module's profile relay names.
@file:Suppress("PackageDirectoryMismatch")
package com.tencent.open.utils

class HttpUtils {
    class NetworkUnavailableException(message: String) : Exception(message)
    class HttpStatusException(message: String) : Exception(message)
}
