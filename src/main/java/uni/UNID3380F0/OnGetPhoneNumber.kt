/*
 * Turns a captured component instance into a UniEvent callback, delegating each event with that
 * instance to the button's static handler.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance

internal class OnGetPhoneNumber(private val `instance`: ComponentInternalInstance) : (UniEvent) -> Unit {
    override fun invoke(`event`: UniEvent) {
        return GenUniModulesCoolUiComponentsClButtonClButton.`setup$lambda$13$gen_onGetPhoneNumber_fn`(instance, `event`)
    }
}
