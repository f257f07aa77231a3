package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

// Callable reference to the component's local gen_closePreview_fn handler
internal class ClosePreviewAction(private val previewVisible: Ref<Boolean>, private val instance: ComponentInternalInstance): FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_closePreview_fn", "setup\$lambda\$15\$gen_closePreview_fn(Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/ComponentInternalInstance;)V", 0), Function0<Unit> {
    override fun invoke() {
        // Passes the previewVisible ref and instance captured at construction. The arity 0 given
        // to the base class matches this no-argument invoke.
        GenUniModulesCoolUiComponentsClImageClImage.`setup$lambda$15$gen_closePreview_fn`(this.previewVisible, this.instance)
    }
}
