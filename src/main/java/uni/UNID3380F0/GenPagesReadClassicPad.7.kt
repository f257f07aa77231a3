/*
 * Assembles the pad reading page's three side-by-side column regions from reactive state that the
 * caller passes in. buildLayoutSlots owns no state: it takes refs, computed values and handler
 * functions, reads their current values while building, and returns the regions in a fixed order:
 * content, drag handle, quiz. The content region forwards most of its arguments to a separate
 * helper. The handle region sends touch events to the supplied callbacks. The quiz region picks
 * among tip, list, result and review views from quizActive, quizFinished and quizStage.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniScrollEvent
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.numberEquals
import kotlin.reflect.KFunction

/**
 * The class holds no fields of its own here; the layout builder depends only on its arguments.
 */
open class GenPagesReadClassicPad : io.dcloud.uniapp.framework.Page {
  // Builds the three span regions of the pad reading layout: the reading content,
  // the drag handle between the columns and the quiz column.
  private fun buildLayoutSlots(
    spanComponent: Any?,
    mainSpan: Ref<Number>,
    handleSpan: Ref<Number>,
    quizSpan: Ref<Number>,
    listCtx: Any?,
    listView: Ref<GenUniModulesCoolUiComponentsClListViewClListView>,
    listItems: ComputedRef<UTSArray<ClListViewItem>>,
    listKey: Ref<String>,
    onListScroll: (UniScrollEvent) -> Unit,
    onListReady: () -> Unit,
    loadChapter: () -> UTSPromise<Unit>,
    onChapterLoaded: KFunction<Unit>,
    chapterDetail: Ref<ChapterDetail>,
    deviceOrientation: Ref<String>,
    quizFinished: ComputedRef<Boolean>,
    sidebarOpen: Ref<Boolean>,
    uiScale: UiScale,
    currentChapter: Ref<ChapterItem>,
    reviewTitle: ComputedRef<String>,
    templateRefs: Refs,
    quizStage: Ref<Number>,
    onPanelReady: KFunction<Unit>,
    highlight: Ref<HighlightInfo>,
    pageCount: ComputedRef<Number>,
    onPageChange: KFunction<Unit>,
    onNextPage: KFunction<UTSPromise<Unit>>,
    paragraphs: Ref<UTSArray<paragraphContent>>,
    panelCtx: Any?,
    panelOpen: Ref<Boolean>,
    panelWidth: Ref<Number>,
    onTouchStart: KFunction<Unit>,
    onTouchMove: KFunction<Unit>,
    onTouchEnd: KFunction<Unit>,
    iconComponent: Any?,
    quizActive: Ref<Boolean>,
    onQuizing: KFunction<Unit>,
    quizItems: Ref<UTSArray<QuizListItem>>,
    onQuizFinish: KFunction<Unit>,
    onQuizSubmit: KFunction<Unit>
  ): UTSArray<Any?> {
    // The width of each region comes from mainSpan, handleSpan and quizSpan, read when this runs,
    // so changing one of those refs changes how the row is split; only the content region gets the
    // relative full-height flex-column classes.
    return _uA(
      _cV(spanComponent, _uM("span" to mainSpan.value, "class" to "relative h-full flex flex-col"), _uM("default" to withSlotCtx(fun():UTSArray<Any> {
        // Every list, chapter, highlight, pagination, paragraph and panel argument passes through
        // to the helper unchanged and in this order, so adding a parameter means threading it
        // through both signatures.
        return `setup$lambda$136$lambda$135$lambda$134$lambda$130$lambda$127`(listCtx, listView, listItems, listKey, onListScroll, onListReady, loadChapter, onChapterLoaded, chapterDetail, deviceOrientation, quizFinished, sidebarOpen, uiScale, currentChapter, reviewTitle, templateRefs, quizStage, onPanelReady, highlight, pageCount, onPageChange, onNextPage, paragraphs, panelCtx, panelOpen, panelWidth)
      }), "_" to 1), 8, _uA(
        "span"
      )),
      _cV(spanComponent, _uM("span" to handleSpan.value), _uM("default" to withSlotCtx(fun():UTSArray<Any> {
        // touchmove uses the stop and prevent modifiers, so a drag on the handle neither
        // propagates nor starts default scrolling; touchcancel goes to onTouchEnd, so an
        // interrupted drag ends the same way as a lifted finger. The visible handle is a bar
        // uiScale.px(2) wide at full height, with a "split" icon of size uiScale.scale(42) placed
        // above it by its higher z class.
        return _uA(
          _cE("view", _uM("class" to "w-full h-full uni-center rounded cursor-move", "onTouchstart" to onTouchStart, "onTouchmove" to withModifiers(onTouchMove, _uA(
            "stop",
            "prevent"
          )), "onTouchend" to onTouchEnd, "onTouchcancel" to onTouchEnd), _uA(
            _cE("view", _uM("class" to "w-full h-full uni-center z-20 relative"), _uA(
              _cE("view", _uM("class" to "absolute h-full w-full uni-center z-10"), _uA(
                _cE("view", _uM("class" to "bg-black-slash-20 rounded", "style" to _nS(_uM("width" to unref(uiScale).px(2), "height" to "100%"))), null, 4)
              )),
              _cV(iconComponent, _uM("pt" to _uO("className" to "font-bold z-30"), "size" to unref(uiScale).scale(42), "name" to "split", "color" to "primary"), null, 8, _uA(
                "size"
              ))
            ))
          ), 32)
        )
      }), "_" to 1), 8, _uA(
        "span"
      )),
      _cV(spanComponent, _uM("span" to quizSpan.value), _uM("default" to withSlotCtx(fun():UTSArray<Any> {
        // The quiz column scrolls vertically with no visible scrollbar, and each of its four
        // children is decided independently.
        return _uA(
          _cE("scroll-view", _uM("class" to "w-full h-full", "scroll-y" to "", "show-scrollbar" to false), _uA(
            if (isTrue(!quizActive.value && !quizFinished.value)) {
              // The tip shows only while quizActive and quizFinished are both false; its quizing
              // event goes to onQuizing, and it is padded by 32 scaled units on the bottom, left
              // and right.
              _cV(unref(GenComponentsQuizTipClass), _uM("key" to 0, "class" to "flex-1", "style" to _nS(_uM("paddingBottom" to unref(uiScale).px(32), "paddingLeft" to unref(uiScale).px(32), "paddingRight" to unref(uiScale).px(32))), "device-type" to "pad", "device-orientation" to deviceOrientation.value, "onQuizing" to onQuizing), null, 8, _uA(
                "style",
                "device-orientation"
              ))
            } else {
              _cC("v-if", true)
            },
            if (isTrue(quizActive.value && quizFinished.value)) {
              // The result needs both flags true; with active=false and finished=true, none of the
              // tip, result or list views appears.
              _cV(unref(GenComponentsQuizResultClass), _uM("key" to 1, "style" to _nS(_uM("paddingBottom" to unref(uiScale).px(32))), "device-type" to "pad", "device-orientation" to deviceOrientation.value, "value" to quizItems.value, "onFinish" to onQuizFinish), null, 8, _uA(
                "style",
                "device-orientation",
                "value"
              ))
            } else {
              _cC("v-if", true)
            },
            if (isTrue(quizActive.value && !quizFinished.value)) {
              // The list shows while active and not finished, and it receives the same quizItems
              // as the result view; submitting goes to onQuizSubmit, while the result view's
              // finish goes to onQuizFinish.
              _cV(unref(GenComponentsQuizListClass), _uM("key" to 2, "style" to _nS(_uM("paddingBottom" to unref(uiScale).px(32))), "device-type" to "pad", "device-orientation" to deviceOrientation.value, "value" to quizItems.value, "onSubmit" to onQuizSubmit), null, 8, _uA(
                "style",
                "device-orientation",
                "value"
              ))
            } else {
              _cC("v-if", true)
            },
            if (numberEquals(quizStage.value, 3)) {
              // The review depends only on quizStage equalling 3 and ignores the two flags, so it
              // can render alongside the tip, list or result; it takes its title from reviewTitle
              // and has no padding or event handler.
              _cV(unref(GenComponentsQuizReviewClass), _uM("key" to 3, "device-type" to "pad", "device-orientation" to deviceOrientation.value, "value" to quizItems.value, "title" to reviewTitle.value), null, 8, _uA(
                "device-orientation",
                "value",
                "title"
              ))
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
