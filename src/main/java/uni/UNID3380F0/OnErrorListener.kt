package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref

// Callable reference to the component's local gen_onError_fn handler
internal class OnErrorListener(private val isLoading: Ref<Boolean>, private val isError: Ref<Boolean>, private val instance: ComponentInternalInstance): Function1<UniEvent, Unit> {
    override fun invoke(e: UniEvent) {
        // isLoading and isError are both Ref<Boolean> and follow the order of the member's
        // parameters. Swapping them would still compile but flip the flags.
        GenUniModulesCoolUiComponentsClImageClImage.`setup$lambda$15$gen_onError_fn`(this.isLoading, this.isError, this.instance, e)
    }
}
