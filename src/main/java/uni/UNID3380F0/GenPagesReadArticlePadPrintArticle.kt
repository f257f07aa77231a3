/*
 * Exposes article printing as a callable that takes two Booleans, forwarding isImmediate,
 * isForced, refs, notVipVisible and the current article refs to
 * GenPagesReadArticlePad.genPrintArticle and returning its UTSPromise unchanged.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise

internal class GenPagesReadArticlePadPrintArticle (
    private val refs: Refs,
    private val notVipVisible: Ref<Boolean>,
    private val currentArticleObj: Ref<ArticleDetail?>,
    private val currentArticleId: Ref<String>
) : Function2<Boolean, Boolean, UTSPromise<Unit>> {
    override operator fun invoke(isImmediate: Boolean, isForced: Boolean): UTSPromise<Unit> {
        return GenPagesReadArticlePad.genPrintArticle(this.refs, this.notVipVisible, this.currentArticleObj, this.currentArticleId, isImmediate, isForced)
    }
}
