/*
 * Forwards a left banner tap together with the timer holder and collapse flag captured at
 * construction.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

class GenPagesIndexMyHandleLeftBannerClick(
    private val autoHideTimer: kotlin.jvm.internal.Ref.ObjectRef<Number>,
    private val isRightBannerCollapsed: Ref<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        GenPagesIndexMy.handleLeftBannerClick(this.autoHideTimer, this.isRightBannerCollapsed);
    }
}
