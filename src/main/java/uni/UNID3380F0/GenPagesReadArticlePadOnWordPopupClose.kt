/*
 * Adapts a word popup close into a call to GenPagesReadArticlePad.genOnWordPopupClose with the
 * captured currentHighlight ref.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class GenPagesReadArticlePadOnWordPopupClose (
    private val currentHighlight: Ref<HighlightInfo?>
) : Function0<Unit> {
    override operator fun invoke() {
        return GenPagesReadArticlePad.genOnWordPopupClose(this.currentHighlight)
    }
}
