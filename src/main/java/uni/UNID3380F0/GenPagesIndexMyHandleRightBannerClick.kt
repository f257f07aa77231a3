/*
 * Forwards a right banner tap with the same kind of timer holder and collapse flag as the left
 * handler.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

class GenPagesIndexMyHandleRightBannerClick(
    private val autoHideTimer: kotlin.jvm.internal.Ref.ObjectRef<Number>,
    private val isRightBannerCollapsed: Ref<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        GenPagesIndexMy.handleRightBannerClick(this.autoHideTimer, this.isRightBannerCollapsed);
    }
}
