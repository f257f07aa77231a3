package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

/**
 * The paragraph index and total come per call; chapter, book, offset and limit stay in Refs, all
 * forwarded.
 */
internal class UpdateReadingProgressHandler(private val currentChapterId: Ref<String>, private val currentBookId: Ref<String>, private val currentChapterOffset: Ref<Number>, private val currentChapterLimit: Ref<Number>): (Number, Number) -> Unit {
    override fun invoke(index: Number, total: Number) {
        return GenPagesReadClassicPhone.updateReadingProgress(currentChapterId, currentBookId, currentChapterOffset, currentChapterLimit, index, total)
    }
}
