/*
 * Binds the reactive holder for recommended categories and a category-to-number map into a
 * no-argument function object whose invoke delegates to
 * GenPagesIndexHome.genGetRecommendCategoriesFn.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

internal class GetRecommendCategoriesAction : Function0<Unit> {
    private val recommendCategoriesData: Ref<UTSArray<UTSJSONObject>?>
    /**
     * The map is held by reference, so changes made to it later are seen on the next invoke.
     */
    private val categorySortOrder: Map<String, Number>
    constructor(recommendCategoriesData: Ref<UTSArray<UTSJSONObject>?>, categorySortOrder: Map<String, Number>){
        this.recommendCategoriesData = recommendCategoriesData
        this.categorySortOrder = categorySortOrder
    }
    override fun invoke() {
        return GenPagesIndexHome.genGetRecommendCategoriesFn(recommendCategoriesData, categorySortOrder)
    }
}
