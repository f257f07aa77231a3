/*
 * Forwards each UniTouchEvent, along with the captured Refs and bounds, to
 * GenPagesReadClassicPad.setupGenOnTouchMove.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.Ref

internal class OnTouchMoveHandler(
    private val isDraggingSplit: Ref<Boolean>,
    private val startX: Ref<Number>,
    private val startLeftSpan: Ref<Number>,
    private val startRightSpan: Ref<Number>,
    private val minSpan: Number,
    private val middleSpan: Ref<Number>,
    private val maxSpan: Number,
    private val leftSpan: Ref<Number>,
    private val rightSpan: Ref<Number>
) : Function1<UniTouchEvent, Unit> {
    override fun invoke(event: UniTouchEvent) {
        // minSpan and maxSpan are fixed when the handler is built, unlike the Refs; the
        // Ref<Number> arguments share one type, so the compiler cannot check their order against
        // the callee.
        GenPagesReadClassicPad.setupGenOnTouchMove(isDraggingSplit, startX, startLeftSpan, startRightSpan, minSpan, middleSpan, maxSpan, leftSpan, rightSpan, event)
    }
}
