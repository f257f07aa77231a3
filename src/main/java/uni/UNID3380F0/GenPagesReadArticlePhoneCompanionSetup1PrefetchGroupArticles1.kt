package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

// Function reference to the page's group article prefetch routine.
internal class GenPagesReadArticlePhoneCompanionSetup1PrefetchGroupArticles1 (
    val groupLevelOptions: Ref<UTSArray<Any>>
) : FunctionReferenceImpl(
    1,
    Intrinsics.Kotlin::class.java,
    "gen_prefetchGroupArticles_fn",
    "setup\$lambda\$260\$gen_prefetchGroupArticles_fn(Lio/dcloud/uniapp/vue/Ref;Ljava/lang/String;)V",
    0
), Function1<String, Unit> {
    /**
     * groupLevelOptions is an untyped UTSArray of Any, so element types are not checked here. The
     * string argument is forwarded unchanged.
     */
    override fun invoke(event: String) {
        GenPagesReadArticlePhone.setupLambda260GenPrefetchGroupArticlesFn(this.groupLevelOptions, event)
    }
}
