/*
 * Captures the touchStartX, touchStartY and touchStartTime refs and passes them with each touch
 * event to setupLambda52GenHandleTouchStartFn, as shared Ref objects rather than copied values.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.Ref

internal class HandleTouchStartRef(private val touchStartX: Ref<Number>, private val touchStartY: Ref<Number>, private val touchStartTime: Ref<Number>): (UniTouchEvent) -> Unit {
	override fun invoke(e: UniTouchEvent): Unit {
		return GenComponentsWordCard.setupLambda52GenHandleTouchStartFn(touchStartX, touchStartY, touchStartTime, e)
	}
}
