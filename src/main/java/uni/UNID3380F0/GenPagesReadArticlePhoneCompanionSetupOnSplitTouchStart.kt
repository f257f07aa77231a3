/*
 * Forwards each touch-start event, with the drag flag, start-position ref and span refs, to
 * GenPagesReadArticlePhone.onSplitTouchStart.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.Ref

// Function reference to the page's split-screen drag start handler.
internal class GenPagesReadArticlePhoneCompanionSetupOnSplitTouchStart (
    val isDraggingForSplitScreen: Ref<Boolean>,
    val startX: Ref<Number>,
    val startLeftSpan: Ref<Number>,
    val leftSpan: Ref<Number>,
    val startRightSpan: Ref<Number>,
    val rightSpan: Ref<Number>
) : Function1<UniTouchEvent, Unit> {
    override fun invoke(event: UniTouchEvent) {
        // Start and current spans alternate here (startLeftSpan, leftSpan, startRightSpan,
        // rightSpan), so keep this order in step with the handler's signature.
        GenPagesReadArticlePhone.onSplitTouchStart(this.isDraggingForSplitScreen, this.startX, this.startLeftSpan, this.leftSpan, this.startRightSpan, this.rightSpan, event)
    }
}
