/*
 * Builds the render tree for the pad version of the classic reading page, turning the reactive
 * state and handlers passed in by the page setup into one ordered array of virtual nodes. The
 * array holds a dismiss mask, a fixed top bar, either a layered classic view or a plain padded
 * content view, and the popups for words, printing, membership and article tips. Both content
 * layouts take the same chapter list state, scroll callbacks and paragraph handlers, so scrolling,
 * highlighting and translation act on the same refs whichever layout is shown. Read-only values
 * are read from refs and computed refs while the tree is built. The mask, translation toggle and
 * membership popup write back into the refs they are given.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniScrollEvent
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.withScopedSlotCtx
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.numberEquals
import io.dcloud.uts.compareTo
import io.dcloud.uts.toString

import kotlin.reflect.KFunction

/**
 * Page class for the pad classic reading layout. It only holds the tree builder shown, which
 * receives every ref, computed value and handler as a parameter rather than reading fields.
 */
open class GenPagesReadClassicPad : io.dcloud.uniapp.framework.Page {

    // Builds the classic pad layout of the read page: tap mask, top bar, the classic background,
    // header and chapter list (or the plain content view), and the popups.
    private fun setupLambda136Lambda135Lambda134(
        showMask: Ref<Boolean>,
        topBarComponent: Any?,
        backgroundColor: ComputedRef<String>,
        backColor: ComputedRef<String>,
        scale: UiScale,
        showClassicBg: ComputedRef<Boolean>,
        chapterHeaderBgStyle: ComputedRef<UTSJSONObject>,
        chapterHeaderBgColor: Ref<String>,
        contentMaskStyle: ComputedRef<UTSJSONObject>,
        headerMaskStyle: ComputedRef<UTSJSONObject>,
        headerStyle: ComputedRef<UTSJSONObject>,
        onHeaderClick: KFunction<Unit>,
        currentBook: Ref<ChapterDetail?>,
        deviceOrientation: Ref<String>,
        isQuizAnswered: ComputedRef<Boolean>,
        showTranslation: Ref<Boolean>,
        contentStyle: ComputedRef<UTSJSONObject>,
        onContentTouchStart: KFunction<Unit>,
        onContentTouchMove: KFunction<Unit>,
        onContentTouchEnd: KFunction<Unit>,
        chapterListComponent: Any?,
        chapterListRef: Ref<GenUniModulesCoolUiComponentsClListViewClListView>,
        chapterItems: ComputedRef<UTSArray<ClListViewItem>>,
        scrollIntoView: Ref<String>,
        onChapterScroll: Function1<UniScrollEvent, Unit>,
        onChapterTop: Function0<Unit>,
        onChapterBottom: Function0<UTSPromise<Unit>>,
        contentComponent: Any?,
        showLazyPopups: ComputedRef<Boolean>,
        showNotVipPopup: Ref<Boolean>,
        refs: Refs,
        articleType: Ref<String>,
        titleComponent: Any?,
        onTitleClick: KFunction<Unit>,
        menuComponent: Any?,
        popoverMenuItems: ComputedRef<UTSArray<PopoverMenuItem>>,
        onMenuSelect: KFunction<Unit>,
        currentChapter: Ref<ChapterItem?>,
        chapterTitle: ComputedRef<String>,
        readStatus: Ref<Number>,
        onParagraphVisible: KFunction<Unit>,
        highlight: Ref<HighlightInfo>,
        firstParagraphIndex: ComputedRef<Number>,
        onWordClick: KFunction<Unit>,
        onTranslateRequest: KFunction<UTSPromise<Unit>>,
        paragraphs: Ref<UTSArray<paragraphContent>>,
        paragraphComponent: Any?,
        bottomVisible: Ref<Boolean>,
        contentHeight: Ref<Number>,
        defaultSlotComponent: Any?,
        sizeA: Ref<Number>,
        sizeB: Ref<Number>,
        sizeC: Ref<Number>,
        onAction1: KFunction<Unit>,
        onAction2: KFunction<Unit>,
        onAction3: KFunction<Unit>,
        isReady: Ref<Boolean>,
        onSlotAction: KFunction<Unit>,
        quizItems: Ref<UTSArray<QuizListItem>>,
        onQuizAction1: KFunction<Unit>,
        onQuizAction2: KFunction<Unit>,
        existWord: Ref<String>,
        word: Ref<String>,
        wordExplain: Ref<WordExplain>,
        onAddWord: KFunction<Unit>,
        onRemoveWord: KFunction<Unit>,
        onFeedbackWord: KFunction<Unit>,
        onCloseWord: KFunction<Unit>,
        onPrintConfirm: KFunction<UTSPromise<Unit>>
    ): UTSArray<Any> {
        // The order of the array is the order on screen and the order the runtime diffs by. Each
        // conditional slot keeps its place by yielding a comment node when hidden, so sibling
        // nodes are not shifted when a flag changes.
        return _uA(
            if (isTrue(showMask.value)) {
                // A transparent full-screen layer at z-index 49. It sits above the page content
                // but below the top bar's z-index of 150. It is built only while showMask is true;
                // the same ref is handed to the top bar's append slot below.
                _cE("view", _uM("key" to 0, "class" to "fixed left-0 top-0 w-full h-full bg-transparent z--bracket-start-49-bracket-end-", "onClick" to withModifiers(fun(){
                    // Any tap or touch phase on the mask clears showMask, which removes the mask
                    // on the next render. The stop and prevent modifiers keep the touch from
                    // reaching the content underneath, so the dismissing tap does not also scroll
                    // or select a word.
                    showMask.value = false
                }
                , _uA(
                    "stop",
                    "prevent"
                )), "onTouchstart" to withModifiers(fun(){
                    // Same dismissal for touchstart, so a press closes the mask before any move or
                    // end event arrives.
                    showMask.value = false
                }
                , _uA(
                    "stop",
                    "prevent"
                )), "onTouchmove" to withModifiers(fun(){
                    // Touchmove is handled too, so a drag that begins on the mask closes it and
                    // does not scroll the page below.
                    showMask.value = false
                }
                , _uA(
                    "stop",
                    "prevent"
                )), "onTouchend" to withModifiers(fun(){
                    // Touchend is handled as well, so every phase of a touch is consumed by the
                    // mask and none leaks to the content.
                    showMask.value = false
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
                // Placeholder used when showMask is false. It keeps the first slot of the array
                // occupied so the top bar and later siblings keep their positions.
                _cC("v-if", true)
            }
            ,
            _cV(topBarComponent, _uM("fixed" to "", "background-color" to backgroundColor.value, "pt" to _uO("className" to unref(parseClass).invoke(_uA(
                "px--bracket-start-32px-bracket-end-",
                "z--bracket-start-150-bracket-end-"
            )), "back" to _uO("color" to backColor.value, "size" to unref(scale).scale.invoke(32))), "height" to unref(scale).px.invoke(80), "safe-area-top" to ""), _uM("append" to withSlotCtx(fun(): UTSArray<Any> {
                // The append slot of the top bar is built by a helper. It gets the title and menu
                // components, the back color, the scale and showMask, so the menu can raise the
                // mask that the first node dismisses.
                return setupLambda136Lambda135Lambda134Lambda118(titleComponent, currentBook, backColor, scale, onTitleClick, menuComponent, showMask, popoverMenuItems, onMenuSelect)
            }
            ), "_" to 1), 8, _uA(
                "background-color",
                "pt",
                "height"
            )),
            if (isTrue(showClassicBg.value)) {
                // Classic branch with key 1, against key 2 on the plain branch. The different keys
                // make the runtime replace the subtree when showClassicBg flips instead of
                // patching one layout into the other. The layers stack by z-index: background at
                // 0, the two pointer-events-none masks at 5, the header at 10 and the content at
                // 20. Taps on the masked areas therefore pass through to the header layer.
                _cE(Fragment, _uM("key" to 1), _uA(
                    _cE("view", _uM("id" to "classic-bg-layer", "class" to "fixed left-0 top-0 w-full bottom-0 z-0 bg-gray-200 overflow-hidden", "style" to _nS(_uM("height" to "100vh"))), _uA(
                        _cE("view", _uM("id" to "chapter-header-bg-image", "class" to "absolute left-0 top-0", "style" to _nS(chapterHeaderBgStyle.value)), _uA(
                            _cE("view", _uM("class" to "w-full h-full", "style" to _nS(_uM("backgroundColor" to chapterHeaderBgColor.value))), null, 4)
                        ), 4)
                    ), 4),
                    _cE("view", _uM("class" to "fixed left-0 top-0 w-full h-full z-5 bg-white pointer-events-none", "style" to _nS(contentMaskStyle.value)), null, 4),
                    _cE("view", _uM("class" to "fixed left-0 w-full z-5 pointer-events-none", "style" to _nS(headerMaskStyle.value)), null, 4),
                    _cE("view", _uM("id" to "classic-header-layer", "class" to "fixed left-0 right-0 z-10 px--bracket-start-32px-bracket-end- flex flex-col justify-center", "style" to _nS(headerStyle.value), "onClick" to onHeaderClick), _uA(
                        if (currentBook.value != null) {
                            // The header component is built only once currentBook is non-null, and
                            // it is always rendered with the pad device type and the dark theme.
                            // Its click area is the surrounding header layer, which calls
                            // onHeaderClick.
                            _cV(unref(GenComponentsMasterpieceContentHeaderClass), _uM("key" to 0, "device-type" to "pad", "device-orientation" to deviceOrientation.value, "book-value" to currentBook.value, "type" to "book", "is-quiz-answered" to isQuizAnswered.value, "show-translation" to showTranslation.value, "theme" to "dark", "onToggleTranslation" to fun(){
                                // Flips the shared showTranslation ref. The content bodies read
                                // the same ref through their show-translation prop, so a toggle in
                                // the header updates every paragraph. The non-null assertion
                                // throws if the ref holds null.
                                showTranslation.value = !showTranslation.value!!
                            }
                            ), null, 8, _uA(
                                "device-orientation",
                                "book-value",
                                "is-quiz-answered",
                                "show-translation",
                                "onToggleTranslation"
                            ))
                        } else {
                            // Placeholder for the header while no book is loaded. It keeps the
                            // header layer's child list the same length.
                            _cC("v-if", true)
                        }
                    ), 4),
                    _cE("view", _uM("id" to "classic-content", "class" to "fixed w-full z-20 bg-white flex flex-col overflow-hidden", "style" to _nS(contentStyle.value), "onTouchstart" to onContentTouchStart, "onTouchmove" to withModifiers(onContentTouchMove, _uA(
                        "stop"
                    )), "onTouchend" to onContentTouchEnd), _uA(
                        _cE("view", _uM("class" to "flex-1 relative overflow-hidden"), _uA(
                            _cV(chapterListComponent, _uM("ref_key" to "chapterListViewRef", "ref" to chapterListRef, "data" to chapterItems.value, "virtual" to false, "refresher-enabled" to false, "buffer-size" to 10, "scroll-into-view" to scrollIntoView.value, "scroll-with-animation" to true, "onScroll" to unref(onChapterScroll), "onTop" to onChapterTop, "onBottom" to onChapterBottom, "pt" to _uO("className" to unref(parseClass).invoke(_uA(
                                "py-3",
                                "px--bracket-start-32px-bracket-end-"
                            )))), _uM("top" to withSlotCtx(fun(): UTSArray<Any> {
                                // The top slot of the chapter list shows the chapter label and
                                // title, with sizes taken from the scale helpers. The label pads
                                // sort numbers below 10 with a zero, so sort 7 gives "Chapter 07"
                                // and sort 12 gives "Chapter 12".
                                return _uA(
                                    _cE("view", _uM("class" to "flex flex-col items-center", "style" to _nS(_uM("paddingTop" to unref(scale).px.invoke(60), "paddingLeft" to unref(scale).px.invoke(40), "paddingRight" to unref(scale).px.invoke(40), "paddingBottom" to unref(scale).px.invoke(40)))), _uA(
                                        _cE("text", _uM("class" to "en-font-bold opacity-50", "style" to _nS(_uM("marginBottom" to unref(scale).px.invoke(10), "fontSize" to unref(scale).scale.invoke(24)))), "Chapter " + _tD(if ((currentChapter.value?.sort ?: 0) < 10) {
                                            "0" + (currentChapter.value?.sort ?: 0).toString(10)
                                        } else {
                                            // When currentChapter is null the sort falls back to
                                            // 0, which takes the padded branch and shows "Chapter
                                            // 00".
                                            currentChapter.value?.sort ?: ""
                                        })
                                        , 5),
                                        _cE("text", _uM("class" to "en-font-ultrabold text-center leading--bracket-start-1.4-bracket-end-", "style" to _nS(_uM("fontSize" to unref(scale).scale.invoke(32)))), _tD(chapterTitle.value), 5)
                                    ), 4)
                                )
                            }
                            ), "item" to withScopedSlotCtx(fun(item: GenUniModulesCoolUiComponentsClListViewClListViewSlotDataItem): UTSArray<Any> {
                                // Each list item supplies its data value and its position index
                                // from the list view's scoped slot.
                                var value = item.value
                                // The index is compared with firstParagraphIndex through
                                // numberEquals. Only the item whose index matches is marked as the
                                // first text paragraph, for example index 2 when
                                // firstParagraphIndex is 2.
                                var index = item.index
                                // Each item renders one content body. Every body is registered
                                // through refs under the same "contentBodyRefs" name, and all of
                                // them share the read status, highlight, translation flag and user
                                // preference switches.
                                return _uA(
                                    _cV(unref(GenComponentsReadContentBodyClass), _uM("ref" to unref(refs).set("contentBodyRefs"), "device-type" to "pad", "device-orientation" to deviceOrientation.value, "value" to value, "article-type" to "book", "check-visible" to "", "status" to readStatus.value, "allow-trans-before-quiz" to unref(userPreferences).allowTransBeforeQuiz, "allow-dict-before-quiz" to unref(userPreferences).allowDictBeforeQuiz, "allow-sentence-translation" to unref(userPreferences).allowSentenceTranslation, "onVisibleChange" to onParagraphVisible, "highlight" to highlight.value, "show-translation" to showTranslation.value, "is-first-text-paragraph" to numberEquals(index, firstParagraphIndex.value), "onWordClick" to onWordClick, "onTranslateRequest" to onTranslateRequest), null, 8, _uA(
                                        "device-orientation",
                                        "value",
                                        "status",
                                        "allow-trans-before-quiz",
                                        "allow-dict-before-quiz",
                                        "allow-sentence-translation",
                                        "highlight",
                                        "show-translation",
                                        "is-first-text-paragraph"
                                    ))
                                )
                            }
                            ), "bottom" to withSlotCtx(fun(): UTSArray<Any> {
                                // The bottom slot is built by a helper from the paragraphs,
                                // bottomVisible, device orientation and contentHeight. It receives
                                // bottomVisible, which is not used anywhere else in this builder.
                                return setupLambda136Lambda135Lambda134Lambda122(paragraphs, paragraphComponent, bottomVisible, deviceOrientation, contentHeight)
                            }
                            ), "_" to 1), 8, _uA(
                                "data",
                                "scroll-into-view",
                                "onScroll",
                                "pt"
                            ))
                        ))
                    ), 36)
                ), 64)
            } else {
                // Plain branch with key 2. Its top padding of scale.px(80) equals the top bar
                // height passed above, so the content starts right under the fixed bar.
                _cE("view", _uM("key" to 2, "class" to "flex-1 w-full h-full bg-white overflow-hidden relative", "style" to _nS(_uM("paddingTop" to unref(scale).px.invoke(80), "paddingLeft" to unref(scale).px.invoke(32), "paddingRight" to unref(scale).px.invoke(32), "paddingBottom" to unref(scale).px.invoke(32)))), _uA(
                    _cV(contentComponent, _uM("class" to "w-full h-full relative"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        // The default slot helper gets the same chapter list ref, items, scroll
                        // callbacks, paragraph handlers and shared refs as the classic branch. A
                        // change to any of these handlers has to keep both layouts in step.
                        return setupLambda136Lambda135Lambda134Lambda130(defaultSlotComponent, sizeA, sizeB, sizeC, chapterListComponent, chapterListRef, chapterItems, scrollIntoView, onChapterScroll, onChapterTop, onChapterBottom, onHeaderClick, currentBook, deviceOrientation, isQuizAnswered, showTranslation, scale, currentChapter, chapterTitle, refs, readStatus, onParagraphVisible, highlight, firstParagraphIndex, onWordClick, onTranslateRequest, paragraphs, paragraphComponent, bottomVisible, contentHeight, onAction1, onAction2, onAction3, titleComponent, isReady, onSlotAction, quizItems, onQuizAction1, onQuizAction2)
                    }
                    ), "_" to 1))
                ), 4)
            }
            ,
            if (isTrue(showLazyPopups.value)) {
                // The word popup is mounted through a lazy loader with a delay of 1600, and only
                // while showLazyPopups is true. Until then there is no wordPopup entry for refs to
                // resolve.
                _cV(unref(GenComponentsLazyComponentLoaderClass), _uM("key" to 3, "delay" to 1600), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // The popup's height follows contentHeight, and its add, remove, feedback and
                    // close events go straight to the handlers the caller passed in.
                    return _uA(
                        _cV(unref(GenComponentsWordPopupClass), _uM("ref" to unref(refs).set("wordPopup"), "device-type" to "pad", "device-orientation" to deviceOrientation.value, "exist-word" to existWord.value, "word" to word.value, "value" to wordExplain.value, "height" to contentHeight.value, "onAdd" to onAddWord, "onRemove" to onRemoveWord, "onFeedback" to onFeedbackWord, "onClose" to onCloseWord), null, 8, _uA(
                            "device-orientation",
                            "exist-word",
                            "word",
                            "value",
                            "height"
                        ))
                    )
                }
                ), "_" to 1))
            } else {
                // Placeholder that keeps the word popup's position in the array while lazy popups
                // are off.
                _cC("v-if", true)
            }
            ,
            if (isTrue(showLazyPopups.value)) {
                // The print popup uses a second lazy loader with the later delay of 1800 and key
                // 4, so it is requested after the word popup.
                _cV(unref(GenComponentsLazyComponentLoaderClass), _uM("key" to 4, "delay" to 1800), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // Only the device orientation is a dynamic prop here. Confirming the popup
                    // calls onPrintConfirm, which returns a promise.
                    return _uA(
                        _cV(unref(GenComponentsPrintPopupClass), _uM("ref" to unref(refs).set("printPopup"), "device-type" to "pad", "device-orientation" to deviceOrientation.value, "onConfirm" to onPrintConfirm), null, 8, _uA(
                            "device-orientation"
                        ))
                    )
                }
                ), "_" to 1))
            } else {
                // Placeholder that keeps the print popup's position in the array while lazy popups
                // are off.
                _cC("v-if", true)
            }
            ,
            _cV(unref(GenComponentsNotVipPopupClass), _uM("modelValue" to showNotVipPopup.value, "onUpdate:modelValue" to fun(`value`: Boolean){
                // Two-way binding for the membership popup. The popup writes its visibility back
                // into showNotVipPopup, so closing it clears the flag the page uses to open it. It
                // has a fixed title string and is rendered on every pass, not lazily.
                showNotVipPopup.value = `value`
            }
            , "title" to "该内容为会员专享"), null, 8, _uA(
                "modelValue",
                "onUpdate:modelValue"
            )),
            _cV(unref(GenComponentsArticleTipPopupClass), _uM("ref" to unref(refs).set("articleTipPopup"), "type" to articleType.value), null, 8, _uA(
                "type"
            ))
        )
    }
}
