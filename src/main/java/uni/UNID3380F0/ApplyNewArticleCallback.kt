/*
 * Packages the reading page's article, quiz, scroll, scan-animation and layout state into one
 * object that can be called with a new ArticleDetail. A call passes every captured ref, computed
 * value, cache and helper function, then the new article, to
 * GenPagesReadArticlePad.setupLambda211GenApplyNewArticleFn and returns that promise as is.
 * Because the refs themselves are held, the forwarded function works on the same reactive state as
 * the page, read at call time rather than when this object was built.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import kotlin.reflect.KFunction

/**
 * Constructor order must match the forwarded function's parameter order argument for argument;
 * many slots share a type (several Ref<Boolean>, Ref<Number>, Ref<ArticleDetail?>), so swapping
 * two would still compile but mix up page state.
 */
internal class ApplyNewArticleCallback(private val isPageDestroyed: Ref<Boolean>, private val currentArticleObj: Ref<ArticleDetail?>, private val isLevelSwitching: Ref<Boolean>, private val currentArticleQuizObj: Ref<UTSArray<QuizListItem>>, private val currentArticleQuizing: Ref<Boolean>, private val oldArticleObj: Ref<ArticleDetail?>, private val oldHeaderArticleObj: Ref<ArticleDetail?>, private val displayHeaderArticleObj: Ref<ArticleDetail?>, private val backgroundScrollTop: Ref<Number>, private val contentScrollTop: Ref<Number>, private val scanProgress: Ref<Number>, private val isScanning: Ref<Boolean>, private val contentOpacity: Ref<Number>, private val currentArticleId: Ref<String>, private val programmaticScrollTop: Ref<Number>, private val startScanAnimation: () -> Unit, private val prefetchGroupArticles: (String) -> Unit, private val currentArticleStatus: Ref<Number>, private val isFullScreenLayout: Ref<Boolean>, private val currentArticleStatusComputed: ComputedRef<Number>, private val showReadBeforeOption: () -> Unit, private val startReadSession: () -> Unit, private val currentArticleObjOpinionEn: ComputedRef<String>, private val readOpinionRateCount: Ref<Number>, private val quizCache: Map<String, UTSArray<QuizListItem>>, private val currentArticleQuizAnswered: ComputedRef<Boolean>) : Function1<ArticleDetail, UTSPromise<Unit>> {
    override fun invoke(newArticle: ArticleDetail): UTSPromise<Unit> {
        return GenPagesReadArticlePad.setupLambda211GenApplyNewArticleFn(this.isPageDestroyed, this.currentArticleObj, this.isLevelSwitching, this.currentArticleQuizObj, this.currentArticleQuizing, this.oldArticleObj, this.oldHeaderArticleObj, this.displayHeaderArticleObj, this.backgroundScrollTop, this.contentScrollTop, this.scanProgress, this.isScanning, this.contentOpacity, this.currentArticleId, this.programmaticScrollTop, this.startScanAnimation, this.prefetchGroupArticles, this.currentArticleStatus, this.isFullScreenLayout, this.currentArticleStatusComputed, this.showReadBeforeOption, this.startReadSession, this.currentArticleObjOpinionEn, this.readOpinionRateCount, this.quizCache, this.currentArticleQuizAnswered, newArticle);
    }
}
