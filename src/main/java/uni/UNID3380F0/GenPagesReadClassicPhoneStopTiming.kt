/*
 * Stops the reader's timing; it takes visibility and start-time refs like the start wrapper, plus
 * the accumulated-duration ref.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class GenPagesReadClassicPhoneStopTiming(private val isPageVisible: Ref<Boolean>, private val lastStartTime: Ref<Number>, private val accumulatedDuration: Ref<Number>): () -> Unit {
    override fun invoke() {
        return GenPagesReadClassicPhone.stopTiming(isPageVisible, lastStartTime, accumulatedDuration)
    }
}
