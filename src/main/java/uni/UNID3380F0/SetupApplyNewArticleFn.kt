/*
 * Packages the reading page's shared state and helper callbacks into one object that takes only
 * the next ArticleDetail. Every reference is captured at construction and handed unchanged, with
 * the article, to GenPagesReadArticlePhone.applyNewArticle. The Refs are the same objects the page
 * holds, so writes made through them reach the page. isAtBottom is a plain Kotlin BooleanRef and
 * quizCache is a bare Map, so changes to either are not reactive.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise

internal class SetupApplyNewArticleFn (
  private val isPageDestroyed: Ref<Boolean>,
  private val currentArticleObj: Ref<ArticleDetail?>,
  private val isLevelSwitching: Ref<Boolean>,
  private val currentArticleQuizObj: Ref<UTSArray<QuizListItem>>,
  private val currentArticleQuizing: Ref<Boolean>,
  private val oldArticleObj: Ref<ArticleDetail?>,
  private val oldHeaderArticleObj: Ref<ArticleDetail?>,
  private val displayHeaderArticleObj: Ref<ArticleDetail?>,
  private val backgroundScrollTop: Ref<Number>,
  private val contentScrollTop: Ref<Number>,
  private val lockedHeaderHeight: Ref<Number>,
  private val headerHeight: Ref<Number>,
  private val scanProgress: Ref<Number>,
  private val isScanning: Ref<Boolean>,
  private val contentOpacity: Ref<Number>,
  private val currentArticleId: Ref<String>,
  private val programmaticScrollTop: Ref<Number>,
  private val isAtBottom: kotlin.jvm.internal.Ref.BooleanRef,
  private val bottomMaxScrollTop: Ref<Number>,
  private val startScanAnimation: () -> Unit,
  private val prefetchGroupArticles: (String) -> Unit,
  private val currentArticleStatus: Ref<Number>,
  private val currentArticleStatusComputed: ComputedRef<Number>,
  private val showReadBeforeOption: () -> Unit,
  private val pendingInitTab: Ref<Number>,
  private val startReadSession: () -> Unit,
  private val measureHeaderHeight: () -> Unit,
  private val currentArticleObjOpinionEn: ComputedRef<String>,
  private val readOpinionRateCount: Ref<Number>,
  private val tab: Ref<Number>,
  private val quizCache: Map<String, UTSArray<QuizListItem>>,
  private val currentArticleQuizAnswered: ComputedRef<Boolean>
) : Function1<ArticleDetail, UTSPromise<Unit>> {
  // Arguments are passed by position and many share a type such as Ref<Number> or
  // Ref<ArticleDetail?>, so a swapped pair still compiles; keep this list in the same order as
  // applyNewArticle's parameters. The promise is returned as is, so callers can await the switch.
  override fun invoke(article: ArticleDetail): UTSPromise<Unit> {
    return GenPagesReadArticlePhone.applyNewArticle(isPageDestroyed, currentArticleObj, isLevelSwitching, currentArticleQuizObj, currentArticleQuizing, oldArticleObj, oldHeaderArticleObj, displayHeaderArticleObj, backgroundScrollTop, contentScrollTop, lockedHeaderHeight, headerHeight, scanProgress, isScanning, contentOpacity, currentArticleId, programmaticScrollTop, isAtBottom, bottomMaxScrollTop, startScanAnimation, prefetchGroupArticles, currentArticleStatus, currentArticleStatusComputed, showReadBeforeOption, pendingInitTab, startReadSession, measureHeaderHeight, currentArticleObjOpinionEn, readOpinionRateCount, tab, quizCache, currentArticleQuizAnswered, article)
  }
}
