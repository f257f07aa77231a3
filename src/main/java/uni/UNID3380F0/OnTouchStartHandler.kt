/*
 * Forwards each UniTouchEvent, along with six captured Refs, to
 * GenPagesReadClassicPad.setupGenOnTouchStart.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.Ref

internal class OnTouchStartHandler(
    private val isDraggingSplit: Ref<Boolean>,
    private val startX: Ref<Number>,
    private val startLeftSpan: Ref<Number>,
    private val leftSpan: Ref<Number>,
    private val startRightSpan: Ref<Number>,
    private val rightSpan: Ref<Number>
) : Function1<UniTouchEvent, Unit> {
    override fun invoke(event: UniTouchEvent) {
        // Start and current span Refs alternate here, unlike the order in the move handler; all of
        // them are Ref<Number>, so a swap would still compile.
        GenPagesReadClassicPad.setupGenOnTouchStart(isDraggingSplit, startX, startLeftSpan, leftSpan, startRightSpan, rightSpan, event)
    }
}
