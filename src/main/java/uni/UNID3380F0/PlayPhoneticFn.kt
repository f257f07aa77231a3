/*
 * Bundles the audio context factory, the shared audio slot, the playing-word state and both icon
 * animation callbacks into a one-argument function; each call forwards them, with the word last,
 * to GenComponentsReadContentFooter.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.Ref.ObjectRef
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.InnerAudioContext

class PlayPhoneticFn (private val resetInnerAudioContext: () -> InnerAudioContext, private val innerAudioContext: ObjectRef<Any?>, private val playingWord: Ref<String>, private val startPlayingIconAnimation: () -> Unit, private val stopPlayingIconAnimation: () -> Unit): Function1<String, Unit> {
    override fun invoke(word: String) {
        return GenComponentsReadContentFooter.`setup$lambda$23$gen_playPhonetic_fn`(this.resetInnerAudioContext, this.innerAudioContext, this.playingWord, this.startPlayingIconAnimation, this.stopPlayingIconAnimation, word)
    }
}
