// Stand-in for the uni-app x runtime (not the real one): the background audio manager, one shared
// player without sound. Setting src loads the audio (a local path, or an http(s) address fetched in
// the background); play() before it is loaded waits for it. It reports waiting, canplay, play, time
// updates every 250 ms, pause, stop, the end and errors on the host loop's clock; the length is read
// from a WAV file's header, other files count as one second long. Each onX keeps one callback: a new
// registration replaces the previous one (the reader page re-binds its callbacks before each play
// and blanks them when it goes).
@file:Suppress("PackageDirectoryMismatch")
package uts.sdk.modules.DCloudUniGetBackgroundAudioManager

import io.dcloud.uniapp.extapi.hostUrl
import io.dcloud.uniapp.vue.callFn
import io.dcloud.uts.HostLoop
import java.io.File
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration

open class IGetBackgroundAudioManagerFail(code: Number, msg: String) : io.dcloud.uniapp.UniError("uni-getBackgroundAudioManager", code, msg)

private val audioHttp: HttpClient by lazy { HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).followRedirects(HttpClient.Redirect.NORMAL).build() }

/** Seconds of a WAV file's data, or null when the bytes are not a WAV file. */
fun wavSecondsOf(b: ByteArray): Double? {
    if (b.size < 44 || String(b, 0, 4) != "RIFF" || String(b, 8, 4) != "WAVE") return null
    val byteRate = (b[28].toInt() and 0xff) or ((b[29].toInt() and 0xff) shl 8) or ((b[30].toInt() and 0xff) shl 16) or ((b[31].toInt() and 0xff) shl 24)
    return if (byteRate <= 0) null else (b.size - 44).toDouble() / byteRate
}

/**
 * Reads the audio at src (a local path, or an http(s) address fetched off the loop) and answers on
 * the loop with its length in seconds (a WAV's length, else 1), or the reason it cannot be read.
 */
fun loadAudioSeconds(src: String, done: (Result<Double>) -> Unit) {
    if (src.startsWith("http://") || src.startsWith("https://")) {
        HostLoop.background({
            val resp = audioHttp.send(HttpRequest.newBuilder(URI.create(hostUrl(src))).GET().build(), HttpResponse.BodyHandlers.ofByteArray())
            if (resp.statusCode() != 200) throw IllegalStateException("HTTP " + resp.statusCode())
            wavSecondsOf(resp.body()) ?: 1.0
        }, done)
    } else {
        val f = File(src)
        HostLoop.post { done(if (f.isFile) Result.success(wavSecondsOf(f.readBytes()) ?: 1.0) else Result.failure(IllegalStateException("cannot open $src"))) }
    }
}

open class BackgroundAudioManager {
    private val listeners = HashMap<String, Function<*>>()
    private fun on(event: String, cb: Function<*>) { listeners[event] = cb }
    private fun fire(event: String, arg: Any = io.dcloud.uts.UTSJSONObject()) { listeners[event]?.let { callFn(it, arg) } }
    private var ticker: Int? = null
    private var startedAt = 0L
    private var startPos = 0.0
    private var loadSeq = 0
    private var ready = false
    private var playWhenReady = false

    var title: String? = null
    var singer: String? = null
    var coverImgUrl: String? = null
    var playbackRate: Number? = 1
        set(value) {
            if (!paused) { startPos = position(); startedAt = HostLoop.now }
            field = value
        }
    var duration: Number = 0
        private set
    var paused: Boolean = true
        private set
    private fun rate(): Double = playbackRate?.toDouble() ?: 1.0
    private fun position(): Double = if (paused) startPos else minOf(duration.toDouble(), startPos + (HostLoop.now - startedAt) / 1000.0 * rate())
    val currentTime: Number get() = position()
    var src: String = ""
        set(value) {
            field = value
            stopTicker(); paused = true; startPos = 0.0; duration = 0; ready = false; playWhenReady = false
            val seq = ++loadSeq
            if (value != "") loadAudioSeconds(value) { r ->
                if (seq != loadSeq) return@loadAudioSeconds
                r.fold({ secs ->
                    duration = secs; ready = true
                    fire("canplay")
                    if (playWhenReady) { playWhenReady = false; play() }
                }, { e ->
                    playWhenReady = false
                    fire("error", IGetBackgroundAudioManagerFail(10002, "audio: " + (e.message ?: e.toString())))
                })
            }
        }

    private fun stopTicker() { ticker?.let { HostLoop.clearTimer(it) }; ticker = null }
    private fun tick() {
        ticker = HostLoop.setTimer(250) {
            if (paused) return@setTimer
            fire("timeUpdate")
            if (position() >= duration.toDouble()) { paused = true; startPos = 0.0; ticker = null; fire("ended") } else tick()
        }
    }

    fun play() {
        if (src == "" || !paused) return
        if (!ready) { if (!playWhenReady) { playWhenReady = true; fire("waiting") }; return }
        paused = false; startedAt = HostLoop.now
        fire("play"); tick()
    }
    fun pause() {
        playWhenReady = false
        if (paused) return
        startPos = position(); paused = true; stopTicker(); fire("pause")
    }
    fun stop() {
        playWhenReady = false
        startPos = 0.0; paused = true; stopTicker()
        if (src != "") fire("stop")
    }
    fun seek(position: Number) {
        startPos = position.toDouble().coerceIn(0.0, maxOf(0.0, duration.toDouble())); startedAt = HostLoop.now
    }

    fun onCanplay(cb: (Any) -> Unit) = on("canplay", cb)
    fun onWaiting(cb: (Any) -> Unit) = on("waiting", cb)
    fun onPlay(cb: (Any) -> Unit) = on("play", cb)
    fun onPause(cb: (Any) -> Unit) = on("pause", cb)
    fun onStop(cb: (Any) -> Unit) = on("stop", cb)
    fun onEnded(cb: (Any) -> Unit) = on("ended", cb)
    fun onTimeUpdate(cb: (Any) -> Unit) = on("timeUpdate", cb)
    fun onError(cb: (IGetBackgroundAudioManagerFail) -> Unit) = on("error", cb)
}
