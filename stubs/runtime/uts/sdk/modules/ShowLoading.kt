// Stand-in for the uni-app x runtime (not the real one): the loading prompt's options.
@file:Suppress("PackageDirectoryMismatch")
package uts.sdk.modules.DCloudUniShowLoading

open class ShowLoadingOptions(var title: String, var mask: Boolean? = null, var success: Function<*>? = null, var fail: Function<*>? = null, var complete: Function<*>? = null)
