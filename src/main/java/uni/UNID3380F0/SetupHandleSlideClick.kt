/*
 * Forwards a slide index to the component's click handler, along with the captured component
 * internal instance.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComponentInternalInstance

class SetupHandleSlideClick(private val instance: ComponentInternalInstance) : Function1<Number,Unit> {
    override fun invoke(index: Number) {
        return GenComponentsCustomSwiper.`setup$lambda$33$gen_handleSlideClick_fn`(this.instance, index);
    }
}
