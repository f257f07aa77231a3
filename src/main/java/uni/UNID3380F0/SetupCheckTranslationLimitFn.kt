/*
 * Binds the limit flag, the article status and notVipVisible so checkTranslationLimit can be
 * called with only an allow callback. The promise it returns goes back to the caller unchanged.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise

internal class SetupCheckTranslationLimitFn (
  private val hasCheckedTranslationLimit: Ref<Boolean>,
  private val currentArticleStatus: Ref<Number>,
  private val notVipVisible: Ref<Boolean>
) : Function1<(allow: Boolean) -> Unit, UTSPromise<Unit>> {
  override fun invoke(callback: (allow: Boolean) -> Unit): UTSPromise<Unit> {
    return GenPagesReadArticlePhone.checkTranslationLimit(hasCheckedTranslationLimit, currentArticleStatus, notVipVisible, callback)
  }
}
