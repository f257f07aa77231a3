/*
 * Builds a style object for a word card at an index through the component's item style function,
 * passing along the captured computed ref and the slide width function.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uts.UTSJSONObject

class SetupGetItemStyle(private val pt: ComputedRef<PassThrough__23>, private val getSlideWidth: (Number) -> Number) : Function2<WordCard,Number,UTSJSONObject> {
    override fun invoke(item: WordCard, index: Number): UTSJSONObject {
        return GenComponentsCustomSwiper.`setup$lambda$33$gen_getItemStyle_fn`(this.pt, this.getSlideWidth, item, index);
    }
}
