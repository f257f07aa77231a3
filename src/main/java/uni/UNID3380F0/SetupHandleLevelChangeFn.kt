/*
 * Level-switch handler that takes a target level id and forwards it, with thirteen captured
 * values, to the page's level-change step. The captured state covers the switching flag, the
 * current article, the target-level ref, the fetch and apply functions, the read-session updater,
 * tab, drag offset, article status, and the quiz cache and quiz state.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise

internal class SetupHandleLevelChangeFn(private val isLevelSwitching: Ref<Boolean>, private val currentArticleObj: Ref<ArticleDetail?>, private val targetLevelId: Ref<String>, private val fetchArticleDetail: (String) -> UTSPromise<ArticleDetail>, private val updateReadSession: () -> Unit, private val tab: Ref<Number>, private val dragOffsetY: Ref<Number>, private val applyNewArticle: (ArticleDetail) -> UTSPromise<Unit>, private val currentArticleStatus: Ref<Number>, private val quizCache: Map<String, UTSArray<QuizListItem>>, private val currentArticleQuizObj: Ref<UTSArray<QuizListItem>>, private val currentArticleQuizAnswered: ComputedRef<Boolean>, private val currentArticleQuizing: Ref<Boolean>): (String) -> Unit {
    override fun invoke(levelId: String) {
        // Argument order must match the callee exactly. tab, dragOffsetY and currentArticleStatus
        // are all Ref<Number>, so swapping them would still compile.
        return GenPagesReadArticlePhone.handleLevelChange(this.isLevelSwitching, this.currentArticleObj, this.targetLevelId, this.fetchArticleDetail, this.updateReadSession, this.tab, this.dragOffsetY, this.applyNewArticle, this.currentArticleStatus, this.quizCache, this.currentArticleQuizObj, this.currentArticleQuizAnswered, this.currentArticleQuizing, levelId)
    }
}
