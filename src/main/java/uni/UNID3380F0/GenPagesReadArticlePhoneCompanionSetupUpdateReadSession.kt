package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

/**
 * stopTiming comes as a function reference rather than a result, so the callee controls when
 * timing stops.
 */
internal class GenPagesReadArticlePhoneCompanionSetupUpdateReadSession(private val currentSessionId: Ref<String>, private val stopTiming: KFunction<Unit>, private val accumulatedDuration: Ref<Number>) : () -> Unit {
    override fun invoke() {
        GenPagesReadArticlePhone.`setup$lambda$260$gen_updateReadSession_fn`(currentSessionId, stopTiming, accumulatedDuration)
    }
}
