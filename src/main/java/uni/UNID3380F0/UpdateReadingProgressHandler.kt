package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

/**
 * New offset and limit come per call; the current ones stay in Refs, all forwarded.
 */
internal class UpdateReadingProgressHandler(private val currentChapterId: Ref<String>, private val currentBookId: Ref<String>, private val currentChapterOffset: Ref<Number>, private val currentChapterLimit: Ref<Number>): (Number, Number) -> Unit {
    override fun invoke(offset: Number, limit: Number) {
        return GenPagesReadClassicPhone.updateReadingProgress(currentChapterId, currentBookId, currentChapterOffset, currentChapterLimit, offset, limit)
    }
}
