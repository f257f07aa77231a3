/*
 * Captures a component instance so the callback can hand it, along with each UniEvent, to the
 * button's static handler function.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance

internal class OnLaunchApp(private val `instance`: ComponentInternalInstance) : (UniEvent) -> Unit {
    override fun invoke(`event`: UniEvent) {
        return GenUniModulesCoolUiComponentsClButtonClButton.`setup$lambda$13$gen_onLaunchApp_fn`(instance, `event`)
    }
}
