package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

/**
 * Keeps the stop callback with the step, name and timer refs that StopPlayingIconAnimation also
 * takes, for the content footer's startPlayingIconAnimation member to use.
 */
class StartPlayingIconAnimation(stopPlayingIconAnimation: () -> Unit, playingIconStep: Ref<Number>, playingIconName: Ref<String>, playingIconTimer: kotlin.jvm.internal.Ref.ObjectRef<Any?>) : () -> Unit {
	override fun invoke() {
		return GenComponentsReadContentFooter.`setup$lambda$23$gen_startPlayingIconAnimation_fn`(this.stopPlayingIconAnimation, this.playingIconStep, this.playingIconName, this.playingIconTimer)
	}
	private var stopPlayingIconAnimation: () -> Unit;
	private var playingIconStep: Ref<Number>;
	private var playingIconName: Ref<String>;
	/**
	 * The timer handle sits in a mutable box. Start and stop wrappers built with one box then act
	 * on one timer.
	 */
	private var playingIconTimer: kotlin.jvm.internal.Ref.ObjectRef<Any?>;
	init {
		this.stopPlayingIconAnimation = stopPlayingIconAnimation;
		this.playingIconStep = playingIconStep;
		this.playingIconName = playingIconName;
		this.playingIconTimer = playingIconTimer
	}
}
