/*
 * Invoking it calls updateReadSession with the session-id ref, the stopTiming function value and
 * the accumulated-duration ref, in that order.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class GenPagesReadArticlePhoneCompanionSetupUpdateReadSession(private val currentSessionId: Ref<String>, private val stopTiming: () -> Unit, private val accumulatedDuration: Ref<Number>) : () -> Unit {
    override fun invoke() {
        GenPagesReadArticlePhone.updateReadSession(currentSessionId, stopTiming, accumulatedDuration)
    }
}
