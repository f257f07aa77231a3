package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref

// Callable reference to the component's local gen_onTap_fn handler
internal class OnTapAction(private val props: GenUniModulesCoolUiComponentsClImageClImage, private val scale: Ref<Number>, private val translateX: Ref<Number>, private val translateY: Ref<Number>, private val previewImageLoaded: Ref<Boolean>, private val previewVisible: Ref<Boolean>, private val previewImageSrc: ComputedRef<String>, private val instance: ComponentInternalInstance): Function0<Unit> {
    override fun invoke() {
        // props comes first, then the seven captured values, matching the member's parameters. scale,
        // translateX and translateY share Ref<Number>, so only the reader catches a swap. The call
        // takes no event.
        GenUniModulesCoolUiComponentsClImageClImage.`setup$lambda$15$gen_onTap_fn`(this.props, this.scale, this.translateX, this.translateY, this.previewImageLoaded, this.previewVisible, this.previewImageSrc, this.instance)
    }
}
