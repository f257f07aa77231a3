package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

/**
 * Zero-argument function object for gen_computeGlossary_fn. It returns nothing, so results can
 * reach the caller only through shared state such as these refs.
 */
internal class ComputeGlossaryCallback(private val currentArticleObj: Ref<ArticleDetail>, private val glossaryCache: Ref<Map<String, UTSArray<GlossaryItem>>>, private val glossaryWordsMap: Ref<Map<String, String>>) : FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_computeGlossary_fn", "setup\$lambda\$211\$gen_computeGlossary_fn(Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;)V", 0), Function0<Unit> {
    override fun invoke() {
        GenPagesReadArticlePad.`setup$lambda$211$gen_computeGlossary_fn`(this.currentArticleObj, this.glossaryCache, this.glossaryWordsMap);
    }
}
