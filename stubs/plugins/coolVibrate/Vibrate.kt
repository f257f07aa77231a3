// Stand-in for the coolVibrate plugin (vibrates the device), not the real one: the host has no
// vibrator, so it prints the length asked for as "[vibrate] <ms> ms".
@file:Suppress("PackageDirectoryMismatch")
package uts.sdk.modules.coolVibrate

fun vibrate(ms: Number) {
    io.dcloud.uniapp.framework.Pages.log("[vibrate] " + io.dcloud.uts.numberToString(ms) + " ms")
}
