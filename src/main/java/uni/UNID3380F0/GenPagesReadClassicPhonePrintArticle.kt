/*
 * Wraps the classic phone reader's article printing as a two-flag function that holds the page's
 * refs, so callers pass only the two options.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise

internal class GenPagesReadClassicPhonePrintArticle(private val refs: Refs, private val notVipVisible: Ref<Boolean>, private val currentChapterObj: Ref<ChapterItem?>, private val currentChapterId: Ref<String>): (Boolean, Boolean) -> UTSPromise<Unit> {
    /**
     * The Ref holders themselves are passed on, not their values, so the page's later changes
     * reach each call.
     */
    override fun invoke(isShowWordInArticle: Boolean, isPrintWithTranslation: Boolean): UTSPromise<Unit> {
        return GenPagesReadClassicPhone.printArticle(refs, notVipVisible, currentChapterObj, currentChapterId, isShowWordInArticle, isPrintWithTranslation)
    }
}
