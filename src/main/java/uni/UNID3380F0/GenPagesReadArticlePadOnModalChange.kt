/*
 * Adapts a Boolean visibility callback by forwarding each value with the captured blurVisible ref
 * to GenPagesReadArticlePad.setupLambda_211GenOnModalChangeFn.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class GenPagesReadArticlePadOnModalChange (
    private val blurVisible: Ref<Boolean>
) : Function1<Boolean, Unit> {
    override operator fun invoke(visible: Boolean) {
        return GenPagesReadArticlePad.setupLambda_211GenOnModalChangeFn(this.blurVisible, visible)
    }
}
