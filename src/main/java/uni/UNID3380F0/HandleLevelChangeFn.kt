/*
 * Level-change callback that captures state refs and three function references, then forwards them
 * with the chosen levelId to genHandleLevelChangeFn.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import kotlin.reflect.KFunction

class HandleLevelChangeFn(
  val isLevelSwitching: Ref<Boolean>,
  val currentArticleObj: Ref<ArticleDetail?>,
  val targetLevelId: Ref<String>,
  val fetchArticleDetail: (String) -> UTSPromise<ArticleDetail>,
  val updateReadSession: () -> Unit,
  val applyNewArticle: (ArticleDetail) -> UTSPromise<Unit>
) : (String) -> Unit {
  override operator fun invoke(levelId: String) {
    // Refs go in rather than their values, so isLevelSwitching and targetLevelId stay readable and
    // writable while the switch runs.
    GenPagesReadArticlePad.handleLevelChange(isLevelSwitching, currentArticleObj, targetLevelId, fetchArticleDetail, updateReadSession, applyNewArticle, levelId)
  }
}
