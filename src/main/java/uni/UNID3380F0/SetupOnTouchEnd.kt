/*
 * Runs the component's touch-end handler as a no-argument function that passes on fourteen
 * captured values. The touch flags, offsets, start timestamp and active index arrive as live refs,
 * so the handler reads their values when the touch ends, not when this wrapper was built.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * The slide width and autoplay start functions are passed as plain lambdas next to the refs.
 */
class SetupOnTouchEnd(private val wordListLength: ComputedRef<Number>, private val isTouching: Ref<Boolean>, private val directionDetected: Ref<Boolean>, private val isHorizontalScroll: Ref<Boolean>, private val isAnimating: Ref<Boolean>, private val slideOffset: Ref<Number>, private val initialOffset: Ref<Number>, private val touchStartTimestamp: Ref<Number>, private val activeIndex: Ref<Number>, private val getSlideWidth: (Number) -> Number, private val bannerWidth: Ref<Number>, private val props: GenComponentsCustomSwiper, private val positionUpdateTimer: ObjectRef<Number>, private val startAutoplay: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        return GenComponentsCustomSwiper.`setup$lambda$33$gen_onTouchEnd_fn`(this.wordListLength, this.isTouching, this.directionDetected, this.isHorizontalScroll, this.isAnimating, this.slideOffset, this.initialOffset, this.touchStartTimestamp, this.activeIndex, this.getSlideWidth, this.bannerWidth, this.props, this.positionUpdateTimer, this.startAutoplay);
    }
}
