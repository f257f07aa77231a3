/*
 * Wraps the touch-end step of split-screen dragging as a no-argument callable, handing the drag
 * flag and the start and current left and right span refs to
 * GenPagesReadArticlePad.setupLambda211GenOnTouchEndFn.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class GenPagesReadArticlePadOnTouchEnd (
    private val isDraggingForSplitScreen: Ref<Boolean>,
    private val startLeftSpan: Ref<Number>,
    private val leftSpan: Ref<Number>,
    private val startRightSpan: Ref<Number>,
    private val rightSpan: Ref<Number>
) : Function0<Unit> {
    override operator fun invoke() {
        return GenPagesReadArticlePad.setupLambda211GenOnTouchEndFn(this.isDraggingForSplitScreen, this.startLeftSpan, this.leftSpan, this.startRightSpan, this.rightSpan)
    }
}
