/*
 * Forwards scroll-to-lower events to onScrollToLower with the bottom flag box and two
 * scroll-position refs, appending the event last.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniScrollToLowerEvent
import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.Ref.BooleanRef

// Bound reference to setup's local gen_onScrollToLower_fn
internal class OnScrollToLowerHandler(private val isAtBottom: BooleanRef, private val bottomMaxScrollTop: Ref<Number>, private val contentScrollTop: Ref<Number>): (UniScrollToLowerEvent) -> Unit {
    override fun invoke(event: UniScrollToLowerEvent) {
        GenPagesReadArticlePhone.onScrollToLower(isAtBottom, bottomMaxScrollTop, contentScrollTop, event)
    }
}
