/*
 * Binds a chapter-detail Ref into a String function that passes each string, with that Ref, to
 * GenPagesReadClassicPad.chapterDetail.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class ChapterDetailFunction(
    private val currentChapterDetailObj: Ref<ChapterDetail?>
) : (String) -> Unit {

    override fun invoke(p0: String) {
        GenPagesReadClassicPad.chapterDetail(currentChapterDetailObj, p0)
    }
}
