/*
 * Forwards an index and a Boolean animate flag to the component's toIndex function, after seven
 * captured values. The refs and the timer holder are passed as holders, so any writes to the
 * active index, slide offset, animating flag or position timer land in state shared with the other
 * wrappers built on them.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.Ref.ObjectRef

class SetupToIndex(private val wordListLength: ComputedRef<Number>, private val isAnimating: Ref<Boolean>, private val activeIndex: Ref<Number>, private val bannerWidth: Ref<Number>, private val props: GenComponentsCustomSwiper, private val slideOffset: Ref<Number>, private val positionUpdateTimer: ObjectRef<Number>) : Function2<Number,Boolean,Unit> {
    override fun invoke(index: Number, animate: Boolean) {
        return GenComponentsCustomSwiper.`setup$lambda$33$toIndex`(this.wordListLength, this.isAnimating, this.activeIndex, this.bannerWidth, this.props, this.slideOffset, this.positionUpdateTimer, index, animate);
    }
}
