/*
 * Wraps the swiper's previous-slide action as a no-argument function over the active index and
 * animation-flag refs.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class GenComponentsCustomSwiperPrev(private val activeIndex: Ref<Number>, private val isAnimating: Ref<Boolean>) : Function0<Unit> {
    override fun invoke(): Unit {
        return GenComponentsCustomSwiper.`setup$lambda$33$gen_prev_fn`(activeIndex, isAnimating)
    }
}
