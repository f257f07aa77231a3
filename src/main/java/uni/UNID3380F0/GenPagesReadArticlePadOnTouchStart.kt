/*
 * Wraps the touch-start step of split-screen dragging: each event goes with the drag flag, startX
 * and the start and current span refs to GenPagesReadArticlePad.setupLambda211GenOnTouchStartFn.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.Ref

/**
 * Unlike the touch-move wrapper, it receives no span limits and no middleSpan.
 */
internal class GenPagesReadArticlePadOnTouchStart (
    private val isDraggingForSplitScreen: Ref<Boolean>,
    private val startX: Ref<Number>,
    private val startLeftSpan: Ref<Number>,
    private val leftSpan: Ref<Number>,
    private val startRightSpan: Ref<Number>,
    private val rightSpan: Ref<Number>
) : Function1<UniTouchEvent, Unit> {
    override operator fun invoke(e: UniTouchEvent) {
        return GenPagesReadArticlePad.setupLambda211GenOnTouchStartFn(this.isDraggingForSplitScreen, this.startX, this.startLeftSpan, this.leftSpan, this.startRightSpan, this.rightSpan, e)
    }
}
