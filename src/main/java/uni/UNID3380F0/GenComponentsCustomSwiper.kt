/*
 * Implements a horizontally sliding card carousel for the uni-app Vue runtime: the list prop's
 * card objects become WordCard slides laid out in one flex row, and the row is shifted by a
 * translateX value. setup creates the shared reactive state (active index, measured container
 * width, translation, touch state and two timer holders) and passes the same refs to the companion
 * functions. Touch handlers, the autoplay interval and the exposed next/prev/toIndex all move the
 * carousel by writing activeIndex. A post-flush watcher then recomputes translateX and emits
 * change. After mounting, the container must be measured before any position can be computed, and
 * the row stays transparent until isReady turns true.
 */
package uni.UNID3380F0

import com.google.gson.reflect.TypeToken
import io.dcloud.uniapp.*
import io.dcloud.uniapp.extapi.*
import io.dcloud.uniapp.extapi.createSelectorQuery as uni_createSelectorQuery
import io.dcloud.uniapp.framework.extapi.NodeInfo
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.console

/**
 * Component class whose props are delegated to the runtime $props map; the navigation methods are
 * reached through the functions that setup publishes with expose.
 */
@Suppress("invisible_reference", "invisible_member")
open class GenComponentsCustomSwiper : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    /**
     * Pass-through styling object; setup serializes it to JSON and parses it into PassThrough__23,
     * so only keys that type knows are used.
     */
    open var pt: Any by `$props`
    open var list: Any by `$props`
    /**
     * Both margins accept a Number or a String, so every reader turns them into text with
     * toString(10) and passes that to getNum before doing arithmetic.
     */
    open var previousMargin: Any by `$props`
    open var nextMargin: Any by `$props`
    open var autoplay: Boolean by `$props`
    open var interval: Number by `$props`
    open var showDots: Boolean by `$props`
    open var disableTouch: Boolean by `$props`
    open var height: Any by `$props`
    open var imageMode: String by `$props`
    open var initialIndex: Number by `$props`
    /**
     * The getter reads whatever setup exposed under "next", and the setter replaces that entry, so
     * callers always run the currently exposed function.
     */
    open var next: () -> Unit
        get() {
            return unref(this.`$exposed`["next"]) as () -> Unit
        }
        set(value) {
            setRefValue(this.`$exposed`, "next", value)
        }
    open var prev: () -> Unit
        get() {
            return unref(this.`$exposed`["prev"]) as () -> Unit
        }
        set(value) {
            setRefValue(this.`$exposed`, "prev", value)
        }
    /**
     * Forwards to the exposed toIndex function with both arguments packed into an array;
     * withAnimation defaults to true here as well.
     */
    open fun toIndex(index: Number, withAnimation: Boolean = true) {
        callKotlinFunction(this.`$exposed`["toIndex"]!!, _uA(index, withAnimation))
    }
    companion object {
        /**
         * Sets translateX for activeIndex. Each slide is the container width minus both gaps, and
         * the row is shifted left by index slide widths plus the leading gap. When a transition is
         * running and immediate is false, the work is deferred 10ms and any earlier pending update
         * is replaced. Otherwise it is applied at once and any pending deferred update is
         * cancelled. Nothing changes while the width or slide count is 0 or the index is out of
         * range.
         */
        fun updateSlidePosition(containerWidth: Ref<Number>, slidesLength: ComputedRef<Number>, activeIndex: Ref<Number>, __props: GenComponentsCustomSwiper, isAnimating: Ref<Boolean>, positionTimer: kotlin.jvm.internal.Ref.ObjectRef<Number>, translateX: Ref<Number>, immediate: Boolean = false) {
            try {
                val width = containerWidth.value
                val total = slidesLength.value
                val index = activeIndex.value
                val previousGap = getNum("" + __props.previousMargin.toString(10))
                val nextGap = getNum("" + __props.nextMargin.toString(10))
                // Guards against positioning before the container is measured, on an empty list,
                // or with an index outside 0 until total - 1.
                if (!numberEquals(width, 0) && !numberEquals(total, 0) && index >= 0 && index < total) {
                    // Wraps the calculation so the immediate path and the deferred timer share
                    // exactly the same arithmetic.
                    val applyPosition = fun() {
                        try {
                            var offset: Number = 0
                            run {
                                var i: Number = 0
                                // Adds the same slide width once per preceding slide, which equals
                                // index × itemWidth; when the gaps use up the whole width,
                                // itemWidth is not positive and the offset stays 0.
                                while (i < index) {
                                    val itemWidth = width - previousGap - nextGap
                                    if (itemWidth > 0) {
                                        offset = offset + itemWidth
                                    }
                                    i++
                                }
                            }
                            // Example: width 375, previousMargin 20, nextMargin 30 gives itemWidth
                            // 325; for index 2 the offset is 650 and translateX becomes -650 + 20
                            // = -630, leaving 20px of the previous slide visible.
                            translateX.value = -offset + previousGap
                        } catch (e: Throwable) {
                            console.error("updateSlidePosition calculate error:", e)
                        }
                    }
                    // While a transition runs, coalesce rapid updates into one deferred update
                    if (isAnimating.value && !immediate) {
                        // A holder value of 0 means no deferred update is pending; otherwise the
                        // older timer is cancelled so only the latest request runs.
                        if (!numberEquals(positionTimer.element, 0)) {
                            clearTimeout(positionTimer.element)
                        }
                        positionTimer.element = setTimeout(fun() {
                            applyPosition()
                            // Resetting to 0 after firing tells later calls that nothing is
                            // pending any more.
                            positionTimer.element = 0
                        }
                        , 10)
                        return
                    }
                    // An immediate update cancels any queued deferred one, which could otherwise
                    // fire later and overwrite this position.
                    if (!numberEquals(positionTimer.element, 0)) {
                        clearTimeout(positionTimer.element)
                        positionTimer.element = 0
                    }
                    applyPosition()
                }
            } catch (e: Throwable) {
                console.error("updateSlidePosition error:", e)
            }
        }
        /**
         * Returns the same width for every slide, because index is not used: the container width
         * minus both gaps, or 0 while the width or slide count is still 0 or when reading the
         * values throws.
         */
        fun `setup$lambda$33$gen_getSlideWidth_fn`(containerWidth: Ref<Number>, slidesLength: ComputedRef<Number>, __props: GenComponentsCustomSwiper, index: Number): Number {
            try {
                val width = containerWidth.value
                val total = slidesLength.value
                val previousGap = getNum("" + __props.previousMargin.toString(10))
                val nextGap = getNum("" + __props.nextMargin.toString(10))
                if (!numberEquals(width, 0) && !numberEquals(total, 0)) {
                    return width - previousGap - nextGap
                }
                return 0
            } catch (e: Throwable) {
                console.error("getSlideWidth error:", e)
                return 0
            }
        }
        /**
         * Builds an item's inline style in three layers: the pass-through item style, then the
         * itemActive style for the active slide, whose keys overwrite the base ones, and last the
         * computed width. Because width is set last, pass-through styles cannot change it.
         * Example: item {opacity:0.5, width:"10px"}, itemActive {opacity:1}, slide width 325 gives
         * {opacity:1, width:"325px"} for the active slide.
         */
        fun `setup$lambda$33$gen_getItemStyle_fn`(passThrough: ComputedRef<PassThrough__23>, getSlideWidth: (Number) -> Number, item: WordCard, index: Number): UTSJSONObject {
            val style = _uO()
            val baseStyle = (passThrough.value.item?.style ?: _uO()) as UTSJSONObject
            val activeStyle = (passThrough.value.itemActive?.style ?: _uO()) as UTSJSONObject
            for (key in resolveUTSKeyIterator(baseStyle)) {
                style.set(key, baseStyle.get(key))
            }
            if (item.isActive) {
                for (key in resolveUTSKeyIterator(activeStyle)) {
                    style.set(key, activeStyle.get(key))
                }
            }
            style.set("width", getSlideWidth(index).toString(10) + "px")
            return style
        }
        /**
         * Same layering as the item style: base dot style, then dotActive keys override it for the
         * active dot; no size is forced here.
         */
        fun `setup$lambda$33$gen_getDotStyle_fn`(passThrough: ComputedRef<PassThrough__23>, item: WordCard): UTSJSONObject {
            val style = _uO()
            val baseStyle = (passThrough.value.dot?.style ?: _uO()) as UTSJSONObject
            val activeStyle = (passThrough.value.dotActive?.style ?: _uO()) as UTSJSONObject
            for (key in resolveUTSKeyIterator(baseStyle)) {
                style.set(key, baseStyle.get(key))
            }
            if (item.isActive) {
                for (key in resolveUTSKeyIterator(activeStyle)) {
                    style.set(key, activeStyle.get(key))
                }
            }
            return style
        }
        /**
         * Stores container width minus both gaps in slideWidth; getRect calls it right after a
         * positive width has been stored.
         */
        fun `setup$lambda$33$gen_calculateSlideWidth_fn`(containerWidth: Ref<Number>, __props: GenComponentsCustomSwiper, slideWidth: Ref<Number>) {
            try {
                val width = containerWidth.value
                val previousGap = getNum("" + __props.previousMargin.toString(10))
                val nextGap = getNum("" + __props.nextMargin.toString(10))
                val result = width - previousGap - nextGap
                slideWidth.value = result
            } catch (e: Throwable) {
                console.error("calculateSlideWidth error:", e)
            }
        }
        /**
         * Measures the .custom-swiper root to learn the container width, which every position
         * calculation needs. On success it stores the width, applies initialIndex, positions
         * immediately and reveals the row. A missing instance, a non-positive width or any thrown
         * error all schedule another attempt 100ms later through the same function.
         */
        fun `setup$lambda$33$gen_getRect_fn`(instance: VueComponent, containerWidth: Ref<Number>, calculateSlideWidth: () -> Unit, __props: GenComponentsCustomSwiper, activeIndex: Ref<Number>, isReady: Ref<Boolean>, slidesLength: ComputedRef<Number>, translateX: Ref<Number>, isAnimating: Ref<Boolean>, positionTimer: kotlin.jvm.internal.Ref.ObjectRef<Number>, __ins: ComponentInternalInstance) {
            // Once the swiper is unmounted, no further measurement or retry is made.
            if (__ins.isUnmounted) {
                return
            }
            try {
                // Without a component proxy the selector query cannot be scoped, so the attempt is
                // only rescheduled.
                if (instance == null) {
                    console.warn("getRect: proxy not available, retrying...")
                    setTimeout(fun() {
                        `setup$lambda$33$gen_getRect_fn`(instance, containerWidth, calculateSlideWidth, __props, activeIndex, isReady, slidesLength, translateX, isAnimating, positionTimer, __ins)
                    }
                    , 100)
                    return
                }
                // Scoping the query with in(instance) keeps it to this component's own
                // .custom-swiper root even when several swipers are on the page.
                uni_createSelectorQuery().`in`(instance).select(".custom-swiper").boundingClientRect(fun(ret) {
                    try {
                        // A missing width counts as 0 and leads to another attempt 100ms
                        // later. No retry limit exists, so an unmeasurable container keeps
                        // polling until the swiper is unmounted.
                        val width = (ret as NodeInfo).width ?: 0
                        if (width > 0) {
                            containerWidth.value = width
                            calculateSlideWidth()
                            // A negative initialIndex is ignored; an index at or beyond the slide
                            // count is still stored, but updateSlidePosition's range guard then
                            // leaves translateX unchanged.
                            if (__props.initialIndex >= 0 && !numberEquals(__props.initialIndex, activeIndex.value)) {
                                activeIndex.value = __props.initialIndex
                            }
                            // Deferred to the next tick so the new width and index have been
                            // applied before the immediate positioning; only then does isReady
                            // make the row visible and change get emitted. The post-flush watcher
                            // also sees the new containerWidth, so listeners can receive change
                            // for the same index more than once.
                            nextTick(fun() {
                                updateSlidePosition(containerWidth, slidesLength, activeIndex, __props, isAnimating, positionTimer, translateX, true)
                                isReady.value = true
                                __ins.emit("change", activeIndex.value)
                            }
                            )
                            return
                        }
                        console.warn("getRect: failed to get valid banner width, retrying...")
                        setTimeout(fun() {
                            `setup$lambda$33$gen_getRect_fn`(instance, containerWidth, calculateSlideWidth, __props, activeIndex, isReady, slidesLength, translateX, isAnimating, positionTimer, __ins)
                        }
                        , 100)
                    } catch (e: Throwable) {
                        // An error while reading the measurement is treated like a missing width
                        // and retried.
                        console.error("getRect boundingClientRect error:", e)
                        setTimeout(fun() {
                            `setup$lambda$33$gen_getRect_fn`(instance, containerWidth, calculateSlideWidth, __props, activeIndex, isReady, slidesLength, translateX, isAnimating, positionTimer, __ins)
                        }
                        , 100)
                    }
                }
                ).exec()
            } catch (e: Throwable) {
                // Errors while building or running the query are also retried after 100ms.
                console.error("getRect error:", e)
                setTimeout(fun() {
                    `setup$lambda$33$gen_getRect_fn`(instance, containerWidth, calculateSlideWidth, __props, activeIndex, isReady, slidesLength, translateX, isAnimating, positionTimer, __ins)
                }
                , 100)
            }
        }
        /**
         * Stops the autoplay interval and resets the holder to 0, so calling it again or with no
         * timer running does nothing.
         */
        fun `setup$lambda$33$gen_clearAutoplay_fn`(autoplayTimer: kotlin.jvm.internal.Ref.ObjectRef<Number>) {
            if (!numberEquals(autoplayTimer.element, 0)) {
                clearInterval(autoplayTimer.element)
                autoplayTimer.element = 0
            }
        }
        /**
         * Starts autoplay only with at least two slides and the autoplay prop on. Any running
         * interval is cleared first, so at most one exists. Each tick advances activeIndex and
         * wraps from the last slide to 0, for example 2 → 0 with three slides; ticks that arrive
         * during a touch are skipped. If a touch is in progress when this is called, no interval
         * is created.
         */
        fun `setup$lambda$33$gen_startAutoplay_fn`(slidesLength: ComputedRef<Number>, __props: GenComponentsCustomSwiper, clearAutoplay: () -> Unit, isTouching: Ref<Boolean>, isAnimating: Ref<Boolean>, autoplayTimer: kotlin.jvm.internal.Ref.ObjectRef<Number>, activeIndex: Ref<Number>) {
            if (slidesLength.value > 1 && __props.autoplay) {
                clearAutoplay()
                if (!isTouching.value) {
                    // Turns the transform transition on so index changes made by the interval
                    // animate instead of jumping.
                    isAnimating.value = true
                    autoplayTimer.element = setInterval(fun() {
                        if (!isTouching.value) {
                            if (activeIndex.value >= slidesLength.value - 1) {
                                activeIndex.value = 0
                            } else {
                                activeIndex.value++
                            }
                        }
                    }
                    , __props.interval)
                }
            }
        }
        /**
         * Begins a gesture unless touch is disabled or there is at most one slide. Autoplay stops
         * and the transition is switched off, so translateX then follows the finger without
         * easing. The start point, time and translation are recorded for onTouchMove and
         * onTouchEnd, and the direction lock is reset for the new gesture.
         */
        fun `setup$lambda$33$gen_onTouchStart_fn`(__props: GenComponentsCustomSwiper, slidesLength: ComputedRef<Number>, isTouching: Ref<Boolean>, clearAutoplay: () -> Unit, isAnimating: Ref<Boolean>, startX: Ref<Number>, startY: Ref<Number>, startTime: Ref<Number>, startTranslate: Ref<Number>, translateX: Ref<Number>, directionLocked: Ref<Boolean>, isHorizontalSwipe: Ref<Boolean>, event: UniTouchEvent) {
            if (__props.disableTouch || slidesLength.value <= 1) {
                return
            }
            isTouching.value = true
            clearAutoplay()
            isAnimating.value = false
            startX.value = event.touches[0].clientX
            startY.value = event.touches[0].clientY
            startTime.value = Date.now()
            startTranslate.value = translateX.value
            directionLocked.value = false
            isHorizontalSwipe.value = false
        }
        fun `setup$lambda$33$gen_onTouchMove_fn`(slidesLength: ComputedRef<Number>, __props: GenComponentsCustomSwiper, isTouching: Ref<Boolean>, startX: Ref<Number>, startY: Ref<Number>, directionLocked: Ref<Boolean>, isHorizontalSwipe: Ref<Boolean>, activeIndex: Ref<Number>, translateX: Ref<Number>, startTranslate: Ref<Number>, event: UniTouchEvent) {
            // Only moves that follow an accepted onTouchStart are processed, because isTouching is
            // set there alone.
            if (slidesLength.value > 1 && !__props.disableTouch && isTouching.value) {
                val currentX = event.touches[0].clientX
                val currentY = event.touches[0].clientY
                val deltaX = currentX - startX.value
                val deltaY = currentY - startY.value
                if (!directionLocked.value) {
                    // Decide once per gesture whether it is a vertical scroll or a horizontal swipe
                    val absX = Math.abs(deltaX)
                    val absY = Math.abs(deltaY)
                    // Thresholds: vertical once |dy| exceeds 4px and |dx|; horizontal once |dx|
                    // exceeds 20px and twice |dy|. Example: dx 25, dy 10 locks horizontal; dx 25,
                    // dy 13 stays undecided, because 25 is not greater than 26.
                    if (absY > 4 && absY > absX) {
                        directionLocked.value = true
                        isHorizontalSwipe.value = false
                        return
                    }
                    if (absX > 20 && absX > absY * 2) {
                        directionLocked.value = true
                        isHorizontalSwipe.value = true
                        // The move that locks the direction does not shift the slides; dragging
                        // starts with the next move event.
                        return
                    }
                } else if (isHorizontalSwipe.value) {
                    // Stops this move from bubbling further up, so ancestors do not react to it
                    // while the carousel is being dragged.
                    event.stopPropagation()
                    // The slides follow the finger at 90% of its travel.
                    val normalMove = deltaX * 0.9
                    val atStart = numberEquals(activeIndex.value, 0) && deltaX > 0
                    val atEnd = numberEquals(activeIndex.value, slidesLength.value - 1) && deltaX < 0
                    // Resist dragging past the first or last slide
                    val moveX = if (atStart || atEnd) deltaX * 0.2 else normalMove
                    // Offset is measured from the translation captured at touch start. Example:
                    // startTranslate -630 on a middle slide with dx -100 gives -720; on the last
                    // slide dragging left, the same dx gives -630 - 20 = -650.
                    translateX.value = startTranslate.value + moveX
                }
            }
        }
        /**
         * Ends a gesture, and is also used for touchcancel. A large or fast horizontal drag moves
         * one slide in the drag direction; otherwise the row snaps back to the current slide.
         * Autoplay resumes 300ms later. An undecided gesture also reaches the snap logic, but
         * translateX never moved, so deltaX is 0 and the current slide is kept.
         */
        fun `setup$lambda$33$gen_onTouchEnd_fn`(slidesLength: ComputedRef<Number>, isTouching: Ref<Boolean>, directionLocked: Ref<Boolean>, isHorizontalSwipe: Ref<Boolean>, isAnimating: Ref<Boolean>, translateX: Ref<Number>, startTranslate: Ref<Number>, startTime: Ref<Number>, activeIndex: Ref<Number>, getSlideWidth: (Number) -> Number, containerWidth: Ref<Number>, __props: GenComponentsCustomSwiper, positionTimer: kotlin.jvm.internal.Ref.ObjectRef<Number>, startAutoplay: () -> Unit) {
            if (slidesLength.value > 1 && isTouching.value) {
                isTouching.value = false
                // A vertical gesture never changed translateX, so only the transition flag is
                // restored and autoplay restarts. No snap happens here.
                if (directionLocked.value && !isHorizontalSwipe.value) {
                    isAnimating.value = true
                    startAutoplay()
                    return
                }
                // Re-enables the transition so the snap to the target slide animates.
                isAnimating.value = true
                // Uses the translation actually applied, which is already scaled by 0.9 or 0.2,
                // rather than the raw finger distance.
                val deltaX = translateX.value - startTranslate.value
                val duration = Date.now() - startTime.value
                // Velocity is in px per millisecond; a zero duration counts as no velocity,
                // avoiding a division by zero.
                val velocity: Number = if (duration > 0) Math.abs(deltaX) / duration else 0
                var targetIndex = activeIndex.value
                val width = getSlideWidth(activeIndex.value)
                // Example with slide width 325: the threshold is 97.5px, so a 120px finger drag
                // (108px applied) changes slide; a 50px flick in 100ms also does, because 0.5 >
                // 0.4.
                if (Math.abs(deltaX) > width * 0.3 || velocity > 0.4) {
                    // A positive delta means the row was pulled right, which reveals the previous
                    // slide; at the first or last slide the index stays put.
                    if (deltaX > 0 && activeIndex.value > 0) {
                        targetIndex = activeIndex.value - 1
                    } else if (deltaX < 0 && activeIndex.value < slidesLength.value - 1) {
                        targetIndex = activeIndex.value + 1
                    }
                }
                // An unchanged index triggers no watcher, so the snap back must be requested here;
                // since isAnimating is true, it runs through the deferred 10ms path.
                if (numberEquals(targetIndex, activeIndex.value)) {
                    updateSlidePosition(containerWidth, slidesLength, activeIndex, __props, isAnimating, positionTimer, translateX)
                } else {
                    // Changing the index leaves repositioning and the change event to the
                    // post-flush watcher.
                    activeIndex.value = targetIndex
                }
                setTimeout(fun() {
                    startAutoplay()
                }
                , 300)
            }
        }
        /**
         * Emits item-tap with the slide's position in the rendered list.
         */
        fun `setup$lambda$33$gen_handleSlideClick_fn`(__ins: ComponentInternalInstance, index: Number) {
            __ins.emit("item-tap", index)
        }
        /**
         * Moves one slide forward with animation and stops at the last slide; it does not wrap as
         * autoplay does.
         */
        fun `setup$lambda$33$gen_next_fn`(activeIndex: Ref<Number>, slidesLength: ComputedRef<Number>, isAnimating: Ref<Boolean>) {
            if (activeIndex.value < slidesLength.value - 1) {
                isAnimating.value = true
                activeIndex.value++
            }
        }
        /**
         * Moves one slide back with animation and stops at the first slide.
         */
        fun `setup$lambda$33$gen_prev_fn`(activeIndex: Ref<Number>, isAnimating: Ref<Boolean>) {
            if (activeIndex.value > 0) {
                isAnimating.value = true
                activeIndex.value--
            }
        }
        /**
         * Jumps to a slide; indices outside 0 until slideCount - 1 are ignored. With withAnimation
         * false the transition is switched off and the position is applied immediately after the
         * next tick; otherwise the index change is animated by the watcher's normal update.
         */
        fun `setup$lambda$33$toIndex`(slidesLength: ComputedRef<Number>, isAnimating: Ref<Boolean>, activeIndex: Ref<Number>, containerWidth: Ref<Number>, __props: GenComponentsCustomSwiper, translateX: Ref<Number>, positionTimer: kotlin.jvm.internal.Ref.ObjectRef<Number>, index: Number, withAnimation: Boolean) {
            if (index >= 0 && index < slidesLength.value) {
                if (!withAnimation) {
                    isAnimating.value = false
                    activeIndex.value = index
                    nextTick(fun() {
                        updateSlidePosition(containerWidth, slidesLength, activeIndex, __props, isAnimating, positionTimer, translateX, true)
                    }
                    )
                    return
                }
                isAnimating.value = true
                activeIndex.value = index
            }
        }
        /**
         * Builds a render key from the card's id, else its word, else the list index, followed by
         * a content status and a loading flag. A card gaining its translation or finishing loading
         * therefore gets a new key and its slide is re-created. Example: id "", word "apple", a
         * translation present and loading true give "apple_complete_l".
         */
        fun `setup$lambda$33$gen_getItemKey_fn`(item: WordCard, index: Number): String {
            val card = item.card
            var key = "" + index.toString(10)
            val status: String
            if (card != null) {
                if (card.id != null && card.id !== "") {
                    key = card.id!!
                } else if (card.word != null && card.word !== "") {
                    key = card.word!!
                }
                val hasTranslation = card.translation != null && card.translation !== ""
                val hasDefinitions = card.definitions != null && card.definitions!!.length > 0
                status = if (hasTranslation || hasDefinitions) "complete" else "partial"
            } else {
                status = "empty"
            }
            return key + "_" + status + "_" + (if (item.loading == true) "l" else "r")
        }
        /**
         * Component option values read by the runtime: the registered name and attribute
         * inheritance; inject is empty.
         */
        var name = "custom-swiper"
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Creates the component's reactive state and behavior, exposes next, prev and toIndex,
         * registers the watchers and lifecycle hooks, and returns the render function.
         */
        var setup = fun(__props: GenComponentsCustomSwiper, ctx: SetupContext): Any? {
            val __expose = ctx.expose
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsCustomSwiper
            val _cache = __ins.renderCache
            // The component proxy that getRect uses to scope its selector query.
            val instance = getCurrentInstance()!!.proxy
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // Style/class overrides for the inner parts, parsed from the `pt` prop
            val passThrough = computed(fun(): PassThrough__23 {
                // A round trip through JSON turns the free-form pt object into the typed
                // PassThrough__23; if parsing yields null, an empty object converted to that type
                // is used.
                val ptJson = (__props.pt as UTSJSONObject).toJSONObject().toJSONString()
                return JSON.parse<PassThrough__23>(ptJson) ?: UTSObject.toGenericType<PassThrough__23>(_uO(), object : TypeToken<PassThrough__23>() {
                }.type)
            }
            )
            // The single source of truth for the current slide; every navigation path writes it,
            // and the post-flush watcher turns it into a position.
            val activeIndex = ref<Number>(0)
            // Converts the list prop into WordCard slides. Anything that is not an array,
            // including the default empty object, yields no slides.
            val slides = computed(fun(): UTSArray<WordCard> {
                if (isArray(__props.list)) {
                    val source = __props.list as UTSArray<UTSJSONObject>
                    val result: UTSArray<WordCard> = _uA()
                    source.forEach(fun(item: UTSJSONObject, index: Number) {
                        val card = item.get("card") as UTSJSONObject?
                        if (numberEquals(index, 0) && card != null) {
                            val firstTranslation = card.get("translation") as String?
                            val firstDefinitions = card.get("definitions") as UTSArray<*>?
                        }
                        // Each field is read with an as cast, so a field holding a value of
                        // another runtime type throws out of this computed.
                        val explain: WordExplain?
                        if (card != null) {
                            val id = card.get("id") as String?
                            val word = card.get("word") as String?
                            val translation = card.get("translation") as String?
                            val definitions = card.get("definitions") as UTSArray<Definition>?
                            val examples = card.get("examples") as UTSArray<Example>?
                            val phrases = card.get("phrases") as UTSArray<Phrase>?
                            val derivatives = card.get("derivatives") as UTSArray<Derivative>?
                            val phonetic = card.get("phonetic") as String?
                            val sw = card.get("sw") as String?
                            val definition = card.get("definition") as String?
                            val pos = card.get("pos") as String?
                            val collins = card.get("collins") as String?
                            val oxford = card.get("oxford") as Boolean?
                            val tag = card.get("tag") as String?
                            val bnc = card.get("bnc") as String?
                            val frq = card.get("frq") as String?
                            val exchange = card.get("exchange") as String?
                            val detail = card.get("detail") as String?
                            val audio = card.get("audio") as String?
                            val ipaus = card.get("ipaus") as String?
                            val ipauk = card.get("ipauk") as String?
                            explain = WordExplain(phrases, examples, definitions, derivatives, id, word, phonetic, sw, definition, translation, pos, collins, oxford, tag, bnc, frq, exchange, detail, audio, ipaus, ipauk)
                        } else {
                            explain = null
                        }
                        // Entries without a card object are left out, so slide positions count
                        // only entries that have one.
                        if (explain != null) {
                            // A missing loading flag counts as false, and error stays null when
                            // absent.
                            val loading = (item.get("loading") ?: false) as Boolean
                            val error = item.get("error") as String?
                            result.push(WordCard(explain, numberEquals(index, activeIndex.value), loading, error))
                        }
                    }
                    )
                    return result
                }
                return _uA()
            }
            )
            // Number of built slides, which bounds every index check in this component.
            val slidesLength = computed(fun(): Number {
                val list = slides.value
                if (list != null && isArray(list)) {
                    return list.length
                }
                return 0
            }
            )
            // translateX is the row offset in px. isAnimating adds the is-animating class, whose
            // transform transition animates offset changes.
            val translateX = ref<Number>(0)
            val isAnimating = ref(false)
            val containerWidth = ref<Number>(0)
            val slideWidth = ref<Number>(0)
            val startX = ref<Number>(0)
            val startY = ref<Number>(0)
            val startTime = ref<Number>(0)
            val startTranslate = ref<Number>(0)
            val directionLocked = ref(false)
            val isHorizontalSwipe = ref(false)
            val isTouching = ref(false)
            // A plain mutable holder rather than a reactive ref, holding the deferred position
            // timer id or 0 when none is pending.
            val positionTimer = kotlin.jvm.internal.Ref.ObjectRef<Number>().apply { element = 0 }
            // Until this turns true the slide row is rendered with opacity 0, hiding it before the
            // first real positioning.
            val isReady = ref(false)
            // Local shorthand that passes setup's shared refs into the companion
            // updateSlidePosition.
            fun updateSlidePosition(immediate: Boolean = false) {
                GenComponentsCustomSwiper.updateSlidePosition(containerWidth, slidesLength, activeIndex, __props, isAnimating, positionTimer, translateX, immediate)
            }
            val getSlideWidth = SetupGetSlideWidth(containerWidth, slidesLength, __props)
            // Root style: the pass-through style with a height taken from the height prop through
            // getUnit; when getUnit returns null, no height is set.
            val containerStyle = computed(fun(): UTSJSONObject {
                val style = (passThrough.value.style ?: _uO()) as UTSJSONObject
                val height = getUnit(__props.height)
                if (height != null) {
                    style.set("height", height)
                }
                return style
            }
            )
            val getItemStyle = SetupGetItemStyle(passThrough, getSlideWidth)
            val getDotStyle = SetupGetDotStyle(passThrough)
            val calculateSlideWidth = SetupCalculateSlideWidth(containerWidth, __props, slideWidth)
            // Measures the container and retries every 100ms until a usable width is available
            val getRect = SetupGetRect(instance, containerWidth, calculateSlideWidth, __props, activeIndex, isReady, slidesLength, translateX, isAnimating, positionTimer, __ins)
            // Holds the autoplay interval id, with 0 meaning none is running.
            val autoplayTimer = kotlin.jvm.internal.Ref.ObjectRef<Number>().apply { element = 0 }
            val clearAutoplay = SetupClearAutoplay(autoplayTimer)
            val startAutoplay = GenComponentsCustomSwiperStartAutoplay(slidesLength, __props, clearAutoplay, isTouching, isAnimating, autoplayTimer, activeIndex)
            val onTouchStart = GenComponentsCustomSwiperOnTouchStart(__props, slidesLength, isTouching, clearAutoplay, isAnimating, startX, startY, startTime, startTranslate, translateX, directionLocked, isHorizontalSwipe)
            val onTouchMove = GenComponentsCustomSwiperOnTouchMove(slidesLength, __props, isTouching, startX, startY, directionLocked, isHorizontalSwipe, activeIndex, translateX, startTranslate)
            val onTouchEnd = SetupOnTouchEnd(slidesLength, isTouching, directionLocked, isHorizontalSwipe, isAnimating, translateX, startTranslate, startTime, activeIndex, getSlideWidth, containerWidth, __props, positionTimer, startAutoplay)
            val handleSlideClick = SetupHandleSlideClick(__ins)
            val next = SetupNext(activeIndex, slidesLength, isAnimating)
            val prev = GenComponentsCustomSwiperPrev(activeIndex, isAnimating)
            val toIndex = SetupToIndex(slidesLength, isAnimating, activeIndex, containerWidth, __props, translateX, positionTimer)
            val getItemKey = SetupGetItemKey()
            // Publishes the navigation functions that the class's next, prev and toIndex members
            // read through $exposed.
            __expose(_uM("next" to next, "prev" to prev, "toIndex" to toIndex))
            // Keep the same card selected when the list is replaced
            watch(fun(): Any {
                return __props.list
            }
            , fun(newList: Any?, oldList: Any?) {
                // Needs both lists, so the first assignment, which has no old list, is skipped.
                if (newList != null && oldList != null) {
                    if (isArray(newList) && isArray(oldList)) {
                        val oldItems = oldList as UTSArray<UTSJSONObject>
                        val newItems = newList as UTSArray<UTSJSONObject>
                        if (oldItems.length > 0 && newItems.length > 0 && activeIndex.value < oldItems.length) {
                            val currentCard = oldItems[activeIndex.value].get("card") as UTSJSONObject?
                            var currentId: String? = null
                            if (currentCard != null) {
                                // Identity is the card id, falling back to word only when id is
                                // absent; an empty id is kept and then rejected below.
                                currentId = (currentCard.get("id") ?: currentCard.get("word")) as String?
                            }
                            if (currentId != null && currentId != "") {
                                val newIndex = newItems.findIndex(fun(entry: UTSJSONObject): Boolean {
                                    val entryCard = entry.get("card") as UTSJSONObject?
                                    if (entryCard == null) {
                                        return false
                                    }
                                    return ((entryCard.get("id") ?: entryCard.get("word")) as String?) == currentId
                                }
                                )
                                // When the same card now sits at a different index, the carousel
                                // jumps there without animation and emits change for the new
                                // index.
                                if (newIndex != -1 && !numberEquals(newIndex, activeIndex.value)) {
                                    isAnimating.value = false
                                    activeIndex.value = newIndex
                                    updateSlidePosition(true)
                                    emit("change", newIndex)
                                }
                            }
                        }
                    }
                }
            }
            , WatchOptions("sync", null, false))
            // Watches index, width and slide count together, so any of them changing repositions
            // the row after the DOM update and emits change.
            watch(fun(): UTSArray<Number> {
                return _uA(activeIndex.value, containerWidth.value, slidesLength.value)
            }
            , fun(values: UTSArray<Number>) {
                if (values.length < 3) {
                    return
                }
                val index = values[0] as Number
                val width = values[1] as Number
                val total = values[2] as Number
                try {
                    // Example: index 3 with width 375 and 3 slides fails the range check, so
                    // nothing moves and no change is emitted.
                    if (width > 0 && total > 0 && index >= 0 && index < total) {
                        updateSlidePosition()
                        emit("change", index)
                        // The first valid run also reveals the row, in case getRect has not set
                        // isReady yet.
                        if (!isReady.value) {
                            nextTick(fun() {
                                isReady.value = true
                            }
                            )
                        }
                    }
                } catch (e: Throwable) {
                    console.error("watch callback error:", e)
                }
            }
            , WatchOptions("post"))
            watch(fun(): Number {
                return __props.initialIndex
            }
            , fun(newIndex: Number, oldIndex: Any?) {
                // oldIndex is null on the first run, which lets that run apply initialIndex even
                // when it equals activeIndex. At setup the width is still 0, so positioning then
                // does nothing and getRect applies it after measuring.
                if (newIndex >= 0 && (!numberEquals(newIndex, activeIndex.value) || oldIndex == null)) {
                    isAnimating.value = false
                    activeIndex.value = newIndex
                    nextTick(fun() {
                        updateSlidePosition(true)
                    }
                    )
                }
            }
            , WatchOptions(null, true))
            // Waits one tick and another 16ms before measuring, then starts autoplay whether or
            // not the measurement succeeded yet.
            onMounted(fun() {
                nextTick(fun() {
                    setTimeout(fun() {
                        try {
                            getRect()
                            startAutoplay()
                        } catch (e: Throwable) {
                            console.error("onMounted error:", e)
                        }
                    }
                    , 16)
                }
                )
            }
            )
            // Stops autoplay; a getRect retry stops on its own once it sees the instance is
            // unmounted.
            onUnmounted(fun() {
                clearAutoplay()
            }
            )
            // Root view with the touch handlers; inside it the translated slide row and, when
            // showDots is on, one dot per slide.
            return fun(): Any? {
                // touchcancel reuses onTouchEnd, so an interrupted drag still snaps and resumes
                // autoplay.
                return _cE("view", _uM("class" to _nC(_uA("custom-swiper", _uA(passThrough.value.className))), "style" to _nS(containerStyle.value), "onTouchstart" to onTouchStart, "onTouchmove" to onTouchMove, "onTouchend" to onTouchEnd, "onTouchcancel" to onTouchEnd), _uA(
                    _cE("view", _uM("class" to _nC(_uA("custom-swiper__list", _uM("is-animating" to isAnimating.value))), "style" to _nS(_uM("transform" to ("translate(" + translateX.value.toString(10) + "px, 0px)"), "opacity" to (if (isReady.value) 1 else 0), "height" to "100%"))), _uA(
                        _cE(Fragment, null, RenderHelpers.renderList(slides.value, fun(item, index, __index, _cached): Any {
                            // Each slide renders the default slot with item, index and isSwiping;
                            // isSwiping lets slot content tell a horizontal drag from a tap.
                            return _cE("view", _uM("class" to _nC(_uA("custom-swiper__item", _uA(passThrough.value.item?.className, "" + (if (item.isActive) "" + passThrough.value.itemActive?.className else "")))), "key" to getItemKey(item, index), "style" to _nS(getItemStyle(item, index)), "onClick" to fun() {
                                handleSlideClick(index)
                            }
                            ), _uA(
                                renderSlot(_ctx.`$slots`, "default", _uM("item" to item, "index" to index, "isSwiping" to isHorizontalSwipe.value))
                            ), 14, _uA(
                                "onClick"
                            ))
                        }
                        ), 128)
                    ), 6),
                    if (isTrue(_ctx.showDots)) {
                        // The dots container takes its class and style from the pass-through dots
                        // entry.
                        _cE("view", _uM("key" to 0, "class" to _nC(_uA("custom-swiper__dots", _uA(passThrough.value.dots?.className))), "style" to _nS(passThrough.value.dots?.style ?: _uM<String, Any?>())), _uA(
                            _cE(Fragment, null, RenderHelpers.renderList(slides.value, fun(item, index, __index, _cached): Any {
                                // Dots are keyed by position and marked is-active for the active
                                // slide, which widens and brightens them.
                                return _cE("view", _uM("class" to _nC(_uA("custom-swiper__dots-item", _uA(_uM("is-active" to item.isActive), passThrough.value.dot?.className, "" + (if (item.isActive) "" + passThrough.value.dotActive?.className else "")))), "key" to index, "style" to _nS(getDotStyle(item))), null, 6)
                            }
                            ), 128)
                        ), 6)
                    } else {
                        // Renders a comment placeholder in place of the dots when they are hidden.
                        _cC("v-if", true)
                    }
                ), 38)
            }
        }
        /**
         * The two events this component emits: change with the active index and item-tap with the
         * tapped index.
         */
        var emits: Map<String, Any?> = _uM("change" to null, "item-tap" to null)
        /**
         * Defaults: list is an empty object, so there are no slides until an array is given;
         * interval is 5000ms; height is 300; initialIndex is 0.
         */
        var props = _nP(_uM("pt" to _uM("default" to fun(): UTSJSONObject {
            return _uO();
        }
        ), "list" to _uM("default" to fun(): UTSJSONObject {
            return _uO();
        }
        ), "previousMargin" to _uM("type" to _uA(
            "Number",
            "String"
        ), "default" to 0), "nextMargin" to _uM("type" to _uA(
            "Number",
            "String"
        ), "default" to 0), "autoplay" to _uM("type" to "Boolean", "default" to false), "interval" to _uM("type" to "Number", "default" to 5000), "showDots" to _uM("type" to "Boolean", "default" to false), "disableTouch" to _uM("type" to "Boolean", "default" to false), "height" to _uM("type" to _uA(
            "Number",
            "String"
        ), "default" to 300), "imageMode" to _uM("type" to "String", "default" to "aspectFill"), "initialIndex" to _uM("type" to "Number", "default" to 0)))
        /**
         * Every declared prop name is listed here for casting.
         */
        var propsNeedCastKeys = _uA(
            "pt",
            "list",
            "previousMargin",
            "nextMargin",
            "autoplay",
            "interval",
            "showDots",
            "disableTouch",
            "height",
            "imageMode",
            "initialIndex"
        )
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Normalized styles built lazily, once, from styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The list row is given a very large fixed width, and items do not shrink, so
                // slides keep their computed widths side by side. is-animating adds a 0.35s
                // transform transition, and an active dot grows from 8 to 20 wide.
                return _uM("custom-swiper" to _pS(_uM("position" to "relative", "zIndex" to 10, "overflow" to "hidden", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12)), "custom-swiper__list" to _uM("" to _uM("display" to "flex", "width" to 100000, "flexDirection" to "row", "overflow" to "visible", "height" to "100%"), ".is-animating" to _uM("transitionProperty" to "transform", "transitionDuration" to "0.35s", "transitionTimingFunction" to "cubic-bezier(0.25,0.46,0.45,0.94)")), "custom-swiper__item" to _pS(_uM("position" to "relative", "display" to "flex", "height" to "100%", "flexShrink" to 0, "flexDirection" to "column", "alignItems" to "center", "justifyContent" to "center", "transitionDuration" to "200ms", "transitionProperty" to "transform")), "custom-swiper__item-image" to _pS(_uM("height" to "100%", "width" to "100%", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12)), "custom-swiper__dots" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center", "position" to "absolute", "bottom" to 12, "left" to 0, "width" to "100%")), "custom-swiper__dots-item" to _uM("" to _uM("marginLeft" to 4, "marginRight" to 4, "height" to 8, "width" to 8, "borderTopLeftRadius" to 9999, "borderTopRightRadius" to 9999, "borderBottomRightRadius" to 9999, "borderBottomLeftRadius" to 9999, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(113,113,122,1)", "borderRightColor" to "rgba(113,113,122,1)", "borderBottomColor" to "rgba(113,113,122,1)", "borderLeftColor" to "rgba(113,113,122,1)", "backgroundColor" to "rgba(255,255,255,0.3)", "transitionProperty" to "width,backgroundColor", "transitionDuration" to "0.3s"), ".is-active" to _uM("width" to 20, "backgroundColor" to "rgba(255,255,255,1)")), "@TRANSITION" to _uM("custom-swiper__list" to _uM("property" to "transform", "duration" to "0.35s", "timingFunction" to "cubic-bezier(0.25,0.46,0.45,0.94)"), "custom-swiper__item" to _uM("duration" to "200ms", "property" to "transform"), "custom-swiper__dots-item" to _uM("property" to "width,backgroundColor", "duration" to "0.3s")))
            }
    }
}
