/*
 * Holds the classic reader page, whose constructor registers page lifecycle hooks and whose
 * companion holds stateless helpers that the page setup calls with its reactive refs. Those refs
 * carry all state between calls, and several helpers are meant to run as pairs: start and stop
 * timing, then touch start, move and end for the content area and for the bottom navigation. Touch
 * start records a baseline that move measures against and end settles. The translation-limit check
 * runs as a promise that reports its answer through a callback rather than a return value, and the
 * header measurement writes its result into refs once layout is done.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.AsyncApiSuccessResult
import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.createSelectorQuery as uni_createSelectorQuery
import io.dcloud.uniapp.extapi.getSystemInfoSync as uni_getSystemInfoSync
import io.dcloud.uniapp.extapi.hideLoading as uni_hideLoading
import io.dcloud.uniapp.extapi.setNavigationBarColor as uni_setNavigationBarColor
import io.dcloud.uniapp.extapi.showLoading as uni_showLoading
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NodeInfo
import io.dcloud.uniapp.framework.extapi.SetNavigationBarColorOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.runtime.UniTouch
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.div
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.times
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

/*
 * Classic reader page. The constructor wires scroll, show, load and hide
 * handlers; the companion holds helpers for reading timing, the
 * translation-limit check, navigation bar colour and touch handling for the
 * content and the bottom navigation.
 */
open class GenPagesReadClassicPad : Page {
    /**
     * Each hook is tied to this instance through __ins; the show, load and hide hooks also
     * broadcast a matching global "page.*" event with a null payload.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
        // Passes every scroll offset to scroller, so anything listening there follows the page
        // position.
        onPageScroll(fun(options: OnPageScrollOptions) {
            scroller.emit(options.scrollTop)
        }, __ins)
        onPageShow(fun() {
            updateTitle()
            uni__emit("page.onShow", null)
        }, __ins)
        onLoad(fun(options: OnLoadOptions) {
            // The watch is set up at load time, so the title follows later locale changes and not
            // only the refresh done on each show.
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
         * Component options for the page: attributes are inherited, and no props, emits,
         * injections or child components are declared.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
        @Suppress("USELESS_CAST")
        fun setupGenStartTiming(
            readingTimerStarted: Ref<Boolean>,
            readingStartAt: Ref<Number>
        ) {
            // Returns early when the timer is already running, so a repeated start keeps the
            // earlier start time and nothing is counted twice.
            if (readingTimerStarted.value) {
                return
            }
            readingTimerStarted.value = true
            readingStartAt.value = Date.now()
        }
        fun setupGenStopTiming(
            readingTimerStarted: Ref<Boolean>,
            readingStartAt: Ref<Number>,
            accumulatedReadingSeconds: Ref<Number>
        ) {
            // Does nothing unless a start is pending, which keeps stop safe to call after a stop.
            if (!readingTimerStarted.value) {
                return
            }
            readingTimerStarted.value = false
            // The elapsed time is not rounded. A start at 10000 ms and a stop at 13500 ms add 3.5
            // seconds, and the start time is reset to 0 so it cannot be counted again.
            if (readingStartAt.value > 0) {
                val elapsed = (Date.now() - readingStartAt.value) / 1000
                accumulatedReadingSeconds.value = accumulatedReadingSeconds.value + elapsed
                readingStartAt.value = 0
            }
        }
        @Suppress("USELESS_CAST")
        fun setupGenCheckTranslationLimit(
            hasCheckedTranslationLimit: Ref<Boolean>,
            notVipVisible: Ref<Boolean>,
            callback: (canUse: Boolean) -> Unit
        ): UTSPromise<Unit> {
            // The answer always goes through callback on every path. The promise resolves with
            // Unit whether access was granted or refused.
            return wrapUTSPromise(suspend w@{
                // VIP users and sessions that already passed the check skip the server call
                if (userInfo?.value?.isVip == true) {
                    callback(true)
                    return@w
                }
                if (hasCheckedTranslationLimit.value) {
                    callback(true)
                    return@w
                }
                // The loading overlay is hidden on each exit below, and only after the overlay is
                // shown: the refusal branch, the error branch and the success tail.
                uni_showLoading(ShowLoadingOptions(title = "正在处理..."))
                try {
                    // If the response has no canUse field, or its value is not exactly true, the
                    // user is refused and the notVipVisible ref is set.
                    val result = request(RequestOptions__1(url = "/api/User/CheckLimit", method = "GET", data = _uO("type" to 2))).await() as UTSJSONObject
                    if ((result.get("canUse") as Boolean?) != true) {
                        uni_hideLoading(null)
                        notVipVisible.value = true
                        callback(false)
                        return@w
                    }
                } catch (e: Throwable) {
                    uni_hideLoading(null)
                    formatErrorToast(e)
                    callback(false)
                    return@w
                }
                // The usage increment is not awaited. A failure there is only logged and does not
                // change the result already granted to the caller.
                request(RequestOptions__1(url = "/api/User/AddLimit", method = "POST", data = _uO("type" to 2))).`catch`(fun(err) {
                    console.error("增加翻译次数失败", err)
                })
                uni_hideLoading(null)
                // Once set, this flag lets later calls in the session pass without a server round
                // trip.
                hasCheckedTranslationLimit.value = true
                callback(true)
            })
        }
        fun setupGenSetNavigationColor(isLight: Boolean) {
            // Light mode gets white front colour on a light grey bar, otherwise black on a dark
            // grey bar. Failures, reported either by callback or by an exception, are ignored.
            try {
                uni_setNavigationBarColor(SetNavigationBarColorOptions(frontColor = if (isLight) "#ffffff" else "#000000", backgroundColor = if (isLight) "#eaeaea" else "#202020", success = fun(res: AsyncApiSuccessResult) {}, fail = fun(err) {}))
            }
             catch (err: Throwable) {}
        }
        fun setupGenOnContentTouchStart(
            touchStartY: ObjectRef<Number>,
            touchStartX: ObjectRef<Number>,
            touchStartScroll: ObjectRef<Number>,
            displayScroll: Ref<Number>,
            touchMoved: BooleanRef,
            translationPanelDragging: Ref<Boolean>,
            event: UniTouchEvent
        ) {
            // Records the baseline that touch move measures against and resets the gesture state.
            // A touch event with no points leaves the previous baseline in place.
            if (event.touches.length > 0) {
                touchStartY.element = (event.touches[0] as UniTouch).clientY
                touchStartX.element = (event.touches[0] as UniTouch).clientX
                touchStartScroll.element = displayScroll.value
                touchMoved.element = false
                translationPanelDragging.value = false
            }
        }
        private fun _setupParagraphContentIndex(
            contentIndex: Ref<String>,
            paraIndex: ObjectRef<Number>
        ) {
            // Builds the id from the paragraph index in base 10, so index 3 gives
            // "paragraph-content-index--3".
            contentIndex.value = "paragraph-content-index--" + paraIndex.element.toString(10)
        }
        fun setupGenOnContentTouchMove(
            touchStartY: ObjectRef<Number>,
            touchStartX: ObjectRef<Number>,
            touchMoved: BooleanRef,
            shouldShowTranslationPanel: ComputedRef<Boolean>,
            translationPanelDragging: Ref<Boolean>,
            displayScroll: Ref<Number>,
            isVip: Ref<Boolean>,
            setupGenCheckTranslationLimit: (() -> Unit),
            touchStartScroll: ObjectRef<Number>,
            maxScrollable: ComputedRef<Number>,
            pageScrollTop: Ref<Number>,
            event: UniTouchEvent
        ) {
            if (numberEquals(event.touches.length, 0)) {
                return
            }
            val clientY = (event.touches[0] as UniTouch).clientY
            val clientX = (event.touches[0] as UniTouch).clientX
            // Positive differences mean the finger moved up or left. For example, a start at Y 300
            // and a current Y of 270 gives diffY 30.
            val diffY = touchStartY.element - clientY
            val diffX = touchStartX.element - clientX
            // The first significant move decides whether the gesture drags the panel
            if (!touchMoved.element) {
                // A move that is mostly sideways and over 5 px marks the gesture as moved but
                // never starts a panel drag. Moves under 5 px vertically stay undecided until a
                // later event.
                if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > 5) {
                    touchMoved.element = true
                    return
                }
                if (Math.abs(diffY) < 5) {
                    return
                }
                touchMoved.element = true
                // While the panel is shown, an upward move or a scrolled view never drags. For VIP
                // users, a downward pull of more than 20 px with displayScroll under 5 runs the
                // limit check instead. Only non-VIP users at the top drag.
                if (shouldShowTranslationPanel.value) {
                    if (diffY > 0) {
                        translationPanelDragging.value = false
                        return
                    } else if (displayScroll.value > 0) {
                        translationPanelDragging.value = false
                        return
                    } else if (isVip.value) {
                        if (displayScroll.value < 5 && diffY < -20) {
                            setupGenCheckTranslationLimit.invoke()
                        }
                        translationPanelDragging.value = false
                        return
                    } else {
                        translationPanelDragging.value = true
                    }
                } else {
                    // While the panel is hidden, an upward move always drags. A downward move for
                    // a VIP user, or while already scrolled, only runs the limit check under the
                    // same 20 px and 5 rule.
                    if (diffY > 0) {
                        translationPanelDragging.value = true
                    } else if (displayScroll.value > 0 || isVip.value) {
                        if (displayScroll.value < 5 && diffY < -20 && isVip.value) {
                            setupGenCheckTranslationLimit.invoke()
                        }
                        translationPanelDragging.value = false
                        return
                    } else {
                        translationPanelDragging.value = true
                    }
                }
            }
            // Once decided, the choice holds for the rest of the gesture. Dragging consumes the
            // event and sets pageScrollTop from the start scroll plus diffY, clamped to [0,
            // maxScrollable]. With a start of 0 and a max of 100, a diffY of 40 gives 40 and a
            // diffY of 150 gives 100.
            if (translationPanelDragging.value) {
                event.preventDefault()
                event.stopPropagation()
                val next = touchStartScroll.element + diffY
                pageScrollTop.value = Math.max(0, Math.min(maxScrollable.value, next))
            }
        }
        fun setupGenOnContentTouchEnd(
            translationPanelDragging: Ref<Boolean>,
            contentTranslateRatio: ComputedRef<Number>,
            displayScroll: Ref<Number>,
            maxScrollable: ComputedRef<Number>
        ) {
            // Snaps displayScroll to one end: a ratio above 0.5 goes fully open at maxScrollable,
            // anything else goes back to 0.
            translationPanelDragging.value = false
            if (contentTranslateRatio.value > 0.5) {
                displayScroll.value = maxScrollable.value
            } else {
                displayScroll.value = 0
            }
        }
        fun setupGenOnTouchStart(
            bottomNavTouching: Ref<Boolean>,
            bottomNavTouchStartX: Ref<Number>,
            bottomNavStartOffset: Ref<Number>,
            bottomNavCurrentOffset: Ref<Number>,
            bottomNavBaseOffsetPercent: Ref<Number>,
            bottomNavHoverBase: Ref<Number>,
            event: UniTouchEvent
        ) {
            // Stores the touch X and copies the current and hover offsets as the baseline for move
            // and end. It reads touches[0] without checking the length.
            bottomNavTouching.value = true
            bottomNavTouchStartX.value = (event.touches[0] as UniTouch).clientX
            bottomNavStartOffset.value = bottomNavCurrentOffset.value
            bottomNavBaseOffsetPercent.value = bottomNavHoverBase.value
        }
        fun setupGenOnTouchMove(
            bottomNavTouching: Ref<Boolean>,
            bottomNavTouchStartX: Ref<Number>,
            bottomNavStartOffset: Ref<Number>,
            bottomNavCurrentOffset: Ref<Number>,
            bottomNavSwitchLimit: Number,
            bottomNavBaseOffsetPercent: Ref<Number>,
            offsetAngle: Number,
            bottomNavAnimateOffset: Ref<Number>,
            bottomNavTransformOffset: Ref<Number>,
            event: UniTouchEvent
        ) {
            if (!bottomNavTouching.value) {
                return
            }
            // Converts the horizontal travel into a rounded share of 24 of the screen width. With
            // a width of 400 and a travel of 50, the delta is 3.
            val deltaX = (event.touches[0] as UniTouch).clientX - bottomNavTouchStartX.value
            val deltaPercent = (deltaX / uni_getSystemInfoSync().screenWidth) * 24
            val roundedDelta = Math.round(deltaPercent)
            val targetOffset = bottomNavStartOffset.value + roundedDelta
            // The two offsets move in opposite directions by the same delta. With a start and
            // current offset of 6, the target is 9 and the animate offset is 3.
            var animateOffset = bottomNavCurrentOffset.value - roundedDelta
            var finalOffset = targetOffset
            // Clamp both offsets into [bottomNavSwitchLimit, offsetAngle]; the other side takes the remainder of 24
            if (targetOffset < bottomNavSwitchLimit) {
                finalOffset = bottomNavSwitchLimit
                animateOffset = 24 - bottomNavBaseOffsetPercent.value - bottomNavSwitchLimit
            } else if (animateOffset < bottomNavSwitchLimit) {
                finalOffset = 24 - bottomNavBaseOffsetPercent.value - bottomNavSwitchLimit
                animateOffset = bottomNavSwitchLimit
            }
            if (finalOffset > offsetAngle) {
                finalOffset = offsetAngle
                animateOffset = 24 - bottomNavBaseOffsetPercent.value - offsetAngle
            } else if (animateOffset > offsetAngle) {
                finalOffset = 24 - bottomNavBaseOffsetPercent.value - offsetAngle
                animateOffset = offsetAngle
            }
            // finalOffset goes to bottomNavAnimateOffset and animateOffset goes to
            // bottomNavTransformOffset.
            bottomNavAnimateOffset.value = finalOffset
            bottomNavTransformOffset.value = animateOffset
        }
        fun setupGenOnTouchEnd(
            bottomNavTouching: Ref<Boolean>,
            bottomNavStartOffset: Ref<Number>,
            bottomNavCurrentOffset: Ref<Number>,
            bottomNavBaseOffsetPercent: Ref<Number>,
            bottomNavHoverBase: Ref<Number>
        ) {
            // Without an active touch this does nothing. Otherwise it commits the current and
            // hover offsets as the new baseline for the next gesture.
            if (!bottomNavTouching.value) {
                return
            }
            bottomNavTouching.value = false
            bottomNavStartOffset.value = bottomNavCurrentOffset.value
            bottomNavBaseOffsetPercent.value = bottomNavHoverBase.value
        }
        fun setupGenMeasureHeaderHeight(
            headerOverlayHeight: Ref<Number>,
            headerOverlayReady: Ref<Boolean>
        ) {
            // Waits for nextTick so the header layer has been rendered before the selector query
            // measures it.
            nextTick(fun() {
                val query = uni_createSelectorQuery()
                query.select("#classic-header-layer").boundingClientRect(fun(rect) {
                    // The ready flag is set only after a real height is stored. A missing node or
                    // a null height leaves both refs unchanged.
                    if (rect != null) {
                        val info = rect as NodeInfo
                        if (info.height != null) {
                            headerOverlayHeight.value = info.height!!
                            headerOverlayReady.value = true
                        }
                    }
                }).exec()
            })
        }
        /**
         * The style table is built on first access and then reused.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(_uA(styles0)) }
    }
}
