/*
 * Wraps submitBeforeOpinion as a one-argument function that sends the doSubmitBeforeOpinion
 * callback and the notVipVisible ref with each opinion.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class GenPagesReadArticlePhoneCompanionSetupSubmitBeforeOpinion(private val doSubmitBeforeOpinion: (Number) -> Unit, private val notVipVisible: Ref<Boolean>) : (Number) -> Unit {
    override fun invoke(opinion: Number) {
        GenPagesReadArticlePhone.submitBeforeOpinion(doSubmitBeforeOpinion, notVipVisible, opinion)
    }
}
