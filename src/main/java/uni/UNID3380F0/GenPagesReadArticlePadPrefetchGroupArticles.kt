/*
 * Given a groupId, calls GenPagesReadArticlePad.gen_prefetchGroupArticles_fn with the captured
 * groupLevelOptions ref, whose items are typed only as Any.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

internal class GenPagesReadArticlePadPrefetchGroupArticles (
    private val groupLevelOptions: Ref<UTSArray<Any>>
) : Function1<String, Unit> {
    override operator fun invoke(groupId: String) {
        return GenPagesReadArticlePad.gen_prefetchGroupArticles_fn(this.groupLevelOptions, groupId)
    }
}
