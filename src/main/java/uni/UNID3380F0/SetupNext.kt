/*
 * On each call, runs the component's next function with the captured active index ref, list length
 * and animating flag.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref

class SetupNext(private val activeIndex: Ref<Number>, private val wordListLength: ComputedRef<Number>, private val isAnimating: Ref<Boolean>) : Function0<Unit> {
    override fun invoke() {
        return GenComponentsCustomSwiper.`setup$lambda$33$gen_next_fn`(this.activeIndex, this.wordListLength, this.isAnimating);
    }
}
