/*
 * Captures the arrow-direction ref and the component instance, so the generated toggle handler can
 * be passed as a plain no-argument callback.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref

class GenHandleToggleTranslation(private val isArrowUp: Ref<Boolean>, private val instance: ComponentInternalInstance) : () -> Unit {
    override fun invoke() {
        return GenComponentsReadContentBody.`setup$lambda$75$gen_handleToggleTranslation_fn`(this.isArrowUp, this.instance)
    }
}
