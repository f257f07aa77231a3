/*
 * Wraps a component instance as a no-argument function object that delegates to
 * GenComponentsReadContentFooter.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComponentInternalInstance

class FinishFn (private val instance: ComponentInternalInstance): Function0<Unit> {
    override fun invoke() {
        return GenComponentsReadContentFooter.`setup$lambda$23$gen_finish_fn`(instance)
    }
}
