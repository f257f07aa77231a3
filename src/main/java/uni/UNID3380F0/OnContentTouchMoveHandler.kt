/*
 * Forwards each content touch-move event to onContentTouchMove along with sixteen captured values:
 * start coordinates, start offset and the confirmation and bottom flags in Kotlin boxes, reactive
 * refs for drag, scroll, tab and layout state, and the triggerBottomSwitch callback. The ObjectRef
 * and BooleanRef boxes are plain mutable holders, so changes to them are shared by reference but
 * trigger no view updates.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef

// Bound reference to setup's local gen_onContentTouchMove_fn
internal class OnContentTouchMoveHandler(private val touchStartY: ObjectRef<Number>, private val touchStartX: ObjectRef<Number>, private val gestureConfirmed: BooleanRef, private val isPinned: ComputedRef<Boolean>, private val isAtBottom: BooleanRef, private val currentArticleStatusComputed: ComputedRef<Number>, private val tab: Ref<Number>, private val isSwitchingTab: Ref<Boolean>, private val isDragging: Ref<Boolean>, private val contentScrollTop: Ref<Number>, private val isSplitScreenLayout: ComputedRef<Boolean>, private val pullUpOffset: Ref<Number>, private val triggerBottomSwitch: () -> Unit, private val touchStartOffsetY: ObjectRef<Number>, private val maxDragOffset: ComputedRef<Number>, private val dragOffsetY: Ref<Number>): (UniTouchEvent) -> Unit {
    override fun invoke(event: UniTouchEvent) {
        // triggerBottomSwitch is passed as a function, not called here, and the event goes last
        // after all sixteen captured values.
        GenPagesReadArticlePhone.onContentTouchMove(touchStartY, touchStartX, gestureConfirmed, isPinned, isAtBottom, currentArticleStatusComputed, tab, isSwitchingTab, isDragging, contentScrollTop, isSplitScreenLayout, pullUpOffset, triggerBottomSwitch, touchStartOffsetY, maxDragOffset, dragOffsetY, event)
    }
}
