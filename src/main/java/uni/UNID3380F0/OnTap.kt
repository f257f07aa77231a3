/*
 * Turns a component instance and a disabled flag into a pointer-event callback that forwards both
 * with each event.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef

/**
 * The ComputedRef itself is held and passed on, not a Boolean read from it, so no flag value is
 * fixed here.
 */
internal class OnTap(private val `isDisabled`: ComputedRef<Boolean>, private val `instance`: ComponentInternalInstance) : (UniPointerEvent) -> Unit {
    override fun invoke(`event`: UniPointerEvent) {
        return GenUniModulesCoolUiComponentsClButtonClButton.`setup$lambda$13$gen_onTap_fn`(isDisabled, instance, `event`)
    }
}
