// Stand-in for the uni-app x runtime (not the real one): storage result classes.
@file:Suppress("PackageDirectoryMismatch")
package uts.sdk.modules.DCloudUniStorage

open class GetStorageInfoSuccess(val keys: io.dcloud.uts.UTSArray<String>, val currentSize: Number, val limitSize: Number)
