package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

// Bound reference to the page's gen_updateReadSession_fn with its captured state.
internal class UpdateReadSessionAdapter(
    private val currentSessionId: Ref<String>,
    private val stopTiming: () -> Unit,
    private val accumulatedDuration: Ref<Number>
) : () -> Unit {
    /**
     * Hands over the Refs themselves, so session id and accumulated duration are read or changed
     * in place.
     */
    override fun invoke(): Unit {
        return GenPagesReadClassicPad.setupLambda136GenUpdateReadSessionFn(currentSessionId, stopTiming, accumulatedDuration)
    }
}
