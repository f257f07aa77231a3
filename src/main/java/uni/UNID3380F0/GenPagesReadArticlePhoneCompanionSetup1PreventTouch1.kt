package uni.UNID3380F0

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

// Shared function reference to the page's touch-blocking handler.
internal object GenPagesReadArticlePhoneCompanionSetup1PreventTouch1 : FunctionReferenceImpl(
    0,
    Intrinsics.Kotlin::class.java,
    "gen_preventTouch_fn",
    "setup\$lambda\$260\$gen_preventTouch_fn()V",
    0
), Function0<Unit> {
    /**
     * A single shared object because it captures no state. Every use hands over the same instance.
     */
    override fun invoke() {
        GenPagesReadArticlePhone.setupLambda260GenPreventTouchFn()
    }
}
