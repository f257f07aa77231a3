/*
 * Wraps touch-start handling for the content area as a callable, passing each UniTouchEvent with
 * the captured references to GenPagesReadArticlePad.setupLambda_211GenOnContentTouchStartFn.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniTouchEvent
import kotlin.jvm.internal.Ref

/**
 * The start coordinates, the start offset and gestureConfirmed are plain Kotlin Ref boxes, while
 * dragOffsetY and isDragging are Vue refs, and all of them are shared with their other holders.
 */
internal class GenPagesReadArticlePadOnContentTouchStart (
    private val touchStartY: Ref.ObjectRef<Number>,
    private val touchStartX: Ref.ObjectRef<Number>,
    private val touchStartOffsetY: Ref.ObjectRef<Number>,
    private val dragOffsetY: io.dcloud.uniapp.vue.Ref<Number>,
    private val gestureConfirmed: Ref.BooleanRef,
    private val isDragging: io.dcloud.uniapp.vue.Ref<Boolean>
) : Function1<UniTouchEvent, Unit> {
    override operator fun invoke(e: UniTouchEvent) {
        return GenPagesReadArticlePad.setupLambda_211GenOnContentTouchStartFn(this.touchStartY, this.touchStartX, this.touchStartOffsetY, this.dragOffsetY, this.gestureConfirmed, this.isDragging, e)
    }
}
