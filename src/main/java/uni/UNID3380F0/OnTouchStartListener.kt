package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.Ref

// Callable reference to the component's local gen_onTouchStart_fn handler
internal class OnTouchStartListener(private val isTouching: Ref<Boolean>, private val isClicking: kotlin.jvm.internal.Ref.BooleanRef, private val startX: kotlin.jvm.internal.Ref.ObjectRef<Number>, private val startY: kotlin.jvm.internal.Ref.ObjectRef<Number>, private val lastTranslateX: kotlin.jvm.internal.Ref.ObjectRef<Number>, private val translateX: Ref<Number>, private val lastTranslateY: kotlin.jvm.internal.Ref.ObjectRef<Number>, private val translateY: Ref<Number>, private val startDistance: kotlin.jvm.internal.Ref.ObjectRef<Number>, private val getDistance: (UniTouchEvent) -> Number, private val lastScale: kotlin.jvm.internal.Ref.ObjectRef<Number>, private val scale: Ref<Number>): Function1<UniTouchEvent, Unit> {
    override fun invoke(evt: UniTouchEvent) {
        // Twelve captured values come first, then the event. startX/startY and
        // lastTranslateX/lastTranslateY are each ObjectRef<Number>, and translateX/translateY are
        // each Ref<Number>. The order must therefore follow the member's parameters, since a swap
        // among these would not fail at compile time.
        GenUniModulesCoolUiComponentsClImageClImage.`setup$lambda$15$gen_onTouchStart_fn`(this.isTouching, this.isClicking, this.startX, this.startY, this.lastTranslateX, this.translateX, this.lastTranslateY, this.translateY, this.startDistance, this.getDistance, this.lastScale, this.scale, evt)
    }
}
