/*
 * Wraps the swiper's autoplay start as a no-argument function over its list length, touch and
 * animation flags, active index and clearAutoplay callback.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref

/**
 * autoplayTimer is a plain mutable box rather than a reactive Ref, so the handler can replace the
 * timer value without triggering re-renders, and every holder of the same box sees the change.
 */
internal class GenComponentsCustomSwiperStartAutoplay(private val wordListLength: ComputedRef<Number>, private val props: GenComponentsCustomSwiper, private val clearAutoplay: () -> Unit, private val isTouching: Ref<Boolean>, private val isAnimating: Ref<Boolean>, private val autoplayTimer: kotlin.jvm.internal.Ref.ObjectRef<Number>, private val activeIndex: Ref<Number>) : Function0<Unit> {
    override fun invoke(): Unit {
        return GenComponentsCustomSwiper.`setup$lambda$33$gen_startAutoplay_fn`(wordListLength, props, clearAutoplay, isTouching, isAnimating, autoplayTimer, activeIndex)
    }
}
