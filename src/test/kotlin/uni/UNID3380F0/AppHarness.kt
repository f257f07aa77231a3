package uni.UNID3380F0

import io.dcloud.uniapp.host.TextHost
import server.BackendServer
import java.io.File
import java.nio.file.Files

/** Starts the backend replacement on a free port and drives the app through the text host. */
class AppHarness {
    val server = BackendServer(File("stubs/server/seed.json"))
    val port = server.start(0)
    val data: File = Files.createTempDirectory("app-data").toFile()
    val host = TextHost { }

    init {
        System.setProperty("app.baseUrl", "http://127.0.0.1:$port")
    }

    fun start(device: String = "phone"): AppHarness {
        // The app's globals load the session from storage when first touched.
        io.dcloud.uniapp.extapi.HostDevice.dataDir = data
        io.dcloud.uniapp.extapi.HostDevice.dictUrl = "http://127.0.0.1:$port"
        // The app's device refs are globals made once per JVM: they are read again for this device.
        io.dcloud.uniapp.extapi.HostDevice.setProfile(device)
        useDevice().refresh()
        config.baseUrl = "http://127.0.0.1:$port"
        // The session singleton reads storage once per JVM; each start reads this data folder's again.
        io.dcloud.uniapp.extapi.StorageFile.reset()
        user.token = stored("token") as String?
        user.info.value = null
        stored("userInfo")?.let { user.set(it) }
        host.start(data, device)
        return this
    }
    fun run(vararg commands: String): String { var last = host.show(); for (c in commands) last = host.command(c); return last }
    fun page(): String = io.dcloud.uniapp.framework.Pages.top?.route ?: ""
    fun stored(key: String): Any? = io.dcloud.uniapp.extapi.getStorageSync(key)
    /** The number of the last node on the page that shows [text] (dialogs print last). */
    fun last(text: String): Int = Regex(Regex.escape(text) + "\"[^\n]*\\[(\\d+)]").findAll(host.show()).last().groupValues[1].toInt()
    fun logSince(mark: Int): List<String> = host.log.drop(mark)

    /** Calls the server as another device would (the WeChat app confirming a scan). */
    fun post(path: String, json: String, token: String? = null): Int = java.net.http.HttpClient.newHttpClient().send(
        java.net.http.HttpRequest.newBuilder(java.net.URI("http://127.0.0.1:$port$path")).header("Content-Type", "application/json")
            .apply { if (token != null) header("Authorization", "Bearer $token") }
            .POST(java.net.http.HttpRequest.BodyPublishers.ofString(json)).build(),
        java.net.http.HttpResponse.BodyHandlers.discarding()).statusCode()

    /** A returning guest: guide seen and consent given. */
    fun returningGuest(): AppHarness {
        data.mkdirs()
        File(data, "storage.json").writeText("{\"launchFlag\":true,\"isAgreePrivacy\":true}")
        return this
    }

    /** Signs in on the server and stores the session the way the app keeps it, before the app starts. */
    fun signedIn(code: String): AppHarness {
        val u = server.userForCode(code)
        val token = "token-$code"
        server.tokens[token] = u.id
        val info = u.info()
        data.mkdirs()
        File(data, "storage.json").writeText(com.google.gson.Gson().toJson(mapOf("token" to token, "userInfo" to info, "launchFlag" to true, "isAgreePrivacy" to true)))
        return this
    }
}
