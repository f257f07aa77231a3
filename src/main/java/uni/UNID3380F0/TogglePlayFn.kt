package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KFunction

// Reference to setup's local gen_togglePlay_fn, bound to its captured state.
internal class TogglePlayFn(
    private val autoPlay: Ref<Boolean>,
    private val playCurrentWord: KFunction<Unit>,
    private val stopAudio: () -> Unit,
    private val clearAutoPlayTimer: KFunction<Unit>
) : FunctionReferenceImpl(
    0,
    Intrinsics.Kotlin::class.java,
    "gen_togglePlay_fn",
    "setup\$lambda\$38\$gen_togglePlay_fn(Lio/dcloud/uniapp/vue/Ref;Lkotlin/reflect/KFunction;Lkotlin/jvm/functions/Function0;Lkotlin/reflect/KFunction;)V",
    0
), () -> Unit {
    override fun invoke() {
        // playCurrentWord and clearAutoPlayTimer are both KFunction<Unit>, so only their position,
        // which follows the signature string, keeps them apart.
        GenPagesDetailWord.`setup$lambda$38$gen_togglePlay_fn`(this.autoPlay, this.playCurrentWord, this.stopAudio, this.clearAutoPlayTimer)
    }
}
