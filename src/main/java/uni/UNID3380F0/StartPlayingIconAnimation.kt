package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

/**
 * Keeps the stop callback with the step, name and timer refs that StopPlayingIconAnimation also
 * takes, for gen_startPlayingIconAnimation_fn to use.
 */
class StartPlayingIconAnimation(stopPlayingIconAnimation: KFunction<Unit>, playingIconStep: Ref<Number>, playingIconName: Ref<String>, playingIconTimer: kotlin.jvm.internal.Ref.ObjectRef<Any?>) : () -> Unit {
	override fun invoke() {
		return gen_startPlayingIconAnimation_fn(this.stopPlayingIconAnimation, this.playingIconStep, this.playingIconName, this.playingIconTimer)
	}
	private var stopPlayingIconAnimation: KFunction<Unit>;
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
