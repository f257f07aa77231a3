package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KFunction

// Reference to setup's local gen_onSlideChange_fn, bound to its captured state.
internal class OnSlideChangeFn(
    private val currentIndex: Ref<Number>,
    private val isInitialized: Ref<Boolean>,
    private val initialIndex: Ref<Number>,
    private val ensureLoaded: (Number) -> UTSPromise<Unit>,
    private val prefetchAround: (Number) -> Unit,
    private val autoPlay: Ref<Boolean>,
    private val clearAutoPlayTimer: KFunction<Unit>,
    private val list: Ref<UTSArray<Any>>,
    private val preparePhonetic: (String, String) -> Unit,
    private val total: Ref<Number>,
    private val isLoadingMore: Ref<Boolean>,
    private val loadMore: () -> UTSPromise<Unit>,
    private val autoPlayTimer: kotlin.jvm.internal.Ref.ObjectRef<Number>,
    private val playCurrentWord: KFunction<Unit>
) : FunctionReferenceImpl(
    1,
    Intrinsics.Kotlin::class.java,
    "gen_onSlideChange_fn",
    "setup\$lambda\$38\$gen_onSlideChange_fn(Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function1;Lio/dcloud/uniapp/vue/Ref;Lkotlin/reflect/KFunction;Lio/dcloud/uniapp/vue/Ref;Lkotlin/jvm/functions/Function2;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lkotlin/jvm/functions/Function0;Lkotlin/jvm/internal/Ref\$ObjectRef;Lkotlin/reflect/KFunction;Ljava/lang/Number;)V",
    0
), (Number) -> Unit {
    /**
     * Arity 1 in the constructor matches this single index parameter.
     */
    override fun invoke(p0: Number) {
        // The fourteen captured values precede the new index p0, in the order the signature string
        // lists. Several share a type here (three Number Refs, three Boolean Refs, two
        // KFunctions), so only position keeps them apart.
        GenPagesDetailWord.`setup$lambda$38$gen_onSlideChange_fn`(this.currentIndex, this.isInitialized, this.initialIndex, this.ensureLoaded, this.prefetchAround, this.autoPlay, this.clearAutoPlayTimer, this.list, this.preparePhonetic, this.total, this.isLoadingMore, this.loadMore, this.autoPlayTimer, this.playCurrentWord, p0)
    }
}
