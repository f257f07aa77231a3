// Stand-in for the uni-app x runtime (not the real one): storage result classes.
@file:Suppress("PackageDirectoryMismatch")
package uts.sdk.modules.DCloudUniStorage

open class GetStorageInfoSuccess(val keys: io.dcloud.uts.UTSArray<String>, val currentSize: Number, val limitSize: Number)
open class GetStorageOptions(var key: String, var success: Function<*>? = null, var fail: Function<*>? = null, var complete: Function<*>? = null)
open class GetStorageSuccess(val data: Any?)
open class SetStorageOptions(var key: String, var data: Any?, var success: Function<*>? = null, var fail: Function<*>? = null, var complete: Function<*>? = null)
