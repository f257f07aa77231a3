/*
 * Touch-end handler that forwards drag flag, progress and offset refs, shared with the touch-move
 * and audio-offset handlers, to genOnContentTouchEndFn.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref

class OnContentTouchEndFn(
  val isDragging: Ref<Boolean>,
  val dragProgress: ComputedRef<Number>,
  val dragOffsetY: Ref<Number>,
  val maxDragOffset: ComputedRef<Number>
) : () -> Unit {
  override operator fun invoke() {
    GenPagesReadArticlePad.setupLambda_211GenOnContentTouchEndFn(isDragging, dragProgress, dragOffsetY, maxDragOffset)
  }
}
