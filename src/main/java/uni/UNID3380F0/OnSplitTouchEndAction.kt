/*
 * Wraps onSplitTouchEnd as a no-argument function holding the split-drag flag and the left and
 * right span refs.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

// Bound reference to setup's local gen_onSplitTouchEnd_fn
internal class OnSplitTouchEndAction(private val isDraggingForSplitScreen: Ref<Boolean>, private val startLeftSpan: Ref<Number>, private val leftSpan: Ref<Number>, private val startRightSpan: Ref<Number>, private val rightSpan: Ref<Number>): () -> Unit {
    override fun invoke() {
        // Start and current spans alternate in left-then-right pairs, all of one type, so keep
        // that order when editing.
        GenPagesReadArticlePhone.onSplitTouchEnd(isDraggingForSplitScreen, startLeftSpan, leftSpan, startRightSpan, rightSpan)
    }
}
