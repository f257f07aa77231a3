/*
 * Renders the pad reading screen as two stacked layers that share one split point. Before the quiz
 * is answered, a white layer fills the whole height. It holds a scrollable article built from
 * headerData, originalArticleData and visibleParagraphs, with live audio and word highlighting.
 * Once isAnswered is true, that layer shrinks to dividerPercent of the height and stops scrolling.
 * Beneath it, a static copy of articleData shifted up by topOffsetPx shows through, and an orange
 * divider marks the split. All state comes in as refs and callbacks; the view only reads it,
 * except for the translation toggle and footer visibility, which it writes back.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniScrollEvent
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue.fragment
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.toString
import io.dcloud.uts.plus
import io.dcloud.uts.div
import io.dcloud.uts.compareTo
import kotlin.reflect.KFunction

/**
 * Page subclass whose shown member builds the pad article view from refs and handlers passed in by
 * the caller.
 */
open class GenPagesReadArticlePad : io.dcloud.uniapp.framework.Page {

    // Builds the pad layout's view tree: the answered article layer, the scrollable
    // article with header, audio player, body and footer, and the orange divider overlay.
    private fun buildArticleView(isAnswered: Ref<Boolean>, articleData: Ref<ArticleDetail?>, topOffsetPx: Ref<Number>, showTranslation: Ref<Boolean>, isQuizAnswered: ComputedRef<Boolean>, levelOptions: Ref<UTSArray<Any>>, selectedLevelId: Ref<String>, deviceOrientation: Ref<String>, highlightedElement: Ref<HighlightInfo>, onWordClick: KFunction<Unit>, currentAccent: ComputedRef<String>, oldMaxTimeForDisplay: ComputedRef<String>, dividerPercent: Ref<Number>, pageOpacity: Ref<Number>, headerData: Ref<ArticleDetail?>, scrollTop: Ref<Number>, onScroll: (UniScrollEvent) -> Unit, onTouchStart: () -> Unit, onTouchEnd: () -> Unit, originalArticleData: Ref<ArticleDetail?>, isTopLoadableNovelMode: Ref<Boolean>, onTimeUpdate: KFunction<Unit>, onLevelChange: KFunction<Unit>, epubAudioSrc: ComputedRef<String>, isPlaying: Ref<Boolean>, currentTimeForDisplay: ComputedRef<String>, maxTimeForDisplay: ComputedRef<String>, onPlay: () -> Unit, onPause: () -> Unit, onAccentChange: (String) -> Unit, visibleParagraphs: ComputedRef<UTSArray<paragraphContent>>, glossaryWords: ComputedRef<UTSArray<GlossaryItem>>, articleContentHeight: Ref<Number>, uiScale: UiScale, audioStatus: ComputedRef<Number>, handleTranslateRequest: KFunction<UTSPromise<Unit>>, forceFooterVisibility: Ref<Boolean>, currentAudioTime: Ref<Number>, onOldAudioOffset: KFunction<Unit>): UTSArray<Any> {
        // The returned array always holds three entries in a fixed order: the answered layer, the
        // white article layer and the divider overlay. Each conditional yields an entry even when
        // false, so positions never shift. The white layer's z-10 keeps it above the answered
        // layer.
        return _uA<Any>(
            if (isTrue(unref(isAnswered) && unref(articleData) != null)) {
                // The layer fills its parent and clips overflow, so the translated content shows
                // only where the white layer above does not cover it.
                _cE("view", _uM("key" to 0, "class" to "absolute top-0 left-0 w-full h-full box-border overflow-hidden"), _uA(
                    _cE("view", _uM("style" to _nS(_uM("transform" to "translateY(-" + toString(unref(topOffsetPx), 10) + "px)"))), _uA(
                        _cV(unref(GenComponentsReadContentHeaderClass), _uM("article-value" to unref(articleData), "show-translation" to unref(showTranslation), "is-quiz-answered" to unref(isQuizAnswered), "level-options" to unref(levelOptions), "selected-level-id" to unref(selectedLevelId), "device-type" to "pad", "device-orientation" to unref(deviceOrientation), "highlight" to unref(highlightedElement), "onWordClick" to onWordClick, "theme" to "light"), null, 8, _uA(
                            "article-value",
                            "show-translation",
                            "is-quiz-answered",
                            "level-options",
                            "selected-level-id",
                            "device-orientation",
                            "highlight"
                        )),
                        if (isTrue((!unref(articleData)?.audioUK.isNullOrEmpty()) || (!unref(articleData)?.audioUS.isNullOrEmpty()))) {
                            // Shown when either accent has audio, meaning audioUK or audioUS is
                            // non-empty. It is display only: isPlaying is fixed to false, the time
                            // reads "0:00" and audioSrc is empty. Only accent and duration are
                            // bound, so it keeps the article's layout without playing anything.
                            _cV(unref(GenComponentsReadAudioPlayerClass), _uM("key" to 0, "class" to "my--bracket-start-40px-bracket-end-", "deviceType" to "pad", "accent" to unref(currentAccent), "isPlaying" to false, "currentTimeStr" to "0:00", "durationStr" to unref(oldMaxTimeForDisplay), "audioSrc" to ""), null, 8, _uA(
                                "accent",
                                "durationStr"
                            ))
                        } else {
                            // Keeps an entry in place when there is no audio, so the paragraph
                            // list after it keeps its position.
                            _cC("v-if", true)
                        },
                        _cE(fragment, null, RenderHelpers.renderList(unref(articleData)?.detail?.paragraphs, fun(paragraph, pIndex, __index, _cached): Any {
                            // Paragraphs here are keyed "old-" plus the index (e.g. "old-0"),
                            // unlike the live list's bare index. Highlight is null and audio time
                            // is 0, and no word click or audio offset handler is wired. This copy
                            // therefore ignores playback; only translate requests still reach the
                            // caller.
                            return _cV(unref(GenComponentsReadContentBodyClass), _uM("key" to "old-" + toString(pIndex, 10), "device-type" to "pad", "device-orientation" to unref(deviceOrientation), "value" to paragraph, "highlight" to null, "show-translation" to unref(showTranslation), "current-audio-time" to 0, "status" to unref(audioStatus), "allow-trans-before-quiz" to unref(userPreferences).allowTransBeforeQuiz, "allow-dict-before-quiz" to unref(userPreferences).allowDictBeforeQuiz, "onTranslateRequest" to handleTranslateRequest), null, 8, _uA(
                                "device-orientation",
                                "value",
                                "show-translation",
                                "status",
                                "allow-trans-before-quiz",
                                "allow-dict-before-quiz"
                            ))
                        }
                        ), 128 /* KEYED_FRAGMENT */),
                        _cV(unref(GenComponentsReadContentFooterClass), _uM("device-type" to "pad", "device-orientation" to unref(deviceOrientation), "show-finish" to false, "source" to (unref(articleData)?.source ?: ""), "glossary" to UTSArray<Any>(), "group-id" to (unref(articleData)?.groupId ?: "")), null, 8, _uA(
                            "device-orientation",
                            "source",
                            "group-id"
                        ))
                    ), 4 /* STYLE */)
                ))
            } else {
                _cC("v-if", true)
            },
            _cE("view", _uM("class" to "absolute top-0 left-0 w-full bg-white z-10", "style" to _nS(_uM("height" to if (unref(isAnswered)) {
                // Example: with dividerPercent 60 the white layer is "60%" tall, leaving the lower
                // 40% of the answered layer visible. Before answering it is "100%" and hides that
                // layer completely. pageOpacity fades the whole white layer.
                unref(dividerPercent) + "%"
            } else {
                "100%"
            }, "opacity" to unref(pageOpacity)))), _uA(
                if (unref(headerData) != null) {
                    // Rendered only when headerData is present. Scrolling turns off once answered,
                    // freezing the article at the split. Touch cancel reuses onTouchEnd, so an
                    // interrupted gesture ends the same way as a lift. The footer inside receives
                    // the glossary words. A trailing spacer one fifth of articleContentHeight tall
                    // (1000 gives 200px) leaves room to scroll past the end. The 40 flag with its
                    // list marks scroll-y, scroll-top and onScroll as the props patched on update.
                    _cE("scroll-view", _uM("key" to 0, "class" to "w-full h-full", "scroll-with-animation" to true, "scroll-y" to !unref(isAnswered), "scroll-top" to unref(scrollTop), "show-scrollbar" to false, "onScroll" to unref(onScroll), "onTouchstart" to onTouchStart, "onTouchend" to onTouchEnd, "onTouchcancel" to onTouchEnd), _uA(
                        if (unref(originalArticleData) != null) {
                            // The header binds originalArticleData, while the footer uses
                            // headerData. The header is disabled while isTopLoadableNovelMode is
                            // true. onToggleTranslation appears in the dynamic list because the
                            // inline handler is a new function on every render.
                            _cV(unref(GenComponentsReadContentHeaderClass), _uM("key" to 0, "device-type" to "pad", "device-orientation" to unref(deviceOrientation), "article-value" to unref(originalArticleData), "show-translation" to unref(showTranslation), "is-quiz-answered" to unref(isQuizAnswered), "level-options" to unref(levelOptions), "selected-level-id" to unref(selectedLevelId), "disabled" to unref(isTopLoadableNovelMode), "highlight" to unref(highlightedElement), "onWordClick" to onWordClick, "theme" to "light", "onToggleTranslation" to fun() {
                                // Writes straight to the shared ref, so this header, every live
                                // paragraph and the answered layer all switch translation
                                // together.
                                showTranslation.value = !unref(showTranslation)
                            }
                            , "onTimeUpdate" to onTimeUpdate, "onLevelChange" to onLevelChange), null, 8, _uA(
                                "device-orientation",
                                "article-value",
                                "show-translation",
                                "is-quiz-answered",
                                "level-options",
                                "selected-level-id",
                                "disabled",
                                "highlight",
                                "onToggleTranslation"
                            ))
                        } else {
                            _cC("v-if", true)
                        },
                        if (unref(epubAudioSrc) != "") {
                            // The live player is shown only when epubAudioSrc is non-empty.
                            // Tapping it sets forceFooterVisibility to true, a flag this view
                            // never resets.
                            _cV(unref(GenComponentsReadAudioPlayerClass), _uM("key" to 1, "class" to "my--bracket-start-40px-bracket-end-", "deviceType" to "pad", "isPlaying" to unref(isPlaying), "currentTimeStr" to unref(currentTimeForDisplay), "durationStr" to unref(maxTimeForDisplay), "audioSrc" to unref(epubAudioSrc), "accent" to unref(currentAccent), "onClick" to fun(){ forceFooterVisibility.value = true }, "onPlay" to onPlay, "onPause" to onPause, "onAccentChange" to onAccentChange), null, 8, _uA(
                                "isPlaying",
                                "currentTimeStr",
                                "durationStr",
                                "audioSrc",
                                "accent",
                                "onClick"
                            ))
                        } else {
                            _cC("v-if", true)
                        },
                        _cE(fragment, null, RenderHelpers.renderList(unref(visibleParagraphs), fun(paragraph, pIndex, __index, _cached): Any {
                            // Paragraphs come from visibleParagraphs rather than the full article
                            // and are keyed by index. Unlike the answered copy, they get the
                            // current highlight and audio time. They forward word clicks,
                            // translate requests and audio offsets to the caller.
                            return _cV(unref(GenComponentsReadContentBodyClass), _uM("key" to pIndex, "device-type" to "pad", "device-orientation" to unref(deviceOrientation), "value" to paragraph, "highlight" to unref(highlightedElement), "show-translation" to unref(showTranslation), "current-audio-time" to unref(currentAudioTime), "status" to unref(audioStatus), "allow-trans-before-quiz" to unref(userPreferences).allowTransBeforeQuiz, "allow-dict-before-quiz" to unref(userPreferences).allowDictBeforeQuiz, "onWordClick" to onWordClick, "onTranslateRequest" to handleTranslateRequest, "onAudioOffset" to onOldAudioOffset), null, 8, _uA(
                                "device-orientation",
                                "value",
                                "highlight",
                                "show-translation",
                                "current-audio-time",
                                "status",
                                "allow-trans-before-quiz",
                                "allow-dict-before-quiz"
                            ))
                        }
                        ), 128 /* KEYED_FRAGMENT */),
                        _cV(unref(GenComponentsReadContentFooterClass), _uM("device-type" to "pad", "device-orientation" to unref(deviceOrientation), "show-finish" to false, "source" to (unref(headerData)?.source ?: ""), "glossary" to unref(glossaryWords), "group-id" to (unref(headerData)?.groupId ?: "")), null, 8, _uA(
                            "device-orientation",
                            "source",
                            "glossary",
                            "group-id"
                        )),
                        _cE("view", _uM("style" to _nS(_uM("height" to unref(articleContentHeight) / 5 + "px"))), null, 4 /* STYLE */)
                    ), 40 /* PROPS, NEED_HYDRATION */, _uA(
                        "scroll-y",
                        "scroll-top",
                        "onScroll"
                    ))
                } else {
                    _cC("v-if", true)
                }
            ), 4 /* STYLE */),
            if (isTrue(unref(isAnswered) && unref(dividerPercent) < 99)) {
                // The overlay appears only after answering and while dividerPercent is below 99,
                // so it vanishes as the white layer nears full height (99.5 hides it). Its top
                // sits at dividerPercent and is shifted up by uiScale.px(56), the gradient's own
                // height, so the gradient ends right where the 2px orange line marks the split.
                // pointer-events-none lets touches reach the layers beneath.
                _cE("view", _uM("key" to 1, "class" to "absolute left-0 w-full z--bracket-start-100-bracket-end- flex flex-col pointer-events-none", "style" to _nS(_uM("top" to unref(dividerPercent) + "%", "transform" to "translateY(-" + unref(uiScale).px(56) + ")"))), _uA(
                    _cE("view", _uM("class" to "w-full", "style" to _nS(_uM("height" to unref(uiScale).px(56), "background" to "linear-gradient(to bottom, rgba(255, 85, 0, 0) 0%, rgba(255, 85, 0, 0.30) 100%)"))), null, 4 /* STYLE */),
                    _cE("view", _uM("class" to "flex flex-row items-center"), _uA(
                        _cE("view", _uM("class" to "h--bracket-start-2px-bracket-end- bg--bracket-start--hash-ff5500-bracket-end- flex-1"))
                    ))
                ), 4 /* STYLE */)
            } else {
                _cC("v-if", true)
            }
        )
    }
}
