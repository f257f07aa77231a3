package uni.UNID3380F0

import io.dcloud.uts.Map
import io.dcloud.uts.UTSPromise
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

/**
 * Maps a String key to a promise of its ArticleDetail; the same captured articleCache map is
 * passed along on every call.
 */
internal class FetchArticleDetailCallback(private val articleCache: Map<String, ArticleDetail>) : FunctionReferenceImpl(1, Intrinsics.Kotlin::class.java, "gen_fetchArticleDetail_fn", "setup\$lambda\$211\$gen_fetchArticleDetail_fn(Lio/dcloud/uts/Map;Ljava/lang/String;)Lio/dcloud/uts/UTSPromise;", 0), Function1<String, UTSPromise<ArticleDetail>> {
    override fun invoke(p1: String): UTSPromise<ArticleDetail> {
        return GenPagesReadArticlePad.`setup$lambda$211$gen_fetchArticleDetail_fn`(this.articleCache, p1);
    }
}
