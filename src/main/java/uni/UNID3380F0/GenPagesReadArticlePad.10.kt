/*
 * Builds the render arrays for a tablet article-reading page, taking every ref, computed value and
 * handler as a parameter. The header builder produces a favorite star and a popover menu, and both
 * follow the current article and the dark-mode flag. The body builder lays out three spans. The
 * left span's contents come from setupLambda199Lambda196. The center span is a draggable divider
 * that reports touches. The right span is a scrolling column that shows one quiz view based on
 * quizEnabled, hasResult and quizState. Values are read from the refs at call time, so each call
 * reflects their state at that moment.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.runtime.UniScrollEvent
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import kotlin.reflect.KFunction

/**
 * Both private builders read no fields of the page. Everything they render comes through their
 * parameters, so a caller must pass in each ref and handler it wants shown.
 */
open class GenPagesReadArticlePad : Page {

    /**
     * Returns one row holding the star and the popover. The star uses the "star-fill" icon in a
     * fixed color only when article.value?.isFavorite is exactly true. A null article or a null
     * flag falls back to the outline star in starColor. The click uses the "stop" modifier, so a
     * tap reaches onFavorite without bubbling to ancestor handlers.
     */
    private fun setupLambda186(_component: Any, scale: UiScale, article: Ref<ArticleDetail?>, starColor: ComputedRef<String>, onFavorite: KFunction<Unit>, popover: Any, popoverVisible: Ref<Boolean>, menuItems: ComputedRef<UTSArray<PopoverMenuItem__1>>, onItemSelected: KFunction<Unit>): UTSArray<Any> {
        return _uA(
            _cE("view", _uM("class" to "flex flex-row items-center"), _uA(
                _cV(_component, _uM("style" to _nS(_uM("marginRight" to unref(scale).px(12))), "size" to unref(scale).scale(20), "name" to (if (article.value?.isFavorite == true) "star-fill" else "star"), "color" to (if (article.value?.isFavorite == true) "#ff5500" else starColor.value), "onClick" to withModifiers(onFavorite, _uA("stop"))), null, 8, _uA("style", "size", "name", "color")),
                _cE("view", _uM("class" to "relative z--bracket-start-100-bracket-end-"), _uA(
                    _cV(popover, _uM("show-arrow" to false, "modelValue" to popoverVisible.value, "onUpdate:modelValue" to fun(`$event`: Boolean) {
                        // Writes the popover's reported modelValue back into popoverVisible, so
                        // the ref and the popover stay in step. Without this write, the ref would
                        // keep its old value after the popover changes its own visibility.
                        popoverVisible.value = `$event`
                    }), _uM("content" to withSlotCtx(fun(): UTSArray<Any> {
                        // Content slot for the menu panel. isDark picks the background and border
                        // classes. Padding and the 140 width are passed through scale.px, so the
                        // panel's size follows the UI scale.
                        return _uA(
                            _cE("view", _uM("class" to _nC(_uA("bg-white rounded-xl shadow-lg border--bracket-start-1px-bracket-end-", if (unref(isDark)) {
                                "bg--bracket-start--hash-222222-bracket-end- border--bracket-start--hash-333333-bracket-end-"
                            } else {
                                "bg-white border--bracket-start--hash-f0f0f0-bracket-end-"
                            })), "style" to _nS(_uM("paddingTop" to unref(scale).px(10), "paddingBottom" to unref(scale).px(10), "paddingLeft" to unref(scale).px(8), "paddingRight" to unref(scale).px(8), "width" to unref(scale).px(140)))), _uA(
                                _cE("view", _uM("class" to "flex flex-col"), _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(menuItems.value, fun(item, index, _cached, _memo): Any {
                                        // Every item except the last gets a scaled bottom margin
                                        // of 20. With three items, indexes 0 and 1 get the margin
                                        // and index 2 equals length - 1, so it gets none. Items
                                        // are keyed by index. A tap casts onItemSelected to a
                                        // function of PopoverMenuItem__1, calls it with this item,
                                        // and stops propagation.
                                        return _cE("view", _uM("class" to "flex flex-row items-center", "style" to _nS(_uM("marginBottom" to if (index < (menuItems.value.length - 1)) {
                                            unref(scale).px(20)
                                        } else {
                                            // The zero margin on the last item leaves no extra gap
                                            // above the panel's bottom padding.
                                            0
                                        })), "key" to index, "onClick" to withModifiers(fun() {
                                            (onItemSelected as (PopoverMenuItem__1) -> Unit)(item)
                                        }, _uA("stop"))), _uA(
                                            _cV(_component, _uM("name" to item.icon, "size" to unref(scale).scale(20), "color" to if (unref(isDark)) {
                                                "#E5E5E5"
                                            } else {
                                                "#333333"
                                            }), null, 8, _uA("name", "size", "color")),
                                            _cE("text", _uM("class" to _nC(_uA("font-bold ml--bracket-start-20px-bracket-end-", if (unref(isDark)) {
                                                "text--bracket-start--hash-E5E5E5-bracket-end-"
                                            } else {
                                                "text--bracket-start--hash-333333-bracket-end-"
                                            })), "style" to _nS(_uM("fontSize" to unref(scale).scale(14)))), _tD(item.label), 7)
                                        ), 12, _uA("onClick"))
                                    }), 128)
                                ))
                            ), 6)
                        )
                    }), "default" to withSlotCtx(fun(): UTSArray<Any> {
                        // Default slot: the visible trigger is an icon named "rmore", tinted with
                        // the same starColor as the unfavorited star and sized by scale.scale(20).
                        return _uA(
                            _cV(_component, _uM("name" to "rmore", "color" to starColor.value, "size" to unref(scale).scale(20)), null, 8, _uA("color", "size"))
                        )
                    }), "_" to 1), 8, _uA("modelValue", "onUpdate:modelValue"))
                ))
            ))
        )
    }

    /**
     * Returns three span children whose widths come from leftSpan, centerSpan and rightSpan as
     * read at call time. The touch handlers, quizEnabled, onQuizing, quizItems, onQuizFinish,
     * onQuizSubmit and quizTitle are used here directly. The remaining state goes to the left
     * span's builder.
     */
    private fun setupLambda199(_component: Any, leftSpan: Ref<Number>, centerSpan: Ref<Number>, rightSpan: Ref<Number>, isOpen: Ref<Boolean>, article: Ref<ArticleDetail?>, progress: Ref<Number>, isLoading: Ref<Boolean>, hasResult: ComputedRef<Boolean>, contentNodes: Ref<UTSArray<Any>>, title: Ref<String>, orientation: Ref<String>, highlight: Ref<HighlightInfo>, onHighlight: KFunction<Unit>, textColor: ComputedRef<String>, fontClass: ComputedRef<String>, fontSize: Ref<Number>, lineHeight: Ref<Number>, bookmarkArticle: Ref<ArticleDetail?>, scrollOffset: Ref<Number>, onScroll: (event: UniScrollEvent) -> Unit, onScrollEnd: () -> Unit, onScrollStart: () -> Unit, shareArticle: Ref<ArticleDetail?>, showShare: Ref<Boolean>, onShare: KFunction<Unit>, onCopy: KFunction<Unit>, shareText: ComputedRef<String>, showMenu: Ref<Boolean>, menuTitle: ComputedRef<String>, menuSubtitle: ComputedRef<String>, onMenuOpen: () -> Unit, onMenuClose: () -> Unit, onLink: (url: String) -> Unit, paragraphs: ComputedRef<UTSArray<paragraphContent>>, glossary: ComputedRef<UTSArray<GlossaryItem>>, glossaryIndex: Ref<Number>, scale: UiScale, quizState: ComputedRef<Number>, loadQuiz: KFunction<UTSPromise<Unit>>, quizActive: Ref<Boolean>, quizIndex: Ref<Number>, onQuizNext: KFunction<Unit>, onTouchStart: KFunction<Unit>, onTouchMove: KFunction<Unit>, onTouchEnd: KFunction<Unit>, quizEnabled: Ref<Boolean>, onQuizing: KFunction<Unit>, quizItems: Ref<UTSArray<QuizListItem>>, onQuizFinish: KFunction<Unit>, onQuizSubmit: KFunction<Unit>, quizTitle: ComputedRef<String>): UTSArray<Any> {
        return _uA(
            _cV(_component, _uM("span" to leftSpan.value, "class" to "relative h-full flex flex-col overflow-hidden"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                // Passes the reading, share, menu, glossary and quiz-progress state on unchanged.
                // The left span's layout therefore depends entirely on setupLambda199Lambda196
                // receiving the arguments in this order.
                return setupLambda199Lambda196(isOpen, article, progress, isLoading, hasResult, contentNodes, title, orientation, highlight, onHighlight, textColor, fontClass, fontSize, lineHeight, bookmarkArticle, scrollOffset, onScroll, onScrollEnd, onScrollStart, shareArticle, showShare, onShare, onCopy, shareText, showMenu, menuTitle, menuSubtitle, onMenuOpen, onMenuClose, onLink, paragraphs, glossary, glossaryIndex, scale, quizState, loadQuiz, quizActive, quizIndex, onQuizNext)
            }), "_" to 1), 8, _uA(
                "span"
            )),
            _cV(_component, _uM("span" to centerSpan.value), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                // Center divider. Touchmove carries "stop" and "prevent", so a drag neither
                // bubbles nor triggers default scrolling. Touchcancel goes to onTouchEnd, so an
                // interrupted drag finishes the same way as a lifted finger. The visible handle is
                // a full-height bar with a scaled width of 2.
                return _uA(
                    _cE("view", _uM("class" to "w-full h-full uni-center rounded cursor-move", "onTouchstart" to onTouchStart, "onTouchmove" to withModifiers(onTouchMove, _uA("stop", "prevent")), "onTouchend" to onTouchEnd, "onTouchcancel" to onTouchEnd), _uA(
                        _cE("view", _uM("class" to "w-full h-full uni-center z-20 relative"), _uA(
                            _cE("view", _uM("class" to "absolute h-full w-full uni-center z-10"), _uA(
                                _cE("view", _uM("class" to "bg-black-slash-20 rounded", "style" to _nS(_uM("width" to unref(scale).px(2), "height" to "100%"))), null, 4)
                            ))
                        ))
                    ), 32)
                )
            }), "_" to 1), 8, _uA(
                "span"
            )),
            _cV(_component, _uM("span" to rightSpan.value), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                // The right column is a vertical scroll-view with its scrollbar hidden. It always
                // yields four entries keyed 0 to 3 in a fixed order, and each entry is either a
                // quiz component or its v-if alternative.
                return _uA(
                    _cE("scroll-view", _uM("class" to "w-full h-full", "scroll-y" to "", "show-scrollbar" to false), _uA(
                        if (isTrue(!quizEnabled.value && quizState.value < 3 && !numberEquals(quizState.value, 5))) {
                            // The tip gets the pad device type and the current orientation. Its
                            // "quizing" event goes to onQuizing.
                            _cV(unref(GenComponentsQuizTipClass), _uM("key" to 0, "class" to _nC(unref(parseClass)(_uA(
                                "pb--bracket-start-32px-bracket-end-",
                                "px--bracket-start-32px-bracket-end-"
                            ))), "device-type" to "pad", "device-orientation" to orientation.value, "onQuizing" to onQuizing), null, 8, _uA("class", "device-orientation"))
                        } else {
                            // When the tip's condition fails, this branch still yields an entry,
                            // so the later keyed children keep their positions.
                            _cC("v-if", true)
                        },
                        if (isTrue(quizEnabled.value && hasResult.value && !numberEquals(quizState.value, 5))) {
                            // The result view shows when the quiz is enabled, a result exists and
                            // quizState is not 5. It receives quizItems, and its "finish" event
                            // goes to onQuizFinish.
                            _cV(unref(GenComponentsQuizResultClass), _uM("key" to 1, "class" to "pb--bracket-start-32px-bracket-end-", "device-type" to "pad", "device-orientation" to orientation.value, "value" to quizItems.value, "onFinish" to onQuizFinish), null, 8, _uA("device-orientation", "value"))
                        } else {
                            _cC("v-if", true)
                        },
                        if (isTrue(quizEnabled.value && !hasResult.value && !numberEquals(quizState.value, 5))) {
                            // The list view uses the opposite hasResult test, so while the quiz is
                            // enabled and quizState is not 5, exactly one of the list and the
                            // result appears. Its "submit" event goes to onQuizSubmit.
                            _cV(unref(GenComponentsQuizListClass), _uM("key" to 2, "class" to "pb--bracket-start-32px-bracket-end-", "device-type" to "pad", "device-orientation" to orientation.value, "value" to quizItems.value, "onSubmit" to onQuizSubmit), null, 8, _uA("device-orientation", "value"))
                        } else {
                            _cC("v-if", true)
                        },
                        if (numberEquals(quizState.value, 5)) {
                            // quizState 5 shows the review alone. The three branches above all
                            // require quizState not to be 5, and 5 < 3 is false for the tip, so
                            // none of them renders regardless of quizEnabled.
                            _cV(unref(GenComponentsQuizReviewClass), _uM("key" to 3, "device-type" to "pad", "device-orientation" to orientation.value, "value" to quizItems.value, "title" to quizTitle.value), null, 8, _uA("device-orientation", "value", "title"))
                        } else {
                            _cC("v-if", true)
                        }
                    ))
                )
            }), "_" to 1), 8, _uA(
                "span"
            ))
        )
    }
}
