// Stand-in for the coolOpenWeb plugin (opens an address in the system browser), not the real one:
// the host has no browser, so it prints the address as "[openWeb] <url>".
@file:Suppress("PackageDirectoryMismatch")
package uts.sdk.modules.coolOpenWeb

fun openWeb(url: String) {
    io.dcloud.uniapp.framework.Pages.log("[openWeb] $url")
}
