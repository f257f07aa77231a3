/*
 * Captures the guide and privacy-popup visibility refs and forwards both to
 * GenPagesIndexHome.genShowPrivacyPopupIfNeededFn whenever this no-argument function object is
 * invoked.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class ShowPrivacyPopupIfNeededAction : Function0<Unit> {
    private val showGuide: Ref<Boolean>
    private val privacyPopupVisible: Ref<Boolean>
    constructor(showGuide: Ref<Boolean>, privacyPopupVisible: Ref<Boolean>){
        this.showGuide = showGuide
        this.privacyPopupVisible = privacyPopupVisible
    }
    override fun invoke() {
        return GenPagesIndexHome.genShowPrivacyPopupIfNeededFn(showGuide, privacyPopupVisible)
    }
}
