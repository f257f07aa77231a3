/*
 * Lets computeGlossary run as a no-argument function. It receives the current article together
 * with the glossary cache and word-map Refs, the same objects the page holds.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray

internal class SetupComputeGlossaryFn (
  private val currentArticleObj: Ref<ArticleDetail?>,
  private val glossaryCache: Ref<Map<String, UTSArray<GlossaryItem>>>,
  private val glossaryWordsMap: Ref<Map<String, String>>
) : Function0<Unit> {
  override fun invoke() {
    GenPagesReadArticlePhone.computeGlossary(currentArticleObj, glossaryCache, glossaryWordsMap)
  }
}
