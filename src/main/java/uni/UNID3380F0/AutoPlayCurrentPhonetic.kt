package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.InnerAudioContext

/**
 * Callable that forwards a phonetic string to gen_autoPlayCurrentPhonetic_fn. It also passes the
 * captured audio context box, the playing type and the two animation callbacks.
 */
class AutoPlayCurrentPhonetic(resetInnerAudioContext: KFunction<InnerAudioContext>, innerAudioContext: kotlin.jvm.internal.Ref.ObjectRef<Any?>, playingType: Ref<String>, startPlayingIconAnimation: KFunction<Unit>, stopPlayingIconAnimation: KFunction<Unit>) : (String) -> Unit {
	override fun invoke(phonetic: String) {
		return gen_autoPlayCurrentPhonetic_fn(this.resetInnerAudioContext, this.innerAudioContext, this.playingType, this.startPlayingIconAnimation, this.stopPlayingIconAnimation, phonetic)
	}
	private var resetInnerAudioContext: KFunction<InnerAudioContext>;
	/**
	 * The box is a shared mutable holder. A context stored in it through one holder of this box is
	 * seen by every other holder of it.
	 */
	private var innerAudioContext: kotlin.jvm.internal.Ref.ObjectRef<Any?>;
	private var playingType: Ref<String>;
	private var startPlayingIconAnimation: KFunction<Unit>;
	private var stopPlayingIconAnimation: KFunction<Unit>;
	init {
		this.resetInnerAudioContext = resetInnerAudioContext;
		this.innerAudioContext = innerAudioContext;
		this.playingType = playingType;
		this.startPlayingIconAnimation = startPlayingIconAnimation;
		this.stopPlayingIconAnimation = stopPlayingIconAnimation;
	}
}
