/*
 * Turns a word card into a style object through the component's dot style function, passing along
 * the captured computed ref.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uts.UTSJSONObject

class SetupGetDotStyle(private val pt: ComputedRef<PassThrough__23>) : Function1<WordCard,UTSJSONObject> {
    override fun invoke(card: WordCard): UTSJSONObject {
        return GenComponentsCustomSwiper.`setup$lambda$33$gen_getDotStyle_fn`(this.pt, card);
    }
}
