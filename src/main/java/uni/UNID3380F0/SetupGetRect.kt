/*
 * Forwards a no-argument call to the component's rect function with eleven captured values,
 * including the component proxy and internal instance. The Ref and ObjectRef fields are mutable
 * holders, not copied numbers. Any change that function makes to the banner width, active index,
 * ready flag, slide offset, animating flag or position timer reaches every other wrapper built
 * over the same holders.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * The slide width calculation comes in as a plain lambda, so the rect function can run it without
 * holding the slide width ref itself.
 */
class SetupGetRect(private val proxy: VueComponent, private val bannerWidth: Ref<Number>, private val calculateSlideWidth: () -> Unit, private val props: GenComponentsCustomSwiper, private val activeIndex: Ref<Number>, private val isReady: Ref<Boolean>, private val wordListLength: ComputedRef<Number>, private val slideOffset: Ref<Number>, private val isAnimating: Ref<Boolean>, private val positionUpdateTimer: ObjectRef<Number>, private val instance: ComponentInternalInstance) : Function0<Unit> {
    override fun invoke() {
        return GenComponentsCustomSwiper.`setup$lambda$33$gen_getRect_fn`(this.proxy, this.bannerWidth, this.calculateSlideWidth, this.props, this.activeIndex, this.isReady, this.wordListLength, this.slideOffset, this.isAnimating, this.positionUpdateTimer, this.instance);
    }
}
