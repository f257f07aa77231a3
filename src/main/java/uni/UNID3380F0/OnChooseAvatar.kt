/*
 * Binds a component instance into a UniEvent callback that forwards the instance and each event to
 * the button's static handler.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance

internal class OnChooseAvatar(private val `instance`: ComponentInternalInstance) : (UniEvent) -> Unit {
    override fun invoke(`event`: UniEvent) {
        return GenUniModulesCoolUiComponentsClButtonClButton.`setup$lambda$13$gen_onChooseAvatar_fn`(instance, `event`)
    }
}
