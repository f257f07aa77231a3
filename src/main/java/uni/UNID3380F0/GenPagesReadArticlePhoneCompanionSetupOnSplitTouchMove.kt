/*
 * Bundles the drag flag, start and current span refs and the fixed span bounds, so a touch-move
 * listener can forward each event with all of them to GenPagesReadArticlePhone.onSplitTouchMove.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.Ref

// Function reference to the page's split-screen drag move handler.
internal class GenPagesReadArticlePhoneCompanionSetupOnSplitTouchMove (
    val isDraggingForSplitScreen: Ref<Boolean>,
    val startX: Ref<Number>,
    val startLeftSpan: Ref<Number>,
    val startRightSpan: Ref<Number>,
    val minSpan: Number,
    val middleSpan: Ref<Number>,
    val maxSpan: Number,
    val leftSpan: Ref<Number>,
    val rightSpan: Ref<Number>
) : Function1<UniTouchEvent, Unit> {
    /**
     * minSpan and maxSpan are plain numbers fixed at construction, while the rest are Refs, so the
     * handler sees their current values at each event.
     */
    override fun invoke(event: UniTouchEvent) {
        // Argument order must match the handler's parameters.
        GenPagesReadArticlePhone.onSplitTouchMove(this.isDraggingForSplitScreen, this.startX, this.startLeftSpan, this.startRightSpan, this.minSpan, this.middleSpan, this.maxSpan, this.leftSpan, this.rightSpan, event)
    }
}
