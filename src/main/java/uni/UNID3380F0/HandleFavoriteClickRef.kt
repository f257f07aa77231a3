/*
 * Binds the chapter-detail and book-id refs and passes both to
 * GenPagesReadClassicPad.handleFavoriteClick on each click.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

class HandleFavoriteClickRef(private val currentChapterDetailObj: Ref<ChapterDetail?>, private val currentBookId: Ref<String>) {
    operator fun invoke() {
        return GenPagesReadClassicPad.handleFavoriteClick(currentChapterDetailObj, currentBookId)
    }
}
