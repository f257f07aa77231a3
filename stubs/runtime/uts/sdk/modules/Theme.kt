// Stand-in for the uni-app x runtime (not the real one): the app theme option class.
@file:Suppress("PackageDirectoryMismatch")
package uts.sdk.modules.DCloudUniTheme

open class SetAppThemeOptions(var theme: String, var success: Function<*>? = null, var fail: Function<*>? = null, var complete: Function<*>? = null)
