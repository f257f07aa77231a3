/*
 * Returns the result of GenPagesReadClassicPad.shouldLoadHistory for the captured
 * currentChapterObj Ref, unchanged.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class ShouldLoadHistoryHandler(
    private val currentChapterObj: Ref<ChapterItem?>
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return GenPagesReadClassicPad.shouldLoadHistory(currentChapterObj)
    }
}
