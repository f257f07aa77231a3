/*
 * Holds the autoplay timer holder and forwards each call to the component's autoplay-clearing
 * function.
 */
package uni.UNID3380F0

import kotlin.jvm.internal.Ref.ObjectRef

class SetupClearAutoplay(private val autoplayTimer: ObjectRef<Number>) : Function0<Unit> {
    override fun invoke() {
        return GenComponentsCustomSwiper.`setup$lambda$33$gen_clearAutoplay_fn`(this.autoplayTimer);
    }
}
