package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

// Reference to setup's local gen_showDisplayModeActions_fn, bound to its captured state.
internal class ShowDisplayModeActionsFn(
    private val actionSheetVisible: Ref<Boolean>
) : FunctionReferenceImpl(
    0,
    Intrinsics.Kotlin::class.java,
    "gen_showDisplayModeActions_fn",
    "setup\$lambda\$38\$gen_showDisplayModeActions_fn(Lio/dcloud/uniapp/vue/Ref;)V",
    0
), () -> Unit {
    override fun invoke() {
        // Holds the visibility Ref rather than a Boolean, so any change made through it is seen
        // wherever that Ref is read.
        GenPagesDetailWord.`setup$lambda$38$gen_showDisplayModeActions_fn`(this.actionSheetVisible)
    }
}
