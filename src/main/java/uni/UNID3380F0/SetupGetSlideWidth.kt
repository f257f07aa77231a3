/*
 * Maps a slide index to a width by forwarding it to the component's slide width function. The
 * captured banner width, list length and component go along with it.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref

class SetupGetSlideWidth(private val bannerWidth: Ref<Number>, private val wordListLength: ComputedRef<Number>, private val props: GenComponentsCustomSwiper) : Function1<Number,Number> {
    override fun invoke(index: Number): Number {
        return GenComponentsCustomSwiper.`setup$lambda$33$gen_getSlideWidth_fn`(this.bannerWidth, this.wordListLength, this.props, index);
    }
}
