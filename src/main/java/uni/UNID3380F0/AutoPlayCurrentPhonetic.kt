package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.InnerAudioContext

/**
 * Callable that forwards a phonetic string to the content footer's playPhonetic member (the one
 * body of this shape). It also passes the captured audio context box, the playing type (as the
 * playing word) and the two animation callbacks.
 */
class AutoPlayCurrentPhonetic(resetInnerAudioContext: () -> InnerAudioContext, innerAudioContext: kotlin.jvm.internal.Ref.ObjectRef<Any?>, playingType: Ref<String>, startPlayingIconAnimation: () -> Unit, stopPlayingIconAnimation: () -> Unit) : (String) -> Unit {
	override fun invoke(phonetic: String) {
		return GenComponentsReadContentFooter.`setup$lambda$23$gen_playPhonetic_fn`(this.resetInnerAudioContext, this.innerAudioContext, this.playingType, this.startPlayingIconAnimation, this.stopPlayingIconAnimation, phonetic)
	}
	private var resetInnerAudioContext: () -> InnerAudioContext;
	/**
	 * The box is a shared mutable holder. A context stored in it through one holder of this box is
	 * seen by every other holder of it.
	 */
	private var innerAudioContext: kotlin.jvm.internal.Ref.ObjectRef<Any?>;
	private var playingType: Ref<String>;
	private var startPlayingIconAnimation: () -> Unit;
	private var stopPlayingIconAnimation: () -> Unit;
	init {
		this.resetInnerAudioContext = resetInnerAudioContext;
		this.innerAudioContext = innerAudioContext;
		this.playingType = playingType;
		this.startPlayingIconAnimation = startPlayingIconAnimation;
		this.stopPlayingIconAnimation = stopPlayingIconAnimation;
	}
}
