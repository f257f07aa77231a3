package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

// Reference to setup's local gen_selectDisplayMode_fn, bound to its captured state.
internal class SelectDisplayModeFn(
    private val displayMode: Ref<String>,
    private val actionSheetVisible: Ref<Boolean>
) : FunctionReferenceImpl(
    1,
    Intrinsics.Kotlin::class.java,
    "gen_selectDisplayMode_fn",
    "setup\$lambda\$38\$gen_selectDisplayMode_fn(Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Ljava/lang/String;)V",
    0
), (String) -> Unit {
    override fun invoke(p0: String) {
        // The Refs are the same instances setup holds, so any change made through them reaches the
        // page state; p0 is the chosen mode.
        GenPagesDetailWord.`setup$lambda$38$gen_selectDisplayMode_fn`(this.displayMode, this.actionSheetVisible, p0)
    }
}
