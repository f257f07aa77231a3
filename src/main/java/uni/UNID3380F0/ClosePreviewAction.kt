package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref

// Callable reference to the component's local gen_closePreview_fn handler
internal class ClosePreviewAction(private val previewVisible: Ref<Boolean>, private val instance: ComponentInternalInstance): Function0<Unit> {
    override fun invoke() {
        // Passes the previewVisible ref and instance captured at construction. It takes no argument.
        GenUniModulesCoolUiComponentsClImageClImage.`setup$lambda$15$gen_closePreview_fn`(this.previewVisible, this.instance)
    }
}
