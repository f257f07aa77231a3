package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

/**
 * doSubmitBeforeOpinion comes as a function reference, so the callee decides whether and when to
 * run it.
 */
internal class GenPagesReadArticlePhoneCompanionSetupSubmitBeforeOpinion(private val doSubmitBeforeOpinion: KFunction<Unit>, private val notVipVisible: Ref<Boolean>) : (opinion: Number) -> Unit {
    override fun invoke(opinion: Number) {
        GenPagesReadArticlePhone.`setup$lambda$260$gen_submitBeforeOpinion_fn`(doSubmitBeforeOpinion, notVipVisible, opinion)
    }
}
