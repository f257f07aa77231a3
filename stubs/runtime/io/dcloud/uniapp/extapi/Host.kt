// Stand-in for the uni-app x runtime (not the real one): the device's settings for this host:
// where data lives, the device profile (phone or pad, window size, theme) and what the user
// answers to modals and sheets.
package io.dcloud.uniapp.extapi

import java.io.File

object HostDevice {
    var dataDir: File = File(System.getProperty("app.data") ?: "data")
    var deviceType: String = System.getProperty("app.device") ?: "phone"
    var windowWidth: Number = if (deviceType == "pad") 1024 else 390
    var windowHeight: Number = if (deviceType == "pad") 1366 else 844
    var theme: String = System.getProperty("app.theme") ?: "light"
    var networkConnected = true
    val networkListeners = ArrayList<Function<*>>()

    /** The outside dictionary service the app calls at fixed hosts: this address (a local server) answers instead. */
    var dictUrl: String = System.getProperty("app.dictUrl") ?: "http://127.0.0.1:8787"
    val dictHosts = setOf("dictionary.example", "dict.example", "dict.reader.example")

    /** The device's network goes down or comes back; the app's listeners hear of it on the loop. */
    fun setNetwork(connected: Boolean) {
        networkConnected = connected
        val result = uts.sdk.modules.DCloudUniGetNetworkType.OnNetworkStatusChangeCallbackResult(connected, if (connected) "wifi" else "none")
        for (l in networkListeners.toList()) io.dcloud.uts.HostLoop.post { io.dcloud.uniapp.vue.callFn(l, result) }
    }

    /** The theme the app chose (setAppTheme), kept in the data folder across starts; else the device's. */
    var appTheme: String
        get() = File(dataDir, "app-theme").takeIf { it.isFile }?.readText()?.trim() ?: theme
        set(value) { dataDir.mkdirs(); File(dataDir, "app-theme").writeText(value) }

    fun setProfile(device: String, theme: String = this.theme) {
        deviceType = device
        windowWidth = if (device == "pad") 1024 else 390
        windowHeight = if (device == "pad") 1366 else 844
        this.theme = theme
    }
}

/** [url] with a dictionary host replaced by HostDevice.dictUrl; other addresses unchanged. */
fun hostUrl(url: String): String {
    val u = java.net.URI.create(url)
    return if (u.host in HostDevice.dictHosts) HostDevice.dictUrl.trimEnd('/') + u.rawPath + (u.rawQuery?.let { "?$it" } ?: "") else url
}
