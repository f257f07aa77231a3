/*
 * Wraps the swiper's touch-move logic as a one-argument function over a UniTouchEvent, so it can
 * be bound as an event listener while carrying the component and its reactive state.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref

internal class GenComponentsCustomSwiperOnTouchMove(private val wordListLength: ComputedRef<Number>, private val props: GenComponentsCustomSwiper, private val isTouching: Ref<Boolean>, private val touchStartPointX: Ref<Number>, private val touchStartPointY: Ref<Number>, private val directionDetected: Ref<Boolean>, private val isHorizontalScroll: Ref<Boolean>, private val activeIndex: Ref<Number>, private val slideOffset: Ref<Number>, private val initialOffset: Ref<Number>) : Function1<UniTouchEvent, Unit> {
    override fun invoke(p0: UniTouchEvent): Unit {
        // Forwards the held references unchanged, with the event last; the start point, direction
        // flags and offsets are the same kinds of refs the touch-start handler is given.
        return GenComponentsCustomSwiper.`setup$lambda$33$gen_onTouchMove_fn`(wordListLength, props, isTouching, touchStartPointX, touchStartPointY, directionDetected, isHorizontalScroll, activeIndex, slideOffset, initialOffset, p0)
    }
}
