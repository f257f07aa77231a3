package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniTouchEvent
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

// Callable reference to the component's local gen_getDistance_fn helper
internal object GetDistanceFunction: FunctionReferenceImpl(1, Intrinsics.Kotlin::class.java, "gen_getDistance_fn", "setup\$lambda\$15\$gen_getDistance_fn(Lio/dcloud/uniapp/runtime/UniTouchEvent;)Ljava/lang/Number;", 0), Function1<UniTouchEvent, Number> {
    /**
     * Holds no state, so this single instance serves every caller. The touch event is the only
     * input and passes straight through.
     */
    override fun invoke(evt: UniTouchEvent): Number {
        return GenUniModulesCoolUiComponentsClImageClImage.`setup$lambda$15$gen_getDistance_fn`(evt)
    }
}
