/*
 * Forwards each split-screen touch-move event to
 * GenPagesReadArticlePad.setupLambda211GenOnTouchMoveFn, along with the drag flag, startX, the
 * start spans, middleSpan, the span limits and the current span refs.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.Ref

/**
 * minSpan and maxSpan are plain Numbers fixed at construction, unlike the span refs, so new limits
 * need a new instance.
 */
internal class GenPagesReadArticlePadOnTouchMove (
    private val isDraggingForSplitScreen: Ref<Boolean>,
    private val startX: Ref<Number>,
    private val startLeftSpan: Ref<Number>,
    private val startRightSpan: Ref<Number>,
    private val minSpan: Number,
    private val middleSpan: Ref<Number>,
    private val maxSpan: Number,
    private val leftSpan: Ref<Number>,
    private val rightSpan: Ref<Number>
) : Function1<UniTouchEvent, Unit> {
    override operator fun invoke(e: UniTouchEvent) {
        return GenPagesReadArticlePad.setupLambda211GenOnTouchMoveFn(this.isDraggingForSplitScreen, this.startX, this.startLeftSpan, this.startRightSpan, this.minSpan, this.middleSpan, this.maxSpan, this.leftSpan, this.rightSpan, e)
    }
}
