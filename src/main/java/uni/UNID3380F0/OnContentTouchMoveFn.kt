/*
 * Touch-move handler that forwards touch start coordinates, gesture and drag state, and each event
 * to genOnContentTouchMoveFn.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.ComputedRef
import kotlin.jvm.internal.Ref

class OnContentTouchMoveFn(
  val touchStartY: Ref.ObjectRef<Number>,
  val touchStartX: Ref.ObjectRef<Number>,
  val gestureConfirmed: Ref.BooleanRef,
  val isPinned: ComputedRef<Boolean>,
  val contentScrollTop: io.dcloud.uniapp.vue.Ref<Number>,
  val isDragging: io.dcloud.uniapp.vue.Ref<Boolean>,
  val touchStartOffsetY: Ref.ObjectRef<Number>,
  val maxDragOffset: ComputedRef<Number>,
  val dragOffsetY: io.dcloud.uniapp.vue.Ref<Number>
) : (UniTouchEvent) -> Unit {
  override operator fun invoke(e: UniTouchEvent) {
    GenPagesReadArticlePad.setupLambda_211GenOnContentTouchMoveFn(touchStartY, touchStartX, gestureConfirmed, isPinned, contentScrollTop, isDragging, touchStartOffsetY, maxDragOffset, dragOffsetY, e)
  }
}
