package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

// Function reference to the page's group article prefetch routine.
internal class GenPagesReadArticlePhoneCompanionSetupPrefetchGroupArticles (
    val groupLevelOptions: Ref<UTSArray<Any>>
) : Function1<String, Unit> {
    /**
     * groupLevelOptions is an untyped UTSArray of Any, so element types are not checked here. The
     * string argument is forwarded unchanged.
     */
    override fun invoke(event: String) {
        GenPagesReadArticlePhone.prefetchGroupArticles(this.groupLevelOptions, event)
    }
}
