/*
 * Forwards a selected font name with the fontUpdateKey ref to
 * GenPagesReadArticlePhone.onTextSettingsFontSelect.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise

// Function reference to the page's font selection handler.
internal class GenPagesReadArticlePhoneCompanionSetupOnTextSettingsFontSelect (
    val fontUpdateKey: Ref<Number>
) : Function1<String, UTSPromise<Unit>> {
    /**
     * Returns the handler's promise unchanged, so callers can wait for the selection to finish.
     */
    override fun invoke(event: String): UTSPromise<Unit> {
        return GenPagesReadArticlePhone.onTextSettingsFontSelect(this.fontUpdateKey, event)
    }
}
