package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

// Reference to setup's local gen_playCurrentWord_fn, bound to its captured state.
internal class PlayCurrentWordFn(
    private val list: Ref<UTSArray<Any>>,
    private val currentIndex: Ref<Number>,
    private val playPhonetic: (String, String, String) -> Unit
) : FunctionReferenceImpl(
    0,
    Intrinsics.Kotlin::class.java,
    "gen_playCurrentWord_fn",
    "setup\$lambda\$38\$gen_playCurrentWord_fn(Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lkotlin/jvm/functions/Function3;)V",
    0
), () -> Unit {
    override fun invoke() {
        // Passes the Refs, not their values, so the list and current index are read when the call
        // runs rather than when this reference was built.
        GenPagesDetailWord.`setup$lambda$38$gen_playCurrentWord_fn`(this.list, this.currentIndex, this.playPhonetic)
    }
}
