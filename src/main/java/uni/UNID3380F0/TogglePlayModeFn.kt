package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KFunction

// Reference to setup's local gen_togglePlayMode_fn, bound to its captured state.
internal class TogglePlayModeFn(
    private val stopAudio: () -> Unit,
    private val clearAutoPlayTimer: KFunction<Unit>,
    private val toggleMode: (Number) -> Number,
    private val currentIndex: Ref<Number>,
    private val initialIndex: Ref<Number>,
    private val playMode: Ref<String>,
    private val swiperRef: Ref<VueComponent?>,
    private val autoPlay: Ref<Boolean>,
    private val autoPlayTimer: kotlin.jvm.internal.Ref.ObjectRef<Number>,
    private val playCurrentWord: KFunction<Unit>
) : FunctionReferenceImpl(
    0,
    Intrinsics.Kotlin::class.java,
    "gen_togglePlayMode_fn",
    "setup\$lambda\$38\$gen_togglePlayMode_fn(Lkotlin/jvm/functions/Function0;Lkotlin/reflect/KFunction;Lkotlin/jvm/functions/Function1;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lkotlin/jvm/internal/Ref\$ObjectRef;Lkotlin/reflect/KFunction;)V",
    0
), () -> Unit {
    override fun invoke() {
        // currentIndex and initialIndex are both Number Refs, and clearAutoPlayTimer and
        // playCurrentWord are both KFunction<Unit>, so their order must follow the signature
        // string. autoPlayTimer is passed as the box so timer changes are shared.
        GenPagesDetailWord.`setup$lambda$38$gen_togglePlayMode_fn`(this.stopAudio, this.clearAutoPlayTimer, this.toggleMode, this.currentIndex, this.initialIndex, this.playMode, this.swiperRef, this.autoPlay, this.autoPlayTimer, this.playCurrentWord)
    }
}
