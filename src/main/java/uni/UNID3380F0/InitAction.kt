/*
 * Invoking starts GenPagesMemberSubscribe.gen_init_fn with the five refs captured at construction
 * and returns its promise, so callers can await completion.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise

internal class InitAction(
    private val hasPromotionBind: Ref<Boolean>,
    private val disabled: Ref<Boolean>,
    private val isInitialized: Ref<Boolean>,
    private val goodList: Ref<UTSArray<GoodInfo>?>,
    private val currentGoodItem: Ref<GoodInfo?>
) : () -> UTSPromise<Unit> {
    override fun invoke(): UTSPromise<Unit> {
        return GenPagesMemberSubscribe.gen_init_fn(hasPromotionBind, disabled, isInitialized, goodList, currentGoodItem)
    }
}
