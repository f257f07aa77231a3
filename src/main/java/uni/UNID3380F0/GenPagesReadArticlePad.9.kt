/*
 * Renders the tablet reading page of an article through one static function that receives all page
 * state as refs, computed refs and callbacks and returns the list of top-level nodes. A flag picks
 * one of two layouts. The first is layered: a zoomable header image, a header layer, a white
 * content panel that slides over it, and a reading-progress tip. The second is a single container
 * whose slot content comes from setupLambda211Lambda210Lambda209Lambda199. While isArticleOpen is
 * true, a static copy of the article (articleValue, contentArticle) sits under the live copy
 * (headerArticle, scrollArticle), and a full-screen overlay sends every touch to onOverlayTouch.
 * Popups follow at the end, several of them deferred through the lazy loader with rising delays.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniScrollEvent
import io.dcloud.uniapp.vue.ComponentPublicInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.toString
import io.dcloud.uts.plus
import io.dcloud.uts.minus
import io.dcloud.uts.div
import io.dcloud.uts.compareTo
import kotlin.reflect.KFunction

/**
 * Holds no state of its own: all rendering is done by the companion helper, which reads only the
 * values passed into it.
 */
open class GenPagesReadArticlePad : Page {
    /**
     * The renderer defaults to "vue" when only the component instance is given, and both values
     * are handed straight to Page.
     */
    constructor(__ins: ComponentPublicInstance, __renderer: String = "vue") : super(__ins, __renderer)

    /**
     * The render helper lives in the companion, so it cannot read instance fields and depends
     * entirely on its long parameter list; a new piece of state has to be added both to that list
     * and to every caller.
     */
    companion object {
        // Builds the render tree of the pad reading page: header, article layers, audio player and popups.
        private fun setupLambda211Lambda210Lambda209(maskVisible: Ref<Boolean>, headerComponent: Any?, headerBackgroundColor: ComputedRef<String>, scale: UiScale, backIconColor: ComputedRef<String>, shouldRenderContentLayout: Ref<Boolean>, headerImageScale: ComputedRef<Number>, headerImageSrc: ComputedRef<String>, maskOpacity: ComputedRef<Number>, lazyLoadEnabled: ComputedRef<Boolean>, immediateLoad: Ref<Boolean>, headerStackHeight: ComputedRef<Number>, headerOpacity: ComputedRef<Number>, isArticleOpen: Ref<Boolean>, articleValue: Ref<ArticleDetail?>, articleOffset: ComputedRef<Number>, showTranslation: Ref<Boolean>, isQuizAnswered: ComputedRef<Boolean>, levelOptions: Ref<UTSArray<Any?>>, selectedLevelId: Ref<String>, deviceOrientation: Ref<String>, highlight: Ref<HighlightInfo?>, onWordClick: KFunction<Unit>, headerArticle: Ref<ArticleDetail?>, disabled: Ref<Boolean>, onLevelChange: KFunction<Unit>, contentBottomOffset: ComputedRef<Number>, borderRadius: ComputedRef<Number>, contentTranslateY: Ref<Number>, isSwiping: Ref<Boolean>, onContentTouchStart: KFunction<Unit>, onContentTouchMove: KFunction<Unit>, onContentTouchEnd: KFunction<Unit>, contentArticle: Ref<ArticleDetail?>, translateOffset: Ref<Number>, accent: ComputedRef<String>, durationText: ComputedRef<String>, containerHeight: ComputedRef<Number>, scrollOpacity: Ref<Number>, scrollArticle: Ref<ArticleDetail?>, scrollEnabled: Ref<Boolean>, scrollTop: Ref<Number>, onScroll: (UniScrollEvent) -> Unit, onScrollTouchStart: () -> Unit, onScrollTouchEnd: () -> Unit, audioSrc: ComputedRef<String>, isPlaying: Ref<Boolean>, currentTimeText: ComputedRef<String>, totalDurationText: ComputedRef<String>, onPlay: () -> Unit, onPause: () -> Unit, onAccentChange: (String) -> Unit, paragraphs: ComputedRef<UTSArray<paragraphContent>>, readStatus: ComputedRef<Number>, glossary: ComputedRef<UTSArray<GlossaryItem>>, onFinish: KFunction<UTSPromise<Unit>>, windowHeight: Ref<Number>, readProgress: Ref<Number>, tipTop: ComputedRef<Number>, contentContainer: Any?, onOverlayTouch: KFunction<Unit>, refs: Refs, question: ComputedRef<String>, opinionCN: ComputedRef<String>, onOptionChange: KFunction<Unit>, onOptionSubmit: KFunction<Unit>, readAfterImmediate: Ref<Boolean>, printImmediate: Ref<Boolean>, notVipPopupVisible: Ref<Boolean>, ratingPopupVisible: Ref<Boolean>, onRatingSubmit: KFunction<Unit>, onRatingCancel: KFunction<Unit>, articleTipType: Ref<String>, headerActionComponent: Any?, onBack: KFunction<Unit>, menuComponent: Any?, menuItems: ComputedRef<UTSArray<PopoverMenuItem__1>>, onMenuItemClick: KFunction<Unit>, headerGradientRef: Ref<UniElement?>, headerTop: Ref<Number>, onTranslateRequest: KFunction<UTSPromise<Unit>>, isAudioPopupOpen: Ref<Boolean>, audioTime: Ref<Number>, onAudioOffset: KFunction<Unit>, contentSlotComponent: Any?, viewportHeight: Ref<Number>, bodyTop: Ref<Number>, bodyHeight: Ref<Number>, onAnswerUpdate: KFunction<Unit>, onAudioEnded: KFunction<Unit>, onQuizSubmit: KFunction<Unit>, onQuizCancel: KFunction<Unit>, quizPopupVisible: Ref<Boolean>, onQuizClose: KFunction<Unit>, quizList: Ref<UTSArray<QuizListItem>>, onQuizSelect: KFunction<Unit>, onQuizConfirm: KFunction<Unit>, quizTitle: ComputedRef<String>, onAfterSubmit: KFunction<Unit>, existWord: Ref<String>, word: Ref<String>, wordExplain: Ref<WordExplain>, onWordAdd: KFunction<Unit>, onWordRemove: KFunction<Unit>, onWordFeedback: KFunction<Unit>, onWordClose: KFunction<Unit>, onPrintConfirm: KFunction<UTSPromise<Unit>>, loop: Ref<Boolean>, fixedPosition: Ref<Boolean>, isLoading: Ref<Boolean>, currentTime: Ref<Number>, duration: Ref<Number>, playbackRate: Ref<Number>, onStop: () -> Unit, onSeek: (Number) -> Unit, onSpeed: (Number) -> Unit, onPrev: () -> Unit, onNext: () -> Unit): UTSArray<Any?> {
            // The mask flag is read once here, so the first node of the result reflects
            // maskVisible at the moment of the call; later changes take effect when the function
            // runs again.
            val isMaskVisible = isTrue(maskVisible.value)
            // The top-level order is fixed: mask, header, main layout, overlay, option modals,
            // word popup, print popup, audio popup, membership popup, rating popup, tip popup.
            // Each conditional branch always leaves an entry in its slot, so later siblings keep
            // the same index whether or not a condition holds. The keys 0 to 7 set on the
            // conditional branches keep those siblings distinct.
            return _uA(
                if (isMaskVisible) {
                    // A transparent full-screen catcher: a click, touchstart, touchmove or
                    // touchend on it only sets maskVisible to false. The stop and prevent
                    // modifiers keep that first tap from reaching anything underneath, so closing
                    // the mask never also presses a control below it.
                    _cE("view", _uM("key" to 0, "class" to "fixed left-0 top-0 w-full h-full bg-transparent z--bracket-start-49-bracket-end-", "onClick" to withModifiers(fun(){
                        maskVisible.value = false
                    }
                    , _uA(
                        "stop",
                        "prevent"
                    )), "onTouchstart" to withModifiers(fun(){
                        maskVisible.value = false
                    }
                    , _uA(
                        "stop",
                        "prevent"
                    )), "onTouchmove" to withModifiers(fun(){
                        maskVisible.value = false
                    }
                    , _uA(
                        "stop",
                        "prevent"
                    )), "onTouchend" to withModifiers(fun(){
                        maskVisible.value = false
                    }
                    , _uA(
                        "stop",
                        "prevent"
                    ))), null, 40, _uA(
                        "onClick",
                        "onTouchstart",
                        "onTouchmove",
                        "onTouchend"
                    ))
                } else {
                    // When maskVisible is false, this branch still fills the first slot of the
                    // array, so the header and everything after it keep their positions.
                    _cC("v-if", true)
                },
                _cV(headerComponent, _uM("fixed" to "", "background-color" to headerBackgroundColor.value, "padding-x" to scale.px(20), "pt" to _uO("className" to "z--bracket-start-150-bracket-end-", "back" to _uO("color" to backIconColor.value, "size" to scale.scale(20))), "height" to scale.px(48), "safe-area-top" to ""), _uM("append" to withSlotCtx(fun(): UTSArray<Any> {
                    // The header's append slot is built by
                    // setupLambda211Lambda210Lambda209Lambda186. It receives the same maskVisible
                    // ref that the mask above clears, along with the menu items, the click handler
                    // and scrollArticle, so any change to the mask's meaning must be checked
                    // against that helper too.
                    return setupLambda211Lambda210Lambda209Lambda186(headerActionComponent, scale, scrollArticle, backIconColor, onBack, menuComponent, maskVisible, menuItems, onMenuItemClick)
                }
                ), "_" to 1), 8, _uA(
                    "background-color",
                    "padding-x",
                    "pt",
                    "height"
                )),
                if (isTrue(shouldRenderContentLayout.value)) {
                    // Layered layout, chosen when shouldRenderContentLayout is true. In order it
                    // holds the background image, a white fade, an optional gradient, the header
                    // layer, the content panel and the progress tip; later layers lie over earlier
                    // ones unless their z classes say otherwise.
                    _cE(Fragment, _uM("key" to 1), _uA(
                        _cE("view", _uM("class" to "fixed left-0 top-0 w-full bottom-0 z-0 bg-gray-200 overflow-hidden", "style" to _nS(_uM("height" to "100vh"))), _uA(
                            _cE("image", _uM("class" to "absolute left-0 top-0", "style" to _nS(_uM("height" to scale.px(340), "width" to "100%", "transform" to "scale(" + headerImageScale.value.toString(10) + ")", "transformOrigin" to "center top")), "src" to headerImageSrc.value, "mode" to "aspectFill"), null, 12, _uA(
                                "src"
                            ))
                        ), 4),
                        _cE("view", _uM("class" to "fixed left-0 top-0 w-full h-full z-5 bg-white pointer-events-none", "style" to _nS(_uM("opacity" to maskOpacity.value))), null, 4),
                        if (isTrue(lazyLoadEnabled.value)) {
                            // The gradient is wrapped in the lazy loader with delay 0;
                            // immediateLoad is passed through as its immediate prop.
                            _cV(unref(GenComponentsLazyComponentLoaderClass), _uM("key" to 0, "delay" to 0, "immediate" to immediateLoad.value), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                // The gradient begins just under the header bar and is moved up by
                                // its own full height with translateY(-100%). For example, if
                                // headerTop is 20, scale.scale(48) gives 48 and scale.scale(340)
                                // gives 340, then top is 68px, height is 340 − 68 = 272px, and
                                // after the shift it covers −204px to 68px. It ends at the bar
                                // instead of hanging below it, and it ignores touches.
                                return _uA(
                                    _cE("view", _uM("ref_key" to "headerGradientRef", "ref" to headerGradientRef, "class" to "fixed left-0 w-full z-5 pointer-events-none", "style" to _nS(_uA(
                                        _uM("background-image" to "linear-gradient(to bottom, rgba(0, 0, 0, 0) 0%, rgba(0, 0, 0, 1) 100%)", "opacity" to "1", "transform" to "translateY(-100%)"),
                                        _uM("top" to headerTop.value.plus(scale.scale(48)).toString(10) + "px", "height" to scale.scale(340).minus(headerTop.value.plus(scale.scale(48))).toString(10) + "px")
                                    ))), null, 4)
                                )
                            }
                            ), "_" to 1), 8, _uA(
                                "immediate"
                            ))
                        } else {
                            // Without lazy loading, no gradient is drawn at all; the entry only
                            // keeps the slot filled.
                            _cC("v-if", true)
                        },
                        _cE("view", _uM("id" to "article-header-layer", "class" to "fixed left-0 right-0 z-10", "style" to _nS(_uM("top" to 0, "height" to headerStackHeight.value.minus(24).toString(10) + "px", "opacity" to headerOpacity.value))), _uA(
                            if (isTrue(isArticleOpen.value && articleValue.value != null)) {
                                // Wipe effect between two headers that share one stack. This
                                // clipped view shows the header of articleValue only below
                                // articleOffset. Its inner view is placed at −articleOffset, so
                                // the content still lines up with the top of the layer. Example:
                                // with articleOffset 120, the view starts at 120px and its content
                                // starts at 0px, just like the header underneath it. This copy
                                // takes no level or translation-toggle events.
                                _cE("view", _uM("key" to 0, "class" to "absolute left-0 w-full overflow-hidden", "style" to _nS(_uM("top" to articleOffset.value.toString(10) + "px", "bottom" to 0))), _uA(
                                    _cE("view", _uM("class" to "absolute left-0 w-full flex flex-col justify-end", "style" to _nS(_uM("top" to "-" + articleOffset.value.toString(10) + "px", "height" to headerStackHeight.value.minus(24).toString(10) + "px", "paddingLeft" to scale.px(20), "paddingRight" to scale.px(20)))), _uA(
                                        _cV(unref(GenComponentsReadContentHeaderClass), _uM("article-value" to articleValue.value, "show-translation" to showTranslation.value, "is-quiz-answered" to isQuizAnswered.value, "level-options" to levelOptions.value, "selected-level-id" to selectedLevelId.value, "device-type" to "pad", "device-orientation" to deviceOrientation.value, "highlight" to highlight.value, "onWordClick" to onWordClick, "theme" to "dark"), null, 8, _uA(
                                            "article-value",
                                            "show-translation",
                                            "is-quiz-answered",
                                            "level-options",
                                            "selected-level-id",
                                            "device-orientation",
                                            "highlight"
                                        ))
                                    ), 4)
                                ), 4)
                            } else {
                                // If the article is closed or articleValue is null, only the
                                // headerArticle copy below is drawn.
                                _cC("v-if", true)
                            },
                            _cE("view", _uM("class" to "absolute left-0 top-0 w-full overflow-hidden", "style" to _nS(_uM("height" to if (isArticleOpen.value) {
                                // While the article is open, the headerArticle copy is clipped to
                                // the strip above articleOffset (120 becomes "120px"), which is
                                // exactly the part the articleValue copy leaves uncovered. When it
                                // is closed, the copy takes the full height of the layer. Both
                                // copies use headerStackHeight − 24 as their content height; for
                                // example, 300 gives 276px.
                                articleOffset.value.plus(
                                    "px"
                                )
                            } else {
                                "100%"
                            }))), _uA(
                                _cE("view", _uM("class" to "absolute left-0 top-0 w-full px--bracket-start-32px-bracket-end- flex flex-col justify-end", "style" to _nS(_uM("height" to headerStackHeight.value.minus(24).toString(10) + "px"))), _uA(
                                    if (headerArticle.value != null) {
                                        // Only this header copy receives disabled, the translation
                                        // toggle and onLevelChange. A level change or toggle made
                                        // while the article is open therefore comes from the strip
                                        // above articleOffset.
                                        _cV(unref(GenComponentsReadContentHeaderClass), _uM("key" to 0, "device-type" to "pad", "device-orientation" to deviceOrientation.value, "article-value" to headerArticle.value, "show-translation" to showTranslation.value, "is-quiz-answered" to isQuizAnswered.value, "level-options" to levelOptions.value, "disabled" to disabled.value, "selected-level-id" to selectedLevelId.value, "highlight" to highlight.value, "onWordClick" to onWordClick, "theme" to "dark", "onToggleTranslation" to fun(){
                                            // showTranslation is shared by both header copies and
                                            // by every paragraph body in both content lists, so a
                                            // single toggle switches translation across the whole
                                            // page.
                                            showTranslation.value = !showTranslation.value
                                        }
                                        , "onLevelChange" to onLevelChange), null, 8, _uA(
                                            "device-orientation",
                                            "article-value",
                                            "show-translation",
                                            "is-quiz-answered",
                                            "level-options",
                                            "disabled",
                                            "selected-level-id",
                                            "highlight",
                                            "onToggleTranslation"
                                        ))
                                    } else {
                                        _cC("v-if", true)
                                    }
                                ), 4)
                            ), 4)
                        ), 4),
                        _cE("view", _uM("id" to "article-content", "class" to "fixed w-full z-20 bg-white flex flex-col overflow-hidden", "style" to _nS(_uM("top" to headerStackHeight.value.toString(10) + "px", "bottom" to "-" + contentBottomOffset.value.toString(10) + "px", "borderTopLeftRadius" to borderRadius.value.toString(10) + "px", "borderTopRightRadius" to borderRadius.value.toString(10) + "px", "transform" to "translateY(-" + contentTranslateY.value.toString(10) + "px)", "transition" to if (isSwiping.value) {
                            "none"
                        } else {
                            "transform 0.3s ease-out"
                        })), "onTouchstart" to onContentTouchStart, "onTouchmove" to withModifiers(onContentTouchMove, _uA(
                            "stop"
                        )), "onTouchend" to onContentTouchEnd), _uA(
                            _cE("view", _uM("class" to "flex-1 relative overflow-hidden"), _uA(
                                if (isTrue(isArticleOpen.value && contentArticle.value != null)) {
                                    // Static copy of contentArticle, drawn under the live scroll
                                    // layer, which is white and stacked above it. It is moved up
                                    // by translateOffset. It gets no highlight and no word clicks,
                                    // its audio time is fixed at 0, and its footer has no finish
                                    // button and an empty glossary, so it can only be looked at
                                    // and read, not used.
                                    _cE("view", _uM("key" to 0, "class" to "absolute top-0 left-0 w-full h-full px--bracket-start-32px-bracket-end- pt--bracket-start-32px-bracket-end- box-border overflow-hidden"), _uA(
                                        _cE("view", _uM("style" to _nS(_uM("transform" to "translateY(-" + translateOffset.value.toString(10) + "px)"))), _uA<Any>(
                                            // Placeholder player while the previous article slides out; shown when it has UK or US audio
                                            if (isTrue((contentArticle.value?.audioUK ?: "") != "" || (contentArticle.value?.audioUS ?: "") != "")) {
                                                // An empty string stands in for a missing UK or US
                                                // audio value, so a null field and an empty field
                                                // are treated the same.
                                                _cV(unref(GenComponentsReadAudioPlayerClass), _uM("key" to 0, "class" to "my--bracket-start-40px-bracket-end-", "deviceType" to "pad", "accent" to accent.value, "isPlaying" to false, "currentTimeStr" to "0:00", "durationStr" to durationText.value, "audioSrc" to ""), null, 8, _uA(
                                                    "accent",
                                                    "durationStr"
                                                ))
                                            } else {
                                                _cC("v-if", true)
                                            },
                                            _cE(Fragment, null, RenderHelpers.renderList(contentArticle.value?.detail?.paragraphs, fun(paragraph, index, _position, _cached): Any {
                                                // Keys are prefixed with "old-", so they never clash
                                                // with the plain index keys of the live list.
                                                // Because the loop goes over
                                                // contentArticle.detail.paragraphs with safe calls,
                                                // a null article, detail or paragraph list yields no
                                                // bodies.
                                                return _cV(unref(GenComponentsReadContentBodyClass), _uM("key" to "old-" + index.toString(10), "device-type" to "pad", "device-orientation" to deviceOrientation.value, "value" to paragraph, "highlight" to null, "show-translation" to showTranslation.value, "current-audio-time" to 0, "status" to readStatus.value, "allow-trans-before-quiz" to unref(userPreferences).allowTransBeforeQuiz, "allow-dict-before-quiz" to unref(userPreferences).allowDictBeforeQuiz, "allow-sentence-translation" to unref(userPreferences).allowSentenceTranslation, "onTranslateRequest" to onTranslateRequest), null, 8, _uA(
                                                    "device-orientation",
                                                    "value",
                                                    "show-translation",
                                                    "status",
                                                    "allow-trans-before-quiz",
                                                    "allow-dict-before-quiz",
                                                    "allow-sentence-translation"
                                                ))
                                            }
                                            ), 128),
                                            _cV(unref(GenComponentsReadContentFooterClass), _uM("device-type" to "pad", "device-orientation" to deviceOrientation.value, "show-finish" to false, "source" to if (contentArticle.value?.source != null) {
                                                // The double-bang is reached only after the null
                                                // check just before it. A null source becomes "",
                                                // and a null groupId also falls back to "".
                                                contentArticle.value!!.source
                                            } else {
                                                ""
                                            }, "glossary" to UTSArray<GlossaryItem>(), "group-id" to (contentArticle.value?.groupId ?: "")), null, 8, _uA(
                                                "device-orientation",
                                                "source",
                                                "group-id"
                                            ))
                                        ), 4)
                                    ))
                                } else {
                                    // If the article is closed or contentArticle is null, nothing
                                    // is drawn beneath the live layer.
                                    _cC("v-if", true)
                                },
                                _cE("view", _uM("class" to "absolute top-0 left-0 w-full bg-white z-10", "style" to _nS(_uM("height" to if (isArticleOpen.value) {
                                    // While the article is open, the live layer is only
                                    // containerHeight tall, so the static copy below it shows
                                    // through past that height; for example, 600 becomes "600px".
                                    // When the article is closed, the layer fills its parent.
                                    // scrollOpacity fades the live copy in or out over the static
                                    // one.
                                    containerHeight.value.plus(
                                        "px"
                                    )
                                } else {
                                    "100%"
                                }, "opacity" to scrollOpacity.value))), _uA(
                                    if (scrollArticle.value != null) {
                                        // Scrolling on or off follows scrollEnabled, and the
                                        // position is set by writing scrollTop. Because
                                        // scroll-with-animation is on, that jump animates.
                                        // Touchcancel is sent to the same handler as touchend, so
                                        // a touch that the system interrupts still ends the scroll
                                        // gesture.
                                        _cE("scroll-view", _uM("key" to 0, "class" to "w-full h-full px--bracket-start-32px-bracket-end- pt--bracket-start-32px-bracket-end- box-border", "scroll-with-animation" to true, "scroll-y" to scrollEnabled.value, "scroll-top" to scrollTop.value, "show-scrollbar" to false, "onScroll" to unref(onScroll), "onTouchstart" to onScrollTouchStart, "onTouchend" to onScrollTouchEnd, "onTouchcancel" to onScrollTouchEnd), _uA(
                                            if (audioSrc.value != "") {
                                                // The live player exists only when audioSrc is not
                                                // empty. Tapping it sets isAudioPopupOpen, which is
                                                // the model of the audio control popup further down.
                                                // That popup is built only when lazy loading is on
                                                // and audioSrc is also not empty.
                                                _cV(unref(GenComponentsReadAudioPlayerClass), _uM("key" to 0, "class" to "my--bracket-start-40px-bracket-end-", "deviceType" to "pad", "isPlaying" to isPlaying.value, "currentTimeStr" to currentTimeText.value, "durationStr" to totalDurationText.value, "audioSrc" to audioSrc.value, "accent" to accent.value, "onClick" to fun(){
                                                    // This only opens the popup; the popup writes false
                                                    // back through its onUpdate:modelValue handler.
                                                    isAudioPopupOpen.value = true
                                                }
                                                , "onPlay" to onPlay, "onPause" to onPause, "onAccentChange" to onAccentChange), null, 8, _uA(
                                                    "isPlaying",
                                                    "currentTimeStr",
                                                    "durationStr",
                                                    "audioSrc",
                                                    "accent",
                                                    "onClick"
                                                ))
                                            } else {
                                                // Without an audio source, the live list starts
                                                // straight with the paragraphs, and no audio control
                                                // popup is built either.
                                                _cC("v-if", true)
                                            },
                                            _cE(Fragment, null, RenderHelpers.renderList(paragraphs.value, fun(paragraph, index, _position, _cached): Any {
                                                // The live bodies are keyed by plain index and
                                                // receive the current highlight and audioTime, so
                                                // the sentence being played can follow playback.
                                                // They also forward word clicks, translation
                                                // requests and audio offset requests to the page
                                                // handlers.
                                                return _cV(unref(GenComponentsReadContentBodyClass), _uM("key" to index, "device-type" to "pad", "device-orientation" to deviceOrientation.value, "value" to paragraph, "highlight" to highlight.value, "show-translation" to showTranslation.value, "current-audio-time" to audioTime.value, "status" to readStatus.value, "allow-trans-before-quiz" to unref(userPreferences).allowTransBeforeQuiz, "allow-dict-before-quiz" to unref(userPreferences).allowDictBeforeQuiz, "allow-sentence-translation" to unref(userPreferences).allowSentenceTranslation, "onWordClick" to onWordClick, "onTranslateRequest" to onTranslateRequest, "onAudioOffset" to onAudioOffset), null, 8, _uA(
                                                    "device-orientation",
                                                    "value",
                                                    "highlight",
                                                    "show-translation",
                                                    "current-audio-time",
                                                    "status",
                                                    "allow-trans-before-quiz",
                                                    "allow-dict-before-quiz",
                                                    "allow-sentence-translation"
                                                ))
                                            }
                                            ), 128),
                                            _cV(unref(GenComponentsReadContentFooterClass), _uM("device-type" to "pad", "device-orientation" to deviceOrientation.value, "show-finish" to (readStatus.value < 2), "source" to if (scrollArticle.value?.source != null) {
                                                // The finish button appears only while readStatus is
                                                // below 2: status 1 shows it, and 2 or higher hides
                                                // it. After the footer, a spacer of windowHeight / 5
                                                // (800 gives "160px") lets the end of the article
                                                // scroll up clear of the bottom edge.
                                                scrollArticle.value!!.source
                                            } else {
                                                ""
                                            }, "glossary" to glossary.value, "group-id" to (scrollArticle.value?.groupId ?: ""), "onFinish" to onFinish), null, 8, _uA(
                                                "device-orientation",
                                                "show-finish",
                                                "source",
                                                "glossary",
                                                "group-id"
                                            )),
                                            _cE("view", _uM("style" to _nS(_uM("height" to windowHeight.value.div(5).plus("px")))), null, 4)
                                        ), 40, _uA(
                                            "scroll-y",
                                            "scroll-top",
                                            "onScroll"
                                        ))
                                    } else {
                                        // With no scrollArticle, the live layer stays empty, but
                                        // it still covers whatever lies under it while its opacity
                                        // is above zero.
                                        _cC("v-if", true)
                                    }
                                ), 4)
                            ))
                        ), 36),
                        if (isTrue(isArticleOpen.value && readProgress.value < 99)) {
                            // Progress tip, shown only while the article is open and readProgress
                            // is below 99, so it vanishes at 99 and above. The block is placed at
                            // tipTop minus scale.px(56), so its 56-high orange fade ends exactly
                            // at tipTop and the 2px line sits right there. For example, tipTop 500
                            // gives "calc(500px - " plus the scaled 56 and ")". It never takes
                            // touches.
                            _cE("view", _uM("key" to 1, "class" to "fixed left-0 w-full z--bracket-start-100-bracket-end- flex flex-col pointer-events-none", "style" to _nS(_uM("top" to "calc(" + tipTop.value.toString(10) + "px - " + scale.px(56) + ")"))), _uA(
                                _cE("view", _uM("class" to "w-full", "style" to _nS(_uM("height" to scale.px(56), "background" to "linear-gradient(to bottom, rgba(255, 85, 0, 0) 0%, rgba(255, 85, 0, 0.30) 100%)"))), null, 4),
                                _cE("view", _uM("class" to "flex flex-row items-center"), _uA(
                                    _cE("view", _uM("class" to "h--bracket-start-2px-bracket-end- bg--bracket-start--hash-ff5500-bracket-end- flex-1"))
                                ))
                            ), 4)
                        } else {
                            // At readProgress 99 or with the article closed, the slot stays filled
                            // but no tip is shown.
                            _cC("v-if", true)
                        }
                    ), 64)
                } else {
                    // Container layout, used when shouldRenderContentLayout is false. No
                    // background image, header layers or sliding panel are drawn. Instead,
                    // contentContainer receives a default slot.
                    _cE("view", _uM("key" to 2, "class" to "flex-1 w-full h-full p--bracket-start-32px-bracket-end- bg-white overflow-hidden relative"), _uA(
                        _cV(contentContainer, _uM("class" to "w-full h-full relative"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            // The slot content is built by
                            // setupLambda211Lambda210Lambda209Lambda199 from the same state as the
                            // layered layout, including onAnswerUpdate, onAudioEnded and the quiz
                            // handlers, which are passed only here. A new prop for the reading
                            // view may need to be wired into both branches.
                            return setupLambda211Lambda210Lambda209Lambda199(contentSlotComponent, viewportHeight, bodyTop, bodyHeight, isArticleOpen, contentArticle, translateOffset, showTranslation, isQuizAnswered, levelOptions, selectedLevelId, deviceOrientation, highlight, onWordClick, accent, durationText, readProgress, scrollOpacity, scrollArticle, scrollTop, onScroll, onScrollTouchStart, onScrollTouchEnd, headerArticle, disabled, onAnswerUpdate, onLevelChange, audioSrc, isPlaying, currentTimeText, totalDurationText, onPlay, onPause, onAccentChange, paragraphs, glossary, windowHeight, scale, readStatus, onTranslateRequest, isAudioPopupOpen, audioTime, onAudioOffset, onAudioEnded, onQuizSubmit, onQuizCancel, quizPopupVisible, onQuizClose, quizList, onQuizSelect, onQuizConfirm, quizTitle)
                        }
                        ), "_" to 1))
                    ))
                },
                if (isTrue(isArticleOpen.value || disabled.value)) {
                    // While the article is open or disabled is true, this full-screen layer
                    // catches every touchstart, touchmove, touchend and click. It sends each one
                    // to onOverlayTouch and stops and prevents it, so nothing underneath, the
                    // header included, can be tapped until both flags are false.
                    _cE("view", _uM("key" to 3, "class" to "fixed left-0 top-0 w-full h-full z--bracket-start-9999-bracket-end-", "onTouchstart" to withModifiers(onOverlayTouch, _uA(
                        "stop",
                        "prevent"
                    )), "onTouchmove" to withModifiers(onOverlayTouch, _uA(
                        "stop",
                        "prevent"
                    )), "onTouchend" to withModifiers(onOverlayTouch, _uA(
                        "stop",
                        "prevent"
                    )), "onClick" to withModifiers(onOverlayTouch, _uA(
                        "stop",
                        "prevent"
                    ))), null, 32)
                } else {
                    // When both flags are false, the slot stays filled and touches reach the page
                    // again.
                    _cC("v-if", true)
                },
                _cV(unref(GenComponentsReadOptionModalClass), _uM("ref" to refs.set("readBeforeOption"), "device-type" to "pad", "device-orientation" to deviceOrientation.value, "readed" to false, "question" to question.value, "opinionCN" to opinionCN.value, "onChange" to onOptionChange, "onSubmit" to onOptionSubmit), null, 8, _uA(
                    "device-orientation",
                    "question",
                    "opinionCN"
                )),
                if (isTrue(lazyLoadEnabled.value)) {
                    // The second option modal is registered as readAfterOption and is wrapped in
                    // the lazy loader with delay 1200 and readAfterImmediate as its immediate
                    // flag. Unlike readBeforeOption, which is always built, it submits through
                    // onAfterSubmit; both modals share onOptionChange, the question and opinionCN.
                    _cV(unref(GenComponentsLazyComponentLoaderClass), _uM("key" to 4, "delay" to 1200, "immediate" to readAfterImmediate.value), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cV(unref(GenComponentsReadOptionModalClass), _uM("ref" to refs.set("readAfterOption"), "device-type" to "pad", "device-orientation" to deviceOrientation.value, "readed" to "", "question" to question.value, "opinionCN" to opinionCN.value, "onSubmit" to onAfterSubmit, "onChange" to onOptionChange), null, 8, _uA(
                                "device-orientation",
                                "question",
                                "opinionCN"
                            ))
                        )
                    }
                    ), "_" to 1), 8, _uA(
                        "immediate"
                    ))
                } else {
                    // With lazy loading off, readAfterOption is never built, so code that looks it
                    // up through refs must allow for it being missing.
                    _cC("v-if", true)
                },
                if (isTrue(lazyLoadEnabled.value)) {
                    // The word popup is registered as wordPopup and loaded with delay 1600 and
                    // immediateLoad as its immediate flag. Its height is the full windowHeight.
                    // existWord, word and wordExplain are passed in unchanged, and its add,
                    // remove, feedback and close events go to the page handlers.
                    _cV(unref(GenComponentsLazyComponentLoaderClass), _uM("key" to 5, "delay" to 1600, "immediate" to immediateLoad.value), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cV(unref(GenComponentsWordPopupClass), _uM("ref" to refs.set("wordPopup"), "device-type" to "pad", "device-orientation" to deviceOrientation.value, "exist-word" to existWord.value, "word" to word.value, "value" to wordExplain.value, "height" to windowHeight.value, "onAdd" to onWordAdd, "onRemove" to onWordRemove, "onFeedback" to onWordFeedback, "onClose" to onWordClose), null, 8, _uA(
                                "device-orientation",
                                "exist-word",
                                "word",
                                "value",
                                "height"
                            ))
                        )
                    }
                    ), "_" to 1), 8, _uA(
                        "immediate"
                    ))
                } else {
                    // With lazy loading off, there is no wordPopup, so a word click has no popup
                    // to show.
                    _cC("v-if", true)
                },
                if (isTrue(lazyLoadEnabled.value)) {
                    // The print popup is registered as printPopup and loaded with delay 1800 and
                    // printImmediate as its immediate flag. Its confirm event goes to
                    // onPrintConfirm, which returns a promise.
                    _cV(unref(GenComponentsLazyComponentLoaderClass), _uM("key" to 6, "delay" to 1800, "immediate" to printImmediate.value), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cV(unref(GenComponentsPrintPopupClass), _uM("ref" to refs.set("printPopup"), "device-type" to "pad", "device-orientation" to deviceOrientation.value, "onConfirm" to onPrintConfirm), null, 8, _uA(
                                "device-orientation"
                            ))
                        )
                    }
                    ), "_" to 1), 8, _uA(
                        "immediate"
                    ))
                } else {
                    // With lazy loading off, printPopup is never built.
                    _cC("v-if", true)
                },
                if (isTrue(lazyLoadEnabled.value && audioSrc.value != "")) {
                    // The audio control popup has the longest delay, 2000, and no immediate prop,
                    // so nothing here can speed it up. It needs both lazy loading and a non-empty
                    // audioSrc.
                    _cV(unref(GenComponentsLazyComponentLoaderClass), _uM("key" to 7, "delay" to 2000), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cV(unref(GenComponentsReadAudioControlPopupClass), _uM("modelValue" to isAudioPopupOpen.value, "onUpdate:modelValue" to fun(`value`: Boolean){
                                // This handler and the two below give the popup two-way bindings:
                                // whatever value it emits is written straight back to the matching
                                // ref. The popup can therefore close itself and change loop or
                                // fixedPosition, while playback itself goes through the
                                // on-callbacks.
                                isAudioPopupOpen.value = value
                            }
                            , "loop" to loop.value, "onUpdate:loop" to fun(`value`: Boolean){
                                loop.value = value
                            }
                            , "fixed-position" to fixedPosition.value, "onUpdate:fixedPosition" to fun(`value`: Boolean){
                                fixedPosition.value = value
                            }
                            , "device-type" to "pad", "isPlaying" to isPlaying.value, "isLoading" to isLoading.value, "currentTime" to currentTime.value, "duration" to duration.value, "playbackRate" to playbackRate.value, "onPlay" to onPlay, "onPause" to onPause, "onStop" to onStop, "onSeek" to onSeek, "onSpeed" to onSpeed, "onPrev" to onPrev, "onNext" to onNext), null, 8, _uA(
                                "modelValue",
                                "onUpdate:modelValue",
                                "loop",
                                "onUpdate:loop",
                                "fixed-position",
                                "onUpdate:fixedPosition",
                                "isPlaying",
                                "isLoading",
                                "currentTime",
                                "duration",
                                "playbackRate"
                            ))
                        )
                    }
                    ), "_" to 1))
                } else {
                    // Without lazy loading or without an audio source, the slot stays filled and
                    // isAudioPopupOpen has no popup to control.
                    _cC("v-if", true)
                },
                _cV(unref(GenComponentsNotVipPopupClass), _uM("modelValue" to notVipPopupVisible.value, "onUpdate:modelValue" to fun(`value`: Boolean){
                    // The membership popup is always built, with a fixed title. It is shown only
                    // through notVipPopupVisible, and when it closes it writes its value back into
                    // that ref.
                    notVipPopupVisible.value = value
                }
                , "title" to "该内容为会员专享"), null, 8, _uA(
                    "modelValue",
                    "onUpdate:modelValue"
                )),
                _cV(unref(GenComponentsRatingPopupClass), _uM("modelValue" to ratingPopupVisible.value, "onUpdate:modelValue" to fun(`value`: Boolean){
                    // The rating popup follows the same two-way pattern through
                    // ratingPopupVisible, with submit and cancel going to their own handlers.
                    // After it, the tip popup is registered as articleTipPopup and gets only
                    // articleTipType, so what it shows is decided by that string and by whoever
                    // calls it through refs.
                    ratingPopupVisible.value = value
                }
                , "onSubmit" to onRatingSubmit, "onCancel" to onRatingCancel), null, 8, _uA(
                    "modelValue",
                    "onUpdate:modelValue"
                )),
                _cV(unref(GenComponentsArticleTipPopupClass), _uM("ref" to refs.set("articleTipPopup"), "type" to articleTipType.value), null, 8, _uA(
                    "type"
                ))
            )
        }
    }
}
