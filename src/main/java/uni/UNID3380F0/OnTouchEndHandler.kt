/*
 * Wraps GenPagesReadClassicPad.setupGenOnTouchEnd as a no-argument callback and keeps its five
 * Refs, so the callee reads their values at call time.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class OnTouchEndHandler(
    private val isDraggingSplit: Ref<Boolean>,
    private val startLeftSpan: Ref<Number>,
    private val leftSpan: Ref<Number>,
    private val startRightSpan: Ref<Number>,
    private val rightSpan: Ref<Number>
) : Function0<Unit> {
    override fun invoke() {
        GenPagesReadClassicPad.setupGenOnTouchEnd(isDraggingSplit, startLeftSpan, leftSpan, startRightSpan, rightSpan)
    }
}
