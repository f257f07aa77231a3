package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KFunction

// Reference to setup's local gen_onManualPlay_fn, bound to its captured state.
internal class OnManualPlayFn(
    private val autoPlay: Ref<Boolean>,
    private val clearAutoPlayTimer: KFunction<Unit>,
    private val playPhonetic: (String, String, String) -> Unit
) : FunctionReferenceImpl(
    2,
    Intrinsics.Kotlin::class.java,
    "gen_onManualPlay_fn",
    "setup\$lambda\$38\$gen_onManualPlay_fn(Lio/dcloud/uniapp/vue/Ref;Lkotlin/reflect/KFunction;Lkotlin/jvm/functions/Function3;Ljava/lang/String;Ljava/lang/String;)V",
    0
), (String, String) -> Unit {
    override fun invoke(p0: String, p1: String) {
        // The captured values come before the two call arguments, in the order the signature
        // string lists them; p0 and p1 are both Strings, so only position keeps them apart.
        GenPagesDetailWord.`setup$lambda$38$gen_onManualPlay_fn`(this.autoPlay, this.clearAutoPlayTimer, this.playPhonetic, p0, p1)
    }
}
