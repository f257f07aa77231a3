/*
 * Forwards each content touch-start event to onContentTouchStart with the start X, Y and offset
 * boxes, the confirmation flag box and two reactive refs.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef

// Bound reference to setup's local gen_onContentTouchStart_fn
internal class OnContentTouchStartHandler(private val touchStartY: ObjectRef<Number>, private val touchStartX: ObjectRef<Number>, private val touchStartOffsetY: ObjectRef<Number>, private val dragOffsetY: Ref<Number>, private val gestureConfirmed: BooleanRef, private val isDragging: Ref<Boolean>): (UniTouchEvent) -> Unit {
    override fun invoke(event: UniTouchEvent) {
        // Passing the boxes themselves lets the method replace their contents, which stay visible
        // to any other holder of the same instances.
        GenPagesReadArticlePhone.onContentTouchStart(touchStartY, touchStartX, touchStartOffsetY, dragOffsetY, gestureConfirmed, isDragging, event)
    }
}
