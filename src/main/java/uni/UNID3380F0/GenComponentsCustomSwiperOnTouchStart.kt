/*
 * Wraps the swiper's touch-start logic as a one-argument function over a UniTouchEvent, holding
 * the component, its reactive touch and animation state and the clearAutoplay callback.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref

internal class GenComponentsCustomSwiperOnTouchStart(private val props: GenComponentsCustomSwiper, private val wordListLength: ComputedRef<Number>, private val isTouching: Ref<Boolean>, private val clearAutoplay: () -> Unit, private val isAnimating: Ref<Boolean>, private val touchStartPointX: Ref<Number>, private val touchStartPointY: Ref<Number>, private val touchStartTimestamp: Ref<Number>, private val initialOffset: Ref<Number>, private val slideOffset: Ref<Number>, private val directionDetected: Ref<Boolean>, private val isHorizontalScroll: Ref<Boolean>) : Function1<UniTouchEvent, Unit> {
    override fun invoke(p0: UniTouchEvent): Unit {
        // Each call forwards the held values and the event to the shared static handler;
        // clearAutoplay is passed along as a function and is not run here.
        return GenComponentsCustomSwiper.`setup$lambda$33$gen_onTouchStart_fn`(props, wordListLength, isTouching, clearAutoplay, isAnimating, touchStartPointX, touchStartPointY, touchStartTimestamp, initialOffset, slideOffset, directionDetected, isHorizontalScroll, p0)
    }
}
