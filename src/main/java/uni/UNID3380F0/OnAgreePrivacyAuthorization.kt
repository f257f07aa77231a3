/*
 * Wraps one component instance as a UniEvent callback, so every event arrives at the button's
 * static handler with that instance attached.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance

internal class OnAgreePrivacyAuthorization(private val `instance`: ComponentInternalInstance) : (UniEvent) -> Unit {
    override fun invoke(`event`: UniEvent) {
        return GenUniModulesCoolUiComponentsClButtonClButton.`setup$lambda$13$gen_onAgreePrivacyAuthorization_fn`(instance, `event`)
    }
}
