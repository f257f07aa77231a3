package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

// Function reference to the page's split-screen drag move handler.
internal class GenPagesReadArticlePhoneCompanionSetup1OnSplitTouchMove1 (
    val isDraggingForSplitScreen: Ref<Boolean>,
    val startX: Ref<Number>,
    val startLeftSpan: Ref<Number>,
    val startRightSpan: Ref<Number>,
    val minSpan: Number,
    val middleSpan: Ref<Number>,
    val maxSpan: Number,
    val leftSpan: Ref<Number>,
    val rightSpan: Ref<Number>
) : FunctionReferenceImpl(
    1,
    Intrinsics.Kotlin::class.java,
    "gen_onSplitTouchMove_fn",
    "setup\$lambda\$260\$gen_onSplitTouchMove_fn(Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Ljava/lang/Number;Lio/dcloud/uniapp/vue/Ref;Ljava/lang/Number;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/runtime/UniTouchEvent;)V",
    0
), Function1<UniTouchEvent, Unit> {
    /**
     * Runs on each drag move. minSpan and maxSpan are plain numbers fixed when this reference is
     * built. The Ref arguments are passed as Refs, so the handler sees their current values on
     * every move.
     */
    override fun invoke(event: UniTouchEvent) {
        // Argument order must match the signature string given to the superclass.
        GenPagesReadArticlePhone.setupLambda260GenOnSplitTouchMoveFn(this.isDraggingForSplitScreen, this.startX, this.startLeftSpan, this.startRightSpan, this.minSpan, this.middleSpan, this.maxSpan, this.leftSpan, this.rightSpan, event)
    }
}
