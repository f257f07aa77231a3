/*
 * Wraps GenPagesReadClassicPad.printArticle as a two-Boolean callback and returns its UTSPromise
 * unchanged, so callers can await it.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise

internal class PrintArticleHandler(
    private val refs: Refs,
    private val notVipVisible: Ref<Boolean>,
    private val currentChapterObj: Ref<ChapterItem?>,
    private val currentChapterId: Ref<String>
) : Function2<Boolean, Boolean, UTSPromise<Unit>> {
    override fun invoke(isShowWordInArticle: Boolean, isPrintWithTranslation: Boolean): UTSPromise<Unit> {
        // Both flags are Boolean, so the compiler cannot catch swapped arguments; keep
        // isShowWordInArticle first.
        return GenPagesReadClassicPad.printArticle(refs, notVipVisible, currentChapterObj, currentChapterId, isShowWordInArticle, isPrintWithTranslation)
    }
}
