/*
 * Handles AudioOffsetEvent payloads by forwarding scroll and drag refs, plus the payload, to
 * genOnAudioOffsetFn. Several of these refs are also held by the touch handlers, so all of them
 * act on one shared state.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref

class OnAudioOffsetFn(
  val isUserScrolling: Ref<Boolean>,
  val dragProgress: ComputedRef<Number>,
  val dragOffsetY: Ref<Number>,
  val maxDragOffset: ComputedRef<Number>,
  val contentScrollTop: Ref<Number>,
  val programmaticScrollTop: Ref<Number>
) : (AudioOffsetEvent) -> Unit {
  override operator fun invoke(payload: AudioOffsetEvent) {
    GenPagesReadArticlePad.onAudioOffset(isUserScrolling, dragProgress, dragOffsetY, maxDragOffset, contentScrollTop, programmaticScrollTop, payload)
  }
}
