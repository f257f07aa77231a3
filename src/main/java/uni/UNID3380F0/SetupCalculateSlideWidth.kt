/*
 * Forwards a no-argument call to the component's slide width calculation, passing the captured
 * banner width and slide width refs.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

class SetupCalculateSlideWidth(private val bannerWidth: Ref<Number>, private val props: GenComponentsCustomSwiper, private val slideWidth: Ref<Number>) : Function0<Unit> {
    override fun invoke() {
        return GenComponentsCustomSwiper.`setup$lambda$33$gen_calculateSlideWidth_fn`(this.bannerWidth, this.props, this.slideWidth);
    }
}
