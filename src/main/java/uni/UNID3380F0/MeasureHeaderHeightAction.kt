/*
 * Wraps measureHeaderHeight as a no-argument function that passes the same two reactive refs on
 * every call, never snapshots of their values.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

// Bound reference to setup's local gen_measureHeaderHeight_fn
internal class MeasureHeaderHeightAction(private val headerHeight: Ref<Number>, private val headerMeasured: Ref<Boolean>): () -> Unit {
    override fun invoke() {
        GenPagesReadArticlePhone.measureHeaderHeight(headerHeight, headerMeasured)
    }
}
