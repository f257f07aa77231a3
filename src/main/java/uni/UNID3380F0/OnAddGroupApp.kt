/*
 * Wraps one component instance as a UniEvent callback, passing that instance and each incoming
 * event to the button's static handler.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance

internal class OnAddGroupApp(private val `instance`: ComponentInternalInstance) : (UniEvent) -> Unit {
    override fun invoke(`event`: UniEvent) {
        return GenUniModulesCoolUiComponentsClButtonClButton.`setup$lambda$13$gen_onAddGroupApp_fn`(instance, `event`)
    }
}
