package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.InnerAudioContext

/**
 * Returns whatever gen_resetInnerAudioContext_fn yields. The box itself is passed, not its
 * content, so the callee can replace the stored context.
 */
class ResetInnerAudioContext(playingType: Ref<String>, innerAudioContext: kotlin.jvm.internal.Ref.ObjectRef<Any?>) : () -> InnerAudioContext {
	override fun invoke(): InnerAudioContext {
		return gen_resetInnerAudioContext_fn(this.playingType, this.innerAudioContext)
	}
	private var playingType: Ref<String>;
	private var innerAudioContext: kotlin.jvm.internal.Ref.ObjectRef<Any?>;
	init {
		this.playingType = playingType;
		this.innerAudioContext = innerAudioContext;
	}
}
