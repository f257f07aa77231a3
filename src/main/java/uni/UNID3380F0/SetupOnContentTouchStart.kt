/*
 * Serves as the content touch-start handler, forwarding the two start-position boxes, the drag
 * offset ref and each UniTouchEvent to GenPagesReadClassicPhone.onContentTouchStart.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.Ref.ObjectRef

internal class SetupOnContentTouchStart (
    private val touchStartY: ObjectRef<Number>,
    private val touchStartOffsetY: ObjectRef<Number>,
    private val dragOffsetY: Ref<Number>
) : (UniTouchEvent) -> Unit {
    override fun invoke(e: UniTouchEvent) {
        GenPagesReadClassicPhone.onContentTouchStart(this@SetupOnContentTouchStart.touchStartY, this@SetupOnContentTouchStart.touchStartOffsetY, this@SetupOnContentTouchStart.dragOffsetY, e)
    }
}
