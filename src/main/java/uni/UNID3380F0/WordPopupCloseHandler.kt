/*
 * Turns onWordPopupClose into a no-argument callback, with the highlight Ref bound at
 * construction.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class WordPopupCloseHandler(private val currentHighlight: Ref<HighlightInfo?>): () -> Unit {
    override fun invoke() {
        return GenPagesReadClassicPhone.onWordPopupClose(currentHighlight)
    }
}
