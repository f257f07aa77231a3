package uni.UNID3380F0

import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray

/**
 * Binds a map from category to title lists into a function; each call forwards the map and the
 * selected categories to GenComponentsReadContentFooter.
 */
class GetShareTitleByCategoriesFn (private val categoryTitleMap: Map<String, UTSArray<String>>): Function1<UTSArray<String>, String> {
    override fun invoke(selectedCategories: UTSArray<String>): String {
        return GenComponentsReadContentFooter.`setup$lambda$23$gen_getShareTitleByCategories_fn`(categoryTitleMap, selectedCategories)
    }
}
