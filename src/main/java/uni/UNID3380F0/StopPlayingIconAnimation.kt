package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

/**
 * Callable that hands the timer box and the icon step and name refs to
 * the content footer's stopPlayingIconAnimation member.
 */
class StopPlayingIconAnimation(playingIconTimer: kotlin.jvm.internal.Ref.ObjectRef<Any?>, playingIconStep: Ref<Number>, playingIconName: Ref<String>) : () -> Unit {
	override fun invoke() {
		return GenComponentsReadContentFooter.`setup$lambda$23$gen_stopPlayingIconAnimation_fn`(this.playingIconTimer, this.playingIconStep, this.playingIconName)
	}
	/**
	 * The box is passed as is, so the callee can clear or replace the stored timer for all its
	 * holders.
	 */
	private var playingIconTimer: kotlin.jvm.internal.Ref.ObjectRef<Any?>;
	private var playingIconStep: Ref<Number>;
	private var playingIconName: Ref<String>;
	init {
		this.playingIconTimer = playingIconTimer
		this.playingIconStep = playingIconStep;
		this.playingIconName = playingIconName;
	}
}
