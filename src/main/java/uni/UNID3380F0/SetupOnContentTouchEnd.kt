/*
 * Serves as the content touch-end handler: on each call it forwards the dragging flag, the drag
 * offset ref and two computed drag values to GenPagesReadClassicPhone.onContentTouchEnd.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref

internal class SetupOnContentTouchEnd (
    private val isDragging: Ref<Boolean>,
    private val dragProgress: ComputedRef<Number>,
    private val dragOffsetY: Ref<Number>,
    private val maxDragOffset: ComputedRef<Number>
) : () -> Unit {
    override fun invoke() {
        GenPagesReadClassicPhone.onContentTouchEnd(this@SetupOnContentTouchEnd.isDragging, this@SetupOnContentTouchEnd.dragProgress, this@SetupOnContentTouchEnd.dragOffsetY, this@SetupOnContentTouchEnd.maxDragOffset)
    }
}
