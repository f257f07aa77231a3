package uni.UNID3380F0

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

/**
 * Forwards one String argument with the captured Refs holder to gen_feedback_fn.
 */
internal class FeedbackCallback(private val refs: Refs) : FunctionReferenceImpl(1, Intrinsics.Kotlin::class.java, "gen_feedback_fn", "setup\$lambda\$211\$gen_feedback_fn(Luni/UNID3380F0/Refs;Ljava/lang/String;)V", 0), Function1<String, Unit> {
    override fun invoke(p1: String) {
        GenPagesReadArticlePad.`setup$lambda$211$gen_feedback_fn`(this.refs, p1);
    }
}
