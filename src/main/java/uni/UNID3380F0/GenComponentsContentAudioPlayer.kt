/*
 * Builds a small audio player component with a play/pause icon, a 0–100 progress slider and a time
 * label, backed by one InnerAudioContext created from the src prop. The setup closure holds that
 * context and reactive refs for playing state, duration, current time, progress and a seeking
 * flag, which the context's event callbacks and the slider handlers both write. The render
 * function reads those refs. The audio is built when the component mounts or when src changes to a
 * non-empty value, and is destroyed on unmount. Starting playback pauses the background audio
 * manager and emits an event, and the same events from elsewhere pause this player, so only one
 * source plays at a time.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.`$off`
import io.dcloud.uniapp.extapi.`$on`
import io.dcloud.uniapp.extapi.createInnerAudioContext
import io.dcloud.uniapp.extapi.getBackgroundAudioManager
import io.dcloud.uniapp.framework.UniSliderChangeEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.div
import io.dcloud.uts.rem
import io.dcloud.uts.times
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.InnerAudioContext

/**
 * Vue component whose state lives in the closures created by setup rather than in class fields.
 */
open class GenComponentsContentAudioPlayer : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * Required String prop taken from the props map; changes to it rebuild the audio context
     * through the watcher below.
     */
    open var src: String by `$props`
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenComponentsContentAudioPlayer) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsContentAudioPlayer
            val _cache = __ins.renderCache
            // Held in a var so that createAudio can replace it and onUnmounted can destroy it and
            // set it back to null.
            var innerAudio: InnerAudioContext? = null
            val bgManager = getBackgroundAudioManager()
            val playing = ref(false)
            val duration = ref(0 as Number)
            val currentTime = ref(0 as Number)
            val progress = ref(0 as Number)
            // True while the slider thumb is being dragged, so onTimeUpdate does not move the
            // thumb away from the user's finger.
            val seeking = ref(false)
            // Divides by 60 for the first field and takes the remainder for the second, padding it
            // to two digits: 75 gives "1:15" and 65 gives "1:05".
            val formatTime = fun(ms: Number): String {
                val s = Math.floor(ms / 60)
                val m = Math.floor(ms % 60)
                return "" + s.toString(10) + ":" + if (m < 10) "0" + m.toString(10) else m
            }
            // Pause this player when another audio or video source starts playing
            val onOtherPlay = fun(_res: Any) {
                if (playing.value && innerAudio != null) {
                    innerAudio!!.pause()
                }
            }
            // Each call first destroys any existing context and zeroes all displayed state, so a
            // src change never leaves listeners from the old audio in place.
            fun createAudio() {
                if (innerAudio != null) {
                    innerAudio?.destroy()
                }
                playing.value = false
                currentTime.value = 0
                progress.value = 0
                duration.value = 0
                innerAudio = createInnerAudioContext()
                // If no context could be created, the refs stay at zero and togglePlay returns
                // early on its second null check.
                if (innerAudio == null) return
                innerAudio!!.obeyMuteSwitch = false
                innerAudio!!.src = __props.src
                innerAudio!!.onPlay {
                    playing.value = true
                }
                innerAudio!!.onPause {
                    playing.value = false
                }
                innerAudio!!.onStop {
                    playing.value = false
                    currentTime.value = 0
                    progress.value = 0
                }
                innerAudio!!.onEnded {
                    playing.value = false
                    currentTime.value = 0
                    progress.value = 0
                }
                // Skipped while seeking. With ct 30 and dur 120, progress becomes 25. A zero or
                // negative duration leaves progress unchanged and shows 0 as the duration.
                innerAudio!!.onTimeUpdate {
                    if (!seeking.value && innerAudio != null) {
                        val ct = innerAudio!!.currentTime
                        val dur = innerAudio!!.duration
                        currentTime.value = ct
                        duration.value = if (dur > 0) dur else 0
                        if (dur > 0) {
                            progress.value = (ct / dur) * 100
                        }
                    }
                }
                // Fills in the duration as soon as it is known, before the first time update
                // arrives.
                innerAudio!!.onCanplay {
                    if (innerAudio != null) {
                        duration.value = innerAudio!!.duration
                    }
                }
                innerAudio!!.onError(fun(e){
                    console.error("Audio Error:", e.errMsg)
                    playing.value = false
                }
                )
            }
            // Creates the context lazily if mounting skipped it because src was empty.
            val togglePlay = fun() {
                if (innerAudio == null) createAudio()
                if (innerAudio == null) return
                if (playing.value) {
                    innerAudio!!.pause()
                } else {
                    if (!bgManager.paused) {
                        bgManager.pause()
                    }
                    // The event is emitted before play() and before the onPlay callback sets
                    // playing, so this instance's own onOtherPlay listener sees playing as false
                    // and leaves it running.
                    `$emit`("content-audio-play", null)
                    innerAudio!!.play()
                }
            }
            // Fires continuously during a drag and only updates the display. With percent 25 and
            // duration 200, the label shows 50, and no seek happens until onChange.
            val onChanging = fun(e: UniSliderChangeEvent) {
                seeking.value = true
                val percent = e.detail.value
                progress.value = percent
                if (duration.value > 0) {
                    currentTime.value = (percent / 100) * duration.value
                }
            }
            // Clears the seeking flag and then seeks to the released position. When the duration
            // is still 0, no seek happens and the next time update puts the thumb back.
            val onChange = fun(e: UniSliderChangeEvent) {
                seeking.value = false
                if (innerAudio != null) {
                    val percent = e.detail.value
                    if (duration.value > 0) {
                        val target = (percent / 100) * duration.value
                        innerAudio!!.seek(target)
                        currentTime.value = target
                        progress.value = percent
                    }
                }
            }
            watch(fun(): String {
                return __props.src
            }, fun(newVal: String) {
                // An empty src is ignored, so the previous audio context stays in place.
                if (newVal != "") {
                    createAudio()
                }
            })
            // The listeners are registered here and removed in onUnmounted, so they exist only
            // while the component is on screen.
            onMounted(fun(){
                if (__props.src != "") {
                    createAudio()
                }
                bgManager.onPlay(onOtherPlay)
                `$on`("bg-audio-play", onOtherPlay)
                `$on`("video-play", onOtherPlay)
                `$on`("content-audio-play", onOtherPlay)
            }
            )
            onUnmounted(fun(){
                if (innerAudio != null) {
                    innerAudio!!.destroy()
                    innerAudio = null
                }
                `$off`("bg-audio-play", onOtherPlay)
                `$off`("video-play", onOtherPlay)
                `$off`("content-audio-play", onOtherPlay)
            }
            )
            // The click handler uses the stop modifier so that a tap on the button does not also
            // reach parent views. The slider's onChanging and onChange are wired to the two seek
            // handlers above.
            return fun(): Any? {
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_slider = resolveComponent("slider")
                return _cE("view", _uM("class" to "content-audio-player w-full flex flex-row items-center bg-gray-100 rounded-lg px-4 py-2"), _uA(
                    _cE("view", _uM("class" to "flex items-center justify-center mr-2", "onClick" to withModifiers(togglePlay, _uA("stop"))), _uA(
                        _cV(_component_cl_icon, _uM("name" to if (playing.value) "pause-circle-fill" else "play-circle-fill", "size" to 36, "color" to "#333333"), null, 8, _uA("name"))
                    )),
                    _cE("view", _uM("class" to "flex-1 mx-2"), _uA(
                        _cV(_component_slider, _uM("value" to progress.value, "min" to 0, "max" to 100, "activeColor" to "#333333", "backgroundColor" to "#E5E7EB", "block-size" to "12", "block-color" to "#333333", "onChange" to onChange, "onChanging" to onChanging), null, 8, _uA("value"))
                    )),
                    _cE("view", _uM("class" to "flex flex-row items-center text-gray-500 justify-end"), _uA(
                        _cE("text", _uM("class" to "text-xs"), _tD(formatTime(currentTime.value)), 1)
                    ))
                ))
            }
        }
        var name = "content-audio-player"
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * Declares src as a required String, matching the delegated src property on the class.
         */
        var props = _nP(_uM("src" to _uM("type" to "String", "required" to true)))
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
