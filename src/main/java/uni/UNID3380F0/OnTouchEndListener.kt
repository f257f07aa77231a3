package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.Ref

// Callable reference to the component's local gen_onTouchEnd_fn handler
internal class OnTouchEndListener(private val isTouching: Ref<Boolean>, private val isClicking: kotlin.jvm.internal.Ref.BooleanRef, private val closePreview: () -> Unit, private val scale: Ref<Number>, private val translateX: Ref<Number>, private val translateY: Ref<Number>, private val imgW: Ref<Number>, private val imgH: Ref<Number>, private val startX: kotlin.jvm.internal.Ref.ObjectRef<Number>, private val startY: kotlin.jvm.internal.Ref.ObjectRef<Number>, private val lastTranslateX: kotlin.jvm.internal.Ref.ObjectRef<Number>, private val lastTranslateY: kotlin.jvm.internal.Ref.ObjectRef<Number>): Function1<UniTouchEvent, Unit> {
    override fun invoke(evt: UniTouchEvent) {
        // isClicking, startX/startY and lastTranslateX/lastTranslateY are plain
        // kotlin.jvm.internal.Ref boxes, not reactive refs. Writes made through them reach the
        // start and move listeners only if those were built with the very same box instances.
        // closePreview is forwarded as a function without being called.
        GenUniModulesCoolUiComponentsClImageClImage.`setup$lambda$15$gen_onTouchEnd_fn`(this.isTouching, this.isClicking, this.closePreview, this.scale, this.translateX, this.translateY, this.imgW, this.imgH, this.startX, this.startY, this.lastTranslateX, this.lastTranslateY, evt)
    }
}
