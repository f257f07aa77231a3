/*
 * Wraps the props, viewport probe, computed item and component instance in a no-argument callable,
 * so each call runs the generated visibility-check function with those captured values.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uts.UTSPromise

class GenCheckVisibilityFunction(private val props: GenComponentsReadContentBody, private val isInViewport: () -> UTSPromise<Boolean>, private val item: ComputedRef<paragraphContent?>, private val instance: ComponentInternalInstance) : () -> UTSPromise<Unit> {
    override fun invoke(): UTSPromise<Unit> {
        return GenComponentsReadContentBody.`setup$lambda$75$gen_checkVisibility_fn`(this.props, this.isInViewport, this.item, this.instance)
    }
}
