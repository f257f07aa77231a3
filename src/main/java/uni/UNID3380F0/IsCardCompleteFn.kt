package uni.UNID3380F0

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

// Reference to setup's local gen_isCardComplete_fn.
internal object IsCardCompleteFn : FunctionReferenceImpl(
    1,
    Intrinsics.Kotlin::class.java,
    "gen_isCardComplete_fn",
    "setup\$lambda\$38\$gen_isCardComplete_fn(Luni/UNID3380F0/WordExplain;)Z",
    0
), (WordExplain?) -> Boolean {
    /**
     * Captures no state, so one shared object serves every caller; a null explain is passed on
     * unchanged.
     */
    override fun invoke(explain: WordExplain?): Boolean {
        return GenPagesDetailWord.`setup$lambda$38$gen_isCardComplete_fn`(explain)
    }
}
