/*
 * Forwards each touch-move event to GenPagesReadClassicPad with the touch start position, the
 * gesture and pin state, the scroll position, the drag refs and the callback that loads the
 * previous page.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.ComputedRef
import kotlin.jvm.internal.Ref

/**
 * The ObjectRef and BooleanRef fields are plain Kotlin boxes, not reactive refs, so writes through
 * them reach any holder of the same box but trigger no view update.
 */
class OnContentTouchMoveRef(private val touchStartY: Ref.ObjectRef<Number>, private val touchStartX: Ref.ObjectRef<Number>, private val gestureConfirmed: Ref.BooleanRef, private val isPinned: ComputedRef<Boolean>, private val isDragging: io.dcloud.uniapp.vue.Ref<Boolean>, private val contentScrollTop: io.dcloud.uniapp.vue.Ref<Number>, private val hasPrevious: io.dcloud.uniapp.vue.Ref<Boolean>, private val loadPreviousPage: () -> Unit, private val touchStartOffsetY: Ref.ObjectRef<Number>, private val maxDragOffset: ComputedRef<Number>, private val dragOffsetY: io.dcloud.uniapp.vue.Ref<Number>) {
    operator fun invoke(e: UniTouchEvent) {
        return GenPagesReadClassicPad.setupGenOnContentTouchMove(touchStartY, touchStartX, gestureConfirmed, isPinned, isDragging, contentScrollTop, hasPrevious, loadPreviousPage, touchStartOffsetY, maxDragOffset, dragOffsetY, e)
    }
}
