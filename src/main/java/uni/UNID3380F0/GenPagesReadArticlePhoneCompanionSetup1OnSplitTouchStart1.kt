package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

// Function reference to the page's split-screen drag start handler.
internal class GenPagesReadArticlePhoneCompanionSetup1OnSplitTouchStart1 (
    val isDraggingForSplitScreen: Ref<Boolean>,
    val startX: Ref<Number>,
    val startLeftSpan: Ref<Number>,
    val leftSpan: Ref<Number>,
    val startRightSpan: Ref<Number>,
    val rightSpan: Ref<Number>
) : FunctionReferenceImpl(
    1,
    Intrinsics.Kotlin::class.java,
    "gen_onSplitTouchStart_fn",
    "setup\$lambda\$260\$gen_onSplitTouchStart_fn(Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/runtime/UniTouchEvent;)V",
    0
), Function1<UniTouchEvent, Unit> {
    /**
     * Refs are passed rather than their values, so anything the handler stores in startX,
     * startLeftSpan or startRightSpan stays visible to other holders of those same Refs.
     */
    override fun invoke(event: UniTouchEvent) {
        GenPagesReadArticlePhone.setupLambda260GenOnSplitTouchStartFn(this.isDraggingForSplitScreen, this.startX, this.startLeftSpan, this.leftSpan, this.startRightSpan, this.rightSpan, event)
    }
}
