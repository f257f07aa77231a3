/*
 * Holds the current-item ref and forwards it, with the chosen GoodInfo, to
 * GenPagesMemberSubscribe.gen_selectGoodItem_fn.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class SelectGoodItemAction(
    private val currentGoodItem: Ref<GoodInfo?>
) : (GoodInfo) -> Unit {
    override fun invoke(item: GoodInfo) {
        return GenPagesMemberSubscribe.gen_selectGoodItem_fn(currentGoodItem, item)
    }
}
