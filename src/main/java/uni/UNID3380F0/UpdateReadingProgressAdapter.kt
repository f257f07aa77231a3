/*
 * Exposes the page's progress saving as a (Number, Number) function, forwarding the chapter, book,
 * offset and limit refs plus both arguments to a static helper.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

// Bound reference to the page's gen_updateReadingProgress_fn with its captured state.
internal class UpdateReadingProgressAdapter(
    private val currentChapterId: Ref<String>,
    private val currentBookId: Ref<String>,
    private val currentChapterOffset: Ref<Number>,
    private val currentChapterLimit: Ref<Number>
) : (Number, Number) -> Unit {
    override fun invoke(paragraphIndex: Number, paragraphCount: Number): Unit {
        // The Ref objects themselves are passed, so the helper reads their current values.
        return GenPagesReadClassicPad.setupLambda136GenUpdateReadingProgressFn(currentChapterId, currentBookId, currentChapterOffset, currentChapterLimit, paragraphIndex, paragraphCount)
    }
}
