package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref

// Callable reference to the component's local gen_onLoad_fn handler
internal class OnLoadListener(private val isLoading: Ref<Boolean>, private val isError: Ref<Boolean>, private val instance: ComponentInternalInstance): Function1<UniEvent, Unit> {
    override fun invoke(e: UniEvent) {
        // Same order as the member's parameters. Both refs are Ref<Boolean>, so a swapped pair would
        // compile and set the wrong flag.
        GenUniModulesCoolUiComponentsClImageClImage.`setup$lambda$15$gen_onLoad_fn`(this.isLoading, this.isError, this.instance, e)
    }
}
