/*
 * Renders a compact audio bar with a play/pause icon, a "Listen now" label, a time readout and a
 * UK/US accent flag, and turns raw touches into tap gestures. The parent owns playback: props
 * supply isPlaying, the time strings and the source, and the component only emits click, play,
 * pause and accent-change. setup copies isPlaying into a local ref that a watch keeps in step and
 * that onMounted may set when background audio is already playing the same source. Touch start
 * handlers store position and time in refs that the matching end handlers compare against. Class
 * names take a deviceType suffix and a dark-theme flag from isDark.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.getBackgroundAudioManager
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenComponentsReadAudioPlayer : VueComponent {
	constructor(__ins: ComponentInternalInstance): super(__ins){}
    /**
     * Used both as a class suffix ("--phone", "--pad") and to pick the icon size; styles0 defines
     * only the phone and pad suffixes, so any other value gets no size-specific padding or font
     * size.
     */
    open var deviceType: String
        get() {
            return this.`$props`["deviceType"] as String
        }
        set(value) {
            this.`$props`["deviceType"] = value
        }
    /**
     * Read only to seed and update isPlayingRef; the template and tap logic use that ref instead
     * of this prop.
     */
    open var isPlaying: Boolean
        get() {
            return this.`$props`["isPlaying"] as Boolean
        }
        set(value) {
            this.`$props`["isPlaying"] = value
        }
    open var currentTimeStr: String
        get() {
            return this.`$props`["currentTimeStr"] as String
        }
        set(value) {
            this.`$props`["currentTimeStr"] = value
        }
    open var durationStr: String
        get() {
            return this.`$props`["durationStr"] as String
        }
        set(value) {
            this.`$props`["durationStr"] = value
        }
    open var audioSrc: String
        get() {
            return this.`$props`["audioSrc"] as String
        }
        set(value) {
            this.`$props`["audioSrc"] = value
        }
    open var accent: String
        get() {
            return this.`$props`["accent"] as String
        }
        set(value) {
            this.`$props`["accent"] = value
        }
    companion object {
        var setup: (GenComponentsReadAudioPlayer) -> Any? = fun(player: GenComponentsReadAudioPlayer): Any? {
            // The non-null assertion means setup must run inside component setup, where a current
            // instance exists; anywhere else it throws.
            val __ins = getCurrentInstance()!!
            // The render function reads deviceType through this proxy, while the other closures
            // read the same props through the player argument.
            val `$this` = __ins.proxy as GenComponentsReadAudioPlayer
            val `$renderCache` = __ins.renderCache
            fun `$emit`(event: String, vararg do_not_transform_spread: Any?) {
                __ins.emit(event, *do_not_transform_spread)
            }
            // Follows the shared userPreferences value rather than the accent prop, so the flag
            // shown and the toggle both depend on that store.
            val currentAccent = computed(fun(): String {
                return userPreferences.value.accent
            })
            // Local copy of the playing state, because onMounted can set it to true without any
            // prop change.
            val isPlayingRef = ref<Boolean>(player.isPlaying)
            // Each new isPlaying from the parent overwrites the local ref, including a true set
            // earlier by onMounted.
            watch(fun(): Boolean {
                return player.isPlaying
            }, fun(newVal: Boolean){
                isPlayingRef.value = newVal
            }
            )
            // Phone gets a 20 icon; every other deviceType, not just pad, gets 32.
            val iconSize = computed(fun(): Number {
                return if (player.deviceType == "phone") {
                    20
                } else {
                    32
                }
            }
            )
            // Shows the total length only when idle at the start. Example: not playing, now
            // "0:00", total "3:25" gives "3:25"; once playing, or at "1:02", it gives the current
            // time. An empty total always falls back to the current time.
            val timeText = computed(fun(): String {
                val now = player.currentTimeStr
                val total = player.durationStr
                val isPlaying = isPlayingRef.value
                val isZero = (now == "0:00" || now == "00:00")
                if (isPlaying || !isZero || total == "") {
                    return now
                }
                return total
            }
            )
            // Start position and time of a touch on the whole player bar, read by onIconTouchEnd.
            val iconTouchStartX = ref<Number>(0)
            val iconTouchStartY = ref<Number>(0)
            val iconTouchStartTime = ref<Number>(0)
            val accentTouchStartX = ref<Number>(0)
            val accentTouchStartY = ref<Number>(0)
            val accentTouchStartTime = ref<Number>(0)
            val lastTouchEndTime = ref<Number>(0)
            // Start position and time of a touch on the accent flag, read by onAccentWrapTouchEnd.
            val accentWrapTouchStartX = ref<Number>(0)
            val accentWrapTouchStartY = ref<Number>(0)
            val accentWrapTouchStartTime = ref<Number>(0)
            val onIconTouchStart = fun(e: UniTouchEvent){
                // Returns early when under 50 ms have passed since lastTouchEndTime, which leaves
                // the previous start values in place.
                if (Date.now() - lastTouchEndTime.value < 50) {
                    return
                }
                // Only the first finger is tracked; multi-touch gestures are judged by that finger
                // alone.
                val touch = e.touches[0]
                iconTouchStartX.value = touch.clientX
                iconTouchStartY.value = touch.clientY
                iconTouchStartTime.value = Date.now()
            }
            // Uses changedTouches because the lifted finger is no longer in touches at touchend.
            val onIconTouchEnd = fun(e: UniTouchEvent){
                val touch = e.changedTouches[0]
                val moveX = Math.abs(touch.clientX - iconTouchStartX.value)
                val moveY = Math.abs(touch.clientY - iconTouchStartY.value)
                val duration = Date.now() - iconTouchStartTime.value
                // A tap means under 10 px of movement on each axis and under 300 ms. Example:
                // start (100,200) at t=0, end (106,203) at t=180 gives 6, 3 and 180, so it counts;
                // a 12 px swipe or a 400 ms press does not.
                val isClick = moveX < 10 && moveY < 10 && duration < 300
                if (isClick) {
                    `$emit`("click")
                    // The icon does not flip here; it changes only when the parent passes a new
                    // isPlaying back through the watch.
                    if (!isPlayingRef.value) {
                        `$emit`("play")
                    } else {
                        `$emit`("pause")
                    }
                }
            }
            val onAccentTouchStart = fun(e: UniTouchEvent){
            }
            val onAccentTouchEnd = fun(e: UniTouchEvent){
            }
            // Any accent value other than "uk", including an empty one, switches to "uk".
            val toggleAccentFn = fun(){
                val current = currentAccent.value
                val newAccent = if (current == "uk") {
                    "us"
                } else {
                    "uk"
                }
                // The preference is written before the event and toast, so currentAccent and the
                // flag image update from the stored value.
                user.setPreferences(_uO("accent" to newAccent))
                `$emit`("accent-change", newAccent)
                // The toast title depends on the new accent, with no icon.
                showToast(ShowToastOptions(title = if (newAccent == "us") {
                    "已切换至美音"
                } else {
                    "已切换至英音"
                }
                , icon = "none"))
            }
            // 为 accent-wrap 添加 touch 事件：只有轻微滑动才允许触发
            val onAccentWrapTouchStart = fun(e: UniTouchEvent){
                val touch = e.touches[0]
                accentWrapTouchStartX.value = touch.clientX
                accentWrapTouchStartY.value = touch.clientY
                accentWrapTouchStartTime.value = Date.now()
            }
            // Uses the same 10 px and 300 ms tap thresholds as onIconTouchEnd.
            val onAccentWrapTouchEnd = fun(e: UniTouchEvent){
                val touch = e.changedTouches[0]
                val moveX = Math.abs(touch.clientX - accentWrapTouchStartX.value)
                val moveY = Math.abs(touch.clientY - accentWrapTouchStartY.value)
                val duration = Date.now() - accentWrapTouchStartTime.value
                val isClick = moveX < 10 && moveY < 10 && duration < 300
                if (isClick) {
                    toggleAccentFn()
                }
            }
            // Lets a remount show the pause icon when the background audio manager is already
            // playing this component's source; an empty audioSrc never matches.
            onMounted(fun(){
                val bgAudio = getBackgroundAudioManager()
                if (player.audioSrc != "" && bgAudio.src == player.audioSrc && !bgAudio.paused) {
                    isPlayingRef.value = true
                }
            }
            )
            // Render function; it reads isPlayingRef, iconSize, timeText and currentAccent, so
            // changes to any of them redraw the bar.
            return fun(): Any? {
                // Resolves the cl-icon component used for the play/pause glyph.
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                return _cE("view", _uM("class" to "read-audio-wrapper"), _uA(
                    _cE("view", _uM("class" to _nC(_uA("read-audio-player", _uA("read-audio-player--" + `$this`.deviceType, if (unref(isDark)) {
                        "dark-theme"
                    } else {
                        ""
                    }
                    ))), "onTouchstart" to onIconTouchStart, "onTouchend" to onIconTouchEnd), _uA(
                        _cE("view", _uM("class" to "player-left"), _uA(
                            _cE("view", _uM("class" to "icon-wrap", "onTouchstart" to onAccentTouchStart, "onTouchend" to onAccentTouchEnd, "style" to _nS(_uM("z-index" to "99", "background-color" to "rgba(255, 0, 0, 0.01)"))), _uA(
                                _cV(_component_cl_icon, _uM("name" to if (isPlayingRef.value == true) {
                                    "pause-circle-fill"
                                } else {
                                    "play-circle-fill"
                                }
                                , "color" to "#FF5500", "size" to iconSize.value, "style" to _nS(_uM("pointer-events" to "none"))), null, 8, _uA(
                                    "name",
                                    "size",
                                    "style"
                                ))
                            ), 36),
                            _cE("text", _uM("class" to _nC(_uA("player-text en-font", _uA("player-text--" + `$this`.deviceType, if (unref(isDark)) {
                                "dark-theme"
                            } else {
                                ""
                            }
                            )))), "Listen now", 2)
                        )),
                        _cE("text", _uM("class" to _nC(_uA("player-time", _uA("player-time--" + `$this`.deviceType, if (unref(isDark)) {
                            "dark-theme"
                        } else {
                            ""
                        }
                        )))), _tD(timeText.value), 3)
                    ), 34),
                    _cE("view", _uM("class" to "accent-wrap", "onTouchstart" to onAccentWrapTouchStart, "onTouchend" to onAccentWrapTouchEnd, "style" to _nS(_uM("z-index" to "99"))), _uA(
                        _cE("image", _uM("class" to _nC(_uA("accent-icon", _uA("accent-icon--" + `$this`.deviceType))), "src" to "/static/article/" + (
                            								if (currentAccent.value == "uk") {
                            									"UK"
                            								} else {
                            									"US"
                            								}
                            							) + ".png", "mode" to "aspectFit", "style" to _nS(_uM("pointer-events" to "none"))), null, 14, _uA("src"))
                    ), 36)
                ))
            }
        }
        /**
         * Component name under which this player is registered.
         */
        var name: String = "read-audio-player"
        /**
         * Normalised once on first access and reused afterwards.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        /**
         * Each class maps to rule sets; the "" key holds the base rules and ".dark-theme" the
         * overrides used when that class is also present. icon-wrap pairs 10 px padding with -10
         * px margin to enlarge the touch area without moving the layout.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("read-audio-wrapper" to _pS(_uM("display" to "flex", "width" to "100%", "flexDirection" to "row", "alignItems" to "center")), "read-audio-player" to _uM("" to _uM("boxSizing" to "border-box", "display" to "flex", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10, "backgroundColor" to "rgba(255,238,229,1)"), ".dark-theme" to _uM("backgroundColor" to "rgba(51,51,51,1)")), "read-audio-player--phone" to _pS(_uM("paddingTop" to 10, "paddingBottom" to 10, "paddingLeft" to 14, "paddingRight" to 14)), "read-audio-player--pad" to _pS(_uM("paddingTop" to 16, "paddingBottom" to 16, "paddingLeft" to 24, "paddingRight" to 24)), "accent-icon--phone" to _pS(_uM("width" to 24, "height" to 24, "marginLeft" to 16)), "accent-icon--pad" to _pS(_uM("width" to 40, "height" to 40, "marginLeft" to 24)), "player-left" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center")), "player-text" to _uM("" to _uM("color" to "rgba(51,51,51,1)"), ".dark-theme" to _uM("color" to "rgba(229,229,229,1)")), "player-text--phone" to _pS(_uM("paddingLeft" to 12, "fontSize" to 12)), "player-text--pad" to _pS(_uM("paddingLeft" to 20, "fontSize" to 20)), "player-time" to _uM("" to _uM("fontWeight" to "700", "color" to "rgba(51,51,51,1)"), ".dark-theme" to _uM("color" to "rgba(229,229,229,1)")), "player-time--phone" to _pS(_uM("fontSize" to 12)), "player-time--pad" to _pS(_uM("fontSize" to 20)), "icon-wrap" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center", "paddingTop" to 10, "paddingRight" to 10, "paddingBottom" to 10, "paddingLeft" to 10, "marginTop" to -10, "marginRight" to -10, "marginBottom" to -10, "marginLeft" to -10)))
            }
        var inheritAttrs: Boolean = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * The four events the setup closures emit; accent-change carries the new accent string.
         */
        var emits: Map<String, Any?> = _uM("click" to null, "play" to null, "pause" to null, "accent-change" to null)
        /**
         * Defaults keep timeText sensible with no props: "00:00" and an empty duration show
         * "00:00", and deviceType falls back to "phone".
         */
        var props = _nP(_uM("deviceType" to _uM("type" to "String", "default" to "phone"), "isPlaying" to _uM("type" to "Boolean", "default" to false), "currentTimeStr" to _uM("type" to "String", "default" to "00:00"), "durationStr" to _uM("type" to "String", "default" to ""), "audioSrc" to _uM("type" to "String", "default" to ""), "accent" to _uM("type" to "String", "default" to "uk")))
        /**
         * Lists all six props for casting to their declared types before the typed getters read
         * them.
         */
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "deviceType",
            "isPlaying",
            "currentTimeStr",
            "durationStr",
            "audioSrc",
            "accent"
        )
        /**
         * No locally registered components; cl-icon is resolved at render time instead.
         */
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
