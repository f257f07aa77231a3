/*
 * Turns each audio offset event into a call to onAudioOffset, passing six captured scroll and drag
 * refs with the event last.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref

// Bound reference to setup's local gen_onAudioOffset_fn
internal class OnAudioOffsetHandler(private val isUserScrolling: Ref<Boolean>, private val dragProgress: ComputedRef<Number>, private val dragOffsetY: Ref<Number>, private val maxDragOffset: ComputedRef<Number>, private val contentScrollTop: Ref<Number>, private val programmaticScrollTop: Ref<Number>): (AudioOffsetEvent) -> Unit {
    override fun invoke(event: AudioOffsetEvent) {
        // Several arguments share a type, so a reordering would still compile; the order must
        // match onAudioOffset's parameters exactly.
        GenPagesReadArticlePhone.onAudioOffset(isUserScrolling, dragProgress, dragOffsetY, maxDragOffset, contentScrollTop, programmaticScrollTop, event)
    }
}
