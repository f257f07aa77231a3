/*
 * No-argument callback that passes the currentHighlight Ref to
 * GenPagesReadClassicPad.onWordPopupClose on each call.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class OnWordPopupCloseHandler(
    private val currentHighlight: Ref<HighlightInfo?>
) : Function0<Unit> {
    override fun invoke() {
        GenPagesReadClassicPad.onWordPopupClose(currentHighlight)
    }
}
