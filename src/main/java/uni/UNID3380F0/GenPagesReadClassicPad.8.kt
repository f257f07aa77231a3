/*
 * Builds the pad layout of a chapter reading page as a scrollable chapter list. The list has three
 * parts: a top area with an optional chapter header plus the chapter number and title, one content
 * body per list item, and a bottom area with a loading indicator, a footer and a spacer. The
 * caller passes in every piece of state as refs and callbacks, and the helpers read `.value`
 * during rendering. The only state written back is `showTranslationRef`, by the header's
 * translation toggle. The companion also holds a lazily built style table and empty component
 * option maps.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.runtime.UniScrollEvent
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withScopedSlotCtx
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.*
import io.dcloud.uts.Map
import kotlin.reflect.KFunction

/**
 * All members sit in the companion object, so the render helpers and style tables are static and
 * hold no per-instance state.
 */
open class GenPagesReadClassicPad : Page {
    companion object {
        // Builds the chapter list view with its top, item and bottom slots.
        private fun chapterListSlot(
            listViewComponent: Any?,
            chapterListRef: Ref<GenUniModulesCoolUiComponentsClListViewClListView>,
            chapterItems: ComputedRef<UTSArray<ClListViewItem>>,
            scrollIntoViewRef: Ref<String>,
            onScroll: (event: UniScrollEvent) -> Unit,
            onTop: () -> Unit,
            onBottom: () -> UTSPromise<Unit>,
            onListItemClick: KFunction<Unit>,
            chapterDetailRef: Ref<ChapterDetail?>,
            deviceOrientationRef: Ref<String>,
            isQuizAnsweredRef: ComputedRef<Boolean>,
            showTranslationRef: Ref<Boolean>,
            scale: UiScale,
            chapterItemRef: Ref<ChapterItem?>,
            contentTitleRef: ComputedRef<String>,
            refs: Refs,
            statusRef: Ref<Number>,
            onVisibleChange: KFunction<Unit>,
            highlightRef: Ref<HighlightInfo?>,
            firstParagraphIndexRef: ComputedRef<Number>,
            onWordClick: KFunction<Unit>,
            onTranslateRequest: KFunction<UTSPromise<Unit>>,
            paragraphsRef: Ref<UTSArray<paragraphContent>>,
            loadingComponent: Any?,
            loadingRef: Ref<Boolean>,
            heightRef: Ref<Number>
        ): UTSArray<Any> {
            // The list is configured with virtual mode off, pull-to-refresh off and a buffer size
            // of 10. `data` and `scroll-into-view` are read from their refs on each render, and
            // changing `scrollIntoViewRef` scrolls with animation. `ref_key` names
            // `chapterListViewRef` while the actual ref object is `chapterListRef`.
            return _uA(_cV(listViewComponent, _uM("ref_key" to "chapterListViewRef", "ref" to chapterListRef, "data" to chapterItems.value, "virtual" to false, "refresher-enabled" to false, "buffer-size" to 10, "scroll-into-view" to scrollIntoViewRef.value, "scroll-with-animation" to true, "onScroll" to unref(onScroll), "onTop" to onTop, "onBottom" to onBottom, "pt" to _uO("className" to unref(parseClass)(_uA("py-3")))), _uM("top" to withSlotCtx(fun(): UTSArray<Any> {
                return _uA(
                    _cE("view", _uM("onClick" to onListItemClick), _uA(
                        if (chapterDetailRef.value != null) {
                            // Rendered only while `chapterDetailRef` holds a detail. The header
                            // always gets type `book` and theme `light`. Its toggle writes the
                            // same `showTranslationRef` that every content body in the item slot
                            // reads, so flipping it affects the whole chapter at once.
                            _cV(unref(GenComponentsMasterpieceContentHeaderClass), _uM("key" to 0, "device-type" to "pad", "device-orientation" to deviceOrientationRef.value, "book-value" to chapterDetailRef.value, "type" to "book", "is-quiz-answered" to isQuizAnsweredRef.value, "show-translation" to showTranslationRef.value, "theme" to "light", "onToggleTranslation" to fun() {
                                // This assignment is the only write to shared state in this file.
                                showTranslationRef.value = !showTranslationRef.value
                            }), null, 8, _uA("device-orientation", "book-value", "is-quiz-answered", "show-translation", "onToggleTranslation"))
                        } else {
                            // Taken whenever `chapterDetailRef` is null, so no chapter header is
                            // shown above the title.
                            _cC("v-if", true)
                        }
                    )),
                    _cE("view", _uM("class" to "flex flex-col items-center", "style" to _nS(_uM("paddingTop" to unref(scale).px(60), "paddingLeft" to unref(scale).px(40), "paddingRight" to unref(scale).px(40), "paddingBottom" to unref(scale).px(40)))), _uA(
                        _cE("text", _uM("class" to "en-font-bold opacity-50", "style" to _nS(_uM("marginBottom" to unref(scale).px(10), "fontSize" to unref(scale).scale(24)))), "Chapter " + _tD(if ((chapterItemRef.value?.sort ?: 0) < 10) {
                            // Chapter numbers below 10 get a leading zero
                            "0" + (chapterItemRef.value?.sort ?: 0).toString(10)
                        } else {
                            // For example, sort 7 renders "Chapter 07" and sort 12 renders
                            // "Chapter 12". A null chapter item becomes 0 in the test above, so it
                            // takes the first branch and renders "Chapter 00".
                            chapterItemRef.value?.sort ?: ""
                        }), 5),
                        _cE("text", _uM("class" to "en-font-ultrabold text-center leading--bracket-start-1.4-bracket-end-", "style" to _nS(_uM("fontSize" to unref(scale).scale(32)))), _tD(contentTitleRef.value), 5)
                    ), 4)
                )
            }), "item" to withScopedSlotCtx(fun(slotProps: GenUniModulesCoolUiComponentsClListViewClListViewSlotDataItem): UTSArray<Any> {
                // Each call of the item slot receives one list entry and its position in the list.
                val item = slotProps.value
                // The index is compared with `firstParagraphIndexRef` through `numberEquals`. Only
                // the entry whose index equals it, for example index 2 when the first paragraph
                // index is 2, gets `is-first-text-paragraph` set to true.
                val index = slotProps.index
                // Every entry registers its content body under `contentBodyRefs`. All entries
                // share the same status, highlight, translation flag and the two permissions taken
                // from `userPreferences`, so a change to any of these updates every paragraph.
                // Word clicks, translation requests and visibility changes go back through the
                // caller's callbacks.
                return _uA(
                    _cV(unref(GenComponentsReadContentBodyClass), _uM("ref" to unref(refs).set("contentBodyRefs"), "device-type" to "pad", "device-orientation" to deviceOrientationRef.value, "value" to item, "article-type" to "book", "check-visible" to "", "status" to statusRef.value, "allow-trans-before-quiz" to unref(userPreferences).allowTransBeforeQuiz, "allow-dict-before-quiz" to unref(userPreferences).allowDictBeforeQuiz, "onVisibleChange" to onVisibleChange, "highlight" to highlightRef.value, "show-translation" to showTranslationRef.value, "is-first-text-paragraph" to numberEquals(index, firstParagraphIndexRef.value), "onWordClick" to onWordClick, "onTranslateRequest" to onTranslateRequest), null, 8, _uA(
                        "device-orientation",
                        "value",
                        "status",
                        "allow-trans-before-quiz",
                        "allow-dict-before-quiz",
                        "highlight",
                        "show-translation",
                        "is-first-text-paragraph"
                    ))
                )
            }), "bottom" to withSlotCtx(fun(): UTSArray<Any> {
                // The bottom slot is built by the helper below, which receives only the refs it
                // needs.
                return chapterListBottomSlot(paragraphsRef, loadingComponent, loadingRef, deviceOrientationRef, heightRef)
            }), "_" to 1), 8, _uA("data", "scroll-into-view", "onScroll", "pt")))
        }

        // Bottom slot of the chapter list: loading indicator, footer and a bottom spacer.
        private fun chapterListBottomSlot(
            paragraphsRef: Ref<UTSArray<paragraphContent>>,
            loadingComponent: Any?,
            loadingRef: Ref<Boolean>,
            deviceOrientationRef: Ref<String>,
            heightRef: Ref<Number>
        ): UTSArray<Any> {
            // Two stacked padded blocks: the first may hold the loading indicator, the second
            // holds the footer and the spacer.
            return _uA(
                _cE("view", _uM("class" to "py-3"), _uA(
                    if (paragraphsRef.value.length > 0) {
                        // The loading indicator appears only once at least one paragraph exists.
                        // With an empty paragraph list, no indicator is rendered even while
                        // `loadingRef` is true.
                        _cV(loadingComponent, _uM("key" to 0, "loading" to loadingRef.value), null, 8, _uA("loading"))
                    } else {
                        // Chosen when `paragraphsRef` is empty.
                        _cC("v-if", true)
                    }
                )),
                _cE("view", _uM("class" to "py-3"), _uA(
                    _cV(unref(GenComponentsReadContentFooterClass), _uM("device-type" to "pad", "device-orientation" to deviceOrientationRef.value, "show-finish" to false, "show-chapter-end" to "", "show-share" to false, "loaded" to !loadingRef.value), null, 8, _uA("device-orientation", "loaded")),
                    // Spacer of a fifth of the height
                    _cE("view", _uM("style" to _nS(_uM("height" to heightRef.value / 5 + "px"))), null, 4)
                ))
            )
        }

        /**
         * Kotlin's `lazy` computes this once on first access and caches it. Reading `styles0`
         * directly rebuilds its map on every access.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }

        /**
         * A getter, so each read constructs a fresh map of class names to style properties.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The `@TRANSITION` entry repeats the transition settings of `transition-all` and
                // `duration-300` under `property`, `timingFunction` and `duration` keys. Changing
                // one of those classes needs both places kept in step.
                return _uM(
                    "transition-all" to _pS(_uM("transitionProperty" to "all", "transitionTimingFunction" to "cubic-bezier(0.4,0,0.2,1)")),
                    "duration-300" to _pS(_uM("transitionDuration" to "300ms")),
                    "article-content-card" to _pS(_uM("position" to "absolute", "left" to 0, "right" to 0, "bottom" to 0, "display" to "flex", "flexDirection" to "column", "overflow" to "hidden")),
                    "drag-handle" to _pS(_uM("display" to "flex", "justifyContent" to "center", "alignItems" to "center", "paddingTop" to 12, "paddingRight" to 0, "paddingBottom" to 12, "paddingLeft" to 0, "backgroundColor" to "#FFFFFF", "borderTopLeftRadius" to 30, "borderTopRightRadius" to 30)),
                    "drag-bar" to _pS(_uM("width" to 40, "height" to 4, "backgroundColor" to "#e0e0e0", "borderTopLeftRadius" to 2, "borderTopRightRadius" to 2, "borderBottomRightRadius" to 2, "borderBottomLeftRadius" to 2)),
                    "header-gradient" to _pS(_uM("!backgroundImage" to "linear-gradient(to bottom, rgba(0, 0, 0, 0) 0%, black)")),
                    "@TRANSITION" to _uM("transition-all" to _uM("property" to "all", "timingFunction" to "cubic-bezier(0.4,0,0.2,1)"), "duration-300" to _uM("duration" to "300ms"))
                )
            }

        /**
         * Attributes not declared as props are left to be inherited, since `inheritAttrs` is true.
         */
        var inheritAttrs = true
        /**
         * No injections, emitted events, props or registered components are declared, so these
         * maps and the cast-key list start empty.
         */
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any> = _uM()
        /**
         * The props map is empty before it is passed to `_nP`.
         */
        var props: Map<String, Map<String, Any>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        /**
         * Child components used in the helpers are referenced directly rather than through this
         * registry.
         */
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
