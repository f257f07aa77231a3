package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.Ref

// Callable reference to the component's local gen_onTouchMove_fn handler
internal class OnTouchMoveListener(private val isTouching: Ref<Boolean>, private val startX: kotlin.jvm.internal.Ref.ObjectRef<Number>, private val startY: kotlin.jvm.internal.Ref.ObjectRef<Number>, private val isClicking: kotlin.jvm.internal.Ref.BooleanRef, private val scale: Ref<Number>, private val translateX: Ref<Number>, private val lastTranslateX: kotlin.jvm.internal.Ref.ObjectRef<Number>, private val translateY: Ref<Number>, private val lastTranslateY: kotlin.jvm.internal.Ref.ObjectRef<Number>, private val getDistance: (UniTouchEvent) -> Number, private val startDistance: kotlin.jvm.internal.Ref.ObjectRef<Number>, private val lastScale: kotlin.jvm.internal.Ref.ObjectRef<Number>): Function1<UniTouchEvent, Unit> {
    override fun invoke(evt: UniTouchEvent) {
        // getDistance arrives as a function and is forwarded uncalled, leaving the helper
        // to choose when to measure. startDistance and lastScale are boxes the start listener also
        // receives. Both listeners must share the same instances, or each works from values the
        // other never wrote.
        GenUniModulesCoolUiComponentsClImageClImage.`setup$lambda$15$gen_onTouchMove_fn`(this.isTouching, this.startX, this.startY, this.isClicking, this.scale, this.translateX, this.lastTranslateX, this.translateY, this.lastTranslateY, this.getDistance, this.startDistance, this.lastScale, evt)
    }
}
