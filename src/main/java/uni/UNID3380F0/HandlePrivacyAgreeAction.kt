/*
 * Holds the privacy popup's visibility ref so a no-argument invoke can forward it to
 * GenPagesIndexHome.genHandlePrivacyAgreeFn.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class HandlePrivacyAgreeAction : Function0<Unit> {
    private val privacyPopupVisible: Ref<Boolean>
    constructor(privacyPopupVisible: Ref<Boolean>){
        this.privacyPopupVisible = privacyPopupVisible
    }
    override fun invoke() {
        return GenPagesIndexHome.genHandlePrivacyAgreeFn(privacyPopupVisible)
    }
}
