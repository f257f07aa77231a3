/*
 * Captures the current article ref and the glossary cache and word-map refs so a no-argument call
 * runs setupLambda211GenComputeGlossaryFn against their current values.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray

internal class ComputeGlossaryCallback(private val currentArticleObj: Ref<ArticleDetail?>, private val glossaryCache: Ref<Map<String, UTSArray<GlossaryItem>>>, private val glossaryWordsMap: Ref<Map<String, String>>) : Function0<Unit> {
    override fun invoke() {
        GenPagesReadArticlePad.setupLambda211GenComputeGlossaryFn(this.currentArticleObj, this.glossaryCache, this.glossaryWordsMap);
    }
}
