/*
 * Wraps the page's quiz-finish state as a plain no-argument callback, and each call forwards all
 * eight captured values to genFinishQuizFn. The Refs themselves are passed, not their contents, so
 * the callee sees values current at call time rather than at construction.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref

class FinishQuizFn(
  val currentArticleStatus: Ref<Number>,
  val immediateShowReadAfterOption: Ref<Boolean>,
  val componentsMounted: Ref<Boolean>,
  val currentArticleObj: Ref<ArticleDetail?>,
  val currentArticleId: Ref<String>,
  val currentArticleObjOpinionEn: ComputedRef<String>,
  val readOpinionRateCount: Ref<Number>,
  val refs: Refs
) : () -> Unit {
  override operator fun invoke() {
    GenPagesReadArticlePad.gen_finishQuiz_fn(currentArticleStatus, immediateShowReadAfterOption, componentsMounted, currentArticleObj, currentArticleId, currentArticleObjOpinionEn, readOpinionRateCount, refs)
  }
}
