/*
 * A no-argument callback that hands the chapter detail ref and the book id ref to
 * GenPagesReadClassicPhone.handleFavoriteClick on each call.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class SetupHandleFavoriteClick (
    private val currentChapterDetailObj: Ref<ChapterDetail?>,
    private val currentBookId: Ref<String>
) : () -> Unit {
    override fun invoke() {
        GenPagesReadClassicPhone.handleFavoriteClick(this@SetupHandleFavoriteClick.currentChapterDetailObj, this@SetupHandleFavoriteClick.currentBookId)
    }
}
