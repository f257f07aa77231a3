// Stand-in for the uni-app x runtime (not the real one): an audio player without sound. Setting
// src loads the file (a local path, or an http(s) address fetched in the background); it reports canplay, then play,
// time updates every 250 ms, pause, stop and the end on the host loop's clock. The length is read
// from a WAV file's header; other files count as one second long.
@file:Suppress("PackageDirectoryMismatch")
package uts.sdk.modules.DCloudUniCreateInnerAudioContext

import io.dcloud.uniapp.vue.callFn
import io.dcloud.uts.HostLoop
import uts.sdk.modules.DCloudUniGetBackgroundAudioManager.loadAudioSeconds

open class ICreateInnerAudioContextFail(code: Number, msg: String) : io.dcloud.uniapp.UniError("uni-createInnerAudioContext", code, msg)

open class InnerAudioContext {
    private val listeners = HashMap<String, MutableList<Function<*>>>()
    private fun on(event: String, cb: Function<*>) { listeners.getOrPut(event) { ArrayList() }.add(cb) }
    private fun fire(event: String, arg: Any? = null) { listeners[event]?.toList()?.forEach { callFn(it, arg) } }
    private var ticker: Int? = null
    private var startedAt = 0L
    private var startPos = 0.0
    private var destroyed = false
    private var loadSeq = 0
    var ready = false
        private set

    var obeyMuteSwitch: Boolean = true
    var autoplay: Boolean = false
    var playbackRate: Number = 1
    var duration: Number = 0
        private set
    var paused: Boolean = true
        private set
    val currentTime: Number get() = if (paused) startPos else minOf(duration.toDouble(), startPos + (HostLoop.now - startedAt) / 1000.0 * playbackRate.toDouble())
    var src: String = ""
        set(value) {
            field = value
            ready = false
            stopTicker(); paused = true; startPos = 0.0
            val seq = ++loadSeq
            if (value != "") loadAudioSeconds(value) { r -> if (seq == loadSeq) load(value, r) }
        }

    private fun load(path: String, r: Result<Double>) {
        if (destroyed) return
        r.fold({ secs ->
            duration = secs
            ready = true
            fire("canplay")
            if (autoplay) play()
        }, { fire("error", ICreateInnerAudioContextFail(1107609, "audio: cannot open $path")) })
    }

    private fun stopTicker() { ticker?.let { HostLoop.clearTimer(it) }; ticker = null }
    private fun tick() {
        ticker = HostLoop.setTimer(250) {
            if (paused || destroyed) return@setTimer
            fire("timeUpdate")
            if (currentTime.toDouble() >= duration.toDouble()) { paused = true; startPos = 0.0; ticker = null; fire("ended") } else tick()
        }
    }

    fun play() {
        // A call made before the audio has loaded returns without effect, and playback does not
        // begin once loading ends unless autoplay is set, unlike the uni-app player, which starts
        // playing when the audio becomes ready.
        if (destroyed || !ready || !paused) return
        paused = false; startedAt = HostLoop.now
        fire("play"); tick()
    }
    fun pause() {
        if (paused) return
        startPos = currentTime.toDouble(); paused = true; stopTicker(); fire("pause")
    }
    fun stop() {
        val was = !paused
        startPos = 0.0; paused = true; stopTicker()
        if (was || ready) fire("stop")
    }
    fun seek(position: Number) {
        startPos = position.toDouble().coerceIn(0.0, duration.toDouble()); startedAt = HostLoop.now
        fire("seeked")
    }
    fun destroy() { stopTicker(); paused = true; destroyed = true; listeners.clear() }

    fun onCanplay(cb: (Any?) -> Unit) = on("canplay", cb)
    fun onWaiting(cb: (Any?) -> Unit) = on("waiting", cb)
    fun onPlay(cb: (Any?) -> Unit) = on("play", cb)
    fun onPause(cb: (Any?) -> Unit) = on("pause", cb)
    fun onStop(cb: (Any?) -> Unit) = on("stop", cb)
    fun onEnded(cb: (Any?) -> Unit) = on("ended", cb)
    fun onTimeUpdate(cb: (Any?) -> Unit) = on("timeUpdate", cb)
    fun onError(cb: (ICreateInnerAudioContextFail) -> Unit) = on("error", cb)
}
