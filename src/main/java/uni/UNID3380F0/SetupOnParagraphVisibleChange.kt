/*
 * Adapts paragraph visibility events to GenPagesReadClassicPhone.paragraphVisibleChange, passing
 * the read-status updater and the chapter's paragraph count ref with each VisibleItem.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class SetupOnParagraphVisibleChange (
    private val updateReadStatus: (index: Number, total: Number) -> Unit,
    private val currentChapterParagraphCount: Ref<Number>
) : (VisibleItem) -> Unit {
    override fun invoke(item: VisibleItem) {
        GenPagesReadClassicPhone.paragraphVisibleChange(this@SetupOnParagraphVisibleChange.updateReadStatus, this@SetupOnParagraphVisibleChange.currentChapterParagraphCount, item)
    }
}
