package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.InnerAudioContext

/**
 * Returns whatever the content footer's resetInnerAudioContext member yields; the playing type is
 * not passed on, as that body does not take it. The box itself is passed, not its
 * content, so the callee can replace the stored context.
 */
class ResetInnerAudioContext(playingType: Ref<String>, innerAudioContext: kotlin.jvm.internal.Ref.ObjectRef<Any?>) : () -> InnerAudioContext {
	override fun invoke(): InnerAudioContext {
		return GenComponentsReadContentFooter.`setup$lambda$23$gen_resetInnerAudioContext_fn`(this.innerAudioContext)
	}
	private var playingType: Ref<String>;
	private var innerAudioContext: kotlin.jvm.internal.Ref.ObjectRef<Any?>;
	init {
		this.playingType = playingType;
		this.innerAudioContext = innerAudioContext;
	}
}
