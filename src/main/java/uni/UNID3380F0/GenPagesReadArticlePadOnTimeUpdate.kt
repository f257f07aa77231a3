/*
 * Adapts a Number time callback by forwarding each reported value with the currentAudioTime ref to
 * GenPagesReadArticlePad.setupLambda_211GenOnTimeUpdateFn.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class GenPagesReadArticlePadOnTimeUpdate (
    private val currentAudioTime: Ref<Number>
) : Function1<Number, Unit> {
    override operator fun invoke(time: Number) {
        return GenPagesReadArticlePad.setupLambda_211GenOnTimeUpdateFn(this.currentAudioTime, time)
    }
}
