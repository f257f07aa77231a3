/*
 * Adapts chapterDetail to a one-argument function by binding the two shared refs, so callers pass
 * only a chapter id.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

class ChapterDetailCallback (
    private val hasCheckedTranslationLimit: Ref<Boolean>,
    private val currentChapterDetailObj: Ref<ChapterDetail?>,
) : (String) -> Unit {
    override fun invoke(chapterId: String): Unit {
        GenPagesReadClassicPhone.chapterDetail(hasCheckedTranslationLimit, currentChapterDetailObj, chapterId)
    }
}
