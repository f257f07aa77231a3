/*
 * Forwards the end of a content touch to onContentTouchEnd with seven captured drag, tab-switch
 * and pull-up refs; it takes no event, so only state held in those refs reaches the method.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref

// Bound reference to setup's local gen_onContentTouchEnd_fn
internal class OnContentTouchEndAction(private val isDragging: Ref<Boolean>, private val isSwitchingTab: Ref<Boolean>, private val pullUpOffset: Ref<Number>, private val pullUpTransition: Ref<Boolean>, private val dragProgress: ComputedRef<Number>, private val dragOffsetY: Ref<Number>, private val maxDragOffset: ComputedRef<Number>): () -> Unit {
    override fun invoke() {
        GenPagesReadArticlePhone.onContentTouchEnd(isDragging, isSwitchingTab, pullUpOffset, pullUpTransition, dragProgress, dragOffsetY, maxDragOffset)
    }
}
