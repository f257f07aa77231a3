package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

// Function reference to the page's word popup close handler.
internal class GenPagesReadArticlePhoneCompanionSetupOnWordPopupClose (
    val currentHighlight: Ref<HighlightInfo?>
) : Function0<Unit> {
    /**
     * Arity zero: the close event carries no payload. Only currentHighlight is passed through.
     */
    override fun invoke() {
        GenPagesReadArticlePhone.onWordPopupClose(this.currentHighlight)
    }
}
