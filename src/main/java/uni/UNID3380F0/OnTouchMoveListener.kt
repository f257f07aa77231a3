package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KFunction

// Callable reference to the component's local gen_onTouchMove_fn handler
internal class OnTouchMoveListener(private val isTouching: Ref<Boolean>, private val startX: kotlin.jvm.internal.Ref.ObjectRef<Number>, private val startY: kotlin.jvm.internal.Ref.ObjectRef<Number>, private val isClicking: kotlin.jvm.internal.Ref.BooleanRef, private val scale: Ref<Number>, private val translateX: Ref<Number>, private val lastTranslateX: kotlin.jvm.internal.Ref.ObjectRef<Number>, private val translateY: Ref<Number>, private val lastTranslateY: kotlin.jvm.internal.Ref.ObjectRef<Number>, private val getDistance: KFunction<Number>, private val startDistance: kotlin.jvm.internal.Ref.ObjectRef<Number>, private val lastScale: kotlin.jvm.internal.Ref.ObjectRef<Number>): FunctionReferenceImpl(1, Intrinsics.Kotlin::class.java, "gen_onTouchMove_fn", "setup\$lambda\$15\$gen_onTouchMove_fn(Lio/dcloud/uniapp/vue/Ref;Lkotlin/jvm/internal/Ref\$ObjectRef;Lkotlin/jvm/internal/Ref\$ObjectRef;Lkotlin/jvm/internal/Ref\$BooleanRef;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lkotlin/jvm/internal/Ref\$ObjectRef;Lio/dcloud/uniapp/vue/Ref;Lkotlin/jvm/internal/Ref\$ObjectRef;Lkotlin/reflect/KFunction;Lkotlin/jvm/internal/Ref\$ObjectRef;Lkotlin/jvm/internal/Ref\$ObjectRef;Lio/dcloud/uniapp/runtime/UniTouchEvent;)V", 0), Function1<UniTouchEvent, Unit> {
    override fun invoke(evt: UniTouchEvent) {
        // getDistance arrives as a KFunction<Number> and is forwarded uncalled, leaving the helper
        // to choose when to measure. startDistance and lastScale are boxes the start listener also
        // receives. Both listeners must share the same instances, or each works from values the
        // other never wrote.
        GenUniModulesCoolUiComponentsClImageClImage.`setup$lambda$15$gen_onTouchMove_fn`(this.isTouching, this.startX, this.startY, this.isClicking, this.scale, this.translateX, this.lastTranslateX, this.translateY, this.lastTranslateY, this.getDistance, this.startDistance, this.lastScale, evt)
    }
}
