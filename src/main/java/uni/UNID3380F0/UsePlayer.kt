/*
 * Plays word pronunciations through one player that the first usePlayer call builds and every
 * later call returns. fetch downloads a word's audio for one accent and keeps its local path.
 * playPhonetic stops whatever is playing, records the new word in the refs, then either finishes
 * at once when muted or fetches the audio and starts a fresh audio context. Every path that ends
 * playback runs finish, which clears playingWord and calls each registered ended callback. stop
 * clears playingWord but calls none of them.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.createInnerAudioContext
import io.dcloud.uniapp.extapi.downloadFile
import io.dcloud.uniapp.vue.ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts.setTimeout
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.InnerAudioContext
import uts.sdk.modules.DCloudUniNetwork.DownloadFileOptions
import uts.sdk.modules.DCloudUniNetwork.DownloadFileSuccess

/**
 * A word's pronunciation addresses on the dictionary service: British and American.
 */
open class VoiceUrl(
    open var uk: String? = null,
    open var us: String? = null
) : UTSObject()

/**
 * Builds both addresses from the percent-encoded word without making a request, so a word with a
 * space or slash stays one path segment.
 */
fun grabVoiceUrl(word: String): VoiceUrl {
    val w = encodeURIComponent(word)
    return VoiceUrl("https://dictionary.example/api/voice/uk/" + w, "https://dictionary.example/api/voice/us/" + w)
}

/**
 * Set by the first usePlayer call and returned by every later one, so all callers share the same
 * refs, file cache and audio context.
 */
private var sharedPlayer: UsePlayerResult? = null

/**
 * The app's one word-pronunciation player, shared by the word list and the word cards. Audio is
 * fetched once per word and accent into the cache's temp/voice folder; a new word stops the one
 * playing. While muted nothing sounds, but the word still counts as played, so listeners waiting
 * for its end (auto play) go on.
 */
fun usePlayer(): UsePlayerResult {
    sharedPlayer?.let { return it }
    val playingWord = ref("")
    val playingType = ref("uk")
    val playingSource = ref("manual")
    val autoPlay = ref(false)
    val isMuted = ref(false)
    val endedCallbacks = UTSArray<() -> Unit>()
    // Downloaded temp paths keyed by accent and word, for example "us:apple". Only a 200 download
    // is stored, so a failed word is fetched again on the next try.
    val files = HashMap<String, String>()
    var audio: InnerAudioContext? = null
    // Iterates over a copy of the callbacks, so a callback that removes itself or registers
    // another does not disturb the loop.
    val finish = fun() {
        playingWord.value = ""
        endedCallbacks.toList().forEach { it() }
    }
    val fetch = fun(word: String, type: String, done: (path: String?) -> Unit) {
        val key = type + ":" + word
        files[key]?.let { done(it); return }
        val voice = grabVoiceUrl(word)
        val url = (if (type == "us") voice.us else voice.uk) ?: ""
        if (word == "" || url == "") {
            done(null)
            return
        }
        // For type "uk" and word "apple" the file goes to temp/voice/uk_apple.wav.
        downloadFile(DownloadFileOptions(url = url, filePath = "temp/voice/" + type + "_" + encodeURIComponent(word) + ".wav", success = fun(res: DownloadFileSuccess) {
            if (res.statusCode == 200) {
                files[key] = res.tempFilePath
                done(res.tempFilePath)
            } else {
                done(null)
            }
        }, fail = fun(_: Any) {
            done(null)
        }))
    }
    val stop = fun() {
        audio?.destroy()
        audio = null
        playingWord.value = ""
    }
    val preparePhonetic = fun(word: String, type: String) {
        fetch(word, type, fun(_: String?) {})
    }
    val playPhonetic = fun(word: String, type: String, source: String) {
        stop()
        playingWord.value = word
        playingType.value = type
        playingSource.value = source
        if (isMuted.value) {
            // A zero timeout makes listeners fire after playPhonetic returns. The check skips
            // finish if another word started in the meantime.
            setTimeout(fun() {
                if (playingWord.value == word) finish()
            }, 0)
            return
        }
        fetch(word, type, fun(path: String?) {
            // A later word replaced this one while its audio was fetched.
            if (playingWord.value != word || audio != null) return
            if (path == null) {
                finish()
                return
            }
            val ctx = createInnerAudioContext()
            audio = ctx
            ctx.onCanplay(fun(_: Any?) { ctx.play() })
            ctx.onEnded(fun(_: Any?) {
                // The identity check ignores events from a context that was already replaced or
                // destroyed, so they cannot end the word now playing.
                if (audio === ctx) {
                    audio = null
                    ctx.destroy()
                    finish()
                }
            })
            ctx.onError(fun(_: Any?) {
                if (audio === ctx) {
                    audio = null
                    ctx.destroy()
                    finish()
                }
            })
            // The source is set only after all three handlers are attached, and playback then
            // starts through onCanplay.
            ctx.src = path
        })
    }
    val registerOnEnded = fun(callback: () -> Unit) {
        endedCallbacks.push(callback)
    }
    val removeOnEnded = fun(callback: () -> Unit) {
        endedCallbacks.remove(callback)
    }
    val toggleMute = fun() {
        isMuted.value = !isMuted.value
        // Muting during playback ends the word as if it had finished, so auto play moves on.
        // Unmuting changes nothing about the current word.
        if (isMuted.value && audio != null) {
            audio?.destroy()
            audio = null
            finish()
        }
    }
    return UsePlayerResult(playingWord, playingType, playingSource, autoPlay, isMuted, preparePhonetic, playPhonetic, stop, registerOnEnded, removeOnEnded, toggleMute).also { sharedPlayer = it }
}
