/*
 * No-argument callback that forwards four captured refs to genFinishReadFn and returns that
 * promise, so callers can await completion.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise

class FinishReadFn(
  val currentArticleStatus: Ref<Number>,
  val notVipVisible: Ref<Boolean>,
  val currentArticleId: Ref<String>,
  val isFullScreenLayout: Ref<Boolean>
) : () -> UTSPromise<Unit> {
  override operator fun invoke(): UTSPromise<Unit> {
    return GenPagesReadArticlePad.gen_finishRead_fn(currentArticleStatus, notVipVisible, currentArticleId, isFullScreenLayout)
  }
}
