package uni.UNID3380F0

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

// Reference to setup's local gen_clearAutoPlayTimer_fn, bound to its captured state.
internal class ClearAutoPlayTimerFn(
    private val autoPlayTimer: kotlin.jvm.internal.Ref.ObjectRef<Number>
) : FunctionReferenceImpl(
    0,
    Intrinsics.Kotlin::class.java,
    "gen_clearAutoPlayTimer_fn",
    "setup\$lambda\$38\$gen_clearAutoPlayTimer_fn(Lkotlin/jvm/internal/Ref\$ObjectRef;)V",
    0
), () -> Unit {
    override fun invoke() {
        // Passes the ObjectRef box, not the number inside it, so a timer change made here reaches
        // every holder of the same box.
        GenPagesDetailWord.`setup$lambda$38$gen_clearAutoPlayTimer_fn`(this.autoPlayTimer)
    }
}
