/*
 * Forwards a touch-start event to GenPagesReadClassicPad with plain boxes for the start
 * coordinates and start offset, the current drag offset ref, and the gesture-confirmed and
 * dragging flags, which that routine can record for later touch handlers.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniTouchEvent
import kotlin.jvm.internal.Ref

class OnContentTouchStartRef(private val touchStartY: Ref.ObjectRef<Number>, private val touchStartX: Ref.ObjectRef<Number>, private val touchStartOffsetY: Ref.ObjectRef<Number>, private val dragOffsetY: io.dcloud.uniapp.vue.Ref<Number>, private val gestureConfirmed: Ref.BooleanRef, private val isDragging: io.dcloud.uniapp.vue.Ref<Boolean>) {
    operator fun invoke(e: UniTouchEvent) {
        return GenPagesReadClassicPad.setupGenOnContentTouchStart(touchStartY, touchStartX, touchStartOffsetY, dragOffsetY, gestureConfirmed, isDragging, e)
    }
}
