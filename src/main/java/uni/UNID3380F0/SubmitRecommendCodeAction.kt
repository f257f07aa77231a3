package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import kotlin.reflect.KFunction

/**
 * Takes init as a function reference rather than the refs init needs.
 */
internal class SubmitRecommendCodeAction(
    private val promotionCode: Ref<String>,
    private val hasPromotionBind: Ref<Boolean>,
    private val init: KFunction<UTSPromise<Unit>>
) : () -> UTSPromise<Unit> {
    override fun invoke(): UTSPromise<Unit> {
        return GenPagesMemberSubscribe.`setup$lambda$57$gen_submitRecommendCode_fn`(promotionCode, hasPromotionBind, init)
    }
}
