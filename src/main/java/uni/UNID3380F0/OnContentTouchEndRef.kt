/*
 * Forwards the end of a content touch to GenPagesReadClassicPad with the dragging flag, the drag
 * offset ref and the computed progress and maximum offset.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref

class OnContentTouchEndRef(private val isDragging: Ref<Boolean>, private val dragProgress: ComputedRef<Number>, private val dragOffsetY: Ref<Number>, private val maxDragOffset: ComputedRef<Number>) {
    operator fun invoke() {
        return GenPagesReadClassicPad.setupGenOnContentTouchEnd(isDragging, dragProgress, dragOffsetY, maxDragOffset)
    }
}
