/*
 * Callable that runs the page's finish-read step on the live status, tab, article-id and member-popup refs, and
 * returns a promise that callers can await.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise

internal class SetupFinishReadFn(private val currentArticleStatus: Ref<Number>, private val tab: Ref<Number>, private val currentArticleId: Ref<String>, private val notVipVisible: Ref<Boolean>): () -> UTSPromise<Unit> {
    override fun invoke(): UTSPromise<Unit> {
        return GenPagesReadArticlePhone.finishRead(this.currentArticleStatus, this.tab, this.currentArticleId, this.notVipVisible)
    }
}
