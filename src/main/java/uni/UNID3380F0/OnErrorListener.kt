package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

// Callable reference to the component's local gen_onError_fn handler
internal class OnErrorListener(private val isLoading: Ref<Boolean>, private val isError: Ref<Boolean>, private val instance: ComponentInternalInstance): FunctionReferenceImpl(1, Intrinsics.Kotlin::class.java, "gen_onError_fn", "setup\$lambda\$15\$gen_onError_fn(Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/ComponentInternalInstance;Lio/dcloud/uniapp/runtime/UniEvent;)V", 0), Function1<UniEvent, Unit> {
    override fun invoke(e: UniEvent) {
        // isLoading and isError are both Ref<Boolean> and follow the order in the signature string
        // given to the base class. Swapping them would still compile but flip the flags.
        GenUniModulesCoolUiComponentsClImageClImage.`setup$lambda$15$gen_onError_fn`(this.isLoading, this.isError, this.instance, e)
    }
}
