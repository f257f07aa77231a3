package uni.UNID3380F0

import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.runtime.UniScrollEvent
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue.withDirectives
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.withScopedSlotCtx
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.vShow
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.toString
import kotlin.reflect.KFunction

open class GenPagesReadClassicPhone : Page {
    companion object {
        /**
         * Renders the classic phone reading layout: the menu mask, background layers,
         * header, nav bar, chapter list, quiz panel and popups.
         */
        private fun setupLambda132Lambda131Lambda130(showMenu: Ref<Boolean>, headerBgStyle: ComputedRef<UTSJSONObject>, backgroundColor: Ref<String>, pageMode: Ref<Number>, overlayStyle: ComputedRef<UTSJSONObject>, leftStyle: ComputedRef<UTSJSONObject>, headerStyle: ComputedRef<UTSJSONObject>, onHeaderClick: KFunction<Unit>, chapterDetail: Ref<ChapterDetail?>, deviceOrientation: Ref<String>, isQuizAnswered: ComputedRef<Boolean>, showTranslation: Ref<Boolean>, navBar: Any, navBarBackground: ComputedRef<String>, scale: UiScale, navBarColor: ComputedRef<String>, contentStyle: ComputedRef<UTSJSONObject>, onContentTouchStart: KFunction<Unit>, onContentTouchMove: KFunction<Unit>, onContentTouchEnd: KFunction<Unit>, listComponent: Any, chapterListViewRef: Ref<GenUniModulesCoolUiComponentsClListViewClListView?>, chapterItems: ComputedRef<UTSArray<ClListViewItem>>, scrollIntoView: Ref<String>, onListScroll: ((event: UniScrollEvent) -> Unit), onListTop: (() -> Unit), onListBottom: (() -> UTSPromise<Unit>), isQuizMode: Ref<Boolean>, onQuizing: KFunction<Unit>, quizItems: Ref<UTSArray<QuizListItem>>, onQuizFinish: KFunction<Unit>, onQuizSubmit: KFunction<Unit>, readStatus: Ref<Number>, quizTitle: ComputedRef<String>, showLazyPopups: ComputedRef<Boolean>, showNotVip: Ref<Boolean>, refs: Refs, articleTipType: Ref<String>, iconComponent: Any, onMenuClick: KFunction<Unit>, popoverComponent: Any, popoverItems: ComputedRef<UTSArray<PopoverMenuItem>>, onPopoverSelect: KFunction<Unit>, tabsComponent: Any, onTabChange: KFunction<Unit>, tabsItems: ComputedRef<UTSArray<ClTabsItem>>, chapterTitle: ComputedRef<String>, currentChapter: Ref<ChapterItem?>, onVisibleChange: KFunction<Unit>, highlightInfo: Ref<HighlightInfo?>, firstParagraphIndex: ComputedRef<Number>, onWordClick: KFunction<Unit>, onTranslateRequest: KFunction<UTSPromise<Unit>>, loading: Ref<Boolean>, pageHeight: Ref<Number>, existWord: Ref<String>, word: Ref<String>, wordExplain: Ref<WordExplain?>, onAdd: KFunction<Unit>, onRemove: KFunction<Unit>, onFeedback: KFunction<Unit>, onClose: KFunction<Unit>, onConfirm: KFunction<UTSPromise<Unit>>): UTSArray<Any> {
            // Entries are rendered in array order. Each conditional entry yields a "v-if" comment
            // node when hidden, so later siblings keep their positions between renders.
            return _uA(
                if (isTrue(showMenu.value)) {
                    // Full-screen transparent mask that exists only while the menu is open. Any
                    // click or touch on it closes the menu. "stop" and "prevent" keep that gesture
                    // from reaching the header, list or nav bar underneath. Patch flag 40 plus the
                    // name list marks these four handlers as the props to diff.
                    _cE("view", _uM("key" to 0, "class" to "fixed left-0 top-0 w-full h-full bg-transparent z--bracket-start-49-bracket-end-", "onClick" to withModifiers({
                        showMenu.value = false
                    }, _uA(
                        "stop",
                        "prevent"
                    )), "onTouchstart" to withModifiers({
                        showMenu.value = false
                    }, _uA(
                        "stop",
                        "prevent"
                    )), "onTouchmove" to withModifiers({
                        showMenu.value = false
                    }, _uA(
                        "stop",
                        "prevent"
                    )), "onTouchend" to withModifiers({
                        showMenu.value = false
                    }, _uA(
                        "stop",
                        "prevent"
                    ))), null, 40, _uA(
                        "onClick",
                        "onTouchstart",
                        "onTouchmove",
                        "onTouchend"
                    ))
                } else {
                    // Placeholder comment node that keeps the sibling structure stable when the
                    // mask is absent.
                    _cC("v-if", true)
                },
                withDirectives(_cE("view", _uM("id" to "classic-bg-layer", "class" to "fixed left-0 top-0 w-full bottom-0 z-0 bg-gray-200 overflow-hidden", "style" to _nS(_uM("height" to "100vh"))), _uA(
                    withDirectives(_cE("view", _uM("id" to "chapter-header-bg-image", "class" to "absolute left-0 top-0", "style" to _nS(headerBgStyle.value)), _uA(
                        withDirectives(_cE("view", _uM("class" to "w-full h-full", "style" to _nS(_uM("backgroundColor" to backgroundColor.value))), null, 4), _uA(
                            _uA(
                                (vShow),
                                numberEquals(pageMode.value, 1)
                            )
                        ))
                    ), 4), _uA(
                        _uA(
                            (vShow),
                            numberEquals(pageMode.value, 1)
                        )
                    ))
                ), 4), _uA(
                    _uA(
                        (vShow),
                        numberEquals(pageMode.value, 1)
                    )
                )),
                withDirectives(_cE("view", _uM("class" to "fixed left-0 top-0 w-full h-full z-5 bg-white pointer-events-none", "style" to _nS(overlayStyle.value)), null, 4), _uA(
                    _uA(
                        (vShow),
                        numberEquals(pageMode.value, 1)
                    )
                )),
                withDirectives(_cE("view", _uM("class" to "fixed left-0 w-full z-5 pointer-events-none", "style" to _nS(leftStyle.value)), null, 4), _uA(
                    _uA(
                        (vShow),
                        numberEquals(pageMode.value, 1)
                    )
                )),
                withDirectives(_cE("view", _uM("id" to "classic-header-layer", "class" to "fixed left-0 right-0 z-10 px--bracket-start-20px-bracket-end- flex flex-col justify-center", "style" to _nS(headerStyle.value), "onClick" to onHeaderClick), _uA(
                    if (chapterDetail.value != null) {
                        // The header renders only once chapterDetail is loaded. Its toggle flips
                        // the same showTranslation that every content body receives, so one tap
                        // switches translation for the header and all paragraphs together.
                        _cV(unref(GenComponentsMasterpieceContentHeaderClass), _uM("key" to 0, "device-type" to "phone", "device-orientation" to unref(deviceOrientation), "book-value" to chapterDetail.value, "type" to "book", "is-quiz-answered" to isQuizAnswered.value, "show-translation" to showTranslation.value, "theme" to "dark", "onToggleTranslation" to fun(){
                            showTranslation.value = !showTranslation.value
                        }
                        ), null, 8, _uA(
                            "device-orientation",
                            "book-value",
                            "is-quiz-answered",
                            "show-translation",
                            "onToggleTranslation"
                        ))
                    } else {
                        _cC("v-if", true)
                    }
                ), 4), _uA(
                    _uA(
                        (vShow),
                        numberEquals(pageMode.value, 1)
                    )
                )),
                _cV(navBar, _uM("fixed" to "", "background-color" to navBarBackground.value, "padding-x" to unref(scale).px(20), "pt" to _uO("className" to "z-50", "back" to _uO("color" to navBarColor.value)), "height" to unref(scale).px(48), "safe-area-top" to ""), _uM("append" to withSlotCtx(fun(): UTSArray<Any> {
                    // The append slot receives showMenu and pageMode, so the popover it builds can
                    // open the menu that the mask above closes.
                    return setupLambda132Lambda131Lambda130Lambda122(iconComponent, chapterDetail, navBarColor, scale, onMenuClick, popoverComponent, showMenu, popoverItems, onPopoverSelect, pageMode)
                }), "default" to withSlotCtx(fun(): UTSArray<Any> {
                    return setupLambda132Lambda131Lambda130Lambda123(tabsComponent, pageMode, onTabChange, tabsItems, navBarColor, chapterTitle, scale)
                }), "_" to 1), 8, _uA(
                    "background-color",
                    "padding-x",
                    "pt",
                    "height"
                )),
                withDirectives(_cE("view", _uM("id" to "classic-content", "class" to "fixed w-full z-20 bg-white flex flex-col overflow-hidden", "style" to _nS(contentStyle.value), "onTouchstart" to onContentTouchStart, "onTouchmove" to withModifiers(onContentTouchMove, _uA("stop")), "onTouchend" to onContentTouchEnd), _uA(
                    _cE("view", _uM("class" to "flex-1 relative overflow-hidden"), _uA(
                        _cV(listComponent, _uM("ref_key" to "chapterListViewRef", "ref" to chapterListViewRef, "data" to chapterItems.value, "virtual" to false, "refresher-enabled" to false, "buffer-size" to 10, "scroll-into-view" to scrollIntoView.value, "scroll-with-animation" to true, "onScroll" to unref(onListScroll), "onTop" to onListTop, "onBottom" to onListBottom, "pt" to _uO("className" to unref(parseClass)(_uA(
                            "py-3",
                            "px--bracket-start-20px-bracket-end-"
                        )))), _uM("top" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cE("view", _uM("class" to "flex flex-col items-center", "style" to _nS(_uM("paddingTop" to unref(scale).px(40), "paddingLeft" to unref(scale).px(40), "paddingRight" to unref(scale).px(40), "paddingBottom" to unref(scale).px(40)))), _uA(
                                    // Single-digit chapter numbers are shown zero-padded
                                    _cE("text", _uM("class" to "en-font-bold opacity-50", "style" to _nS(_uM("marginBottom" to unref(scale).px(10), "fontSize" to unref(scale).scale(18)))), "Chapter " + _tD(if ((currentChapter.value?.sort ?: 0) < 10) {
                                        "0" + "" + (currentChapter.value?.sort ?: 0).toString(10)
                                    } else {
                                        // Worked numbers: sort 7 gives "Chapter 07" and sort 12
                                        // gives "Chapter 12". With no current chapter, sort falls
                                        // back to 0, which is below 10, so the text reads "Chapter
                                        // 00".
                                        currentChapter.value?.sort ?: ""
                                    }), 5),
                                    _cE("text", _uM("class" to "en-font-ultrabold text-center leading--bracket-start-1.4-bracket-end-", "style" to _nS(_uM("fontSize" to unref(scale).scale(24)))), _tD(quizTitle.value), 5)
                                ), 4)
                            )
                        }), "item" to withScopedSlotCtx(fun(slotProps: GenUniModulesCoolUiComponentsClListViewClListViewSlotDataItem): UTSArray<Any> {
                            val value = slotProps.value
                            // The index is compared with firstParagraphIndex so that exactly one
                            // item, the one at that index, is flagged as the first text paragraph.
                            val index = slotProps.index
                            // Every item registers under the same "contentBodyRefs" name. Whether
                            // translation and dictionary tools are allowed before the quiz comes
                            // from userPreferences, not from the chapter.
                            return _uA(
                                _cV(unref(GenComponentsReadContentBodyClass), _uM("ref" to unref(refs).set("contentBodyRefs"), "device-type" to "phone", "device-orientation" to unref(deviceOrientation), "value" to value, "article-type" to "book", "check-visible" to "", "status" to readStatus.value, "allow-trans-before-quiz" to unref(userPreferences as Ref<UserPreferences>).allowTransBeforeQuiz, "allow-dict-before-quiz" to unref(userPreferences as Ref<UserPreferences>).allowDictBeforeQuiz, "allow-sentence-translation" to unref(userPreferences as Ref<UserPreferences>).allowSentenceTranslation, "onVisibleChange" to onVisibleChange, "highlight" to highlightInfo.value, "show-translation" to showTranslation.value, "is-first-text-paragraph" to numberEquals(index, firstParagraphIndex.value), "onWordClick" to onWordClick, "onTranslateRequest" to onTranslateRequest), null, 8, _uA(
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
                        }), "bottom" to withSlotCtx(fun(): UTSArray<Any> {
                            // The footer's loaded flag is the inverse of loading. The empty view
                            // after it adds a spacer one fifth of the page height, so with
                            // pageHeight 800 it is "160px" tall. This lets the last paragraph
                            // scroll up past the bottom edge.
                            return _uA(
                                _cE("view", _uM("class" to "py-3"), _uA(
                                    _cV(unref(GenComponentsReadContentFooterClass), _uM("device-type" to "phone", "device-orientation" to unref(deviceOrientation), "show-finish" to false, "show-chapter-end" to "", "show-share" to false, "loaded" to !(loading.value)), null, 8, _uA(
                                        "device-orientation",
                                        "loaded"
                                    )),
                                    _cE("view", _uM("style" to _nS(_uM("height" to (unref(pageHeight) / 5 + "px")))), null, 4)
                                ))
                            )
                        }), "_" to 1), 8, _uA(
                            "data",
                            "scroll-into-view",
                            "onScroll",
                            "pt"
                        ))
                    ))
                ), 36), _uA(
                    _uA(
                        (vShow),
                        numberEquals(pageMode.value, 1)
                    )
                )),
                if (numberEquals(pageMode.value, 2)) {
                    // The quiz mode uses v-if, so this whole panel is created when pageMode
                    // becomes 2 and discarded when it changes. Its background is #161616 in dark
                    // mode and #ffffff otherwise.
                    _cE("view", _uM("key" to 1, "class" to "flex-1 bg-white z-20 relative overflow-hidden", "style" to _nS(_uM("backgroundColor" to if (unref(isDark)) {
                        "#161616"
                    } else {
                        "#ffffff"
                    }, "paddingLeft" to unref(scale).px(20), "paddingRight" to unref(scale).px(20), "paddingTop" to unref(scale).px(20), "paddingBottom" to unref(scale).px(40)))), _uA(
                        if (isTrue(numberEquals(pageMode.value, 2) && !(isQuizMode.value) && !(isQuizAnswered.value))) {
                            // The tip shows only before the quiz is started (isQuizMode false) and
                            // while it is still unanswered. Its onQuizing handler is how the user
                            // moves on to the list.
                            _cV(unref(GenComponentsQuizTipClass), _uM("key" to 0, "class" to "flex-1", "style" to _nS(_uM("paddingBottom" to unref(scale).px(32), "paddingLeft" to unref(scale).px(32), "paddingRight" to unref(scale).px(32))), "device-type" to "phone", "device-orientation" to unref(deviceOrientation), "onQuizing" to onQuizing), null, 8, _uA(
                                "style",
                                "device-orientation"
                            ))
                        } else {
                            _cC("v-if", true)
                        },
                        if (isTrue(numberEquals(pageMode.value, 2) && (isQuizMode.value) && (isQuizAnswered.value))) {
                            // The result shows once the quiz is both started and answered.
                            // Together with the tip and list conditions, at most one of the three
                            // is visible for any combination of isQuizMode and isQuizAnswered.
                            // Their distinct keys (0, 1, 2) keep them from being patched into one
                            // another.
                            _cV(unref(GenComponentsQuizResultClass), _uM("key" to 1, "class" to "pb--bracket-start-32px-bracket-end-", "style" to _nS(_uM("paddingBottom" to unref(scale).px(32))), "device-type" to "phone", "device-orientation" to unref(deviceOrientation), "value" to quizItems.value, "onFinish" to onQuizFinish), null, 8, _uA(
                                "style",
                                "device-orientation",
                                "value"
                            ))
                        } else {
                            _cC("v-if", true)
                        },
                        if (isTrue(numberEquals(pageMode.value, 2) && (isQuizMode.value) && !(isQuizAnswered.value))) {
                            // The list shows while the quiz is started but not yet answered.
                            // Submitting goes through onQuizSubmit.
                            _cV(unref(GenComponentsQuizListClass), _uM("key" to 2, "style" to _nS(_uM("paddingBottom" to unref(scale).px(32))), "device-type" to "phone", "device-orientation" to unref(deviceOrientation), "value" to quizItems.value, "onSubmit" to onQuizSubmit), null, 8, _uA(
                                "style",
                                "device-orientation",
                                "value"
                            ))
                        } else {
                            _cC("v-if", true)
                        },
                        if (isTrue(numberEquals(pageMode.value, 2) && numberEquals(readStatus.value, 3))) {
                            // The review depends only on readStatus being 3, not on the quiz
                            // flags. It can therefore appear alongside whichever of the tip,
                            // result or list is currently shown.
                            _cV(unref(GenComponentsQuizReviewClass), _uM("key" to 3, "device-type" to "phone", "device-orientation" to unref(deviceOrientation), "value" to quizItems.value, "title" to quizTitle.value), null, 8, _uA(
                                "device-orientation",
                                "value",
                                "title"
                            ))
                        } else {
                            _cC("v-if", true)
                        }
                    ), 4)
                } else {
                    _cC("v-if", true)
                },
                if (isTrue(showLazyPopups.value)) {
                    // The popups mount only after showLazyPopups turns true and then only through
                    // the lazy loader. The word popup's delay (1600) is lower than the print
                    // popup's (1800), so it is requested first.
                    _cV(unref(GenComponentsLazyComponentLoaderClass), _uM("key" to 2, "delay" to 1600), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cV(unref(GenComponentsWordPopupClass), _uM("ref" to unref(refs).set("wordPopup"), "device-type" to "phone", "device-orientation" to unref(deviceOrientation), "exist-word" to existWord.value, "word" to word.value, "value" to wordExplain.value, "height" to unref(pageHeight), "onAdd" to onAdd, "onRemove" to onRemove, "onFeedback" to onFeedback, "onClose" to onClose), null, 8, _uA(
                                "device-orientation",
                                "exist-word",
                                "word",
                                "value",
                                "height"
                            ))
                        )
                    }), "_" to 1))
                } else {
                    _cC("v-if", true)
                },
                if (isTrue(showLazyPopups.value)) {
                    // Key 3 separates this loader from the word popup loader at key 2. Without
                    // distinct keys the two sibling loaders of the same component type could be
                    // reused for each other.
                    _cV(unref(GenComponentsLazyComponentLoaderClass), _uM("key" to 3, "delay" to 1800), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cV(unref(GenComponentsPrintPopupClass), _uM("ref" to unref(refs).set("printPopup"), "device-type" to "phone", "device-orientation" to unref(deviceOrientation), "onConfirm" to onConfirm), null, 8, _uA(
                                "device-orientation"
                            ))
                        )
                    }), "_" to 1))
                } else {
                    _cC("v-if", true)
                },
                _cV(unref(GenComponentsNotVipPopupClass), _uM("modelValue" to showNotVip.value, "onUpdate:modelValue" to fun(__val: Boolean){
                    showNotVip.value = __val
                }
                , "title" to "该内容为会员专享"), null, 8, _uA(
                    "modelValue",
                    "onUpdate:modelValue"
                )),
                _cV(unref(GenComponentsArticleTipPopupClass), _uM("ref" to unref(refs).set("articleTipPopup"), "type" to articleTipType.value), null, 8, _uA(
                    "type"
                ))
            )
        }
    }
}
