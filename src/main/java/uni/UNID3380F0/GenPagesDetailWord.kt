/*
 * Shows a swipeable deck of word cards for one word list and can read each word aloud
 * automatically. Each time the page is shown, the router params seed the list through useWordList,
 * and a custom swiper renders every item as a spinner, an error with retry, or a full word card.
 * Swipes go to onSlideChange, which moves currentIndex, loads and prefetches cards, asks for more
 * items near the end and schedules playback. While autoPlay is on, the player's ended callback
 * waits and then advances the swiper, so slide changes and audio drive each other in a loop. One
 * timer box, where -1 means nothing is pending, is shared by every scheduler so any of them can
 * cancel the others.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.hideLoading as uni_hideLoading
import io.dcloud.uniapp.extapi.hideToast as uni_hideToast
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Page whose constructor ties the platform page events to shared hooks; all reactive state,
 * handlers and the render function are built by the companion's setup.
 */
open class GenPagesDetailWord : io.dcloud.uniapp.framework.Page {
    /**
     * Registers the page hooks for this instance: scroll positions go to scroller, and show, load
     * and hide are announced as "page.onShow", "page.onLoad" and "page.onHide" events after the
     * local work for each is done.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions) {
            scroller.emit(options.scrollTop)
        }, __ins)
        onPageShow(fun() {
            // The title is refreshed on every show, not only on load, so a locale changed on
            // another page is reflected on return.
            updateTitle()
            uni__emit("page.onShow", null)
        }, __ins)
        onLoad(fun(_: OnLoadOptions) {
            // The watcher is set up inside onLoad, so it is registered once per page load and
            // keeps the title in step with later locale changes.
            watch(locale, fun() {
                updateTitle()
            })
            uni__emit("page.onLoad", null)
        }, __ins)
        onPageHide(fun() {
            uni__emit("page.onHide", null)
        }, __ins)
    }
    companion object {
        /**
         * Opens the bottom popup of display modes; the popup's modelValue is bound to this same
         * ref.
         */
        fun `setup$lambda$38$gen_showDisplayModeActions_fn`(showActions: Ref<Boolean>) {
            showActions.value = true
        }
        /**
         * Stores the picked mode ("hide-meaning", "hide-word" or "full", the three popup options)
         * and closes the popup in one step, so the footer label and every card's display-mode
         * update together.
         */
        fun `setup$lambda$38$gen_selectDisplayMode_fn`(displayMode: Ref<String>, showActions: Ref<Boolean>, mode: String) {
            displayMode.value = mode
            showActions.value = false
        }
        /**
         * -1 marks "no timer pending"; after a clear the box is set back to -1, so a second call
         * does nothing and clearTimeout is never called with a stale id.
         */
        fun `setup$lambda$38$gen_clearAutoPlayTimer_fn`(autoPlayTimer: kotlin.jvm.internal.Ref.ObjectRef<Number>) {
            if (!numberEquals(autoPlayTimer.element, -1)) {
                clearTimeout(autoPlayTimer.element)
                autoPlayTimer.element = -1
            }
        }
        /**
         * Plays the card at currentIndex with accent "uk" and source "auto"; if the index has no
         * item nothing plays, and a card without "word" passes an empty string.
         */
        fun `setup$lambda$38$gen_playCurrentWord_fn`(list: Ref<UTSArray<Any>>, currentIndex: Ref<Number>, playPhonetic: (String, String, String) -> Unit) {
            val item = list.value[currentIndex.value]
            if (item != null) {
                val card = (item as UTSJSONObject)["card"] as UTSJSONObject
                val word = (card["word"] ?: "") as String
                playPhonetic(word, "uk", "auto")
            }
        }
        /**
         * A manual tap first ends auto play and cancels any pending timer, so a scheduled auto
         * play cannot start over the word the user asked for; the word then plays with source
         * "manual".
         */
        fun `setup$lambda$38$gen_onManualPlay_fn`(autoPlay: Ref<Boolean>, clearAutoPlayTimer: () -> Unit, playPhonetic: (String, String, String) -> Unit, word: String, type: String) {
            if (autoPlay.value) {
                autoPlay.value = false
                clearAutoPlayTimer()
            }
            playPhonetic(word, type, "manual")
        }
        /**
         * Flips autoPlay. Turning it on plays the current word at once and the ended callback
         * carries on from there; turning it off stops the audio and drops any pending timer so no
         * further word starts.
         */
        fun `setup$lambda$38$gen_togglePlay_fn`(autoPlay: Ref<Boolean>, playCurrentWord: () -> Unit, stop: () -> Unit, clearAutoPlayTimer: () -> Unit) {
            autoPlay.value = !autoPlay.value
            if (autoPlay.value) {
                playCurrentWord()
            } else {
                stop()
                clearAutoPlayTimer()
            }
        }
        /**
         * Switches the list order. Audio and timers are stopped first; toggleMode gets the current
         * index and returns the index to show afterwards, which is written to both currentIndex
         * and initialIndex so the swiper and the slide handler agree. The toast reads playMode
         * after toggleMode has run.
         */
        fun `setup$lambda$38$gen_togglePlayMode_fn`(stop: () -> Unit, clearAutoPlayTimer: () -> Unit, toggleMode: (Number) -> Number, currentIndex: Ref<Number>, initialIndex: Ref<Number>, playMode: Ref<String>, swiperRef: Ref<VueComponent?>, autoPlay: Ref<Boolean>, autoPlayTimer: kotlin.jvm.internal.Ref.ObjectRef<Number>, playCurrentWord: () -> Unit) {
            stop()
            clearAutoPlayTimer()
            val newIndex = toggleMode(currentIndex.value)
            currentIndex.value = newIndex
            initialIndex.value = newIndex
            uni_showToast(ShowToastOptions(title = if (playMode.value === "sequence") "已切换至顺序模式" else "已切换至乱序模式", icon = "none"))
            // The jump waits for nextTick so the swiper sees the reordered list before toIndex is
            // called; if auto play is still on, the current word restarts after a 300 ms pause.
            nextTick(fun() {
                swiperRef.value?.`$callMethod`("toIndex", newIndex, false)
                if (autoPlay.value) {
                    clearAutoPlayTimer()
                    autoPlayTimer.element = setTimeout(fun() {
                        playCurrentWord()
                    }, 300)
                }
            })
        }
        /**
         * A card counts as complete when its translation is non-blank after trimming or it has at
         * least one definition. Example: translation "  " and no definitions gives false, so the
         * render function shows the loader for it; a null card also gives false.
         */
        fun `setup$lambda$38$gen_isCardComplete_fn`(card: WordExplain?): Boolean {
            if (card == null) {
                return false
            }
            val meaning = card.translation ?: ""
            val definitions = card.definitions ?: UTSArray<Definition>()
            return meaning.trim() != "" || definitions.length > 0
        }
        /**
         * Handler for the swiper's change event, called with the new slide index. It keeps
         * currentIndex in step, starts loading, schedules auto play, asks for more items near the
         * end and warms up the next word's audio.
         */
        fun `setup$lambda$38$gen_onSlideChange_fn`(currentIndex: Ref<Number>, swiperReady: Ref<Boolean>, initialIndex: Ref<Number>, ensureLoaded: (Number) -> UTSPromise<Unit>, prefetchAround: (Number) -> Unit, autoPlay: Ref<Boolean>, clearAutoPlayTimer: () -> Unit, list: Ref<UTSArray<Any>>, preparePhonetic: (String, String) -> Unit, total: Ref<Number>, loadingMore: Ref<Boolean>, loadMore: () -> UTSPromise<Unit>, autoPlayTimer: kotlin.jvm.internal.Ref.ObjectRef<Number>, playCurrentWord: () -> Unit, index: Number) {
            // Once the swiper is ready, repeated change events for the same index are ignored
            if (numberEquals(currentIndex.value, index) && swiperReady.value) {
                return
            }
            // currentIndex always follows the event, but initialIndex moves only once swiperReady
            // is true, so events before then do not replace the start index set in onShow or
            // togglePlayMode.
            currentIndex.value = index
            if (swiperReady.value) {
                initialIndex.value = index
            }
            // Not awaited: loading starts here, and prefetchAround widens it to the neighbouring
            // cards.
            ensureLoaded(index)
            prefetchAround(index)
            if (autoPlay.value) {
                // The start time is taken before loading so the delay below counts the time spent
                // loading.
                val startTime = Date.now()
                clearAutoPlayTimer()
                // Any earlier scheduled play is cancelled, then the audio for the new card's word
                // is prepared while its data loads; an item without a card or word skips this.
                val wordItem = list.value[index] as UTSJSONObject?
                val wordCard = wordItem?.get("card") as UTSJSONObject?
                val currentWord = if (wordCard != null) {
                    (wordCard["word"] ?: "") as String
                } else {
                    ""
                }
                if (currentWord != "") {
                    preparePhonetic(currentWord, "uk")
                }
                // Playback is scheduled only if auto play is still on and the user has not swiped
                // away while loading. remaining = max(0, 300 - elapsed): a load taking 120 ms
                // plays 180 ms later, one taking 500 ms plays at once.
                ensureLoaded(index).then(fun() {
                    if (autoPlay.value && numberEquals(currentIndex.value, index)) {
                        val elapsed = Date.now() - startTime
                        val remaining = Math.max(0, 300 - elapsed)
                        autoPlayTimer.element = setTimeout(fun() {
                            playCurrentWord()
                        }, remaining)
                    }
                })
            }
            // Asks for more when the user is within the last three loaded items, more exist on the
            // server and no load is running. Example: 20 loaded, total 50 gives a request at index
            // 17, 18 or 19; with 50 of 50 loaded nothing is requested.
            if (index >= list.value.length - 3 && list.value.length < total.value && !loadingMore.value) {
                loadMore()
            }
            // Prepares the audio of the following word so it can start without delay after the
            // next swipe; skipped on the last item or when that item has no card or word.
            if (index < list.value.length - 1) {
                val next = list.value[index + 1] as UTSJSONObject?
                if (next != null) {
                    val nextCard = next["card"] as UTSJSONObject?
                    if (nextCard != null) {
                        val word = (nextCard["word"] ?: "") as String
                        if (word != "") {
                            preparePhonetic(word, "uk")
                        }
                    }
                }
            }
        }
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesDetailWord) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesDetailWord
            val _cache = __ins.renderCache
            val uiScale = useUiScale()
            val device = useDevice()
            val deviceType = device.deviceType
            val deviceOrientation = device.deviceOrientation
            val onDeviceResize = device.onResize
            // Starts with meanings hidden; selectDisplayMode is the only place that changes it.
            val displayMode = ref("hide-meaning")
            val showActions = ref(false)
            // currentIndex follows the visible slide, while initialIndex is the value passed to
            // the swiper as initial-index and is moved only on reload, mode change or ready
            // swipes.
            val currentIndex = ref<Number>(0)
            val initialIndex = ref<Number>(0)
            val swiperRef = ref<VueComponent?>(null)
            // showSwiper decides between the loader and the swiper; swiperReady lets onSlideChange
            // tell set-up events from real swipes. Both are reset and then set again in onShow.
            val swiperReady = ref(false)
            val showSwiper = ref(false)
            // A plain, non-reactive box holding the current timer id, or -1 when none is pending;
            // the schedulers in togglePlayMode, onSlideChange and the ended callback all write it.
            val autoPlayTimer = kotlin.jvm.internal.Ref.ObjectRef<Number>().apply { element = -1 }
            // List contents, total count, loading flag, order mode and the load operations all
            // come from useWordList; this page only calls them.
            val wordList = useWordList()
            val list = wordList.list
            val total = wordList.total
            val loadingMore = wordList.isLoadingMore
            val playMode = wordList.playMode
            val initList = wordList.initList
            val initListByIds = wordList.initListByIds
            val loadMore = wordList.loadMore
            val ensureLoaded = wordList.ensureLoaded
            val prefetchAround = wordList.prefetchAround
            val toggleMode = wordList.toggleMode
            // Playback state comes from usePlayer; playingWord, playingType and playingSource are
            // passed to each word card.
            val player = usePlayer()
            val playingWord = player.playingWord
            val playingType = player.playingType
            val playingSource = player.playingSource
            val autoPlay = player.autoPlay
            val preparePhonetic = player.preparePhonetic
            val playPhonetic = player.playPhonetic
            val stop = player.stop
            val registerOnEnded = player.registerOnEnded
            val muted = player.isMuted
            val toggleMute = player.toggleMute
            val isPhone = computed(fun(): Boolean {
                return deviceType.value === "phone"
            })
            // Footer button text for the current mode; any value other than "hide-word" or
            // "hide-meaning" shows the full-display label.
            val modeLabel = computed(fun(): String {
                when (displayMode.value) {
                    "hide-word" -> return "隐藏单词"
                    "hide-meaning" -> return "隐藏释义"
                    else -> return "完整展示"
                }
            })
            // Bottom padding adds the bottom safe-area height to the scaled 20, then appends "px";
            // the other sides use uiScale.px directly.
            val footerStyle = computed(fun(): UTSJSONObject {
                return _uO("paddingLeft" to uiScale.px(20), "paddingRight" to uiScale.px(20), "paddingTop" to uiScale.px(12), "paddingBottom" to uiScale.scale(20) + getSafeAreaHeight("bottom") + "px")
            })
            // Each handler is built from the refs and functions it needs, so all of them work on
            // the same state created above.
            val showDisplayModeActions = ShowDisplayModeActionsFn(showActions)
            val selectDisplayMode = SelectDisplayModeFn(displayMode, showActions)
            val clearAutoPlayTimer = ClearAutoPlayTimerFn(autoPlayTimer)
            val playCurrentWord = PlayCurrentWordFn(list, currentIndex, playPhonetic)
            val onManualPlay = OnManualPlayFn(autoPlay, clearAutoPlayTimer, playPhonetic)
            val togglePlay = TogglePlayFn(autoPlay, playCurrentWord, stop, clearAutoPlayTimer)
            // While auto play is on, move to the next card once the current word has finished playing
            registerOnEnded(fun() {
                if (autoPlay.value) {
                    clearAutoPlayTimer()
                    autoPlayTimer.element = setTimeout(fun() {
                        if (!autoPlay.value) {
                            return
                        }
                        if (currentIndex.value < list.value.length - 1) {
                            // Only the swiper is moved here; playing the new card is then
                            // scheduled by onSlideChange, the swiper's onChange handler.
                            swiperRef.value?.`$callMethod`("next")
                        } else {
                            autoPlay.value = false
                            uni_showToast(ShowToastOptions(title = "播放完成", icon = "none"))
                        }
                    }, 2000)
                }
            })
            val togglePlayMode = TogglePlayModeFn(stop, clearAutoPlayTimer, toggleMode, currentIndex, initialIndex, playMode, swiperRef, autoPlay, autoPlayTimer, playCurrentWord)
            val isCardComplete = IsCardCompleteFn
            val onSlideChange = OnSlideChangeFn(currentIndex, swiperReady, initialIndex, ensureLoaded, prefetchAround, autoPlay, clearAutoPlayTimer, list, preparePhonetic, total, loadingMore, loadMore, autoPlayTimer, playCurrentWord)
            // Resize events go to the device composable, which updates deviceType and
            // deviceOrientation for the cards.
            onReady(fun() {})
            onResize(fun(options: OnResizeOptions) {
                onDeviceResize(options)
            })
            // Runs on every show and rebuilds the list from the router params; with no params the
            // current list and position are kept.
            onShow(fun() {
                val params = router.params()
                if (params == null) {
                    return
                }
                val paramWords = params["words"] as UTSArray<Any>?
                val rawIndex = params["currentIndex"] ?: 0
                var paramIndex: Number = 0
                if (UTSAndroid.`typeof`(rawIndex) == "number") {
                    paramIndex = rawIndex as Number
                } else {
                    paramIndex = parseInt(rawIndex as String)
                    if (UTSNumber.isNaN(paramIndex)) {
                        paramIndex = 0
                    }
                }
                val paramKeyword = (params["keyword"] ?: "") as String
                // Total is parsed the same way; a zero or negative total is replaced below by the
                // length of the passed words.
                val rawTotal = params["total"] ?: 0
                var paramTotal: Number = 0
                if (UTSAndroid.`typeof`(rawTotal) == "number") {
                    paramTotal = rawTotal as Number
                } else {
                    val parsedTotal = parseInt(rawTotal as String)
                    paramTotal = if (UTSNumber.isNaN(parsedTotal)) 0 else parsedTotal
                }
                // The swiper is hidden before the list is reset so that it is created again and
                // reads the new initial-index.
                showSwiper.value = false
                initialIndex.value = paramIndex
                currentIndex.value = paramIndex
                // A words array takes priority over wordIds. Example: 10 words with total 0 gives
                // total 10; when both are absent or empty the list keeps its old contents.
                if (paramWords != null && paramWords.length > 0) {
                    initList(paramWords, paramIndex, if (paramTotal <= 0) paramWords.length else paramTotal, paramKeyword)
                } else {
                    val paramWordIds = params["wordIds"] as UTSArray<Any>?
                    if (paramWordIds != null && paramWordIds.length > 0) {
                        initListByIds(paramWordIds as UTSArray<String>, paramIndex)
                    }
                }
                // Loading starts around the start index before the swiper is shown, so the first
                // card can appear sooner.
                prefetchAround(paramIndex)
                // After the next render plus 50 ms the swiper is shown if the list has items;
                // swiperReady is set either way, so change events after this point count as real
                // swipes.
                nextTick(fun() {
                    setTimeout(fun() {
                        if (list.value.length > 0) {
                            showSwiper.value = true
                        }
                        swiperReady.value = true
                    }, 50)
                })
                // The stored "router-params" entry is overwritten with an empty object once the
                // params have been read.
                storage.set("router-params", _uO(), 0)
            })
            // Stops the audio and any pending timer so no scheduled play or swipe runs after the
            // page is gone.
            onUnmounted(fun() {
                stop()
                clearAutoPlayTimer()
            })
            // Hides any toast or loading indicator this page left open.
            onUnload(fun() {
                uni_hideToast()
                uni_hideLoading(null)
            })
            // Render function; it runs again whenever a reactive value it reads changes, such as
            // list, currentIndex, displayMode or the player state.
            return fun(): Any? {
                val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass)
                val _component_cl_loadmore = resolveEasyComponent("cl-loadmore", GenUniModulesCoolUiComponentsClLoadmoreClLoadmoreClass)
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass)
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_cl_popup = resolveEasyComponent("cl-popup", GenUniModulesCoolUiComponentsClPopupClPopupClass)
                // Page root; the dark or light background class follows isDark.
                return _cV(resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass), _uM("class" to _nC(_uA("flex flex-col", if (unref(isDark)) {
                    "bg--bracket-start--hash-161616-bracket-end-"
                } else {
                    "bg-surface-100"
                }))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cV(_component_cl_topbar, _uM("fixed" to "", "safe-area-top" to "", "background-color" to "transparent", "height" to unref(uiScale).px(48), "padding-left" to unref(uiScale).px(10), "pt" to _uO("back" to _uO("color" to if (unref(isDark)) {
                            "#ffffff"
                        } else {
                            "#222222"
                        }))), null, 8, _uA(
                            "height",
                            "padding-left",
                            "pt"
                        )),
                        _cE("view", _uM("class" to _nC(_uA("flex-1 py-5", if (unref(isDark)) {
                            "bg--bracket-start--hash-161616-bracket-end-"
                        } else {
                            "bg-surface-100"
                        }))), _uA(
                            if (isTrue(!showSwiper.value)) {
                                // A loader is shown until onShow's delayed step sets showSwiper,
                                // which happens only for a non-empty list.
                                _cE("view", _uM("key" to 0, "class" to "w-full h-full uni-col-center"), _uA(
                                    _cV(_component_cl_loadmore, _uM("loading" to ""))
                                ))
                            } else {
                                // The swiper gets the whole list and the start index, and reports
                                // every slide change to onSlideChange; each item is drawn by the
                                // scoped slot below, which receives item, index and isSwiping.
                                _cV(unref(GenComponentsCustomSwiperClass), _uM("key" to 1, "ref_key" to "swiperRef", "ref" to swiperRef, "list" to unref(list), "initial-index" to initialIndex.value, "pt" to _uO("item" to _uO("style" to _uO("paddingLeft" to unref(uiScale).px(8), "paddingRight" to unref(uiScale).px(8)))), "previous-margin" to unref(uiScale).px(20), "next-margin" to unref(uiScale).px(20), "height" to "100%", "onChange" to onSlideChange), _uM("default" to withScopedSlotCtx(fun(slotProps: Map<String, Any?>): UTSArray<Any> {
                                    val item = slotProps["item"]
                                    val index = slotProps["index"]
                                    val isSwiping = slotProps["isSwiping"]
                                    val cardClass = _uM("class" to _nC(_uA("uni-col-center flex-1 rounded--bracket-start-20px-bracket-end- w-full", _uA(if (unref(isDark)) {
                                        "bg--bracket-start--hash-222222-bracket-end-"
                                    } else {
                                        "bg-surface shadow-lg"
                                    }))), "style" to _nS(_uM("padding" to unref(uiScale).px(20))))
                                    // Each slide takes one of four states in order: loading
                                    // spinner, error with retry, complete word card, or a loader
                                    // for a card that exists but has no meaning or definitions
                                    // yet.
                                    val card = item as WordCard
                                    return _uA(
                                        _cE("view", cardClass, _uA(
                                            if (card.loading == true) {
                                                _cE("view", _uM("key" to 0, "class" to "w-full h-full uni-col-center"), _uA(
                                                    _cE("view", _uM("class" to _nC(_uA("w--bracket-start-40px-bracket-end- h--bracket-start-40px-bracket-end- rounded-full border-4 animate-spin", if (unref(isDark)) {
                                                        "border--bracket-start--hash-333333-bracket-end- border-t-primary-500"
                                                    } else {
                                                        "border-surface-200 border-t-primary-600"
                                                    }))), null, 2)
                                                ))
                                            } else if (card.error != null) {
                                                _cE("view", _uM("key" to 1, "class" to "w-full h-full uni-col-center"), _uA(
                                                    _cV(_component_cl_text, _uM("color" to if (unref(isDark)) {
                                                        "#ffffff"
                                                    } else {
                                                        "#222222"
                                                    }, "pt" to _uO("className" to "mb-4")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        // Shows the stored error next to the failure label.
                                                        return _uA(" 加载失败：" + _tD((item as WordCard).error))
                                                    }), "_" to 2), 1032, _uA(
                                                        "color"
                                                    )),
                                                    _cV(_component_cl_button, _uM("type" to "primary", "onClick" to withModifiers(fun() {
                                                        // Retry loads this slide's index again; the stop and
                                                        // prevent modifiers keep the tap to this button.
                                                        unref(ensureLoaded)(index as Number)
                                                    }, _uA(
                                                        "stop",
                                                        "prevent"
                                                    ))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA("重试")
                                                    }), "_" to 2), 1032, _uA(
                                                        "onClick"
                                                    ))
                                                ))
                                            } else if (isTrue(isCardComplete(card.card))) {
                                                // word-index is one-based, so index 0 shows as 1 of
                                                // total; scrolling inside the card is turned off
                                                // while the swiper is moving, and the card's play
                                                // events go to onManualPlay.
                                                _cE("view", _uM("key" to 2, "class" to "w-full flex-1"), _uA(
                                                    _cV(unref(GenComponentsWordCardClass), _uM("ref" to "wordCardRefs", "device-orientation" to unref(deviceOrientation), "device-type" to unref(deviceType), "value" to card.card, "word-index" to (index as Number) + 1, "word-total" to unref(total), "scroll-enabled" to !(isSwiping as Boolean), "display-mode" to displayMode.value, "playing-word" to unref(playingWord), "playing-type" to unref(playingType), "playing-source" to unref(playingSource), "onPlay" to onManualPlay), null, 8, _uA(
                                                        "device-orientation",
                                                        "device-type",
                                                        "value",
                                                        "word-index",
                                                        "word-total",
                                                        "scroll-enabled",
                                                        "display-mode",
                                                        "playing-word",
                                                        "playing-type",
                                                        "playing-source"
                                                    ))
                                                ))
                                            } else {
                                                // Shown while a card has data that isCardComplete
                                                // rejects, for example before its definitions
                                                // arrive.
                                                _cE("view", _uM("key" to 3, "class" to "w-full h-full uni-col-center"), _uA(
                                                    _cV(_component_cl_loadmore, _uM("loading" to ""))
                                                ))
                                            }
                                        ), 6)
                                    )
                                }), "_" to 1), 8, _uA(
                                    "list",
                                    "initial-index",
                                    "pt",
                                    "previous-margin",
                                    "next-margin"
                                ))
                            }
                        ), 2),
                        _cE("view", _uM("class" to "footer-actions", "style" to _nS(footerStyle.value)), _uA(
                            _cE("view", _uM("class" to _nC(_uA("mode-btn", if (unref(isDark)) {
                                "bg--bracket-start--hash-333333-bracket-end-"
                            } else {
                                "bg-white"
                            })), "style" to _nS(_uM("paddingLeft" to unref(uiScale).px(14), "paddingRight" to unref(uiScale).px(14), "paddingTop" to unref(uiScale).px(16), "paddingBottom" to unref(uiScale).px(16), "flexShrink" to 1, "minWidth" to 0)), "onClick" to showDisplayModeActions), _uA(
                                _cV(_component_cl_text, _uM("color" to if (unref(isDark)) {
                                    "#ffffff"
                                } else {
                                    "#222222"
                                }, "size" to unref(uiScale).scale(14)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    // The label comes from modeLabel, so it changes as soon as
                                    // selectDisplayMode writes displayMode.
                                    return _uA(_tD(modeLabel.value))
                                }), "_" to 1), 8, _uA(
                                    "color",
                                    "size"
                                )),
                                _cV(_component_cl_icon, _uM("name" to "arrow-down-s-fill", "color" to if (unref(isDark)) {
                                    "#ffffff"
                                } else {
                                    "#222222"
                                }, "size" to unref(uiScale).scale(16), "class" to "ml-1"), null, 8, _uA(
                                    "color",
                                    "size"
                                ))
                            ), 6),
                            _cE("view", _uM("class" to _nC(_uA("play-btn-main", if (unref(isDark)) {
                                "bg--bracket-start--hash-333333-bracket-end-"
                            } else {
                                "bg-white"
                            })), "style" to _nS(_uM("width" to unref(uiScale).px(84), "height" to unref(uiScale).px(52), "borderRadius" to unref(uiScale).px(26), "flexShrink" to 0)), "onClick" to togglePlay), _uA(
                                _cV(_component_cl_icon, _uM("name" to if (unref(autoPlay)) {
                                    "pause_fill"
                                } else {
                                    "play_fill"
                                }, "color" to if (unref(isDark)) {
                                    "#ffffff"
                                } else {
                                    "#000"
                                }, "size" to unref(uiScale).scale(20)), null, 8, _uA(
                                    "name",
                                    "color",
                                    "size"
                                ))
                            ), 6),
                            _cE("view", _uM("class" to "right-btns"), _uA(
                                _cE("view", _uM("class" to _nC(_uA("icon-action-btn", if (unref(isDark)) {
                                    "bg--bracket-start--hash-333333-bracket-end-"
                                } else {
                                    "bg-white"
                                })), "style" to _nS(_uM("width" to unref(uiScale).px(44), "height" to unref(uiScale).px(44))), "onClick" to togglePlayMode), _uA(
                                    _cV(_component_cl_icon, _uM("name" to if (unref(playMode) === "sequence") {
                                        "shunxubofang"
                                    } else {
                                        "luanxu"
                                    }, "color" to if (unref(isDark)) {
                                        "#ffffff"
                                    } else {
                                        "#222222"
                                    }, "size" to unref(uiScale).scale(20)), null, 8, _uA(
                                        "name",
                                        "color",
                                        "size"
                                    ))
                                ), 6),
                                _cE("view", _uM("class" to _nC(_uA("icon-action-btn ml-4", if (unref(isDark)) {
                                    "bg--bracket-start--hash-333333-bracket-end-"
                                } else {
                                    "bg-white"
                                })), "style" to _nS(_uM("width" to unref(uiScale).px(44), "height" to unref(uiScale).px(44))), "onClick" to unref(toggleMute)), _uA(
                                    _cV(_component_cl_icon, _uM("name" to if (unref(muted)) {
                                        "volume-mute"
                                    } else {
                                        "volume"
                                    }, "color" to if (unref(isDark)) {
                                        "#ffffff"
                                    } else {
                                        "#222222"
                                    }, "size" to unref(uiScale).scale(20)), null, 8, _uA(
                                        "name",
                                        "color",
                                        "size"
                                    ))
                                ), 14, _uA(
                                    "onClick"
                                ))
                            ))
                        ), 4),
                        _cV(_component_cl_popup, _uM("modelValue" to showActions.value, "onUpdate:modelValue" to fun(`value`: Boolean) {
                            // Two-way binding: closing the popup by its own controls writes false
                            // back to showActions.
                            showActions.value = `value`
                        }, "direction" to "bottom", "show-header" to false), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cE("view", _uM("class" to _nC(_uA("action-sheet-content", if (unref(isDark)) {
                                    "bg--bracket-start--hash-222222-bracket-end-"
                                } else {
                                    "bg--bracket-start--hash-F7F7F7-bracket-end-"
                                }))), _uA(
                                    _cE("view", _uM("class" to _nC(_uA("action-group", if (unref(isDark)) {
                                        "bg--bracket-start--hash-333333-bracket-end-"
                                    } else {
                                        "bg-white"
                                    }))), _uA(
                                        _cE("view", _uM("class" to _nC(_uA("action-item", if (unref(isDark)) {
                                            "border--bracket-start--hash-444444-bracket-end-"
                                        } else {
                                            "border--bracket-start--hash-f0f0f0-bracket-end-"
                                        })), "onClick" to fun() {
                                            // Each option calls selectDisplayMode, which also
                                            // closes the popup.
                                            selectDisplayMode("hide-meaning")
                                        }), _uA(
                                            _cV(_component_cl_text, _uM("color" to "primary", "size" to unref(uiScale).scale(16)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA("隐藏释义")
                                            }), "_" to 1), 8, _uA(
                                                "size"
                                            ))
                                        ), 10, _uA(
                                            "onClick"
                                        )),
                                        _cE("view", _uM("class" to _nC(_uA("action-item", if (unref(isDark)) {
                                            "border--bracket-start--hash-444444-bracket-end-"
                                        } else {
                                            "border--bracket-start--hash-f0f0f0-bracket-end-"
                                        })), "onClick" to fun() {
                                            selectDisplayMode("hide-word")
                                        }), _uA(
                                            _cV(_component_cl_text, _uM("color" to "primary", "size" to unref(uiScale).scale(16)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA("隐藏单词")
                                            }), "_" to 1), 8, _uA(
                                                "size"
                                            ))
                                        ), 10, _uA(
                                            "onClick"
                                        )),
                                        _cE("view", _uM("class" to _nC(_uA("action-item", if (unref(isDark)) {
                                            "border-none"
                                        } else {
                                            "border-none"
                                        })), "onClick" to fun() {
                                            // "full" is the value that modeLabel handles in its
                                            // else branch.
                                            selectDisplayMode("full")
                                        }), _uA(
                                            _cV(_component_cl_text, _uM("color" to "primary", "size" to unref(uiScale).scale(16)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA("完整展示")
                                            }), "_" to 1), 8, _uA(
                                                "size"
                                            ))
                                        ), 10, _uA(
                                            "onClick"
                                        ))
                                    ), 2),
                                    _cE("view", _uM("class" to _nC(_uA("cancel-btn", if (unref(isDark)) {
                                        "bg--bracket-start--hash-333333-bracket-end-"
                                    } else {
                                        "bg-white"
                                    })), "onClick" to fun() {
                                        // Cancel closes the popup and leaves displayMode
                                        // unchanged.
                                        showActions.value = false
                                    }), _uA(
                                        _cV(_component_cl_text, _uM("color" to if (unref(isDark)) {
                                            "#999"
                                        } else {
                                            "#666"
                                        }, "size" to unref(uiScale).scale(16)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA("取消")
                                        }), "_" to 1), 8, _uA(
                                            "color",
                                            "size"
                                        ))
                                    ), 10, _uA(
                                        "onClick"
                                    ))
                                ), 2)
                            )
                        }), "_" to 1), 8, _uA(
                            "modelValue",
                            "onUpdate:modelValue"
                        ))
                    )
                }), "_" to 1), 8, _uA(
                    "class"
                ))
            }
        }
        /**
         * Name under which this page registers.
         */
        var name = "word-detail"
        /**
         * Built once, on first access, from styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("footer-actions" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between")), "mode-btn" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "borderTopLeftRadius" to 9999, "borderTopRightRadius" to 9999, "borderBottomRightRadius" to 9999, "borderBottomLeftRadius" to 9999, "transitionProperty" to "opacity", "transitionDuration" to "0.2s")), "mode-btn-colon-active" to _pS(_uM("opacity" to 0.7)), "play-btn-main" to _pS(_uM("display" to "flex", "alignItems" to "center", "justifyContent" to "center", "boxShadow" to "0 4px 12px rgba(0, 0, 0, 0.08)", "transitionProperty" to "transform", "transitionDuration" to "0.1s")), "play-btn-main-colon-active" to _pS(_uM("transform" to "scale(0.95)")), "right-btns" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center")), "icon-action-btn" to _pS(_uM("display" to "flex", "alignItems" to "center", "justifyContent" to "center", "borderTopLeftRadius" to 9999, "borderTopRightRadius" to 9999, "borderBottomRightRadius" to 9999, "borderBottomLeftRadius" to 9999, "transitionProperty" to "opacity", "transitionDuration" to "0.2s")), "icon-action-btn-colon-active" to _pS(_uM("opacity" to 0.5)), "action-sheet-content" to _pS(_uM("overflow" to "hidden", "borderTopLeftRadius" to 24, "borderTopRightRadius" to 24)), "action-group" to _pS(_uM("marginTop" to 12, "marginRight" to 12, "marginBottom" to 12, "marginLeft" to 12, "overflow" to "hidden", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16)), "action-item" to _pS(_uM("display" to "flex", "alignItems" to "center", "justifyContent" to "center", "paddingTop" to 16, "paddingBottom" to 16, "borderBottomWidth" to 1, "borderBottomStyle" to "solid")), "action-item-colon-active" to _pS(_uM("backgroundColor" to "rgba(249,250,251,1)")), "action-item-colon-last-child" to _pS(_uM("borderBottomWidth" to "medium", "borderBottomStyle" to "none", "borderBottomColor" to "#000000")), "cancel-btn" to _pS(_uM("marginTop" to 0, "marginRight" to 12, "marginBottom" to 12, "marginLeft" to 12, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "paddingTop" to 16, "paddingBottom" to 16)), "cancel-btn-colon-active" to _pS(_uM("backgroundColor" to "rgba(249,250,251,1)")), "@TRANSITION" to _uM("mode-btn" to _uM("property" to "opacity", "duration" to "0.2s"), "play-btn-main" to _uM("property" to "transform", "duration" to "0.1s"), "icon-action-btn" to _uM("property" to "opacity", "duration" to "0.2s")))
            }
        /**
         * The page declares no props, emits, injections or local components; the cl-* components
         * are looked up by name in the render function instead.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
