/*
 * Binds the translation-limit flags into a callable that takes a Boolean result callback and
 * passes it, with the checked-flag, article-status and not-VIP refs, to
 * setupLambda_211GenCheckTranslationLimitFn, returning its promise.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise

internal class CheckTranslationLimitCallback(private val hasCheckedTranslationLimit: Ref<Boolean>, private val currentArticleStatus: Ref<Number>, private val notVipVisible: Ref<Boolean>) : Function1<(Boolean) -> Unit, UTSPromise<Unit>> {
    override fun invoke(callback: (Boolean) -> Unit): UTSPromise<Unit> {
        return GenPagesReadArticlePad.setupLambda_211GenCheckTranslationLimitFn(this.hasCheckedTranslationLimit, this.currentArticleStatus, this.notVipVisible, callback);
    }
}
