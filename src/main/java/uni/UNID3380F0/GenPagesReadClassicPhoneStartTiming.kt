/*
 * Starts the reader's timing with the page-visibility and last-start-time refs bound in at
 * construction.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class GenPagesReadClassicPhoneStartTiming(private val isPageVisible: Ref<Boolean>, private val lastStartTime: Ref<Number>): () -> Unit {
    override fun invoke() {
        return GenPagesReadClassicPhone.startTiming(isPageVisible, lastStartTime)
    }
}
