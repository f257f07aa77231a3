/*
 * Serves as the content touch-move handler: it keeps the nine pieces of gesture and scroll state
 * and forwards them with each UniTouchEvent to GenPagesReadClassicPhone.onContentTouchMove.
 * Nothing is read or changed here; all logic sits in that method.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.Ref.ObjectRef

internal class SetupOnContentTouchMove (
    private val touchStartY: ObjectRef<Number>,
    private val isPinned: ComputedRef<Boolean>,
    private val isDragging: Ref<Boolean>,
    private val contentScrollTop: Ref<Number>,
    private val hasPrevious: Ref<Boolean>,
    private val loadPreviousPage: () -> Unit,
    private val touchStartOffsetY: ObjectRef<Number>,
    private val maxDragOffset: ComputedRef<Number>,
    private val dragOffsetY: Ref<Number>
) : (UniTouchEvent) -> Unit {
    override fun invoke(e: UniTouchEvent) {
        GenPagesReadClassicPhone.onContentTouchMove(this@SetupOnContentTouchMove.touchStartY, this@SetupOnContentTouchMove.isPinned, this@SetupOnContentTouchMove.isDragging, this@SetupOnContentTouchMove.contentScrollTop, this@SetupOnContentTouchMove.hasPrevious, this@SetupOnContentTouchMove.loadPreviousPage, this@SetupOnContentTouchMove.touchStartOffsetY, this@SetupOnContentTouchMove.maxDragOffset, this@SetupOnContentTouchMove.dragOffsetY, e)
    }
}
