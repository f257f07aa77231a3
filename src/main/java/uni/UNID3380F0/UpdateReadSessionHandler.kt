/*
 * Binds the session Ref, timing stopper and duration Ref once, giving a no-argument callback that
 * forwards all three to updateReadSession on every call.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

internal class UpdateReadSessionHandler(private val currentSessionId: Ref<String>, private val stopTiming: () -> Unit, private val accumulatedDuration: Ref<Number>): () -> Unit {
    override fun invoke() {
        return GenPagesReadClassicPhone.updateReadSession(currentSessionId, stopTiming, accumulatedDuration)
    }
}
