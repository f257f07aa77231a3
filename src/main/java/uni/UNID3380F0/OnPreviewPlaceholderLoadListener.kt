package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniImageLoadEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref

// Callable reference to the component's local gen_onPreviewPlaceholderLoad_fn handler
internal class OnPreviewPlaceholderLoadListener(private val imgW: Ref<Number>, private val imgH: Ref<Number>, private val previewWrapStyle: Ref<Any>, private val stageHeight: Ref<Number>, private val previewImageLoaded: Ref<Boolean>, private val previewVisible: Ref<Boolean>, private val instance: ComponentInternalInstance): Function1<UniImageLoadEvent, Unit> {
    override fun invoke(e: UniImageLoadEvent) {
        // Seven captured values come first, then the load event, in the member's parameter order. imgW,
        // imgH and stageHeight are all Ref<Number>, and previewImageLoaded and previewVisible
        // share Ref<Boolean>, so a reordered call still compiles.
        GenUniModulesCoolUiComponentsClImageClImage.`setup$lambda$15$gen_onPreviewPlaceholderLoad_fn`(this.imgW, this.imgH, this.previewWrapStyle, this.stageHeight, this.previewImageLoaded, this.previewVisible, this.instance, e)
    }
}
